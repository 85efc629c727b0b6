/*
 * Shows styled toasts from any thread by posting a message to a handler bound to the main looper,
 * which builds and displays the toast on the UI thread. Each public show method queues the text
 * under one of four message codes, and the string-resource variants resolve the text first. The
 * handler keeps one lazily created Toast per message type and reuses it, replacing only its text.
 * A shared instance is available through getInstance, while the public constructor creates
 * independent managers with their own toasts.
 */
package com.galralor.commons.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.commons.widget.CustomToast;

/**
 * 自定义Toast管理类
 *
 */
public class CustomToastManager {
    private Context mContext;
    private Toast mDefaultToast;
    private Toast mInfoToast;
    private Toast mWarnToast;
    private Toast mErrorToast;

    public static final int MSG_SHOW_DEFAULT_TOAST = 100;
    public static final int MSG_SHOW_INFO_TOAST = 101;
    public static final int MSG_SHOW_WARN_TOAST = 102;
    public static final int MSG_SHOW_ERROR_TOAST = 103;

    /**
     * Bound to the main looper, so toast creation and show() always run on the UI thread even when
     * a show method is called from a background thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_DEFAULT_TOAST:
                    if (mDefaultToast == null) {
                        mDefaultToast = CustomToast.makeText(mContext);
                    }

                    // The text view is located by CustomToast.TEXT_VIEW_TAG; if the toast view
                    // lacked a view with that tag, tvText would be null and setText would throw.
                    TextView tvText = mDefaultToast.getView().findViewWithTag(CustomToast.TEXT_VIEW_TAG);
                    // Safe to cast because every show method puts a String into msg.obj.
                    tvText.setText((String) msg.obj);

                    mDefaultToast.show();
                    break;
                case MSG_SHOW_INFO_TOAST:
                    if (mInfoToast == null) {
                        mInfoToast = CustomToast.makeText(mContext, CustomToast.MessageType.INFO);
                    }

                    TextView tvInfoText = mInfoToast.getView().findViewWithTag(CustomToast.TEXT_VIEW_TAG);
                    tvInfoText.setText((String) msg.obj);

                    mInfoToast.show();
                    break;
                case MSG_SHOW_WARN_TOAST:
                    if (mWarnToast == null) {
                        mWarnToast = CustomToast.makeText(mContext, CustomToast.MessageType.WARN);
                    }

                    TextView tvWarnText = mWarnToast.getView().findViewWithTag(CustomToast.TEXT_VIEW_TAG);
                    tvWarnText.setText((String) msg.obj);

                    mWarnToast.show();
                    break;
                case MSG_SHOW_ERROR_TOAST:
                    if (mErrorToast == null) {
                        mErrorToast = CustomToast.makeText(mContext, CustomToast.MessageType.ERROR);
                    }

                    TextView tvErrorText = mErrorToast.getView().findViewWithTag(CustomToast.TEXT_VIEW_TAG);
                    tvErrorText.setText((String) msg.obj);

                    mErrorToast.show();
                    break;
            }
        }
    };

    private static CustomToastManager mInstance;

    /**
     * Only the context passed on the first call is kept; contexts passed on later calls are
     * ignored.
     */
    public static CustomToastManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CustomToastManager.class) {
                if (mInstance == null) {
                    mInstance = new CustomToastManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Instances created here do not share toasts with the one returned by getInstance.
     */
    public CustomToastManager(Context context) {
        mContext = context;
    }

    public void showToast(String text) {
        // sendToTarget only queues the message on mHandler, so this returns before the toast
        // appears.
        Message msg = Message.obtain(mHandler, MSG_SHOW_DEFAULT_TOAST, text);
        msg.sendToTarget();
    }

    public void showToast(int stringId) {
        // The resource string is resolved on the caller's thread before queuing, so the handler
        // only ever receives plain text.
        Message msg = Message.obtain(mHandler, MSG_SHOW_DEFAULT_TOAST, mContext.getString(stringId));
        msg.sendToTarget();
    }

    public void showInfoToast(String text) {
        Message msg = Message.obtain(mHandler, MSG_SHOW_INFO_TOAST, text);
        msg.sendToTarget();
    }

    public void showInfoToast(int stringId) {
        Message msg = Message.obtain(mHandler, MSG_SHOW_INFO_TOAST, mContext.getString(stringId));
        msg.sendToTarget();
    }

    public void showWarnToast(String text) {
        Message msg = Message.obtain(mHandler, MSG_SHOW_WARN_TOAST, text);
        msg.sendToTarget();
    }

    public void showWarnToast(int stringId) {
        Message msg = Message.obtain(mHandler, MSG_SHOW_WARN_TOAST, mContext.getString(stringId));
        msg.sendToTarget();
    }

    public void showErrorToast(String text) {
        Message msg = Message.obtain(mHandler, MSG_SHOW_ERROR_TOAST, text);
        msg.sendToTarget();
    }

    public void showErrorToast(int stringId) {
        Message msg = Message.obtain(mHandler, MSG_SHOW_ERROR_TOAST, mContext.getString(stringId));
        msg.sendToTarget();
    }
}
