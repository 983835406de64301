/** Stand-in for AndroidX MultiDex: nothing to install on API 21+. */
package b.r;

import android.content.Context;

public class a_2 {
    public static void b(Context context) {
    }
}
