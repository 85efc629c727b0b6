/*
 * Controls the music audio stream: raising or lowering it, setting an absolute, minimum or maximum
 * volume, muting, and reading the mute state. Every operation first fetches the AudioManager
 * lazily from the stored Context and does nothing if it is unavailable. All volume changes pass
 * FLAG_SHOW_UI, so the system volume UI appears. Below API 23, mute() instead sends a key code by
 * starting a service whose package, action and extra key are read from string resources once in
 * the constructor.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;

import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.mdns.RemoterConstants;

public class SystemManager {

    private static final String TAG = "SystemManager";

    private static final int AUDIO_STREAM_MUSIC = AudioManager.STREAM_MUSIC;
    private static final int FLAG_SHOW_UI = AudioManager.FLAG_SHOW_UI;
    private static final int ADJUST_MUTE = AudioManager.ADJUST_MUTE;
    private static final int ADJUST_UNMUTE = AudioManager.ADJUST_UNMUTE;

    /**
     * Singleton holder; getInstance keeps the Context of its first caller for the life of the
     * instance.
     */
    private static SystemManager mInstance;

    private final Context mContext;

    private AudioManager mAudioManager;

    private final String mRemoterKeyManagerPackage;
    private final String mRemoterKeyManagerAction;
    private final String mRemoterKeyManagerKey;

    public SystemManager(Context context) {
        mContext = context;
        mRemoterKeyManagerPackage = context.getResources().getString(R.string.config_remoterKeyManagerPackage);
        mRemoterKeyManagerAction = context.getResources().getString(R.string.config_remoterKeyManagerAction);
        mRemoterKeyManagerKey = context.getResources().getString(R.string.config_remoterKeyManagerKey);
    }

    public static SystemManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SystemManager.class) {
                if (mInstance == null) {
                    mInstance = new SystemManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Volume+ and Volume- only!!
     *
     * @param direction AudioManager.ADJUST_RAISE or AudioManager.ADJUST_LOWER
     */
    public void adjustVolume(int direction) {
        if (getAudioManager() == null) return;

        // ADJUST_RAISE or ADJUST_LOWER ONLY!
        if (direction != AudioManager.ADJUST_RAISE
                && direction != AudioManager.ADJUST_LOWER) {
            return;
        }

        // Uses the music stream as the suggested stream; any direction other than raise or lower
        // was already dropped above.
        getAudioManager().adjustSuggestedStreamVolume(direction, AUDIO_STREAM_MUSIC, FLAG_SHOW_UI);
    }

    public void setVolumeMin() {
        if (getAudioManager() == null) return;

        // Index 0 is the lowest level of the music stream.
        getAudioManager().setStreamVolume(AUDIO_STREAM_MUSIC, 0, FLAG_SHOW_UI);
    }

    public void setVolumeMax() {
        if (getAudioManager() == null) return;

        // The maximum index depends on the device, so it is read on each call rather than fixed.
        int maxStreamVolume = getAudioManager().getStreamMaxVolume(AUDIO_STREAM_MUSIC);
        LogUtils.debug(TAG, "max music stream volume = " + maxStreamVolume);
        getAudioManager().setStreamVolume(AUDIO_STREAM_MUSIC, maxStreamVolume, FLAG_SHOW_UI);
    }

    public void setVolume(int index) {
        if (getAudioManager() == null) return;

        int maxStreamVolume = getAudioManager().getStreamMaxVolume(AUDIO_STREAM_MUSIC);
        LogUtils.debug(TAG, "max music stream volume = " + maxStreamVolume);

        // Valid indices run from 0 to the device maximum inclusive; with a maximum of 15, index 15
        // is applied, while 16 or -1 is only logged and the volume stays unchanged.
        if (index < 0 || index > maxStreamVolume) {
            LogUtils.error(TAG, "Volume index out of bounds, index = " + index);
        } else {
            getAudioManager().setStreamVolume(AUDIO_STREAM_MUSIC, index, FLAG_SHOW_UI);
        }
    }

    public void setVolumeMute(boolean mute) {
        if (getAudioManager() == null) return;

        // From API 23 (M), muting goes through adjustStreamVolume with the mute or unmute
        // adjustment; older releases use setStreamMute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAudioManager().adjustStreamVolume(AUDIO_STREAM_MUSIC, mute ? ADJUST_MUTE : ADJUST_UNMUTE, FLAG_SHOW_UI);
        } else {
            getAudioManager().setStreamMute(AUDIO_STREAM_MUSIC, mute);
        }
    }

    /**
     * Toggles rather than sets: the current mute state of the music stream decides whether this
     * call mutes or unmutes.
     */
    public void mute() {
        if (getAudioManager() == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAudioManager().adjustStreamVolume(AUDIO_STREAM_MUSIC, getAudioManager().
                            isStreamMute(AUDIO_STREAM_MUSIC) ? ADJUST_UNMUTE : ADJUST_MUTE, FLAG_SHOW_UI
            );
        } else {
            // Below API 23 the toggle is handed to the remote key handler service as KEYCODE_MUTE.
            sendRemoterKeyCode(RemoterConstants.KEYCODE_MUTE);
        }
    }

    public boolean isMute() {
        return getAudioManager() != null && getAudioManager().isStreamMute(AUDIO_STREAM_MUSIC);
    }

    private void sendRemoterKeyCode(Integer keyCode) {
        // A null or negative code is ignored, so no intent is sent.
        if (keyCode != null && keyCode >= 0) {
            Intent intent = new Intent();
            intent.setPackage(mRemoterKeyManagerPackage);
            intent.setAction(mRemoterKeyManagerAction);
            intent.putExtra(mRemoterKeyManagerKey, keyCode);
            // The intent targets the configured package and action and carries the key code as an
            // int extra under the configured key.
            mContext.startService(intent);
        }
    }

    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

}
