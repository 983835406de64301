package c.f.b.e.e.a;

import android.content.Context;

/** Stand-in for the SDK's task that creates an ad loader builder. */
public class rl2 {
    public rl2(hl2 client, Context context, String adUnitId, ab adapterCreator) {
    }

    public gm2 a(Context context, boolean remote) {
        return new gm2();
    }
}
