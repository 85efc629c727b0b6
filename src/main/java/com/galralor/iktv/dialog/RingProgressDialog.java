/*
 * Shows a ring progress bar with an optional message and sub-message in a centered dialog that
 * widens for a long message. onCreate binds views, fills or hides the two texts, then measures the
 * message to size the window, so the text is set before measuring. Callers then push progress and
 * text through the setters, which ignore negative progress or empty text and keep the current
 * value. Views are bound only in onCreate, so the setters need the dialog created first.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.view.RingProgressBar;
import com.galralor.iktv.R;

public class RingProgressDialog extends Dialog {
    private static final String TAG = RingProgressDialog.class.getSimpleName();
    private final String mMessage;
    private final String mSubMessage;
    private final Context mContext;
    @BindView(R.id.progress_bar)
    RingProgressBar mProgressBar;
    @BindView(R.id.tv_message)
    TextView mMessageText;
    @BindView(R.id.tv_sub_message)
    TextView mSubMessageText;

    public RingProgressDialog(Context context, int themeResId, String message, String subMessage) {
        super(context, themeResId);
        this.mContext = context;
        this.mMessage = message;
        this.mSubMessage = subMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ring_progress);
        ButterKnife.bind(this);
        initView();
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Natural width of the message, unlimited by any parent.
        mMessageText.measure(w, h);
        int textWidth = mMessageText.getMeasuredWidth();
        LogUtils.debug(TAG, "Measured TextView width = " + textWidth);
        window.setWindowAnimations(R.style.ProgressDialogAnimationStyle);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        // Widen the dialog when the message would not fit with some margin
        int defaultWidth = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_width);
        // Example: a 300px default and a 290px message leave 10, under 40, giving 330px. A 100px
        // message keeps 300px.
        if (defaultWidth - textWidth < 40) {
            params.width = textWidth + 40;
        } else {
            params.width = defaultWidth;
        }

        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_height);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    private void initView() {
        this.mMessageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        this.mSubMessageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // Empty or null texts hide their view instead of showing a blank line. setMessage and
        // setSubMessage show it again.
        if (TextUtils.isEmpty(mMessage)) {
            ViewUtils.setViewShown(false, mMessageText);
        } else {
            this.mMessageText.setText(mMessage);
        }

        if (TextUtils.isEmpty(mSubMessage)) {
            ViewUtils.setViewShown(false, mSubMessageText);
        } else {
            this.mSubMessageText.setText(mSubMessage);
        }
    }

    /**
     * Negative values are ignored and leave the bar where it was. Zero is passed through.
     */
    public void setProgress(int progress) {
        if (progress >= 0) {
            this.mProgressBar.setProgress(progress);
        }
    }

    /**
     * An empty value leaves the old text in place. A non-empty one also reveals the view if
     * initView hid it.
     */
    public void setSubMessage(String subMessage) {
        if (!TextUtils.isEmpty(subMessage)) {
            this.mSubMessageText.setText(subMessage);
            if (!ViewUtils.isVisible(mSubMessageText)) {
                ViewUtils.setViewShown(true, mSubMessageText);
            }
        }
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            this.mMessageText.setText(message);
            if (!ViewUtils.isVisible(mMessageText)) {
                ViewUtils.setViewShown(true, mMessageText);
            }
        }
    }

    /**
     * Same effect as setProgress followed by setSubMessage, in one call.
     */
    public void updateContent(int progress, String subMessage) {
        if (progress >= 0) {
            this.mProgressBar.setProgress(progress);
        }
        if (!TextUtils.isEmpty(subMessage)) {
            this.mSubMessageText.setText(subMessage);
            if (!ViewUtils.isVisible(mSubMessageText)) {
                ViewUtils.setViewShown(true, mSubMessageText);
            }
        }
    }
}
