/*
 * Counts presses on a view to report single or double clicks. Only ACTION_DOWN is counted, and
 * every touch event is consumed by returning true. The touch callback and the delayed runnable
 * share the count, and the runnable resets it to zero after dispatching.
 */
package com.galralor.commons.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class SDClickListener implements View.OnTouchListener {

    private static final boolean DEBUG = false;

    private static final String TAG = "SDClickListener";

    private static final int DOUBLE_CLICK_TIMEOUT = 400;

    private int mClickConut;

    private Handler mHandler = new Handler();

    private OnClickListener mOnClickListener;

    public SDClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mClickConut++;
                // Every press posts its own runnable, but the first one to run removes the rest.
                // The count is therefore read 400 ms after the first press: two presses in that
                // window give a double click, and three or more give nothing.
                mHandler.postDelayed(() -> {
                    if (mClickConut == 1) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onSingleClick();
                        }
                    } else if (mClickConut == 2) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onDoubleClick();
                        }
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    mClickConut = 0;
                }, DOUBLE_CLICK_TIMEOUT);
                break;
        }
        return true;
    }


    public interface OnClickListener {

        void onSingleClick();

        void onDoubleClick();
    }
}
