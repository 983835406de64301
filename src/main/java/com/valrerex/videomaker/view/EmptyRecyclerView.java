/*
 * Makes the visibility of a RecyclerView and of an optional empty view follow the adapter's item
 * count, so that exactly one of the two is visible. setAdapter and setEmptyView both recompute at
 * once, so either can be called first. An observer registered on each adapter recomputes on
 * whole-set change notifications.
 */
package com.valrerex.videomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows its empty view instead of itself while the adapter has no item.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter);
        // Only onChanged is overridden, so the empty view follows notifyDataSetChanged calls;
        // item-range notifications reach observer methods left at their defaults.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }
        });
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /** No adapter counts as empty. */
    private void updateEmptyView() {
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (emptyView != null) {
            // Without an empty view, only the list's own visibility changes.
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        // For example, 0 items gives empty view VISIBLE and list GONE, while 3 items gives the
        // reverse.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
