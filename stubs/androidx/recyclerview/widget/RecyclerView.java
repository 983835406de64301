/** Stand-in for AndroidX RecyclerView: a vertical list making one view per adapter item, no recycling or scrolling. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public static final int VERTICAL = 1;

    /** Item touch listeners, the intercepting one, and child attach listeners. */
    public ArrayList<p> q = new ArrayList<>();
    public p r;
    public List<n> D;

    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                fill();
            }
        });
        fill();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Ignores the animator, unlike RecyclerView, which keeps it and runs item changes through it.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Adds a decoration. */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
        fill();
    }

    /** Removes a decoration. */
    public void b(ItemDecoration decoration) {
        decorations.remove(decoration);
        fill();
    }

    /** Replaces the children with a bound view per item, in rows of the grid's span. */
    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).span : 1;
        LinearLayout row = this;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (span > 1 && i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View view = adapter.make(row, i);
            LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) view.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (span > 1) {
                params.width = 0;
                params.weight = 1;
            }
            for (ItemDecoration decoration : decorations) {
                Rect offsets = new Rect();
                decoration.getItemOffsets(offsets, view, this);
                params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                        params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
            }
            row.addView(view, params);
        }
    }

    /** Item touch listener. */
    public interface p {
    }

    /** Child attach state listener. */
    public interface n {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        /** The item at position changed: the list is redrawn. */
        public final void c(int position) {
            a.b();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            a.observers.add(observer);
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        View make(ViewGroup parent, int position) {
            // Always passes view type 0, unlike RecyclerView, which first asks
            // getItemViewType(position); a new holder is created for every item on every fill.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        /** The data set changed: tells every observer. */
        public void b() {
            for (AdapterDataObserver observer : observers) {
                observer.onChanged();
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
