/*
 * Caches the child views of one row: getView searches the item view once per id and returns the
 * stored view on later calls.
 */
package com.galralor.desktop.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that finds its child views by id once and keeps them.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mChildViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the child with that id, or null if the item has none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mChildViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id is not cached, so every call for it searches again. The cast is
            // unchecked, so asking for the wrong type fails at the caller's assignment.
            if (view != null) {
                mChildViews.put(id, view);
            }
        }
        return (T) view;
    }
}
