/*
 * Order subtype for a film-on-demand purchase: the Order fields plus the media's number, name and
 * type code; toString also prints the Order fields.
 */
package com.galralor.iktv.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 点播影片订单
 **/
@Getter
@Setter
@ToString(callSuper = true)
public class MediaOrder extends Order {

    private Integer mediaNumber;
    private String mediaName;
    private Integer mediaType;
}
