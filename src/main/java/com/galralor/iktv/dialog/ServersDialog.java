/*
 * Lets the user pick one of two download media servers and reports whether the choice differs from
 * the stored one. The constructor reads the current number from CommonManager into both the
 * original and the working selection. Radio buttons built in code update the working value, and
 * OK, Cancel, back or an outside touch close the dialog. Callers read getSelectedServerNumber()
 * afterwards, which returns a number only for a new choice.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.helper.CommonManager;

import java.lang.reflect.Field;
import java.util.Objects;

public class ServersDialog extends Dialog {

    private static final String TAG = ServersDialog.class.getSimpleName();

    // Views

    @BindView(R.id.tv_title) protected TextView mTitleText;
    @BindView(R.id.radio_group) protected RadioGroup mRadioGroup;
    @BindView(R.id.btn_ok) protected Button mOkBtn;
    @BindView(R.id.btn_cancel) protected Button mCancelBtn;

    private final Context mContext;
    /**
     * Server number read at construction. It pre-checks the matching radio button and is compared
     * against in getSelectedServerNumber.
     */
    private final Integer mOrigServerNumber;
    /**
     * Working selection; null means the dialog was cancelled.
     */
    private Integer mServerNumber;

    public ServersDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

        mOrigServerNumber = CommonManager.getInstance(mContext).getDownloadMediaServerNumber();
        mServerNumber = mOrigServerNumber;

        LogUtils.debug(TAG, "ServerNumber = " + mServerNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_servers);
        ButterKnife.bind(this);

        config();
        initView();
    }

    private void config() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_width);
        // The window height fits the header plus three item rows. For example, items of 60px and a
        // header of 80px give 260px.
        attributes.height = mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_item_height) * 3 +
                mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_header_height);
        window.setAttributes(attributes);
    }

    private void initView() {
        mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTitleText.setText(R.string.title_song_servers_dialog);

        mCancelBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mCancelBtn.setOnClickListener(v -> {
            // Clearing the selection before dismissing makes getSelectedServerNumber report no
            // change.
            mServerNumber = null;
            dismiss();
        });

        mOkBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mOkBtn.setOnClickListener(v -> doSelect());

        createRadioButtons();
    }

    private void createRadioButtons() {
        final Resources resources = mContext.getResources();

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.devices_dialog_item_height)
        );

        // Creates buttons for servers 1 and 2; the loop bound is the number of servers offered.
        for (int i = 1; i <= 2; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setPadding(
                    resources.getDimensionPixelSize(R.dimen.devices_dialog_item_padding_left), 0,
                    resources.getDimensionPixelSize(R.dimen.devices_dialog_item_padding_right), 0
            );
            // Unchecks every child and then re-checks this one, so only one button stays checked.
            // The cleared buttons' own listeners see isChecked false and change nothing.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    int childCount = mRadioGroup.getChildCount();
                    if (childCount > 0) {
                        for (int j = 0; j < childCount; j++) {
                            RadioButton childAt = (RadioButton) mRadioGroup.getChildAt(j);
                            childAt.setChecked(false);
                        }
                    }
                    buttonView.setChecked(true);

                    // The hint holds the server number as text (set below), so parsing it recovers
                    // i for this button; for example, "2" gives 2.
                    String hint = buttonView.getHint().toString();

                    mServerNumber = Integer.parseInt(hint);
                    LogUtils.debug(TAG, "Server number = " + mServerNumber);
                }
            });
            radioButton.setHint(String.valueOf(i));

            initRadioButton(radioButton, resources.getString(R.string.download_song_server_name, i),
                    R.drawable.ic_cloud_tiny);

            // Checking here, before addView, already fires the listener, since the hint is set
            // just above. It sets mServerNumber to the original value it already held.
            if (i == mOrigServerNumber) {
                radioButton.setChecked(true);
            }

            mRadioGroup.addView(radioButton);
        }
    }

    private void initRadioButton(RadioButton radioButton, String name, int leftIcon) {

        // Remove the default radio button drawable
        try {
            // Clears the built-in check indicator by writing null to mButtonDrawable on the
            // superclass of the button's class, which is CompoundButton for a plain RadioButton.
            // If the lookup fails, the stack trace is printed and the default indicator stays.
            Field superField = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
            superField.setAccessible(true);
            superField.set(radioButton, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        radioButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_item_label_size));
        radioButton.setTextColor(mContext.getResources().getColor(R.color.c_def_textview));
        radioButton.setText(String.format(" %s", name));

        Drawable leftDrawable = mContext.getResources().getDrawable(leftIcon);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws with
        // whatever bounds the drawable already has.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

        Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.radio_button);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());

        // The cloud icon sits left of the label, and the radio_button drawable on the right serves
        // as the visible check indicator.
        radioButton.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    private void doSelect() {
        // OK with no selection shows a warning and keeps the dialog open.
        if (mServerNumber == null) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_select_no_server);
            return;
        }

        dismiss();
    }

    @Override
    public void cancel() {
        // The back key and an outside touch end here; like Cancel, they report no selection.
        mServerNumber = null;
        super.cancel();
    }

    public Integer getSelectedServerNumber() {
        // Returns null when the selection is unchanged or was cancelled. With an original of 1,
        // choosing 2 then OK gives 2, choosing 1 gives null, and Cancel gives null.
        if (Objects.equals(mOrigServerNumber, mServerNumber)) {
            return null;
        }

        return mServerNumber;
    }
}
