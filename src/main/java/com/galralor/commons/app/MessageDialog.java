/*
 * Shows a fixed-size dialog with one message that closes itself after three seconds. The
 * constructor only stores the message and size. onCreate then sizes the window, fills the text
 * view and starts the countdown. onStart and onStop restart or cancel that countdown each time the
 * dialog is shown or hidden.
 */
package com.galralor.commons.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galralor.commons.R;

public class MessageDialog extends Dialog {

    private static final String             TAG                 = MessageDialog.class.getSimpleName();

    /**
     * Lifetime in milliseconds of the auto-dismiss countdown; the timer ticks each second but only
     * onFinish acts.
     */
    private static final int                MILLIS_INFUTURE     = 3000;

    private Context                         mContext;
    private int                             mWidth;
    private int                             mHeight;

    private String                          mMessage;

    private CountDownTimer                  mCountDownTimer;

    public MessageDialog(Context context, int theme, String message) {
        // A width and height of zero mean the default size, which setupDialog resolves later.
        this(context, theme, 0, 0, message);
    }

    public MessageDialog(Context context, int theme, int width, int height, String message) {
        super(context, theme);
        mContext = context;
        this.mMessage = message;
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        setupDialog();
        initView();
        initData();
    }

    private void setupDialog() {
        // get the Window of the Dialog
        Window dialogWindow = getWindow();
        // Zero decor padding lets the content fill exactly the width and height set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A zero size falls back to the dimension resource, so the three-argument constructor
        // always takes both defaults.
        if(mWidth == 0) {
            mWidth = mContext.getResources().getDimensionPixelSize(R.dimen.c_message_dialog_width);
        }
        if(mHeight == 0) {
            mHeight = mContext.getResources().getDimensionPixelSize(R.dimen.c_message_dialog_height);
        }
        lp.width = mWidth;
        lp.height = mHeight;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        Typeface typeface = Typeface.createFromAsset (mContext.getAssets(), "fonts/flfbls.ttf");

        TextView messageTv = findViewById(R.id.tv_msg);
        messageTv.setTypeface(typeface);
        messageTv.setText(mMessage);
    }

    private void initData() {
        mCountDownTimer = new CountDownTimer(MILLIS_INFUTURE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skips the dismiss when the owning activity is already finishing.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                dismiss();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs before the first onStart, so the timer exists here; restarting gives every
        // show the full three seconds rather than what an earlier show left.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCountDownTimer != null) {
            // Cancelling on stop keeps a stale countdown from dismissing the dialog later.
            mCountDownTimer.cancel();
        }
    }

}
