/*
 * Value classes describing video playback updates and requests: boolean, float and int values, a
 * boxed Integer state, and a generic control command with up to two untyped arguments. All fields
 * except the ControlEvent arguments are final and set once by the constructor.
 */
package com.galralor.iktv.event;

public class VideoViewEvent {
    public static class OnABPracticeStateUpdatedEvent {
        private final boolean inABPractice;

        public OnABPracticeStateUpdatedEvent(boolean inABPractice) {
            this.inABPractice = inABPractice;
        }

        public boolean isInABPractice() {
            return inABPractice;
        }
    }

    public static class OnSpeedUpdatedEvent {
        private final float speed;

        /**
         * Speed is kept as given; nothing here checks its range.
         */
        public OnSpeedUpdatedEvent(float speed) {
            this.speed = speed;
        }

        public float getSpeed() {
            return speed;
        }
    }

    public static class OnPitchUpdatedEvent {
        private final float pitch;

        /**
         * Pitch is likewise stored unchecked, any float included.
         */
        public OnPitchUpdatedEvent(float pitch) {
            this.pitch = pitch;
        }

        public float getPitch() {
            return pitch;
        }
    }

    public static class OnStartEvent {
    }

    public static class LoadMediaEvent {
        private final boolean mComplete;

        public LoadMediaEvent(boolean complete) {
            mComplete = complete;
        }

        public boolean isComplete() {
            return mComplete;
        }
    }

    /**
     * Shares its simple name with CommonEvent.UpdateProgressEvent, so the outer class must be
     * named where both are imported.
     */
    public static class UpdateProgressEvent {
        private final int mProgress;

        public UpdateProgressEvent(int progress) {
            mProgress = progress;
        }

        public int getProgress() {
            return mProgress;
        }
    }

    /**
     * Holds an int command and two untyped Object arguments, so a reader must cast each argument
     * to the type it expects; arguments a constructor omits stay null.
     */
    public static class ControlEvent {
        private final int command;
        private Object arg1;
        private Object arg2;

        public ControlEvent(int command) {
            this.command = command;
        }

        public ControlEvent(int command, Object arg1) {
            this.command = command;
            this.arg1 = arg1;
        }

        public ControlEvent(int command, Object arg1, Object arg2) {
            this.command = command;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        public int getCommand() {
            return command;
        }

        public Object getArg1() {
            return arg1;
        }

        public Object getArg2() {
            return arg2;
        }
    }

    public static class StateChangeEvent {
        /**
         * Boxed state, so getState returns null when built with null.
         */
        private final Integer mState;

        public StateChangeEvent(Integer state) {
            mState = state;
        }

        public Integer getState() {
            return mState;
        }
    }
}
