/*
 * Display switch for grading scores; each constant pairs a numeric code with a Chinese label.
 */
package com.galralor.iktv.enums;

/**
 * 评分谱显示状态（服务器下发，存于设备设置）
 */
public enum GradingScoreState {
    HIDE(0, "隐藏"),
    SHOW(1, "显示");

    private final Integer state;
    private final String message;

    GradingScoreState(Integer state, String message) {
        this.state = state;
        this.message = message;
    }

    /**
     * No lookup from code to constant exists here, so compare this Integer with equals, not ==.
     */
    public Integer getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
