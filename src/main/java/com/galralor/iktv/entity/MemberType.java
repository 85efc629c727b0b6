/*
 * Describes one membership kind: its type and group ids, display names, face value, icon and image
 * URLs, and the lists of payment options and privileges it carries. Every field starts null and
 * the setters store values unchecked. The list getters and setters hand over the list objects
 * themselves, so the caller and this object share them. toString joins all fields, so it also
 * prints each payment and privilege entry.
 */
package com.galralor.iktv.entity;

import java.util.List;

/**
 * 会员类型实体
 **/

public class MemberType {
    //类型
    private Integer type;
    //所属组
    private Integer memberGroup;
    //所属组名称
    private String memberGroupName;
    //名称
    private String name;
    //面值
    private Double denomination;
    //图标URL
    private String iconUrl;
    //效果图URL
    private String imageUrl;
    //会员支付列表
    private List<MemberPay> memberPays;
    //会员特权列表
    private List<MemberPrivilege> memberPrivileges;

    /**
     * Boxed Double, so it is null until set; unboxing a null throws.
     */
    public Double getDenomination() {
        return denomination;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getMemberGroup() {
        return memberGroup;
    }

    public String getMemberGroupName() {
        return memberGroupName;
    }

    /**
     * Returns the stored list itself, or null if none was set; changes made by the caller show up
     * in this object.
     */
    public List<MemberPay> getMemberPays() {
        return memberPays;
    }

    /**
     * Same sharing as the payment list: the caller gets the stored list, or null.
     */
    public List<MemberPrivilege> getMemberPrivileges() {
        return memberPrivileges;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public void setDenomination(Double denomination) {
        this.denomination = denomination;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMemberGroup(Integer memberGroup) {
        this.memberGroup = memberGroup;
    }

    public void setMemberGroupName(String memberGroupName) {
        this.memberGroupName = memberGroupName;
    }

    /**
     * Keeps a reference to the given list instead of a copy, so later changes by the caller are
     * seen here.
     */
    public void setMemberPays(List<MemberPay> memberPays) {
        this.memberPays = memberPays;
    }

    /**
     * Stores the reference as given, and null is accepted.
     */
    public void setMemberPrivileges(List<MemberPrivilege> memberPrivileges) {
        this.memberPrivileges = memberPrivileges;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Lists each field in turn; the lists print through their own toString, one entry per element.
     */
    @Override
    public String toString() {
        return "MemberType{" +
                ", type=" + type +
                ", memberGroup=" + memberGroup +
                ", memberGroupName=" + memberGroupName +
                ", name='" + name + '\'' +
                ", denomination=" + denomination +
                ", iconUrl='" + iconUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", memberPays=" + memberPays +
                ", memberPrivileges=" + memberPrivileges +
                '}';
    }
}
