/*
 * Tells single taps from double taps by timing each click against the last recorded one. A click
 * posts a delayed single-click message to the handler, and a second click inside the short window
 * reports a double click and cancels that message. Clicks that come too soon after a recorded
 * click are dropped.
 */
package com.galralor.commons.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public abstract class CustomOnClickListener implements View.OnClickListener{

    //两次单击之间的最小间隔毫秒数
    private static final int MIN_CLICK_DELAY_TIME = 500;

    //双击的间隔时间的多少毫秒
    private static final int DOUBLE_CLICK_DELAY_TIME = 100;

    private static final int MSG_SINGLE_CLICK_DELAY = 0;

    //点击事件的标识
    private static final int MSG_SINGLE_CLICK = 100;

    private long mLastClickTime = 0;

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            onSingleClick((View) msg.obj);
        }
    };

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a click at 1000 ms posts a single click for 1100 ms, and a click at 1060 ms
        // becomes a double click. A click at 1300 ms fits neither branch, so it is ignored and
        // mLastClickTime stays at 1000.
        if (currentTimeMillis - mLastClickTime < DOUBLE_CLICK_DELAY_TIME){
            mLastClickTime = currentTimeMillis;
            onDoubleClick(v);
            // The single click is held back for the double-click window, so it is still pending
            // here and the removal cancels it.
            mHandler.removeMessages(MSG_SINGLE_CLICK);
        }else if(currentTimeMillis - mLastClickTime > MIN_CLICK_DELAY_TIME){
            mLastClickTime = currentTimeMillis;
            Message msg = new Message();
            msg.what = MSG_SINGLE_CLICK;
            msg.obj = v;
            mHandler.sendMessageDelayed(msg, DOUBLE_CLICK_DELAY_TIME);
        }
    }


    public abstract void onSingleClick(View v);


    public abstract void onDoubleClick(View v);



}
