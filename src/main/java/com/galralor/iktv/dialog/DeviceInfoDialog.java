/*
 * Builds a dialog that lists device details as rows appended to the inflated root layout: MAC
 * address, serial, an activation code, screen resolution, model, firmware, app version and one row
 * per shown storage volume. onCreate inflates and binds the layout, fills the rows in initView and
 * then sizes the window in config. config measures those rows, so the order of these calls
 * matters. The width becomes the larger of a fixed dimension and the widest measured row plus
 * padding, and the height grows with the number of rows. Tapping the close icon dismisses the
 * dialog.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.helper.SPManager;
import com.galralor.iktv.ui.DeviceInfoItem;
import com.galralor.iktv.util.CustomApplicationUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

public class DeviceInfoDialog extends Dialog {

    private static final String TAG = DeviceInfoDialog.class.getSimpleName();

    /**
     * Must match the whole string with ASCII letters and digits only; the empty string also
     * matches, so emptiness is checked separately.
     */
    private static final String REGEX_ACTIVATE_CODE = "[A-Za-z0-9]*";

    @BindView(R.id.tv_title)
    TextView mTitleText;

    /**
     * Root of dialog_device_info; rows are appended after any children the layout already has.
     */
    ViewGroup mRootView;

    private final Context mContext;

    public DeviceInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_device_info, null);
        setContentView(mRootView);
        ButterKnife.bind(this);
        initView();
        config();
    }

    private void initView() {
        mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // One params object is shared by every row: full width and a fixed item height, which
        // config relies on when it computes the window height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.device_info_dialog_item_height));
        //MAC地址
        DeviceInfoItem macItem = new DeviceInfoItem(mContext);
        macItem.setTitle(R.string.device_info_mac);
        // An empty result shows the invalid-MAC message instead; otherwise the address is
        // upper-cased for display.
        String macStr = DeviceUtils.getWritedMac(mContext, "");
        if (TextUtils.isEmpty(macStr)) {
            macItem.setValue(R.string.msg_invalid_mac);
        } else {
            macItem.setValue(macStr.toUpperCase());
        }
        mRootView.addView(macItem, layoutParams);
        //序列号
        DeviceInfoItem snItem = new DeviceInfoItem(mContext);
        snItem.setTitle(R.string.device_info_sn);
        String snStr = CustomApplicationUtils.getAuthorizationCode(mContext);
        // An empty serial is replaced by a fixed message literal, which is not 18 characters long
        // and so leads to a random prefix below.
        if (TextUtils.isEmpty(snStr)) {
            snStr = "激活成功！";
        }
        snItem.setValue(snStr);
        mRootView.addView(snItem, layoutParams);
        //激活码
        DeviceInfoItem activateCodeItem = new DeviceInfoItem(mContext);
        activateCodeItem.setTitle(R.string.device_info_activate_code);
        // Reads the stored value under "activateCode". A value that is empty, contains
        // non-alphanumeric characters or is shorter than 32 characters is replaced by the same
        // literal used as the default.
        String activateCode = SPManager.getInstance().getString(mContext, "activateCode", "NOHbo3h10x75odGz0Xw9sV1fDjBrwpt6");
        LogUtils.debug(TAG, "Persisted activateCode : " + activateCode);
        if (TextUtils.isEmpty(activateCode) || !activateCode.matches(REGEX_ACTIVATE_CODE) || activateCode.length() < 32) {
            activateCode = "NOHbo3h10x75odGz0Xw9sV1fDjBrwpt6";
        }
        StringBuilder generatedCode = new StringBuilder();
        // For an 18-character serial the prefix is the characters at indices 1, 3, 5 and 7; for
        // example "ABCDEFGHIJKLMNOPQR" gives "BDFH". Any other length gets a zero-padded random
        // number from 0000 to 9999 (42 becomes "0042"), so the shown code can differ each time the
        // dialog is created.
        if (!TextUtils.isEmpty(snStr) && snStr.length() == 18) {
            for (int i = 0; i < snStr.length(); i++) {
                if (i == 1 || i == 3 || i == 5 || i == 7) {
                    generatedCode.append(snStr.charAt(i));
                }
            }
        } else {
            generatedCode.append(String.format("%04d", new Random().nextInt(10000)));
        }
        // The displayed value is the 4-character prefix followed by the code, which has at least
        // 32 characters.
        generatedCode.append(activateCode);
        activateCodeItem.setValue(generatedCode.toString());
        mRootView.addView(activateCodeItem, layoutParams);
        //分辨率
        Window window = getWindow();
        // The resolution row is left out when the dialog has no window.
        if (window != null) {
            DeviceInfoItem resolutionItem = new DeviceInfoItem(mContext);
            resolutionItem.setTitle(R.string.device_resolution);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Shown as width then height in pixels, for example "1920 * 1080".
            resolutionItem.setValue(displayMetrics.widthPixels + " * " + displayMetrics.heightPixels);
            mRootView.addView(resolutionItem, layoutParams);
        }
        //设备型号
        DeviceInfoItem modelItem = new DeviceInfoItem(mContext);
        modelItem.setTitle(R.string.device_info_model);
        modelItem.setValue(DeviceUtils.getModel());
        mRootView.addView(modelItem, layoutParams);
        //固件版本
        DeviceInfoItem firmwareItem = new DeviceInfoItem(mContext);
        firmwareItem.setTitle(R.string.device_info_firmware_version);
        // When the DeviceUtils check holds, its firmware version name is shown; otherwise
        // Build.DISPLAY is shown.
        if (DeviceUtils.isGalralorDevice()) {
            String firmwareVersionName = DeviceUtils.getFirmwareVersionName();
            firmwareItem.setValue(firmwareVersionName);
        } else {
            String firmwareVersionName = Build.DISPLAY;
            firmwareItem.setValue(firmwareVersionName);
        }
        mRootView.addView(firmwareItem, layoutParams);
        //应用版本
        DeviceInfoItem appVersionItem = new DeviceInfoItem(mContext);
        appVersionItem.setTitle(R.string.device_info_app_version);
        String appVersionName = ApplicationUtils.getVersionName(mContext);
        appVersionItem.setValue(appVersionName);
        mRootView.addView(appVersionItem, layoutParams);
        //存储信息
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        // With no mounted devices, no storage rows are added.
        if (!CollectionUtils.isEmpty(mountedDevices)) {
            // The system property gates removable media: below STORAGE_INFO_1 only internal-card
            // rows appear.
            int storageInfo = SystemPropertiesUtils.getInt(Constants.PROPERTY_KTV_STORAGE_INFO, Constants.STORAGE_INFO_0);
            LogUtils.debug(TAG, "storageInfo = " + storageInfo);
            for (String mountedDevice : mountedDevices) {
                DeviceInfoItem deviceInfoItem = new DeviceInfoItem(mContext);
                // The checks run in order, so a path that counts as internal card is always titled
                // that way. Paths that match none of the allowed cases are skipped without a row.
                if (DeviceManager.isInternalCard(mountedDevice)) {
                    deviceInfoItem.setTitle(R.string.device_internal_card);
                } else if (DeviceManager.isUsb(mContext, mountedDevice) && storageInfo >= Constants.STORAGE_INFO_1) {
                    deviceInfoItem.setTitle(R.string.device_usb);
                } else if (DeviceManager.isExternalCard(mountedDevice) && storageInfo >= Constants.STORAGE_INFO_1) {
                    deviceInfoItem.setTitle(R.string.device_external_card);
                } else {
                    continue;
                }
                StatFs statFs = new StatFs(mountedDevice);
                long totalBytes = statFs.getTotalBytes();
                long availableBytes = statFs.getAvailableBytes();
                // Used space is total minus the space available to apps, so any blocks reserved
                // from apps count as used.
                long usedBytes = totalBytes - availableBytes;
                deviceInfoItem.setValue(mContext.getString(R.string.device_info_storage, formatStorageSize(totalBytes), formatStorageSize(usedBytes), formatStorageSize(availableBytes)));
                mRootView.addView(deviceInfoItem, layoutParams);
            }
        }
    }

    /**
     * Converts in steps of 1024, picks the largest unit whose value is at least 1 (capped at TB),
     * and rounds half-up to two decimals. Example: 1610612736 bytes is 1.5 GB, giving "1.50GB";
     * 524288000 bytes is 500 MB, giving "500.00MB"; 0 gives "0.00MB".
     */
    private String formatStorageSize(long bytes) {
        String size = "";
        float kb = bytes / 1024f;
        float mb = kb / 1024f;
        float gb = mb / 1024f;
        float tb = gb / 1024f;
        if (gb < 1) {
            // BigDecimal takes the float's exact binary value widened to double, so rounding acts
            // on that value rather than on a decimal string.
            BigDecimal result = new BigDecimal(mb);
            size = String.format("%sMB", result.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else if (tb < 1) {
            BigDecimal result = new BigDecimal(gb);
            size = String.format("%sGB", result.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            BigDecimal result = new BigDecimal(tb);
            size = String.format("%sTB", result.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        return size;
    }

    /**
     * 设置对话框的样式
     */
    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The window animation, centre gravity and a hidden soft keyboard are set along with the
        // size.
        window.setWindowAnimations(R.style.SongFeedBackDialogAnimationStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //对话框宽度
        int specifiedItemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.device_info_dialog_width);
        int itemMaxWidth = getItemMaxWidth();
        itemMaxWidth += mContext.getResources().getDimensionPixelSize(R.dimen.device_info_dialog_padding_left) + mContext.getResources().getDimensionPixelSize(R.dimen.device_info_dialog_padding_right);
        LogUtils.debug(TAG, "specifiedItemWidth = " + specifiedItemWidth + ", itemMaxWidth = " + itemMaxWidth);
        // The wider of the fixed width and the widest row plus both side paddings wins. With a
        // fixed width of 800 and 40 px padding on each side, a 700 px row gives 780, so 800 is
        // used; a 900 px row gives 980.
        attributes.width = Math.max(specifiedItemWidth, itemMaxWidth);
        // Every child of the root, including any from the layout itself, counts as one item height
        // on top of the header; for example, 8 children at 60 px with a 100 px header give 580.
        attributes.height = mContext.getResources().getDimensionPixelSize(R.dimen.device_info_dialog_header_height) + (mContext.getResources().getDimensionPixelSize(R.dimen.device_info_dialog_item_height) * mRootView.getChildCount());
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 获取列表项中的最大宽度
     */
    private int getItemMaxWidth() {
        // Returns 0 when the root has no children.
        int itemMaxWidth = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childCount = mRootView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = mRootView.getChildAt(i);
                // Measured with UNSPECIFIED specs, so each row reports the width its content
                // wants, unconstrained by the window.
                childView.measure(widthSpec, heightSpec);
                int itemWidth = childView.getMeasuredWidth();
                if (itemWidth > itemMaxWidth) {
                    itemMaxWidth = itemWidth;
                }
            }
        }
        return itemMaxWidth;
    }

    /**
     * Bound to the close icon. It only dismisses, so any OnCancelListener is not notified on this
     * path, including the back key, which calls cancel().
     */
    @Override
    @OnClick(R.id.iv_cancel)
    public void cancel() {
        dismiss();
    }
}
