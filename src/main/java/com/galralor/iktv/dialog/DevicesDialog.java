/*
 * Shows a dialog that lists mounted storage devices as radio buttons and lets the user confirm
 * one. The constructor reads the mounted-device list once. onCreate then sizes the window from
 * that list and builds one styled button per recognised device, pre-checking the one that matches
 * curDevice. Checking a button stores its device path in mDevice. OK copies mDevice into
 * mConfirmDevice and closes the dialog, and the caller reads the result through getSelectedDevice
 * afterwards.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DevicesDialog extends Dialog {

    private static final String TAG = DevicesDialog.class.getSimpleName();

    private final Context mContext;
    /**
     * Snapshot taken at construction. It is used both to size the window in config and to build
     * the buttons, so devices mounted later do not appear.
     */
    private final List<String> mMountedDevices;

    private final String mTitle;
    private final String mCurDevice;
    /**
     * Path of the currently checked button. It is set by the checked-change listener, including
     * when the button matching mCurDevice is pre-checked.
     */
    private String mDevice;
    /**
     * Set only when OK is pressed with a device checked, so it stays null after Cancel or a plain
     * dismiss.
     */
    private String mConfirmDevice;

    @BindView(R.id.tv_title)
    protected TextView mTitleText;
    @BindView(R.id.radio_group)
    protected RadioGroup mRadioGroup;
    @BindView(R.id.btn_ok)
    protected Button mOkBtn;
    @BindView(R.id.btn_cancel)
    protected Button mCancelBtn;

    public DevicesDialog(Context context, int themeResId, String title, String curDevice) {
        super(context, themeResId);

        mContext = context;

        mTitle = title;
        mCurDevice = curDevice;

        mMountedDevices = DeviceManager.getMountedDevices(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_devices);
        ButterKnife.bind(this);

        // config runs before initView, so the window height is fixed before any button exists.
        config();
        initView();
    }

    private void config() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) {
            return;
        }

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Counts rows as devices plus one, capped at 4. For example, 2 devices give 3 rows and 5
        // devices give 4. The count uses the raw list, so entries skipped later as empty or
        // unrecognised still take up height.
        int itemCount = mMountedDevices.size() > 3 ? 4 : (mMountedDevices.size() + 1);
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_width);
        lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_item_height) * itemCount +
                mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_header_height);
        dialogWindow.setAttributes(lp);

    }

    private void initView() {
        mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTitleText.setText(mTitle);

        mCancelBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mCancelBtn.setOnClickListener(v -> dismiss());

        mOkBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mOkBtn.setOnClickListener(v -> doSelect());

        createRadioButtons();
    }

    private void createRadioButtons() {
        // An empty or null list leaves the group empty; the title and both buttons still show.
        if (CollectionUtils.isEmpty(mMountedDevices)) {
            return;
        }

        Resources resources = mContext.getResources();

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.devices_dialog_item_height));

        for (String device : mMountedDevices) {
            if (TextUtils.isEmpty(device)) {
                continue;
            }
            LogUtils.debug(TAG, "device : " + device);

            String label = null;
            int resId = 0;
            if (DeviceManager.isInternalCard(device)) {
                // When this system property is true, internal-card entries are left out of the
                // list.
                boolean simulate = SystemPropertiesUtils.getBoolean("ro.galralor.flash.feigned");
                if (simulate) {
                    continue;
                }

                resId = R.drawable.ic_internal_card;
                label = mContext.getString(R.string.device_internal_card);

            } else if (DeviceManager.isUsb(mContext, device)) {
                resId = R.drawable.ic_usb;
                label = DeviceManager.getUsbDeviceAlias(mContext, device);

            } else if (DeviceManager.isExternalCard(device)) {
                label = mContext.getString(R.string.device_external_card);
                resId = R.drawable.ic_external_card;

            } else {
                // Paths that are neither internal card, USB nor external card get no button.
                continue;
            }

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setLayoutParams(params);
            radioButton.setPadding(resources.getDimensionPixelSize(R.dimen.devices_dialog_item_padding_left), 0,
                    resources.getDimensionPixelSize(R.dimen.devices_dialog_item_padding_right), 0);
            // Unchecks every child already in the group and then re-checks the clicked one, so at
            // most one stays checked. It then records that button's device path from its hint.
            // Calls that turn a button off do nothing further.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    int childCount = mRadioGroup.getChildCount();
                    if (childCount > 0) {
                        for (int i = 0; i < childCount; ++i) {
                            ((RadioButton) mRadioGroup.getChildAt(i)).setChecked(false);
                        }
                    }

                    buttonView.setChecked(true);

                    mDevice = buttonView.getHint().toString();

                    LogUtils.debug(TAG, "mDevice = " + mDevice);
                }
            });
            // The hint holds the device path for the listener. It is not displayed, because the
            // label text set below is never empty.
            radioButton.setHint(device);

            initRadioButton(radioButton, label, resId);

            // setChecked runs before addView, so the listener's loop sees only the earlier buttons
            // and mDevice starts as mCurDevice whenever it is listed.
            if (device.equals(mCurDevice)) {
                radioButton.setChecked(true);
            }

            mRadioGroup.addView(radioButton);
        }
    }

    private void initRadioButton(RadioButton radioButton, String label, int resId) {
        try {
            // Uses reflection to null the button drawable held in the superclass field, so the
            // radio indicator comes only from the compound drawable on the right. A failure is
            // printed and the styling continues.
            Field field = radioButton.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
            field.setAccessible(true);
            field.set(radioButton, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        radioButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // setTextSize takes the pixel value as pixels here, so the size on screen does not
        // follow the font scale.
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_item_label_size));
        radioButton.setTextColor(mContext.getResources().getColor(R.color.c_def_textview));
        // The leading space separates the label from the left icon. A null label would show as the
        // text "null".
        radioButton.setText(String.format(" %s", label));

        Drawable drawable = mContext.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable checkDrawable = mContext.getResources().getDrawable(R.drawable.radio_button);
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());

        // Places the device icon on the left and the radio-state drawable on the right, each at
        // its intrinsic minimum size.
        radioButton.setCompoundDrawables(drawable, null, checkDrawable, null);
    }

    private void doSelect() {
        // OK with nothing checked shows a warning toast and leaves the dialog open.
        if (StringUtils.isEmpty(mDevice)) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_select_no_device);
            return;
        }

        mConfirmDevice = mDevice;

        dismiss();
    }

    /**
     * Returns null unless OK was pressed with a device checked. Call it after the dialog has been
     * dismissed.
     */
    public String getSelectedDevice() {
        return mConfirmDevice;
    }

    @SuppressWarnings("unused")
    private String getUsbName(String usbPath) {
        String usbName = null;

        if (!TextUtils.isEmpty(usbPath)) {
            String[] parts = usbPath.split("/");
            if (parts.length > 4) {
                usbName = parts[3];
            }
        }

        if (!TextUtils.isEmpty(usbName)) {
            if (usbName.equals("USB_DISK0")) {
                usbName = "USB1";
            } else if (usbName.equals("USB_DISK1")) {
                usbName = "USB2";
            }
        }

        return usbName;
    }
}
