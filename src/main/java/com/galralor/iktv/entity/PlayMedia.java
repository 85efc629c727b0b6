/*
 * Describes the media currently playing: its request type, number, name, singers, edition and play
 * duration. Only the type is an integer; the number and the duration are held as strings, so the
 * caller parses them if it needs numbers. All fields start null and have plain getters and setters
 * with no checks.
 */
package com.galralor.iktv.entity;

/**
 * 当前播放视频信息实体类
 **/

public class PlayMedia {
    //点播类型
    private Integer type;
    //点播编号
    private String number;
    //点播内容名称
    private String name;
    //演唱者
    private String singers;
    //点播内容版本
    private String edition;
    //播放时间（时长）
    private String playTime;

    public String getEdition() {
        return edition;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the duration as stored text, or null; no format is enforced.
     */
    public String getPlayTime() {
        return playTime;
    }

    public String getSingers() {
        return singers;
    }

    /**
     * Boxed, so it is null until set; unboxing a null throws.
     */
    public Integer getType() {
        return type;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setSingers(String singers) {
        this.singers = singers;
    }

    /**
     * Accepts null, which leaves the type unset again.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * String fields are wrapped in single quotes while the type is not, and a null string prints
     * as 'null'; e.g. number "7" gives number='7'.
     */
    @Override
    public String toString() {
        return "PlayMedia{" +
                "type=" + type +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", singers='" + singers + '\'' +
                ", edition='" + edition + '\'' +
                ", playTime='" + playTime + '\'' +
                '}';
    }
}
