/*
 * Stand-in for the device's "custom_audio" system service (vendor firmware driving the karaoke
 * amplifier, not available here), the service behind android.media.CustomAudioManager. It keeps
 * volume, mute, surround, input, gain, bass/treble, reverberation and output channel in memory,
 * within CustomAudioManager's ranges, and broadcasts volume and input changes when given a Context.
 */
package android.media;

import android.content.Context;
import android.content.Intent;
import android.os.IInterface;
import android.os.ServiceManager;

public class CustomAudioService extends ICustomAudioService.Stub {

    public static final String SERVICE_NAME = "custom_audio";

    private static final int INPUT_COUNT = CustomAudioManager.SEL_INPUT_3 + 1;

    private static final int CHANNEL_COUNT = CustomAudioManager.CHANNEL_STEREO + 1;

    private final Context mContext;

    private int mVolume;
    private boolean mMute;
    private int mSurround;
    private int mInputSelector;
    private int mInputGain;
    private int mBcb;
    private int mBas;
    private int mBct;
    private int mTre;
    private int mReverberation;
    private boolean mMicPriority;
    private int mChannel;

    public CustomAudioService(Context context) {
        mContext = context;
        reset();
    }

    /**
     * Registers a new stand-in as "custom_audio" so that CustomAudioManager finds it: under
     * Robolectric through ShadowServiceManager (its addService does nothing), elsewhere through
     * ServiceManager.
     */
    public static CustomAudioService register(Context context) {
        CustomAudioService service = new CustomAudioService(context);
        try {
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                    .getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, SERVICE_NAME, ICustomAudioService.class, service);
        } catch (ReflectiveOperationException e) {
            ServiceManager.addService(SERVICE_NAME, service);
        }
        return service;
    }

    @Override
    public synchronized int getVolume() {
        return mVolume;
    }

    @Override
    public synchronized int getSurround() {
        return mSurround;
    }

    @Override
    public synchronized int getInputSelector() {
        return mInputSelector;
    }

    @Override
    public synchronized int getInputGain() {
        return mInputGain;
    }

    @Override
    public synchronized int getBcb() {
        return mBcb;
    }

    @Override
    public synchronized int getBas() {
        return mBas;
    }

    @Override
    public synchronized int getBct() {
        return mBct;
    }

    @Override
    public synchronized int getTre() {
        return mTre;
    }

    @Override
    public synchronized boolean isVolumeMute() {
        return mMute;
    }

    @Override
    public synchronized void adjustVolume(int direction) {
        setVolume(mVolume + Integer.signum(direction));
    }

    @Override
    public synchronized void setVolume(int value) {
        mVolume = clamp(value, CustomAudioManager.VOLUME_MIN, CustomAudioManager.VOLUME_MAX);
        if (mContext != null) {
            mContext.sendBroadcast(new Intent(CustomAudioManager.VOLUME_CHANGED_ACTION)
                    .putExtra(CustomAudioManager.EXTRA_VOLUME, mVolume));
        }
    }

    @Override
    public synchronized void handleMute() {
        mMute = !mMute;
    }

    @Override
    public synchronized void adjustSurround() {
        mSurround = mSurround >= CustomAudioManager.SUR_MAX ? CustomAudioManager.SUR_BYPASS : mSurround + 1;
    }

    @Override
    public synchronized void setSurround(int mode) {
        mSurround = clamp(mode, CustomAudioManager.SUR_BYPASS, CustomAudioManager.SUR_MAX);
    }

    @Override
    public synchronized void changeInputSelector() {
        setInputSelector((mInputSelector + 1) % INPUT_COUNT);
    }

    @Override
    public synchronized void setInputSelector(int value) {
        mInputSelector = clamp(value, CustomAudioManager.SEL_INPUT_1, CustomAudioManager.SEL_INPUT_3);
        if (mContext != null) {
            mContext.sendBroadcast(new Intent(CustomAudioManager.INPUT_SEL_CHANGED_ACTION)
                    .putExtra(CustomAudioManager.EXTRA_INPUT_SEL, mInputSelector));
        }
    }

    @Override
    public synchronized void setInputGain(int value) {
        mInputGain = clamp(value, CustomAudioManager.GVIN_BYPASS, CustomAudioManager.GVIN_MAX);
    }

    /**
     * Bass and treble move one step on the scale cut 7 … 0 … boost 7.
     */
    @Override
    public synchronized void adjustBass(int direction) {
        int tone = toSigned(mBcb, mBas) + Integer.signum(direction);
        setBass(Math.abs(tone), tone < 0 ? CustomAudioManager.TONE_CUT : CustomAudioManager.TONE_BOOST);
    }

    @Override
    public synchronized void setBass(int value, int bcb) {
        mBas = clamp(value, CustomAudioManager.TONE_LEVEL_MIN, CustomAudioManager.TONE_LEVEL_MAX);
        mBcb = bcb == CustomAudioManager.TONE_CUT ? CustomAudioManager.TONE_CUT : CustomAudioManager.TONE_BOOST;
    }

    @Override
    public synchronized void adjustTreble(int direction) {
        int tone = toSigned(mBct, mTre) + Integer.signum(direction);
        setTreble(Math.abs(tone), tone < 0 ? CustomAudioManager.TONE_CUT : CustomAudioManager.TONE_BOOST);
    }

    @Override
    public synchronized void setTreble(int value, int bct) {
        mTre = clamp(value, CustomAudioManager.TONE_LEVEL_MIN, CustomAudioManager.TONE_LEVEL_MAX);
        mBct = bct == CustomAudioManager.TONE_CUT ? CustomAudioManager.TONE_CUT : CustomAudioManager.TONE_BOOST;
    }

    @Override
    public synchronized void reset() {
        mVolume = CustomAudioManager.VOLUME_DEF;
        mMute = false;
        mSurround = CustomAudioManager.SUR_DEF;
        mInputSelector = CustomAudioManager.SEL_INPUT_DEF;
        mInputGain = CustomAudioManager.GVIN_DEF;
        mBcb = CustomAudioManager.TONE_BC_DEF;
        mBas = CustomAudioManager.TONE_LEVEL_DEF;
        mBct = CustomAudioManager.TONE_BC_DEF;
        mTre = CustomAudioManager.TONE_LEVEL_DEF;
        mReverberation = 0;
        mMicPriority = false;
        mChannel = CustomAudioManager.CHANNEL_STEREO;
    }

    @Override
    public synchronized void setReverberation(int value) {
        mReverberation = value;
    }

    public synchronized int getReverberation() {
        return mReverberation;
    }

    /**
     * There is no input key here to report.
     */
    @Override
    public void reportInputKey() {
    }

    @Override
    public synchronized void toggleMicPriority(boolean enabled) {
        mMicPriority = enabled;
    }

    public synchronized boolean isMicPriority() {
        return mMicPriority;
    }

    @Override
    public synchronized void changeChannel() {
        mChannel = (mChannel + 1) % CHANNEL_COUNT;
    }

    @Override
    public synchronized void setChannel(int channel) {
        mChannel = clamp(channel, CustomAudioManager.CHANNEL_LEFT, CustomAudioManager.CHANNEL_STEREO);
    }

    public synchronized int getChannel() {
        return mChannel;
    }

    private static int toSigned(int boostCut, int level) {
        return boostCut == CustomAudioManager.TONE_CUT ? -level : level;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
