/*
 * Holds one static helper that scrolls a RecyclerView by the distance between a child's centre and
 * the list's centre.
 */
package com.galralor.commons.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll helpers for the pager-like lists.
 */
public class ScrollHelper {

    /**
     * Smoothly scrolls the list until the target item's centre is at the list's centre. A null
     * target (an item not laid out) is ignored.
     */
    public static void smoothScrollToTargetView(RecyclerView recyclerView, View targetView) {
        if (recyclerView == null || targetView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The centre of the padded area, in the same coordinates as the decorated child bounds.
        int listCenterX = recyclerView.getPaddingLeft()
                + (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / 2;
        int listCenterY = recyclerView.getPaddingTop()
                + (recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom()) / 2;
        // Decorated bounds include item decoration insets, so the centre matches what the layout
        // manager placed.
        int targetCenterX = (layoutManager.getDecoratedLeft(targetView) + layoutManager.getDecoratedRight(targetView)) / 2;
        int targetCenterY = (layoutManager.getDecoratedTop(targetView) + layoutManager.getDecoratedBottom(targetView)) / 2;
        // Only directions the layout manager can scroll are used; ViewPagerLayoutManager scrolls
        // horizontally only, so dy stays 0 there. For example, an item centred at 700 in a list
        // centred at 540 gives dx 160.
        int dx = layoutManager.canScrollHorizontally() ? targetCenterX - listCenterX : 0;
        int dy = layoutManager.canScrollVertically() ? targetCenterY - listCenterY : 0;
        // An already centred target starts no scroll.
        if (dx != 0 || dy != 0) {
            recyclerView.smoothScrollBy(dx, dy);
        }
    }
}
