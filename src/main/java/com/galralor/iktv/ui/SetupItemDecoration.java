/*
 * Spaces the items of a RecyclerView grid and paints the gaps. getItemOffsets gives each item its
 * share of the column gap and half of the row gap. onDraw then fills those offsets around every
 * visible child with the paint colour. The Builder is the only way to create an instance: it reads
 * sizes from resources or raw pixels, leaves anything not set at 0 (no gap), and defaults the
 * colour to opaque black.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置项网格的间隔：列之间为水平间隔（两边不留），每行上下各留一半垂直间隔，间隔用颜色填充。
 */
public class SetupItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;
    private final Paint mPaint;

    private SetupItemDecoration(int horizontal, int vertical, int color) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Layouts other than GridLayoutManager count as one column, so every item gets left 0 and
        // right mHorizontal - mHorizontal = 0.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        final int position = parent.getChildAdapterPosition(view);
        // The column assumes each item takes exactly one span; a position below 0 (the item is no
        // longer in the adapter) is treated as column 0.
        final int column = position < 0 ? 0 : position % spanCount;
        // 每项分得 (spanCount - 1) * mHorizontal / spanCount，保证各列宽度一致
        outRect.left = column * mHorizontal / spanCount;
        outRect.right = mHorizontal - (column + 1) * mHorizontal / spanCount;
        outRect.top = mVertical / 2;
        // The bottom takes the remainder, so an odd gap of 5 splits into 2 above and 3 below and
        // no pixel is lost.
        outRect.bottom = mVertical - mVertical / 2;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent colour would draw nothing, so the loop is skipped.
        if (mPaint.getAlpha() == 0) {
            return;
        }
        final Rect offsets = new Rect();
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // Four strips per child (top, bottom, left, right) cover the decorated bounds minus
            // the child itself, painting exactly the offsets set in getItemOffsets.
            c.drawRect(offsets.left, offsets.top, offsets.right, child.getTop(), mPaint);
            c.drawRect(offsets.left, child.getBottom(), offsets.right, offsets.bottom, mPaint);
            c.drawRect(offsets.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), offsets.right, child.getBottom(), mPaint);
        }
    }

    public static class Builder {
        private final Resources mResources;
        private int mHorizontal;
        private int mVertical;
        private int mColor;

        public Builder(Context context) {
            mResources = context.getResources();
            mColor = 0xFF000000;
        }

        /**
         * @param resource 水平间隔的尺寸资源
         */
        public Builder setHorizontal(int resource) {
            mHorizontal = mResources.getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param vertical 垂直间隔（像素）
         */
        public Builder setVertical(float vertical) {
            mVertical = Math.round(vertical);
            return this;
        }

        public Builder setColorResource(int resource) {
            mColor = mResources.getColor(resource);
            return this;
        }

        public SetupItemDecoration build() {
            return new SetupItemDecoration(mHorizontal, mVertical, mColor);
        }
    }
}
