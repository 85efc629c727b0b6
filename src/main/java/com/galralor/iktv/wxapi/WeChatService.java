/*
 * Retrofit interface for the WeChat HTTP API rooted at BASE_URL. Each method is a GET whose
 * annotated parameters become query-string fields, and it returns an Observable of the parsed
 * response. WeChatManager chains getAccessToken into getSdkTicket to sign login parameters, and
 * getUserAccessToken into getUserInfo to load profiles.
 */
package com.galralor.iktv.wxapi;

import com.galralor.iktv.wxapi.response.AuthAccessTokenInfo;
import com.galralor.iktv.wxapi.response.AuthSdkTicketInfo;
import com.galralor.iktv.wxapi.response.UserAccessTokenInfo;
import com.galralor.iktv.wxapi.response.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatService {

    /**
     * The relative paths below resolve against this base, and Retrofit requires it to end with a
     * slash.
     */
    String BASE_URL = "https://api.weixin.qq.com/";

    @GET("cgi-bin/token")
    Observable<AuthAccessTokenInfo> getAccessToken(@Query("grant_type") String grantType,
                                                   @Query("appid") String appId,
                                                   @Query("secret") String appSecret);

    /**
     * The type value is passed through from WeChatManager's integer resource.
     */
    @GET("cgi-bin/ticket/getticket")
    Observable<AuthSdkTicketInfo> getSdkTicket(@Query("access_token") String accessToken,
                                               @Query("type") Integer type);

    /**
     * Exchanges the code from a completed login for a user access token together with openId and
     * unionId.
     */
    @GET("sns/oauth2/access_token")
    Observable<UserAccessTokenInfo> getUserAccessToken(@Query("appid") String appId,
                                                       @Query("secret") String appSecret,
                                                       @Query("code") String authCode,
                                                       @Query("grant_type") String grantType);

    /**
     * Needs both the user token and the openId returned by getUserAccessToken.
     */
    @GET("sns/userinfo")
    Observable<UserInfo> getUserInfo(@Query("access_token") String accessToken,
                                     @Query("openid") String openId);
}
