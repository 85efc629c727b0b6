/*
 * Gson target for the user token answer. Besides the error fields, it carries the user's access
 * and refresh tokens, the open id, the granted scope and the union id. Only Gson fills the fields,
 * getters read them, and any field whose key is missing stays null.
 */
package com.galralor.iktv.wxapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat sns/oauth2/access_token answer for the user who scanned the login code.
 */
public class UserAccessTokenInfo {

    @SerializedName("errcode")
    private Integer errCode;
    @SerializedName("errmsg")
    private String errMsg;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private Integer expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("openid")
    private String openId;
    /**
     * Needs no annotation because the key matches the field name; renaming it would stop Gson from
     * filling it.
     */
    private String scope;
    @SerializedName("unionid")
    private String unionId;

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public String toString() {
        return "UserAccessTokenInfo{" +
                "errCode=" + errCode +
                ", accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", openId='" + openId + '\'' +
                ", scope='" + scope + '\'' +
                ", unionId='" + unionId + '\'' +
                '}';
    }
}
