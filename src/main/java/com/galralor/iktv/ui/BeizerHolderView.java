/*
 * Draws a filled circle that flies along a quadratic Bezier curve from a start point to an end
 * point, then removes itself from its parent. Builder collects size, color, duration and the two
 * points, and build() hands them to the constructor. startBeizerAnimation runs a ValueAnimator
 * whose BezierEvaluator produces each Point; this view is the update listener and moves itself to
 * that point. The view must sit inside a ViewGroup by the time the animation ends, because the end
 * listener casts getParent() to ViewGroup.
 */
package com.galralor.iktv.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

/**
 * 贝塞尔曲线View
 */
public class BeizerHolderView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final int DEFAULT_SIZE = 30;

    private static final int DEFAULT_DURATION = 500;

    private Context mContext;

    private Point mStartPosition;

    private Point mEndPosition;

    private int mSize;

    private int mRadius;

    private int mDuration;

    private Paint mPaint;
    public BeizerHolderView(Context context, int size, int color, int duration, Point startPosition, Point endPosition) {
        super(context);
        mContext = context;
        mSize = size;
        mDuration = duration;
        mStartPosition = startPosition;
        mEndPosition = endPosition;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always mSize by mSize pixels whatever the parent's spec says. The radius is
        // derived here, so measuring must happen before onDraw uses it.
        setMeasuredDimension(mSize, mSize);
        mRadius = mSize / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, mRadius, mPaint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        // setX and setY place the view's top-left corner on the curve point, so the circle's
        // centre follows the path offset by half of mSize.
        this.setX(point.x);
        this.setY(point.y);
        this.invalidate();
    }

    public void startBeizerAnimation() {
        if (mStartPosition == null || mEndPosition == null) {
            return;
        }

        // The control point sits midway in x and 100dp below whichever endpoint is higher on
        // screen (the smaller y), so the arc bows downward. For example, start (0,0) and end
        // (200,400) at 320 dpi give control point (100,200).
        Point controllerPoint = new Point((mStartPosition.x + mEndPosition.x) / 2, mStartPosition.y < mEndPosition.y ? (int) (mStartPosition.y + convertDp2Pixel(100, mContext)) : (int) (mEndPosition.y + convertDp2Pixel(100, mContext)));

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controllerPoint), mStartPosition, mEndPosition);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(mDuration);
        // When the animation finishes the view detaches itself from its parent, so a finished
        // flight leaves nothing behind in the layout.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) getParent()).removeView(BeizerHolderView.this);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    public class BezierEvaluator implements TypeEvaluator<Point> {

        private Point mControllPoint;

        BezierEvaluator(Point controllPoint) {
            mControllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // Computes the quadratic Bezier (1-t)^2·P0 + 2t(1-t)·C + t^2·P1, truncated to int. For
            // example, t = 0.5 with x values 0, 100 and 200 gives 0 + 50 + 50 = 100.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * mControllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * mControllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }

    public static class Builder {
        private Context context;

        private int size;

        private int color;

        private int duration;

        private Point startPosition;

        private Point endPosition;

        public Builder(Context context) {
            this.context = context;
            this.size = DEFAULT_SIZE;
            this.color = Color.RED;
            this.duration = DEFAULT_DURATION;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setColor(int color) {
            // Expects a color resource id and resolves it to an ARGB value here, whereas the
            // default Color.RED set in the constructor is already an ARGB value.
            this.color = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setStartPosition(Point startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder setEndPosition(Point endPosition) {
            this.endPosition = endPosition;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public int getSize() {
            return size;
        }

        public int getColor() {
            return color;
        }

        public Point getStartPosition() {
            return startPosition;
        }

        public Point getEndPosition() {
            return endPosition;
        }

        public int getDuration() {
            return duration;
        }

        public BeizerHolderView build() {
            return new BeizerHolderView(getContext(), getSize(), getColor(), getDuration(), getStartPosition(), getEndPosition());
        }


    }

    public static float convertDp2Pixel(float dp, Context context) {
        // Scales by densityDpi / 160, the baseline density; for example, 100dp at 480 dpi is 300
        // pixels.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
