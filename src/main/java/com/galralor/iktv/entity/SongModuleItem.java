/*
 * Links one song, by number and name, to a song module through songModuleId; updateTime is kept as
 * a string.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 歌曲模块条目（表 song_module_item），如热度排名、新歌排名模块下的歌曲；status 1 有效，其它为删除
 **/
@Data
public class SongModuleItem {

    private Integer id;
    private Integer status;
    private Integer songNumber;
    private String songName;
    private Integer songModuleId;
    private String updateTime;
}
