/*
 * Stand-in for the device's "galralor" system service (vendor firmware, not available here), the
 * service behind android.app.GalralorManager. It keeps properties, stream mutes, HDMI and audio
 * input in memory. checkDevice always refuses: this is not an authorised device.
 */
package android.app;

import android.os.IInterface;
import android.os.ServiceManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GalralorManagerService extends IGalralorManager.Stub {

    public static final String SERVICE_NAME = "galralor";

    private final Map<String, String> mProperties = new HashMap<>();

    private final Set<Integer> mMutedStreams = new HashSet<>();

    private boolean mHWCDisabled;

    private boolean mHDMIAllwaysOn;

    private int mAudioInputChannal = GalralorManager.AUDIO_INPUT_CHANNAL_MIC;

    /**
     * Registers a new stand-in as "galralor" so that GalralorManager finds it: under Robolectric
     * through ShadowServiceManager (its addService does nothing), elsewhere through ServiceManager.
     */
    public static GalralorManagerService register() {
        GalralorManagerService service = new GalralorManagerService();
        publish(SERVICE_NAME, IGalralorManager.class, service);
        return service;
    }

    static void publish(String name, Class<? extends IInterface> clazz, IInterface service) {
        try {
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                    .getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, name, clazz, service);
        } catch (ReflectiveOperationException e) {
            ServiceManager.addService(name, service.asBinder());
        }
    }

    @Override
    public synchronized String getProperty(String key, String defaultValue) {
        String value = mProperties.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public synchronized void setProperty(String key, String value) {
        mProperties.put(key, value);
    }

    @Override
    public boolean checkDevice() {
        return false;
    }

    @Override
    public synchronized void disableHWC(boolean disable) {
        mHWCDisabled = disable;
    }

    public synchronized boolean isHWCDisabled() {
        return mHWCDisabled;
    }

    @Override
    public synchronized void setStreamMute(int stream, boolean mute) {
        if (mute) {
            mMutedStreams.add(stream);
        } else {
            mMutedStreams.remove(stream);
        }
    }

    @Override
    public synchronized boolean isStreamMute(int stream) {
        return mMutedStreams.contains(stream);
    }

    @Override
    public synchronized void setHDMIAllwaysOn(boolean on) {
        mHDMIAllwaysOn = on;
    }

    @Override
    public synchronized boolean isHDMIAllwaysOn() {
        return mHDMIAllwaysOn;
    }

    @Override
    public synchronized void setAudioInputChannal(int channal) {
        mAudioInputChannal = channal;
    }

    @Override
    public synchronized int getAudioInputChannal() {
        return mAudioInputChannal;
    }
}
