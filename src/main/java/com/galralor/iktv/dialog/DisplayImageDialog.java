/*
 * Shows a non-cancelable square dialog with two modes: a Lottie progress animation with a message,
 * or an image with a message. Title and initial progress message must be set before the dialog is
 * first shown, since config and initView read them once. Later update calls swap content and
 * switch mode through switchMode, which shows one group of views and hides the other. closeDialog
 * can delay dismissal with a timer, and dismiss stops both the animation and any pending timer.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DisplayImageDialog extends Dialog {

    private static final String TAG = DisplayImageDialog.class.getSimpleName();

    public enum ProgressColor {
        BLUE, RED, GREEN, ORANGE
    }
    public enum Theme {
        LIGHT, DARK
    }

    enum DisplayMode {
        PROGRESS, IMAGE
    }

    private final Context mContext;

    private String mTitle;
    private String mProgressMessage;
    /**
     * Starts as PROGRESS. Because of this, the first updateProgressMessage call returns early in
     * switchMode and does not restart the animation; the initial visibility depends on the layout.
     */
    private DisplayMode mMode = DisplayMode.PROGRESS;

    private final Theme mTheme;
    private final ProgressColor mProgressColor;

    private Disposable mCloseDialogDisposable;

    @BindView(R.id.header)
    ViewGroup mHeader;
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.btn_close)
    ImageView mCloseIV;
    @BindView(R.id.tv_progress_msg)
    TextView mProgressMsgTV;
    @BindView(R.id.tv_image_msg)
    TextView mImageMsgTV;
    @BindView(R.id.progress_bar)
    LottieAnimationView mProgressBar;
    @BindView(R.id.image)
    ImageView mImageView;

    public DisplayImageDialog(Context context, int theme, Theme progressTheme, ProgressColor progressColor) {
        super(context, theme);

        this.mContext = context;

        // A null colour falls back to BLUE, so the switch in initView always matches a case.
        this.mProgressColor = progressColor == null ? ProgressColor.BLUE : progressColor;

        this.mTheme = progressTheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_display_image);
        ButterKnife.bind(this);

        config();
        initView();
    }

    private void config() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.setWindowAnimations(R.style.ConfirmDialogAnimationStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Adds the image, message, bottom margin and twice the vertical padding. The header height
        // is added only when a title is set, matching initView hiding the header otherwise.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.display_image_dialog_image_height) +
                mContext.getResources().getDimensionPixelSize(R.dimen.display_image_dialog_image_msg_height) +
                mContext.getResources().getDimensionPixelSize(R.dimen.display_image_dialog_image_msg_margin_bottom) +
                mContext.getResources().getDimensionPixelSize(R.dimen.display_image_dialog_padding_tb) * 2;
        if (!TextUtils.isEmpty(mTitle)) {
            height += mContext.getResources().getDimensionPixelSize(R.dimen.display_image_dialog_header_height);
        }

        lp.height = height;
        // Width equals height, so the window is square.
        lp.width = height;

        // Back and outside taps cannot close it; only the close button or code can.
        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleTV.setTypeface(typeface);
        mProgressMsgTV.setTypeface(typeface);
        mImageMsgTV.setTypeface(typeface);

        // Any theme other than DARK, including null, uses the light colours.
        if (Theme.DARK == mTheme) {
            mTitleTV.setTextColor(mContext.getResources().getColor(R.color.display_image_dialog_dark_title_text));
            mImageMsgTV.setTextColor(mContext.getResources().getColor(R.color.display_image_dialog_dark_message_text));

        } else {
            mTitleTV.setTextColor(mContext.getResources().getColor(R.color.display_image_dialog_light_title_text));
            mImageMsgTV.setTextColor(mContext.getResources().getColor(R.color.display_image_dialog_light_message_text));
        }

        //  init title
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTV.setText(mTitle);

            if (Theme.DARK == mTheme) {
                mCloseIV.setImageResource(R.drawable.ic_close_va_white);
            } else {
                mCloseIV.setImageResource(R.drawable.ic_close_va_gray);
            }

        } else {
            // Without a title the whole header, including the close button, is hidden.
            ViewUtils.setViewShown(false, mHeader);
        }

        //  init progress message
        if (!TextUtils.isEmpty(mProgressMessage)) {
            mProgressMsgTV.setText(mProgressMessage);
        }

        switch (mProgressColor) {
            case BLUE:
                mProgressBar.setAnimation("lottie/progress/trail_loading/blue.json");
                mProgressMsgTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_blue));
                break;

            case RED:
                mProgressBar.setAnimation("lottie/progress/trail_loading/red.json");
                mProgressMsgTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_red));
                break;

            case GREEN:
                mProgressBar.setAnimation("lottie/progress/trail_loading/green.json");
                mProgressMsgTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_green));
                break;

            case ORANGE:
                mProgressBar.setAnimation("lottie/progress/trail_loading/orange.json");
                mProgressMsgTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_orange));
                break;
        }

    }

    private void switchMode(DisplayMode mode) {
        // Returns early for the current mode, so repeated updates do not restart the animation or
        // toggle visibility.
        if (mMode == mode) {
            return;
        }

        mMode = mode;

        if (mode == DisplayMode.IMAGE) {
            ViewUtils.setViewShown(false, mProgressBar);
            if (mProgressBar.isAnimating()) {
                // Stops the animation while it is hidden in image mode.
                mProgressBar.cancelAnimation();
            }
            ViewUtils.setViewShown(false, mProgressMsgTV);

            ViewUtils.setViewShown(true, mImageView);
            ViewUtils.setViewShown(true, mImageMsgTV);
        } else {
            ViewUtils.setViewShown(false, mImageView);
            ViewUtils.setViewShown(false, mImageMsgTV);

            ViewUtils.setViewShown(true, mProgressBar);
            mProgressBar.playAnimation();
            ViewUtils.setViewShown(true, mProgressMsgTV);
        }
    }

    public void updateImageAndMessage(Bitmap bitmap, String message) {
        if (null != bitmap) {
            mImageView.setImageBitmap(bitmap);
        } else {
            // A null bitmap shows the error icon rather than keeping the previous image.
            mImageView.setImageResource(R.drawable.ic_error_va);
        }
        // An empty or null message clears the old text.
        mImageMsgTV.setText(TextUtils.isEmpty(message) ? "": message);

        switchMode(DisplayMode.IMAGE);
    }

    public void updateImageAndMessage(Drawable drawable, String message) {
        if (null != drawable) {
            mImageView.setImageDrawable(drawable);
        } else {
            mImageView.setImageResource(R.drawable.ic_error_va);
        }
        mImageMsgTV.setText(TextUtils.isEmpty(message) ? "": message);

        switchMode(DisplayMode.IMAGE);
    }

    public void updateImage(Bitmap bitmap) {
        // A null bitmap keeps whatever image was shown before.
        if (null != bitmap) {
            mImageView.setImageBitmap(bitmap);
        }

        switchMode(DisplayMode.IMAGE);
    }

    public void updateImage(Drawable drawable) {
        if (null != drawable) {
            mImageView.setImageDrawable(drawable);
        }

        switchMode(DisplayMode.IMAGE);
    }

    public void updateImageMessage(String msg) {
        // An empty message keeps the old text, but the mode still switches.
        if (!TextUtils.isEmpty(msg)) {
            mImageMsgTV.setText(msg);
        }

        switchMode(DisplayMode.IMAGE);
    }

    public void updateProgressMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mProgressMsgTV.setText(msg);
        }

        switchMode(DisplayMode.PROGRESS);
    }

    public void setTitle(String title) {
        // Only stored. It takes effect if called before the dialog is first created.
        mTitle = title;
    }

    public void setProgressMessage(String progressMessage) {
        mProgressMessage = progressMessage;
    }

    public void closeDialog(int delaySeconds) {
        // Cancels any earlier pending close before scheduling a new one, so only the latest delay
        // counts. The timer result is observed on the main thread before dismissing. Zero or
        // negative delays dismiss at once.
        if (delaySeconds > 0) {
            if (mCloseDialogDisposable != null && !mCloseDialogDisposable.isDisposed()) {
                mCloseDialogDisposable.dispose();
            }

            mCloseDialogDisposable = Observable.timer(delaySeconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        LogUtils.debug(TAG, "[" + Thread.currentThread().getName() + "] Do close dialog");
                        dismiss();
                    }, throwable -> LogUtils.error(TAG, "Close dialog task error", throwable));

        } else {
            dismiss();
        }
    }

    @OnClick(R.id.btn_close)
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers dismiss being called before onCreate has bound the views.
        if (null != mProgressBar && mProgressBar.isAnimating()) {
            mProgressBar.cancelAnimation();
        }

        // Cancels a pending delayed close so it does not fire after an early dismiss.
        if (mCloseDialogDisposable != null && !mCloseDialogDisposable.isDisposed()) {
            mCloseDialogDisposable.dispose();
        }
    }
}
