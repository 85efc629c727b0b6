/*
 * One purchase option of a membership tier; the prices are Double, so null means unset.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 会员支付项：购买月数与价格
 **/
@Data
public class MemberPay {

    private Integer id;
    private Integer month;
    private Double price;
    private Double originalPrice;
    // 角标
    private String tag;
}
