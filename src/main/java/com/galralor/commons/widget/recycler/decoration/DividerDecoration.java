package com.galralor.commons.widget.recycler.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.recycler.CustomRecyclerViewAdapter;

/**
 * Horizontal divider under every data row of a vertical list, inset by the padding on both
 * sides. Refresh header and load footer rows get none.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mPadding;
    private final Paint mPaint;

    private DividerDecoration(int height, int padding, int color) {
        mHeight = height;
        mPadding = padding;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isDataRow(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!isDataRow(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    static boolean isDataRow(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof CustomRecyclerViewAdapter) {
            CustomRecyclerViewAdapter wrapAdapter = (CustomRecyclerViewAdapter) adapter;
            return !wrapAdapter.isRefreshHeader(position) && !wrapAdapter.isLoadFooter(position);
        }
        return true;
    }

    public static class Builder {
        private final Resources mResources;
        private int mHeight;
        private int mPadding;
        private int mColor;

        public Builder(Context context) {
            mResources = context.getResources();
            mHeight = 1;
            mPadding = 0;
            mColor = 0xFF000000;
        }

        /**
         * @param resource dimension resource of the divider height
         */
        public Builder setHeight(int resource) {
            mHeight = mResources.getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param resource dimension resource of the inset on the left and on the right
         */
        public Builder setPadding(int resource) {
            mPadding = mResources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(int resource) {
            mColor = mResources.getColor(resource);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mPadding, mColor);
        }
    }
}
