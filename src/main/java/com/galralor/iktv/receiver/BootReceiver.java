/*
 * Starts the mDNS service whenever this receiver gets a broadcast, which it logs as its boot
 * receiver. The received intent is only logged around, never inspected.
 */
package com.galralor.iktv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.mdns.MDNSService;

/**
 * BootReceiver
 * <p>
 * IKTV 开机自启动广播接收器
 */
public class BootReceiver extends BroadcastReceiver {

    private static final String TAG = BootReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.verbose(TAG, "IKTV BootReceiver......");

        startMDNSService(context);
    }

    /**
     * 开启 mDNS Service
     *
     * @param context 上下文环境
     */
    private void startMDNSService(Context context) {
        // This is an explicit intent naming the service class. If the service is already running,
        // startService just delivers another onStartCommand to it.
        Intent mdnsService = new Intent(context, MDNSService.class);
        context.startService(mdnsService);
    }
}
