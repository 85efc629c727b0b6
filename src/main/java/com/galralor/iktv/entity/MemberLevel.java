/*
 * One membership tier with its price options and its privileges; both lists stay null until
 * something sets them.
 */
package com.galralor.iktv.entity;

import java.util.List;

import lombok.Data;

/**
 * 会员等级
 **/
@Data
public class MemberLevel {

    private Integer id;
    // 等级，0 普通用户，1~5 会员
    private Integer level;
    private String name;
    // 面额
    private Integer denomination;
    private String iconUrl;
    private List<MemberPay> memberPays;
    private List<MemberPrivilege> memberPrivileges;
}
