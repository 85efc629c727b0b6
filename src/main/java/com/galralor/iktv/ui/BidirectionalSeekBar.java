/*
 * A horizontal range slider with two draggable thumbs that pick a start and an end progress on a 0
 * to 100 scale. Progress maps to pixel offsets through mDistance, which onMeasure sets to the bar
 * width minus one thumb width. Touches move the offsets, and onDraw draws the tracks and thumbs,
 * then converts the offsets back to progress and fires the change callbacks. ACTION_DOWN
 * classifies the hit with getAreaFlag and reports onProgressBefore, moves update offsets and
 * redraw, and ACTION_UP sends the After callbacks only for values that changed. setStartProgress
 * and setEndProgress set isEdit so that their moves are drawn without change callbacks.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;

import java.math.BigDecimal;

public class BidirectionalSeekBar extends View {

    private static final String TAG = BidirectionalSeekBar.class.getSimpleName();

    private static final boolean DEBUG = false;

    private static final float DEF_BAR_HEIGHT = 3;     // 默认背景高度

    // 点击区域的几种状态：
    // "不点击"；"起始小球被按住"；"末端小球被按住"；"起始小球与末端小球之间的区域被按住"；"末端小球与SeekBar末端之间的区域被按住"
    // PS: (Android中Y轴原点为屏幕最上方，向下递增；X轴原点为屏幕最左方，向右递增)
    private static final int CLICK_INVAILD = 0;         // 非法区域(点击范围之外)
    private static final int CLICK_ON_START_BALL = 1;   // 起始小球被点击
    private static final int CLICK_ON_END_BALL = 2;     // 结束小球被点击
    private static final int CLICK_IN_START_AREA = 3;   // 起始区域被点击
    private static final int CLICK_IN_END_AREA = 4;     // 结束区域被点击
    private static final int CLICK_OUT_AREA = 5;        // 超出点击范围

    private static final int[] STATE_NORMAL = {};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_window_focused};

    private static final int DEF_UNREACHED_BAR_COLOR = Color.parseColor("#737373");
    private static final int DEF_REACHED_BAR_COLOR = Color.parseColor("#31c27c");

    /**
     * Hit area chosen on ACTION_DOWN. ACTION_MOVE drags a thumb only when this is
     * CLICK_ON_START_BALL or CLICK_ON_END_BALL.
     */
    private int mFlag = CLICK_INVAILD;  // 默认的点击范围是无效的

    /**
     * True after setStartProgress or setEndProgress, which stops onDraw from firing change
     * callbacks. It is cleared only on an ACTION_DOWN while a listener is set.
     */
    private boolean isEdit = false;

    private Drawable mReachedBar;       // 已经到达处的背景图片
    private Drawable mUnReachedBar;     // 未到达处的背景图片

    private int mStartOffset = 0;       // 当前起始进度的偏移量<像素>
    private int mEndOffset = 0;         // 当前末尾进度的偏移量<像素>
    /**
     * Pixel travel of a thumb centre. Offsets run from mThumbWidth / 2 to mThumbWidth / 2 +
     * mDistance.
     */
    private int mDistance = 0;

    private int mStartProgress = 0;     // 当前起始进度
    private int mEndProgress = 100;     // 当前末尾进度

    private Drawable mStartThumb;       // 拖拽按钮的背景图片
    private Drawable mEndThumb;         // 拖拽按钮的背景图片

    private int mBarWidth;              // 宽
    private final int mBarHeight;       // 高
    private final int mThumbWidth;      // 宽
    private final int mThumbHeight;     // 高
    /**
     * Vertical offset of the thumbs and track from the top of the view; every hit test and bound
     * in onDraw adds it.
     */
    private int mThumbMarginTop = 0;

    private int mReachedBarColor;
    private int mUnReachedBarColor;

    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    /**
     * Set when onDraw reports a changed value. Cleared when ACTION_UP sends the matching After
     * callback, or dropped on ACTION_CANCEL.
     */
    private boolean mStartProgressUpdate;  // 用于在数据更新时发出通知
    private boolean mEndProgressUpdate;  // 用于在数据更新时发出通知

    public BidirectionalSeekBar(Context context) {
        this(context, null);
    }

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidirectionalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BidirectionalSeekBar);

        mReachedBar = ta.getDrawable(R.styleable.BidirectionalSeekBar_reachedBar);
        mUnReachedBar = ta.getDrawable(R.styleable.BidirectionalSeekBar_unReachedBar);
        mStartThumb = ta.getDrawable(R.styleable.BidirectionalSeekBar_startThumb);
        mEndThumb = ta.getDrawable(R.styleable.BidirectionalSeekBar_endThumb);

        Resources resources = getResources();
        // Drawables missing from XML fall back to the bundled defaults, so all four drawables are
        // non-null from here on.
        if (mReachedBar == null) {
            mReachedBar = resources.getDrawable(R.drawable.def_bidirectional_seekbar_reached_bar);
        }
        if (mUnReachedBar == null) {
            mUnReachedBar = resources.getDrawable(R.drawable.def_bidirectional_seekbar_unreached_bar);
        }
        if (mStartThumb == null) {
            mStartThumb = resources.getDrawable(R.drawable.def_bidirectional_seekbar_thumb);
        }
        if (mEndThumb == null) {
            mEndThumb = resources.getDrawable(R.drawable.def_bidirectional_seekbar_thumb);
        }
        mStartThumb.setState(STATE_NORMAL);
        mEndThumb.setState(STATE_NORMAL);

        // These sizes come from intrinsic dimensions. mBarWidth is provisional and onMeasure
        // replaces it with the measured width, while the thumb size is final.
        mBarWidth = mUnReachedBar.getIntrinsicWidth();
        mBarHeight = mUnReachedBar.getIntrinsicHeight();
        mThumbWidth = mStartThumb.getIntrinsicWidth();
        mThumbHeight = mStartThumb.getIntrinsicHeight();

        mStartProgressUpdate = false;
        mEndProgressUpdate = false;

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mBarWidth = measureWidth(widthMeasureSpec);
        mDistance = mBarWidth - mThumbWidth;
        // An offset is the thumb centre in pixels: progress scaled over mDistance plus half a
        // thumb. For example, width 500 and thumb 40 give mDistance 460, and progress 50 gives
        // 50*460/100 + 20 = 250.
        mStartOffset = (mStartProgress) * (mDistance) / 100 + mThumbWidth / 2;
        mEndOffset = (mEndProgress) * (mDistance) / 100 + mThumbWidth / 2;
        // Height fits the thumb, its top margin and two spare pixels; the height spec is not
        // consulted.
        setMeasuredDimension(mBarWidth, mThumbHeight + mThumbMarginTop + 2);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Returns the parent's spec size in every mode, so wrap_content takes the full width
        // offered.
        return specSize;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) { // 根据传入的参数分为3种情况，单位都是像素px
            case MeasureSpec.UNSPECIFIED: // 用户没有指定大小，随便你
                specSize = 100;
                break;
            case MeasureSpec.EXACTLY:   // match_parent 或固定值，我们父亲告诉了我们精确的大小
                break;
            case MeasureSpec.AT_MOST:   // wrap_content
                specSize = 100;
                break;
            default:
                specSize = 100;
                break;
        }

        return specSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the track vertically on the thumbs: its top is the thumb centre line minus half
        // the bar height.
        int barY = mThumbMarginTop + mThumbHeight / 2;
        int bgBarStart = barY - mBarHeight / 2;
        int bgBarEnd = bgBarStart + mBarHeight;

        // The unreached track spans between the two extreme thumb centres, and the reached track
        // is drawn over it between the current start and end offsets.
        mUnReachedBar.setBounds(mThumbWidth / 2, bgBarStart, mBarWidth-(mThumbWidth / 2), bgBarEnd);
        mUnReachedBar.draw(canvas);

        mReachedBar.setBounds(mStartOffset, bgBarStart, mEndOffset, bgBarEnd);
        mReachedBar.draw(canvas);

        // Each thumb is centred on its offset, so a thumb at either limit touches that edge of the
        // view.
        mStartThumb.setBounds(mStartOffset-(mThumbWidth / 2), mThumbMarginTop, mStartOffset+mThumbWidth / 2, mThumbHeight+mThumbMarginTop);
        mStartThumb.draw(canvas);

        mEndThumb.setBounds(mEndOffset-(mThumbWidth / 2), mThumbMarginTop, mEndOffset+mThumbWidth / 2, mThumbHeight+mThumbMarginTop);
        mEndThumb.draw(canvas);

        // Inverts the onMeasure mapping, with truncation. With mDistance 460, an offset of 250
        // gives (250-20)*100/460 = 50, and a touch at 251 also gives 50.
        int startProgress = (mStartOffset - mThumbWidth / 2) * 100 / mDistance;
        int endProgress = (mEndOffset - mThumbWidth / 2) * 100 / mDistance;

        // 判断是否需要回调onProgressChanged函数
        if (mOnSeekBarChangeListener != null && !isEdit) {
            // Callbacks fire only when the derived value differs from the stored one, which is
            // then updated, so redraws at an unchanged position stay silent. The Update flags
            // record that ACTION_UP owes an After callback.
            if (mStartProgress != startProgress) {
                mStartProgress = startProgress;
                mOnSeekBarChangeListener.onStartProgressChanged(this, mStartProgress);
                mStartProgressUpdate = true;
            }
            if (mEndProgress != endProgress) {
                mEndProgress = endProgress;
                mOnSeekBarChangeListener.onEndProgressChanged(this, mEndProgress);
                mEndProgressUpdate = true;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press: report the values before adjustment and classify the touch. A tap in the start
        // or end area jumps that thumb straight to the touch x, clamped to the track.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onProgressBefore(this, mStartProgress, mEndProgress);
                isEdit = false;
            }
            mFlag = getAreaFlag(event);

            if (mFlag == CLICK_ON_START_BALL) {
                mStartThumb.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_END_BALL) {
                mEndThumb.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_START_AREA) {
                mStartThumb.setState(STATE_PRESSED);
                // The start area reaches only to the midpoint between the thumbs, so a tap here
                // never moves the start thumb past the end thumb; clamping handles the edges.
                if ((event.getX() < 0) || (event.getX() <= mThumbWidth / 2)) {
                    mStartOffset = mThumbWidth / 2;
                } else if (event.getX() > (mBarWidth - mThumbWidth / 2)) {
                    mStartOffset = mThumbWidth / 2 + mDistance;
                } else {
                    mStartOffset = (int) event.getX();
                }
            } else if (mFlag == CLICK_IN_END_AREA) {
                mEndThumb.setState(STATE_PRESSED);
                // The end area lies right of the midpoint, so the end thumb cannot land left of
                // the start thumb here, and only the right edge needs clamping.
                if (event.getX() >= (mBarWidth - mThumbWidth / 2)) {
                    mEndOffset = mThumbWidth / 2 + mDistance;
                } else {
                    mEndOffset = (int) event.getX();
                }
            }
            refresh();
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            // Dragging the start thumb pushes the end thumb ahead instead of crossing it. For
            // example, with end at 200, dragging start to 230 moves end to 230 too.
            if (mFlag == CLICK_ON_START_BALL) {
                if ((event.getX() < 0) || (event.getX() <= mThumbWidth / 2)) {
                    mStartOffset = mThumbWidth / 2;
                } else if (event.getX() >= (mBarWidth - mThumbWidth / 2)) {
                    mStartOffset = mThumbWidth / 2 + mDistance;
                    mEndOffset = mStartOffset;
                } else {
                    mStartOffset = (int) event.getX();
                    if (mEndOffset - mStartOffset <= 0) {
                        mEndOffset = Math.min(mStartOffset, mThumbWidth / 2 + mDistance);
                    }
                }
            } else if (mFlag == CLICK_ON_END_BALL) {
                // Dragging the end thumb left of the track start collapses both thumbs to the left
                // limit. Otherwise, when the two meet, the start thumb is pushed back to the end
                // thumb.
                if (event.getX() < mThumbWidth / 2) {
                    mStartOffset = mThumbWidth / 2;
                    mEndOffset = mThumbWidth / 2;
                } else if (event.getX() > (mBarWidth - mThumbWidth / 2)) {
                    mEndOffset = mThumbWidth / 2 + mDistance;
                } else {
                    mEndOffset = (int) event.getX();
                    if (mEndOffset - mStartOffset <= 0) {
                        mStartOffset = Math.max(mEndOffset, mThumbWidth / 2);
                    }
                }
            }
            refresh();
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            // Release restores the normal thumb state and sends an After callback only for a side
            // whose progress onDraw changed during this gesture.
            mStartThumb.setState(STATE_NORMAL);
            mEndThumb.setState(STATE_NORMAL);
            if (mOnSeekBarChangeListener != null) {
                if (mStartProgressUpdate) {
                    mStartProgressUpdate = false;
                    mOnSeekBarChangeListener.onStartProgressAfter(this, mStartProgress);
                }
                if (mEndProgressUpdate) {
                    mEndProgressUpdate = false;
                    mOnSeekBarChangeListener.onEndProgressAfter(this, mEndProgress);
                }
            }
        }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel drops any pending After callbacks and redraws the thumbs unpressed.
            mStartThumb.setState(STATE_NORMAL);
            mEndThumb.setState(STATE_NORMAL);
            mStartProgressUpdate = false;
            mEndProgressUpdate = false;
            refresh();
        }
        // Every event is consumed, so the view keeps receiving the whole gesture even when it
        // starts away from a thumb.
        return true;
    }

    /**
     * 判断点击的是哪个区域
     */
    public int getAreaFlag(MotionEvent event) {
        // Thumb hit boxes span one thumb width around each offset and the thumb height vertically.
        // The checks run in order, so where the thumbs overlap the start thumb wins.
        int leftBegin = mStartOffset - mThumbWidth / 2;
        int leftEnd = mStartOffset + mThumbWidth / 2;
        int rightBegin = mEndOffset - mThumbWidth / 2;
        int rightEnd = mEndOffset + mThumbWidth / 2;

        // 注意Y轴上下颠倒，最上为0，往下逐渐变大
        int lTop = mThumbMarginTop;
        int lBottom = mThumbMarginTop + mThumbHeight;
        int RTop = mThumbMarginTop;
        int RBottom = mThumbMarginTop + mThumbHeight;

        if (event.getY() >= lTop && event.getY() <= lBottom
                && event.getX() >= leftBegin && event.getX() <= leftEnd) {
            return CLICK_ON_START_BALL;
        } else if (event.getY() >= RTop && event.getY() <= RBottom
                && event.getX() >= rightBegin && event.getX() <= rightEnd) {
            return CLICK_ON_END_BALL;
        } else if ((event.getY() >= lTop && event.getY() <= lBottom)
                && (((event.getX() >= 0) && (event.getX() < leftBegin))
                || ((event.getX() > leftEnd) && (event.getX() <= (mStartOffset + mEndOffset) / 2.0)))) {
            // Outside the thumbs, a touch left of the midpoint between the two offsets belongs to
            // the start area and one right of it to the end area. For example, offsets 100 and 300
            // split at 200.
            return CLICK_IN_START_AREA;
        } else if ((event.getY() >= RTop && event.getY() <= RBottom)
                && (((event.getX() > (mStartOffset + mEndOffset) / 2.0) && (event.getX() < rightBegin))
                || ((event.getX() > rightEnd) && (event.getX() <= mBarWidth)))) {
            return CLICK_IN_END_AREA;
        } else if ((event.getX() >= 0) && (event.getX() <= mBarWidth)
                && (event.getY() >= lTop && event.getY() <= lBottom)) {
            return CLICK_INVAILD;
        }

        // Touches outside the thumb band vertically or beyond the view width end here. Like
        // CLICK_INVAILD, this result leaves the offsets untouched in onTouchEvent.
        return CLICK_OUT_AREA;
    }

    private void refresh() {
        invalidate();
    }

    public void setStartProgress(int progress) {
        // The offset is recomputed from the progress here and again on the next measure pass.
        mStartProgress = progress;
        // mDistance is 0 before the first measure, so an early call places the thumb at the left
        // limit until onMeasure recomputes it from mStartProgress.
        mStartOffset = progress * mDistance / 100 + mThumbWidth / 2;
        isEdit = true;
        LogUtils.debug(TAG, "setStartProgress, mDistance = " + mDistance
                + ", progress = " + progress + ", mStartOffset = " + mStartOffset);
        refresh();
    }

    public void setEndProgress(int progress) {
        // Mirrors setStartProgress for the end thumb. The value is stored as given, with no
        // clamping and no ordering against the start progress.
        mEndProgress = progress;
        mEndOffset = progress * mDistance / 100 + mThumbWidth / 2;
        isEdit = true;
        LogUtils.debug(TAG, "setEndProgress, mDistance = " + mDistance
                + ", progress = " + progress + ", mEndOffset = " + mEndOffset);
        refresh();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Per gesture, the order is onProgressBefore on press, the Changed methods from onDraw as
     * values move, then the After methods on release.
     */
    public interface OnSeekBarChangeListener {
        void onEndProgressChanged(BidirectionalSeekBar seekBar, int progress);
        void onStartProgressChanged(BidirectionalSeekBar seekBar, int progress);
        void onEndProgressAfter(BidirectionalSeekBar seekBar, int progress);
        void onStartProgressAfter(BidirectionalSeekBar seekBar, int progress);
        /**
         * @param seekBar
         * @param startProgressBefore 调整之前的起始进度
         * @param endProgressBefore   调整之前的结束进度
         */
        void onProgressBefore(BidirectionalSeekBar seekBar, int startProgressBefore, int endProgressBefore);
    }

    //保留两位小数
    public static double formatDouble(double str) {
        // new BigDecimal(double) keeps the exact binary value, and ROUND_HALF_UP rounds it to two
        // decimals; for example, 0.125 is exact and becomes 0.13.
        BigDecimal a = new BigDecimal(str);
        double result = a.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }

}
