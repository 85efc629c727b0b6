package com.galralor.iktv.helper;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.helper.PrivateStorageManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.Device;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.SongEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class DeviceHelper {
    private final static String TAG = DeviceHelper.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * Cleared by onDestroy, so a getInstance call after onDestroy or uploadLog builds a fresh
     * helper with the Context passed at that time.
     */
    private static DeviceHelper mInstance;

    /**
     * update() rejects serials shorter than this and keeps only the first this-many characters of
     * longer ones.
     */
    private static final int SN_LENGTH = 18;

    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Set when update() starts and reset on the response and error paths and when the network
     * drops; while it is true, further update() calls return at once.
     */
    private boolean mRunning = false;

    public DeviceHelper(Context context) {
        this.mContext = context;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Double-checked creation; the Context given on the first call is the one kept until onDestroy
     * clears the instance.
     */
    public static DeviceHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DeviceHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceHelper(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Read from SPManager on every call, defaulting to false, so a change made by applyDeviceMode
     * is seen by the next startRecordLog or uploadLog.
     */
    public boolean recordable() {
        return SPManager.getInstance().getBoolean(mContext, "recordLog", false);
    }

    public void setRecordable(boolean recordable) {
        SPManager.getInstance().putBoolean(mContext, "recordLog", recordable);
    }

    /**
     * Only when recording is enabled, asks the app's own log service to start, passing this
     * process id as a string extra.
     */
    public void startRecordLog() {
        if (recordable()) {
            Intent intent = new Intent();
            intent.setPackage(mContext.getPackageName());
            intent.setAction("com.galralor.action.START_RECORD_LOG");
            intent.putExtra("process", String.valueOf(android.os.Process.myPid()));
            mContext.startService(intent);
        }
    }

    /**
     * Looks for a non-empty log file in external storage. If recording is on and the network is
     * up, the service is asked to upload it; otherwise the file is deleted. Either way onDestroy
     * runs afterwards, cancelling pending device updates and dropping the singleton.
     */
    public void uploadLog() {
        File file = new File(Environment.getExternalStorageDirectory(), "GalralorIKTV-log");
        if (file.exists() && file.length() > 0) {
            if (recordable() && DeviceUtils.isNetworkConnected(mContext)) {
                Intent intent = new Intent();
                intent.setPackage(mContext.getPackageName());
                intent.setAction("com.galralor.action.UPLOAD_LOG");
                intent.putExtra("process", String.valueOf(android.os.Process.myPid()));
                mContext.startService(intent);
            } else {
                boolean success = file.delete();
                LogUtils.debug(TAG, "Delete log file: " + success);
            }
        }
        onDestroy();
    }

    private void update() {
        if (mRunning) return;
        mRunning = true;

        // The serial comes from private storage; for example a 20-character value is cut to its
        // first 18, while an empty or 17-character value ends the update here.
        String sn = PrivateStorageManager.getInstance().read("sn");
        LogUtils.debug(TAG, "System SN : " + sn);
        if (TextUtils.isEmpty(sn) || sn.length() < SN_LENGTH) {
            LogUtils.error(TAG, "Invalid SN......");
            return;
        }
        if (sn.length() > SN_LENGTH) {
            sn = sn.substring(0, SN_LENGTH); //截取前18位
        }
        String finalSn = sn;

        // Host probing runs inside create, so it executes on the io scheduler set by subscribeOn
        // below rather than on the caller's thread.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // 检查基地址是否可用
            String baseUrl = "https://api-primary.example/sms/";
            // Probes the primary host first; the second and third hosts are tried in turn only if
            // it fails, and if none answer the primary URL is still used.
            if (!NetworkUtils.checkHost("api-primary.example")) {
                if (NetworkUtils.checkHost("api-backup.example")) {
                    baseUrl = "https://api-backup.example/sms/";
                } else if (NetworkUtils.checkHost("api-fallback.example")) {
                    baseUrl = "https://api-fallback.example/sms/";
                }
            }
            LogUtils.debug(TAG, "Base url is: " + baseUrl);

            emitter.onNext(baseUrl);
        }).flatMap((Function<String, ObservableSource<CommonResponse<Device>>>) baseUrl ->
                ImprovedHttpHelper.getInstance().getService(SongService.class, baseUrl)
                        .getDevice(finalSn))
                .subscribeOn(Schedulers.io())
                .subscribe(commonResponse -> {
                    if (commonResponse == null) {
                        LogUtils.error(TAG, "getDevice, Response is null......");
                        mRunning = false;
                        return;
                    }

                    // A status code of 0 is treated as a failed request: the message is logged and
                    // nothing from the response is applied.
                    if (commonResponse.getStatusCode() == 0) {
                        LogUtils.error(TAG, "updateSongs, ResponseMessage = " + commonResponse.getMessage());
                        mRunning = false;
                        return;
                    }

                    Device device = commonResponse.getData();
                    LogUtils.debug(TAG, "device: " + device);
                    if (device != null) {
                        applyDeviceMode(device);

                        // Acts only when the server sends a level that differs from the stored
                        // one: the level is saved in CommonManager, a sync-complete event is
                        // posted and SongManager is given the new level.
                        if (device.getSongCopyRightLevel() != null && device.getSongCopyRightLevel() != CommonManager.getInstance(mContext).getDeviceSongCopyRightLevel()) {
                            LogUtils.info(TAG, "Apply new CR: " + device.getSongCopyRightLevel());
                            CommonManager.getInstance(mContext).setDeviceSongCopyRightLevel(device.getSongCopyRightLevel());
                            RxBus.getInstance().post(new SongEvent.SyncSongsCompleteEvent(true));
                            SongManager.getInstance(mContext).setSongCopyRightLevel(device.getSongCopyRightLevel());
                        }

                        Integer minVersionCode = device.getMinVersionCode();
                        // A server minimum above the installed version code posts a force-update
                        // event; a missing minimum skips the check.
                        if (minVersionCode != null && minVersionCode > ApplicationUtils.getVersionCode(mContext)) {
                            // 需要强制升级
                            RxBus.getInstance().post(new CommonEvent.ForceUpdateAppEvent());
                        }
                    }

                    mRunning = false;
                }, throwable -> {
                    LogUtils.error(TAG, "getDevice error", throwable);
                    mRunning = false;
                }));
    }

    /**
     * Mode 1 turns recording on, mode 2 and any other non-null mode turn it off; a null device or
     * a null mode changes nothing.
     */
    private void applyDeviceMode(Device device) {
        if (device != null && device.getMode() != null) {
            if (1 == device.getMode()) {
                // 进入调试模式，开启log记录
                if (!recordable()) {
                    // Only the first switch into mode 1 acts: it sets the persistent log-level
                    // property, stores the recording flag and posts a restart event; later mode-1
                    // responses find the flag already set and do nothing.
                    LogUtils.info(TAG, "Enter debug mode ......");
                    // 直接开启需要重启
                    SystemPropertiesUtils.set(mContext, "persist.sys.log.level", "1");
                    setRecordable(true);
                    RxBus.getInstance().post(new CommonEvent.AppExitEvent(CommonEvent.AppExitEvent.Mode.RESTART, mContext.getString(R.string.msg_enter_debug_mode)));
                }
            } else if (2 == device.getMode()) {
                // 进入冻结模式
                LogUtils.info(TAG, "Enter freeze mode ......");
                // The property is written only when it differs from 3, so repeated responses do
                // not rewrite it; DEBUG is false, so this check always runs.
                if (!DEBUG && SystemPropertiesUtils.getInt("persist.sys.log.level", 3) != 3) {
                    SystemPropertiesUtils.set(mContext, "persist.sys.log.level", "3");
                }
                if (recordable()) {
                    setRecordable(false);
                }
                // Unlike release mode, freeze mode also posts a work-mode event carrying the
                // server message, or the built-in freeze text when that message is empty.
                RxBus.getInstance().post(new CommonEvent.UpdateDeviceWorkModeEvent(2, TextUtils.isEmpty(device.getMessage()) ? mContext.getString(R.string.msg_enter_freeze_mode) : device.getMessage()));
            } else {
                // 进入发布模式，关闭log记录
                LogUtils.info(TAG, "Enter release mode ......");
                if (!DEBUG && SystemPropertiesUtils.getInt("persist.sys.log.level", 3) != 3) {
                    SystemPropertiesUtils.set(mContext, "persist.sys.log.level", "3");
                }
                if (recordable()) {
                    setRecordable(false);
                }
            }
        }
    }

    /**
     * A null NetworkInfo means disconnection: in-flight requests are cancelled with clear(), which
     * leaves the container usable, and mRunning is reset so the next connection can start a new
     * update.
     */
    public void onNetworkChange(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
            mRunning = false;
        } else {
            update();
        }
    }


    /**
     * clear() cancels the outstanding request but keeps the container reusable; nulling mInstance
     * means this object is no longer handed out by getInstance.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        mInstance = null;
    }
}
