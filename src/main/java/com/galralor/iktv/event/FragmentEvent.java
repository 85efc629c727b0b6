/*
 * Two value classes, one carrying a singer name string and the other an int type code; both fields
 * are final and set only in constructors.
 */
package com.galralor.iktv.event;

public class FragmentEvent {
    public static class ShowMediasFragment {
        private final String mSingerName;

        public ShowMediasFragment(String singerName) {
            mSingerName = singerName;
        }

        public String getSingerName() {
            return mSingerName;
        }
    }

    public static class UpdateFragmentEvent {
        /**
         * Primitive int, so unlike the boxed fields elsewhere it can never be null.
         */
        private final int mType;

        public UpdateFragmentEvent(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
