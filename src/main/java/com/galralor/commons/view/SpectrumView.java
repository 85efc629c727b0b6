/*
 * Draws bars whose heights are stored as fractions in mLevels. setCount resizes the array and
 * resets every bar to half height. vibrate builds a fresh array of random heights and posts a
 * redraw. onDraw reads the array once, then spreads bars and gaps evenly across the width, with
 * bars rising from the bottom.
 */
package com.galralor.commons.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A small audio spectrum: setCount vertical bars whose heights change at random on each
 * vibrate(), the "now playing" mark of a list row.
 */
public class SpectrumView extends View {
    private static final String TAG = SpectrumView.class.getSimpleName();

    private static final int DEF_COUNT = 5;

    private final Paint mPaint;
    private final Random mRandom = new Random();

    /**
     * Kept equal to mLevels.length by setCount; vibrate builds its array from this value.
     */
    private int mCount = DEF_COUNT;
    /**
     * Each bar's height as a fraction of the view height.
     */
    private float[] mLevels = new float[DEF_COUNT];

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mLevels.length; i++) {
            mLevels[i] = 0.5f;
        }
    }

    public void setCount(int count) {
        // Counts of zero or below are ignored, and the same count keeps the current heights.
        if (count <= 0 || count == mCount) {
            return;
        }
        mCount = count;
        float[] levels = new float[count];
        for (int i = 0; i < count; i++) {
            levels[i] = 0.5f;
        }
        mLevels = levels;
        invalidate();
    }

    /**
     * Gives every bar a new height. Safe to call from a background thread (the lists drive it
     * from an Rx interval).
     */
    public void vibrate() {
        // A new array replaces the old one instead of being filled in place. onDraw takes the
        // reference once at its start.
        float[] levels = new float[mCount];
        for (int i = 0; i < levels.length; i++) {
            // nextFloat() lies in [0, 1), so every level falls in [0.2, 1.0).
            levels[i] = 0.2f + mRandom.nextFloat() * 0.8f;
        }
        mLevels = levels;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taking a local copy keeps the count and the levels from the same array, even if the
        // field is swapped while drawing.
        float[] levels = mLevels;
        int count = levels.length;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (count == 0 || width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share the width: count bars and count - 1 gaps of half a bar.
        float barWidth = width / (count + (count - 1) * 0.5f);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < count; i++) {
            // Bars step by one and a half bar widths. For example, width 70 and count 5 give 7
            // units, so barWidth is 10; bars start at 0, 15, 30, 45 and 60, and the last ends at
            // 70.
            float left = getPaddingLeft() + i * barWidth * 1.5f;
            // Bars rise from the bottom; level 0.5 at a height of 40 puts the top 20 px above the
            // bottom.
            canvas.drawRect(left, bottom - height * levels[i], left + barWidth, bottom, mPaint);
        }
    }
}
