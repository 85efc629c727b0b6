/*
 * Singleton that builds a QR code image for this device's order page once and keeps it until
 * onDestroy. init runs the build on an io thread and stores the bitmap on the main thread. It then
 * posts WeixinEvent.UpdateQRCodeEvent, so listeners call getQRCode after the event. The URL joins
 * the host read from the system property with the device's Ethernet MAC.
 */
package com.galralor.iktv.weixin;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.util.QRCodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Order by phone through WeChat: builds the QR code of the order page for this device, which a
 * phone opens by scanning it with WeChat, and posts WeixinEvent.UpdateQRCodeEvent when it is
 * ready. The page host is a setting (property persist.sys.ktv.weixin_host), this machine unless
 * set.
 */
public class WeixinManager {

    private static final String TAG = WeixinManager.class.getSimpleName();

    private static final String PROPERTY_WEIXIN_HOST = "persist.sys.ktv.weixin_host";
    private static final String DEFAULT_WEIXIN_HOST = "127.0.0.1:8080";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile WeixinManager mInstance;

    private Bitmap mQRCode;

    private Disposable mDisposable;

    public static WeixinManager getInstance() {
        if (mInstance == null) {
            synchronized (WeixinManager.class) {
                if (mInstance == null) {
                    mInstance = new WeixinManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts building the QR code unless one exists or is being built.
     */
    public void init() {
        // A finished code or a live subscription means there is nothing to do. After success or
        // error RxJava marks the subscription disposed, so a failed build can be retried by
        // calling init again.
        if (mQRCode != null || (mDisposable != null && !mDisposable.isDisposed())) {
            return;
        }

        mDisposable = Observable.fromCallable(() -> {
            // The MAC is read without separators and upper-cased; when it is empty, the macAddress
            // parameter is left empty rather than failing.
            String mac = DeviceUtils.getEthernetMacBySeparator("");
            String url = "http://" + SystemPropertiesUtils.getString(PROPERTY_WEIXIN_HOST, DEFAULT_WEIXIN_HOST)
                    + "/weixin/ktv/order?macAddress=" + (TextUtils.isEmpty(mac) ? "" : mac.toUpperCase());
            LogUtils.debug(TAG, "Order by phone url: " + url);
            return QRCodeUtils.createQRImage(url);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Set on the main thread before the event is posted, so a subscriber reacting
                    // to the event already sees the new bitmap.
                    mQRCode = bitmap;
                    RxBus.getInstance().post(new WeixinEvent.UpdateQRCodeEvent());
                }, e -> LogUtils.error(TAG, "Failed to create QRCode", e));
    }

    public Bitmap getQRCode() {
        return mQRCode;
    }

    /**
     * Stops a build in progress and drops the code, so the next init builds a new one.
     */
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
        mQRCode = null;
    }
}
