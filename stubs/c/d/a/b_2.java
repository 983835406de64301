/** Stand-in for Glide: the image loader keeps no cache here, so clearing it does nothing. */
package c.d.a;

import android.content.Context;

public class b_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }

    /** Clears the memory cache. */
    public void a() {
    }
}
