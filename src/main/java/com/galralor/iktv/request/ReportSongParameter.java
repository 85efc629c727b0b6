/*
 * Song problem report values fixed at construction: the song, its singer, a contact and the chosen
 * problems.
 */
package com.galralor.iktv.request;

import java.util.List;

/**
 * ReportSongParameter
 * <p>
 * 歌曲问题反馈请求参数类
 */
public class ReportSongParameter {

    private String number;
    private String name;
    private String singerName;
    private String contactWay;
    private List<String> songProblems;

    /**
     * songProblems keeps the caller's list itself, not a copy, so later changes to that list show
     * up here.
     */
    public ReportSongParameter(String number, String name, String singerName, String contactWay, List<String> songProblems) {
        this.number = number;
        this.name = name;
        this.singerName = singerName;
        this.contactWay = contactWay;
        this.songProblems = songProblems;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public List<String> getSongProblems() {
        return songProblems;
    }
}
