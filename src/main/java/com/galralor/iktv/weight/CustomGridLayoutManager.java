/*
 * Grid layout manager that swallows index errors during layout, so a layout pass started before
 * the data shrank is dropped instead of crashing the app.
 */
package com.galralor.iktv.weight;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid for paged lists on the TV: a page replaces the whole data set, so a layout after the data
 * shrank must not fail on positions that are gone.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other failure still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // A page swap while a layout is pending; the next layout pass uses the new data.
            e.printStackTrace();
        }
    }
}
