/*
 * Maps two preferred media kinds to integer type codes 1 and 2, read through getType; no label is
 * stored.
 */
package com.galralor.iktv.enums;

/**
 * 首选媒体类型
 */
public enum PreferredMediaType {
    SONG(1),
    MUSIC_SCORE(2);
    private final Integer type;

    PreferredMediaType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
