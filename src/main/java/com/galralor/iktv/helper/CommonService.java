/*
 * Retrofit interface with one GET on "install_app" that emits the KTV's installed-app list.
 */
package com.galralor.iktv.helper;

import com.galralor.iktv.entity.InstallApp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface CommonService {

    /**
     * 获取安装在ktv中的app信息
     */
    @GET("install_app")
    Observable<List<InstallApp>> getInstallAppInfo();
}
