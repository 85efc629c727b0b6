/*
 * Enumerates six song actions, numbered 1 to 6 in declaration order, each with a display label;
 * getOperate returns the number and getMessage the label.
 */
package com.galralor.iktv.enums;

public enum SongOperate {
    DEMAND(1, "点播"),
    FAVORITE(2, "收藏"),
    DELETE(3, "删除"),
    SCORE(4, "乐谱"),
    FEEDBACK(5, "反馈"),
    SETUP_CUSTOM_PUBLIC(6, "公播");

    private final Integer operate;
    private final String message;

    SongOperate(Integer operate, String message) {
        this.operate = operate;
        this.message = message;
    }

    public Integer getOperate() {
        return operate;
    }

    public String getMessage() {
        return message;
    }
}
