/*
 * Shows a progress dialog with a message, an optional sub-message and one of two progress widgets:
 * a small spinning bar, or a ring bar that takes a progress value. onCreate sets the layout, binds
 * the views, fills the texts through initView and then sizes the window in config, whose width
 * grows to fit the measured message. Once the dialog is showing, callers push updates through
 * setMessage, setSubMessage, setProgress or updateContent. Any progress of zero or more moves the
 * dialog to the ring style, and none of these update methods switches it back. A back press can
 * also be reported to an optional listener.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.listener.OnBackPressedListener;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.view.RingProgressBar;
import com.galralor.iktv.R;

/**
 * 改进的ProgressDialog
 * <p>
 * 两种类型可切换：
 * {@link ProgressStyle#NORMAL}：显示为小的旋转的progressBar
 * {@link ProgressStyle#RING}：显示为大的环形的progress bar，支持进度设置
 */
public class ImprovedProgressDialog extends Dialog {
    private static final String TAG = ImprovedProgressDialog.class.getSimpleName();

    private final Context mContext;

    /**
     * Initial texts from the constructor; an empty or null value hides its TextView in initView.
     */
    private final String mMessage;
    private final String mSubMessage;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.ring_progress_bar)
    RingProgressBar mRingProgressBar;

    @BindView(R.id.tv_message)
    TextView mMessageText;

    @BindView(R.id.tv_sub_message)
    TextView mSubMessageText;

    /**
     * Starts as NORMAL and is compared in switchProgressStyle to skip repeated visibility changes.
     */
    private ProgressStyle mProgressStyle;

    private OnBackPressedListener mOnBackPressedListener;

    public enum ProgressStyle {
        NORMAL,
        RING
    }

    public ImprovedProgressDialog(Context context, int themeResId, String message, String subMessage) {
        super(context, themeResId);

        mContext = context;
        mMessage = message;
        mSubMessage = subMessage;

        mProgressStyle = ProgressStyle.NORMAL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_improved_progress);
        ButterKnife.bind(this);

        initView();

        config();
    }

    /**
     * 配置和显示策略处理
     */
    private void config() {
        Window window = getWindow();

        if (window == null) {
            return;
        }

        // 获取消息的长度，根据消息长度来适配对话框的宽度
        int measuredSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMessageText.measure(measuredSpec, measuredSpec);
        int messageWidth = mMessageText.getMeasuredWidth();
        LogUtils.debug(TAG, "Measured TextView width = " + messageWidth);

        window.setWindowAnimations(R.style.ProgressDialogAnimationStyle);

        View rooter = window.getDecorView();
        rooter.setPadding(0, 0, 0, 0);

        // Minimum free space, in pixels, kept beside the message. With a 300 px default width and
        // a 280 px message, 300 - 280 = 20 is under 40, so the width becomes 320. With a 100 px
        // message, the 300 px default stays.
        int padding = 40;
        WindowManager.LayoutParams params = window.getAttributes();
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_width);
        params.width = (width - messageWidth) < padding ? (messageWidth + padding) : width;
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_height);
        window.setAttributes(params);

        window.setGravity(Gravity.CENTER);
    }

    private void initView() {
        mMessageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mSubMessageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        if (TextUtils.isEmpty(mMessage)) {
            ViewUtils.setViewShown(false, mMessageText);
        } else {
            mMessageText.setText(mMessage);
        }

        if (TextUtils.isEmpty(mSubMessage)) {
            ViewUtils.setViewShown(false, mSubMessageText);
        } else {
            mSubMessageText.setText(mSubMessage);
        }

        // 根据样式的状态来显示相应的控件
        switchProgressStyle(mProgressStyle);
    }

    public boolean isRingStyle() {
        return mProgressStyle == ProgressStyle.RING;
    }

    /**
     * Shows exactly one of the two bars. INVISIBLE rather than GONE keeps the hidden bar's space
     * in the layout.
     */
    public void switchProgressStyle(ProgressStyle style) {
        if (mProgressStyle == style) {
            return;
        }

        mProgressStyle = style;

        if (mProgressStyle == ProgressStyle.NORMAL) {
            mRingProgressBar.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);

        } else if (mProgressStyle == ProgressStyle.RING) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mRingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Negative values are ignored. Any other value first moves the dialog to the ring style, then
     * sets the ring's progress.
     */
    public void setProgress(int progress) {
        if (progress >= 0) {
            if (!isRingStyle()) {
                switchProgressStyle(ProgressStyle.RING);
            }
            mRingProgressBar.setProgress(progress);
        }
    }

    public void setSubMessage(String subMessage) {
        LogUtils.debug(TAG, ">>> Sub message: " + subMessage);

        // An empty or null text is ignored and leaves the current text. A real text also reveals
        // the view if initView hid it.
        if (!TextUtils.isEmpty(subMessage)) {
            mSubMessageText.setText(subMessage);

            if (!ViewUtils.isVisible(mSubMessageText)) {
                ViewUtils.setViewShown(true, mSubMessageText);
            }
        }
    }

    public void setMessage(String message) {
        LogUtils.debug(TAG, ">>> Message: " + message);

        if (!TextUtils.isEmpty(message)) {
            mMessageText.setText(message);

            if (!ViewUtils.isVisible(mMessageText)) {
                ViewUtils.setViewShown(true, mMessageText);
            }
        }
    }

    /**
     * Combines setProgress and setSubMessage in one call, with the same rules: a negative progress
     * or an empty sub-message leaves that part unchanged.
     */
    public void updateContent(int progress, String subMessage) {
        if (progress >= 0) {
            if (!isRingStyle()) {
                switchProgressStyle(ProgressStyle.RING);
            }
            mRingProgressBar.setProgress(progress);
        }

        if (!TextUtils.isEmpty(subMessage)) {
            mSubMessageText.setText(subMessage);

            if (!ViewUtils.isVisible(mSubMessageText)) {
                ViewUtils.setViewShown(true, mSubMessageText);
            }
        }
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        mOnBackPressedListener = listener;
    }

    @Override
    public void onBackPressed() {
        LogUtils.verbose(TAG, ">>> onBackPressed...... ");
        // The base handling runs first, so the listener is told after the dialog has been
        // cancelled when it is cancelable.
        super.onBackPressed();
        if (mOnBackPressedListener != null) {
            mOnBackPressedListener.onBack();
        }
    }
}
