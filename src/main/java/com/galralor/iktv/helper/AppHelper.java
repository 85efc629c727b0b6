/*
 * Keeps one process-wide helper that fetches this device's settings from a remote user service and
 * applies them on the device, and that starts, uploads or stops log recording through LogService.
 * Network changes drive it: onNetworkChange calls update when a connection exists. update resolves
 * a base URL by probing hosts, asks for the device record with the authorization code, and passes
 * the result to the apply methods. Those methods write CommonManager, MediaManager and
 * MemberManager, and post RxBus events mostly when a stored value actually changes. mRunning
 * allows only one request at a time, mCompositeDisposable holds its subscription, and onDestroy
 * resets the shared state and drops the singleton.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.entity.Device;
import com.galralor.iktv.enums.DeviceWorkMode;
import com.galralor.iktv.enums.MusicScoreState;
import com.galralor.iktv.enums.PreferredMediaType;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.SNParameter;
import com.galralor.iktv.service.LogService;
import com.galralor.iktv.util.CustomApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AppHelper {

    private static final String TAG = AppHelper.class.getSimpleName();
    /**
     * This is a compile-time false, so recordable depends only on the stored KEY_RECORD_LOG
     * preference.
     */
    private static final boolean DEBUG = false;

    /**
     * Set to true before a request starts. It is cleared on every exit path of update: no code,
     * null response, status 0, success and error. onNetworkChange also clears it on disconnect, so
     * a later connection can start a new request.
     */
    private boolean mRunning = false;
    /**
     * Volatile so the double-checked locking in getInstance never sees a half-built object.
     * onDestroy sets it back to null.
     */
    private static volatile AppHelper mInstance = null;
    /**
     * Only ever cleared, never disposed, so the same container keeps accepting new subscriptions
     * after onNetworkChange or onDestroy empties it.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Read once when the singleton is built, so a new value needs a new instance, for example
     * after onDestroy.
     */
    private final boolean mGalralorDevice = DeviceUtils.isGalralorDevice();
    /**
     * An empty string means the URL is not resolved yet. getIKTVUserServiceBaseUrl fills it, and
     * onDestroy empties it so the hosts are probed again.
     */
    private String mBaseUrl = "";

    /**
     * Double-checked locking. The second null test inside the lock stops two threads that both saw
     * null from each building an instance. After onDestroy the next call builds a fresh helper
     * with its own disposables and URL cache.
     */
    public static AppHelper getInstance() {
        if (mInstance == null) {
            synchronized (AppHelper.class) {
                if (mInstance == null) {
                    mInstance = new AppHelper();
                }
            }
        }
        return mInstance;
    }

    public boolean recordable(Context context) {
        return DEBUG || SPManager.getInstance().getBoolean(context, Constants.KEY_RECORD_LOG, false);
    }

    public void setRecordable(Context context, boolean recordable) {
        SPManager.getInstance().putBoolean(context, Constants.KEY_RECORD_LOG, recordable);
    }

    /**
     * Starts LogService only when recording is enabled. The service is addressed by package and
     * action and gets this process's pid as a string under KEY_PROCESS.
     */
    public void startRecordLog(Context context) {
        if (recordable(context)) {
            Intent service = new Intent();
            service.setPackage(context.getPackageName());
            service.setAction(LogService.ACTION_START_RECORD_LOG);
            service.putExtra(Constants.KEY_PROCESS, String.valueOf(android.os.Process.myPid()));
            context.startService(service);
        }
    }

    /**
     * A missing or empty log file leads only to teardown. Otherwise the file is uploaded by the
     * service when recording is enabled and the network is up. If not, the service is stopped and
     * the file is deleted. Every path ends in onDestroy, so the singleton is dropped after this
     * call.
     */
    public void uploadLog(Context context) {
        // LogService records into its private files directory
        File source = new File(context.getFilesDir(), Constants.LOG_FILE);
        if (!source.exists() || source.length() <= 0) {
            onDestroy();

            return;
        }

        if (recordable(context) && DeviceUtils.isNetworkConnected(context)) {
            LogUtils.verbose(TAG, "Start log service to upload log......");
            Intent service = new Intent();
            service.setPackage(context.getPackageName());
            service.setAction(LogService.ACTION_UPLOAD_LOG);
            service.putExtra(Constants.KEY_PROCESS, String.valueOf(android.os.Process.myPid()));
            context.startService(service);
        } else {
            // The service is stopped before the file is deleted. Both results are only logged; a
            // failed stop or delete does not change the flow.
            boolean stop = context.stopService(new Intent(context, LogService.class));
            LogUtils.debug(TAG, "Stop log service result: " + stop);
            LogUtils.debug(TAG, "Delete log file: " + source.delete());
        }
        onDestroy();
    }

    private void update(Context context) {
        // Re-entry guard: a second network event while a request is running returns at once, so a
        // single getDevice call is outstanding at a time.
        if (mRunning) {
            return;
        } else {
            mRunning = true;
        }

        String code = CustomApplicationUtils.getAuthorizationCode(context);
        // With no authorization code there is nothing to send. The flag is cleared so that a later
        // network event can try again.
        if (TextUtils.isEmpty(code)) {
            mRunning = false;
            return;
        }

        // The URL is resolved inside the observable, so the host probing in
        // getIKTVUserServiceBaseUrl runs on the IO scheduler and not on the caller's thread. The
        // emitter never calls onComplete; only the first emitted URL matters. No observeOn is
        // applied, so the callbacks do not run on the main thread.
        Disposable disposable = Observable.create((ObservableEmitter<String> emitter) -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap(value -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, value)
                        .getDevice(new SNParameter(code)))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    LogUtils.debug(TAG, "response: " + response);
                    if (response == null) {
                        LogUtils.error(TAG, "getDevice, Response is null......");
                        mRunning = false;
                        return;
                    }
                    // A status code of 0 is treated as a failed request. The server message is
                    // logged and no setting is applied.
                    if (response.getStatusCode() == 0) {
                        LogUtils.error(TAG, "getDevice, ResponseMessage = " + response.getMessage());
                        mRunning = false;
                        return;
                    }
                    Device device = response.getData();
                    LogUtils.debugOB(TAG, "Device: " + device);
                    // A response without device data applies nothing but still clears mRunning
                    // below. When data is present, each apply step reads only its own fields and
                    // skips null ones.
                    if (device != null) {
                        applyDeviceWorkMode(context, device);
                        applyDeviceMediaCopyRight(context, device);
                        applyDeviceMediaState(context, device);
                        applyDeviceChargeMode(context, device);
                        applyDeviceSplashTips(context, device.getSplashTips());
                        applyDeviceFakeCount(context, device);

                        // Force an app update when the installed version is below the required minimum
                        Integer minVersionCode = device.getMinVersionCode();
                        // The Integer is unboxed for the comparison. For example, a minimum of 12
                        // against an installed code of 10 posts ForceUpdateAppEvent, while 10
                        // against 10 posts nothing. A null minimum never forces an update.
                        if (minVersionCode != null && minVersionCode > ApplicationUtils.getVersionCode(context)) {
                            RxBus.getInstance().post(new CommonEvent.ForceUpdateAppEvent());
                        }
                    }
                    mRunning = false;
                }, throwable -> {
                    LogUtils.error(TAG, "getDevice error", throwable);
                    mRunning = false;
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Each of the three charge modes is written to both CommonManager and MemberManager only when
     * it is non-null and differs from the stored value. If the song mode changes and the other two
     * match, exactly one DeviceChargeModeChangedEvent is posted at the end. If nothing changes, no
     * event is posted.
     */
    private void applyDeviceChargeMode(Context context, Device device) {
        boolean flag = false;

        Integer songChargeMode = device.getSongChargeMode();
        if (songChargeMode != null) {
            if (CommonManager.getInstance(context).getDeviceSongChargeMode() != songChargeMode) {
                CommonManager.getInstance(context).setDeviceSongChargeMode(songChargeMode);
                MemberManager.getInstance().setDeviceSongChargeMode(songChargeMode);
                flag = true;
            } else {
                LogUtils.debug(TAG, "Device song charge mode already been " + songChargeMode);
            }
        }

        Integer musicScoreChargeMode = device.getMusicScoreChargeMode();
        if (musicScoreChargeMode != null) {
            if (CommonManager.getInstance(context).getDeviceMusicScoreChargeMode() != musicScoreChargeMode) {
                CommonManager.getInstance(context).setDeviceMusicScoreChargeMode(musicScoreChargeMode);
                MemberManager.getInstance().setDeviceMusicScoreChargeMode(musicScoreChargeMode);
                flag = true;
            } else {
                LogUtils.debug(TAG, "Device music score charge mode already been " + musicScoreChargeMode);
            }
        }

        Integer imageScoreChargeMode = device.getImageScoreChargeMode();
        if (imageScoreChargeMode != null) {
            if (CommonManager.getInstance(context).getDeviceImageScoreChargeMode() != imageScoreChargeMode) {
                CommonManager.getInstance(context).setDeviceImageScoreChargeMode(imageScoreChargeMode);
                MemberManager.getInstance().setDeviceImageScoreChargeMode(imageScoreChargeMode);
                flag = true;
            } else {
                LogUtils.debug(TAG, "Device image score charge mode already been " + imageScoreChargeMode );
            }
        }

        if (flag) {
            RxBus.getInstance().post(new CommonEvent.DeviceChargeModeChangedEvent());
        }
    }
    
    /**
     * In DEBUG mode the code acts only while recording is off: it raises logging to verbose, turns
     * recording on and posts a restart. Because recordable is then true, later updates in DEBUG
     * mode do nothing, so the restart happens once. FREEZE and every other mode set logging to
     * info and turn recording off. Only FREEZE posts an event.
     */
    private void applyDeviceWorkMode(Context context, Device device) {
        if (device == null || device.getWorkMode() == null) {
            return;
        }

        if (DeviceWorkMode.DEBUG.getMode().equals(device.getWorkMode())) {
            if (!recordable(context)) {
                LogUtils.info(TAG, "Enter debug workMode ......");
                // The level is stored in CommonManager and also applied to LogUtils at runtime,
                // and only when it differs from the stored value.
                if (LogUtils.LEVEL_VERBOSE != CommonManager.getInstance(context).getLogLevel()) {
                    CommonManager.getInstance(context).setLogLevel(LogUtils.LEVEL_VERBOSE);
                    LogUtils.setLogLevel(LogUtils.LEVEL_VERBOSE);
                }
                setRecordable(context, true);

                RxBus.getInstance().post(new CommonEvent.AppExitEvent(CommonEvent.AppExitEvent.Mode.RESTART,
                        context.getString(R.string.msg_enter_debug_mode)));
            }
        } else if (DeviceWorkMode.FREEZE.getMode().equals(device.getWorkMode())) {
            LogUtils.info(TAG, "Enter freeze workMode ......");
            if (LogUtils.LEVEL_INFO != CommonManager.getInstance(context).getLogLevel()) {
                CommonManager.getInstance(context).setLogLevel(LogUtils.LEVEL_INFO);
                LogUtils.setLogLevel(LogUtils.LEVEL_INFO);
            }
            if (recordable(context)) {
                setRecordable(context, false);
            }
            // Posted on every update that reports FREEZE, not only on a change. The server's
            // message is used when it is non-empty; otherwise the default freeze string is used.
            RxBus.getInstance().post(new CommonEvent.UpdateDeviceWorkModeEvent(DeviceWorkMode.FREEZE.getMode(),
                    TextUtils.isEmpty(device.getMessage()) ?
                            context.getString(R.string.msg_enter_freeze_mode) : device.getMessage()));
        } else {
            LogUtils.info(TAG, "Enter release workMode ......");
            if (LogUtils.LEVEL_INFO != CommonManager.getInstance(context).getLogLevel()) {
                CommonManager.getInstance(context).setLogLevel(LogUtils.LEVEL_INFO);
                LogUtils.setLogLevel(LogUtils.LEVEL_INFO);
            }
            if (recordable(context)) {
                setRecordable(context, false);
            }
        }
    }

    /**
     * The song and score levels are each checked on their own. Each changed level is stored,
     * pushed to MediaManager and posts its own SyncMediaCompleteEvent(true), so a response that
     * changes both posts two events.
     */
    private void applyDeviceMediaCopyRight(Context context, Device device) {
        Integer songCopyRightLevel = device.getSongCopyRightLevel();
        if (songCopyRightLevel != null && songCopyRightLevel != CommonManager.getInstance(context).getDeviceSongCopyRightLevel()) {
            LogUtils.info(TAG, ">>>>>>> Apply new song copyright: " + songCopyRightLevel);
            CommonManager.getInstance(context).setDeviceSongCopyRightLevel(songCopyRightLevel);
            MediaManager.getInstance().setSongCopyRightLevel(songCopyRightLevel);
            RxBus.getInstance().post(new MediaEvent.SyncMediaCompleteEvent(true));
        }

        Integer scoreCopyRightLevel = device.getScoreCopyRightLevel();
        if (scoreCopyRightLevel != null && scoreCopyRightLevel != CommonManager.getInstance(context).getDeviceScoreCopyRightLevel()) {
            LogUtils.info(TAG, ">>>>>> Apply new score copyright: " + scoreCopyRightLevel);
            CommonManager.getInstance(context).setDeviceScoreCopyRightLevel(scoreCopyRightLevel);
            MediaManager.getInstance().setScoreCopyRightLevel(scoreCopyRightLevel);
            RxBus.getInstance().post(new MediaEvent.SyncMediaCompleteEvent(true));
        }
    }

    /**
     * Each of the four states is stored only when non-null and different from the stored value.
     * Only the music score state has a side effect. If it becomes HIDE while the preferred media
     * type is music score, the preference falls back to SONG and PreferredMediaTypeChangedEvent
     * announces it.
     */
    private void applyDeviceMediaState(Context context, Device device) {
        Integer musicScoreState = device.getMusicScoreState();
        if (musicScoreState != null) {
            if (CommonManager.getInstance(context).getDeviceMusicScoreState() == musicScoreState) {
                LogUtils.debug(TAG, "Device music score state already been " + musicScoreState);
            } else {
                LogUtils.info(TAG, "Apply device music score state: " + musicScoreState);
                CommonManager.getInstance(context).setDeviceMusicScoreState(musicScoreState);
                if (musicScoreState.equals(MusicScoreState.HIDE.getState()) &&
                        PreferredMediaType.MUSIC_SCORE.getType() == CommonManager.getInstance(context).getPreferredMediaType()) {
                    CommonManager.getInstance(context).setPreferredMediaType(PreferredMediaType.SONG.getType());
                    RxBus.getInstance().post(new MediaEvent.PreferredMediaTypeChangedEvent(PreferredMediaType.SONG.getType()));
                }
            }
        }

        Integer imageScoreState = device.getImageScoreState();
        if (imageScoreState != null) {
            if (CommonManager.getInstance(context).getDeviceImageScoreState() == imageScoreState) {
                LogUtils.debug(TAG, "Device image score state already been " + imageScoreState);
            } else {
                LogUtils.info(TAG, "Apply device image score state: " + imageScoreState);
                CommonManager.getInstance(context).setDeviceImageScoreState(imageScoreState);
            }
        }

        Integer gradingScoreState = device.getGradingScoreState();
        if (gradingScoreState != null) {
            if (CommonManager.getInstance(context).getDeviceGradingScoreState() == gradingScoreState) {
                LogUtils.debug(TAG, "Device grading score state already been " + gradingScoreState);
            } else {
                LogUtils.info(TAG, "Apply device grading score state: " + gradingScoreState);
                CommonManager.getInstance(context).setDeviceGradingScoreState(gradingScoreState);
            }
        }

        Integer chineseOperaState = device.getChineseOperaState();
        if (chineseOperaState != null) {
            if (CommonManager.getInstance(context).getDeviceChineseOperaState() == chineseOperaState) {
                LogUtils.debug(TAG, "Device chinese opera state already been " + chineseOperaState);
            } else {
                LogUtils.info(TAG, "Apply device chinese opera state: " + chineseOperaState);
                CommonManager.getInstance(context).setDeviceChineseOperaState(chineseOperaState);
            }
        }
    }

    /**
     * Null and empty tips both become "", so the comparison below never sees null. An empty value
     * from the server therefore replaces stored tips with an empty string.
     */
    private void applyDeviceSplashTips(Context context, String tips) {
        if (TextUtils.isEmpty(tips)) {
            tips = "";
        }
        LogUtils.debug(TAG, "Apply device tips:[" + tips + "]");
        if (tips.equals(CommonManager.getInstance(context).getDeviceSplashTips())) {
            LogUtils.debug(TAG, "Splash tips is same......");
        } else {
            LogUtils.info(TAG, "Apply new Splash tips: " + tips);
            CommonManager.getInstance(context).setDeviceSplashTips(tips);
        }
    }

    /**
     * The three counts are stored only when non-null and different from the stored value. Unlike
     * the other apply steps, no event is posted.
     */
    private void applyDeviceFakeCount(Context context, Device device) {
        Integer songFakeCount = device.getSongFakeCount();
        if (songFakeCount != null && songFakeCount != CommonManager.getInstance(context).getSongFakeCount()) {
            LogUtils.debug(TAG, "Apply song fake count:[" + songFakeCount + "]");
            CommonManager.getInstance(context).setSongFakeCount(songFakeCount);
        }
        Integer musicScoreFakeCount = device.getMusicScoreFakeCount();
        if (musicScoreFakeCount != null && musicScoreFakeCount != CommonManager.getInstance(context).getMusicScoreFakeCount()) {
            LogUtils.debug(TAG, "Apply music score fake count:[" + musicScoreFakeCount + "]");
            CommonManager.getInstance(context).setMusicScoreFakeCount(musicScoreFakeCount);
        }
        Integer imageScoreFakeCount = device.getImageScoreFakeCount();
        if (imageScoreFakeCount != null && imageScoreFakeCount != CommonManager.getInstance(context).getImageScoreFakeCount()) {
            LogUtils.debug(TAG, "Apply music score fake count:[" + imageScoreFakeCount + "]");
            CommonManager.getInstance(context).setImageScoreFakeCount(imageScoreFakeCount);
        }
    }

    /**
     * The first call probes up to three hosts in order, and the first reachable one gives the URL.
     * If none answers, the default set before probing stays in place. Whatever is chosen is
     * cached, including that default, so later calls skip probing until onDestroy clears mBaseUrl.
     */
    private String getIKTVUserServiceBaseUrl() {
        if (!TextUtils.isEmpty(mBaseUrl))
            return mBaseUrl;

        mBaseUrl = "http://user.ktv-one.example/user/";
        String host = "user.ktv-one.example";
        if (NetworkUtils.checkHost(host)) {
            mBaseUrl = "http://" + host + "/user/";
        } else {
            host = "user.ktv-two.example";
            if (NetworkUtils.checkHost(host)) {
                mBaseUrl = "http://" + host + "/user/";
            } else {
                host = "user.ktv-three.example";
                if (NetworkUtils.checkHost(host)) {
                    mBaseUrl = "http://" + host + "/user/";
                }
            }
        }

        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);

        return mBaseUrl;
    }

    public boolean isGalralorDevice() {
        return mGalralorDevice;
    }

    /**
     * A null NetworkInfo means the network is gone. The pending request's subscription is cleared
     * and mRunning is reset, so the next connection starts a fresh update. Any non-null value
     * calls update, and its guard absorbs repeated connect events.
     */
    public void onNetworkChange(Context context, NetworkInfo networkInfo) {
        if (networkInfo == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
            mRunning = false;
        } else {
            update(context);
        }
    }

    /**
     * Clears the subscriptions, forgets the resolved URL and drops the singleton, so the next
     * getInstance builds a new helper that resolves the hosts again. Callers that still hold the
     * old reference keep using the old instance.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");

        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        mBaseUrl = "";
        mInstance = null;
    }

}
