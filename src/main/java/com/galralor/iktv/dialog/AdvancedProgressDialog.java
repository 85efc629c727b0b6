/*
 * Shows a non-cancelable loading dialog with a Lottie animation and message text tinted in one of
 * four colors, plus a notice line that appears only when it has text. The constructor only stores
 * its inputs. onCreate inflates the layout, binds the views, then runs initView before config;
 * config depends on that order because it measures the texts initView has just set. After the
 * dialog is shown, updateMessage and updateNotice change the texts, and dismiss also stops the
 * animation.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;

public class AdvancedProgressDialog extends Dialog {
    private static final String TAG = "AdvancedProgressDialog";
    private final Context mContext;
    private final ProgressColor mProgressColor;
    private final String mMessage;
    private final String mNotice;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, as are the two text views
     * below.
     */
    @BindView(R.id.progress_bar)
    LottieAnimationView mProgressBar;
    @BindView(R.id.tv_msg)
    TextView mMessageTV;
    @BindView(R.id.tv_notice)
    TextView mNoticeTV;

    public AdvancedProgressDialog(Context context, int theme,
                                  ProgressColor color,
                                  String message, String notice) {
        super(context, theme);

        // A null color falls back to BLUE, so mProgressColor is never null and the switch in
        // initView always matches one of its four cases.
        if (color == null) {
            color = ProgressColor.BLUE;
        }

        mProgressColor = color;
        mContext = context;
        mMessage = message;
        mNotice = notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advanced_progress);
        ButterKnife.bind(this);
        initView();
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // UNSPECIFIED with size 0 lets each text view report its natural size before the window
        // lays it out, so the sizes below follow the text that initView set.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMessageTV.measure(w, h);
        int messageWidth = mMessageTV.getMeasuredWidth();
        int messageHeight = mMessageTV.getMeasuredHeight();
        LogUtils.debug(TAG, "MessageTV's Width = " + messageWidth + ", Height = " + messageHeight);

        mNoticeTV.measure(w, h);
        int noticeWidth = mNoticeTV.getMeasuredWidth();
        int noticeHeight = mNoticeTV.getMeasuredHeight();
        LogUtils.debug(TAG, "NoticeTV's Width = " + noticeWidth + ", Height = " + noticeHeight);

        // The animation is pushed down by the space the notice line takes with both of its
        // margins. For example, a notice 40 px high with margins of 12 and 8 gives a topMargin of
        // 60.
        int topMargin = noticeHeight + mContext.getResources().getDimensionPixelSize(
                R.dimen.advanced_progress_dialog_notice_margin_top) + mContext.getResources()
                .getDimensionPixelSize(R.dimen.advanced_progress_dialog_notice_margin_bottom);
        ConstraintLayout.LayoutParams ctLayoutParams = (ConstraintLayout.LayoutParams) mProgressBar.getLayoutParams();
        ctLayoutParams.topMargin = topMargin;
        mProgressBar.setLayoutParams(ctLayoutParams);

        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height get the same value, so the window is square. The side is message height
        // + animation height + the margin above the message + topMargin twice. With a message of
        // 30, an animation of 100, a margin of 20 and a topMargin of 60, that is 30 + 100 + 20 +
        // 120 = 270 px.
        layoutParams.width = layoutParams.height = messageHeight
                + mContext.getResources().getDimensionPixelSize(R.dimen.advanced_progress_dialog_progress_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.advanced_progress_dialog_message_margin_top) + topMargin * 2;

        // Back presses and outside taps cannot close it, so only dismiss does.
        setCancelable(false);
    }

    private void initView() {
        mMessageTV.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // A null or empty message leaves the text from the layout.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageTV.setText(mMessage);
        }

        mNoticeTV.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // The notice is only ever shown here, never hidden, so with an empty notice the layout's
        // visibility holds.
        if (!TextUtils.isEmpty(mNotice)) {
            mNoticeTV.setText(mNotice);
            ViewUtils.setViewShown(true, mNoticeTV);
        }

        // Each color picks its own animation asset and message text color, while the notice keeps
        // its layout color.
        switch (mProgressColor) {
            case ORANGE:
                mProgressBar.setAnimation("lottie/progress/trail_loading/orange.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_orange));
                break;
            case GREEN:
                mProgressBar.setAnimation("lottie/progress/trail_loading/green.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_green));
                break;
            case BLUE:
                mProgressBar.setAnimation("lottie/progress/trail_loading/blue.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_blue));
                break;
            case RED:
                mProgressBar.setAnimation("lottie/progress/trail_loading/red.json");
                mMessageTV.setTextColor(mContext.getResources().getColor(R.color.progress_color_red));
                break;
        }
    }

    public void updateMessage(String message) {
        // Empty input is ignored, so the previous message stays on screen.
        if (!TextUtils.isEmpty(message)) {
            mMessageTV.setText(message);
        }
    }

    public void updateNotice(String notice) {
        // Unlike updateMessage, an empty notice hides the line instead of keeping the old text.
        // config does not run again, so the window keeps the size measured in onCreate.
        if (!TextUtils.isEmpty(notice)) {
            mNoticeTV.setText(notice);
            ViewUtils.setViewShown(true, mNoticeTV);
        } else {
            ViewUtils.setViewShown(false, mNoticeTV);
        }
    }

    @Override
    public void dismiss() {
        // The animation is canceled after the window is dismissed, and only when it is running.
        super.dismiss();
        if (mProgressBar.isAnimating()) {
            mProgressBar.cancelAnimation();
        }
    }

    public enum ProgressColor {
        RED,
        GREEN,
        BLUE,
        ORANGE,
    }
}
