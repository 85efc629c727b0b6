/*
 * Immutable holder of the values one scan-to-login request needs. The caller passes in the app id,
 * nonce, timestamp and signature, while the scope is fixed to the user-info scope. All fields are
 * final and set only in the constructor.
 */
package com.galralor.iktv.wxapi;

/**
 * Parameters of a WeChat scan-to-login (IDiffDevOAuth.auth); the signature is made from the sdk
 * ticket, see WeChatManager.generateSignature.
 */
public class AuthParameter {

    // 用户信息授权域
    private static final String SCOPE_USER_INFO = "snsapi_userinfo";

    private final String appId;
    private final String scope;
    private final String nonceStr;
    private final String timeStamp;
    private final String signature;

    public AuthParameter(String appId, String nonceStr, String timeStamp, String signature) {
        this.appId = appId;
        // Callers cannot choose the scope; every instance asks for the user-info scope.
        this.scope = SCOPE_USER_INFO;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.signature = signature;
    }

    public String getAppId() {
        return appId;
    }

    public String getScope() {
        return scope;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "AuthParameter{" +
                "appId='" + appId + '\'' +
                ", scope='" + scope + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
