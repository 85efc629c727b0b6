/*
 * A standalone View that keeps its own progress from 0 to 100. setProgress clamps the value and
 * posts a redraw. onDraw fits a square ring into the padded area, then draws the background ring,
 * the progress arc from 12 o'clock, and the percentage text centred in the ring.
 */
package com.galralor.commons.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring-shaped progress bar: a background ring, an arc for the progress starting at 12 o'clock,
 * and the percentage in the middle.
 */
public class RingProgressBar extends View {
    private static final String TAG = RingProgressBar.class.getSimpleName();

    private static final int MAX = 100;
    private static final int DEF_STROKE_WIDTH_DP = 6;
    private static final int DEF_TEXT_SIZE_SP = 16;

    private final Paint mRingBackgroundPaint;
    private final Paint mRingPaint;
    private final Paint mTextPaint;
    private final RectF mRingRect = new RectF();

    /**
     * Always within 0..MAX, because setProgress is the only place that writes it.
     */
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both ring paints share this width, so the arc lies exactly over the background ring.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_STROKE_WIDTH_DP, getResources().getDisplayMetrics());

        mRingBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingBackgroundPaint.setStyle(Paint.Style.STROKE);
        mRingBackgroundPaint.setStrokeWidth(strokeWidth);
        mRingBackgroundPaint.setColor(Color.parseColor("#33FFFFFF"));

        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setColor(Color.parseColor("#FF4FC3F7"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEF_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
    }

    /**
     * Values are clamped to 0..100; safe to call from any thread.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        // postInvalidate() rather than invalidate() is what allows calls from outside the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRingPaint.getStrokeWidth() / 2;
        // The side of the largest square that fits the padded content area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square along the longer direction. For example, 200x120 content gives size
        // 120 and shifts the ring 40 px right.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insetting by half a stroke keeps the whole stroke inside the square.
        mRingRect.set(left + half, top + half, left + size - half, top + size - half);

        canvas.drawOval(mRingRect, mRingBackgroundPaint);
        // For example, progress 40 sweeps 144°.
        canvas.drawArc(mRingRect, -90, 360f * mProgress / MAX, false, mRingPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average centres the glyphs
        // on centreY. For example, ascent -30 and descent 8 put the baseline 11 px below the
        // centre.
        float baseline = mRingRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mProgress + "%", mRingRect.centerX(), baseline, mTextPaint);
    }
}
