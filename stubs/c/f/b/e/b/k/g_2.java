package c.f.b.e.b.k;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads SDK's utility: a() would show a house ad (there is none: false), b()/c() log. */
public class g_2 {
    public static boolean a(Context context, Object callback) {
        return false;
    }

    public static void b(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void c(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
