/*
 * Bindable service whose LocalBinder.getService hands in-process clients this exact service
 * instance; it defines no other behavior.
 */
package com.galralor.iktv.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * PresentationService
 *
 * IKTV 主屏幕 、副屏幕展示服务
 */
public class PresentationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {

        public PresentationService getService() {
            return PresentationService.this;
        }
    }
}
