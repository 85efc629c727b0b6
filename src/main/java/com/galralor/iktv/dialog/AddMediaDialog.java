/*
 * Collects the details needed to add a local file as a custom song, or as a custom music score
 * when scores are enabled: the media type, the target storage device, a name prefilled from the
 * file, an acronym and a singer. Radio-button listeners write each choice straight into fields. On
 * OK, addMedia checks the name and rejects a duplicate of the chosen type. It then fills in
 * acronym and singer, checks that the device path exists, and only then stores the device and
 * dismisses. Callers read the getters after dismissal. A null getDevice means OK never succeeded.
 * The overridden dismiss tears down event subscriptions on every close path.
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
import android.view.ViewGroup;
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
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.CustomMusicScoreHelper;
import com.galralor.iktv.helper.CustomSongHelper;
import com.galralor.iktv.helper.MediaHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

/**
 * @brief 添加歌曲弹框
 */
public class AddMediaDialog extends Dialog {
    private static final String TAG = "AddMediaDialog";

    @BindView(R.id.tv_title)
    TextView mTitleText;

    @BindView(R.id.item_media_type)
    ViewGroup mMediaTypeItem;

    @BindView(R.id.tv_media_type_title)
    TextView mMediaTypeTitleText;

    @BindView(R.id.rg_media_type)
    RadioGroup mMediaTypeRadioGroup;

    @BindView(R.id.tv_device_title)
    TextView mDeviceTitleText;

    @BindView(R.id.rg_device)
    RadioGroup mDeviceRadioGroup;

    @BindView(R.id.tv_song_name_title)
    TextView mNameTitleText;

    @BindView(R.id.et_song_name)
    EditText mNameEditor;

    @BindView(R.id.tv_song_acronym_title)
    TextView mAcronymTitleText;

    @BindView(R.id.et_song_acronym)
    EditText mAcronymEditor;

    @BindView(R.id.tv_singer_name_title)
    TextView mSingerNameTitleText;

    @BindView(R.id.et_singer_name)
    EditText mSingerNameEditor;

    @BindView(R.id.btn_ok)
    Button mOKBtn;

    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    View mRootView;

    private final Context mContext;
    /**
     * Used only to prefill the name; a missing file leaves the name field empty.
     */
    private final File mFile;
    private final boolean mShowMusicScore;

    private final CompositeDisposable mCompositeDisposable;

    /**
     * Mount path of the checked device button. Listeners update it, and it is copied to
     * mConfirmDevice only when every OK check passes.
     */
    private String mTargetDevice;
    /**
     * Confirmed values returned by the getters. mConfirmDevice is written last in addMedia, so it
     * alone tells whether OK succeeded; name, acronym and singer can be set by an attempt that
     * then failed the device check.
     */
    private String mConfirmDevice;
    private String mConfirmMediaName;
    private String mConfirmMediaAcronym;
    private String mConfirmSingerName;
    private Integer mConfirmMediaType;

    public AddMediaDialog(Context context, int themeResId, String filePath) {
        super(context, themeResId);
        mContext = context;
        mFile = new File(filePath);

        mCompositeDisposable = new CompositeDisposable();
        // Decided once, before onCreate, so config and initView agree on whether the media-type
        // row is shown.
        mShowMusicScore = MediaHelper.getInstance().showMusicScore(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_media, null);
        setContentView(mRootView);
        ButterKnife.bind(this);

        config();
        initView();
        subscribeEvents();
    }

    private void config() {
        Window window = getWindow();
        if (null == window) {
            return;
        }

        window.setWindowAnimations(R.style.AddSongDialogAnimationStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // The height is summed from parts: header + button row + one editor-row height per row +
        // six vertical gaps. There are 4 rows normally and 5 when the media-type row is shown.
        int editorCount = 4;
        if (mShowMusicScore) {
            editorCount = 5;
        }

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_width);
        wl.height =
                mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_header_height)
                        + mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_btn_height)
                        + mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_editor_item_height) * (editorCount)
                        + mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_item_vertical_gap) * 6;

        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The back key and outside touches do not close it. Only the cancel controls, a successful
        // OK or a dismiss event do.
        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();

        mTitleText.setTypeface(typeface);

        // One LayoutParams instance is shared by every radio button added below, giving each the
        // same start margin.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin =
                mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_radio_button_margin_start);

        // Media type: 100 song, 200 music score
        if (mShowMusicScore) {
            mMediaTypeItem.setVisibility(View.VISIBLE);

            mMediaTypeTitleText.setTypeface(typeface);

            RadioButton songOption = new RadioButton(mContext);
            songOption.setTypeface(typeface);
            songOption.setText(R.string.song);
            songOption.setTag(Constants.CUSTOM_SONG_TYPE);
            songOption.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_item_title_text_size));
            songOption.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    LogUtils.debug(TAG, "Add song...");
                    mConfirmMediaType = Constants.CUSTOM_SONG_TYPE;
                }
            });

            mMediaTypeRadioGroup.addView(songOption, layoutParams);
            // The listener is already attached when the button is checked, so it fires and
            // mConfirmMediaType starts as the song type.
            songOption.setChecked(true);

            RadioButton musicScoreOption = new RadioButton(mContext);
            musicScoreOption.setTypeface(typeface);
            musicScoreOption.setText(R.string.music_score);
            musicScoreOption.setTag(Constants.CUSTOM_MUSIC_SCORE_TYPE);
            musicScoreOption.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_item_title_text_size));
            musicScoreOption.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    LogUtils.debug(TAG, "Add music score...");
                    mConfirmMediaType = Constants.CUSTOM_MUSIC_SCORE_TYPE;
                }
            });

            mMediaTypeRadioGroup.addView(musicScoreOption, layoutParams);
        } else {
            // Without music scores the type is fixed here and no type buttons are built. Either
            // way the field is non-null once initView has run.
            mConfirmMediaType = Constants.CUSTOM_SONG_TYPE;
        }

        // Device
        mDeviceTitleText.setTypeface(typeface);

        // Kept across iterations: a path that matches none of the checks below gets the previous
        // path's label, or an empty label if it comes first.
        String deviceName = "";
        for (String devicePath : DeviceManager.getMountedDevices(mContext)) {
            // Checks run in the order internal, USB, external, so a path that satisfies several
            // gets the first matching label.
            if (DeviceManager.isInternalCard(devicePath)) {
                deviceName = mContext.getString(R.string.device_internal_card);
            } else if (DeviceManager.isUsb(mContext, devicePath)) {
                deviceName = DeviceManager.getUsbDeviceAlias(mContext, devicePath);
            } else if (DeviceManager.isExternalCard(devicePath)) {
                deviceName = mContext.getString(R.string.device_external_card);
            }

            RadioButton deviceOption = new RadioButton(mContext);
            deviceOption.setTypeface(typeface);
            deviceOption.setText(deviceName);
            // The tag holds the full mount path, which the listener below copies into
            // mTargetDevice.
            deviceOption.setTag(devicePath);
            deviceOption.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.add_song_dialog_item_title_text_size));
            deviceOption.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mTargetDevice = (String) buttonView.getTag();
                    LogUtils.debug(TAG, "Target device : " + mTargetDevice);
                }
            });

            mDeviceRadioGroup.addView(deviceOption, layoutParams);

            // Preselects the configured download device. If no mounted path matches it, nothing is
            // checked, and OK fails the device check until the user picks one.
            if (MediaHelper.getInstance().getDownloadDevice(mContext).equals(devicePath)) {
                deviceOption.setChecked(true);
            }
        }

        // Media name
        mNameTitleText.setTypeface(typeface);
        mNameEditor.setTypeface(typeface);

        // Media acronym
        mAcronymTitleText.setTypeface(typeface);
        mAcronymEditor.setTypeface(typeface);

        // Singer name
        mSingerNameTitleText.setTypeface(typeface);
        mSingerNameEditor.setTypeface(typeface);

        // Operation buttons
        mOKBtn.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);

        // extract information from file
        if (mFile.exists()) {
            // The name is prefilled only when the file exists and yields a non-empty name;
            // otherwise the user must type one.
            String fileName = FileUtils.getName(mFile.getName(), false);
            if (!TextUtils.isEmpty(fileName)) {
                mNameEditor.setText(fileName);
            }
        }
    }

    /**
     * Both the close icon and the cancel button end here. Nothing is confirmed, so getDevice stays
     * null.
     */
    @OnClick({R.id.iv_cancel, R.id.btn_cancel})
    public void cancelDialog() {
        dismiss();
    }

    /**
     * Checks run in this order: empty name, then a duplicate of the selected type, then the
     * device. Any failure shows a toast and leaves the dialog open for another try.
     */
    @OnClick(R.id.btn_ok)
    public void addMedia() {
        String name = mNameEditor.getText().toString();
        if (TextUtils.isEmpty(name)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_media_name_empty);
            return;
        }

        // Only the helper for the chosen type is asked, so a name already used by the other type
        // is allowed.
        if (Constants.CUSTOM_SONG_TYPE == mConfirmMediaType) {
            if (CustomSongHelper.getInstance().isSongExists(name)) {
                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_repeat_custom_media);
                return;
            }
        } else if (Constants.CUSTOM_MUSIC_SCORE_TYPE == mConfirmMediaType) {
            if (CustomMusicScoreHelper.getInstance().isMusicScoreExists(name)) {
                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_repeat_custom_media);
                return;
            }
        }

        mConfirmMediaName = name;

        String acronym = mAcronymEditor.getText().toString();
        // Example: "wlb" is stored as "WLB", using the default locale. An empty field is stored as
        // an empty string, not null.
        mConfirmMediaAcronym = TextUtils.isEmpty(acronym) ? "" : acronym.toUpperCase();

        String singer = mSingerNameEditor.getText().toString();
        // A blank singer falls back to the unknown-singer string resource.
        mConfirmSingerName = TextUtils.isEmpty(singer) ? mContext.getString(R.string.unknow_singer) : singer;

        // The path must still exist at the time of the click, so a device unmounted after the
        // dialog opened is rejected here.
        if (TextUtils.isEmpty(mTargetDevice) || !new File(mTargetDevice).exists()) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_invalid_target_device);
            return;
        }

        mConfirmDevice = mTargetDevice;

        dismiss();
    }

    /**
     * A DismissDialogEvent from anywhere closes this dialog without confirming anything. The
     * subscription is registered under this dialog and removed in dismiss, and errors are only
     * logged.
     */
    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.DismissDialogEvent.class, event -> {
            LogUtils.info(TAG, "Receive dismiss dialog event");
            dismiss();
        }, e -> {
            LogUtils.error(TAG, "Failed to handle DismissDialogEvent", e);
        }));
    }

    /**
     * Meant to be read after dismissal; null means OK never passed all checks.
     */
    public String getDevice() {
        return mConfirmDevice;
    }

    public String getMediaName() {
        return mConfirmMediaName;
    }

    public String getMediaAcronym() {
        return mConfirmMediaAcronym;
    }

    public String getSingerName() {
        return mConfirmSingerName;
    }

    public Integer getMediaType() {
        return mConfirmMediaType;
    }

    /**
     * Every close path, including the event, ends here. The isDisposed check lets a repeated
     * dismiss skip disposing twice, and RxBus is unregistered before the window closes.
     */
    @Override
    public void dismiss() {
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        RxBus.getInstance().unRegisterSubscribe(this);

        super.dismiss();
    }

}
