package com.galralor.iktv.request;

/**
 * OrderMemberParameter
 * <p>
 * 会员开通接口请求参数类
 */
public class OrderMemberParameter {

    /**
     * All three fields are nullable references, and the constructor does no validation.
     */
    private Integer memberPayId;    // 会员开通 ID
    private String userNumber;      // 会员开通用户编号
    private String sn;              // 会员开通机器 SN

    /**
     * 构造会员开通接口请求参数类
     *
     * @param memberPayId 会员开通 ID
     * @param userNumber  会员开通用户编号
     * @param sn          会员开通机器 SN
     */
    public OrderMemberParameter(Integer memberPayId, String userNumber, String sn) {
        // Values are kept exactly as passed. A null ID or an empty user number or SN is accepted
        // without complaint.
        this.memberPayId = memberPayId;
        this.userNumber = userNumber;
        this.sn = sn;
    }

    /**
     * 获取会员开通 ID
     *
     * @return 会员开通 ID
     */
    public Integer getMemberPayId() {
        return memberPayId;
    }

    /**
     * 设置会员开通 ID
     *
     * @param memberPayId 会员开通 ID
     */
    public void setMemberPayId(Integer memberPayId) {
        // The object stays mutable, so a setter called after the object is handed to a request
        // changes what that request sees.
        this.memberPayId = memberPayId;
    }

    /**
     * 获取会员开通用户编号
     *
     * @return 会员开通用户编号
     */
    public String getUserNumber() {
        return userNumber;
    }

    /**
     * 设置会员开通用户编号
     *
     * @param userNumber 会员开通用户编号
     */
    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * 获取会员开通机器 SN
     *
     * @return 会员开通机器 SN
     */
    public String getSn() {
        return sn;
    }

    /**
     * 设置会员开通机器 SN
     *
     * @param sn 会员开通机器 SN
     */
    public void setSn(String sn) {
        this.sn = sn;
    }
}
