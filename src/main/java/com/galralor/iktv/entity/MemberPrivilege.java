/*
 * Plain code-and-name pair for one member privilege.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 会员权益，privilege 取值见 MemberPrivilegeEnum
 **/
@Data
public class MemberPrivilege {

    private Integer privilege;
    private String name;
}
