/*
 * Asks the user to confirm an authorization request from a remote user, showing that user's avatar
 * and nickname with OK and Cancel buttons. onCreate inflates and binds the layout. config then
 * sizes the window from fixed dimensions and sets its animation and window type, and initView
 * fills in the views and hooks up the buttons. Each button dismisses the dialog unless a listener
 * was passed for it, in which case that listener takes the place of the dismiss.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.RemoteUser;

public class AuthorizeDialog extends Dialog {
    private final Context mContext;
    private final RemoteUser mRemoteUser;
    private final View.OnClickListener mPositiveButtonListener;
    private final View.OnClickListener mNegativeButtonListener;

    @BindView(R.id.iv_avatar)
    ImageView mAvatarImage;
    @BindView(R.id.tv_confirm)
    TextView mConfirmText;
    @BindView(R.id.btn_ok)
    Button mOkBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    /**
     * With no listeners, both buttons simply close the dialog.
     */
    public AuthorizeDialog(Context context, int themeResId,
                           RemoteUser remoteUser) {
        this(context, themeResId, remoteUser, null, null);
    }

    public AuthorizeDialog(Context context, int themeResId,
                           RemoteUser remoteUser,
                           @Nullable View.OnClickListener positiveButtonListener,
                           @Nullable View.OnClickListener negativeButtonListener) {
        super(context, themeResId);
        mContext = context;
        // Must not be null, because initView reads its avatar URL and nickname.
        mRemoteUser = remoteUser;
        mPositiveButtonListener = positiveButtonListener;
        mNegativeButtonListener = negativeButtonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authorize);
        ButterKnife.bind(this);
        config();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.AuthorizeDialogAnimationStyle);

        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.hand_shake_dialog_width);
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.hand_shake_dialog_height);
        window.setAttributes(layoutParams);
        // TYPE_SYSTEM_ALERT makes this a system-level window instead of one attached to an
        // activity, and on the platform that needs the overlay permission.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private void initView() {
        // With no URL no load is started, so the image keeps whatever the layout sets.
        if (!TextUtils.isEmpty(mRemoteUser.getAvatarUrl())) {
            GlideApp.with(mContext).load(mRemoteUser.getAvatarUrl()).circleCrop().into(mAvatarImage);
        }

        mConfirmText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // The nickname fills the format argument of msg_authorize_confirm.
        mConfirmText.setText(mContext.getString(R.string.msg_authorize_confirm, mRemoteUser.getNickName()));

        mOkBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // A listener that is passed in replaces the default, so it must call dismiss itself if the
        // dialog should close.
        mOkBtn.setOnClickListener(mPositiveButtonListener == null ? v -> dismiss() : mPositiveButtonListener);

        mCancelBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mCancelBtn.setOnClickListener(mNegativeButtonListener == null ? v -> dismiss() : mNegativeButtonListener);
    }
}
