/*
 * Shows a non-cancelable license prompt with a message, a "remind" checkbox and OK/Cancel buttons.
 * onCreate inflates the layout, sets it as content, binds the view fields through ButterKnife,
 * sizes the window and then wires the click handlers. Callers set the positive and negative
 * listeners and read remindAgain to decide whether to show the prompt again. A button with no
 * listener simply dismisses the dialog.
 */
package com.galralor.lancy.ktv.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.lancy.ktv.R;

public class LicenseDialog extends Dialog {

    private static final String TAG = "LicenseDialog";
    View mRootView;

    @BindView(R.id.icon)
    ImageView mIcon;

    @BindView(R.id.message)
    TextView mMsgText;

    @BindView(R.id.cb_remind)
    CheckBox mRemindCB;
    @BindView(R.id.tv_remind)
    TextView mRemindText;

    @BindView(R.id.btn_ok)
    Button mOKBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    /**
     * The context passed to the constructor, used for inflation, dimension lookups and the
     * typeface instead of the dialog's own themed context.
     */
    private final Context mContext;

    public LicenseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so layout params on the XML root are dropped; the dialog's
        // size comes from config instead.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_license, null);
        setContentView(mRootView);
        // Must follow setContentView, because the binding searches the window's decor view, which
        // holds the content only once it is set.
        ButterKnife.bind(this);

        // initView uses the fields bound just above, so it cannot run before ButterKnife.bind.
        config();
        initView();
    }

    /**
     * 配置
     */
    @SuppressLint("ResourceType")
    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Removes the decor view's padding so the content fills the exact width and height set
        // below.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attr = window.getAttributes();

        int width = mContext.getResources().getDimensionPixelSize(R.dimen.license_dialog_width);
        attr.width = width;

        // The height is two header heights plus one checkbox row; for example, a 60px header and a
        // 40px row give 60*2+40 = 160px.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.license_dialog_header_height);
        height *= 2;
        height += mContext.getResources().getDimensionPixelSize(R.dimen.license_dialog_cb_item_height);
        attr.height = height;

        // The back key and outside taps do not close the dialog, so it closes only through the
        // buttons or through code that calls dismiss.
        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mMsgText.setTypeface(typeface);
        mRemindText.setTypeface(typeface);
        mOKBtn.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);

        // Tapping the label flips the checkbox, so the text works as part of the checkbox.
        mRemindText.setOnClickListener(v -> mRemindCB.setChecked(!mRemindCB.isChecked()));

        // Once a listener is set, the dialog no longer dismisses itself; the listener must call
        // dismiss if the dialog should close.
        mOKBtn.setOnClickListener(v -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(v);
            } else {
                dismiss();
            }
        });

        mCancelBtn.setOnClickListener(v -> {
            if (mNegativeClickListener != null) {
                mNegativeClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }

    private View.OnClickListener mPositiveClickListener;
    private View.OnClickListener mNegativeClickListener;

    /**
     * True when the box is unchecked; valid only after onCreate, because mRemindCB is null until
     * binding.
     */
    public boolean remindAgain() {
        return !mRemindCB.isChecked();
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        mNegativeClickListener = listener;
    }
}
