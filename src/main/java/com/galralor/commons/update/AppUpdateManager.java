/*
 * updateApp is the entry point. It stops when there is no network or a check is already running,
 * fetches UpdateAppInfo on an io thread, and then on the main thread shows either a toast or the
 * confirm dialog. Accepting the dialog runs download, whose success callback passes the file to
 * install. install verifies the MD5 off the main thread before handing the file to an installer.
 * mChecking, mUpdateDialog and mCompositeDisposable are shared along this chain, and the handlers
 * run on the main thread.
 */
package com.galralor.commons.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.galralor.commons.R;
import com.galralor.commons.app.CustomAlertDialog;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.http.DownloadCallBack;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.http.DownloadTask;
import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.CommonUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * Updates this app: asks the update server for the newest version and, when it is newer than the
 * installed one, offers it; accepted, the package is downloaded, its MD5 checked and installed
 * (by the device's installer on a Galralor device, else by the system installer).
 */
public class AppUpdateManager {

    private static final String TAG = AppUpdateManager.class.getSimpleName();

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AppUpdateManager mInstance;

    private final Context mContext;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private Dialog mUpdateDialog;

    private boolean mChecking;

    private AppUpdateManager(Context context) {
        // Keeps the application context where there is one, so the singleton does not hold the
        // activity it was first called with.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context passed on later calls is ignored; only the first call's context is kept.
     */
    public static AppUpdateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new AppUpdateManager(context);
                }
            }
        }
        return mInstance;
    }

    public void updateApp() {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
            return;
        }
        // Drops repeated requests while one is outstanding. Both the success and the error handler
        // clear the flag, so a failed check does not block the next one.
        if (mChecking) {
            return;
        }
        mChecking = true;

        LogUtils.info(TAG, "Check update of " + mContext.getPackageName());
        // Wrapping the package name in just lets flatMap create the request inside the chain, so
        // the request runs on the io scheduler chosen by subscribeOn.
        mCompositeDisposable.add(Observable.just(mContext.getPackageName())
                .flatMap(packageName -> ImprovedHttpHelper.getInstance().getService(AppUpdateService.class)
                        .getUpdateAppInfo(packageName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mChecking = false;
                    LogUtils.debug(TAG, "UpdateAppInfo: " + info);
                    // The reply is rejected unless version code, URL and MD5 are present and the
                    // package name is this app's. A reply for another package gives the
                    // invalid-info toast even when its version is higher.
                    if (info.getVersionCode() == null || TextUtils.isEmpty(info.getUrl())
                            || TextUtils.isEmpty(info.getMd5())
                            || !mContext.getPackageName().equals(info.getPackageName())) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_invalid_update_app_info);
                    } else if (info.getVersionCode() <= ApplicationUtils.getVersionCode(mContext)) {
                        CustomToastManager.getInstance(mContext).showInfoToast(R.string.c_msg_latest_app);
                    } else {
                        showUpdateDialog(info);
                    }
                }, throwable -> {
                    mChecking = false;
                    LogUtils.error(TAG, "Failed to get UpdateAppInfo", throwable);
                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_server_busy);
                }));
    }

    private void showUpdateDialog(UpdateAppInfo info) {
        // Prevents a second dialog from stacking when the check is repeated while one is still
        // open.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            return;
        }
        mUpdateDialog = new CustomAlertDialog(mContext, R.style.DarkDialogStyle,
                mContext.getString(R.string.c_msg_new_version, info.getVersionName()), v -> {
            mUpdateDialog.dismiss();
            download(info);
        });
        mUpdateDialog.show();
    }

    private void download(UpdateAppInfo info) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used then.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        // The name is built from package and version, e.g. pkg_13.apk, so every attempt at the
        // same version uses the same path.
        File apk = new File(dir, info.getPackageName() + "_" + info.getVersionCode() + ".apk");
        CustomToastManager.getInstance(mContext).showInfoToast(R.string.c_msg_downloading);
        // No suffix, no space check, no key and no resume: the APK is written directly to its
        // final path.
        DownloadManager.getInstance(mContext).download(new DownloadTask(info.getUrl(), apk, null, null,
                null, null, false, new DownloadCallBack<File>() {
                    @Override
                    public void onError(int code, Throwable throwable) {
                        LogUtils.error(TAG, "Failed to download " + info.getUrl(), throwable);
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_download_error);
                        // The APK path is an id that DownloadTask.matches accepts, so both
                        // outcomes name the same task.
                        DownloadManager.getInstance(mContext).updateTask(apk.getPath());
                    }

                    @Override
                    public void onSuccess(File result) {
                        DownloadManager.getInstance(mContext).updateTask(apk.getPath());
                        install(info, result);
                    }
                }));
    }

    private void install(UpdateAppInfo info, File file) {
        // MD5 hashing reads the whole file, so it runs on io; the result returns to the main
        // thread for the toasts and the installer call.
        mCompositeDisposable.add(Observable.fromCallable(() -> MD5Utils.checkMd5(info.getMd5(), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checked -> {
                    if (!checked) {
                        LogUtils.error(TAG, file + " checkMd5 failed, so delete.");
                        // A file that fails the check is deleted, so a later attempt does not meet
                        // a bad package at the same path.
                        FileUtils.deleteFile(file);
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_verify_error);
                        return;
                    }
                    LogUtils.info(TAG, "Install " + file);
                    CustomToastManager.getInstance(mContext).showInfoToast(R.string.c_msg_installing);
                    // Maker boxes get the broadcast to the device installer; any other device
                    // opens the system installer screen.
                    if (DeviceUtils.isGalralorDevice()) {
                        ArrayList<String> apks = new ArrayList<>();
                        apks.add(file.getPath());
                        CommonUtils.sendInstallPackageBroadcast(mContext, apks);
                    } else {
                        ApplicationUtils.installApp(mContext, file);
                    }
                }, throwable -> LogUtils.error(TAG, "Failed to install " + file, throwable)));
    }
}
