/** Stand-in for AndroidX GestureDetectorCompat: wraps the framework's GestureDetector. */
package b.i.l;

import android.content.Context;
import android.view.GestureDetector;

public class d_2 {
    public final GestureDetector detector;

    public d_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }
}
