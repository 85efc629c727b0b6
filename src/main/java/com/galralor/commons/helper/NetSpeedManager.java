/*
 * A singleton: start polls the receive counter every second on an RxJava interval and stores bytes
 * per second in mSpeed. getNetSpeed formats the last value, and stop ends the polling and resets
 * the value to 0. Only the uid is kept from the context.
 */
package com.galralor.commons.helper;

import android.content.Context;
import android.net.TrafficStats;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Measures this app's download speed once a second from the received-bytes counter.
 */
public class NetSpeedManager {

    private static volatile NetSpeedManager mInstance;

    private final int mUid;

    private Disposable mDisposable;

    private long mLastRxBytes;

    private long mLastTime;

    private volatile long mSpeed; // bytes per second

    private NetSpeedManager(Context context) {
        mUid = context.getApplicationInfo().uid;
    }

    public static NetSpeedManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NetSpeedManager.class) {
                if (mInstance == null) {
                    mInstance = new NetSpeedManager(context);
                }
            }
        }
        return mInstance;
    }

    public synchronized void start() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        mSpeed = 0;
        // Takes a baseline now, so the first tick already measures a full second.
        mLastRxBytes = getRxBytes();
        mLastTime = System.currentTimeMillis();
        mDisposable = Observable.interval(1, 1, TimeUnit.SECONDS).subscribe(aLong -> {
            long rxBytes = getRxBytes();
            long now = System.currentTimeMillis();
            long time = now - mLastTime;
            // A counter that went down, or no elapsed time, leaves the old speed in place.
            // Example: 1,536,000 bytes in 1200 ms gives 1,280,000 bytes per second.
            if (time > 0 && rxBytes >= mLastRxBytes) {
                mSpeed = (rxBytes - mLastRxBytes) * 1000 / time;
            }
            mLastRxBytes = rxBytes;
            mLastTime = now;
        }, Throwable::printStackTrace);
    }

    public synchronized void stop() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mSpeed = 0;
    }

    /**
     * The last measured speed, e.g. "512KB/s" or "1.25MB/s".
     */
    public String getNetSpeed() {
        long speed = mSpeed;
        if (speed >= 1024 * 1024) {
            // E.g. 1,280,000 bytes/s shows as 1.22MB/s and 524,288 as 512KB/s; anything below 1024
            // shows 0KB/s.
            return String.format(Locale.US, "%.2fMB/s", speed / 1024f / 1024f);
        }
        return (speed / 1024) + "KB/s";
    }

    private long getRxBytes() {
        long bytes = TrafficStats.getUidRxBytes(mUid);
        if (bytes == TrafficStats.UNSUPPORTED) {
            // Falls back to the whole device's received bytes when the per-uid counter is
            // unsupported; if that is unsupported too, the count stays 0.
            bytes = TrafficStats.getTotalRxBytes();
        }
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }
}
