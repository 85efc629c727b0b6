/*
 * Runs in the app's own process as a hub that turns RxBus events into system actions, async work
 * and overlay dialogs. Event types cover volume changes, sound effects, song and score demands,
 * song sync, search, order-by-phone codes, speech, tone and song reports. onCreate registers every
 * handler once, and onDestroy unregisters them and disposes pending work. Slow work such as
 * lookups, demands, host probing and sync runs off the main thread, and results come back on the
 * main thread as toasts, speech or dialog changes. Dialog fields keep at most one live dialog of
 * each kind. Bound clients reach the same instance through LocalBinder.
 */
package com.galralor.iktv.service;

import android.app.Dialog;
import android.app.GalralorManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ResponseCode;
import com.galralor.iktv.config.SoundEffectConstants;
import com.galralor.iktv.dialog.DisplayDialog;
import com.galralor.iktv.dialog.MediasDialog;
import com.galralor.iktv.dialog.MiniProgramDialog;
import com.galralor.iktv.dialog.ProgressDialog;
import com.galralor.iktv.dialog.SimpleImageScoreDialog;
import com.galralor.iktv.dialog.SpeechDialog;
import com.galralor.iktv.dialog.SpeechVolumeDialog;
import com.galralor.iktv.dialog.ToneDialog;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.ScoreEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.event.VoiceEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.IKTVSongService;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.SystemManager;
import com.galralor.iktv.helper.TTSManager;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.ReportSongParameter;
import com.galralor.iktv.tvui.TvuiEvent;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.iktv.weixin.WeixinEvent;
import com.galralor.iktv.weixin.WeixinManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonService extends Service {

    private static final String TAG = CommonService.class.getSimpleName();

    /**
     * Sent by the static stop() and matched in onStartCommand. The intent is limited to this app's
     * package, so only this service receives it.
     */
    private static final String ACTION_STOP_COMMON_SERVICE = "com.galralor.action.STOP_COMMON_SERVICE";

    /**
     * Holds the application context rather than the service. Dialogs, toasts and system services
     * built from it do not hold a reference to the service itself.
     */
    private Context mContext;

    /**
     * Collects one-shot async work (song lookup, demand, report) so that onDestroy can cancel all
     * of it with one dispose. RxBus subscriptions are tracked separately by RxBus under this
     * service.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Filled lazily by getAudioManager. Every volume method goes through that getter and checks it
     * for null.
     */
    private AudioManager mAudioManager;

    /**
     * Set on a background thread once the sync delay has passed, and cleared on the main thread
     * after the result or error. syncSongs returns early while it is true.
     */
    private boolean mIsSongSyncing;

    /**
     * Each dialog field holds the latest dialog of its kind. The show methods check isShowing and
     * then skip, replace or update that dialog, so no kind is open twice.
     */
    private Dialog mSyncSongsDialog;
    private Dialog mQRCodeDialog;
    private Dialog mCreateQRCodeDialog;
    private Dialog mMPCodeDialog;
    private Dialog mImageScoreDialog;
    private Dialog mSpeechVolumeDialog;
    private ToneDialog mToneDialog;
    private MediasDialog mMediasDialog;

    private Dialog mSpeechDialog;

    /**
     * Kept apart from mCompositeDisposable so that a new sync request can cancel a still-pending
     * delayed sync before scheduling its own.
     */
    private Disposable mSyncSongsDisposable;

    /**
     * Base URL chosen by getIKTVSongServiceBaseUrl. It stays null until the first song report and
     * is reset in onDestroy, so a new service instance probes the hosts again.
     */
    private String mBaseUrl;

    private DisplayManager mDisplayManager;

    private GalralorManager mGalralorManager;

    /**
     * class used for the client binder.  Cause we know this service
     * is running in the same process we don't need a IPC.
     */
    public class LocalBinder extends Binder {
        public CommonService getService() {
            // return this instance of CommonService so clients can call public method
            return CommonService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "onCreate......");

        mContext = getApplicationContext();
        mCompositeDisposable = new CompositeDisposable();

        // A null value forces host probing on the first report.
        mBaseUrl = null;

        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);

        // Handlers are registered once per service instance, here and nowhere else.
        subscribeEvents();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.verbose(TAG, "onStartCommand......");
        if (intent != null) {
            String action = intent.getAction();
            // The stop request arrives as a start command. stopSelf ends the service, and
            // onDestroy then removes subscriptions and pending work. Any other action only logs.
            if (ACTION_STOP_COMMON_SERVICE.equals(action)) {
                stopSelf();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder hands back this same service instance.
        return new LocalBinder();
    }

    /**
     * Every subscription below is registered in RxBus under this service as key. That lets the
     * single unRegisterSubscribe call in onDestroy remove all of them.
     */
    private void subscribeEvents() {
        subscribeAdjustVolumeEvent();
        subscribePlaySoundEffectEvent();

        subscribeDemandEvent();
        subscribeDemandMediaEvent();
        subscribeSyncSongsEvent();

        subscribeUpdateQRCodeEvent();

        subscribeSpeechVolumeEvent();

        subscribeOrderSongByPhoneEvent();

        subscribeVoiceMessageEvent();

        subscribeSearchSongEvent();
        subscribeSearchScoreEvent();

        subscribeShowToneDialogEvent();

        subscribeReportSongEvent();
    }

    private void subscribeAdjustVolumeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.AdjustVolumeEvent.class,
                event -> {
                    // The event carries both the adjust type and, for ADJUST_SET only, the target
                    // index. Types not listed in the switch do nothing.
                    CommonEvent.AdjustVolumeEvent.AdjustType adjustType = event.getAdjustType();
                    LogUtils.debug(TAG, "ajust volume, type = " + adjustType);

                    switch (adjustType) {
                        case ADJUST_RAISE:
                            adjustVolumeRaise();
                            break;
                        case ADJUST_LOWER:
                            adjustVolumeLower();
                            break;
                        case ADJUST_TOGGLE_MUTE:
                            // Toggling is delegated to SystemManager, while explicit mute and
                            // unmute go straight to AudioManager through setVolumeMute.
                            SystemManager.getInstance(mContext).mute();
                            break;
                        case ADJUST_MUTE:
                            setVolumeMute(true);
                            break;
                        case ADJUST_UNMUTE:
                            setVolumeMute(false);
                            break;
                        case ADJUST_SET:
                            // setVolume ignores an index outside 0 through the stream maximum, so
                            // a bad index leaves the volume unchanged.
                            setVolume(event.getIndex());
                            break;
                        case ADJUST_MAX:
                            if (getAudioManager() != null) {
                                // Jumps straight to the music stream's maximum and shows the
                                // system volume UI, instead of stepping like ADJUST_RAISE.
                                getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC,
                                                                  getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                                                  AudioManager.FLAG_SHOW_UI);
                            }
                            break;
                        case ADJUST_MIN:
                            if (getAudioManager() != null) {
                                getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC,
                                                                  0,
                                                                  AudioManager.FLAG_SHOW_UI);
                            }
                            break;
                    }
                },
                e -> LogUtils.error(TAG, "failed to handle AdjustVolumeEvent", e)));
    }

    private void subscribePlaySoundEffectEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.PlaySoundEffectEvent.class,
                event -> {
                    // Only the three known effect codes play a sound. Any other code is ignored
                    // silently.
                    switch (event.getEffect()) {
                        case SoundEffectConstants.EFFECT_CLAP:
                            playSoundEffect(R.raw.clab);
                            break;
                        case SoundEffectConstants.EFFECT_ACCLAIM:
                            playSoundEffect(R.raw.acclaim);
                            break;
                        case SoundEffectConstants.EFFECT_BOOING:
                            playSoundEffect(R.raw.despise);
                            break;
                        default:
                            break;
                    }
                },
                e -> {
                    LogUtils.error(TAG, "failed to handle PlaySoundEffectEvent, error message : " + e.getMessage());
                    e.printStackTrace();
                }));
    }

    private void subscribeDemandMediaEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.DemandMediaEvent.class,
                event -> {
                    Media media = event.getMedia();
                    LogUtils.debug(TAG, "MediaEvent.DemandMediaEvent, media: " + media);

                    // A null or invalid media is dropped without any message to the user.
                    if (media == null || !media.isValid()) {
                        return;
                    }

                    // Local media is used at once: songs and music scores are queued, and image
                    // scores open a viewer. Any other local type falls through both branches and
                    // does nothing. Non-local media of any type is handed to the download manager.
                    if (media.isLocal()) {
                        if (media.isSong() || media.isMusicScore()) {
                            demandMedia(media);
                        } else if (media.isImageScore()) {
                            // The cast relies on isImageScore being true only for ImageScore
                            // instances.
                            showImageScoreDialog((ImageScore) media);
                        }
                    } else {
                        MediaDownloadManager.getInstance().startDownload(mContext, media);
                    }
                },
                e -> LogUtils.error(TAG, "Failed to handle MediaEvent.DemandMediaEvent", e)));
    }

    private void subscribeDemandEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                DemandMediaEvent.DemandEvent.class,
                event -> {
                    final Integer number = event.getNumber();
                    LogUtils.debug(TAG, "DemandEvent, media number \uff1a" + number);

                    // A null or non-positive number is ignored, so no lookup is started.
                    if (number != null && number > 0) {
                        // The lookup runs on the io scheduler and its result is handled on the
                        // main thread. A song whose id is null is filtered out, so nothing is
                        // demanded or downloaded for it.
                        mCompositeDisposable.add(MediaManager.getInstance().getSongByNumber(mContext, number)
                                .filter(song -> song.getId() != null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(song -> {
                                    if (song.isLocal()) {
                                        demandMedia(song);
                                    } else {
                                        MediaDownloadManager.getInstance().startDownload(mContext, song);
                                    }
                                }, e -> LogUtils.error(TAG, "getSong error", e)));
                    }
                },
                e -> LogUtils.error(TAG, "failed to handle DemandEvent", e)));
    }

    private void subscribeSyncSongsEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                MediaEvent.SyncMediaEvent.class,
                event -> {
                    // The event only opens the progress dialog. The sync itself starts from that
                    // dialog's show listener in showSyncSongsDialog.
                    showSyncSongsDialog();
                },
                e -> e.printStackTrace()));
    }

    private void subscribeSearchSongEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SongEvent.SearchSongEvent.class,
                event -> {
                    String singerName = event.getSingerName();
                    String name = event.getSongName();
                    LogUtils.debug(TAG, "singerName: " + singerName + ", name: " + name);
                    // Replaces any song list dialog already on screen with one for this singer and
                    // song name.
                    showMediasDialog(singerName, name);
                },
                e -> e.printStackTrace()));
    }

    private void subscribeSearchScoreEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                ScoreEvent.SearchScoreEvent.class,
                event -> {
                    String name = event.getName();
                    LogUtils.debug(TAG, "scoreName: " + name);
                    // Both the plain score search and the music score search open the list with
                    // the same type value. The image score search further down passes a different
                    // one.
                    showMediasDialog(Integer.valueOf(2), name);
                },
                Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                ScoreEvent.SearchMusicScoreEvent.class,
                event -> {
                    String name = event.getName();
                    LogUtils.debug(TAG, "scoreName: " + name);
                    showMediasDialog(Integer.valueOf(2), name);
                },
                Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                ScoreEvent.SearchImageScoreEvent.class,
                event -> {
                    String name = event.getName();
                    LogUtils.debug(TAG, "scoreName: " + name);
                    showMediasDialog(Integer.valueOf(3), name);
                },
                Throwable::printStackTrace));
    }

    private void subscribeVoiceMessageEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                VoiceEvent.ShowMessageEvent.class,
                event -> {
                    String message = event.getMessage();
                    LogUtils.debug(TAG, "Voice message: " + message);
                    showSpeechDialog(message);
                },
                Throwable::printStackTrace));
    }

    private void subscribeOrderSongByPhoneEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.OrderSongByPhoneEvent.class,
                event -> {
                    // The network check comes first, so no code dialog opens while offline; an
                    // error toast shows instead.
                    if (!DeviceUtils.isNetworkConnected(mContext)) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
                        return;
                    }

                    // Configuration picks the mini program code. Otherwise a QR code already
                    // fetched by WeixinManager is shown directly. If none exists yet, the progress
                    // dialog starts fetching one, and UpdateQRCodeEvent later swaps that dialog
                    // for the code.
                    if (CommonManager.getInstance(mContext).orderSongByMiniProgram()) {
                        showMPCodeDialog();
                    } else {
                        if (WeixinManager.getInstance().getQRCode() != null) {
                            showQRCodeDialog();
                        } else {
                            showCreateQRCodeDialog();
                        }
                    }
                },
                Throwable::printStackTrace));
    }

    private void subscribeShowToneDialogEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ShowToneDialogEvent.class,
                event -> {
                    int tone = event.getTone();
                    LogUtils.debug(TAG, "update tone: " + tone);
                    showToneDialog(tone);
                },
                Throwable::printStackTrace));
    }

    private void subscribeUpdateQRCodeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                WeixinEvent.UpdateQRCodeEvent.class,
                event -> {
                    // The progress dialog is dismissed first. Its dismiss listener tears
                    // WeixinManager down only if getQRCode is still null; after that,
                    // showQRCodeDialog reads the current code.
                    dismissCreateQRCodeDialog();
                    showQRCodeDialog();
                },
                Throwable::printStackTrace));
    }

    private void subscribeSpeechVolumeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                TvuiEvent.SpeechVolumeEvent.class,
                event -> {
                    // Any state other than SHOW is treated as a request to hide.
                    if (event.getState() == TvuiEvent.SpeechVolumeEvent.SHOW) {
                        showSpeechVolumeDialog();
                    } else {
                        dismissSpeechVolumeDialog();
                    }
                },
                e -> LogUtils.error(TAG, "Handle SpeechVolumeEvent error", e)));
    }

    private void subscribeReportSongEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                SongEvent.ReportSongEvent.class,
                event -> {
                    // Without a network no request is built. The user gets an error toast and the
                    // report is dropped.
                    if (!DeviceUtils.isNetworkConnected(mContext)) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
                        return;
                    }
                    reportSong(event.getSongName(), event.getSongNumber(), event.getSingerName(),
                               event.getContactWay(), event.getSongProblems());
                },
                e -> LogUtils.error(TAG, "Handle ReportSongEvent error", e)));
    }

    private void reportSong(String name, String number, String singerName,
                            String contactWay, List<String> songProblems) {
        LogUtils.debug(TAG, "name: " + name);
        LogUtils.debug(TAG, "number: " + number);
        LogUtils.debug(TAG, "singerName: " + singerName);
        LogUtils.debug(TAG, "contactWay: " + contactWay);
        LogUtils.debug(TAG, "songProblems: " + songProblems);

        // The base URL is obtained inside the stream so that host probing, which may touch the
        // network, runs on the io scheduler. flatMap then feeds that URL into the reportSong
        // request. The raw Observable is why baseUrl needs the String cast.
        mCompositeDisposable.add(Observable.create(emitter -> emitter.onNext(getIKTVSongServiceBaseUrl()))
                .flatMap(baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVSongService.class, (String) baseUrl)
                        .reportSong(new ReportSongParameter(number, name, singerName, contactWay, songProblems)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a non-null response whose status equals ResponseCode.SUCCESS counts as
                    // submitted. Any other status shows a warning toast. A thrown error is only
                    // logged, with no toast.
                    if (response != null && response.getStatusCode() == ResponseCode.SUCCESS) {
                        CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_submit_success);
                    } else {
                        CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_submit_error);
                    }
                }, e -> LogUtils.error(TAG, "Repot song error", e)));
    }

    /**
     * Returns the cached base url, otherwise probes the hosts in order and falls back to the first one.
     */
    private String getIKTVSongServiceBaseUrl() {
        // Once a URL is cached, later reports skip probing entirely.
        if (!TextUtils.isEmpty(mBaseUrl)) {
            return mBaseUrl;
        }

        // The first host is assigned before probing, so the field is never left empty. For
        // example, if the first check fails and the second passes, the second URL wins; if all
        // three fail, the pre-assigned first URL stays.
        mBaseUrl = "http://songs-a.example/karaoke/";

        if (NetworkUtils.checkHost("songs-a.example")) {
            mBaseUrl = "http://songs-a.example/karaoke/";
        } else if (NetworkUtils.checkHost("songs-b.example")) {
            mBaseUrl = "http://songs-b.example/karaoke/";
        } else if (NetworkUtils.checkHost("songs-c.example")) {
            mBaseUrl = "http://songs-c.example/karaoke/";
        }

        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);
        return mBaseUrl;
    }

    /**
     * Raises the music stream by one step, the platform's own increment, and shows the system
     * volume UI. adjustVolumeLower below mirrors this downward.
     */
    public void adjustVolumeRaise() {
        if (getAudioManager() != null) {
            getAudioManager().adjustSuggestedStreamVolume(AudioManager.ADJUST_RAISE,
                                                          AudioManager.STREAM_MUSIC,
                                                          AudioManager.FLAG_SHOW_UI);
        }
    }

    public void adjustVolumeLower() {
        if (getAudioManager() != null) {
            getAudioManager().adjustSuggestedStreamVolume(AudioManager.ADJUST_LOWER,
                                                          AudioManager.STREAM_MUSIC,
                                                          AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Out-of-range values are dropped rather than clamped. With a maximum of 15, an index of 15 is
     * applied, while 16 or -1 leave the volume unchanged.
     */
    public void setVolume(int volumeIndex) {
        if (getAudioManager() != null) {
            final int max = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            LogUtils.debug(TAG, "max music stream volume = " + max);
            if (volumeIndex < 0 || volumeIndex > max) {
                return;
            }
            getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC,
                                              volumeIndex,
                                              AudioManager.FLAG_SHOW_UI);
        }
    }

    public void setVolumeMute(boolean isMute) {
        if (getAudioManager() != null) {
            // From API 23 muting uses adjustStreamVolume with ADJUST_MUTE and ADJUST_UNMUTE, which
            // exist only from that level. Older releases fall back to setStreamMute.
            if (Build.VERSION.SDK_INT >= 23) {
                getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                                     isMute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE,
                                                     AudioManager.FLAG_SHOW_UI);
            } else {
                getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, isMute);
            }
        }
    }

    /**
     * A null key number is logged and dropped. Otherwise the key number is forwarded as an extra
     * in a service intent aimed explicitly at another package.
     */
    private void handleRemoterCommand(Integer keyNumber) {
        if (keyNumber == null) {
            LogUtils.error(TAG, "Failed to handleRemoterCommand, keyNumber is null......");
            return;
        }

        Intent intent = new Intent();
        intent.setPackage("com.galralor.lancy.key");
        intent.setAction("com.galralor.action.HANDLE_KEY_EVENT");
        intent.putExtra("keyNumber", keyNumber);
        mContext.startService(intent);
    }

    /**
     * Looked up once and cached. Callers still check for null because getSystemService may return
     * none.
     */
    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(AUDIO_SERVICE);
        }

        return mAudioManager;
    }

    /**
     * Each call creates its own player, and the completion listener releases it. Overlapping
     * effects therefore each free their own player when they finish.
     */
    private void playSoundEffect(int rawId) {
        MediaPlayer player = MediaPlayer.create(mContext, rawId);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * When the demand count check fails, a limit warning is shown and nothing is queued.
     */
    private void demandMedia(final Media media) {
        if (!DemandMediaManager.getInstance(mContext).checkDemandMediasCount()) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
            return;
        }

        // The demand runs on the io scheduler and emits a Boolean. On success, the toast formats
        // the media's name into the localized message; on false, a generic error toast is shown.
        mCompositeDisposable.add(Observable.create(emitter -> emitter.onNext(MediaManager.getInstance().demandMedia(mContext, media)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ((boolean) response) {
                        CustomToastManager.getInstance(mContext).showInfoToast(
                                String.format(mContext.getString(R.string.msg_order_song_success), media.getName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                    }
                }, e -> LogUtils.error(TAG, "Demand song error.", e)));
    }

    /**
     * Show sync songs dialog.
     */
    private void showSyncSongsDialog() {
        // While the dialog is showing, repeated sync events are ignored, so a sync in progress is
        // not restarted.
        if (mSyncSongsDialog != null && mSyncSongsDialog.isShowing()) {
            return;
        }

        // The dialog is not cancelable, so the user cannot close it before the sync reports its
        // result.
        mSyncSongsDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle, getString(R.string.sync_songs_text));
        mSyncSongsDialog.setCancelable(false);

        Window window = mSyncSongsDialog.getWindow();
        // Both the window type and show() depend on a window existing. Without a window, no dialog
        // appears and no sync starts.
        if (window != null) {
            // TYPE_SYSTEM_ALERT lets a dialog built from a non-activity context appear above other
            // windows.
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            // Starting the sync from the show listener ties it to the dialog being visible, so
            // dismissSyncSongsDialog has something to close.
            mSyncSongsDialog.setOnShowListener(dialogInterface -> syncSongs());
            mSyncSongsDialog.show();
        }
    }

    /**
     * Dismiss sync songs dialog.
     */
    private void dismissSyncSongsDialog() {
        if (mSyncSongsDialog != null && mSyncSongsDialog.isShowing()) {
            mSyncSongsDialog.dismiss();
        }
    }

    private void syncSongs() {
        // Rejects a call while a sync is running. The flag is set only after the delay, so a call
        // during the delay passes this guard and is handled by disposing the earlier timer.
        if (mIsSongSyncing) {
            return;
        }

        if (mSyncSongsDisposable != null && !mSyncSongsDisposable.isDisposed()) {
            mSyncSongsDisposable.dispose();
        }

         // The 200 ms delay runs before any work starts. The map body then does the blocking sync
         // off the main thread and returns whether it succeeded.
         mSyncSongsDisposable = Observable.timer(200, TimeUnit.MILLISECONDS)
                .map(aLong -> {
                    LogUtils.info(TAG, "Sync Songs................................");

                    mIsSongSyncing = true;
                    TTSManager.getInstance(mContext).playTTS(getString(R.string.tts_sync_songs));

                    boolean isSuccess = MediaManager.getInstance().syncMedias(mContext);

                    // SyncMediaCompleteEvent is posted from the background thread before the
                    // main-thread spoken message and toast.
                    RxBus.getInstance().post(new MediaEvent.SyncMediaCompleteEvent(isSuccess));
                    return isSuccess;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Speaks a success or failure message first, then shows the matching toast.
                    TTSManager.getInstance(mContext).playTTS(getString(result ? (R.string.tts_sync_songs_success) : (R.string.tts_sync_songs_error)));

                    if (result) {
                        CustomToastManager.getInstance(mContext).showToast(R.string.msg_sync_songs_success);
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_sync_songs_error);
                    }

                    // Both the success and error paths close the dialog and clear the flag, so the
                    // next sync event can start again.
                    dismissSyncSongsDialog();
                    mIsSongSyncing = false;
                }, e -> {
                    dismissSyncSongsDialog();
                    mIsSongSyncing = false;
                    LogUtils.error(TAG, "syncSongs error", e);
                });
    }

    /**
     * One overload searches by singer and song name, the other by type and name. Both close an
     * open list before showing the new one.
     */
    private void showMediasDialog(String singerName, String name) {
        if (mMediasDialog != null && mMediasDialog.isShowing()) {
            mMediasDialog.dismiss();
        }

        mMediasDialog = new MediasDialog(mContext, R.style.MediasDialogStyle, singerName, name);
        mMediasDialog.show();
    }

    private void showMediasDialog(Integer mediaType, String name) {
        if (mMediasDialog != null && mMediasDialog.isShowing()) {
            mMediasDialog.dismiss();
        }

        mMediasDialog = new MediasDialog(mContext, R.style.MediasDialogStyle, mediaType, name);
        mMediasDialog.show();
    }

    /**
     * Public so that bound clients can ask whether the song list dialog is open and close it
     * through dismissDialogShowing.
     */
    public boolean isSongsDialogShowing() {
        return mMediasDialog != null && mMediasDialog.isShowing();
    }

    public void dismissDialogShowing() {
        if (mMediasDialog != null && mMediasDialog.isShowing()) {
            mMediasDialog.dismiss();
        }
    }

    private void showSpeechDialog(String message) {
        if (mSpeechDialog != null && mSpeechDialog.isShowing()) {
            mSpeechDialog.dismiss();
        }

        mSpeechDialog = new SpeechDialog(mContext, R.style.DialogStyle, message);
        mSpeechDialog.show();
    }

    /**
     * An open tone dialog is updated in place with the new progress, so quick tone changes reuse
     * one dialog instead of stacking new ones.
     */
    private void showToneDialog(int progress) {
        if (mToneDialog != null && mToneDialog.isShowing()) {
            mToneDialog.updateProgress(progress);
        } else {
            mToneDialog = new ToneDialog(mContext, R.style.ToneDialogStyle, progress);
            mToneDialog.show();
        }
    }

    private void dismissToneDialog() {
        if (mToneDialog != null && mToneDialog.isShowing()) {
            mToneDialog.dismiss();
        }
    }

    /**
     * Show create QRCode dialog
     */
    private void showCreateQRCodeDialog() {
        if (mCreateQRCodeDialog != null && mCreateQRCodeDialog.isShowing()) {
            return;
        }

        // This progress dialog stays cancelable, unlike the sync dialog. Dismissing it early is
        // handled by the listener below.
        mCreateQRCodeDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle, mContext.getString(R.string.create_qrcode_text));
        Window window = mCreateQRCodeDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // WeixinManager starts fetching when the dialog appears. If the dialog closes before any
        // code exists, the dismiss listener tears the manager down.
        mCreateQRCodeDialog.setOnShowListener(dialogInterface -> WeixinManager.getInstance().init());
        mCreateQRCodeDialog.setOnDismissListener(dialogInterface -> {
            if (WeixinManager.getInstance().getQRCode() == null) {
                WeixinManager.getInstance().onDestroy();
            }
        });
        mCreateQRCodeDialog.show();
    }

    /**
     * Dismiss create QRCode dialog
     */
    private void dismissCreateQRCodeDialog() {
        if (mCreateQRCodeDialog != null && mCreateQRCodeDialog.isShowing()) {
            mCreateQRCodeDialog.dismiss();
        }
    }

    /**
     * Show QRCode dialog
     */
    private void showQRCodeDialog() {
        // If a QR dialog is already showing, it is left as is, and a newer code is not shown until
        // it closes.
        if (mQRCodeDialog != null && mQRCodeDialog.isShowing()) {
            return;
        }

        // The code is read once, when the dialog is built.
        mQRCodeDialog = new DisplayDialog(mContext, R.style.DisplayDialogStyle,
                                          WeixinManager.getInstance().getQRCode(),
                                          mContext.getString(R.string.order_by_phone_text));
        Window window = mQRCodeDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mQRCodeDialog.show();
    }

    /**
     * Show mini program code dialog
     */
    private void showMPCodeDialog() {
        if (mMPCodeDialog != null && mMPCodeDialog.isShowing()) {
            return;
        }

        // Same pattern as the QR dialog: skip if one is showing, otherwise build it, raise it as a
        // system alert window and show it.
        mMPCodeDialog = new MiniProgramDialog(mContext, R.style.MPDialogStyle);
        Window window = mMPCodeDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mMPCodeDialog.show();
    }

    private void showSpeechVolumeDialog() {
        if (mSpeechVolumeDialog != null && mSpeechVolumeDialog.isShowing()) {
            return;
        }

        // Shown without a window type change, unlike the code dialogs. Repeated SHOW events are
        // ignored while it is open.
        mSpeechVolumeDialog = new SpeechVolumeDialog(mContext, R.style.SpeechVolumeDialogStyle);
        mSpeechVolumeDialog.show();
    }

    private void dismissSpeechVolumeDialog() {
        if (mSpeechVolumeDialog != null && mSpeechVolumeDialog.isShowing()) {
            mSpeechVolumeDialog.dismiss();
        }
    }

    /**
     * Only one image score viewer is shown at a time. A second request while one is open is
     * dropped, and the video is not paused again.
     */
    private void showImageScoreDialog(ImageScore imageScore) {
        if (mImageScoreDialog != null && mImageScoreDialog.isShowing()) {
            return;
        }

        mImageScoreDialog = new SimpleImageScoreDialog(mContext, R.style.ImageScoreDialogStyle, imageScore);
        mImageScoreDialog.show();

        // Opening a new viewer asks the video view to pause through the bus.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));
    }

    private DisplayManager getDisplayManager() {
        // onCreate already sets this field, so the lookup here only runs if the field is null.
        if (mDisplayManager == null) {
            mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        }
        return mDisplayManager;
    }

    /**
     * The stop request is delivered through startService. If the service is not running, it is
     * created first, with all handlers registered, and then stops itself on this command.
     */
    public static void stop(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_STOP_COMMON_SERVICE);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        // Unregistering from RxBus before disposing pending work means no new handler can start
        // while teardown proceeds.
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");

        RxBus.getInstance().unRegisterSubscribe(this);
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        // Clearing the URL makes the next service instance probe the hosts again.
        mBaseUrl = null;

        // Dismisses the tone, create-QR-code and speech volume dialogs during teardown.
        dismissToneDialog();
        dismissCreateQRCodeDialog();
        dismissSpeechVolumeDialog();
    }

    private GalralorManager getGalralorManager() {
        if (mGalralorManager == null) {
            // The platform service is looked up by name on first use, then cached.
            mGalralorManager = (GalralorManager) getSystemService("galralor");
        }
        return mGalralorManager;
    }
}
