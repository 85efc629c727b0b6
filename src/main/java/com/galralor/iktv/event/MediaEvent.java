/*
 * Nested value classes about media: custom public media and preferred type changes, a demand
 * request, sync start and result, local adds and deletes, and download list updates. Each value is
 * set in a constructor; lists and entities are kept by reference, not copied, so changes made to
 * them after construction are what readers see.
 */
package com.galralor.iktv.event;

import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.Media;

import java.util.List;

public class MediaEvent {
    public static class CustomPublicMediaChangedEvent {
        public CustomPublicMediaChangedEvent() {
        }
    }

    public static class PreferredMediaTypeChangedEvent {
        /**
         * Carries the raw Integer rather than PreferredMediaType, so values other than 1 and 2 are
         * accepted unchanged.
         */
        private final Integer type;

        public PreferredMediaTypeChangedEvent(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * Shares its simple name with the top-level DemandMediaEvent class in this package, so write
     * MediaEvent.DemandMediaEvent to keep the two apart.
     */
    public static class DemandMediaEvent {
        private final Media media;
        private boolean playTTS;

        /**
         * Leaves playTTS false; only the two-argument constructor sets it.
         */
        public DemandMediaEvent(Media media) {
            this.media = media;
        }

        public DemandMediaEvent(Media media, boolean playTTS) {
            this.media = media;
            this.playTTS = playTTS;
        }

        public Media getMedia() {
            return media;
        }
    }

    public static class SyncMediaCompleteEvent {
        /**
         * Boolean result has three states: true, false, and null when built with null.
         */
        private final Boolean mResult;

        public SyncMediaCompleteEvent(Boolean result) {
            mResult = result;
        }

        public Boolean getResult() {
            return mResult;
        }
    }

    public static class SyncMediaEvent {
    }

    public static class LocalMediaBatchDeletedEvent {
    }

    public static class LocalMediaDeletedEvent {
        /**
         * Identifies the deleted media only by its number, whereas LocalMediaAddedEvent carries
         * the whole Media object.
         */
        private final Integer number;

        public LocalMediaDeletedEvent(Integer number) {
            this.number = number;
        }

        public Integer getNumber() {
            return number;
        }
    }

    public static class LocalMediaAddedEvent {
        private final Media media;

        public LocalMediaAddedEvent(Media media) {
            this.media = media;
        }

        public Media getMedia() {
            return media;
        }
    }

    public static class RemoveDownloadMediasEvent {
        private final List<Integer> mNumbers;

        public RemoveDownloadMediasEvent(List<Integer> numbers) {
            // Keeps the caller's list itself; adding to it later changes what getNumbers returns.
            mNumbers = numbers;
        }

        public List<Integer> getNumbers() {
            return mNumbers;
        }
    }

    public static class UpdateDownloadMediaEvent {
        private final DownloadMedia mDownloadMedia;

        public UpdateDownloadMediaEvent(DownloadMedia downloadMedia) {
            mDownloadMedia = downloadMedia;
        }

        public DownloadMedia getDownloadMedia() {
            return mDownloadMedia;
        }
    }
}
