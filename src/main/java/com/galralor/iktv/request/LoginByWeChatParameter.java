/*
 * WeChat login request values: the user's profile and identifiers plus the device serial, fixed at
 * construction with no setters.
 */
package com.galralor.iktv.request;

/**
 * LoginByWeChatParameter
 * <p>
 * 微信登录请求参数类
 */
public class LoginByWeChatParameter {

    private String nickName;
    private String avatarUrl;
    private String unionId;
    private String openId;
    private String sn;

    /**
     * Stores the five values as given, with no null or empty checks.
     */
    public LoginByWeChatParameter(String nickName, String avatarUrl, String unionId, String openId, String sn) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.unionId = unionId;
        this.openId = openId;
        this.sn = sn;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSn() {
        return sn;
    }
}
