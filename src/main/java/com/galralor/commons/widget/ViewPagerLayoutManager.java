/*
 * Lays all items out in one horizontal row, driven by a single float offset. Item i is centred
 * when the offset equals i times the interval. Every layout and scroll rebuilds the visible
 * children from scratch: items near the centre are chosen, laid out at their distance from it, and
 * passed to setItemViewProperty. In infinite mode indices run past both ends and wrap onto adapter
 * positions; otherwise the offset is clamped to the first and last items. Position lookups and
 * smooth scrolls convert between positions and offsets.
 */
package com.galralor.commons.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pager-like layout: the items sit in one row, itemSpace apart, and the item at the
 * scroll offset is centred. Subclasses shape each item by its distance from the centre
 * (setItemViewProperty). In infinite mode the row repeats in both directions.
 *
 * Base of ScaleLayoutManager and GalleryLayoutManager; CenterSnapHelper and ScrollHelper work on
 * it.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    protected final Context mContext;

    private int mItemSpace;
    private boolean mInfinite;
    private boolean mEnableBringCenterToFront;

    /**
     * The measured size of item 0, which stands for every item when spacing and the visible range
     * are computed.
     */
    private int mDecoratedWidth;
    private int mDecoratedHeight;
    /**
     * Distance between the centres of two neighbouring items.
     */
    private float mInterval = 1;
    /**
     * Scrolled distance: item i is centred when mOffset == i * mInterval.
     */
    private float mOffset;

    public ViewPagerLayoutManager(Context context, int itemSpace) {
        mContext = context;
        mItemSpace = itemSpace;
    }

    /**
     * Shapes an item by its distance from the centre, in pixels (negative: left of it).
     */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    protected float getInterval() {
        return mInterval;
    }

    public void setItemSpace(int itemSpace) {
        mItemSpace = itemSpace;
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
        requestLayout();
    }

    /**
     * Draws the centred item above its neighbours.
     */
    public void setEnableBringCenterToFront(boolean enable) {
        mEnableBringCenterToFront = enable;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter drops every view and starts again at the first item.
        removeAllViews();
        mOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // Only item 0 is measured to derive the spacing. For example, a width of 300 plus an
        // itemSpace of 20 gives an interval of 320.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedWidth = getDecoratedMeasuredWidth(scrap);
        mDecoratedHeight = getDecoratedMeasuredHeight(scrap);
        recycler.recycleView(scrap);
        // Kept at least 1 so the divisions by mInterval elsewhere never divide by zero.
        mInterval = Math.max(1, mDecoratedWidth + mItemSpace);

        if (!mInfinite) {
            // Re-clamps after the item count or size changes. For example, 5 items at 320 allow
            // offsets of 0..1280.
            mOffset = Math.max(0, Math.min(mOffset, getMaxOffset()));
        }
        layoutItems(recycler);
    }

    private float getMaxOffset() {
        return (getItemCount() - 1) * mInterval;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // All children go to scrap and are added again, so nothing from the previous layout is
        // kept in place.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        // A fractional item index: an offset of 480 at an interval of 320 gives 1.5.
        float center = mOffset / mInterval;
        int horizontalSpace = getWidth() - getPaddingLeft() - getPaddingRight();
        int verticalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        // The number of items on each side needed to cover half the width plus one item. For
        // example, (540 + 300) / 320 rounds up to 3, giving indices centerIndex-3..centerIndex+3.
        int half = (int) Math.ceil((horizontalSpace / 2f + mDecoratedWidth) / mInterval);

        // The visible indices, nearest to the centre first; at most one view per adapter item.
        List<Integer> indices = new ArrayList<>();
        int centerIndex = Math.round(center);
        for (int i = centerIndex - half; i <= centerIndex + half; i++) {
            if (mInfinite || (i >= 0 && i < count)) {
                indices.add(i);
            }
        }
        // Sorting nearest first means a truncation to count keeps the copies closest to the
        // centre.
        indices.sort((a, b) -> Float.compare(Math.abs(a - center), Math.abs(b - center)));
        if (indices.size() > count) {
            // In infinite mode several indices can map to the same adapter position, and one
            // position can only be shown by one view.
            indices = new ArrayList<>(indices.subList(0, count));
        }
        // Added last is drawn on top.
        if (mEnableBringCenterToFront) {
            // Reversing the nearest-first order puts the centre item last, so it is drawn above
            // its neighbours.
            java.util.Collections.reverse(indices);
        } else {
            indices.sort(Integer::compare);
        }

        for (int index : indices) {
            // A floor modulo that also wraps negative indices: index -1 with 5 items gives
            // position 4.
            int position = ((index % count) + count) % count;
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // The item centre's distance from the list centre. For example, index 2 at offset 480
            // and interval 320 is 160 px to the right.
            float targetOffset = index * mInterval - mOffset;
            // The item is centred in the padded width, then shifted by its offset.
            int left = (int) (getPaddingLeft() + (horizontalSpace - width) / 2f + targetOffset);
            int top = getPaddingTop() + (verticalSpace - height) / 2;
            layoutDecorated(view, left, top, left + width, top + height);
            setItemViewProperty(view, targetOffset);
        }

        // Copied because removeAndRecycleView changes the scrap list. The views still in scrap
        // were not re-added in this pass.
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        float target = mOffset + dx;
        if (!mInfinite) {
            target = Math.max(0, Math.min(target, getMaxOffset()));
        }
        // Reports the distance actually moved, rounded, while mOffset keeps the exact float. At an
        // end it is smaller than dx: at 1270 of a 1280 maximum, a dx of 30 consumes 10.
        int consumed = Math.round(target - mOffset);
        mOffset = target;
        layoutItems(recycler);
        return consumed;
    }

    /**
     * Adapter position of the item nearest to the centre.
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // The nearest index, wrapped onto an adapter position the same way layoutItems does.
        int index = Math.round(mOffset / mInterval);
        return ((index % count) + count) % count;
    }

    /**
     * The offset that centres the item; in infinite mode the copy nearest to the current centre.
     */
    private float getOffsetOfPosition(int position) {
        int count = getItemCount();
        if (!mInfinite || count == 0) {
            return position * mInterval;
        }
        int base = Math.round(mOffset / mInterval);
        // The shortest way round the loop. For example, with 5 items, base 7 and position 0, the
        // raw delta is 3, which is over 2 and becomes -2. That gives index 5, the copy of position
        // 0 nearest the centre.
        int delta = ((position - base) % count + count) % count;
        if (delta > count / 2) {
            delta -= count;
        }
        return (base + delta) * mInterval;
    }

    @Override
    public void scrollToPosition(int position) {
        mOffset = getOffsetOfPosition(position);
        // The new offset takes effect in the next onLayoutChildren.
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // smoothScrollBy moves the list through scrollHorizontallyBy, which applies the same
        // clamping.
        int dx = Math.round(getOffsetOfPosition(position) - mOffset);
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        // Only the sign matters: 1 moves right towards the target, -1 moves left. null is returned
        // when there are no children.
        return new PointF(Math.signum(getOffsetOfPosition(targetPosition) - mOffset), 0);
    }
}
