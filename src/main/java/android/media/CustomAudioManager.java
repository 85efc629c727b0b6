package android.media;

import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * <p>The CustomAudioManager send message to the CustomAudioService for the volume, surround,
 * tone, input selector, input gain settings.
 * The CustomAudioService send the broadcasts to notify the observers if
 * these value should be updated, for e.g. the status bar.</p>
 */
public class CustomAudioManager {

    private static final String TAG = CustomAudioManager.class.getSimpleName();
    /**
     * Returned by every int getter below when the remote call throws, so callers must check for -1
     * before using the value as a level or index.
     */
    public static final int INVALID_DATA = -1;
    public static final int VOLUME_MIN = 0;
    /**
     * The volume scale runs from 0 to 47 inclusive, and the default of 36 and the low-power level
     * of 30 both lie inside that range.
     */
    public static final int VOLUME_MAX = 47;
    public static final int VOLUME_LOW_POWER = 30;
    public static final int VOLUME_DEF = 36;
    public static final int BASE_VOLUME = 80;
    /**
     * These take AudioManager's direction constants, so a direction passed to adjustVolume,
     * adjustBass or adjustTreble matches what AudioManager callers already use.
     */
    public static final int ADJUST_LOWER = AudioManager.ADJUST_LOWER;
    public static final int ADJUST_RAISE = AudioManager.ADJUST_RAISE;
    public static final int SUR_BYPASS = 0;
    public static final int SUR_MIN = 1;
    public static final int SUR_MID = 2;
    public static final int SUR_MAX = 3;
    /**
     * Surround levels are consecutive, 0 to 3. The default, 0, is bypass.
     */
    public static final int SUR_DEF = SUR_BYPASS;
    public static final int SEL_INPUT_1 = 0;
    public static final int SEL_INPUT_2 = 1;
    public static final int SEL_INPUT_3 = 2;
    /**
     * Input selectors are zero-based, so SEL_INPUT_1 is 0.
     */
    public static final int SEL_INPUT_DEF = SEL_INPUT_1;
    public static final int GVIN_BYPASS = 0;
    public static final int GVIN_MAX = 7;
    /**
     * Gain runs from 0 to 7, and 0 means bypass and is also the default.
     */
    public static final int GVIN_DEF = GVIN_BYPASS;
    // tone
    public static final int TONE_CUT = 0;
    public static final int TONE_BOOST = 1;
    public static final int TONE_LEVEL_MIN = 0;
    public static final int TONE_LEVEL_MAX = 7;
    /**
     * The default boost/cut value, 1, equals TONE_BOOST, paired with a level of 0.
     */
    public static final int TONE_BC_DEF = 1;
    public static final int TONE_LEVEL_DEF = TONE_LEVEL_MIN;

    // Indicate the audio stream type for the volume.
    public static final int STREAM_VOLUME = 100;

    // Indicate the audio stream type for the bass.
    public static final int STREAM_BASS = 101;

    // Indicate the audio stream type for the treble.
    public static final int STREAM_TREBLE = 102;

    /**
     * Action used to broadcast a change in the audio volume.
     *
     * This intent will include the following extra attached:
     * - EXTRA_VOLUME indicates the volume value as integer.
     *
     * @see #EXTRA_VOLUME
     */
    public static final String VOLUME_CHANGED_ACTION =
        "com.galralor.AUDIO_VOLUME_CHANGED";

    /**
     * Action used to broadcast a change in the audio input selector.
     *
     * This intent will include the following extra attached:
     * - EXTRA_INPUT_SEL indicates the input selector as integer.
     *
     * @see #EXTRA_INPUT_SEL
     */
    public static final String INPUT_SEL_CHANGED_ACTION =
        "com.galralor.AUDIO_INPUT_SEL_CHANGED";

    /**
     * Used to indicate the volume value.
     *
     * @see #VOLUME_CHANGED_ACTION
     */
    public static final String EXTRA_VOLUME = "volume";

    /**
     * Used to indicate the input selectors.
     *
     * @see #INPUT_SEL_CHANGED_ACTION
     */
    public static final String EXTRA_INPUT_SEL = "input_sel";

    /**
    * Lock the volume.
    * This property uses the value in boolean.
    */
    public static final String PROPERTY_LOCK_VOLUME = "sys.galralor.lock_volume";

    private final Context mContext;
    /**
     * This proxy is looked up lazily and never reset, the same as in GalralorManager. After the
     * service restarts, calls fail and return the fallback values.
     */
    private static ICustomAudioService mService;

    public CustomAudioManager(Context context) {
        mContext = context;
    }

    /**
     * Returns null if "custom_audio" is not registered. Every caller would then throw a
     * NullPointerException, which the RemoteException handlers do not catch.
     */
    private static ICustomAudioService getService() {
        if (mService == null) {
            mService = ICustomAudioService.Stub.asInterface(
                    ServiceManager.getService("custom_audio"));
        }
        return mService;
    }

    /**
     * Retrieve the current volume value.
     *
     * @return
     * A value between 0 and VOLUME_MAX, or INVALID_DATA.
     */
    public int getVolume() {
        ICustomAudioService iac = getService();
        try {
            return iac.getVolume();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getVolume", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current surround value.
     *
     * @return
     * SUR_BYPASS, SUR_MIN, SUR_MID or SUR_MAX, or INVALID_DATA.
     */
    public int getSurround() {
        ICustomAudioService iac = getService();
        try {
            return iac.getSurround();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getSurround", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current input selector.
     *
     * @return
     * SEL_INPUT_1, SEL_INPUT_2 or SEL_INPUT_3, or INVALID_DATA.
     */
    public int getInputSelector() {
        ICustomAudioService iac = getService();
        try {
            return iac.getInputSelector();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getInputSelector", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current input gain.
     *
     * @return
     * A value between 0 and GVIN_MAX, or INVALID_DATA.
     */
    public int getInputGain() {
        ICustomAudioService iac = getService();
        try {
            return iac.getInputGain();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getInputGain", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current bass control boost/cut value.
     *
     * @return
     * TONE_BOOST or TONE_CUT, or INVALID_DATA.
     */
    public int getBcb() {
        ICustomAudioService iac = getService();
        try {
            return iac.getBcb();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getBcb", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current bass control level value.
     *
     * @return
     * A value between TONE_LEVEL_MIN and TONE_LEVEL_MAX, or INVALID_DATA.
     */
    public int getBas() {
        ICustomAudioService iac = getService();
        try {
            return iac.getBas();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getBas", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current treble control boost/cut value.
     *
     * @return
     * TONE_BOOST or TONE_CUT, or INVALID_DATA.
     */
    public int getBct() {
        ICustomAudioService iac = getService();
        try {
            return iac.getBct();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getBct", e);
        }
        return INVALID_DATA;
    }

    /**
     * Retrieve the current treble control level value.
     *
     * @return
     * A value between TONE_LEVEL_MIN and TONE_LEVEL_MAX, or INVALID_DATA.
     */
    public int getTre() {
        ICustomAudioService iac = getService();
        try {
            return iac.getTre();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in getTre", e);
        }
        return INVALID_DATA;
    }

    /**
     * Whether the volume is muted.
     *
     * @return
     * true if the volume is muted, false otherwise.
     */
    public boolean isVolumeMute() {
        ICustomAudioService iac = getService();
        try {
            return iac.isVolumeMute();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in isVolumeMute", e);
        }
        // A failed call reads as unmuted, so this cannot be used to tell muted apart from
        // unreachable.
        return false;
    }

    /**
     * Adjust the audio volume to a higher or lower value
     *
     * @param direction
     *   the direction to adjust the volume. One of
     *   {@link #ADJUST_LOWER}, or
     *   {@link #ADJUST_RAISE}.
     */
    public void adjustVolume(int direction) {
        ICustomAudioService iac = getService();
        try {
            // Setters and adjusters do not validate their arguments here. The documented ranges
            // are enforced, if at all, on the service side, and a remote failure is only logged.
            iac.adjustVolume(direction);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in adjustVolume", e);
        }
    }

    /**
     * Set the audio volume to a specific value.
     *
     * @param value
     *   the value to set the volume to, between 0 and VOLUME_MAX
     */
    public void setVolume(int value) {
        ICustomAudioService iac = getService();
        try {
            iac.setVolume(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setVolume", e);
        }
    }

    /**
     * Mute or unmute the audio.
     */
    public void handleMute() {
        ICustomAudioService iac = getService();
        try {
            // This is a toggle with no argument, so calling it twice restores the original mute
            // state. The result depends on the current remote state, not on the caller.
            iac.handleMute();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in handleMute", e);
        }
    }

    /**
     * Adjust the audio surround mode repeatedly.
     */
    public void adjustSurround() {
        ICustomAudioService iac = getService();
        try {
            // This steps the surround mode on the service side. Use setSurround to reach a known
            // value.
            iac.adjustSurround();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in adjustSurround", e);
        }
    }

    /**
     * Set the audio surround mode to a specific value
     *
     * @param mode
     *   the value to set the surround mode to, SUR_BYPASS, SUR_MIN, SUR_MID or SUR_MAX.
     */
    public void setSurround(int mode) {
        ICustomAudioService iac = getService();
        try {
            iac.setSurround(mode);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setSurround", e);
        }
    }

    /**
     * Change the audio input selector repeatedly.
     */
    public void changeInputSelector() {
        ICustomAudioService iac = getService();
        try {
            iac.changeInputSelector();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in changeInputSelector", e);
        }
    }

    /**
     * Set the audio input selector to a specific value.
     *
     * @param value
     *   the input selector value to set, SEL_INPUT_1, SEL_INPUT_2 or SEL_INPUT_3.
     */
    public void setInputSelector(int value) {
        ICustomAudioService iac = getService();
        try {
            iac.setInputSelector(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setInputSelector", e);
        }
    }

    /**
     * Set the audio input gain to a specific value.
     *
     * @param value
     *   the gain value to set the input, between 0 and GVIN_MAX.
     */
    public void setInputGain(int value) {
        ICustomAudioService iac = getService();
        try {
            iac.setInputGain(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setInputGain", e);
        }
    }

    /**
     * Adjust the bass level.
     *
     * @param direction
     *   the direction to adjust the bas.
     *   One of {@link #ADJUST_LOWER}, {@link #ADJUST_RAISE}.
     */
    public void adjustBass(int direction) {
        ICustomAudioService iac = getService();
        try {
            iac.adjustBass(direction);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in adjustBass", e);
        }
    }

    /**
     * Set bass level and bass control boost/cut.
     *
     * @param value
     *   bass control level value, between TONE_LEVEL_MIN and TONE_LEVEL_MAX.
     * @param bcb
     *   bass control boost/cut value, TONE_BOOST or TONE_CUT.
     */
    public void setBass(int value, int bcb) {
        ICustomAudioService iac = getService();
        try {
            // Level and boost/cut are sent together in one call, so the remote side never sees a
            // new level paired with the old direction.
            iac.setBass(value, bcb);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setBass", e);
        }
    }

    /**
     * Adjust the treble level.
     *
     * @param direction
     *   the direction to adjust the treble.
     *   One of {@link #ADJUST_LOWER}, {@link #ADJUST_RAISE}.
     */
    public void adjustTreble(int direction) {
        ICustomAudioService iac = getService();
        try {
            iac.adjustTreble(direction);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in adjustTreble", e);
        }
    }

    /**
     * Set treble level and treble control boost/cut.
     *
     * @param value
     *   treble control level value, between TONE_LEVEL_MIN and TONE_LEVEL_MAX.
     * @param bct
     *   treble control boost/cut value, TONE_BOOST or TONE_CUT.
     */
    public void setTreble(int value, int bct) {
        ICustomAudioService iac = getService();
        try {
            iac.setTreble(value, bct);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setTreble", e);
        }
    }

    /**
     * Reset the settings for the audio device.
     */
    public void reset() {
        ICustomAudioService iac = getService();
        try {
            iac.reset();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in reset", e);
        }
    }

    /**
     * No range is documented for the reverberation value, and this method passes it through
     * unchanged.
     */
    public void setReverberation(int value) {
        ICustomAudioService iac = getService();
        try {
            iac.setReverberation(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in setReverberation", e);
        }
    }

    /**
     * Report the current input key.
     */
    public void reportInputKey() {
        ICustomAudioService iac = getService();
        try {
            iac.reportInputKey();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in reportInputKey", e);
        }
    }

    /**
     * Toggle the priority of the mic's input and the av-in's.
     *
     * @param enabled
     *   enable or disable the mic's input priority
     */
    public void toggleMicPriority(boolean enabled) {
        ICustomAudioService iac = getService();
        try {
            iac.toggleMicPriority(enabled);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in toggleMicPriority", e);
        }
    }

    /*
     * Control the audio output.
     */
    public static final int CHANNEL_LEFT = 0;
    public static final int CHANNEL_RIGHT = 1;
    public static final int CHANNEL_STEREO = 2;

    /**
     * This cycles the output channel on the service side, as changeInputSelector does for inputs.
     */
    public void changeChannel() {
        ICustomAudioService iac = getService();
        try {
            iac.changeChannel();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in changeChannel", e);
        }
    }

    public void setChannel(int channel) {
        ICustomAudioService iac = getService();
        try {
            iac.setChannel(channel);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead object in channel", e);
        }
    }
}
