/*
 * Plain Lombok data holder for one local_song row; createTime is kept as text.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 用户近期演唱歌曲（表 local_song）
 **/
@Data
public class LocalSong {

    private Integer id;
    private Integer number;
    private String name;
    private Integer heat;
    private String createTime;
}
