/*
 * Holds a number and its scoreKey. There is no declared constructor, so both fields stay null
 * until the setters run.
 */
package com.galralor.iktv.dto;

public class ScoreUpdatedSongDTO {
    private Integer number;
    private String scoreKey;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getScoreKey() {
        return scoreKey;
    }

    public void setScoreKey(String scoreKey) {
        this.scoreKey = scoreKey;
    }
}
