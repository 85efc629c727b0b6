/*
 * Numbers media kinds 1 to 3 (song, music score, image score), gives default names for songs and
 * scores, and holds the words string used for music score encryption.
 */
package com.galralor.iktv.config;

public class MediaConstants {
    public static final String MUSIC_SCORE_ENCRYPT_WORDS = "YOUR_MUSIC_SCORE_ENCRYPT_WORDS";

    public static class Type {
        public static final int SONG = 1;                       //歌曲
        public static final int MUSIC_SCORE = 2;                //音频伴奏谱
        public static final int IMAGE_SCORE = 3;                //图片伴奏谱

        public static final String DEF_SONG_NAME = "";
        public static final String DEF_SCORE_NAME = "";
    }
}
