/** Stand-in for the gallery image picker's entry point: the activity that opens it and gets its result. */
package c.i.a;

import android.app.Activity;

public class a_2 {
    public final Activity a;

    public a_2(Activity activity) {
        a = activity;
    }
}
