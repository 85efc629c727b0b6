/*
 * Carries an ordered song's id, number, name, singer names and queue priority.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 已点歌曲
 **/
@Data
public class OrderSong {
    public static final int TOP_POSITION = 1;

    private Integer id;
    private Integer number;
    private String name;
    private String singerNames;
    private Integer priority;

}
