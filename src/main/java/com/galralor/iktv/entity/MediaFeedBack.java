/*
 * Mutable holder for a feedback report on a requested media item, gathering a contact, the media's
 * name, type and number, the singer and a problem description. Every field starts null and the
 * setters store values unchecked, so callers must fill and validate it themselves. Type and number
 * are boxed integers, while the rest are strings.
 */
package com.galralor.iktv.entity;

/**
 * 点播歌曲反馈实体类
 **/

public class MediaFeedBack {
    //联系方式
    private String contactWay;
    //点播媒体名称
    private String mediaName;
    //媒体类型
    private Integer mediaType;
    //点播媒体编号
    private Integer mediaNumber;
    //歌曲演唱人
    private String singerName;
    //点播媒体问题描述
    private String mediaProblems;

    public String getContactWay() {
        return contactWay;
    }

    public String getMediaName() {
        return mediaName;
    }

    /**
     * Boxed, so it returns null until set; unboxing it to int while it is null throws.
     */
    public Integer getMediaNumber() {
        return mediaNumber;
    }

    public String getMediaProblems() {
        return mediaProblems;
    }

    /**
     * Returns null until a type is set, so compare it with equals or check for null first.
     */
    public Integer getMediaType() {
        return mediaType;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaNumber(Integer mediaNumber) {
        this.mediaNumber = mediaNumber;
    }

    /**
     * Stores the text as given; no length or content check is made here.
     */
    public void setMediaProblems(String mediaProblems) {
        this.mediaProblems = mediaProblems;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }
}
