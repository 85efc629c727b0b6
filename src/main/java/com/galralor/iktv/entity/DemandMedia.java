/*
 * Queue row for one media item, with type and flag checks that tolerate null and a conversion into
 * a FinishedMedia record.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 待唱媒体（表 song_order）；type 为媒体类型：1 歌曲，2 乐谱，3 图片谱
 **/
@Data
public class DemandMedia {

    private Integer id;
    private Integer type;
    private String typeName;
    private Integer number;
    private String name;
    private String singerNames;
    private Boolean encrypted;
    // 点歌优先级，越小越先唱
    private Integer priority;

    /**
     * A null type makes all three type checks return false instead of throwing on unboxing.
     */
    public boolean isSong() {
        return type != null && type == 1;
    }

    public boolean isMusicScore() {
        return type != null && type == 2;
    }

    public boolean isImageScore() {
        return type != null && type == 3;
    }

    public boolean isEncrypted() {
        return encrypted != null && encrypted;
    }

    /**
     * Copies only the type, name, number and singer fields; the id, encrypted flag and priority
     * are not carried over, so the new record has a null id.
     */
    public FinishedMedia convertToFinishedMedia() {
        FinishedMedia finishedMedia = new FinishedMedia();
        finishedMedia.setType(type);
        finishedMedia.setTypeName(typeName);
        finishedMedia.setNumber(number);
        finishedMedia.setName(name);
        finishedMedia.setSingerNames(singerNames);
        return finishedMedia;
    }
}
