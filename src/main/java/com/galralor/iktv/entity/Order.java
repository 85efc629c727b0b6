/*
 * Base payment order shared by the member, media and song orders. The common fields are protected,
 * so subclasses read them directly, and isValid checks that every field needed for payment is
 * present. There is no equals, so two orders compare by identity.
 */
package com.galralor.iktv.entity;

import android.text.TextUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 订单（会员、点播、歌曲订单的基类）。expireTime 格式 "yyyyMMddHHmmss"；updateTime 为服务器应答时间
 * "yyyy-MM-dd HH:mm:ss"，由 MemberManager 从应答中填入。state 取值见 OrderStateEnum。
 **/
@Getter
@Setter
@ToString
public class Order {

    // 订单编号
    protected String number;
    // 订单状态
    protected Integer state;
    // 价格
    protected Double price;
    protected String createTime;
    protected String payTime;
    // 设备信息
    protected String deviceInfo;
    // 过期时间
    protected String expireTime;
    // 微信支付二维码地址
    protected String wxPayCodeUrl;
    // 微信预支付ID
    protected String wxPayPrePayId;
    // 服务器时间
    protected String updateTime;

    /**
     * Same rule as SongOrder without the song: a payable order needs its number, a price above
     * zero, an expiry time and both pay fields.
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for null or zero length. state, createTime, payTime and
        // deviceInfo are not checked. Example: a price of 0.0 or null gives false even when every
        // string field is set.
        return !TextUtils.isEmpty(number)
                && price != null
                && price > 0.0
                && !TextUtils.isEmpty(expireTime)
                && !TextUtils.isEmpty(wxPayCodeUrl)
                && !TextUtils.isEmpty(wxPayPrePayId);
    }
}
