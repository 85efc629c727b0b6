/*
 * Paints a ProgressBar's own progress and max as a circle. The constructor prepares two stroke
 * paints sized in dp: a thin one for the full circle and a thicker one with round caps for the
 * reached arc. onDraw fits the circle into the padded area and sweeps the arc in proportion to
 * progress over max.
 */
package com.galralor.commons.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * ProgressBar drawn as a circle: a thin full circle in the default colour and, over it, a thicker
 * arc for the reached part, from 12 o'clock clockwise.
 */
public class CircleProgressBar extends ProgressBar {
    private static final String TAG = CircleProgressBar.class.getSimpleName();

    private final Paint mDefaultPaint;
    private final Paint mReachedPaint;
    private final RectF mRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setColor(Color.parseColor("#FFD3D6DA"));
        mDefaultPaint.setStrokeWidth(dp2px(2));

        mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedPaint.setStyle(Paint.Style.STROKE);
        mReachedPaint.setStrokeCap(Paint.Cap.ROUND);
        mReachedPaint.setColor(Color.parseColor("#FFFC00D1"));
        mReachedPaint.setStrokeWidth(dp2px(4));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so the diameter is reduced by the thicker
        // stroke's full width. That leaves half a stroke of room on each side. For example, with
        // 300x240 content and a 12 px stroke, the diameter is 228.
        float stroke = Math.max(mDefaultPaint.getStrokeWidth(), mReachedPaint.getStrokeWidth());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        mRect.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);

        canvas.drawOval(mRect, mDefaultPaint);
        // For example, progress 25 of max 100 gives 90°. A max of 0 or less draws no arc instead
        // of dividing by it.
        float sweep = getMax() > 0 ? 360f * getProgress() / getMax() : 0;
        // Canvas angles start at 3 o'clock and run clockwise, so a start angle of -90 begins the
        // arc at 12 o'clock.
        canvas.drawArc(mRect, -90, sweep, false, mReachedPaint);
    }

    private float dp2px(int dp) {
        // Converts using the display density; 4 dp at density 3.0 gives 12 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
