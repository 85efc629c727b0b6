/*
 * Order subtype for buying membership: the chosen MemberPay id, the tier name and the month count;
 * toString also prints the Order fields.
 */
package com.galralor.iktv.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员订单
 **/
@Getter
@Setter
@ToString(callSuper = true)
public class MemberOrder extends Order {

    private Integer memberPayId;
    private String memberLevelName;
    // 购买月数
    private Integer memberPayMonth;
}
