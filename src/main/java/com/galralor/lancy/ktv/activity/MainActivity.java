/*
 * Runs the main KTV screen, which holds a header status bar, a home page picked by style, left,
 * right and shortcut bars, and a video view that sits in a small frame or fills the whole screen.
 * onCreate checks the device and then calls init, which builds the views, subscribes to RxBus
 * events, starts and binds the services and registers the broadcast receivers, in that order.
 * RxBus events, key presses, the auto full screen timer and Back all go through
 * setVideoFullScreen, so mVideoFullScreen is the single record of the layout. onDestroy releases
 * all of these, and its null checks and bound flag let it run even when init never did.
 */
package com.galralor.lancy.ktv.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.update.AppUpdateManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.ScoreDialog;
import com.galralor.iktv.enums.DeviceWorkMode;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.fragment.BaseFragment;
import com.galralor.iktv.aiui.LAiuiManager;
import com.galralor.iktv.helper.ActivateManager;
import com.galralor.iktv.helper.AppHelper;
import com.galralor.iktv.helper.AppletManager;
import com.galralor.iktv.helper.BgManager;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.helper.InstallAppManager;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.MediaUpdateManager;
import com.galralor.iktv.helper.MemberManager;
import com.galralor.iktv.helper.PhilippinesManager;
import com.galralor.iktv.helper.TTSManager;
import com.galralor.iktv.helper.UsbMediaManager;
import com.galralor.iktv.mdns.MDNSService;
import com.galralor.iktv.service.CommonService;
import com.galralor.iktv.tvui.TvuiManager;
import com.galralor.iktv.ui.MediaStateView;
import com.galralor.iktv.ui.OrderMarquee;
import com.galralor.iktv.util.FragmentUtils;
import com.galralor.iktv.util.ScoreUtils;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.iktv.video.SongSystemVideoView;
import com.galralor.iktv.video.SongVideoViewHelper;
import com.galralor.iktv.video.SongVlcVideoView;
import com.galralor.iktv.video.VideoViewControlPanel;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.config.Constants;
import com.galralor.lancy.ktv.helper.PageHelper;
import com.galralor.lancy.ktv.helper.StyleHelper;
import com.galralor.lancy.ktv.ui.DownloadSongMonitor;
import com.galralor.lancy.ktv.ui.GalleryPage;
import com.galralor.lancy.ktv.ui.LeftControlBar;
import com.galralor.lancy.ktv.ui.PlayerPanel;
import com.galralor.lancy.ktv.ui.PolymericPage;
import com.galralor.lancy.ktv.ui.RightControlBar;
import com.galralor.lancy.ktv.ui.ShortcutBar;
import com.galralor.lancy.ktv.ui.StatusBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 主界面：头部状态栏、首页（画廊或 Win01 风格）、左右控制栏、快捷栏、视频区域，
 * 以及叠在首页之上的内容页（base_fragment_container）。
 */
public class MainActivity extends BaseActivity {
    /**
     * Tag passed to every LogUtils call in this activity.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /** The device installer's answer to CommonUtils.sendInstallPackageBroadcast (extras packageName, file); name inferred. */
    private static final String ACTION_PACKAGE_INSTALL = "com.galralor.ACTION_PACKAGE_INSTALL";

    /**
     * The activity itself, kept in a field so the anonymous receivers, the service connection and
     * the lambdas can all pass it as the context.
     */
    private final Context mContext = this;

    /**
     * These view fields are package-private and are read only from init onward, after the
     * ButterKnife.bind call there has run.
     */
    RelativeLayout mRootView;
    ImageView mBgView;
    ViewGroup mHeader;
    ShortcutBar mShortcutBar;
    OrderMarquee mOrderMarquee;
    ViewGroup mPageContainer;
    LeftControlBar mLeftControlBar;
    RightControlBar mRightControlBar;
    PlayerPanel mPlayerPanel;
    ViewGroup mVideoContainer;
    /**
     * Its laid-out size sets the video container's size when the video leaves full screen.
     */
    View mVideoReferenceView;
    /**
     * Holds the single BaseVideoView that initVideoView adds.
     */
    ViewGroup mVideoViewContainer;
    ImageView mQRCode;
    MediaStateView mMediaStateView;
    /**
     * Thin bar under the video: it shows playback progress when that setting is on, and it spins
     * without a value while a media loads.
     */
    ProgressBar mPlayProgressBar;
    DownloadSongMonitor mDownloadSongMonitor;
    /**
     * Shown only while the video is full screen and the applet-code setting is on.
     */
    ViewGroup mAppletCodeContainer;
    ImageView mAppletCodeImage;
    TextView mAppletCodeText;

    /**
     * Set in init and released in onDestroy; it stays null when the device check fails.
     */
    private Unbinder mUnbinder;

    private StatusBar mStatusBar;
    private GalleryPage mGalleryPage;
    private PolymericPage mPolymericPage;
    /**
     * Besides opening pages, a non-null value tells onDestroy that initView ran, so the BgManager
     * and StyleHelper cleanup is needed.
     */
    private PageHelper mPageHelper;
    private SongVideoViewHelper mSongVideoViewHelper;
    /**
     * Either the VLC or the system implementation, chosen by a config integer; it is cleared in
     * onDestroy together with its helper.
     */
    private BaseVideoView mVideoView;

    /**
     * Current layout state. Only setVideoFullScreen writes it, and the toggle event and key
     * handling read it.
     */
    private boolean mVideoFullScreen;
    /**
     * Starts from CommonManager and is then kept up to date by ExitAppByBackStateChangedEvent.
     */
    private boolean mExitAppByBack;
    private boolean mShowAppletCodeInFullScreen;
    /**
     * Read once from the launch intent and then passed to MediaUpdateManager on every network
     * change.
     */
    private boolean mForceUpdateSongs;
    /**
     * The pending auto full screen countdown; it is null when the setting is off or no timer is
     * pending.
     */
    private Disposable mAutoFullScreenDisposable;

    /**
     * Each receiver is null while unregistered, which lets unregisterReceivers skip those that
     * were never registered.
     */
    private BroadcastReceiver mNetworkReceiver;
    private BroadcastReceiver mPackageReceiver;
    private BroadcastReceiver mInstallReceiver;
    private BroadcastReceiver mMediaMountReceiver;

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, so onBackPressed checks
     * it before use.
     */
    private CommonService mCommonService;
    /**
     * Holds the result of bindService. stopServices and setKTVResume use it to detect that
     * startServices has run.
     */
    private boolean mCommonServiceBound;
    private final ServiceConnection mCommonServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type leaves mCommonService null, and the songs-dialog check in
            // onBackPressed is then skipped.
            if (service instanceof CommonService.LocalBinder) {
                mCommonService = ((CommonService.LocalBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mCommonService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An invalid device finishes before init. onDestroy still runs afterwards, which is why
        // everything it touches is null-checked or gated.
        if (!isDeviceValid()) {
            finish();
            return;
        }
        init();
    }

    /**
     * Everything onCreate does for a valid device: layout, views, pages, events, services and the
     * fast launch of the intent's item type.
     */
    void init() {
        // The layout must be set before ButterKnife binds, since binding looks the views up in it.
        setContentView(R.layout.activity_main);
        mUnbinder = ButterKnife.bind(this);

        // initView must come first: it sets mShowAppletCodeInFullScreen, which initVideoView
        // reads. Event handlers and receivers touch the views, so they are subscribed and
        // registered afterwards.
        initView();
        initVideoView();
        subscribeEvents();
        startServices();
        // The network receiver calls onNetworkChange, which uses mStatusBar and the managers, so
        // it is registered last.
        registerReceivers();

        // Fast launch: SplashActivity passes the item type to open straight away.
        int itemType = getIntent() != null ? getIntent().getIntExtra(ItemConstants.KEY_ITEM_TYPE, ItemConstants.ITEM_INVALID) : ItemConstants.ITEM_INVALID;
        LogUtils.debug(TAG, "itemType = " + itemType);
        if (itemType != ItemConstants.ITEM_INVALID) {
            // The page opens with no arguments, on top of the home page just built.
            mPageHelper.showFragment(itemType, null);
        }
    }

    private void initView() {
        // A background image in system media overrides the bundled one.
        File bgFile = new File(Constants.MAIN_BG);
        if (bgFile.exists()) {
            GlideApp.with(mContext)
                    .load(bgFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBgView);
        }
        // BgManager receives the view whether or not a custom image was loaded.
        BgManager.getInstance(mContext).init(mBgView);

        // Header
        mStatusBar = new StatusBar(mContext, true, true, true);
        mHeader.addView(mStatusBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The first Activity given to PageHelper fixes its FragmentManager.
        mPageHelper = PageHelper.getInstance(this);

        // Home page
        StyleHelper styleHelper = StyleHelper.getInstance(mContext);
        FrameLayout.LayoutParams pageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Only one of mPolymericPage and mGalleryPage is ever created; the other stays null for
        // the life of the activity.
        if (styleHelper.isWin01Style()) {
            mPolymericPage = new PolymericPage(this);
            mPageContainer.addView(mPolymericPage, pageParams);
        } else {
            mGalleryPage = new GalleryPage(this);
            mPageContainer.addView(mGalleryPage, pageParams);
        }

        // Bars
        mLeftControlBar.initItems(mScreenWidth);
        mRightControlBar.initItems(mScreenWidth);
        // Up from any bar item, and down from the shortcut bar, both lead to page_container, so
        // D-pad focus can reach the home page from either side.
        mLeftControlBar.setItemsNextFocusUpId(R.id.page_container);
        mRightControlBar.setItemsNextFocusUpId(R.id.page_container);
        mShortcutBar.setItemsNextFocusDownId(R.id.page_container);

        // The marquee and the media state view are enabled only in full screen; setVideoFullScreen
        // switches them, so they start disabled to match the windowed layout.
        mOrderMarquee.setEnable(false);
        mMediaStateView.setEnable(false);
        ViewUtils.setViewShown(false, mAppletCodeContainer);

        // These settings are read once here; later changes arrive through the RxBus events
        // subscribed below.
        mExitAppByBack = CommonManager.getInstance(mContext).exitAppByBack();
        mShowAppletCodeInFullScreen = CommonManager.getInstance(mContext).showAppletCodeInFullScreen();
        mForceUpdateSongs = getIntent() != null && getIntent().getBooleanExtra(Constants.KEY_FORCE_UPDATE_SONGS, false);
        // Starts the idle countdown at launch, so the video can go full screen even if no key is
        // ever pressed.
        resetAutoFullScreenTimer();
    }

    /**
     * Hook for the video view and its helper in surface_view_container (playback joins here).
     */
    protected void initVideoView() {
        mSongVideoViewHelper = new SongVideoViewHelper(mContext);
        // The player is chosen once, at start-up, from the config_mediaPlayerType resource; any
        // other value gives the system player.
        if (getResources().getInteger(R.integer.config_mediaPlayerType) == SongVideoViewHelper.MEDIA_PLAYER_TYPE_VLC) {
            mVideoView = new SongVlcVideoView(mContext, mSongVideoViewHelper);
        } else {
            mVideoView = new SongSystemVideoView(mContext, mSongVideoViewHelper);
        }
        // The helper is bound to the view before the view is configured and init is called.
        mSongVideoViewHelper.bindVideoView(mVideoView);
        mVideoViewContainer.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mPlayerPanel.initView();
        // The full screen panel shows the progress while it is up; the thin bar under the video
        // follows it when the setting asks for it.
        ViewUtils.setViewShown(CommonManager.getInstance(mContext).showPlayProgressEnabled(), mPlayProgressBar);
        // The video view asks isShowing to decide whether to report progress. Returning true while
        // either the panel or the thin bar is visible keeps updates coming for both.
        mVideoView.setControlPanel(new VideoViewControlPanel() {
            @Override
            public boolean isShowing() {
                return mPlayerPanel.isShowing() || mPlayProgressBar.getVisibility() == View.VISIBLE;
            }

            @Override
            public void updateProress(int currentTime, int duration) {
                // The panel is updated only while it shows. The bar always is: with duration 240
                // and currentTime 60 it is set to max 240 and progress 60, so it reads one
                // quarter.
                if (mPlayerPanel.isShowing()) {
                    mPlayerPanel.updateProress(currentTime, duration);
                }
                mPlayProgressBar.setMax(duration);
                mPlayProgressBar.setProgress(currentTime);
            }
        });
        mVideoView.setZoomMode(BaseVideoView.ZOOM_FULL_SCREEN_VIDEO_RATIO);
        mVideoView.setShowLoadProgressBar(true);
        mVideoView.setPresentationQRCodeShown(mShowAppletCodeInFullScreen);
        // init runs after the control panel, zoom mode, load bar and QR flag are all set.
        mVideoView.init();
        mPlayerPanel.setVideoView(mVideoView);

        // Scoring needs both the user setting and device support; ScoreStateChangedEvent later
        // applies the same rule.
        mSongVideoViewHelper.setScoreEnabled(CommonManager.getInstance(mContext).isScoreEnabled() && ScoreUtils.supportScore());
    }

    /**
     * Starts and binds CommonService, the phone remote, the voice clients, and shows the applet code.
     */
    protected void startServices() {
        Intent common = new Intent(mContext, CommonService.class);
        // The service is both started and bound, so unbinding in stopServices does not by itself
        // stop it.
        startService(common);
        mCommonServiceBound = bindService(common, mCommonServiceConnection, Context.BIND_AUTO_CREATE);
        if (getResources().getBoolean(R.bool.config_supportMDNS)) {
            // The phone remote service starts only when the config flag allows it; setKTVResume
            // later sends it status through startService.
            startService(new Intent(mContext, MDNSService.class));
        }
        // Each voice client starts only if its companion app is installed.
        if (ApplicationUtils.isAppInstalled(mContext, getString(R.string.config_galralorAssistantPackageName))) {
            LAiuiManager.getInstance(mContext).init();
        }
        if (ApplicationUtils.isAppInstalled(mContext, getString(R.string.config_tvuiPackageName))) {
            TvuiManager.getInstance().init(mContext);
            // When offline, connecting is left to the TvuiManager.onNetworkChange call that
            // onNetworkChange makes.
            if (DeviceUtils.isNetworkConnected(mContext)) {
                TvuiManager.getInstance().connect();
            }
        }
        mAppletCodeImage.setImageBitmap(AppletManager.getInstance(mContext).getAppletImage());
    }

    /**
     * Stops what startServices started; nothing when the set-up never ran.
     */
    protected void stopServices() {
        // When the device check failed, startServices never ran, the flag is false, and nothing
        // here is called.
        if (!mCommonServiceBound) {
            return;
        }
        unbindService(mCommonServiceConnection);
        mCommonServiceBound = false;
        // TTSManager and AppletManager are torn down here as well, although they are only used,
        // not started, in startServices.
        TvuiManager.getInstance().onDestroy();
        LAiuiManager.getInstance(mContext).onDestroy();
        TTSManager.getInstance(mContext).onDestroy();
        AppletManager.getInstance(mContext).onDestroy();
    }

    /**
     * The phone remote accepts media, function, ktv and voice commands only while this screen is resumed.
     */
    private void setKTVResume(boolean resume) {
        // Does nothing when the services were never started, so onResume and onPause on an invalid
        // device do not launch MDNSService.
        if (!mCommonServiceBound) {
            return;
        }
        // The status reaches the remote service as a startService intent with its action and a
        // boolean "resume" extra.
        startService(new Intent(mContext, MDNSService.class).setAction(MDNSService.ACTION_SET_KTV_STATUS)
                .putExtra("resume", resume));
        LAiuiManager.getInstance(mContext).setResume(resume);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setKTVResume(true);
        // Song-update dialogs may appear only while this screen is in front; onPause turns them
        // off again.
        MediaUpdateManager.getInstance(mContext).setShowDialog(true);
        // also shows or dismisses the second screen's presentation
        if (mVideoView != null) {
            mVideoView.setResume(true);
            mDownloadSongMonitor.setDualScreen(DeviceHelperer.getInstance().IsOnDualScreen());
        }
    }

    @Override
    protected void onPause() {
        // The remote and voice clients stop taking commands before super.onPause runs.
        setKTVResume(false);
        MediaUpdateManager.getInstance(mContext).setShowDialog(false);
        if (mVideoView != null) {
            mVideoView.setResume(false);
        }
        super.onPause();
    }

    private void subscribeEvents() {
        // Declared in BaseActivity.
        subscribeHideNavigationBarEvent();

        // Every subscription is keyed by this activity, so the single unRegisterSubscribe call in
        // onDestroy drops them all.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ShowFragmentEvent.class, event -> {
                    LogUtils.debug(TAG, "Show fragment, type = " + event.getType() + ", class = " + event.getClazz());
                    // Full screen is left first so the new page is visible. A class takes priority
                    // over a type, and an event with neither opens nothing.
                    setVideoFullScreen(false);
                    if (event.getClazz() != null) {
                        mPageHelper.showFragment(event.getClazz());
                    } else if (event.getType() != null) {
                        mPageHelper.showFragment(event.getType(), event.getArgs());
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle ShowFragmentEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.HomePageEvent.class, event -> {
                    setVideoFullScreen(false);
                    // Going home pops every page on the back stack, leaving only the home page
                    // underneath.
                    FragmentUtils.popAllBackStacks(getFragmentManager());
                }, error -> LogUtils.error(TAG, "Failed to handle HomePageEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.VideoFullScreenEvent.class, event -> setVideoFullScreen(event.isFullScreen()),
                error -> LogUtils.error(TAG, "Failed to handle VideoFullScreenEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ToggleVideoFullScreenEvent.class, event -> setVideoFullScreen(!mVideoFullScreen),
                error -> LogUtils.error(TAG, "Failed to handle ToggleVideoFullScreenEvent", error)));

        // Only the field changes; onBackPressed reads it when the back stack is empty.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ExitAppByBackStateChangedEvent.class, event -> mExitAppByBack = event.isEnabled(),
                error -> LogUtils.error(TAG, "Failed to handle ExitAppByBackStateChangedEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.AppExitEvent.class, event -> {
                    LogUtils.info(TAG, "Exit app, mode = " + event.getMode() + ", message: " + event.getMessage());
                    if (!TextUtils.isEmpty(event.getMessage())) {
                        CustomToastManager.getInstance(mContext).showInfoToast(event.getMessage());
                    }
                    // Any mode other than RESTART simply finishes this activity. A non-empty
                    // message is shown as a toast either way.
                    if (event.getMode() == CommonEvent.AppExitEvent.Mode.RESTART) {
                        restartApp();
                    } else {
                        finish();
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle AppExitEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.UpdateDeviceWorkModeEvent.class, event -> {
                    LogUtils.info(TAG, "Device work mode = " + event.getMode());
                    // Only FREEZE is acted on; every other mode is just logged. The freeze screen
                    // is started before this one finishes.
                    if (DeviceWorkMode.FREEZE.getMode().equals(event.getMode())) {
                        Intent intent = new Intent(mContext, DeviceFreezeActivity.class);
                        intent.putExtra(Constants.KEY_MESSAGE, event.getMessage());
                        startActivity(intent);
                        finish();
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle UpdateDeviceWorkModeEvent", error)));

        // Settings changed in SetupFragment
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ScoreStateChangedEvent.class, event -> {
                    // The raw setting is stored, but the helper gets it only together with device
                    // support, so turning scoring on for an unsupported device has no effect on
                    // playback.
                    mSongVideoViewHelper.setScoreEnabled(event.isEnabled() && ScoreUtils.supportScore());
                    CommonManager.getInstance(mContext).setKTVScoreEnabled(event.isEnabled());
                }, error -> LogUtils.error(TAG, "Failed to handle ScoreStateChangedEvent", error)));

        // Score by random (score type 1): a level from 0 to 4 when a song ends
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ShowScoreDialogEvent.class,
                event -> new ScoreDialog(mContext, R.style.DialogStyle, new Random().nextInt(5)).show(),
                error -> LogUtils.error(TAG, "Failed to handle ShowScoreDialogEvent", error)));

        // While a media loads, the bar under the video runs without a value.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                VideoViewEvent.LoadMediaEvent.class, event -> {
                    // While loading (isComplete false) the bar spins and is always shown. Once
                    // complete it becomes determinate and stays visible only if the progress
                    // setting is on.
                    mPlayProgressBar.setIndeterminate(!event.isComplete());
                    ViewUtils.setViewShown(!event.isComplete()
                            || CommonManager.getInstance(mContext).showPlayProgressEnabled(), mPlayProgressBar);
                }, error -> LogUtils.error(TAG, "Failed to handle LoadMediaEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.VideoFullScreenAutomaticallyStateChangedEvent.class, event -> resetAutoFullScreenTimer(),
                error -> LogUtils.error(TAG, "Failed to handle VideoFullScreenAutomaticallyStateChangedEvent", error)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ShowAppletCodeInFullScreenStateChangedEvent.class, event -> {
                    // A null value counts as off. The container is changed now only in full
                    // screen; otherwise setVideoFullScreen applies the flag the next time it
                    // enters full screen.
                    mShowAppletCodeInFullScreen = Boolean.TRUE.equals(event.getShow());
                    mVideoView.setPresentationQRCodeShown(mShowAppletCodeInFullScreen);
                    if (mVideoFullScreen) {
                        ViewUtils.setViewShown(mShowAppletCodeInFullScreen, mAppletCodeContainer);
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle ShowAppletCodeInFullScreenStateChangedEvent", error)));

        // Voice row operations (TVUI): top, download, favourite or delete the n-th (one-based) demanded item
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SongEvent.ControlSongEvent.class, event -> controlDemandMedia(event.getCommand(), event.getIndex()),
                error -> LogUtils.error(TAG, "Failed to handle ControlSongEvent", error)));

        // Installed version below the server's minimum: lock the pages and update
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ForceUpdateAppEvent.class, event -> {
                    // The pages are locked before the update starts, so none can be opened during
                    // it.
                    mPageHelper.setLowVersion(true);
                    AppUpdateManager.getInstance(mContext).updateApp();
                }, error -> LogUtils.error(TAG, "Failed to handle ForceUpdateAppEvent", error)));
    }

    /**
     * Acts on one demanded item by its one-based index: index 3 in a list of 5 maps to position 2.
     * A null command or index, or an index of 0 or 6, is only logged.
     */
    private void controlDemandMedia(Integer command, Integer index) {
        List<DemandMedia> demandMedias = DemandMediaManager.getInstance(mContext).getDemandMedias();
        if (command == null || index == null || index < 1 || index > demandMedias.size()) {
            LogUtils.warn(TAG, "No demanded item at " + index);
            return;
        }
        int position = index - 1;
        // The item is picked on the calling thread, so the background work acts on that item even
        // if the list changes meanwhile.
        DemandMedia demandMedia = demandMedias.get(position);
        // The work runs on the io scheduler because getMedia blocks. The Boolean result, and any
        // error, is only logged, and that happens on the io thread.
        Observable.fromCallable(() -> {
            switch (command) {
                case SongEvent.ControlSongEvent.COMMAND_ORDER:
                    // Topping needs the item's current position as well as the item itself.
                    return MediaManager.getInstance().topDemandMedia(mContext, demandMedia, position, true);
                case SongEvent.ControlSongEvent.COMMAND_DOWNLOAD:
                    // Download always reports true; an unknown command reports false.
                    MediaDownloadManager.getInstance().startDownload(mContext, getMedia(demandMedia));
                    return true;
                case SongEvent.ControlSongEvent.COMMAND_FAVORITE:
                    return MediaManager.getInstance().favoriteMedia(mContext, getMedia(demandMedia), true);
                case SongEvent.ControlSongEvent.COMMAND_DELETE:
                    return MediaManager.getInstance().deleteDemandMedia(mContext, demandMedia, true);
                default:
                    return false;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(done -> LogUtils.debug(TAG, "ControlSongEvent " + command + " at " + index + ": " + done),
                        error -> LogUtils.error(TAG, "Failed to control demanded item " + index, error));
    }

    /**
     * Looks up the full Media for a demanded item by its number, choosing music scores, image
     * scores or songs by the item's type.
     */
    private Media getMedia(DemandMedia demandMedia) {
        if (demandMedia.isMusicScore()) {
            // blockingFirst waits for the query, which is why this is called only inside the io
            // callable. An empty result throws, and that error reaches the error consumer in
            // controlDemandMedia.
            return MediaManager.getInstance().getMusicScoreByNumber(mContext, demandMedia.getNumber()).blockingFirst();
        } else if (demandMedia.isImageScore()) {
            return MediaManager.getInstance().getImageScoreByNumber(mContext, demandMedia.getNumber()).blockingFirst();
        }
        return MediaManager.getInstance().getSongByNumber(mContext, demandMedia.getNumber()).blockingFirst();
    }

    /**
     * With auto full screen on, the video goes full screen after VIDEO_AUTO_FULL_SCREEN_PERIOD
     * seconds without a key.
     */
    private void resetAutoFullScreenTimer() {
        // The old countdown is always disposed first, so at most one timer is pending and each
        // call starts the full period again.
        if (mAutoFullScreenDisposable != null) {
            mAutoFullScreenDisposable.dispose();
            mAutoFullScreenDisposable = null;
        }
        // When the setting is off, the field stays null and no timer runs.
        if (!CommonManager.getInstance(mContext).isVideoFullScreenAutomatically()) {
            return;
        }
        // The timer fires off the main thread, so the result is moved to the main thread before
        // setVideoFullScreen changes the views.
        mAutoFullScreenDisposable = Observable.timer(Constants.VIDEO_AUTO_FULL_SCREEN_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> setVideoFullScreen(true),
                        error -> LogUtils.error(TAG, "Auto full screen timer error", error));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event, both down and up, restarts the idle countdown.
        resetAutoFullScreenTimer();
        // In full screen the first key (but Back) brings up the player panel.
        if (mVideoFullScreen && !mPlayerPanel.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            mPlayerPanel.show();
            return true;
        }
        // Keys pressed while the panel is up restart its own countdown and are then dispatched
        // normally.
        if (mPlayerPanel.isShowing()) {
            mPlayerPanel.resetCountTimer();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Full screen hides the header, the bars and the pages; the video part resizes its own views.
     */
    protected void setVideoFullScreen(boolean fullScreen) {
        // Does nothing when the state does not change, so repeated events neither re-layout nor
        // hide the panel again.
        if (mVideoFullScreen == fullScreen) {
            return;
        }
        mVideoFullScreen = fullScreen;
        // The video goes over the whole screen, or back onto its frame in the bottom bar.
        ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();
        if (fullScreen) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Before the reference view is laid out its size is 0, and the dimens are used
            // instead. For example, a width of 0 gives video_frame_width.
            params.width = mVideoReferenceView.getWidth() > 0 ? mVideoReferenceView.getWidth()
                    : getResources().getDimensionPixelSize(R.dimen.video_frame_width);
            params.height = mVideoReferenceView.getHeight() > 0 ? mVideoReferenceView.getHeight()
                    : getResources().getDimensionPixelSize(R.dimen.main_bottom_bar_height);
            // The panel belongs to full screen only, so it is hidden on the way out.
            mPlayerPanel.hide();
        }
        mVideoContainer.setLayoutParams(params);
        ViewUtils.setViewShown(!fullScreen, mHeader);
        ViewUtils.setViewShown(!fullScreen, mShortcutBar);
        ViewUtils.setViewShown(!fullScreen, mPageContainer);
        // The content-page container is looked up by id each time, because it has no bound field.
        ViewUtils.setViewShown(!fullScreen, findViewById(R.id.base_fragment_container));
        ViewUtils.setViewShown(!fullScreen, mLeftControlBar);
        ViewUtils.setViewShown(!fullScreen, mRightControlBar);
        // The marquee and media state are enabled only over the full screen video, the reverse of
        // the bars above.
        mOrderMarquee.setEnable(fullScreen);
        mMediaStateView.setEnable(fullScreen);
        // The applet code shows only when both full screen and the setting are on.
        ViewUtils.setViewShown(fullScreen && mShowAppletCodeInFullScreen, mAppletCodeContainer);
    }

    /**
     * Back: leave full screen, else close the top page, else exit when exit-by-Back is set.
     */
    @Override
    public void onBackPressed() {
        // Back is handled in this order: the service's songs dialog, the player panel, full
        // screen, the top page, and finally exit. Each case stops at the first one that applies.
        if (mCommonService != null && mCommonService.isSongsDialogShowing()) {
            mCommonService.dismissDialogShowing();
            return;
        }
        if (mPlayerPanel.isShowing()) {
            mPlayerPanel.hide();
            return;
        }
        if (mVideoFullScreen) {
            setVideoFullScreen(false);
            return;
        }
        FragmentManager fm = getFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            // The top fragment is found by a tag equal to the back stack entry's name. A
            // BaseFragment decides its own back step; anything else, including a lookup that finds
            // nothing, is simply popped.
            Fragment fragment = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).back();
            } else {
                fm.popBackStack();
            }
            return;
        }
        // At the home page with exit-by-Back off, Back does nothing.
        if (mExitAppByBack) {
            finish();
        }
    }

    /**
     * Same as SplashActivity: start the launcher again, then end this process.
     */
    private void restartApp() {
        // The launcher intent may be null, and then the process is only finished and killed, with
        // nothing restarted.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        // The process is killed right after the restart intent is sent, so no state from this run
        // carries over into the new one.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void registerReceivers() {
        mNetworkReceiver = new NetworkBroadcastReceiver();
        // Network changes are followed through the system connectivity broadcast.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        mPackageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                InstallAppManager.getInstance(mContext).onPackageInstalled(intent);
            }
        };
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: URI, so the filter needs that scheme to match
        // them.
        packageFilter.addDataScheme("package");
        registerReceiver(mPackageReceiver, packageFilter);

        mInstallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                InstallAppManager.getInstance(mContext).onPackageInstall(intent);
            }
        };
        // The custom install action is registered without a data scheme, so it matches intents
        // that carry no URI.
        registerReceiver(mInstallReceiver, new IntentFilter(ACTION_PACKAGE_INSTALL));

        // USB sticks and cards: Philippine songs, a BaseSongs folder to copy, and the media sync
        mMediaMountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The mount point is the path of the broadcast's file: URI, or null when the
                // intent carries no data.
                String device = intent.getData() == null ? null : intent.getData().getPath();
                // Sync is run for mounts and removals alike, and its result is passed on to
                // PhilippinesManager.
                boolean sync = MediaHelper.getInstance().syncMediasOnMediaStateChanged(context);
                if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
                    PhilippinesManager.getInstance().checkMountedDevice(device, sync);
                    // A BaseSongs directory at the root of the mounted device is handed to
                    // UsbMediaManager.
                    File baseSongs = device == null ? null : new File(device, "BaseSongs");
                    if (baseSongs != null && baseSongs.isDirectory()) {
                        UsbMediaManager.getInstance(context).initBaseSongs(device);
                    }
                } else {
                    // Both REMOVED and EJECT arrive here, so a card that is ejected and then
                    // removed is reported twice.
                    PhilippinesManager.getInstance().checkRemovedDevice(device, sync);
                }
            }
        };
        IntentFilter mountFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        mountFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        mountFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media broadcasts carry a file: URI, and without this scheme the filter would never match
        // them.
        mountFilter.addDataScheme("file");
        registerReceiver(mMediaMountReceiver, mountFilter);
    }

    private void unregisterReceivers() {
        // Each receiver is nulled after it is unregistered, so a second call is a no-op.
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        if (mPackageReceiver != null) {
            unregisterReceiver(mPackageReceiver);
            mPackageReceiver = null;
        }
        if (mInstallReceiver != null) {
            unregisterReceiver(mInstallReceiver);
            mInstallReceiver = null;
        }
        if (mMediaMountReceiver != null) {
            unregisterReceiver(mMediaMountReceiver);
            mMediaMountReceiver = null;
        }
    }

    /**
     * Passes the network state (null when offline) to every part that follows it.
     */
    protected void onNetworkChange(NetworkInfo networkInfo) {
        // mStatusBar is null after onDestroy, so a late broadcast skips it.
        if (mStatusBar != null) {
            mStatusBar.onNetworkChange(networkInfo);
        }
        AppHelper.getInstance().onNetworkChange(mContext, networkInfo);
        MemberManager.getInstance().onNetworkChange(mContext, networkInfo);
        // The force flag from the launch intent is passed on every change, not only the first.
        MediaUpdateManager.getInstance(mContext).onNetworkChange(networkInfo, mForceUpdateSongs);
        InstallAppManager.getInstance(mContext).onNetworkChange(networkInfo);
        ActivateManager.getInstance(mContext).onNetworkChange(networkInfo);
        TvuiManager.getInstance().onNetworkChange(networkInfo);
    }

    private final class NetworkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing service, no active network, or a network that is not yet connected all
            // count as offline and are passed on as null.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
            onNetworkChange(networkInfo != null && networkInfo.isConnected() ? networkInfo : null);
        }
    }

    @Override
    protected void onDestroy() {
        // Views and managers are released below, after super.onDestroy.
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");
        // Subscriptions are dropped before the views are torn down, so no late event handler
        // touches a destroyed view.
        RxBus.getInstance().unRegisterSubscribe(this);
        unregisterReceivers();
        // Stops a pending countdown, which would otherwise call setVideoFullScreen after
        // destruction.
        if (mAutoFullScreenDisposable != null) {
            mAutoFullScreenDisposable.dispose();
        }
        InstallAppManager.getInstance(mContext).onDestroy();
        MediaUpdateManager.getInstance(mContext).onDestroy();
        // Recorded log goes up when the app closes
        AppHelper.getInstance().uploadLog(mContext);
        // A no-op when the services were never bound.
        stopServices();
        if (mStatusBar != null) {
            mStatusBar.onDestroy();
            mStatusBar = null;
        }
        if (mShortcutBar != null) {
            mShortcutBar.onDestroy();
        }
        if (mLeftControlBar != null) {
            mLeftControlBar.onDestroy();
        }
        if (mRightControlBar != null) {
            mRightControlBar.onDestroy();
        }
        if (mPlayerPanel != null) {
            mPlayerPanel.onDestroy();
        }
        // The helper tears its video view down too.
        if (mSongVideoViewHelper != null) {
            // The helper is nulled together with the video view, so onResume and onPause skip the
            // view afterwards.
            mSongVideoViewHelper.onDestroy();
            mSongVideoViewHelper = null;
            mVideoView = null;
        }
        if (mOrderMarquee != null) {
            mOrderMarquee.onDestroy();
        }
        if (mMediaStateView != null) {
            mMediaStateView.onDestroy();
        }
        if (mDownloadSongMonitor != null) {
            mDownloadSongMonitor.onDestroy();
        }
        if (mPageHelper != null) {
            // Runs only if initView ran, since a non-null mPageHelper marks that; the background
            // and style singletons are released with it.
            BgManager.getInstance(mContext).onDestroy();
            mPageHelper.onDestroy();
            mPageHelper = null;
            StyleHelper.getInstance(mContext).onDestroy();
        }
        if (mUnbinder != null) {
            // Unbound last, after every component that uses the views is gone.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
