/*
 * Shows a scan-code popup with the mini-program image from AppletManager and a prompt, or an error
 * icon and error text when no image is available. onCreate binds the views, fills them, and then
 * config sizes the window from the text's measured width and centres it. show can start a timer of
 * config_MPCodeShowDuration milliseconds that dismisses the dialog, and dismiss disposes that
 * timer.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.helper.AppletManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MiniProgramDialog extends Dialog {

    private static final String TAG = MiniProgramDialog.class.getSimpleName();

    @BindView(R.id.iv_image)
    ImageView mImage;

    @BindView(R.id.tv_text)
    TextView mTextView;

    private final Context mContext;

    /**
     * Auto-dismiss delay in milliseconds, read once in the constructor; zero or less turns
     * auto-dismiss off.
     */
    private final long mDuration;

    private Disposable mDismissDisposable;

    public MiniProgramDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mDuration = context.getResources().getInteger(R.integer.config_MPCodeShowDuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view
        setContentView(R.layout.dialog_display);
        ButterKnife.bind(this);
        // Init views
        initView();

        // 配置Dialog Window
        config();
    }

    private void initView() {
        Bitmap appletImage = AppletManager.getInstance(mContext).getAppletImage();
        if (appletImage != null) {
            // The bitmap is already in memory, so Glide is told not to cache it on disk.
            GlideApp.with(mContext)
                    .load(appletImage)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mImage);
            mTextView.setText(R.string.iktv_mp_scan_code_text);
        } else {
            mImage.setImageResource(R.drawable.ic_error_va);
            mTextView.setText(R.string.get_iktv_mp_scan_code_error_text);
        }
        // Typeface and colour are applied in both branches before config measures the text, so the
        // measurement uses them.
        mTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTextView.setTextColor(mContext.getResources().getColor(R.color.mp_dialog_text));
    }

    private void config() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }

        // 测量出【不影响外观】的TextView的实际宽度和高度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured after initView so the width reflects the chosen text and typeface.
        mTextView.measure(widthSpec, heightSpec);
        int textWidth = mTextView.getMeasuredWidth();
        LogUtils.info(TAG, "Measured TextView width = " + textWidth);

        // 设置动画样式
        window.setWindowAnimations(R.style.MPDialogAnimationStyle);

        // Remove default padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // Dialog window LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // Set Dialog width and height
        int displayDialogWidth = mContext.getResources().getDimensionPixelSize(R.dimen.display_dialog_width);
        // If the text comes within 10px of the default width, the dialog widens to the text plus
        // 40px; for example, a 300px default with 295px of text gives 335px, while 200px of text
        // keeps 300px.
        if (displayDialogWidth - textWidth < 10) {
            // 文本过宽时，对话框宽度取文本宽度再加上边距
            displayDialogWidth = textWidth + 40;
        }
        lp.width = displayDialogWidth;
        // The height stays fixed whatever the text length.
        lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.display_dialog_height);

        // 使用WindowManager.LayoutParams更新原先的window的属性
        window.setAttributes(lp);
        // 使用Gravity定义Dialog位置
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        // The timer starts after super.show, so the duration counts from when the dialog appears.
        super.show();
        if (mDuration <= 0) {
            return;
        }
        // 小程序码Dialog出现之后展示一段时间后自动消失
        mDismissDisposable = Observable.timer(mDuration, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> dismiss(),
                        Throwable::printStackTrace);
    }

    @Override
    public void dismiss() {
        // Disposing the timer stops a pending auto-dismiss from running after a manual close.
        super.dismiss();
        if (mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
    }
}
