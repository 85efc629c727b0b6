/*
 * Defines an event holding one int state, fixed at construction with no setter; SHOW and HIDE name
 * its values.
 */
package com.galralor.iktv.tvui;

public class TvuiEvent {
    public static class SpeechVolumeEvent {
        public static final int SHOW = 0;
        public static final int HIDE = 1;

        private int mState;

        public SpeechVolumeEvent(int state) {
            mState = state;
        }

        public int getState() {
            return mState;
        }
    }
}
