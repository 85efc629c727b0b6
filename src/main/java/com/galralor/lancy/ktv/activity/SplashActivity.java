/*
 * Decides at launch whether to finish, send the user to first-time setup, jump straight to the
 * main screen, or show an animated splash screen while the media database is checked in the
 * background. The splash path opens the main screen only after two things are true: the background
 * check has set mCheckDBCompleted, and the splash animation listener calls launchMainUI while no
 * dialog is open. From the splash screen the user can open a device-info dialog or a clear-data
 * dialog. Clearing data deletes the chosen files on a worker thread, then restarts the app and
 * kills the current process. A license dialog, with a Wi-Fi scan and a Home-key receiver, can also
 * close the gate or finish the activity.
 */
package com.galralor.lancy.ktv.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galralor.commons.aihua.AihuaUtils;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.ClearDataDialog;
import com.galralor.iktv.dialog.DeviceInfoDialog;
import com.galralor.iktv.dialog.ProgressDialog;
import com.galralor.iktv.enums.ChineseOperaState;
import com.galralor.iktv.enums.ImageScoreState;
import com.galralor.iktv.enums.MusicScoreState;
import com.galralor.iktv.helper.AppHelper;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.CustomMusicScoreHelper;
import com.galralor.iktv.helper.CustomSongHelper;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.PhilippinesManager;
import com.galralor.iktv.helper.SPManager;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.config.Constants;
import com.galralor.lancy.ktv.dialog.LicenseDialog;
import com.galralor.lancy.ktv.ui.LottieFontView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shared state is mostly single-shot: each dialog field holds the latest instance, and
 * mCheckDBCompleted only ever goes from false to true.
 */
public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    private static final int DELAY_DEFAULT = 5000;
    private static final int SCAN_WIFI_COUNT = 5;

    private static final boolean DEBUG_MODE = false;
    private static final boolean DEBUG_COMMON = false;
    private static final boolean DEBUG_LOTTIE_FONT_VIEW = false && DEBUG_COMMON;
    private static final boolean DEBUG_DOWNLOAD_SONGS = false && DEBUG_COMMON;
    private static final boolean DEBUG_IKTV_USER_SERVICE = false && DEBUG_COMMON;
    private static final boolean DEBUG_IKTV_SONG_SERVICE = false && DEBUG_COMMON;
    private static final boolean DEBUG_SYSTEM_STATUS_BAR_AND_NAVIGATION_BAR = false && DEBUG_COMMON;
    private static final boolean DEBUG_DIALOGS = false && DEBUG_COMMON;
    private static final boolean DEBUG_WECHAT = false && DEBUG_COMMON;

    private static final boolean SHOW_LICENSE_DIALOG = false;

    private final Context mContext = this;

    ConstraintLayout mRootContainer;
    ImageView mPageIV;
    Button mDeviceInfoBtn;
    Button mClearDataBtn;
    LottieFontView mLottieFontView;
    ViewGroup mViewGroup;
    LottieAnimationView mLottieAnimationView;

    /**
     * mCheckDisposable and mClearDataDisposable are disposed in onDestroy. mCheckWifiDisposable is
     * disposed by its own subscriber.
     */
    private Disposable mCheckDisposable;
    private Disposable mClearDataDisposable;
    private Disposable mCheckWifiDisposable;

    private DeviceInfoDialog mDeviceInfoDialog;
    private ClearDataDialog mClearDataDialog;
    private Dialog mProgressDialog;
    private LicenseDialog mLicenseDialog;

    /**
     * Gate read by launchMainUI. It is set by onCheckSuccess when no item type was passed, by the
     * license dialog's positive button, or by a matching Wi-Fi scan.
     */
    private boolean mCheckDBCompleted;

    /**
     * Read from the launch intent only once the song database is flagged as initialized; it keeps
     * its field default when there is no intent.
     */
    private int mItemType;

    private BroadcastReceiver mHomeBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every branch under an invalid device ends in finish(). The only difference is a warning
        // toast when an Aihua device has Wi-Fi switched off.
        if (!isDeviceValid()) {
            if (AihuaUtils.isAihuaDevice()) {
                WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                boolean isWifiEnabled = wifiManager.isWifiEnabled();
                LogUtils.debug(TAG, "Is wifiEnabled: " + isWifiEnabled);
                if (!isWifiEnabled) {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_wifi_not_enabled);
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            // Turns HDMI output always-on, but only when both device checks pass.
            if (DeviceManager.isV40() && DeviceHelperer.getInstance().isDualScreenCow()) {
                DeviceHelperer.getInstance().setHDMIAlwaysOn(mContext, true);
            }
            AppHelper.getInstance().startRecordLog(mContext);
            // Start init job.
            if (!SPManager.getInstance().getBoolean(mContext, InitActivity.KEY_SONG_DB_INITIALIZED, false)) {
                doInitJob();
            } else {
                // An item type in the intent skips the splash UI and opens the main screen directly.
                Intent intent = getIntent();
                if (intent != null) {
                    mItemType = intent.getIntExtra(ItemConstants.KEY_ITEM_TYPE, ItemConstants.ITEM_INVALID);
                }
                LogUtils.debug(TAG, "itemType = " + mItemType);
                // Only the no-item-type path builds the layout and registers the Home receiver.
                // The fast-launch path never touches views, so every view field stays null there.
                if (mItemType == ItemConstants.ITEM_INVALID) {
                    setContentView(R.layout.activity_splash);
                    initView();
                    registerReceivers();
                }

                // Disposes any earlier check before starting a new one, so at most one check
                // subscription stays live.
                if (mCheckDisposable != null && !mCheckDisposable.isDisposed()) {
                    mCheckDisposable.dispose();
                }
                // Runs the initialisation and database check on an io thread and emits true only
                // if both calls return without throwing. If either call throws, the error consumer
                // just logs it, onCheckSuccess never runs, and on the splash path the gate stays
                // closed.
                mCheckDisposable = Observable.create((ObservableEmitter<Boolean> e) -> {
                    PhilippinesManager.getInstance().init(mContext);
                    MediaManager.getInstance().checkDatabase(mContext);
                    e.onNext(true);
                }).subscribeOn(Schedulers.io()).subscribe((result) -> {
                    if (result) {
                        onCheckSuccess();
                    }
                }, (e) -> {
                    LogUtils.error(TAG, "check error.", e);
                });
            }
        }
    }

    /**
     * On the splash path it only opens the gate, and the animation callback does the navigation
     * later. With an item type, it forwards that type to MainActivity and finishes at once, so no
     * splash UI is ever shown.
     */
    private void onCheckSuccess() {
        if (mItemType == ItemConstants.ITEM_INVALID) {
            mCheckDBCompleted = true;
        } else {
            LogUtils.info(TAG, "Enter fast launch mode.");
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra(ItemConstants.KEY_ITEM_TYPE, mItemType);
            mContext.startActivity(intent);
            finish();
        }
    }

    private void initView() {
        mRootContainer = findViewById(R.id.root_container);
        // A background image file on disk takes priority over the built-in drawable.
        File file = new File(Constants.SPLASH_BG);
        if (file.exists()) {
            mPageIV = findViewById(R.id.iv_bg);
            mPageIV.setVisibility(View.VISIBLE);
            // Both memory and disk caching are turned off, so every launch decodes the current
            // contents of the file rather than an earlier cached copy.
            GlideApp.with(mContext)
                    .load(file)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mPageIV);
        } else {
            mRootContainer.setBackgroundResource(R.drawable.loading_bg);
        }

        mDeviceInfoBtn = findViewById(R.id.device_info);
        mDeviceInfoBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mDeviceInfoBtn.setOnClickListener((View v) -> {
            showDeviceInfoDialog();
        });

        mClearDataBtn = findViewById(R.id.clear_data);
        mClearDataBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mClearDataBtn.setOnClickListener((View v) -> {
            showClearDataDialog();
        });

        // The tips text and its divider stay hidden unless the tips string is non-empty.
        String splashTips = CommonManager.getInstance(mContext).getDeviceSplashTips();
        LogUtils.debug(TAG, "Splash tips: " + splashTips);
        if (!TextUtils.isEmpty(splashTips)) {
            View cutLineView = findViewById(R.id.cut_line);
            cutLineView.setVisibility(View.VISIBLE);
            TextView tipsTV = findViewById(R.id.tv_tips);
            tipsTV.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            tipsTV.setText(splashTips);
            tipsTV.setVisibility(View.VISIBLE);
        }

        // Both scales come from string resources. A value that is not a valid float makes
        // parseFloat throw, and initView fails at that point.
        float scale = Float.parseFloat(getResources().getString(R.string.config_splashLottieFontViewScale));
        float horizontalScale = Float.parseFloat(getResources().getString(R.string.config_splashLottieFontViewHorizontalScale));
        LogUtils.debug(TAG, "scale: " + scale + ", horizontalScale: " + horizontalScale);
        mViewGroup = findViewById(R.id.lottie_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The letter view is created in code and added to the container, sized to full width and
        // to the height of its content.
        mLottieFontView = new LottieFontView(mContext);
        mLottieFontView.setLayoutParams(params);
        mViewGroup.addView(mLottieFontView);
        mLottieFontView.setScale(scale);
        mLottieFontView.setHorizontalSpaceScale(horizontalScale);
        mLottieFontView.setRepeatCount(-1);
        mLottieFontView.setLottieFileAssetsDir("splash");
        mLottieFontView.setLetters("IKTV");
        // Each time the listener fires it tries to navigate. launchMainUI ignores the call until
        // the database check is done and no dialog is open.
        mLottieFontView.setAnimationListener((animation) -> {
            launchMainUI();
        });
        mLottieFontView.startAnimation();
    }

    /**
     * Used when the song database has not yet been initialized. Setup happens in InitActivity, and
     * this activity finishes.
     */
    private void doInitJob() {
        Intent intent = new Intent(mContext, InitActivity.class);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Hands off to SyncActivity when a media sync is needed at startup, and finishes this
     * activity.
     */
    private void doSyncJob() {
        Intent intent = new Intent(mContext, SyncActivity.class);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Does nothing while the gate is closed or while the device-info, clear-data or progress
     * dialog is showing. Once everything is clear it stops both animations, then starts
     * SyncActivity or MainActivity and finishes.
     */
    private void launchMainUI() {
        if (mCheckDBCompleted && !isDeviceInfoDialogShowing() && !isClearDataDialogShowing() && !isProgressDialogShowing()) {
            if (mLottieFontView != null) {
                mLottieFontView.stopAnimation();
            }
            if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
            // The return value of syncMediasOnStart picks the next screen: true means
            // SyncActivity, false means MainActivity.
            if (MediaHelper.getInstance().syncMediasOnStart(mContext)) {
                doSyncJob();
            } else {
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                finish();
            }
        }
    }

    /**
     * The is…Showing helpers return false both when the dialog was never created and when it has
     * been dismissed. That lets the show and dismiss methods be called at any time.
     */
    private boolean isDeviceInfoDialogShowing() {
        if (mDeviceInfoDialog != null && mDeviceInfoDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * The log line reads mRootContainer, so this is only reached from the button that initView
     * sets up. A second tap while the dialog is open is ignored.
     */
    private void showDeviceInfoDialog() {
        LogUtils.debug(TAG, ">>> configWidth = " + mContext.getResources().getDimensionPixelSize(R.dimen.screen_width) + ", configHeight = " + mContext.getResources().getDimensionPixelSize(R.dimen.screen_height)
                + ",\n screenWidth = " + mScreenWidth + ", screenHeight = " + mScreenHeight + ",\n rooterWidth = " + mRootContainer.getWidth() + ", rooterHeight = " + mRootContainer.getHeight());
        if (isDeviceInfoDialogShowing()) {
            return;
        }
        mDeviceInfoDialog = new DeviceInfoDialog(mContext, R.style.DeviceInfoDialogStyle);
        mDeviceInfoDialog.show();
    }

    private boolean isClearDataDialogShowing() {
        if (mClearDataDialog != null && mClearDataDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Creates a fresh dialog on each opening and wires its positive button to clearData. A tap
     * while one is already showing is ignored.
     */
    private void showClearDataDialog() {
        if (isClearDataDialogShowing()) {
            return;
        }
        mClearDataDialog = new ClearDataDialog(mContext, R.style.ClearDataDialogStyle);
        mClearDataDialog.setPositiveClickListener((v) -> {
            clearData();
        });
        mClearDataDialog.show();
    }

    private void dismissClearDataDialog() {
        if (isClearDataDialogShowing()) {
            mClearDataDialog.dismiss();
        }
    }

    /**
     * Returns early when the clear-data dialog was never created.
     */
    private void clearData() {
        if (mClearDataDialog == null) {
            return;
        }
        // Reads all seven options into local variables before the dialog is dismissed. The worker
        // lambda only uses these copies, never the dialog.
        boolean clearDataAndCache = mClearDataDialog.clearDataAndCache();
        boolean clearLocalSongs = mClearDataDialog.clearLocalDownloadSongs();
        boolean clearExternalSongs = mClearDataDialog.clearExternalDownloadSongs();
        boolean clearLocalMusicScores = mClearDataDialog.clearLocalDownloadMusicScores();
        boolean clearLocalImageScores = mClearDataDialog.clearLocalDownloadImageScores();
        boolean clearCustomSongs = mClearDataDialog.clearAddSongs();
        boolean clearCustomMusicScores = mClearDataDialog.clearAddMusicScores();
        LogUtils.debug(TAG, "=============================================================");
        LogUtils.debug(TAG, "Clear data and cache: " + clearDataAndCache);
        LogUtils.debug(TAG, "Clear local download songs: " + clearLocalSongs);
        LogUtils.debug(TAG, "Clear external download songs: " + clearExternalSongs);
        LogUtils.debug(TAG, "Clear local download music scores: " + clearLocalMusicScores);
        LogUtils.debug(TAG, "Clear local download image scores: " + clearLocalImageScores);
        LogUtils.debug(TAG, "Clear add songs: " + clearCustomSongs);
        LogUtils.debug(TAG, "Clear add music scores: " + clearCustomMusicScores);
        LogUtils.debug(TAG, "=============================================================");
        LogUtils.debug(TAG, "    ");
        // The progress dialog is shown before the clear-data dialog closes, so launchMainUI always
        // sees at least one dialog open and cannot navigate during clearing.
        showProgressDialog();
        mClearDataDialog.dismiss();
        mClearDataDisposable = Observable.create((ObservableEmitter<Boolean> e) -> {
            if (clearDataAndCache) {
                LogUtils.debug(TAG, "Clear data and cache......");
                // Reads the three visibility settings before anything is wiped. After the
                // preferences are cleared, they are written back with the same values.
                boolean keepMusic = MediaHelper.getInstance().showMusicScore(mContext);
                boolean keepImage = MediaHelper.getInstance().showImageScore(mContext);
                boolean keepOpera = MediaHelper.getInstance().showChineseOpera(mContext);
                // Delete the app's private data directory.
                File appFiles = new File("/data/data/" + mContext.getPackageName());
                FileUtils.deleteFiles(appFiles);
                LogUtils.info(TAG, "Clear data end......");
                // Deletes the app's private data directory, then the external cache, then
                // temporary download files, and only then clears the preferences.
                FileUtils.deleteFiles(mContext.getExternalCacheDir());
                LogUtils.info(TAG, "Clear cache end......");
                MediaHelper.getInstance().deleteDownloadTempFiles(mContext);
                SPManager.getInstance().clear(mContext);
                CommonManager.getInstance(mContext).setDeviceMusicScoreState(keepMusic ? MusicScoreState.SHOW.getState() : MusicScoreState.HIDE.getState());
                CommonManager.getInstance(mContext).setDeviceImageScoreState(keepImage ? ImageScoreState.SHOW.getState() : ImageScoreState.HIDE.getState());
                CommonManager.getInstance(mContext).setDeviceChineseOperaState(keepOpera ? ChineseOperaState.SHOW.getState() : ChineseOperaState.HIDE.getState());
            }
            // Any one of the six file options makes the mounted-storage pass run. Clearing only
            // data and cache skips it.
            boolean needSync = clearLocalSongs || clearExternalSongs || clearLocalMusicScores || clearLocalImageScores || clearCustomSongs || clearCustomMusicScores;
            if (needSync) {
                List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
                LogUtils.debug(TAG, "mountedDevices: " + mountedDevices);
                boolean deleteCustomSongs = false;
                boolean deleteCustomMusicScores = false;
                boolean deleteLocalSongs = false;
                boolean deleteExternalSongs = false;
                boolean deleteLocalMusicScores = false;
                boolean deleteLocalImageScores = false;
                // With no mounted storage, every delete flag stays false. No file, config,
                // database or sync step then runs, even though needSync was true.
                if (!CollectionUtils.isEmpty(mountedDevices)) {
                    String videoSongsDownloadPath = mContext.getString(R.string.config_videoMediaDownloadDir);
                    String imageScoreDownloadPath = mContext.getString(R.string.config_imageScoreDownloadDir);
                    for (String path : mountedDevices) {
                        // The same download directory is used for songs, custom songs, downloaded
                        // music scores and custom music scores on each storage path. Only image
                        // scores use their own directory.
                        File localSongDownloadDir = new File(path, videoSongsDownloadPath);
                        if (clearLocalSongs && DeviceManager.isInternalCard(path)) {
                            LogUtils.debug(TAG, "Clear local download songs[" + localSongDownloadDir.getPath() + "]");
                            MediaHelper.getInstance().deleteLocalSongFiles(localSongDownloadDir, false);
                            deleteLocalSongs = true;
                        }
                        // Internal-card paths serve the local options and USB or external-card
                        // paths serve the external-song option. For example, with mounts
                        // [internal, usb] and only "external songs" ticked, only the usb path's
                        // songs are deleted, deleteExternalSongs becomes true, and syncMedias runs
                        // afterwards.
                        if (clearExternalSongs && (DeviceManager.isUsb(mContext, path) || DeviceManager.isExternalCard(path))) {
                            LogUtils.debug(TAG, "Clear external download songs[" + localSongDownloadDir.getPath() + "]");
                            MediaHelper.getInstance().deleteLocalSongFiles(localSongDownloadDir, false);
                            deleteExternalSongs = true;
                        }
                        // Custom songs and custom music scores are deleted on every mounted path,
                        // whatever the storage type.
                        if (clearCustomSongs) {
                            LogUtils.debug(TAG, "Clear Add songs[" + localSongDownloadDir.getPath() + "]");
                            MediaHelper.getInstance().deleteLocalCustomSongFiles(localSongDownloadDir, false);
                            deleteCustomSongs = true;
                        }
                        if (clearLocalMusicScores && DeviceManager.isInternalCard(path)) {
                            LogUtils.debug(TAG, "Clear local download Music score[" + localSongDownloadDir.getPath() + "]");
                            MediaHelper.getInstance().deleteLocalMusicScoreFiles(localSongDownloadDir, false);
                            deleteLocalMusicScores = true;
                        }
                        if (clearCustomMusicScores) {
                            LogUtils.debug(TAG, "Clear Add music scores[" + localSongDownloadDir.getPath() + "]");
                            MediaHelper.getInstance().deleteLocalCustomMusicScoreFiles(localSongDownloadDir, false);
                            deleteCustomMusicScores = true;
                        }
                        if (clearLocalImageScores && DeviceManager.isInternalCard(path)) {
                            LogUtils.debug(TAG, "Clear local download Image score[" + localSongDownloadDir.getPath() + "]");
                            MediaHelper.getInstance().deleteLocalImageScoreFiles(new File(path, imageScoreDownloadPath));
                            deleteLocalImageScores = true;
                        }
                    }
                }
                // A custom-item config file is deleted at most once, after the loop, even if
                // several paths had custom files.
                if (deleteCustomSongs) {
                    File configFile = CustomSongHelper.getInstance().getConfigFile();
                    LogUtils.debug(TAG, "Custom song config file: " + configFile);
                    if (configFile.exists()) {
                        boolean deleteConfigFile = configFile.delete();
                        LogUtils.debug(TAG, "Delete ustom song config file: " + deleteConfigFile);
                    }
                    // The database entries are removed only when the full data clear was not
                    // chosen.
                    if (!clearDataAndCache) {
                        MediaManager.getInstance().deleteCustomSongs(mContext);
                    }
                }
                if (deleteCustomMusicScores) {
                    File configFile = CustomMusicScoreHelper.getInstance().getConfigFile();
                    LogUtils.debug(TAG, "Custom music score config file: " + configFile);
                    if (configFile.exists()) {
                        boolean deleteConfigFile = configFile.delete();
                        LogUtils.debug(TAG, "Delete ustom song config file: " + deleteConfigFile);
                    }
                    if (!clearDataAndCache) {
                        MediaManager.getInstance().deleteCustomMusicScores(mContext);
                    }
                }
                // A media sync runs after deleting downloaded files, again only when the full data
                // clear was not chosen.
                if (deleteLocalSongs || deleteExternalSongs || deleteLocalMusicScores || deleteLocalImageScores) {
                    if (!clearDataAndCache) {
                        final boolean result = MediaManager.getInstance().syncMedias(mContext);
                        LogUtils.debug(TAG, "syncSongs result: " + result);
                    }
                }
            }
            // Emits true whenever the worker finishes without throwing, so the success toast
            // depends on no exception rather than on each deletion succeeding.
            e.onNext(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
            LogUtils.debug(TAG, "Clear data result: " + result);
            if (result) {
                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_clear_data_success);
            }
            dismissProgressDialog();
            restartApp();
        }, (e) -> {
            LogUtils.error(TAG, "Clear data error.", e);
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_clear_data_error);
            dismissProgressDialog();
            restartApp();
        });
    }

    private boolean isProgressDialogShowing() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * The progress dialog cannot be cancelled, so it stays up until the clear result dismisses it.
     */
    private void showProgressDialog() {
        if (isProgressDialogShowing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(mContext, R.style.ClearDataProgressDialogStyle, mContext.getString(R.string.msg_clearing_data));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private boolean isLicenseDialogShowing() {
        if (mLicenseDialog != null && mLicenseDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Negative closes the dialog and finishes the activity. Positive opens the launch gate. It
     * starts the Wi-Fi check as soon as the dialog is shown.
     */
    private void showLicenseDialog() {
        if (isLicenseDialogShowing()) {
            return;
        }
        mLicenseDialog = new LicenseDialog(mContext, R.style.LicenseDialogStyle);
        mLicenseDialog.setCancelable(false);
        mLicenseDialog.setNegativeClickListener((view) -> {
            dismissLicenseDialog();
            finish();
        });
        mLicenseDialog.setPositiveClickListener((view) -> {
            // The "showLicense" preference is set to false only when the remind-again option is
            // unchecked.
            if (!mLicenseDialog.remindAgain()) {
                SPManager.getInstance().putBoolean(mContext, "showLicense", false);
            }
            dismissLicenseDialog();
            mCheckDBCompleted = true;
        });
        mLicenseDialog.show();
        // Runs alongside the dialog. A matching network dismisses it and opens the gate without
        // user input.
        checkEnvironment();
    }

    private void dismissLicenseDialog() {
        if (isLicenseDialogShowing()) {
            mLicenseDialog.dismiss();
        }
    }

    private void checkEnvironment() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return;
        }
        // The first tick arrives after 1 second and the next ones every 2 seconds, with count
        // starting at 0.
        mCheckWifiDisposable = Observable.interval(1L, 2L, TimeUnit.SECONDS).subscribe((count) -> {
            LogUtils.info(TAG, "Scan wifi count = " + count);
            // At count 5, about 11 seconds in, the subscription is disposed but that tick still
            // scans. That makes at most six scans: counts 0 through 5.
            if (count >= SCAN_WIFI_COUNT) {
                if (mCheckWifiDisposable != null && !mCheckWifiDisposable.isDisposed()) {
                    mCheckWifiDisposable.dispose();
                }
            }
            wifiManager.startScan();
            final List<ScanResult> scanResults = wifiManager.getScanResults();
            if (CollectionUtils.isEmpty(scanResults)) {
                return;
            }
            // An empty SSID setting turns the match off, so each tick only scans and returns.
            String ssid = mContext.getString(R.string.config_ignoreWifiSSID);
            if (TextUtils.isEmpty(ssid)) {
                return;
            }
            for (ScanResult result : scanResults) {
                LogUtils.debug(TAG, "ignore ssid: " + ssid + ", SSID: " + result.SSID);
                // On an exact SSID match, the scan stops, the dialog is dismissed and the gate
                // opens, and the tick returns.
                if (ssid.equals(result.SSID)) {
                    if (mCheckWifiDisposable != null && !mCheckWifiDisposable.isDisposed()) {
                        mCheckWifiDisposable.dispose();
                    }
                    dismissLicenseDialog();
                    mCheckDBCompleted = true;
                    return;
                }
            }
        }, (e) -> {
            LogUtils.error(TAG, "Failed to launchAgingTest", e);
        });
    }

    /**
     * Starts the launcher intent with CLEAR_TOP and then kills the current process, so the next
     * launch starts in a fresh process. If there is no launch intent, the process is still killed.
     */
    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when the Home key is
     * pressed.
     */
    private void registerReceivers() {
        final IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeBroadcastReceiver = new HomeBroadcastReceiver();
        registerReceiver(mHomeBroadcastReceiver, homeFilter);
    }

    /**
     * The null check covers the fast-launch path, where the receiver is never registered.
     */
    private void unregisterReceivers() {
        if (mHomeBroadcastReceiver != null) {
            unregisterReceiver(mHomeBroadcastReceiver);
        }
    }

    private final class HomeBroadcastReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "homekey" reason is acted on, and only while the license dialog is showing.
            // In that case the activity finishes.
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON);
            LogUtils.debug(TAG, "Receive home event, reason : " + reason);
            if (!TextUtils.isEmpty(reason)) {
                if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    if (isLicenseDialogShowing()) {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.verbose(TAG, "onResume......");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.verbose(TAG, "onPause......");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.verbose(TAG, "onStop......");
        // Whether the license dialog is showing is captured before it is dismissed, because
        // dismissing makes that check return false. If it was showing, the activity finishes.
        boolean shouldFinish = isLicenseDialogShowing();
        LogUtils.debug(TAG, "isLicenseDialogShowing: " + shouldFinish);
        dismissLicenseDialog();
        dismissProgressDialog();
        dismissClearDataDialog();
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver, the check and clear subscriptions, and the letter view. The view
        // field is nulled so later animation callbacks skip stopAnimation.
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");
        unregisterReceivers();
        if (mCheckDisposable != null && !mCheckDisposable.isDisposed()) {
            mCheckDisposable.dispose();
        }
        if (mClearDataDisposable != null && !mClearDataDisposable.isDisposed()) {
            mClearDataDisposable.dispose();
        }
        if (mLottieFontView != null) {
            mLottieFontView.onDestroy();
            mLottieFontView = null;
        }
    }
}
