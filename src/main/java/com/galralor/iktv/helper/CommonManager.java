/*
 * Process-wide singleton that stores the KTV app's device settings through SPManager preferences,
 * with a getter and setter for each setting. Many getters layer their defaults: a stored
 * preference wins, then a system property, then a hard-coded or device-derived value. Until the
 * user saves a choice, the system image can therefore tune behaviour. It also wraps
 * CommonDBManager for remote users and clients, returning queries as lazy RxJava Observables. It
 * sends intents that start the scoring service in a configured package, or broadcasts
 * voice-ordering changes. onDestroy disposes the disposable set and clears the singleton, so the
 * next getInstance call builds a fresh manager.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.db.CommonDBManager;
import com.galralor.iktv.entity.RemoteClient;
import com.galralor.iktv.entity.RemoteUser;
import com.galralor.iktv.enums.ChineseOperaState;
import com.galralor.iktv.enums.DeviceChargeMode;
import com.galralor.iktv.enums.GradingScoreState;
import com.galralor.iktv.enums.ImageScoreState;
import com.galralor.iktv.enums.MusicScoreState;
import com.galralor.iktv.enums.PreferredMediaType;
import com.galralor.iktv.util.CustomApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CommonManager {

    private static final String TAG = "CommonManager";
    /**
     * Context from the call that created the instance; every preference, database, resource and
     * intent call in this class goes through it.
     */
    private final Context mContext;
    /**
     * Only disposed in onDestroy; once a CompositeDisposable is disposed, RxJava disposes any
     * Disposable added to it afterwards right away.
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Volatile so a thread that skips the synchronized block on a non-null read still sees a fully
     * constructed manager.
     */
    private static volatile CommonManager mInstance;

    /**
     * Double-checked locking: the context argument is used only when no instance exists, on first
     * use or after onDestroy; later calls ignore it.
     */
    public static CommonManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommonManager.class) {
                if (mInstance == null) {
                    mInstance = new CommonManager(context);
                }
            }
        }
        return mInstance;
    }

    private CommonManager(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
    }

    public int getLogLevel() {
        // Falls back to LogUtils.LEVEL_INFO while no level has been stored.
        return SPManager.getInstance().getInt(mContext, Constants.LOG_LEVEL,
                LogUtils.LEVEL_INFO);
    }

    public void setLogLevel(int level) {
        SPManager.getInstance().putInt(mContext, Constants.LOG_LEVEL, level);
    }

    public boolean isVideoFullScreenAutomatically() {
        return SPManager.getInstance().getBoolean(mContext, Constants.VIDEO_AUTO_FULL_SCREEN,
                false);
    }

    public void setVideoFullScreenAutomaticallyEnabled(boolean autoFullScreen) {
        SPManager.getInstance().putBoolean(mContext, Constants.VIDEO_AUTO_FULL_SCREEN,
                autoFullScreen);
    }

    public boolean isBgAutoChange() {
        return SPManager.getInstance().getBoolean(mContext, Constants.BG_AUTO_CHANGE, true);
    }

    public void setBgAutoChangeEnabled(boolean autoChange) {
        SPManager.getInstance().putBoolean(mContext, Constants.BG_AUTO_CHANGE, autoChange);
    }

    public boolean orderSongByVoice() {
        // The stored choice wins; otherwise the PROPERTY_ORDER_SONG_BY_VOICE system property, and
        // true if that is unset too.
        return SPManager.getInstance().getBoolean(mContext, Constants.ORDER_SONG_BY_VOICE,
                SystemPropertiesUtils.getBoolean(Constants.PROPERTY_ORDER_SONG_BY_VOICE, true));
    }

    public void setOrderSongByVoiceEnabled(boolean voiceEnabled) {
        // The value is written before the broadcast goes out, and the broadcast carries the same
        // flag as its extra.
        SPManager.getInstance().putBoolean(mContext, Constants.ORDER_SONG_BY_VOICE, voiceEnabled);
        sendVoiceStateChangeBroadcast(voiceEnabled);
    }

    public boolean playTTSEnabled() {
        return SPManager.getInstance().getBoolean(mContext, Constants.PLAY_TTS,
                false);
    }

    public void setPlayTTSEnabled(boolean playTTS) {
        SPManager.getInstance().putBoolean(mContext, Constants.PLAY_TTS, playTTS);
    }

    public boolean exitAppByBack() {
        return SPManager.getInstance().getBoolean(mContext, Constants.EXIT_BY_BACK,
                true);
    }

    public void setExitAppByBackEnabled(boolean exitByBack) {
        SPManager.getInstance().putBoolean(mContext, Constants.EXIT_BY_BACK, exitByBack);
    }

    public boolean showDownloadSongMonitorEnabled() {
        return SPManager.getInstance().getBoolean(mContext, Constants.SHOW_DOWNLOAD_SONG_MONITOR,
                true);
    }

    public void setShowDownloadSongMonitorEnabled(boolean showMonitor) {
        SPManager.getInstance().putBoolean(mContext, Constants.SHOW_DOWNLOAD_SONG_MONITOR, showMonitor);
    }

    public boolean orderSongByMiniProgram() {
        return SPManager.getInstance().getBoolean(mContext, Constants.ORDER_SONG_BY_MINI_PROGRAM,
                true);
    }

    public void setOrderSongByMiniProgram(boolean enabled) {
        SPManager.getInstance().putBoolean(mContext, Constants.ORDER_SONG_BY_MINI_PROGRAM, enabled);
    }

    public boolean updateSongsAutomaticallyEnabled() {
        return SPManager.getInstance().getBoolean(mContext, Constants.AUDO_UPDATE_SONGS,
                true);
    }

    public void setUpdateSongsAutomaticallyEnabled(boolean enabled) {
        SPManager.getInstance().putBoolean(mContext, Constants.AUDO_UPDATE_SONGS, enabled);
    }

    public boolean isScoreEnabled() {
        return SPManager.getInstance().getBoolean(mContext, Constants.KTV_SCORE,
                false);
    }

    public void setScoreEnabled(boolean scoreEnabled) {
        SPManager.getInstance().putBoolean(mContext, Constants.KTV_SCORE, scoreEnabled);
    }

    /**
     * 播放本地歌曲而不播放在线歌曲
     */
    public boolean autoPlayLocalSongsEnabled() {
        // Same layering as orderSongByVoice: stored preference, then the
        // PROPERTY_AUTO_PLAY_LOCAL_SONGS property, then true.
        return SPManager.getInstance().getBoolean(mContext, Constants.AUTO_PLAY_LOCAL_SONGS,
                SystemPropertiesUtils.getBoolean(Constants.PROPERTY_AUTO_PLAY_LOCAL_SONGS, true));
    }

    public void setAutoPlayLocalSongsEnabled(boolean enabled) {
        // Compares against the effective value, defaults included, so an equal value is not
        // written. Example: nothing stored, property true, set(true) stores nothing, and the
        // result keeps following the property if it later changes.
        if (enabled != autoPlayLocalSongsEnabled()) {
            SPManager.getInstance().putBoolean(mContext, Constants.AUTO_PLAY_LOCAL_SONGS, enabled);
        }
    }

    /**
     * 全屏时显示小程序码
     */
    public boolean showAppletCodeInFullScreen() {
        return SPManager.getInstance().getBoolean(mContext, Constants.SHOW_APPLET_CODE_IN_FULL_SCREEN,
                SystemPropertiesUtils.getBoolean(Constants.PROPERTY_SHOW_APPLET_CODE_IN_FULL_SCREEN, false));
    }

    public void setAppletCodeInFullScreenShown(boolean show) {
        SPManager.getInstance().putBoolean(mContext, Constants.SHOW_APPLET_CODE_IN_FULL_SCREEN, show);
    }

    /**
     * RK3128 及 SDK 25 且双屏类型为 3 的设备默认显示播放进度
     * @return  true:展示当前歌曲播放进度  false:屏蔽条
     */
    public boolean showPlayProgressEnabled() {
        // && binds tighter than ||, so the default is true on RK3128 devices, or on SDK 25 when
        // the dual-screen type is 3. SDK 25 with type 2 gives false.
        boolean playprogress = DeviceManager.isRK3128() ||
                Build.VERSION.SDK_INT == 25 && DeviceUtils.getDualScreenType() == 3;
        return SPManager.getInstance().getBoolean(mContext, Constants.SHOW_PLAY_PROGRESS,
                playprogress);
    }

    public void setShowPlayProgressEnabled(boolean show) {
        SPManager.getInstance().putBoolean(mContext, Constants.SHOW_PLAY_PROGRESS, show);
    }

    /**
     * 自动删除歌曲
     */
    public boolean deleteSongsAutomaticallyEnabled() {
        return SPManager.getInstance().getBoolean(mContext, Constants.AUTO_DELETE_SONGS,
                SystemPropertiesUtils.getBoolean(Constants.PROPERTY_KTV_AUTO_DELETE_SONGS, false));
    }

    public void setDeleteSongsAutomaticallyEnabled(boolean enabled) {
        SPManager.getInstance().putBoolean(mContext, Constants.AUTO_DELETE_SONGS, enabled);
    }

    public boolean songCopyRightSynchronized() {
        return SPManager.getInstance().getBoolean(mContext, "songCopyRightSynchronized", false);
    }

    public void setSongCopyRightSynchronized(boolean enabled) {
        SPManager.getInstance().putBoolean(mContext, "songCopyRightSynchronized", enabled);
    }

    public int getDeviceSongCopyRightLevel() {
        return SPManager.getInstance().getInt(mContext, "deviceSongCopyRightLevel", 10000);
    }

    public void setDeviceScoreCopyRightLevel(int level) {
        // Writes the score key read by getDeviceScoreCopyRightLevel, even though it sits between
        // the song-level getter and setter.
        SPManager.getInstance().putInt(mContext, "deviceScoreCopyRightLevel", level);
    }

    public int getDeviceScoreCopyRightLevel() {
        return SPManager.getInstance().getInt(mContext, "deviceScoreCopyRightLevel", 10000);
    }

    public void setDeviceSongCopyRightLevel(int level) {
        SPManager.getInstance().putInt(mContext, "deviceSongCopyRightLevel", level);
    }

    public int getDeviceSongChargeMode() {
        // Song, music-score and image-score charge modes all default to DeviceChargeMode.FREE's
        // mode. The music and image keys are "deviceMusicChargeMode" and "deviceImageChargeMode".
        return SPManager.getInstance().getInt(mContext, "deviceSongChargeMode", DeviceChargeMode.FREE.
                getMode());
    }

    public void setDeviceSongChargeMode(int mode) {
        SPManager.getInstance().putInt(mContext, "deviceSongChargeMode", mode);
    }

    public int getDeviceMusicScoreChargeMode() {
        return SPManager.getInstance().getInt(mContext, "deviceMusicChargeMode", DeviceChargeMode.FREE.getMode());
    }

    public void setDeviceMusicScoreChargeMode(int mode) {
        SPManager.getInstance().putInt(mContext, "deviceMusicChargeMode", mode);
    }

    public int getDeviceImageScoreChargeMode() {
        return SPManager.getInstance().getInt(mContext, "deviceImageChargeMode", DeviceChargeMode.FREE.getMode());
    }

    public void setDeviceImageScoreChargeMode(int mode) {
        SPManager.getInstance().putInt(mContext, "deviceImageChargeMode", mode);
    }

    public int getDeviceMusicScoreState() {
        // 评分机: 默认展示音乐评分, 非评分机: 默认隐藏评分
        Integer defState = CustomApplicationUtils.isScoreMachine(mContext)
                ? MusicScoreState.SHOW.getState() : MusicScoreState.HIDE.getState();
        // Music and image score states read the same "persist.sys.ktv.show_score" property, so
        // setting it changes both defaults together.
        return SPManager.getInstance().getInt(mContext, "deviceMusicScoreState",
                SystemPropertiesUtils.getInt("persist.sys.ktv.show_score", defState));
    }

    public void setDeviceMusicScoreState(int state) {
        SPManager.getInstance().putInt(mContext, "deviceMusicScoreState", state);
    }

    public int getDeviceImageScoreState() {
        // 评分机: 默认展示图片评分, 非评分机: 默认隐藏评分
        Integer defState = CustomApplicationUtils.isScoreMachine(mContext)
                ? ImageScoreState.SHOW.getState() : ImageScoreState.HIDE.getState();
        return SPManager.getInstance().getInt(mContext, "deviceImageScoreState",
                SystemPropertiesUtils.getInt("persist.sys.ktv.show_score", defState));
    }

    public void setDeviceImageScoreState(int state) {
        SPManager.getInstance().putInt(mContext, "deviceImageScoreState", state);
    }

    public int getDeviceGradingScoreState() {
        // 评分机: 默认展示分级评分, 非评分机: 默认隐藏评分
        Integer defState = CustomApplicationUtils.isScoreMachine(mContext)
                ? GradingScoreState.SHOW.getState() : GradingScoreState.HIDE.getState();
        // Grading uses its own "persist.sys.ktv.show_gscore" property rather than the shared
        // show_score one.
        return SPManager.getInstance().getInt(mContext, "deviceGradingScoreState",
                SystemPropertiesUtils.getInt("persist.sys.ktv.show_gscore", defState));
    }

    public void setDeviceGradingScoreState(int state) {
        SPManager.getInstance().putInt(mContext, "deviceGradingScoreState", state);
    }

    public int getDeviceChineseOperaState() {
        // Stored value, then the show_cn_opera property, then ChineseOperaState.HIDE.
        return SPManager.getInstance().getInt(mContext, "deviceChineseOperaState",
                SystemPropertiesUtils.getInt("persist.sys.ktv.show_cn_opera", ChineseOperaState
                        .HIDE.getState()));
    }

    public void setSongFakeCount(int count) {
        SPManager.getInstance().putInt(mContext, "songFakeCount", count);
    }

    public int getSongFakeCount() {
        // Defaults to 45000 when unset, whereas the music and image score counts default to 0.
        return SPManager.getInstance().getInt(mContext,
                "songFakeCount", 45000);
    }

    public void setMusicScoreFakeCount(int count) {
        SPManager.getInstance().putInt(mContext, "musicScoreFakeCount", count);
    }

    public int getMusicScoreFakeCount() {
        return SPManager.getInstance().getInt(mContext, "musicScoreFakeCount", 0);
    }

    public void setImageScoreFakeCount(int count) {
        SPManager.getInstance().putInt(mContext, "imageScoreFakeCount", count);
    }

    public int getImageScoreFakeCount() {
        return SPManager.getInstance().getInt(mContext, "imageScoreFakeCount", 0);
    }

    public void setDeviceChineseOperaState(int state) {
        SPManager.getInstance().putInt(mContext, "deviceChineseOperaState", state);
    }

    public String getDeviceSplashTips() {
        return SPManager.getInstance().getString(mContext, "deviceSplashTips", "");
    }

    public void setDeviceSplashTips(String tips) {
        SPManager.getInstance().putString(mContext, "deviceSplashTips", tips);
    }

    public int getDownloadMediaServerNumber() {
        // Stored value, or Constants.DEFAULT_DOWNLOAD_MEDIA_SERVER_NUMBER when none has been
        // saved.
        return SPManager.getInstance().getInt(mContext, Constants.SP_KEY_DOWNLOAD_MEDIA_SERVER_NUMBER, Constants.DEFAULT_DOWNLOAD_MEDIA_SERVER_NUMBER);
    }

    public void setDownloadMediaServerNumber(int number) {
        SPManager.getInstance().putInt(mContext, Constants.SP_KEY_DOWNLOAD_MEDIA_SERVER_NUMBER, number);
    }

    public int getPreferredMediaType() {
        // Stored value, then the PROPERTY_KTV_PREFERRED_MEDIA_TYPE property, then
        // PreferredMediaType.SONG.
        return SPManager.getInstance().getInt(mContext, Constants.SP_KEY_PREFERRED_MEDIA_TYPE,
                SystemPropertiesUtils.getInt(Constants.PROPERTY_KTV_PREFERRED_MEDIA_TYPE, PreferredMediaType.SONG.getType()));
    }

    public void setPreferredMediaType(int type) {
        SPManager.getInstance().putInt(mContext, Constants.SP_KEY_PREFERRED_MEDIA_TYPE, type);
    }

    private AudioManager mAudioManager;
    /**
     * Looks up the audio service on the first call and caches it in mAudioManager for later calls.
     */
    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    public void saveRemoteUser(RemoteUser user) {
        CommonDBManager.getInstance(mContext).saveRemoteUser(user);
    }

    public int removeRemoteUser(RemoteUser remoteUser) {
        // Deletes by the user's id, converted to a string for the selection argument, and returns
        // the int that deleteRemoteUser reports.
        return CommonDBManager.getInstance(mContext).deleteRemoteUser("id = ?",
                new String[]{String.valueOf(remoteUser.getId())});
    }

    public Observable<List<RemoteUser>> getRemoteUsers() {
        // Observable.create is lazy: each subscription runs the query again, on whatever thread
        // the subscriber chooses, and emits one list.
        return Observable.create(emitter -> emitter.onNext(CommonDBManager.getInstance(mContext).
                getRemoteUsers(null, null)));
    }

    public Observable<RemoteUser> getRemoteUserByName(String name) {
        return Observable.create(emitter -> {
            RemoteUser remoteUser = CommonDBManager.getInstance(mContext).getRemoteUser(
                    "nick_name = ?", new String[]{name});
            // RxJava 2 rejects null in onNext, so a name with no match yields a new empty
            // RemoteUser instead.
            emitter.onNext(remoteUser == null ? new RemoteUser() : remoteUser);
        });
    }

    public void saveRemoteClient(RemoteClient client) {
        CommonDBManager.getInstance(mContext).saveRemoteClient(client);
    }

    public void saveOrUpdateRemoteClient(RemoteClient client) {
        CommonDBManager.getInstance(mContext).saveOrUpdateRemoteClient(client);
    }

    public int clearRemoteClients() {
        // Returns the int from deleteAllRemoteClients.
        return CommonDBManager.getInstance(mContext).deleteAllRemoteClients();
    }

    public Observable<List<RemoteClient>> getRemoteClients() {
        // Lazy like getRemoteUsers; every subscription re-reads all clients and emits them as one
        // list.
        return Observable.create(emitter -> emitter.onNext(CommonDBManager.getInstance(mContext).
                getRemoteClients(null, null)));
    }

    public void setKTVScoreEnabled(boolean enabled) {
        // Unlike setScoreEnabled, which only stores a preference, this asks the scoring service to
        // change state. The action and target package both come from config resources, and the
        // flag goes in the "state" extra.
        Intent intent = new Intent();
        intent.setAction(mContext.getString(R.string.config_setKTVScoreAction));
        intent.putExtra("state", enabled);
        intent.setPackage(mContext.getString(R.string.config_dspAdjusterPackageName));
        mContext.startService(intent);
    }

    /**
     * 开始评分
     */
    public void startKTVScore() {
        // Same service and package as setKTVScoreEnabled, with the start action and no extras.
        Intent intent = new Intent();
        intent.setAction(mContext.getString(R.string.config_startKTVScoreAction));
        intent.setPackage(mContext.getString(R.string.config_dspAdjusterPackageName));
        mContext.startService(intent);
    }

    /**
     * 停止评分
     */
    public void stopKTVScore() {
        // Counterpart of startKTVScore, using the stop action from resources.
        Intent intent = new Intent();
        intent.setAction(mContext.getString(R.string.config_stopKTVScoreAction));
        intent.setPackage(mContext.getString(R.string.config_dspAdjusterPackageName));
        mContext.startService(intent);
    }

    public void sendVoiceStateChangeBroadcast(boolean enabled) {
        // No package is set, so any receiver registered for ACTION_VOICE_STATE_CHANGE can get the
        // new flag under EXTRA_VOICE_STATE.
        Intent intent = new Intent();
        intent.setAction(Constants.ACTION_VOICE_STATE_CHANGE);
        intent.putExtra(Constants.EXTRA_VOICE_STATE, enabled);
        mContext.sendBroadcast(intent);
    }

    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        // Skips dispose when the set is already disposed.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        // Lets the next getInstance build a new manager with the context then passed. Callers
        // still holding this instance keep the disposed set.
        mInstance = null;
    }
}
