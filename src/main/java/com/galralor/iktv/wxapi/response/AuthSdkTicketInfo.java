/*
 * Gson target for the ticket answer, read only through getters; the other fields are mapped from
 * snake_case keys.
 */
package com.galralor.iktv.wxapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat cgi-bin/ticket/getticket answer; errcode 0 on success.
 */
public class AuthSdkTicketInfo {

    @SerializedName("errcode")
    private Integer errCode;
    @SerializedName("errmsg")
    private String errMsg;
    /**
     * Needs no annotation because the JSON key and the field name are both ticket; renaming the
     * field would stop Gson from filling it.
     */
    private String ticket;
    @SerializedName("expires_in")
    private Integer expiresIn;

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getTicket() {
        return ticket;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    @Override
    public String toString() {
        return "AuthSdkTicketInfo{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", ticket='" + ticket + '\'' +
                ", expiresIn=" + expiresIn +
                '}';
    }
}
