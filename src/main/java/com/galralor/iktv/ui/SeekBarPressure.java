/*
 * A two-thumb range bar that draws a track, a highlighted segment between two thumbs, and each
 * thumb's percent as text above it. Each thumb's position is kept as its centre x in view pixels,
 * between half a thumb width and the bar width minus half a thumb width, and is converted to and
 * from a percent of the drag width mDistance. onMeasure turns the saved percents into pixels.
 * onTouchEvent classifies the press with getAreaFlag and moves one thumb for the rest of the
 * gesture. Each change calls invalidate, and onDraw then repaints and reports both percents to the
 * listener, unless setProgressLow or setProgressHigh has muted that report.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galralor.iktv.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SeekBarPressure extends View {

    /**
     * Both offsets are thumb centres in view pixels, so the highlighted segment and each thumb's
     * bounds come straight from them.
     */
    private double mOffsetLow = 0;    // 左边滚动块的位置
    private double mOffsetHigh = 0;   // 右边滚动块的位置

    private Drawable notScrollBarBg;
    private Drawable hasScrollBarBg;
    private Drawable mThumbLow;
    private Drawable mThumbHigh;

    private int mScollBarWidth;
    private int mScollBarHeight;
    private int mThumbWidth;
    private int mThumbHeight;

    private final static int CLICK_ON_LOW = 1; //点在低的Thumb上
    private final static int CLICK_ON_HIGH = 2; //点在高的Thumb上
    private final static int CLICK_IN_LOW_AREA = 3;//点在低的Thumb左
    private final static int CLICK_IN_HIGH_AREA = 4; //点在高的Thumb右
    private final static int CLICK_INVAILD = 0; //点无效
    private final static int CLICK_OUT_AREA = 5;//点在SecondBar的区域外

    private int mDistance = 0;  // 可拖动宽度
    private int mThumbMarginTop = 0;

    /**
     * Set on ACTION_DOWN and kept for the whole gesture; ACTION_MOVE drags a thumb only when it
     * holds CLICK_ON_LOW or CLICK_ON_HIGH, so a press in an area, outside the bar or on nothing
     * moves nothing while dragging.
     */
    private int mFlag = CLICK_INVAILD;      // 点击状态标志位

    /**
     * Percents from 0 to 100 that onMeasure turns into pixels; they start at the full range and
     * are rewritten by setProgressLow, setProgressHigh and every measure pass that runs once
     * mDistance is above 0.
     */
    private double defaultScreenLow = 0.0;
    private double defaultScreenHigh = 100.0;

    /**
     * Set by setProgressLow and setProgressHigh so the next draws do not report the values to the
     * listener; it is cleared on ACTION_DOWN, but only while a listener is set.
     */
    private boolean isEdit = false;

    /**
     * An empty state set gives the thumb drawables their normal look, and the pressed set gives
     * the pressed look while a thumb is held.
     */
    private static final int[] STATE_NORMAL = {};
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed, android.R.attr.state_window_focused,
    };

    private OnSeekBarChangeListener mBarChangeListener;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Resources res = getResources();
        notScrollBarBg = res.getDrawable(R.drawable.bg_dark_green);
        hasScrollBarBg = res.getDrawable(R.drawable.bg_dark_purple);
        mThumbLow = res.getDrawable(R.drawable.seekbar_thumb_green_40);
        mThumbHigh = res.getDrawable(R.drawable.seekbar_thumb_green_40);
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);

        // Both thumbs load the same resource, so the thumb size is read from mThumbLow alone; the
        // bar width here is only the background's intrinsic width until onMeasure replaces it with
        // the measured width.
        mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        mScollBarHeight = notScrollBarBg.getIntrinsicHeight();
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
    }

    /**
     * 测量：宽度取父布局给定的大小，高度由滑块高度及上边距决定
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mScollBarWidth = measureWidth(widthMeasureSpec);
        // mDistance is 0 before the first measure, so that pass uses the default percents; later
        // passes turn the current pixel offsets back into percents first. For example, offset 120
        // with thumb 40 and distance 400 gives (120 - 20) * 100 / 400 = 25.
        if (mDistance > 0) {
            // 保存当前位置的百分数，保留拖动后的范围
            defaultScreenLow = (mOffsetLow - mThumbWidth / 2) * 100 / mDistance;
            defaultScreenHigh = (mOffsetHigh - mThumbWidth / 2) * 100 / mDistance;
        }
        // mThumbWidth / 2 is integer division, so an odd thumb width of 41 uses a half width of 20
        // here and in every other offset formula.
        mDistance = mScollBarWidth - mThumbWidth;
        mOffsetHigh = mScollBarWidth - mThumbWidth / 2;  // 偏移量最大
        mOffsetLow = mThumbWidth / 2;

        // Percent to pixels: with width 440 and thumb 40, mDistance is 400, so 25% gives 100 + 20
        // = 120. The current positions were saved as percents above, so a measure pass keeps them.
        mOffsetLow = formatDouble(defaultScreenLow / 100 * mDistance) + mThumbWidth / 2;    //初始化最小位置
        mOffsetHigh = formatDouble(defaultScreenHigh / 100 * mDistance) + mThumbWidth / 2;  //初始化最大位置

        // The width is the size given by the spec, whatever its mode; the height is the thumb
        // height plus the top margin plus 2 pixels.
        setMeasuredDimension(mScollBarWidth, mThumbHeight + mThumbMarginTop + 2);     // 根据两者的帧高最高的及边距设置
    }

    // 测量宽度
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return size;
    }

    // 测量高度
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the given size, and AT_MOST or UNSPECIFIED fall back to 100 pixels.
        return mode == MeasureSpec.EXACTLY ? size : 100;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED); //设置字体颜色
        paint.setTextSize(20);

        // Centres the track on the thumbs vertically: with margin 0, thumb height 40 and track
        // height 10, top is 0 + 20 - 5 = 15 and bottom is 25.
        int top = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        int bottom = top + mScollBarHeight;
        // The base track spans from the lowest to the highest thumb centre, which is the drag
        // range and not the whole view width.
        notScrollBarBg.setBounds(mThumbWidth / 2, top,
                mScollBarWidth - mThumbWidth / 2, bottom);
        notScrollBarBg.draw(canvas);

        // The highlight spans between the two thumb centres and is drawn over the base track; when
        // the thumbs meet it has zero width.
        hasScrollBarBg.setBounds((int) mOffsetLow, top,
                (int) mOffsetHigh, bottom);
        hasScrollBarBg.draw(canvas);

        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetLow + mThumbWidth / 2), mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);

        mThumbHigh.setBounds((int) (mOffsetHigh - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth / 2), mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);

        // 转回百分数
        double offsetLowPercent = formatDouble((mOffsetLow - mThumbWidth / 2) * 100 / mDistance);
        double offsetHighPercent = formatDouble((mOffsetHigh - mThumbWidth / 2) * 100 / mDistance);
        canvas.drawText("" + (int) offsetLowPercent, ((int) mOffsetLow) - 2 - (2), 15, paint);
        canvas.drawText("" + (int) offsetHighPercent, ((int) mOffsetHigh) - 2, 15, paint);

        // The report runs on every draw, whether it was caused by a touch or by any other redraw,
        // not only when a value changes.
        if (mBarChangeListener != null) {
            if (!isEdit) {
                mBarChangeListener.onProgressChanged(this, offsetLowPercent, offsetHighPercent);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a press, onProgressBefore is called before anything moves. The touch is then
        // classified once, and the result decides what later MOVE events may drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
                isEdit = false;
            }

            // 判断是否在范围内
            mFlag = getAreaFlag(event);

            if (mFlag == CLICK_ON_LOW) {

                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {

                mThumbHigh.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_LOW_AREA) {    // 在低的Thumb左边,直接点击到指定范围

                mThumbLow.setState(STATE_PRESSED);
                // A press left of the low thumb jumps that thumb to the touch x, held inside the
                // drag range: with thumb 40 and width 440, x 10 gives 20, and x 130 gives 130.
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    this.mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    this.mOffsetLow = mDistance + mThumbWidth / 2;
                } else {
                    this.mOffsetLow = formatDouble(event.getX());
                }

            } else if (mFlag == CLICK_IN_HIGH_AREA) {   //在高的Thumb右边

                mThumbHigh.setState(STATE_PRESSED);
                // getAreaFlag only reports this area right of the midpoint between the thumbs, so
                // only the upper end needs holding to the range.
                if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    this.mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    this.mOffsetHigh = formatDouble(event.getX());
                }
            }

            // The redraw runs for every flag, even when nothing moved.
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Dragging the low thumb follows the finger. Past the right end, both thumbs go to the
            // maximum. If the low thumb reaches or passes the high one, the high thumb is pushed
            // to the same spot, so low never ends above high: with high at 200, a finger at 250
            // puts both at 250.
            if (mFlag == CLICK_ON_LOW) {

                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    this.mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    this.mOffsetHigh = mDistance + mThumbWidth / 2;
                    this.mOffsetLow = mOffsetHigh;
                } else {
                    this.mOffsetLow = formatDouble(event.getX());
                    if (mOffsetHigh - this.mOffsetLow <= 0) {
                        if (this.mOffsetLow <= mDistance + mThumbWidth / 2) {
                            this.mOffsetHigh = mOffsetLow;
                        } else
                            this.mOffsetHigh = mDistance + mThumbWidth / 2;
                    }
                }
            } else if (mFlag == CLICK_ON_HIGH) {
                // This mirrors the low-thumb drag: left of the start, both thumbs go to the
                // minimum, and a high thumb crossing the low one pulls the low thumb to its spot.
                if (event.getX() < mThumbWidth / 2) {
                    this.mOffsetLow = mThumbWidth / 2;
                    this.mOffsetHigh = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    this.mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    this.mOffsetHigh = formatDouble(event.getX());
                    if (mOffsetHigh - this.mOffsetLow <= 0) {
                        if (this.mOffsetHigh >= mThumbWidth / 2) {
                            this.mOffsetLow = mOffsetHigh;
                        } else
                            this.mOffsetLow = mThumbWidth / 2;
                    }
                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release restores the normal look of both thumbs and calls onProgressAfter; mFlag
            // stays set until the next press overwrites it.
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);

            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressAfter();
            }
        }
        // Returning true for every event keeps the MOVE and UP events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * 获取当前属于那个标志范围
     */
    public int getAreaFlag(MotionEvent event) {

        // 验证低位置
        if (event.getY() >= mThumbMarginTop
                && event.getY() <= mThumbMarginTop
                + mThumbHeight
                && event.getX() >= mOffsetLow - mThumbWidth / 2
                && event.getX() <= mOffsetLow + mThumbWidth / 2) {
            // The low thumb is checked first, so where the two thumb boxes overlap, such as when
            // both sit at the same offset, a press picks the low thumb.
            return CLICK_ON_LOW;
        }

        // 验证高位置
        if (event.getY() >= mThumbMarginTop
                && event.getY() <= mThumbMarginTop
                + mThumbHeight
                && event.getX() >= mOffsetHigh - mThumbWidth / 2
                && event.getX() <= mOffsetHigh + mThumbWidth / 2) {
            return CLICK_ON_HIGH;
        }

        //在低的Thumb左边
        if (event.getY() >= mThumbMarginTop
                && event.getY() <= mThumbMarginTop + mThumbHeight) {

            if (event.getX() >= 0
                    && event.getX() < mOffsetLow - mThumbWidth / 2) {
                // The low area covers the space from the left edge up to the low thumb, and from
                // the low thumb up to the midpoint between the centres. With low 120, high 320 and
                // thumb 40, the midpoint is 220: x 180 moves the low thumb and x 250 moves the
                // high one.
                return CLICK_IN_LOW_AREA;
            }

            if (event.getX() > mOffsetLow + mThumbWidth / 2
                    && event.getX() <= (mOffsetLow + mOffsetHigh) / 2) {
                return CLICK_IN_LOW_AREA;
            }
        }

        //在高的Thumb右边
        if (event.getY() >= mThumbMarginTop
                && event.getY() <= mThumbMarginTop + mThumbHeight) {
            if (event.getX() > (mOffsetLow + mOffsetHigh) / 2
                    && event.getX() < mOffsetHigh - mThumbWidth / 2) {
                return CLICK_IN_HIGH_AREA;
            }

            if (event.getX() > mOffsetHigh + mThumbWidth / 2
                    && event.getX() <= mScollBarWidth) {
                return CLICK_IN_HIGH_AREA;
            }

        }

        if (event.getX() < 0 || event.getX() > mScollBarWidth || event.getY() < mThumbMarginTop || event.getY() > (mThumbMarginTop + mThumbHeight)) {
            // CLICK_OUT_AREA and CLICK_INVAILD both leave the thumbs where they are on press and
            // during the drag.
            return CLICK_OUT_AREA;
        }
        return CLICK_INVAILD;
    }

    private void refresh() {
        invalidate();
    }

    /**
     * 设置低点值
     */
    public void setProgressLow(final double mProgressLow) {

        // The percent is stored so the next measure pass keeps it, and it is also turned into
        // pixels with the current mDistance. Before the first measure, that distance is 0 and the
        // thumb sits at the start until onMeasure recomputes the offset. The value is used as
        // given, with no check against 0 to 100 or against the other thumb.
        this.defaultScreenLow = mProgressLow;
        this.mOffsetLow = formatDouble(mProgressLow / 100 * mDistance) + mThumbWidth / 2;
        isEdit = true;
        refresh();
    }

    /**
     * 设置高点值
     */
    public void setProgressHigh(final double mProgressHigh) {
        // The same steps as setProgressLow, applied to the high thumb; together they let both ends
        // be set without a report until the next press.
        this.defaultScreenHigh = mProgressHigh;
        this.mOffsetHigh = formatDouble(mProgressHigh / 100 * mDistance) + mThumbWidth / 2;
        isEdit = true;
        refresh();
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        this.mBarChangeListener = listener;
    }

    /**
     * onProgressBefore runs on each press, onProgressChanged on each draw that is not muted, and
     * onProgressAfter on each release.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh);

        void onProgressBefore();

        void onProgressAfter();
    }

    /**
     * 保留double的两位小数
     */
    public static double formatDouble(double d) {
        // BigDecimal(double) keeps the exact binary value, so a number stored just below a tie
        // rounds down: 2.675 gives 2.67. NaN and infinities make this constructor throw
        // NumberFormatException, so the percent steps in onDraw need mDistance above 0.
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
