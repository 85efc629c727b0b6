/*
 * A marquee that drives itself. The view is its own Runnable and posts run() on its own queue
 * every 16 ms; each run moves the text 2 px and invalidates. onDraw draws the text at the view
 * width minus the distance moved. init() must come first: until it has run, the text is drawn the
 * ordinary TextView way. The attach and detach hooks drop pending frames, and scrolling resumes
 * when the view is attached again.
 */
package com.galralor.commons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line marquee: after init(width) and startScroll() the text enters from the right edge,
 * moves left until it has left the view, and starts again; every finished pass adds one to the
 * count.
 */
public class AutoScrollTextView extends TextView implements Runnable {
    private static final String TAG = AutoScrollTextView.class.getSimpleName();

    /**
     * Pixels moved per frame and the frame delay in milliseconds.
     */
    private static final float STEP = 2f;
    private static final long FRAME_DELAY = 16;

    private String mText = "";
    private float mTextLength;
    private float mViewWidth;
    /**
     * Distance in pixels that the text has moved left from the right edge during the current pass.
     */
    private float mStep;
    private boolean mInitialized;
    private boolean mScrolling;
    private int mCount;

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the current text against the given width (the view's own width if 0 or less) and
     * puts the text back at the right edge. Call again after every text change.
     */
    public void init(int width) {
        mText = getText() == null ? "" : getText().toString();
        mTextLength = getPaint().measureText(mText);
        // getWidth() is 0 before layout, so pass a width when calling this before the view has
        // been laid out.
        mViewWidth = width > 0 ? width : getWidth();
        mStep = 0;
        mInitialized = true;
    }

    public void startScroll() {
        if (mScrolling) {
            return;
        }
        mScrolling = true;
        // Removing pending callbacks before posting keeps exactly one run() chain alive, so the
        // speed never doubles.
        removeCallbacks(this);
        post(this);
    }

    public void stopScroll() {
        mScrolling = false;
        // Clearing the flag alone would end the chain only at the next run(); removing the
        // callback stops it at once.
        removeCallbacks(this);
    }

    public boolean isScrolling() {
        return mScrolling;
    }

    /**
     * Sets the number of finished passes, e.g. 0 to start counting again.
     */
    public void setCount(int count) {
        mCount = count;
    }

    @Override
    public void run() {
        if (!mScrolling) {
            return;
        }
        mStep += STEP;
        // The text has fully left on the left side: one pass is done, start again from the right.
        if (mStep > mViewWidth + mTextLength) {
            // For example, with a 300 px view and 200 px of text, a pass ends once the step passes
            // 500. That happens after 251 frames, about 4 s.
            mStep = 0;
            mCount++;
        }
        invalidate();
        // Each run() schedules the next one, so the chain continues until the flag is cleared or
        // the callbacks are removed.
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before init() the TextView draws its text normally.
        if (!mInitialized) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Ascent is negative, so this baseline places the top of the glyphs at the top padding.
        float baseline = getPaddingTop() - paint.ascent();
        // x runs from mViewWidth down to just below -mTextLength, where the text has fully left
        // the view.
        canvas.drawText(mText, mViewWidth - mStep, baseline, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending run but kept the flag, so a view that was scrolling starts
        // again here.
        if (mScrolling) {
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
