/*
 * Carries two boxed integer settings, an access mode and an activated state, through plain getters
 * and setters. Both start null, so callers must tell an unset value apart from zero.
 */
package com.galralor.iktv.dto;

public class StatisticConfigDTO {
    private Integer yjxAccessMode;
    private Integer yjxActivatedState;

    public Integer getYjxAccessMode() {
        return yjxAccessMode;
    }

    public Integer getYjxActivatedState() {
        return yjxActivatedState;
    }

    public void setYjxAccessMode(Integer yjxAccessMode) {
        this.yjxAccessMode = yjxAccessMode;
    }

    public void setYjxActivatedState(Integer yjxActivatedState) {
        this.yjxActivatedState = yjxActivatedState;
    }

    /**
     * Prints both fields in declaration order, with null shown as the text "null".
     */
    @Override
    public String toString() {
        return "StatisticConfigDTO{" +
                "yjxAccessMode=" + yjxAccessMode +
                ", yjxActivatedState=" + yjxActivatedState +
                '}';
    }
}
