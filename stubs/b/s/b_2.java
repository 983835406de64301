/** Stand-in for RecyclerView's R.dimen: the app's own item touch helper dimens. */
package b.s;

import photovideo.slideshow.videomaker.R;

public final class b_2 {
    public static final int item_touch_helper_swipe_escape_velocity = R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int item_touch_helper_swipe_escape_max_velocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
