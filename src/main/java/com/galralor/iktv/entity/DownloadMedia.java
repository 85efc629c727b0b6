/*
 * Download row for any media type; the boolean helpers treat null as false, so rows with a missing
 * type, number or flag never throw when checked.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 下载媒体（表 song_download）；type 为媒体类型：1 歌曲，2 乐谱，3 图片谱。
 * status: 100 停止，101 准备，102 下载中，103 出错，104 完成
 **/
@Data
public class DownloadMedia {

    private Integer id;
    private Integer type;
    private String typeName;
    private Integer number;
    private String name;
    private String singerNames;
    private String url;
    // 文件总大小
    private Long total;
    private Integer status;
    // 下载进度（百分比），不入库
    private Integer progress;
    private String format;
    private Boolean encrypted;
    // 歌曲版本与歌曲类型，用于选择下载地址
    private String songEdition;
    private Integer songType;

    /**
     * Needs a positive number; a null or 0 number makes the row invalid.
     */
    public boolean isValid() {
        return number != null && number > 0;
    }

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
}
