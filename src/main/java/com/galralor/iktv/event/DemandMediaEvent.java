/*
 * Holds value classes about demanded media: two empty markers, a position, an id-and-number pair,
 * an added DemandMedia and a demand request by number. Each value-carrying class keeps its values
 * in final fields set only by its constructor.
 */
package com.galralor.iktv.event;

import com.galralor.iktv.entity.DemandMedia;

public class DemandMediaEvent {
    public static class UpdatetCornerMarkEvent {
    }

    public static class UpdateOrderMarqueeEvent {
    }

    public static class TopEvent {
        private final Integer mPosition;

        public TopEvent(Integer position) {
            mPosition = position;
        }

        public Integer getPosition() {
            return mPosition;
        }
    }

    /**
     * Carries both an id and a number as boxed Integers, so either may be null; the constructor
     * checks neither.
     */
    public static class DeletedEvent {
        private final Integer mId;
        private final Integer mNumber;

        public DeletedEvent(Integer id, Integer number) {
            mId = id;
            mNumber = number;
        }

        public Integer getId() {
            return mId;
        }

        public Integer getNumber() {
            return mNumber;
        }
    }

    public static class AddedEvent {
        private final DemandMedia mDemandMedia;

        /**
         * Keeps the passed DemandMedia object itself, not a copy, so later changes to it show
         * through getDemandMedia.
         */
        public AddedEvent(DemandMedia demandMedia) {
            mDemandMedia = demandMedia;
        }

        public DemandMedia getDemandMedia() {
            return mDemandMedia;
        }
    }

    public static class DemandEvent {
        private final Integer mNumber;
        private final boolean mPlayTTS;

        /**
         * Defaults playTTS to false, so isPlayTTS is true only for events built with the
         * two-argument constructor and true.
         */
        public DemandEvent(Integer number) {
            mNumber = number;
            mPlayTTS = false;
        }

        public DemandEvent(Integer number, boolean playTTS) {
            this.mNumber = number;
            this.mPlayTTS = playTTS;
        }

        public Integer getNumber() {
            return mNumber;
        }

        public boolean isPlayTTS() {
            return mPlayTTS;
        }
    }
}
