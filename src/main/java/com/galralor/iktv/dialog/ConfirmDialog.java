/*
 * Shows a modal confirmation box with a type icon, a title, a message and one or two buttons. The
 * constructor fixes the theme, type, title and message. The setters store button texts, listeners
 * and whether the cancel button is visible. All of these are read once in onCreate, so they must
 * be set before the dialog is first shown. onCreate inflates the layout, binds the views, fills
 * them in initView and then sizes the window in config, whose width depends on the message text
 * placed in initView. Each button runs its listener, if one is set, and then dismisses the dialog.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;

public class ConfirmDialog extends Dialog {

    private static final String TAG = ConfirmDialog.class.getSimpleName();

    /**
     * Only LIGHT is tested by name; any other value, DARK or null, takes the dark title and
     * message colours.
     */
    public enum Theme {
        LIGHT, DARK
    }

    /**
     * Chooses the icon in initView; INFO, like null, falls through to the final else and gets the
     * info icon.
     */
    public enum MessageType {
        INFO, WARN, ERROR, SUCCESS
    }

    /**
     * 弹窗主题
     */
    private final Theme mTheme;

    /**
     * 消息类型
     */
    private final MessageType mMessageType;

    /**
     * 标题
     */
    private final String mTitle;

    @BindView(R.id.icon)
    ImageView mIcon;

    @BindView(R.id.tv_title)
    TextView mTitleTV;

    /**
     * 消息
     */
    private final String mMessage;

    @BindView(R.id.tv_msg)
    TextView mMsgTV;

    @BindView(R.id.btn_ok)
    Button mOKBtn;

    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    /**
     * 确定按钮文字
     */
    private String mPositiveButtonText;

    /**
     * 取消按钮文字
     */
    private String mNegativeButtonText;

    /**
     * Holds the inflated dialog_confirm layout; it is null until onCreate runs.
     */
    View mRootView;

    /**
     * 是否显示取消按钮
     */
    private boolean mShowNegativeButton;

    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * 确定按钮监听
     */
    private View.OnClickListener mPositiveClickListener;

    /**
     * 取消按钮监听
     */
    private View.OnClickListener mNegativeClickListener;

    /**
     * The cancel button starts visible; setNegativeButtonShown(false) must be called before the
     * first show to hide it.
     */
    public ConfirmDialog(Context context, int themeResId, Theme theme, MessageType messageType, String title, String message) {
        super(context, themeResId);
        mContext = context;
        mTheme = theme;
        mMessageType = messageType;
        mTitle = title;
        mMessage = message;
        mShowNegativeButton = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and set as content before binding, because binding
        // looks up views in the window, which is empty until setContentView runs.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        setContentView(mRootView);
        ButterKnife.bind(this);
        // initView must run first: config measures mMsgTV, whose width depends on the text and
        // typeface set there.
        initView();
        config();
    }

    private void config() {
        Window window = getWindow();
        // Without a window no sizing is done, and setCancelable is skipped too.
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //测量消息控件的宽度
        int msgTVWidth = 0;
        // UNSPECIFIED specs let the TextView report the width its text wants without wrapping to
        // any limit, so a long single line yields a large width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMsgTV.measure(widthSpec, heightSpec);
        msgTVWidth = mMsgTV.getMeasuredWidth();
        //对话框宽度
        int dialogWidth = msgTVWidth + mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_icon_size) + 2 * mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_padding_se) + +mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_title_margin_start);
        //动态调整弹窗宽度
        int defaultDialogWidth = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_width);
        // Widths inside [default, default + default/5] are kept; anything outside falls back to
        // the default rather than being clamped to the nearer bound. With a default of 600 the
        // limit is 720: 700 is kept, 500 becomes 600, and 800 also becomes 600.
        if (dialogWidth < defaultDialogWidth || dialogWidth > defaultDialogWidth + defaultDialogWidth / 5) {
            dialogWidth = defaultDialogWidth;
        }
        // Written into the window's attribute object in place; the height is a fixed dimension
        // whatever the message length.
        attributes.width = dialogWidth;
        attributes.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_height);
        // The back key and outside touches no longer close the dialog, which leaves the buttons as
        // the user's way to close it.
        setCancelable(false);
    }

    private void initView() {
        // One shared typeface from StyleManager is applied to all four text views.
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleTV.setTypeface(typeface);
        mMsgTV.setTypeface(typeface);
        mOKBtn.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);
        if (MessageType.WARN == mMessageType) {
            mIcon.setImageResource(R.drawable.ic_warn_va);
        } else if (MessageType.ERROR == mMessageType) {
            mIcon.setImageResource(R.drawable.ic_error_va);
        } else if (MessageType.SUCCESS == mMessageType) {
            mIcon.setImageResource(R.drawable.ic_success_va);
        } else {
            mIcon.setImageResource(R.drawable.ic_info_va);
        }
        // An empty or null title leaves the layout's own text and colour untouched; the same holds
        // for the message below.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTV.setText(mTitle);
            if (Theme.LIGHT == mTheme) {
                mTitleTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_title_text_light));
            } else {
                mTitleTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_title_text_dark));
            }
        }
        if (!TextUtils.isEmpty(mMessage)) {
            mMsgTV.setText(mMessage);
            if (Theme.LIGHT == mTheme) {
                mMsgTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_message_text_light));
            } else {
                mMsgTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_message_text_dark));
            }
        }
        // Without custom text the button keeps the text from the layout, and that text still
        // counts in the length check further down.
        if (!TextUtils.isEmpty(mPositiveButtonText)) {
            mOKBtn.setText(mPositiveButtonText);
        }
        // The listener runs before dismiss, and dismiss runs even when no listener is set; an
        // exception from the listener would skip the dismiss.
        mOKBtn.setOnClickListener(v -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(v);
            }
            dismiss();
        });
        if (!TextUtils.isEmpty(mNegativeButtonText)) {
            mCancelBtn.setText(mNegativeButtonText);
        }
        mCancelBtn.setOnClickListener(v -> {
            if (mNegativeClickListener != null) {
                mNegativeClickListener.onClick(v);
            }
            dismiss();
        });
        // Visibility is applied only here, so changing mShowNegativeButton after onCreate has no
        // effect.
        ViewUtils.setViewShown(mShowNegativeButton, mCancelBtn);
        //按钮文字过多，切换长方形样式主题
        if (mOKBtn.getText().length() > 2 || mCancelBtn.getText().length() > 2) {
            // The check uses each button's current text, so a hidden cancel button with long text
            // still switches both buttons. Example: "OK" and "No" (2 characters each) keep the
            // default shape. "Confirm" (7) makes both buttons wrap their text at the rectangle
            // height, with side padding and rectangle backgrounds.
            int internalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_padding_se);
            ViewGroup.LayoutParams okBtnLayoutParams = mOKBtn.getLayoutParams();
            okBtnLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            okBtnLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mOKBtn.setLayoutParams(okBtnLayoutParams);
            mOKBtn.setPadding(internalPadding, 0, internalPadding, 0);
            mOKBtn.setBackgroundResource(R.drawable.bg_rectangle_positive_button_confirm_dialog);
            ViewGroup.LayoutParams cancelLayoutParams = mCancelBtn.getLayoutParams();
            cancelLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            cancelLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mCancelBtn.setLayoutParams(cancelLayoutParams);
            mCancelBtn.setPadding(internalPadding, 0, internalPadding, 0);
            mCancelBtn.setBackgroundResource(R.drawable.bg_rectangle_negative_button_confirm_dialog);
        }
    }

    /**
     * This setter and the ones below only store values; they take effect when initView reads them
     * during onCreate.
     */
    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        mPositiveClickListener = positiveClickListener;
    }

    public void setNegativeClickListener(View.OnClickListener negativeClickListener) {
        mNegativeClickListener = negativeClickListener;
    }

    public void setNegativeButtonShown(boolean negativeButtonShown) {
        mShowNegativeButton = negativeButtonShown;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        mNegativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        mPositiveButtonText = positiveButtonText;
    }
}
