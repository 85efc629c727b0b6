/*
 * Shows a dialog in which the user picks a mounted storage device and enters a song name, acronym
 * and singer for a song file. onCreate inflates the layout, binds the views, sizes the window,
 * builds one radio button per mounted device and subscribes to DismissDialogEvent on RxBus.
 * Pressing OK validates the input, stores the confirmed values and dismisses the dialog; callers
 * read those values through the getters afterwards. Every way of closing the dialog goes through
 * the overridden dismiss, which tears down the subscriptions.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.CustomSongHelper;
import com.galralor.iktv.helper.SongManager;
import com.galralor.iktv.helper.StyleManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 添加歌曲弹框
 */
public class AddSongDialog extends Dialog {

    private static final String TAG = AddSongDialog.class.getSimpleName();

    //region UI
    View mRootView;

    @BindView(R2.id.tv_title)
    TextView mTitleText;

    @BindView(R2.id.tv_device_title)
    TextView mDeviceTitleText;

    @BindView(R2.id.rg_device)
    RadioGroup mRadioGroup;

    @BindView(R2.id.tv_song_name_title)
    TextView mSongNameTitleText;

    @BindView(R2.id.et_song_name)
    EditText mSongNameEditor;

    @BindView(R2.id.tv_song_acronym_title)
    TextView mSongAcronymTitleText;

    @BindView(R2.id.et_song_acronym)
    EditText mSongAcronymEditor;

    @BindView(R2.id.tv_singer_name_title)
    TextView mSingerNameTitleText;

    @BindView(R2.id.et_singer_name)
    EditText mSingerNameEditor;

    @BindView(R2.id.btn_ok)
    Button mOKBtn;

    @BindView(R2.id.btn_cancel)
    Button mCancelBtn;
    //endregion

    //region 变量
    private final Context mContext;
    /**
     * Built from the constructor's path and used only to prefill the song name when the file
     * exists.
     */
    private final File mFile;

    /**
     * Path of the currently checked radio button; it becomes mConfirmDevice only when OK passes
     * validation.
     */
    private String mTargetDevice;
    /**
     * Assigned only right before a successful dismiss, so a null getDevice() means OK never
     * succeeded. The name, acronym and singer fields may already be set by an OK press that failed
     * the device check.
     */
    private String mConfirmDevice;
    private String mConfirmSongName;
    private String mConfirmSingerName;
    private String mConfirmSongAcronym;

    private final CompositeDisposable mCompositeDisposable;
    //endregion

    /**
     * 构造函数
     *
     * @param context context
     * @param theme   主题
     * @param file    歌曲文件路径
     */
    public AddSongDialog(Context context, int theme, String file) {
        super(context, theme);
        mContext = context;
        mFile = new File(file);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_song, null);
        setContentView(mRootView);

        // Binding must follow setContentView, because ButterKnife looks views up in the window's
        // decor view, and a missing required view throws.
        ButterKnife.bind(this);

        config();
        initView();
        subscribeEvents();
    }

    /**
     * 配置对话框
     */
    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.AddSongDialogAnimationStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_width);
        // The height is two header rows, four editor rows and five gaps. With 60, 50 and 10 px
        // that is 120 + 200 + 50 = 370 px.
        attr.height = mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_header_height) * 2
                + mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_editor_item_height) * 4
                + mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_item_vertical_gap) * 5;
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The back key cannot close the dialog, so it ends only through the cancel controls, a
        // successful OK or a DismissDialogEvent.
        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleText.setTypeface(typeface);

        //region 初始化设备部分
        mDeviceTitleText.setTypeface(typeface);

        // RadioButton相关属性设置
        RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        radioParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_radio_button_margin_start);

        // Each label comes from the first matching check, in the order internal card, USB,
        // external card. The device path itself is kept as the button's tag.
        List<String> devices = DeviceManager.getMountedDevices(mContext);
        String deviceName = "";
        for (String device : devices) {
            if (DeviceManager.isInternalCard(device)) {
                deviceName = mContext.getString(R.string.device_internal_card);
            } else if (DeviceManager.isUsb(device)) {
                deviceName = DeviceManager.getUsbDeviceAlias(mContext, device);
            } else if (DeviceManager.isExternalCard(device)) {
                deviceName = mContext.getString(R.string.device_external_card);
            }

            RadioButton button = new RadioButton(mContext);
            button.setTypeface(typeface);
            button.setText(deviceName);
            button.setTag(device);
            // getDimensionPixelSize returns pixels and COMPLEX_UNIT_PX keeps them as pixels, so
            // the text is drawn at the dimension's size whatever the font scale.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_item_title_text_size));
            // Set before setChecked below, so preselecting a button also writes its path into
            // mTargetDevice.
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mTargetDevice = (String) buttonView.getTag();
                    LogUtils.debug(TAG, "Target device : " + mTargetDevice);
                }
            });
            mRadioGroup.addView(button, radioParams);

            // Preselects the button whose path equals the current download device, so OK can
            // succeed without the user touching the group.
            String downloadPath = SongManager.getInstance(mContext).getDownloadDevice();
            if (downloadPath.equals(device)) {
                button.setChecked(true);
            }
        }
        //endregion

        //region 初始化歌曲名
        mSongNameTitleText.setTypeface(typeface);
        mSongNameEditor.setTypeface(typeface);
        //endregion

        //region 初始化歌曲拼音缩写
        mSongAcronymTitleText.setTypeface(typeface);
        mSongAcronymEditor.setTypeface(typeface);
        //endregion

        //region 初始化歌手名
        mSingerNameTitleText.setTypeface(typeface);
        mSingerNameEditor.setTypeface(typeface);
        //endregion

        mOKBtn.setTypeface(typeface);

        mCancelBtn.setTypeface(typeface);

        // Prefills the name from FileUtils.getName applied to the file name, only when the file
        // exists and the result is non-empty; otherwise the field stays empty.
        if (mFile.exists()) {
            String songName = FileUtils.getName(mFile.getName(), false);
            if (!TextUtils.isEmpty(songName)) {
                mSongNameEditor.setText(songName);
            }
        }
    }

    @OnClick({R2.id.iv_cancel, R2.id.btn_cancel})
    public void cancelDialog() {
        dismiss();
    }

    @OnClick({R2.id.btn_ok})
    public void addSong() {
        // Only the name and the device can fail validation. Each failure shows an error toast and
        // returns with the dialog still open.
        String songName = mSongNameEditor.getText().toString();
        if (TextUtils.isEmpty(songName)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_song_name_empty);
            return;
        } else if (CustomSongHelper.getInstance().isSongExists(songName)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_repeat_custom_song);
            return;
        } else {
            mConfirmSongName = songName;
        }

        String acronym = mSongAcronymEditor.getText().toString();
        // An empty acronym is stored as an empty string; otherwise it is upper-cased, so abc
        // becomes ABC.
        mConfirmSongAcronym = TextUtils.isEmpty(acronym) ? "" : acronym.toUpperCase();

        String singerName = mSingerNameEditor.getText().toString();
        // A blank singer falls back to the unknown-singer string resource.
        mConfirmSingerName = TextUtils.isEmpty(singerName) ? mContext.getString(R.string.unknow_singer) : singerName;

        // The device must be chosen, and its path must still exist, since storage can be removed
        // while the dialog is open.
        if (TextUtils.isEmpty(mTargetDevice) || !new File(mTargetDevice).exists()) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_invalid_target_device);
            return;
        } else {
            mConfirmDevice = mTargetDevice;
        }
        dismiss();
    }

    private void subscribeEvents() {
        // Any DismissDialogEvent on RxBus closes this dialog. The subscription is registered under
        // this dialog so that dismiss can remove it.
        Disposable disposable = RxBus.getInstance().registerSubscribe(
                CommonEvent.DismissDialogEvent.class,
                event -> {
                    LogUtils.info(TAG, "Receive dismiss dialog event");
                    dismiss();
                },
                throwable -> LogUtils.error(TAG, "Failed to handle DismissDialogEvent", throwable));
        RxBus.getInstance().addDisposable(this, disposable);
    }

    public String getDevice() {
        return mConfirmDevice;
    }

    public String getSongName() {
        return mConfirmSongName;
    }

    public String getSongAcronym() {
        return mConfirmSongAcronym;
    }

    public String getSingerName() {
        return mConfirmSingerName;
    }

    @Override
    public void dismiss() {
        // Disposes the composite and removes this dialog's RxBus subscriptions before closing, so
        // no event handler reaches a dismissed dialog.
        if ((mCompositeDisposable != null) && (!mCompositeDisposable.isDisposed())) {
            mCompositeDisposable.dispose();
        }
        RxBus.getInstance().unRegisterSubscribe(this);
        super.dismiss();
    }
}
