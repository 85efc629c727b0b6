/*
 * Builds the settings screen as a grid of items, where each item opens a dialog, posts an event on
 * the RxBus, or saves a preference through CommonManager or MediaHelper. onCreate records which
 * helper apps are installed and creates the disposable container. onCreateView then binds views,
 * builds the item list and subscribes to bus events, so initView relies on mContext and the
 * install flags already being set. The dialog fields let a repeated tap do nothing while that
 * dialog is still open. Choosing a new download server stops downloads and removes pending
 * download files and records on an IO thread before saving the number, while choosing a device
 * saves it at once. onDestroy cancels the async work and drops the bus subscriptions.
 */
package com.galralor.iktv.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.SetupItemAdapter;
import com.galralor.iktv.dialog.AboutDialog;
import com.galralor.iktv.dialog.AdvancedProgressDialog;
import com.galralor.iktv.dialog.DevicesDialog;
import com.galralor.iktv.dialog.PreferredMediaTypesDialog;
import com.galralor.iktv.dialog.ServersDialog;
import com.galralor.iktv.dialog.SongFeedBackDialog;
import com.galralor.iktv.dialog.SpeechInstructionsDialog;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.ui.SetupItem;
import com.galralor.iktv.ui.SetupItemDecoration;
import com.galralor.iktv.ui.SwitchSetupItem;
import com.galralor.iktv.util.ScoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SetupFragment extends Fragment {
    private static final String TAG = SetupFragment.class.getSimpleName();

    private static final boolean DEBUG = false;
    /**
     * When true, the score switch is added even if ScoreUtils.supportScore() reports no support.
     */
    private static final boolean DEBUG_SCORE = false;

    /**
     * Filled by ButterKnife in onCreateView and null before that, so initView and the focus event
     * handler can only run after the view exists.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Holds the host Activity, not just any Context: initView casts it to Activity to read the
     * display metrics.
     */
    private Context mContext;

    /**
     * Created in onCreate and disposed in onDestroy; it holds the server-deploy subscription so
     * pending work is cancelled with the fragment.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * One progress dialog shared by the server and device deploy flows; if it is already showing,
     * a second show call returns without creating another.
     */
    private AdvancedProgressDialog mProgressDialog;
    /**
     * Kept after showing so its dismiss listener can read the chosen server, and so a second tap
     * while it is open is ignored.
     */
    private ServersDialog mServersDialog;
    /**
     * Its dismiss listener reads the chosen device from this field, so the field must still point
     * at the dialog being dismissed.
     */
    private DevicesDialog mDevicesDialog;
    /**
     * Like the other dialog fields, this is only checked for isShowing to avoid stacking a second
     * copy.
     */
    private Dialog mVoiceInstrucationsDialog;
    private Dialog mSongFeedBackDialog;
    private Dialog mAboutDialog;
    /**
     * Read in its own dismiss listener to get the selected type.
     */
    private PreferredMediaTypesDialog mPreferredMediaTypesDialog;

    /**
     * Set once in onCreate; if either flag is true, the three voice-related items are added to the
     * list.
     */
    private boolean mSupportTvui;
    private boolean mSupportAiui;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        // The package names come from string resources, so which helper apps count can be changed
        // without touching this code.
        mSupportTvui = ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_tvuiPackageName));
        mSupportAiui = ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_galralorAssistantPackageName));

        // Must exist before any server deploy is started from a dialog, since
        // depolyDownloadSongServer adds to it without a null check.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup, container, false);
        // Binding has to come before initView, which configures mRecyclerView.
        ButterKnife.bind(this, view);
        initView();
        // Subscribing after initView means the focus handler always finds an adapter-backed
        // RecyclerView.
        subscribeEvent();
        return view;
    }

    private void initView() {
        // Items appear in the grid in the order they are added here; the conditional blocks below
        // only insert their items when the feature is available.
        final List<SetupItem> items = new ArrayList<>();
        SetupItem item = SetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_select_device)
                        .setSubTitle(R.string.setup_item_sub_title_select_device)
                        .setIconResource(R.drawable.ic_device)
                        .setOnClickListener(v -> {
                                LogUtils.debug(TAG, "Select download device.");
                                showDevicesDialog();
                        }));
        items.add(item);

        item = SetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_download_song_server)
                        .setSubTitle(R.string.setup_item_sub_title_download_song_server)
                        .setIconResource(R.drawable.ic_cloud)
                        .setOnClickListener(v -> {
                                LogUtils.debug(TAG, "Setup download song server.");
                                showServersDialog();
                        }));
        items.add(item);

        item = SetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_sync_songs)
                        .setSubTitle(R.string.setup_item_sub_title_sync_songs)
                        .setIconResource(R.drawable.ic_sync)
                        .setOnClickListener(v -> {
                                LogUtils.debug(TAG, "Sync songs.");
                                // Only posts the request; the actual sync is done by whatever
                                // subscribes to SyncMediaEvent.
                                RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
                        }));
        items.add(item);

        item = SetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_song_feedback)
                        .setSubTitle(R.string.setup_item_sub_title_song_feedback)
                        .setIconResource(R.drawable.ic_feedback)
                        .setOnClickListener(v -> {
                                LogUtils.debug(TAG, "Feedback song.");
                                // Checks the network before opening the dialog: with no connection
                                // an error toast is shown and the dialog never opens.
                                if (!DeviceUtils.isNetworkConnected(mContext)) {
                                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
                                    return;
                                }
                                showSongFeedBackDialog();
                        }));
        items.add(item);

        item = SetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_add_media)
                        .setSubTitle(R.string.setup_item_sub_title_add_media)
                        .setIconResource(R.drawable.ic_usb)
                        .setOnClickListener(v -> {
                                LogUtils.debug(TAG, "Add song.");
                                // Asks the host through the bus to show AddMediaFragment,
                                // identified by its class.
                                RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(AddMediaFragment.class));
                        }));
        items.add(item);

        // The preferred media type item is offered only when MediaHelper says music scores should
        // be shown.
        if (MediaHelper.getInstance().showMusicScore(mContext)) {
            item = SetupItem.create(
                    new SetupItem.Builder(mContext)
                            .setTitle(R.string.setup_item_title_preferred_media_type)
                            .setSubTitle(R.string.setup_item_sub_title_preferred_media_type)
                            .setIconResource(R.drawable.ic_list)
                            .setOnClickListener(v -> showPreferredMediaTypesDialog()));
            // This item has no log line; clicking it only opens the dialog.
            items.add(item);
        }

        // The voice ordering switch, the TTS switch and the voice instructions item share this
        // condition, so all three appear or none do.
        if (mSupportTvui || mSupportAiui) {
            item = SwitchSetupItem.create(
                    new SetupItem.Builder(mContext)
                            .setTitle(R.string.setup_item_title_order_song_by_voice)
                            .setSubTitle(R.string.setup_item_sub_title_order_song_by_voice)
                            .setIconResource(R.drawable.ic_speech)
                            .setChecked(CommonManager.getInstance(mContext).orderSongByVoice())
                            .setOnStateChangeListener((item1, newState) -> {
                                    LogUtils.debug(TAG, "Order song by voice, state: " + newState);
                                    // Each switch first saves the new state and then posts an
                                    // event, so subscribers that read the preference on receipt
                                    // already see the new value.
                                    CommonManager.getInstance(mContext).setOrderSongByVoiceEnabled(newState);
                                    RxBus.getInstance().post(new CommonEvent.OrderSongByVoiceStateChangedEvent(newState));
                            }));
            items.add(item);
        }

        if (mSupportTvui || mSupportAiui) {
            item = SwitchSetupItem.create(
                    new SetupItem.Builder(mContext)
                            .setTitle(R.string.setup_item_title_play_tts)
                            .setSubTitle(R.string.setup_item_sub_title_play_tts)
                            .setIconResource(R.drawable.ic_woman)
                            .setChecked(CommonManager.getInstance(mContext).playTTSEnabled())
                            .setOnStateChangeListener((item1, newState) -> {
                                    LogUtils.debug(TAG, "Play TTS, state: " + newState);
                                    CommonManager.getInstance(mContext).setPlayTTSEnabled(newState);
                                    RxBus.getInstance().post(new CommonEvent.PlayTTSStateChangedEvent(newState));
                            }));
            items.add(item);
        }

        // Unlike the two switches above, this item only opens an instructions dialog and stores
        // nothing.
        if (mSupportTvui || mSupportAiui) {
            item = SetupItem.create(
                    new SetupItem.Builder(mContext)
                            .setTitle(R.string.setup_item_title_voice_instructions)
                            .setSubTitle(R.string.setup_item_sub_title_voice_instructions)
                            .setIconResource(R.drawable.ic_news)
                            .setOnClickListener(v -> {
                                    LogUtils.debug(TAG, "Voice instructions.");
                                    showSpeechInstrucationsDialog();
                            }));
            items.add(item);
        }

        // ScoreUtils.supportScore() decides whether the device can score singing; DEBUG_SCORE can
        // force the item on.
        if (DEBUG_SCORE || ScoreUtils.supportScore()) {
            item = SwitchSetupItem.create(
                    new SetupItem.Builder(mContext)
                            .setTitle(R.string.setup_item_title_ktv_score)
                            .setSubTitle(R.string.setup_item_sub_title_ktv_score)
                            .setIconResource(R.drawable.ic_mic)
                            .setChecked(CommonManager.getInstance(mContext).isScoreEnabled())
                            .setOnStateChangeListener((item1, newState) -> {
                                    LogUtils.debug(TAG, "Score function, state: " + newState);
                                    CommonManager.getInstance(mContext).setScoreEnabled(newState);
                                    RxBus.getInstance().post(new CommonEvent.ScoreStateChangedEvent(newState));
                            }));
            items.add(item);
        }

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_video_auto_full_screen)
                        .setSubTitle(R.string.setup_item_sub_title_video_auto_full_screen)
                        .setIconResource(R.drawable.ic_full_screen)
                        .setChecked(CommonManager.getInstance(mContext).isVideoFullScreenAutomatically())
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Enter fullscreen automatically, state: " + newState);
                                CommonManager.getInstance(mContext).setVideoFullScreenAutomaticallyEnabled(newState);
                                // This event carries no state, unlike the others, so receivers
                                // have to read the stored full-screen preference themselves.
                                RxBus.getInstance().post(new CommonEvent.VideoFullScreenAutomaticallyStateChangedEvent());
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_show_download_song_monitor)
                        .setSubTitle(R.string.setup_item_sub_title_show_download_song_monitor)
                        .setIconResource(R.drawable.ic_download)
                        .setChecked(CommonManager.getInstance(mContext).showDownloadSongMonitorEnabled())
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Download song monitor, state: " + newState);
                                CommonManager.getInstance(mContext).setShowDownloadSongMonitorEnabled(newState);
                                RxBus.getInstance().post(new CommonEvent.ShowDownloadSongMonitorStateChangedEvent(newState));
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_delete_songs_automatically)
                        .setSubTitle(R.string.setup_item_sub_title_delete_songs_automatically)
                        .setIconResource(R.drawable.ic_delete)
                        .setChecked(CommonManager.getInstance(mContext).deleteSongsAutomaticallyEnabled())
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Delete songs automatically, state: " + newState);
                                // No event is posted here; only the stored flag changes.
                                CommonManager.getInstance(mContext).setDeleteSongsAutomaticallyEnabled(newState);
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_sync_songs_by_launch)
                        .setSubTitle(R.string.setup_item_sub_title_sync_songs_by_launch)
                        .setIconResource(R.drawable.ic_sync)
                        .setChecked(MediaHelper.getInstance().syncMediasOnStart(mContext))
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Sync songs when launch, state: " + newState);
                                // These two sync switches store their flags through MediaHelper
                                // rather than CommonManager, and neither posts an event.
                                MediaHelper.getInstance().setSyncMediasOnStartEnabled(mContext, newState);
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_sync_songs_by_device)
                        .setSubTitle(R.string.setup_item_sub_title_sync_songs_by_device)
                        .setIconResource(R.drawable.ic_sync)
                        .setChecked(MediaHelper.getInstance().syncMediasOnMediaStateChanged(mContext))
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Sync songs when media state changed, state: " + newState);
                                MediaHelper.getInstance().setSyncMediasOnMediaStateChangedEnabled(mContext, newState);
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_exit_by_back)
                        .setSubTitle(R.string.setup_item_sub_title_exit_by_back)
                        .setIconResource(R.drawable.ic_back)
                        .setChecked(CommonManager.getInstance(mContext).exitAppByBack())
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Exit App by back, state: " + newState);
                                CommonManager.getInstance(mContext).setExitAppByBackEnabled(newState);
                                RxBus.getInstance().post(new CommonEvent.ExitAppByBackStateChangedEvent(newState));
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_auto_play_local_medias)
                        .setSubTitle(R.string.setup_item_sub_title_auto_play_local_medias)
                        .setIconResource(R.drawable.ic_device)
                        .setChecked(CommonManager.getInstance(mContext).autoPlayLocalSongsEnabled())
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Play local songs automaticallly, state: " + newState);
                                CommonManager.getInstance(mContext).setAutoPlayLocalSongsEnabled(newState);
                                RxBus.getInstance().post(new CommonEvent.AutoPlayLocalMediaChangedEvent(newState));
                        }));
        items.add(item);

        item = SwitchSetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_fullscreen_show_applet_code)
                        .setSubTitle(R.string.setup_item_sub_title_fullscreen_show_applet_code)
                        .setIconResource(R.drawable.ic_applet_code)
                        .setChecked(CommonManager.getInstance(mContext).showAppletCodeInFullScreen())
                        .setOnStateChangeListener((item1, newState) -> {
                                LogUtils.debug(TAG, "Show applet code in fullscreen mode, state: " + newState);
                                CommonManager.getInstance(mContext).setAppletCodeInFullScreenShown(newState);
                                RxBus.getInstance().post(new CommonEvent.ShowAppletCodeInFullScreenStateChangedEvent(newState));
                        }));
        items.add(item);

        item = SetupItem.create(
                new SetupItem.Builder(mContext)
                        .setTitle(R.string.setup_item_title_about_app)
                        .setDescription(ApplicationUtils.getVersionName(mContext))
                        .setIconResource(R.drawable.ic_mic)
                        .setOnClickListener(v -> showAboutDialog()));
        items.add(item);

        // Reads the default display size in pixels to choose how many rows of items fit on screen.
        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;

        // Visible rows depend on the screen resolution; the remaining height becomes the vertical gap
        final int rowCount;
        // Only exact width and height matches are recognised: 1280x1024 and 2160x1344 get 7 rows,
        // 800x480 and 1280x720 get 5, and every other size falls back to 6.
        if ((screenWidth == 1280 && screenHeight == 1024) || (screenWidth == 2160 && screenHeight == 1344)) {
            rowCount = 7;
        } else if ((screenWidth == 800 && screenHeight == 480) || (screenWidth == 1280 && screenHeight == 720)) {
            rowCount = 5;
        } else {
            rowCount = 6;
        }

        // Vertical gap = (content height - top padding - bottom padding - item height x rows) /
        // rows, using integer division. Example: height 600, paddings 20 and 20, item 80, 6 rows
        // gives (600 - 40 - 480) / 6 = 80 / 6 = 13 px. The result goes negative if the rows need
        // more than the available height.
        final int columnSpacing = (getResources().getDimensionPixelSize(R.dimen.content_fragment_height)
                - getResources().getDimensionPixelSize(R.dimen.setup_items_padding_top)
                - getResources().getDimensionPixelSize(R.dimen.setup_items_padding_bottom)
                - getResources().getDimensionPixelSize(R.dimen.setup_item_height) * rowCount) / rowCount;
        final SetupItemAdapter adapter = new SetupItemAdapter(mContext, items);

        // The RecyclerView itself does not take focus, so D-pad focus goes to the item views.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(adapter);
        // The column count comes from an integer resource, while the row count above only affects
        // spacing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, mContext.getResources().getInteger(R.integer.config_setupItemsSpanCount)));
        // The horizontal gap comes from a dimension resource and the vertical gap is the computed
        // value; the transparent color makes the decoration pure spacing.
        mRecyclerView.addItemDecoration(new SetupItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.setup_item_horizontal_gap)
                .setVertical((float) columnSpacing)
                .setColorResource(android.R.color.transparent)
                .build());
    }

    private void subscribeEvent() {
        // Registered with this fragment as the key, so unRegisterSubscribe(this) in onDestroy
        // removes it; errors in the handler are only logged.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class, event -> {
                // While the shortcut fragment is shown, the items become unfocusable so focus
                // cannot move onto the settings grid underneath; they become focusable again when
                // it hides.
                final boolean focused = !event.isShown();
                // getChildCount covers only the currently attached item views.
                final int childCount = mRecyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    mRecyclerView.getChildAt(i).setFocusable(focused);
                }
            }, e -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", e)));
    }

    private void showDevicesDialog() {
        if (mDevicesDialog != null && mDevicesDialog.isShowing()) {
            return;
        }

        // The current device is read before the dialog opens; it is used to preselect the dialog
        // and is passed on with the new choice.
        final String oldDevice = MediaHelper.getInstance().getDownloadDevice(mContext);
        mDevicesDialog = new DevicesDialog(mContext, R.style.DevicesDialogStyle, getString(R.string.title_select_device_dialog), oldDevice);
        mDevicesDialog.setOnDismissListener(dialog -> {
                // The selection is read when the dialog is dismissed; TextUtils.isEmpty treats
                // null and empty alike, so closing without a choice deploys nothing.
                final String newDevice = mDevicesDialog.getSelectedDevice();
                LogUtils.debug(TAG, "Selected Device is: " + newDevice);
                if (!TextUtils.isEmpty(newDevice)) {
                    depolyDownloadDevice(oldDevice, newDevice);
                }
        });
        mDevicesDialog.show();
    }

    private void showServersDialog() {
        if (mServersDialog != null && mServersDialog.isShowing()) {
            return;
        }

        mServersDialog = new ServersDialog(mContext, R.style.ServersDialogStyle);
        mServersDialog.setOnDismissListener(dialog -> {
                // A null number means no server was chosen, and the current server is kept.
                final Integer serverNumber = mServersDialog.getSelectedServerNumber();
                LogUtils.debug(TAG, "Select server number = " + serverNumber);
                if (serverNumber != null) {
                    depolyDownloadSongServer(serverNumber);
                }
        });
        mServersDialog.show();
    }

    private void showSpeechInstrucationsDialog() {
        if (mVoiceInstrucationsDialog != null && mVoiceInstrucationsDialog.isShowing()) {
            return;
        }

        mVoiceInstrucationsDialog = new SpeechInstructionsDialog(mContext, R.style.SpeechInstrucationsDialogStyle);
        mVoiceInstrucationsDialog.show();
    }

    private void showSongFeedBackDialog() {
        if (mSongFeedBackDialog != null && mSongFeedBackDialog.isShowing()) {
            return;
        }

        mSongFeedBackDialog = new SongFeedBackDialog(mContext, R.style.SongFeedBackDialogStyle);
        mSongFeedBackDialog.show();
    }

    private void showAboutDialog() {
        if (mAboutDialog != null && mAboutDialog.isShowing()) {
            return;
        }

        mAboutDialog = new AboutDialog(mContext, R.style.AboutDialogStyle);
        mAboutDialog.show();
    }

    private void showPreferredMediaTypesDialog() {
        if (mPreferredMediaTypesDialog != null && mPreferredMediaTypesDialog.isShowing()) {
            return;
        }

        mPreferredMediaTypesDialog = new PreferredMediaTypesDialog(mContext, R.style.PreferredMediaTypesDialogStyle);
        mPreferredMediaTypesDialog.setOnDismissListener(dialog -> {
                // A null type means nothing was chosen; otherwise the type is saved and then
                // announced on the bus.
                final Integer type = mPreferredMediaTypesDialog.getSelectedType();
                LogUtils.debug(TAG, "Selected auto play local media type: " + type);
                if (type != null) {
                    CommonManager.getInstance(mContext).setPreferredMediaType(type);
                    RxBus.getInstance().post(new MediaEvent.PreferredMediaTypeChangedEvent(type));
                }

        });
        mPreferredMediaTypesDialog.show();
    }

    private void showDeployDownloadServerProgressDialog() {
        // If the device-deploy progress dialog is still showing, this returns and that dialog
        // stays on screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }

        mProgressDialog = new AdvancedProgressDialog(mContext, R.style.AdvancedPrgressDialogStyle,
                AdvancedProgressDialog.ProgressColor.BLUE, getString(R.string.msg_deploy_download_media_server), "");
        mProgressDialog.show();
    }

    /**
     * Dismisses whichever deploy dialog is held in mProgressDialog, since both flows share the
     * field.
     */
    private void closeDeployDownloadServerProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showDeployDownloadDeviceProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }

        mProgressDialog = new AdvancedProgressDialog(mContext, R.style.AdvancedPrgressDialogStyle,
                AdvancedProgressDialog.ProgressColor.BLUE, getString(R.string.msg_deploy_download_device), "");
        mProgressDialog.show();
    }

    /**
     * Same shared dialog as closeDeployDownloadServerProgressDialog; the two close methods behave
     * identically.
     */
    private void closeDeployDownloadDeviceProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Downloads tied to the old server are removed before switching. The new number is saved and
     * announced only if deleting the download records reports success.
     */
    private void depolyDownloadSongServer(Integer serverNumber) {
        showDeployDownloadServerProgressDialog();
        // Downloads are stopped before their target files are deleted below.
        DownloadManager.getInstance(mContext).stopDownload();
        mCompositeDisposable.add(MediaManager.getInstance().getDownloadMedias(mContext)
                .map(medias -> {
                        LogUtils.debug(TAG, "Downloading Medias: " + medias);
                        // When there are no pending downloads, the step returns true and the
                        // server switch goes ahead with nothing to delete.
                        if (!CollectionUtils.isEmpty(medias)) {
                            final List<Integer> numbers = new ArrayList<>();
                            for (DownloadMedia downloadMedia : medias) {
                                numbers.add(downloadMedia.getNumber());
                                final String targetFilePath = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath();
                                // A failed file delete is only logged; it does not stop the loop
                                // or change the result.
                                boolean deleted = FileUtils.deleteFile(targetFilePath);
                                LogUtils.debug(TAG, "Delete Local File[" + targetFilePath + "]: " + deleted);
                            }
                            // The result of removing the records by number decides whether the
                            // switch counts as a success.
                            return MediaManager.getInstance().deleteDownloadMediaByNumbers(mContext, numbers);
                        }
                        return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                        LogUtils.debug(TAG, "Remove downloading Songs result: " + removed);
                        // On false the old server number stays saved, but downloads remain stopped
                        // because stopDownload already ran.
                        if (removed) {
                            CommonManager.getInstance(mContext).setDownloadMediaServerNumber(serverNumber);
                            RxBus.getInstance().post(new CommonEvent.DownloadSongServerChangedEvent(serverNumber));
                            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_deploy_download_media_server_success);
                        } else {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_deploy_download_media_server_error);
                        }
                        // The progress dialog is closed on both the success and the failure path.
                        closeDeployDownloadServerProgressDialog();
                }, e -> {
                        LogUtils.error(TAG, "removeAllDownloadSongs error", e);
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_deploy_download_media_server_error);
                        closeDeployDownloadServerProgressDialog();
                }));
    }

    /**
     * Runs entirely on the calling thread: it stops downloads, saves the new device and closes the
     * progress dialog in the same call, then shows a success toast.
     */
    private void depolyDownloadDevice(String oldDevice, String newDevice) {
        showDeployDownloadDeviceProgressDialog();
        DownloadManager.getInstance(mContext).stopDownload();
        // The new device is saved without checking whether it equals oldDevice.
        MediaHelper.getInstance().setDownloadDevice(mContext, newDevice);
        closeDeployDownloadDeviceProgressDialog();
        CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_deploy_download_device_success);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a server deploy still in progress, so its callbacks do not run after
        // the fragment is destroyed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        // Removes every bus subscription registered with this fragment as the key, including the
        // focus handler from subscribeEvent.
        RxBus.getInstance().unRegisterSubscribe(this);
    }

}
