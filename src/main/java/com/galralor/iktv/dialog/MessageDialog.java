/*
 * Shows a non-cancelable popup that pairs a message with either a static image or a Lottie
 * animation, depending on the DisplayStyle given to the constructor. Callers set the image,
 * message style, text and colour through the setters before the dialog is shown, because initView
 * reads them once during onCreate. config then sizes the window as a square based on the measured
 * text. closeDialog starts a timer on the main thread. In DYNAMIC mode the dialog closes only once
 * both the timer has fired and the animation has ended, and whichever event comes second calls
 * dismiss. dismiss cancels a running animation and any pending timer.
 */
package com.galralor.iktv.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 显示消息提示弹出对话框
 *
 */
public class MessageDialog extends Dialog {

    private static final String TAG = MessageDialog.class.getSimpleName();

    /**
     * Selects the Lottie asset and the default text colour in DYNAMIC mode; STATIC mode ignores
     * it.
     */
    public enum MessageStyle {
        /**
         * 操作成功动画样式1
         */
        SUCCESS_01,

        /**
         * 操作成功动画样式2
         */
        SUCCESS_02,

        /**
         * 操作失败动画样式1
         */
        ERROR_01,

        /**
         * 操作失败动画样式2
         */
        ERROR_02
    }

    /**
     * Decides which of mImageView or mAnimationView is shown; the other is set INVISIBLE, so it
     * still takes up layout space.
     */
    public enum DisplayStyle {
        /**
         * 以图片的方式显示消息
         */
        STATIC,

        /**
         * 以动画的方式显示消息
         */
        DYNAMIC
    }

    /**
     * The three view fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.image)
    ImageView mImageView;

    @BindView(R.id.anim_view)
    LottieAnimationView mAnimationView;

    @BindView(R.id.tv_message)
    TextView mMessageTV;

    private final Context mContext;

    private final DisplayStyle mDisplayStyle;

    /**
     * Read only in STATIC mode, where initView passes it straight to setImageResource, so setImage
     * must be called before show.
     */
    private Integer mImageResId;

    /**
     * 采用默认的处理错误方式
     */
    private MessageStyle mMessageStyle = MessageStyle.ERROR_01;

    private String mMessage;

    /**
     * Holds a colour resource id that getColor resolves, not a colour value; null means the
     * style's default colour is used.
     */
    private Integer mMessageColorResId;

    /**
     * The pending auto-close timer; closeDialog disposes the old one before replacing it, so only
     * the latest timer counts.
     */
    private Disposable mCloseDialogDisposable;

    /**
     * Together with mCanDismiss this forms a handshake: the animation end sets this flag, and the
     * closeDialog timer sets the other.
     */
    private boolean mAnimationCompleted;

    private boolean mCanDismiss;

    /**
     * Both flags start false, so a new dialog waits for both the animation end and the close timer
     * before it closes.
     */
    public MessageDialog(Context context, int themeResId, DisplayStyle displayStyle) {
        super(context, themeResId);
        mContext = context;
        mDisplayStyle = displayStyle;
        mAnimationCompleted = false;
        mCanDismiss = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view
        setContentView(R.layout.dialog_message);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view, and initView must run before config so the text is set before it is measured.
        ButterKnife.bind(this);
        // Init views
        initView();

        // 配置Dialog Window
        config();
    }

    private void config() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }

        // 1) Only for displaying text message
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs measure the text at its natural size, without limits from the window.
        mMessageTV.measure(widthSpec, heightSpec);
        int msgTextWidth = mMessageTV.getMeasuredWidth();
        int msgTextHeight = mMessageTV.getMeasuredHeight();
        // Default size is the image height plus twice the top margin plus the text height; for
        // example 100 + 20*2 + 30 = 170px.
        int defDialogHeight = mContext.getResources().getDimensionPixelSize(R.dimen.message_dialog_image_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.message_dialog_image_margin_top) * 2
                + msgTextHeight;
        LogUtils.debug(TAG, "msgTextWidth = " + msgTextWidth + ", defHeight = " + defDialogHeight);

        // Remove default padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // Dialog window LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // 1) Only for displaying text message
        lp.width = Math.max(msgTextWidth, defDialogHeight);
        lp.height = lp.width;

        // Back and outside touches do not close the dialog; only closeDialog or dismiss do.
        setCancelable(false);
    }

    private void initView() {
        mMessageTV.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        // A null or empty message leaves the text from the layout unchanged.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageTV.setText(mMessage);
        }

        mImageView.setVisibility(DisplayStyle.STATIC == mDisplayStyle ? View.VISIBLE : View.INVISIBLE);

        mAnimationView.setVisibility(DisplayStyle.DYNAMIC == mDisplayStyle ? View.VISIBLE : View.INVISIBLE);

        // In STATIC mode the default text colour is wx_green unless setMessageColor was called.
        if (DisplayStyle.STATIC == mDisplayStyle) {
            mImageView.setImageResource(mImageResId);
            mMessageTV.setTextColor(mContext.getResources().getColor(mMessageColorResId != null
                            ? mMessageColorResId : R.color.wx_green));
        } else {
            // A null style fails every equals check and falls through to the final else branch, so
            // it behaves like ERROR_01.
            if (MessageStyle.SUCCESS_01.equals(mMessageStyle)) {
                mAnimationView.setAnimation("lottie/success/success_01.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(mMessageColorResId != null
                                ? mMessageColorResId : R.color.message_dialog_text_success));
            } else if (MessageStyle.SUCCESS_02.equals(mMessageStyle)) {
                mAnimationView.setAnimation("lottie/success/success_01.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(mMessageColorResId != null
                        ? mMessageColorResId : R.color.message_dialog_text_success));
            } else if (MessageStyle.ERROR_01.equals(mMessageStyle)) {
                mAnimationView.setAnimation("lottie/error/error_01.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(mMessageColorResId != null
                                ? mMessageColorResId : R.color.message_dialog_text_error));
            } else if (MessageStyle.ERROR_02.equals(mMessageStyle)) {
                mAnimationView.setAnimation("lottie/error/error_02.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(mMessageColorResId != null
                        ? mMessageColorResId : R.color.message_dialog_text_error));
            } else {
                // 默认使用ERROR_01
                mAnimationView.setAnimation("lottie/error/error_01.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(mMessageColorResId != null
                        ? mMessageColorResId : R.color.message_dialog_text_error));
            }

            // Add animation listener
            mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    LogUtils.verbose(TAG, "onAnimationEnd......");
                    mAnimationCompleted = true;
                    if (mCanDismiss) {
                        dismiss();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });

            // Start animation
            mAnimationView.playAnimation();
        }
    }

    /**
     * All setters only store values; calling them after the dialog has been created does not
     * update the views.
     */
    public void setImage(int resId) {
        this.mImageResId = resId;
    }

    public void setMessageStyle(MessageStyle style) {
        this.mMessageStyle = style;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setMessageColor(int color) {
        mMessageColorResId = color;
    }

    /**
     * Zero or negative seconds dismiss at once; for example, closeDialog(3) in DYNAMIC mode with a
     * 5s animation sets mCanDismiss at 3s, and onAnimationEnd closes the dialog at 5s.
     */
    public void closeDialog(int seconds) {
        if (seconds > 0) {
            if (mCloseDialogDisposable != null && !mCloseDialogDisposable.isDisposed()) {
                mCloseDialogDisposable.dispose();
            }

            // observeOn the main thread because dismiss and the flag handshake work with views and
            // listener state on the UI thread.
            mCloseDialogDisposable = Observable.timer(seconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        LogUtils.debug(TAG, "[" + Thread.currentThread().getName() + "] Do close dialog");
                        // In STATIC mode onAnimationEnd never runs, so mAnimationCompleted stays
                        // false and this timer dismisses the dialog directly.
                        mCanDismiss = true;
                        if (mAnimationCompleted || DisplayStyle.STATIC == mDisplayStyle) {
                            dismiss();
                        }
                    }, throwable -> {
                        LogUtils.error(TAG, "Close dialog task error", throwable);
                    });
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The null check covers dismiss being called before onCreate has bound the views.
        if (mAnimationView != null && mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }

        // Disposing stops a still-pending timer from calling dismiss again after the dialog has
        // already closed.
        if (mCloseDialogDisposable != null && !mCloseDialogDisposable.isDisposed()) {
            mCloseDialogDisposable.dispose();
        }
    }
}
