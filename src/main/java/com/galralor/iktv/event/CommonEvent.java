/*
 * Collects small nested event classes whose only behaviour is holding values: many wrap one value
 * fixed by the constructor, and the rest either carry a few values or are empty, so their type
 * alone is the message. No class checks its input or shares state with another. Boxed fields
 * (Boolean, Integer) can hold null and come back unchanged from their getters, while primitive
 * fields always hold a value, defaulting to zero when a constructor leaves them unset.
 */
package com.galralor.iktv.event;

import android.os.Bundle;

public class CommonEvent {
    public static class ImageScoreDialogShowEvent {
        private final boolean mShow;

        public ImageScoreDialogShowEvent(boolean show) {
            mShow = show;
        }

        public boolean isShow() {
            return mShow;
        }
    }

    /**
     * Holds a boxed Boolean, so getShow returns null when null was passed in, and unboxing that in
     * a condition throws NullPointerException.
     */
    public static class ShowAppletCodeInFullScreenStateChangedEvent {
        private final Boolean show;

        public ShowAppletCodeInFullScreenStateChangedEvent(Boolean show) {
            this.show = show;
        }

        public Boolean getShow() {
            return show;
        }
    }

    /**
     * Same boxed-Boolean shape: isEnable returns exactly what was passed, null included, even
     * though the is-prefix reads like a primitive getter.
     */
    public static class AutoPlayLocalMediaChangedEvent {
        private final Boolean enable;

        public AutoPlayLocalMediaChangedEvent(Boolean enable) {
            this.enable = enable;
        }

        public Boolean isEnable() {
            return enable;
        }
    }

    public static class AppInstalledEvent {
        private final String mPackageName;

        /**
         * Keeps the package name string exactly as given; no format or empty check is made.
         */
        public AppInstalledEvent(String packageName) {
            mPackageName = packageName;
        }

        public String getPackageName() {
            return mPackageName;
        }
    }

    public static class DownloadSongServerChangedEvent {
        private final Integer mNumber;

        public DownloadSongServerChangedEvent(Integer number) {
            mNumber = number;
        }

        /**
         * Unboxes the Integer field to int on return, so an event built with a null number throws
         * NullPointerException here rather than at construction.
         */
        public int getNumber() {
            return mNumber;
        }
    }

    public static class UpdateSongIconStateEvent {
        public enum UpdateSongIconState {
            BADGE, //数字角标模式
            BREATHE //呼吸模式
        }
        private final UpdateSongIconState mState;

        public UpdateSongIconStateEvent(UpdateSongIconState state) {
            this.mState = state;
        }

        public UpdateSongIconState getState() {
            return mState;
        }
    }

    public static class DismissDialogEvent {
    }

    public static class ForceUpdateAppEvent {
    }

    public static class UpdateProgressEvent {
        /**
         * Stored as given; nothing here limits its range.
         */
        private final int mProgress;

        public UpdateProgressEvent(int progress) {
            mProgress = progress;
        }

        public int getProgress() {
            return mProgress;
        }
    }

    public static class ShowScoreDialogEvent {
    }

    public static class ShowToneDialogEvent {
        /**
         * Any int tone, negative included, is kept unchanged.
         */
        private final int mTone;

        public ShowToneDialogEvent(int tone) {
            mTone = tone;
        }

        public int getTone() {
            return mTone;
        }
    }

    public static class SetCoverVisibilityEvent {
        private final boolean mShow;

        public SetCoverVisibilityEvent(boolean show) {
            mShow = show;
        }

        public boolean isShow() {
            return mShow;
        }
    }

    public static class ShowAppletCodeEvent {
    }

    public static class UpdateSongEvent {
    }

    public static class HomePageEvent {
    }

    public static class ShortCutFragmentShownEvent {
        private final boolean mShown;

        public ShortCutFragmentShownEvent(boolean isShown) {
            mShown = isShown;
        }

        public boolean isShown() {
            return mShown;
        }
    }


    /**
     * Names its target by an Integer type, a Class, or both, with an optional Bundle; whatever a
     * constructor does not set stays null, so a reader must check which of type and clazz is
     * present.
     */
    public static class ShowFragmentEvent {
        private Integer mType;
        private Class mClazz;
        private Bundle mArgs;

        public ShowFragmentEvent(Integer type) {
            mType = type;
        }

        public ShowFragmentEvent(Integer type, Bundle args) {
            mType = type;
            mArgs = args;
        }

        /**
         * Leaves mType and mArgs null, so for a Class-only event getType and getArgs both return
         * null.
         */
        public ShowFragmentEvent(Class clazz) {
            mClazz = clazz;
        }

        public ShowFragmentEvent(Integer type, Class clazz) {
            // Delegates with a null Bundle, so getArgs returns null rather than an empty Bundle.
            this(type, clazz, null);
        }

        public ShowFragmentEvent(Integer type, Class clazz, Bundle args) {
            mType = type;
            mClazz = clazz;
            mArgs = args;
        }

        public Integer getType() {
            return mType;
        }

        public Class getClazz() {
            return mClazz;
        }

        public Bundle getArgs() {
            return mArgs;
        }
    }

    public static class OrderSongByPhoneEvent {
    }

    /**
     * Boxed Integer returned as given, null included.
     */
    public static class NumberSelectEvent {
        private final Integer mNumber;

        public NumberSelectEvent(Integer number) {
            this.mNumber = number;
        }

        public Integer getNumber() {
            return mNumber;
        }
    }

    public static class TurnPageEvent {
        /**
         * 上一页
         */
        public static final int PREV_PAGE = 0;
        /**
         * 下一页
         */
        public static final int NEXT_PAGE = 1;

        /**
         * Only 0 (PREV_PAGE) and 1 (NEXT_PAGE) are named, but the constructor stores any int
         * unchecked.
         */
        private final int mDirection;

        /**
         * @param direction 上一页 or 下一页
         */
        public TurnPageEvent(int direction) {
            mDirection = direction;
        }

        public int getDirection() {
            return mDirection;
        }
    }

    public static class PlaySoundEffectEvent {
        private final int mEffect;

        public PlaySoundEffectEvent(int effect) {
            mEffect = effect;
        }

        public int getEffect() {
            return mEffect;
        }
    }

    public static class AdjustVolumeEvent {
        public enum AdjustType {
            ADJUST_RAISE, //上调
            ADJUST_LOWER, //下调
            ADJUST_TOGGLE_MUTE, //静音切换
            ADJUST_MUTE, //静音
            ADJUST_UNMUTE, //非静音
            ADJUST_SET, // 指定
            ADJUST_MAX, // 最大
            ADJUST_MIN; // 最小
        }

        /**
         * Pairs an adjustment kind with an index that only the two-argument constructor sets.
         */
        private final AdjustType mAdjustType;
        private int mIndex;

        /**
         * Leaves mIndex at Java's default 0, so for example an ADJUST_RAISE event built here
         * returns 0 from getIndex.
         */
        public AdjustVolumeEvent(AdjustType adjustType) {
            mAdjustType = adjustType;
        }

        public AdjustVolumeEvent(AdjustType adjustType, int index) {
            mAdjustType = adjustType;
            mIndex = index;
        }

        public AdjustType getAdjustType() {
            return mAdjustType;
        }

        public int getIndex() {
            return mIndex;
        }
    }

    public static class SwitchOrderSongByPhoneEvent {
        private final boolean mEnable;

        public SwitchOrderSongByPhoneEvent(boolean enable) {
            mEnable = enable;
        }

        public boolean isEnable() {
            return mEnable;
        }
    }

    /**
     * This class and the five below share one shape, a final boolean read by isEnabled; only the
     * class type tells which one is meant.
     */
    public static class ScoreStateChangedEvent {
        private final boolean mEnabled;

        public ScoreStateChangedEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }

    public static class PlayTTSStateChangedEvent {
        private final boolean mEnabled;

        public PlayTTSStateChangedEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }

    public static class OrderSongByVoiceStateChangedEvent {
        private final boolean mEnabled;

        public OrderSongByVoiceStateChangedEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }

    public static class ShowPlayProgressStateChangedEvent {
        private final boolean mEnabled;

        public ShowPlayProgressStateChangedEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }

    public static class ShowDownloadSongMonitorStateChangedEvent {
        private final boolean mEnabled;

        public ShowDownloadSongMonitorStateChangedEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }

    public static class ExitAppByBackStateChangedEvent {
        private final boolean mEnabled;

        public ExitAppByBackStateChangedEvent(boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEnabled() {
            return mEnabled;
        }
    }

    public static class SwitchBgAutoChangeEvent {
    }

    /**
     * Carries no target state, unlike VideoFullScreenEvent below, which holds an explicit
     * full-screen flag.
     */
    public static class ToggleVideoFullScreenEvent {
    }

    public static class VideoFullScreenEvent {
        private final boolean mFullScreen;

        public VideoFullScreenEvent(boolean isFullScreen) {
            mFullScreen = isFullScreen;
        }

        public boolean isFullScreen() {
            return mFullScreen;
        }
    }

    public static class VideoFullScreenAutomaticallyStateChangedEvent {
    }

    public static class StopServiceEvent {
    }

    public static class DestroyEvent {
    }

    public static class DeviceChargeModeChangedEvent {
    }

    /**
     * Stores an Integer mode and a message as given; no check against the DeviceWorkMode codes 0
     * to 2 is made here.
     */
    public static class UpdateDeviceWorkModeEvent {
        private final Integer mMode;
        private final String mMessage;

        public UpdateDeviceWorkModeEvent(Integer mode, String message) {
            mMode = mode;
            mMessage = message;
        }

        public Integer getMode() {
            return mMode;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    public static class AppExitEvent {
        public enum Mode {
            EXIT, // 退出
            RESTART; // 重启
        }

        private final Mode mMode;
        private final String mMessage;

        /**
         * Defaults the mode to EXIT, so RESTART needs the two-argument constructor.
         */
        public AppExitEvent(String message) {
            mMode = Mode.EXIT;
            mMessage = message;
        }

        public AppExitEvent(Mode mode, String message) {
            mMode = mode;
            mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }

        public Mode getMode() {
            return mMode;
        }
    }
}
