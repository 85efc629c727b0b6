/*
 * Fetches an app list from a server chosen by device type and debug mode, keeps the entries that
 * pass validation and are newer than what is installed, downloads each APK into external storage
 * and installs it once its MD5 matches. check() builds the request and fills mInstallApps;
 * downloadApp() queues each entry with DownloadManager, whose success callback calls installApp(),
 * which either broadcasts the file path or calls the generic installer. Install results come back
 * through onPackageInstall() or onPackageInstalled(), which delete the downloaded APK, count
 * completions toward a final toast and start a polling timer when the assistant package arrives.
 * onNetworkChange() drives check(), and onDestroy() releases all subscriptions and clears the
 * singleton.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.aihua.AihuaUtils;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.http.DownloadCallBack;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.http.DownloadTask;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.CommonUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.MD5Utils;
import com.galralor.iktv.R;
import com.galralor.iktv.aiui.LAiuiManager;
import com.galralor.iktv.entity.InstallApp;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.util.CustomApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用安装管理器，外网下载应用进行安装。
 */
public class InstallAppManager {
    private static final boolean DEBUG = false;
    private static final String TAG = InstallAppManager.class.getSimpleName();

    /**
     * Held for the singleton's lifetime and used for resources, install-state queries, downloads
     * and toasts.
     */
    private final Context mContext;

    /**
     * Set to null in onDestroy(), so the next getInstance() call builds a fresh manager.
     */
    private static InstallAppManager mInstance = null;

    /**
     * Collects the fetch, MD5-check and install-callback subscriptions; a network loss only clears
     * it, so later calls can still add work, while onDestroy() disposes it for good.
     */
    private final CompositeDisposable mCompositeDisposable;

    /**
     * Rebuilt only after a non-empty server response; the install callbacks match package names
     * against it and compare mInstallAppCount with its size.
     */
    private final List<InstallApp> mInstallApps;
    /**
     * Kept outside mCompositeDisposable, so clearing pending work on network loss does not stop
     * the assistant polling.
     */
    private Disposable mCheckGalralorAssistantDisposable;
    private final String mGalralorAssistantPackageName;
    /**
     * Advanced on the main thread for each install callback that emits true; for example, with
     * three queued apps, the third confirmed install makes it equal 3 == size and shows the
     * success toast.
     */
    private int mInstallAppCount = 0;

    private InstallAppManager(Context context) {
        this.mContext = context;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mInstallApps = new ArrayList<>();
        mGalralorAssistantPackageName = mContext.getString(R.string.config_galralorAssistantPackageName);
    }

    /**
     * Double-checked locking; only the context passed on the first call is kept, and contexts
     * passed later are ignored until onDestroy() clears the instance.
     */
    public static InstallAppManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InstallAppManager.class) {
                if (mInstance == null) {
                    mInstance = new InstallAppManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Picks the server base URL, fetches the app list and starts a download for every entry that
     * survives filtering.
     */
    private void check() {
        String baseUrl = "";
        // The checks run in this order and the first match wins; each branch chooses its debug or
        // release URL resource.
        if (DeviceManager.isV40()) {
            if (DeviceUtils.isDebugMode()) {
                baseUrl = mContext.getString(R.string.config_installAppUrl_debug_v40);
            } else {
                baseUrl = mContext.getString(R.string.config_installAppUrl_v40_20000);
            }
        } else if (DeviceManager.isRK3128()) {
            if (DeviceUtils.isDebugMode()) {
                baseUrl = mContext.getString(R.string.config_installAppUrl_debug_rk3128);
            } else {
                baseUrl = mContext.getString(R.string.config_installAppUrl_rk3128_20000);
            }
        } else if (DeviceManager.isRK3568()) {
            if (DeviceUtils.isDebugMode()) {
                baseUrl = mContext.getString(R.string.config_installAppUrl_debug_rk3568);
            } else {
                baseUrl = mContext.getString(R.string.config_installAppUrl_rk3568_20000);
            }
        } else if (DeviceManager.isH3()) {
            if (DeviceUtils.isDebugMode()) {
                baseUrl = mContext.getString(R.string.config_installAppUrl_debug_h3);
            } else {
                baseUrl = mContext.getString(R.string.config_installAppUrl_h3_20000);
            }
        } else if (AihuaUtils.isAihuaDevice()) {
            if (DeviceUtils.isDebugMode()) {
                baseUrl = mContext.getString(R.string.config_installAppUrl_debug_aihuapad);
            } else {
                baseUrl = mContext.getString(R.string.config_installAppUrl_aihuapad_20000);
            }
        } else {
            if (DeviceUtils.isDebugMode()) {
                baseUrl = mContext.getString(R.string.config_installAppUrl_debug_other);
            } else {
                baseUrl = mContext.getString(R.string.config_installAppUrl_other_20000);
            }
        }
        // Debug mode asks the debug host, which replaces every server
        if (DeviceUtils.isDebugMode() && !TextUtils.isEmpty(DeviceUtils.getDebugHost())) {
            baseUrl = DeviceUtils.getDebugHost().trim();
        }
        LogUtils.debug(TAG, "install app url: " + baseUrl);
        // An empty URL would make Retrofit's builder reject it, so the fetch is skipped and only
        // logged.
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.error(TAG, "Invalid install app baseUrl......");
            return;
        }

        // A new client with 20-second connect, read and write timeouts is built on every call;
        // with no observeOn, the result handler runs on an io thread.
        mCompositeDisposable.add(new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CommonService.class)
                .getInstallAppInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(installApps -> {
                    LogUtils.debug(TAG, "installApps： " + installApps);
                    // A null or empty response returns before the clear below, so the previous
                    // mInstallApps stays as it was.
                    if (CollectionUtils.isEmpty(installApps)) {
                        LogUtils.debug(TAG, "empty installApps.......................");
                        return;
                    }

                    mInstallApps.clear();
                    for (InstallApp installApp : installApps) {
                        // An entry needs a name, a version code of at least 1, an MD5, a URL and a
                        // package name; a version code of null or 0 drops it.
                        if (TextUtils.isEmpty(installApp.getName())
                                || installApp.getVersionCode() == null
                                || installApp.getVersionCode() < 1
                                || TextUtils.isEmpty(installApp.getMd5())
                                || TextUtils.isEmpty(installApp.getUrl())
                                || TextUtils.isEmpty(installApp.getPackageName())) {
                            LogUtils.error(TAG, "Invalid installApp......");
                            continue;
                        }

                        // The name must resolve to a file directly inside external storage, or the
                        // entry is skipped.
                        if (getInstallAppFile(installApp.getName()) == null) {
                            LogUtils.error(TAG, "Invalid installApp name: " + installApp.getName());
                            continue;
                        }

                        // An installed version that is equal or higher skips the entry and deletes
                        // any leftover APK; for example, installed 12 with offered 12 is skipped,
                        // while offered 13 goes on.
                        if (ApplicationUtils.isAppInstalled(mContext, installApp.getPackageName())
                                && installApp.getVersionCode() <= (ApplicationUtils.getVersionCode(
                                mContext, installApp.getPackageName()))) {
                            LogUtils.debug(TAG, installApp.getName() + " has bean latest......");
                            File installAppFile = getInstallAppFile(installApp.getName());
                            if (installAppFile != null && installAppFile.exists()) {
                                boolean delete = installAppFile.delete();
                                LogUtils.info(TAG, "Delete App package [" + installApp.getName() + "] result: " + delete);
                            }
                            continue;
                        }

                        // These two packages are only updated when already installed and are never
                        // installed fresh; the metronome package is kept only on API 21 or later;
                        // every other package is always kept.
                        if (mContext.getString(R.string.config_timeUpdateAssistant01).equals(installApp.getPackageName())) {
                            if (ApplicationUtils.isAppInstalled(mContext, installApp.getPackageName())) {
                                mInstallApps.add(installApp);
                            }
                        } else if (mContext.getString(R.string.config_timeUpdateAssistant02).equals(installApp.getPackageName())) {
                            if (ApplicationUtils.isAppInstalled(mContext, installApp.getPackageName())) {
                                mInstallApps.add(installApp);
                            }
                        } else if (mContext.getString(R.string.config_metronomePackageName).equals(installApp.getPackageName())) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mInstallApps.add(installApp);
                            }
                        } else {
                            mInstallApps.add(installApp);
                        }
                    }

                    if (CollectionUtils.isEmpty(mInstallApps)) {
                        LogUtils.info(TAG, "No apps need to install.");
                        return;
                    }

                    // Every kept entry is queued at once; the download manager's task limit
                    // decides how many run together.
                    for (InstallApp app : mInstallApps) {
                        LogUtils.debug(TAG, "Install app: " + app.getName() + " [" + app.getPackageName() + "]");
                        downloadApp(app);
                    }
                }, throwable -> {
                    // Fetch errors are only logged; the next non-null network change runs check()
                    // again.
                    LogUtils.error(TAG, "Falied to getInstallAppInfo", throwable);
                }));
    }

    /**
     * Queues one APK download to the file named by the entry and installs it from the success
     * callback.
     */
    private void downloadApp(InstallApp installApp) {
        // Captured by the anonymous callback below so its methods can log the name and pass the
        // entry on.
        InstallApp finalInstallApp = installApp;
        File targetFile = getInstallAppFile(installApp.getName());
        if (targetFile == null) {
            LogUtils.error(TAG, "Invalid installApp name: " + installApp.getName());
            return;
        }
        // The manager's concurrent-task limit is set to 1 before this task is queued.
        DownloadManager.getInstance(mContext)
                .setMaxDownloadingTaskCount(1)
                .download(new DownloadTask(installApp.getUrl(),
                        targetFile,
                        null,
                        null,
                        null,
                        null,
                        false,
                        new DownloadCallBack<File>() {

                            @Override
                            public void onProgress(int progress) {
                                super.onProgress(progress);
                                LogUtils.debug(TAG, finalInstallApp.getName() + " : " + "[" + progress + "%]");
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                super.onError(code, throwable);
                                // A failed download is only logged; nothing retries until check()
                                // runs again.
                                LogUtils.error(TAG, "Failed to download " + finalInstallApp.getName(), throwable);
                            }

                            @Override
                            public void onSuccess(File result) {
                                super.onSuccess(result);
                                LogUtils.debug(TAG, finalInstallApp.getName() + " download success.......");

                                // The downloaded file goes on to the MD5 check and install.
                                installApp(finalInstallApp, result);
                            }


                        }));
    }

    /**
     * Verifies the downloaded file's MD5 off the main thread, then starts the install only when it
     * matches.
     */
    private void installApp(InstallApp installApp, File result) {
        // A null entry or a file that no longer exists ends the call without installing.
        if (installApp == null || !result.exists()) {
            return;
        }

        mCompositeDisposable.add(Observable.create(e -> {
            boolean checkMd5 = false;
            // An empty expected MD5 counts as a pass; check() already drops entries without one
            // before they get here.
            if (TextUtils.isEmpty(installApp.getMd5())) {
                checkMd5 = true;
            } else {
                checkMd5 = MD5Utils.checkMd5(installApp.getMd5(), result);
            }
            // A file that fails the check is deleted, so it cannot be installed later from this
            // path.
            if (!checkMd5) {
                LogUtils.error(TAG, result + " checkMd5 failed， so delete.......");
                FileUtils.deleteFile(result);
            }

            e.onNext(checkMd5);
        }).subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    // This handler also runs on the io thread, because no observeOn is applied.
                    if ((boolean) value) {
                        LogUtils.debug(TAG, "start install app[" + installApp.getName() + "], file: " + result.getPath());
                        // When isGalralorDevice() holds, the path is sent in a list through an
                        // install broadcast; otherwise ApplicationUtils installs the file
                        // directly.
                        if (DeviceUtils.isGalralorDevice()) {
                            ArrayList<String> apks = new ArrayList<>();
                            apks.add(result.getPath());
                            CommonUtils.sendInstallPackageBroadcast(mContext, apks);
                        } else {
                            ApplicationUtils.installApp(mContext, result);
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "Failed to installApp", throwable)));
    }

    /**
     * Handles an install-result intent carrying "packageName" and "file" extras; the file extra is
     * only logged.
     */
    public void onPackageInstall(Intent intent) {
        LogUtils.verbose(TAG, "onPackageInstall......");
        mCompositeDisposable.add(Observable.create(e -> {
            String packageName = intent.getStringExtra("packageName");
            String file = intent.getStringExtra("file");
            LogUtils.debug(TAG, "onPackageInstall(), packageName : " + packageName);
            LogUtils.debug(TAG, "onPackageInstall(), file : " + file);

            // Unlike onPackageInstalled(), this loop does not stop at the first match, so the APK
            // is deleted for every entry with that package name.
            for (InstallApp installApp : mInstallApps) {
                if (!TextUtils.isEmpty(packageName) && packageName.equals(installApp.getPackageName())) {
                    File updateApkFile = getInstallAppFile(installApp.getName());
                    if (updateApkFile != null && updateApkFile.exists()) {
                        FileUtils.deleteFile(updateApkFile);
                    }
                }
            }

            // When the assistant package is installed, an AppInstalledEvent is posted, its
            // services are started and the polling timer begins.
            if (mGalralorAssistantPackageName.equals(packageName)) {
                LogUtils.info(TAG, "GalralorAssistant install completed, so start services.");
                RxBus.getInstance().post(new CommonEvent.AppInstalledEvent(packageName));
                CustomApplicationUtils.startGalralorAssistantServices(mContext);
                startCheckGalralorAssistantTimer();
            }

            // Emits true on every call, whatever the package, so each call advances
            // mInstallAppCount in the subscriber.
            e.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if ((boolean) value) {
                        if (++mInstallAppCount == mInstallApps.size()) {
                            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_install_update_success);
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "Failed to handle onPackageInstall", throwable)));
    }

    /**
     * Handles a package broadcast whose data string has the form "package:<name>"; for example,
     * "package:com.example.app" yields "com.example.app" from the text after the first colon.
     */
    public void onPackageInstalled(Intent intent) {
        LogUtils.verbose(TAG,
                "onPackageInstalled *************************************************");

        mCompositeDisposable.add(Observable.create(e -> {
            boolean isInstalled = false;
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String packageName = "";
                String dataString = intent.getDataString();
                LogUtils.debug(TAG, "Install App data: " + dataString);
                if (!TextUtils.isEmpty(dataString) && dataString.startsWith("package:")) {
                    packageName = dataString.substring(dataString.indexOf(":") + 1);
                    LogUtils.debug(TAG, "Install App package: " + packageName);
                    if (!TextUtils.isEmpty(packageName)) {
                        // Only the first matching entry is handled; a match sets isInstalled,
                        // which alone lets the subscriber count this install.
                        for (InstallApp installApp : mInstallApps) {
                            if (packageName.equals(installApp.getPackageName())) {
                                isInstalled = true;
                                File updateApkFile = getInstallAppFile(installApp.getName());
                                if (updateApkFile != null && updateApkFile.exists()) {
                                    FileUtils.deleteFile(updateApkFile);
                                }
                                break;
                            }
                        }

                        // The assistant check runs even when the package is not in mInstallApps,
                        // and it repeats the same steps as in onPackageInstall().
                        if (mGalralorAssistantPackageName.equals(packageName)) {
                            LogUtils.info(TAG, "GalralorAssistant install completed, so start services.");
                            RxBus.getInstance().post(new CommonEvent.AppInstalledEvent(packageName));
                            CustomApplicationUtils.startGalralorAssistantServices(mContext);
                            startCheckGalralorAssistantTimer();
                        }
                    }
                }
            }

            e.onNext(isInstalled);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if ((boolean) value) {
                        // Runs on the main thread after observeOn, so the counter and the toast
                        // are only touched there.
                        if (++mInstallAppCount == mInstallApps.size()) {
                            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_install_update_success);
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "Failed to handle onPackageInstalled", throwable)));
    }

    /**
     * Resolves an APK name to a file directly under external storage, or returns null for an empty
     * name or one whose canonical path leaves that directory.
     */
    private static File getInstallAppFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File baseDir = Environment.getExternalStorageDirectory();
        File file = new File(baseDir, name);
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator stops sibling paths from matching; with base
            // "/storage/emulated/0", a name that resolves to "/storage/emulated/0b/a.apk" fails,
            // and "." resolves to the base itself and also fails.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (filePath.startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
            LogUtils.error(TAG, "Failed to resolve install app file: " + name, e);
        }
        return null;
    }

    /**
     * Polls every five seconds, with the first check after five seconds, until the assistant app
     * is running, then initialises LAiuiManager once and stops.
     */
    private void startCheckGalralorAssistantTimer() {
        // Any earlier timer is disposed first, so only one poll runs at a time.
        if (mCheckGalralorAssistantDisposable != null && !mCheckGalralorAssistantDisposable.isDisposed()) {
            mCheckGalralorAssistantDisposable.dispose();
        }
        mCheckGalralorAssistantDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    boolean isAppRunning = ApplicationUtils.isAppRunning(mContext, mGalralorAssistantPackageName);
                    LogUtils.debug(TAG, "GalralorAssistant is running: " + isAppRunning);
                    if (isAppRunning) {
                        LAiuiManager.getInstance(mContext).init();
                        // Disposing from inside its own tick stops any later ticks, so init() runs
                        // only once per timer.
                        if (mCheckGalralorAssistantDisposable != null) {
                            mCheckGalralorAssistantDisposable.dispose();
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "Check GalralorAssistant error", throwable));
    }

    /**
     * A null NetworkInfo means no network and cancels pending work; any non-null value starts a
     * full check(), so repeated connectivity events fetch the list again.
     */
    public void onNetworkChange(NetworkInfo info) {
        if (info == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            // clear() is used rather than dispose(), so later check() calls can still add
            // subscriptions.
            if (!mCompositeDisposable.isDisposed()){
                mCompositeDisposable.clear();
            }
            return;
        }
        check();
    }

    /**
     * Disposes both the composite and the polling timer, then drops the singleton; any later add
     * to the disposed composite is disposed at once, so a fresh instance from getInstance() is
     * needed.
     */
    public void onDestroy() {
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        if (mCheckGalralorAssistantDisposable != null && !mCheckGalralorAssistantDisposable.isDisposed()) {
            mCheckGalralorAssistantDisposable.dispose();
        }
        mInstance = null;
    }

}
