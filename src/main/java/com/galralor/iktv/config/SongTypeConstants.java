/*
 * Negative type ids that mean all traditional opera types or all topic types.
 */
package com.galralor.iktv.config;

public class SongTypeConstants {

    public static final int TRADITIONAL_OPERA_TYPE_ALL = -2;
    public static final int TOPIC_TYPE_ALL = -1;
}
