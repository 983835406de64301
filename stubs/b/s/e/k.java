/** Stand-in for AndroidX DefaultItemAnimator: no animations here. */
package b.s.e;

import androidx.recyclerview.widget.RecyclerView;

public class k extends RecyclerView.ItemAnimator {
}
