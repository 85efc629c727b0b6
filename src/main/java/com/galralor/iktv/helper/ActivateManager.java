/*
 * Activates the device against a remote user service and records success locally. A lazily built
 * singleton holds a CompositeDisposable. doActive resolves a base URL once, calls activateDevice
 * on the io scheduler with device, build and app-version details, and passes the response to
 * parseResponse. A null or rejected response posts an app-exit event, while success stores a
 * 32-character activate code and sets a system property. Losing the network clears pending
 * requests, and onDestroy also forgets the cached URL and the singleton.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.SystemPropertiesManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.Device;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.ActivateDeviceParameter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ActivateManager {

    private static final String TAG = ActivateManager.class.getSimpleName();
    private static final String REGEX_ACTIVATE_CODE = "[A-Za-z0-9]*";
    private static ActivateManager mInstance;
    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Cleared on every path that ends a request: a transport error, a rejected response and
     * success.
     */
    private boolean mRunning = false;
    /**
     * An empty value means no host has been chosen yet; onDestroy resets it so the next lookup
     * probes the hosts again.
     */
    private String mBaseUrl;

    private ActivateManager(Context context) {
        this.mContext = context;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mBaseUrl = "";
    }

    /**
     * The context passed on the first call is kept for the singleton's lifetime, and later
     * contexts are ignored until onDestroy drops the instance.
     */
    public static ActivateManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ActivateManager.class) {
                mInstance = new ActivateManager(context);
            }
        }
        return mInstance;
    }

    private void active() {
    }

    private void doActive(String activateCode, String deviceId, String extra) {
        // The URL lookup runs inside the observable, so with subscribeOn(io) the host checks
        // happen off the calling thread; flatMap then sends the activation request to that base
        // URL.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) ->
                emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap(url -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, url)
                        .activateDevice(new ActivateDeviceParameter(deviceId,
                                activateCode,
                                extra,
                                Build.MODEL,
                                ApplicationUtils.getVersionCode(mContext),
                                ApplicationUtils.getVersionName(mContext))))
                .subscribeOn(Schedulers.io())
                .subscribe(this::parseResponse, throwable -> {
                    // A transport failure only logs and clears the running flag; unlike a rejected
                    // response, it posts no exit event.
                    LogUtils.error(TAG, "failed to activate", throwable);
                    mRunning = false;
                }));
    }

    /**
     * A status code of 1 is the only one accepted; a null response or any other code leads to
     * exitApp.
     */
    private void parseResponse(CommonResponse<Device> response) {
        LogUtils.debug(TAG, "parseResponse : " + response);
        if (response == null) {
            LogUtils.error(TAG, "Activate error, response is null......");
            exitApp();
            return;
        }
        if (response.getStatusCode() != 1) {
            LogUtils.error(TAG, "Activate error, error message : " + response.getMessage());
            exitApp();
            return;
        }
        Device device = response.getData();
        if (device != null) {
            String code = device.getActivateCode();
            // The code is saved only when it is non-empty and exactly 32 characters long, yet the
            // activated property below is set even when the data is missing or the code is
            // rejected.
            if (!TextUtils.isEmpty(code) && code.length() == 32) {
                SPManager.getInstance().putString(mContext, "activateCode", device.getActivateCode());
                LogUtils.info(TAG, "Active success, persist active code......");
            }
        }
        // A failure to write the property is printed and does not stop the success path.
        try {
            SystemPropertiesManager.getInstance(mContext).set("sys.galralor.iktv.activated", Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.info(TAG, "Active success, persist active property......");
        mRunning = false;
    }

    /**
     * Returns the cached URL if there is one. Otherwise it probes three hosts in order and keeps
     * the first reachable one, falling back to the first host's URL when none answers. For
     * example, if the first host is unreachable and the second answers, the second URL is cached.
     */
    private String getIKTVUserServiceBaseUrl() {
        if (!TextUtils.isEmpty(mBaseUrl)) {
            return mBaseUrl;
        }
        mBaseUrl = "http://accounts-one.example/activation/";
        if (NetworkUtils.checkHost("accounts-one.example")) {
            mBaseUrl = "http://accounts-one.example/activation/";
        } else if (NetworkUtils.checkHost("accounts-two.example")) {
            mBaseUrl = "http://accounts-two.example/activation/";
        } else if (NetworkUtils.checkHost("accounts-three.example")) {
            mBaseUrl = "http://accounts-three.example/activation/";
        }
        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);
        return mBaseUrl;
    }

    private void exitApp() {
        RxBus.getInstance().post(new CommonEvent.AppExitEvent(mContext.getString(R.string.msg_activate_error)));
        mRunning = false;
    }

    public void onNetworkChange(NetworkInfo networkInfo) {
        // A null NetworkInfo is treated as disconnected; clear() disposes in-flight requests but,
        // unlike dispose(), leaves the composite able to accept new ones.
        if (networkInfo == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
            return;
        }
        active();
    }

    /**
     * Clearing rather than disposing, together with resetting the URL and the singleton, lets a
     * later getInstance start again from a fresh state.
     */
    public void onDestroy() {
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        mBaseUrl = "";
        mInstance = null;
    }
}
