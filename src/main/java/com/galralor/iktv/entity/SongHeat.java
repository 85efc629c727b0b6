/*
 * Local play count for one song, keyed by song number, with the name kept beside it.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 歌曲热度（表 song_heat）：本机点播次数，上报服务器后清零；服务器下发的热度用于更新 song.temperature
 **/
@Data
public class SongHeat {

    private Integer id;
    // 歌曲编号
    private Integer number;
    // 歌曲名称
    private String name;
    private Integer heat;
}
