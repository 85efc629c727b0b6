/*
 * Member card data with two null-safe checks, one on the expired flag and one on the level.
 */
package com.galralor.iktv.entity;

import java.util.Date;

import lombok.Data;

/**
 * 会员卡
 **/
@Data
public class MemberCard {

    private String number;
    private String name;
    // 会员等级，等级 0 为普通用户
    private MemberLevel memberLevel;
    private Date startTime;
    private Date endTime;
    // 剩余有效天数
    private Integer indate;
    // 是否已过期
    private Boolean expired;

    /**
     * Null counts as not expired, so only an explicit true returns true.
     */
    public boolean isExpired() {
        return expired != null && expired;
    }

    /**
     * A missing level, a missing level value or level 0 means no VIP; for example, level 2 returns
     * true.
     */
    public boolean isVipMember() {
        return memberLevel != null && memberLevel.getLevel() != null && memberLevel.getLevel() > 0;
    }
}
