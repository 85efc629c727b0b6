/*
 * Nested value classes for song actions and song-list changes, each setting its final fields only
 * in its constructor; several mirror the media classes in MediaEvent, such as a sync request, its
 * Boolean result, local deletes by number and downloads removed by a number list. Lists and entity
 * objects are stored by reference, not copied, so a sender that changes them after construction
 * changes what readers see.
 */
package com.galralor.iktv.event;

import com.galralor.iktv.entity.DownloadSong;
import com.galralor.iktv.entity.Song;

import java.util.List;

public class SongEvent {
    public static class ReportSongEvent {
        private final String mSongName;
        private final String mSongNumber;
        private final String mSingerName;
        private final String mContactWay;
        private final List<String> mSongProblems;

        /**
         * Song number is a String here, while other classes in this file use Integer numbers; the
         * problems list is stored unchecked and may be null or empty.
         */
        public ReportSongEvent(String songName, String songNumber, String singerName, String contactWay, List<String> songProblems) {
            mSongName = songName;
            mSongNumber = songNumber;
            mSingerName = singerName;
            mContactWay = contactWay;
            mSongProblems = songProblems;
        }

        public String getSongName() {
            return mSongName;
        }

        public String getSongNumber() {
            return mSongNumber;
        }

        public String getSingerName() {
            return mSingerName;
        }

        public String getContactWay() {
            return mContactWay;
        }

        public List<String> getSongProblems() {
            return mSongProblems;
        }
    }

    public static class SearchSongEvent {
        private final String mSingerName;
        private final String mSongName;

        /**
         * Both names are stored without checks, so either may be null or empty.
         */
        public SearchSongEvent(String singerName, String songName) {
            mSingerName = singerName;
            mSongName = songName;
        }

        public String getSingerName() {
            return mSingerName;
        }

        public String getSongName() {
            return mSongName;
        }
    }

    public static class SongFavoriteStateChangeEvent {
        private final Integer mNumber;
        private final boolean mFavorite;

        public SongFavoriteStateChangeEvent(Integer number, boolean favorite) {
            mNumber = number;
            mFavorite = favorite;
        }

        public Integer getNumber() {
            return mNumber;
        }

        public boolean isFavorite() {
            return mFavorite;
        }
    }

    /**
     * Command codes 0 to 3 are plain ints, not an enum; the constructor takes an Integer and
     * checks neither it nor the index against them.
     */
    public static class ControlSongEvent {
        public static final int COMMAND_ORDER = 0;
        public static final int COMMAND_DOWNLOAD = 1;
        public static final int COMMAND_FAVORITE = 2;
        public static final int COMMAND_DELETE = 3;

        private final Integer mCommand;
        private final Integer mIndex;

        public ControlSongEvent(Integer command, Integer index) {
            mCommand = command;
            mIndex = index;
        }

        public Integer getCommand() {
            return mCommand;
        }

        /**
         * Boxed index, so it returns null when built with null.
         */
        public Integer getIndex() {
            return mIndex;
        }
    }
    public static class SyncSongsEvent {
    }

    public static class SyncSongsCompleteEvent {
        /**
         * Boolean result has three states: true, false, and null when built with null.
         */
        private final Boolean mResult;

        public SyncSongsCompleteEvent(Boolean result) {
            mResult = result;
        }

        public Boolean getResult() {
            return mResult;
        }
    }

    public static class UpdateSongEvent {
    }

    public static class LocalSongsDeletedEvent {
    }

    public static class LocalSongDeletedEvent {
        /**
         * Identifies the deleted song only by its number, whereas LocalSongAddedEvent carries the
         * whole Song object.
         */
        private final Integer mNumber;

        public LocalSongDeletedEvent(Integer number) {
            mNumber = number;
        }

        public Integer getNumber() {
            return mNumber;
        }
    }

    public static class LocalSongAddedEvent {
        private final Song mSong;

        public LocalSongAddedEvent(Song song) {
            mSong = song;
        }

        public Song getSong() {
            return mSong;
        }
    }

    public static class RemoveDownloadSongsEvent {
        private final List<Integer> mNumbers;

        /**
         * Keeps the caller's list itself; adding to it later changes what getNumbers returns.
         */
        public RemoveDownloadSongsEvent(List<Integer> numbers) {
            mNumbers = numbers;
        }

        public List<Integer> getNumbers() {
            return mNumbers;
        }
    }

    public static class UpdateDownloadSongEvent {
        private final DownloadSong mDownloadSong;

        public UpdateDownloadSongEvent(DownloadSong downloadSong) {
            mDownloadSong = downloadSong;
        }

        public DownloadSong getDownloadSong() {
            return mDownloadSong;
        }
    }
}
