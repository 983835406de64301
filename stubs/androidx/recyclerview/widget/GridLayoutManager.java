/** Stand-in for AndroidX GridLayoutManager: vertical rows of `span` items (orientation and reverse are not used). */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int span;

    public GridLayoutManager(Context context, int span, int orientation, boolean reverse) {
        super(context);
        this.span = span;
    }
}
