/** Stand-in for AndroidX ItemTouchHelper: the state ArrangePhotoActivity's attach code reads and writes; no drag logic. */
package b.s.e;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class n extends RecyclerView.ItemDecoration implements RecyclerView.n {

    /** The list it is attached to. */
    public RecyclerView r_2;
    /** Its item touch listener. */
    public final RecyclerView.p B = new RecyclerView.p() {
    };
    /** Running recover animations. */
    public final List<f_2> p_2 = new ArrayList<>();
    public final d_2 m;
    /** Selected holder and active pointer id. */
    public RecyclerView.ViewHolder x;
    public int y = -1;
    public VelocityTracker t;
    public e_2 A;
    public b.i.l.d_2 z;
    /** Swipe escape velocity, its maximum, and the touch slop. */
    public float f;
    public float g;
    public int q;

    public n(d_2 callback) {
        this.m = callback;
    }

    /** The callback deciding what may be dragged or swiped. */
    public abstract static class d_2 {
        /** Clears the holder's drag state. */
        public void a(RecyclerView.ViewHolder holder) {
        }
    }

    /** Gesture listener; `a` = react to long presses. */
    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean a = true;
    }

    /** A recover animation of a holder. */
    public static class f_2 {
        public ValueAnimator g;
        public RecyclerView.ViewHolder e;
    }
}
