package com.galralor.commons.widget.recycler.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a grid: every data cell gets the horizontal gap on its right and the vertical gap
 * below it, filled with the colour. Refresh header and load footer rows get none.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;
    private final Paint mPaint;

    private GridItemDecoration(int horizontal, int vertical, int color) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (DividerDecoration.isDataRow(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, mHorizontal, mVertical);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mPaint.getAlpha() == 0) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!DividerDecoration.isDataRow(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // the gap on the right, then the gap below including the corner
            c.drawRect(right, child.getTop() - params.topMargin, right + mHorizontal, bottom, mPaint);
            c.drawRect(child.getLeft() - params.leftMargin, bottom, right + mHorizontal, bottom + mVertical, mPaint);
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
         * @param resource dimension resource of the horizontal gap
         */
        public Builder setHorizontal(int resource) {
            mHorizontal = mResources.getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param horizontal the horizontal gap in pixels
         */
        public Builder setHorizontal(float horizontal) {
            mHorizontal = Math.round(horizontal);
            return this;
        }

        /**
         * @param resource dimension resource of the vertical gap
         */
        public Builder setVertical(int resource) {
            mVertical = mResources.getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param vertical the vertical gap in pixels
         */
        public Builder setVertical(float vertical) {
            mVertical = Math.round(vertical);
            return this;
        }

        public Builder setColorResource(int resource) {
            mColor = mResources.getColor(resource);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontal, mVertical, mColor);
        }
    }
}
