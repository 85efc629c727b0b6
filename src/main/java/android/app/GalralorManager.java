/*
 * Lets callers read and write string properties and control device features (a device check, HWC,
 * per-stream mute, HDMI always-on, audio input channel) through the "galralor" service. Each
 * method fetches the proxy with getService, forwards its arguments unchanged, and on failure
 * returns a value of the method's own return type. The proxy is held in a static field, so every
 * instance shares it once any instance or caller has looked it up.
 */
package android.app;

import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import com.galralor.commons.util.LogUtils;

/**
 * Client-side proxy for the system service registered as "galralor". Every call goes through the
 * cached binder, and a RemoteException is logged and turned into a fallback value instead of being
 * rethrown.
 */
public class GalralorManager {

    private final static String TAG = GalralorManager.class.getSimpleName();
	/**
	 * These are the values passed to setAudioInputChannal; MIC is also what getAudioInputChannal
	 * reports when the remote call fails.
	 */
	public static final int AUDIO_INPUT_CHANNAL_REC = 1;
	public static final int AUDIO_INPUT_CHANNAL_MIC = 2;	
	/**
	 * Being strings, these can be passed directly as values to setProperty.
	 */
	public static final String CHANNEL_LEFT = "0";
	public static final String CHANNEL_RIGHT = "1";
	public static final String CHANNEL_STEREO = "2";
	public static final String AUDIO_OUTPUT_CHANNAL_KEY = "sys.audiooutput.channal";
	public static final String SERIAL_TP_BAUDRATE_KEY = "persist.tp.serial.baudrate";
	/**
	 * Static, so it is shared by every GalralorManager and filled in by the first getService call.
	 */
	private static IGalralorManager mService;

	private Context mContext;

    public GalralorManager(Context context) {
    	mContext = context;
    }

    /**
     * Public and static, so code can use the raw interface without an instance, but must then
     * handle RemoteException itself.
     */
    public static IGalralorManager getService() {
        if (mService == null) {
            mService = IGalralorManager.Stub.asInterface(
                    ServiceManager.getService("galralor"));
        }
        return mService;
    }

    /**
     * On failure the caller gets its own default back: getProperty(SERIAL_TP_BAUDRATE_KEY, "9600")
     * yields "9600" whether the key is unset or the service is unreachable.
     */
    public String getProperty (String key, String defaultValue) {
        IGalralorManager ig = getService();
        try {
			return ig.getProperty(key, defaultValue);
		} catch (RemoteException e) {
			LogUtils.error(TAG, "Dead object in getSystemProperty");
			e.printStackTrace();
		}
		return defaultValue;
	}

    public void setProperty(String key, String value) {
        IGalralorManager ig = getService();
        try {
			ig.setProperty(key, value);
		} catch (RemoteException e) {
			LogUtils.error(TAG, "Dead object in setProperty");
			e.printStackTrace();
		}
	}

    /**
     * A failed call also returns false, so a caller cannot tell a failed device check from an
     * unreachable service.
     */
    public boolean checkDevice(){
        IGalralorManager ig = getService();
        try {
            return ig.checkDevice();
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in checkDevice");
            e.printStackTrace();
        }
        return false;
    }

    public void disableHWC(boolean disable){
        IGalralorManager ig = getService();
        try {
            ig.disableHWC(disable);
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in checkDevice");
            e.printStackTrace();
        }
    }

    public void setStreamMute(int stream, boolean mute) {
        IGalralorManager ig = getService();
        try {
            ig.setStreamMute(stream, mute);
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in setStreamMute");
            e.printStackTrace();
        }
    }

    /**
     * Failure reads as "not muted", the same as a real false answer.
     */
    public boolean isStreamMute(int stream) {
        IGalralorManager ig = getService();
        try {
            return ig.isStreamMute(stream);
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in isStreamMute");
            e.printStackTrace();
        }
        return false;
    }

    public void setHDMIAllwaysOn(boolean on) {
        IGalralorManager ig = getService();
        try {
            ig.setHDMIAllwaysOn(on);
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in setHDMIAllwaysOn");
            e.printStackTrace();
        }
    }

    /**
     * Failure reads as HDMI not always-on.
     */
    public boolean isHDMIAllwaysOn() {
        IGalralorManager ig = getService();
        try {
            return ig.isHDMIAllwaysOn();
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in isHDMIAllwaysOn");
            e.printStackTrace();
        }
        return false;
    }
	
	public void setAudioInputChannal(int channal) 
	{	
        IGalralorManager ig = getService();
        try {
            ig.setAudioInputChannal(channal);
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in setAudioInputChannal");
            e.printStackTrace();
        }
	};

	/**
	 * A failed call yields AUDIO_INPUT_CHANNAL_MIC, a valid channel rather than an error code, so
	 * callers cannot detect the failure from the result.
	 */
	public int getAudioInputChannal() 
	{	
        IGalralorManager ig = getService();
        try {
            return ig.getAudioInputChannal();
        } catch (RemoteException e) {
            LogUtils.error(TAG, "Dead object in setAudioInputChannal");
            e.printStackTrace();
        }

		return AUDIO_INPUT_CHANNAL_MIC;
	};




}
