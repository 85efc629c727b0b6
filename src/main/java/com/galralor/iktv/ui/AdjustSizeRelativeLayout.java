/*
 * Reports the soft keyboard showing and hiding by watching this layout's height. onSizeChanged
 * compares the new height with the old one and calls the listener given to
 * setSoftKeyBoardListener. It calls onKeyBoardVisable when the layout shrinks by more than
 * mChangeSize, and onKeyBoardInvisable when it grows by more.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galralor.commons.util.LogUtils;

public class AdjustSizeRelativeLayout extends RelativeLayout {

    /**
     * 判断软键盘弹出/隐藏的高度变化阈值
     */
    private int mChangeSize = 200;

    private SoftkeyBoardListener mKeyBoardListener;

    public interface SoftkeyBoardListener {
        void onKeyBoardVisable(int height);

        void onKeyBoardInvisable(int height);
    }

    private static final String TAG = AdjustSizeRelativeLayout.class.getSimpleName();
    public AdjustSizeRelativeLayout(Context context) {
        super(context);
    }

    public AdjustSizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.debug(TAG, "change" + w + " " + h + " " + oldw + " " + oldh);
        // The first size pass reports an old size of zero, so it is skipped as a baseline; without
        // a listener no comparison is made.
        if (oldw != 0 && oldh != 0 && mKeyBoardListener != null) {
            // 通过计算宽高判断软键盘弹出还是隐藏
            if (h - oldh < -mChangeSize) { // 键盘弹出
                LogUtils.info(TAG, "键盘弹出change" + w + " " + h + " " + oldw + " " + oldh);
                // Both callbacks get the absolute height change. For example, a drop from 1800 to
                // 1100 passes 700, while a change of exactly 200 or less fires neither.
                mKeyBoardListener.onKeyBoardVisable(Math.abs(h - oldh));
            }
            if (h - oldh > mChangeSize) {// 键盘隐藏
                LogUtils.info(TAG, "键盘结束change" + w + " " + h + " " + oldw + " " + oldh);
                mKeyBoardListener.onKeyBoardInvisable(Math.abs(h - oldh));
            }
        }
    }

    /**
     * 设置键盘弹出的状态监听者
     */
    public void setSoftKeyBoardListener(SoftkeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }
}
