/*
 * Retrofit interface for the update server: one GET that sends the package name as a query
 * parameter and emits the parsed UpdateAppInfo.
 */
package com.galralor.commons.update;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 应用更新服务器；调试模式下由 ImprovedHttpHelper 换成调试主机
 */
public interface AppUpdateService {

    String BASE_URL = "http://update.ktv.example/";
    String BASE_URL_DEBUG = "http://update-debug.ktv.example/";

    /**
     * 查询应用的最新版本
     */
    @GET("app_update")
    Observable<UpdateAppInfo> getUpdateAppInfo(@Query("packageName") String packageName);
}
