/*
 * Shows a short message dialog with an icon and a single line of text. The optional auto-dismiss
 * timer starts in show. The icon comes from an explicit resource or bitmap; when there is none, it
 * is chosen from the message type. onCreate sets the text first and then sizes the window around
 * the measured text, so the order of initView and config matters. dismiss cancels any pending
 * auto-dismiss timer.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DisplayDialog extends Dialog {

    private static final String TAG = DisplayDialog.class.getSimpleName();

    public enum MessageType {
        INFO,
        SUCCESS,
        WARN,
        ERROR
    }

    private Context mContext;

    private Drawable mDrawable;
    private String mText;
    private long mDuration;
    /**
     * Stays null in the drawable and bitmap constructors. That is harmless there, because initView
     * consults it only when no drawable was given.
     */
    private MessageType mMessageType;

    private Disposable mDismissDisposable;

    @BindView(R.id.iv_image)
    ImageView mImage;
    @BindView(R.id.tv_text)
    TextView mTextView;

    public DisplayDialog(Context context, int theme, String text) {
        // A text-only dialog defaults to the INFO icon.
        this(context, theme, text, MessageType.INFO);
    }

    public DisplayDialog(Context context, int theme, String text, MessageType type) {
        super(context, theme);

        mContext = context;
        mText = text;

        mMessageType = type;
    }

    public DisplayDialog(Context context, int theme, int id, String text) {
        super(context, theme);

        mContext = context;

        mDrawable = context.getResources().getDrawable(id);
        mText = text;
    }

    public DisplayDialog(Context context, int theme, Bitmap bitmap, String text) {
        super(context, theme);

        mContext = context;

        mDrawable = new BitmapDrawable(context.getResources(), bitmap);
        mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_display);
        ButterKnife.bind(this);

        // initView sets the text and typeface before config measures the text view, so the window
        // width reflects the real text.
        initView();
        config();
    }

    private void config() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) {
            return;
        }

        // Measuring with UNSPECIFIED specs gives the text's natural width with no wrapping limit.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mTextView.measure(w, h);

        int tvWidth = mTextView.getMeasuredWidth();
        LogUtils.info(TAG, "Measured TextView width = " + tvWidth);

        dialogWindow.setWindowAnimations(R.style.DisplayDialogAnimationStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.display_dialog_width);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.display_dialog_height);

        // Keeps the fixed width unless the text comes within 10 px of it, then widens to the text
        // plus 40 px. For example, a fixed width of 600 with text of 595 gives 635, while text of
        // 400 keeps 600.
        lp.width = (width - tvWidth) < 10 ? (tvWidth + 40) : width;
        lp.height = height;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void initView() {
        mTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTextView.setText(mText != null ? mText : "");

        if (null == mDrawable) {
            // A null type, as left by the drawable and bitmap constructors, falls through to the
            // info icon.
            if (mMessageType == MessageType.SUCCESS) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.ic_success_va);

            } else if (mMessageType == MessageType.WARN) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.ic_warn_va);

            } else if (mMessageType == MessageType.ERROR) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.ic_error_va);

            } else {
                mDrawable = mContext.getResources().getDrawable(R.drawable.ic_info_va);
            }
        }
        mImage.setImageDrawable(mDrawable);
    }

    @Override
    public void show() {
        super.show();

        // A duration of zero, the default, or below keeps the dialog open until dismissed.
        // setDuration must be called before show to take effect.
        if (mDuration <= 0) {
            return;
        }

        mDismissDisposable = Observable.timer(mDuration, TimeUnit.MILLISECONDS).subscribe(
                aLong -> DisplayDialog.this.dismiss(),
                Throwable::printStackTrace);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Cancels a pending timer so a dialog that was closed early is not dismissed again later.
        if (null != mDismissDisposable && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }
}
