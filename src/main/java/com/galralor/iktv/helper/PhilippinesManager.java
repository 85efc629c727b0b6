/*
 * Toggles whether Philippine songs are shown, based on a marker file at the root of a USB device.
 * When control is enabled, a mounted USB device holding the marker is remembered and turns the
 * songs on, and removing that same device turns them off. Each change is pushed to MediaManager
 * and can trigger a media sync over RxBus. init must run before the device checks, because they
 * need its Context to recognise USB devices.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.text.TextUtils;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.event.MediaEvent;

import java.io.File;

// 通过U盘中的标记文件控制菲律宾相关歌曲的显示
public class PhilippinesManager {

    private static final String TAG = PhilippinesManager.class.getSimpleName();
    
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static PhilippinesManager mInstance;
    
    /**
     * Looked up directly under the device root.
     */
    private static final String MARK_FILE =
            "controlPHI";
    private Context mContext;

    /**
     * init sets this to false, and both device checks do nothing while it is false.
     */
    private boolean mControlPhilippinesSongs;
    private boolean mShowPhilippinesSongs = true;

    /**
     * The device whose marker enabled display; only the removal of this device hides the songs
     * again.
     */
    private String mValidDevice;
    
    public PhilippinesManager() {
        
    }

    public static PhilippinesManager getInstance() {
        if (mInstance == null) {
            synchronized (PhilippinesManager.class) {
                if (mInstance == null) {
                    mInstance = new PhilippinesManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the Context for DeviceManager.isUsb and resets to the uncontrolled state, in which
     * songs are shown.
     */
    public void init(Context context) {
        mContext = context;
        mControlPhilippinesSongs = false;
        mShowPhilippinesSongs = !mControlPhilippinesSongs;
    }
    
    public boolean controlPhilippinesSongs() {
        return mControlPhilippinesSongs;
    }

    public boolean showPhilippinesSongs() {
        return mShowPhilippinesSongs;
    }

    /**
     * Mirrors the flag into MediaManager so the song list follows it.
     */
    public void setPhilippinesSongsShown(boolean shown) {
        mShowPhilippinesSongs = shown;
        MediaManager.getInstance().setPhilippinesSongsShown(shown);
    }

    public void checkMountedDevice(String device, boolean searchSongs) {
        LogUtils.debug(TAG, "checkMountedDevice, syncSongs: " + searchSongs
                + ", device: " + device);

        if (!controlPhilippinesSongs()) {
            return;
        }

        if (TextUtils.isEmpty(device)) {
            return;
        }

        // Non-USB devices are ignored even if they hold the marker.
        if (DeviceManager.isUsb(mContext, device)) {
            File markFile = new File(device, MARK_FILE);
            if (markFile.exists()) {
                mValidDevice = device;
                setPhilippinesSongsShown(true);

                // Posts a sync request only when the caller asks for one, so the newly allowed
                // songs can be loaded.
                if (searchSongs) {
                    RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
                }
            }
        }
    }
    
    public void checkRemovedDevice(String device, boolean searchSongs) {
        LogUtils.debug(TAG, "checkRemovedDevice, syncSongs: " + searchSongs
                + ", device: " + device);

        if (!controlPhilippinesSongs()) {
            return;
        }

        if (TextUtils.isEmpty(device)) {
            return;
        }

        if (DeviceManager.isUsb(mContext, device)) {
            // Removing any other USB device leaves display unchanged.
            if (device.equals(mValidDevice)) {
                setPhilippinesSongsShown(false);

                if (searchSongs) {
                    RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
                }
            }
        }
    }

    /**
     * Clears only the singleton; the flag held by MediaManager is left as it was.
     */
    public void onDestroy() {
        mInstance = null;
    }
}
