/*
 * Holds string keys for tab type, item type and item shaking, plus the integer item types that
 * pick a content list, such as singers, songs, local media, music scores, and the demand, download
 * and finished lists.
 */
package com.galralor.iktv.config;

public class ItemConstants {
    public static final String KEY_TAB_TYPE = "tabType";
    public static final String KEY_ITEM_TYPE = "itemType";
    public static final String KEY_ITEM_SHAKING = "itemShaking";

    public static final int ITEM_SINGERS = 0;
    public static final int ITEM_HOT_NEW_SONGS = 1;
    public static final int ITEM_LOCAL_MEDIAS = 2;
    public static final int ITEM_SONGS = 3;
    public static final int ITEM_FAVORITE_MEDIAS = 4;
    public static final int ITEM_LANGUAGE = 5;
    public static final int ITEM_TOPIC = 6;
    public static final int ITEM_VARIETY = 7;
    public static final int ITEM_TIKTOK_SONGS = 8;
    public static final int ITEM_TRADITIONAL_OPERA = 9;
    /**
     * Score items use 100 to 102 and list items 30 to 32, apart from the content items 0 to 9.
     * ITEM_INVALID (-1) matches none of them.
     */
    public static final int ITEM_MUSIC_SCORES = 100;
    public static final int ITEM_IMAGE_SCORES = 101;
    public static final int ITEM_GRADING_SCORES = 102;


    public static final int ITEM_DEMAND_MEDIAS = 30;
    public static final int ITEM_DOWNLOAD_MEDIAS = 31;
    public static final int ITEM_FINISHED_MEDIAS = 32;
    public static final int ITEM_INVALID = -1;

    /**
     * Nested holder for the piano staff music score sub-type, value 11.
     */
    public static final class   MUSIC_SCORE{
        public static final int PIANO_STAFF = 11;
    }

}
