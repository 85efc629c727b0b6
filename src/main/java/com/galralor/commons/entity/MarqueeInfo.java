/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for these six
 * fields; the class adds nothing else.
 */
package com.galralor.commons.entity;

import lombok.Data;

/**
 * One marquee set-up, with the values kept in the marquee SharedPreferences
 * (see com.galralor.commons.marquee.MarqueeConstants).
 */
@Data
public class MarqueeInfo {

    private boolean show;

    private String updateTime;

    private int count;

    private int period;

    private String data;

    private String name;
}
