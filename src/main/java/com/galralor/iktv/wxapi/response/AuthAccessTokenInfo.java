/*
 * Gson target for the access-token answer; the @SerializedName annotations map the snake_case JSON
 * keys onto the fields, and there are no setters.
 */
package com.galralor.iktv.wxapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat cgi-bin/token answer; errcode is absent or 0 on success.
 */
public class AuthAccessTokenInfo {

    /**
     * Boxed, so an answer without errcode leaves null here, which must count as success like 0;
     * comparing it to 0 by unboxing would throw.
     */
    @SerializedName("errcode")
    private Integer errCode;
    @SerializedName("errmsg")
    private String errMsg;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private Integer expiresIn;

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

    @Override
    public String toString() {
        return "AuthAccessTokenInfo{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                '}';
    }
}
