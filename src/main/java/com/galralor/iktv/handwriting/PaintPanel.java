/*
 * A drawing view that captures handwriting: touch events draw a smoothed path and record each
 * point as short pairs in mTracks, with -1,0 after each stroke. Lifting the pen schedules a
 * timeout on a background HandlerThread, and a new touch within 800 ms cancels it, so strokes add
 * up to one character. When the timeout fires, the runnable appends the -1,-1 end marker, passes a
 * HandWritingData to the listener, resets the count and path, and posts to mHandler to redraw the
 * cleared canvas.
 */
package com.galralor.iktv.handwriting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import com.galralor.iktv.R;

public class PaintPanel extends View {

    private static final boolean DEBUG = false;
    private static final String TAG = PaintPanel.class.getSimpleName();

    private static final int MSG_INVALIDATE = 100;

    /**
     * Minimum move in pixels, on either axis, before the drawn path is extended.
     */
    private static final int TOUCH_RANCE = 4;

    private float mPanelWidth;
    private float mPanelHeight;

    private final float mStrokeWidth;
    private final int mColor;

    private Paint mPaint;
    private Path mPath;

    private float mPointX;
    private float mPointY;

    private Handler mTimeOutHandler;
    private HandWritingPaintListener mHandWritingPaintListener;
    private int mCount;
    /**
     * Packed stroke buffer, with mCount as the next free index; mCount always advances in steps of
     * two.
     */
    private short[] mTracks;

    /**
     * Created with the no-arg constructor, so it runs on the thread that constructs the view; the
     * timeout thread uses it to request a redraw.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PaintPanel.this.invalidate();
        }
    };

    /**
     * Runs on the TimeOut thread rather than the view's thread, which is why the redraw goes
     * through mHandler instead of calling invalidate directly.
     */
    private final Runnable mTimeOutRunnable = () -> {
        if (null != mHandWritingPaintListener) {
            int count = mCount;
            // The copy is sized to at least count+2, so both end markers fit even when the buffer
            // is full.
            short[] point = Arrays.copyOf(mTracks, Math.max(mTracks.length, count + 2));
            /** 添加书写结束标识 */
            point[count] = -1;
            point[count + 1] = -1;
            mHandWritingPaintListener.onFinish(new HandWritingData(point, mCount));
        }
        /** 清除画布 */
        mCount = 0;
        mPath.reset();
        Message.obtain(mHandler).sendToTarget();
    };

    public PaintPanel(Context context) {
        this(context, null);
    }

    public PaintPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HandWritingPaintPanel);
        // Attribute sizes default to 200dp, and onLayout replaces them with the real laid-out
        // size.
        mPanelWidth = ta.getDimension(R.styleable.HandWritingPaintPanel_panelWidth, dp2px(context, 200));
        mPanelHeight = ta.getDimension(R.styleable.HandWritingPaintPanel_panelHeight, dp2px(context, 200));
        mStrokeWidth = ta.getDimension(R.styleable.HandWritingPaintPanel_paintStrokeWidth, dp2px(context, 5));
        mColor = ta.getColor(R.styleable.HandWritingPaintPanel_paintColor, Color.parseColor("#FFFF00"));
        ta.recycle();
        init();
    }

    private void init() {
        // Dedicated thread for the lift-pen timeout, so onFinish is called off the view's thread.
        HandlerThread timeout = new HandlerThread("TimeOut");
        timeout.start();
        mTimeOutHandler = new Handler(timeout.getLooper());

        /**
         * tracks
         * 笔的记录压缩为（x[i], y[i], x[i+1], y[i+1]…… -1,0, x[i],y[i]……），
         * -1，0做笔的结束标志。
         * 最后一笔结束后再加-1，-1做书写结束标志
         * 容量为512个坐标对
         * */
        mTracks = new short[1024];
        mCount = 0;
        mPath = new Path();

        setPaint();
    }

    private void setPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // 笔的样式
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置为圆形样式
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画笔形状
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //  笔的粗细
        mPaint.setStrokeWidth(mStrokeWidth);
        // 笔的颜色
        mPaint.setColor(mColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These values are the bounds used to accept or ignore ACTION_MOVE points.
        mPanelWidth = getWidth();
        mPanelHeight = getHeight();
    }

    private void touchDown(float x, float y) {
        // Cancels a pending timeout, so a stroke started within 800 ms of the last lift belongs to
        // the same character.
        mTimeOutHandler.removeCallbacks(mTimeOutRunnable);
        mPath.moveTo(x, y);
        mPointX = x;
        mPointY = y;
        // Coordinates are cast to short, which truncates the fractional part, e.g. 12.7 becomes
        // 12.
        mTracks[mCount++] = (short) x;
        mTracks[mCount++] = (short) y;
    }

    private void touchMove(float x, float y) {
        float moveX = Math.abs(x - mPointX);
        float moveY = Math.abs(y - mPointY);
        // The path grows only after a move of at least 4 px on some axis, yet every accepted move
        // is still recorded in mTracks below.
        if (moveX >= TOUCH_RANCE || moveY >= TOUCH_RANCE) {
            // Curves to the midpoint with the last accepted point as control, which smooths the
            // drawn line.
            mPath.quadTo(mPointX, mPointY, (x + mPointX) / 2, (y + mPointY) / 2);
            mPointX = x;
            mPointY = y;
        }
        mTracks[mCount++] = (short) x;
        mTracks[mCount++] = (short) y;
    }

    private void touchUp() {
        // Finishes the segment from the last midpoint to the last accepted point.
        mPath.lineTo(mPointX, mPointY);
        // -1,0 marks the end of a stroke, as described in the track format in init.
        mTracks[mCount++] = -1;
        mTracks[mCount++] = 0;
        // After 800 ms with no new ACTION_DOWN, the timeout runnable delivers the character and
        // clears the panel.
        mTimeOutHandler.postDelayed(mTimeOutRunnable, 800);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /** 抬笔时间控制 */
        ClickTime.time = 0;
        try {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDown(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves outside the panel, or exactly on its edge, are dropped; down and up
                    // events are not bounds-checked.
                    if (x > 0 && x < mPanelWidth && y > 0 && y < mPanelHeight) {
                        touchMove(x, y);
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchUp();
                    invalidate();
                    break;
            }

        } catch (Exception e) {
            // On any exception, such as a write past the 1024-short buffer, mCount is moved back
            // by ten before the stroke is closed, leaving room for touchUp's two markers.
            mCount = mCount - 10;
            touchUp();
            invalidate();
        }
        // Consumes every event, so MOVE and UP events keep arriving for this view.
        return true;
    }

    public void setHandWritingPaintListener(HandWritingPaintListener handWritingPaintListener) {
        this.mHandWritingPaintListener = handWritingPaintListener;
    }

    float dp2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 for rounding; for example, at density 2, 5dp gives 10.5.
        return dipValue * m + 0.5f;
    }

}
