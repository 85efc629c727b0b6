/*
 * Holds one purchased media right with its end time, plus a helper that reads the nullable expired
 * flag.
 */
package com.galralor.iktv.entity;

import java.util.Date;

import lombok.Data;

/**
 * 媒体票：用户购买的单个媒体的使用权
 **/
@Data
public class MediaTicket {

    // 媒体编号
    private Integer number;
    private String name;
    private Date endTime;
    private Boolean expired;

    /**
     * A null flag counts as expired here, so only an explicit false returns true.
     */
    public boolean isNotExpired() {
        return expired != null && !expired;
    }
}
