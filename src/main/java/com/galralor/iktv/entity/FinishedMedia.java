/*
 * History record for one played media item; each type check returns false when type is null, so an
 * unset type matches none of them.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 已唱媒体（表 finished_media）；type 为媒体类型：1 歌曲，2 乐谱，3 图片谱
 **/
@Data
public class FinishedMedia {

    private Integer id;
    private Integer type;
    private String typeName;
    private Integer number;
    private String name;
    private String singerNames;

    public boolean isSong() {
        return type != null && type == 1;
    }

    public boolean isMusicScore() {
        return type != null && type == 2;
    }

    public boolean isImageScore() {
        return type != null && type == 3;
    }
}
