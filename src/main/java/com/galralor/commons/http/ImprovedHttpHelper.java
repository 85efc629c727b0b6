/*
 * Builds and caches Retrofit service proxies backed by OkHttp with 20-second timeouts, Gson
 * conversion and RxJava2 call adapters. One lazily created instance owns a map from cache key to
 * proxy. Every getService overload funnels into the three-argument form, which returns a cached
 * proxy or creates and stores a new one. In debug mode the device's debug host or the interface's
 * BASE_URL_DEBUG wins; otherwise the given URL or the interface's BASE_URL is used.
 */
package com.galralor.commons.http;

import android.text.TextUtils;

import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.MD5Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImprovedHttpHelper {

    private static final String TAG = ImprovedHttpHelper.class.getSimpleName();
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * Keys are the class name alone, or an MD5 of class name plus base URL when a URL is given.
     */
    private final HashMap<String, Object> mServiceMap = new HashMap<>();
    private static ImprovedHttpHelper mInstance;

    /**
     * The re-check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ImprovedHttpHelper getInstance() {
        if (ImprovedHttpHelper.mInstance == null) {
            synchronized (ImprovedHttpHelper.class) {
                if (ImprovedHttpHelper.mInstance == null) {
                    mInstance = new ImprovedHttpHelper();
                }
            }
        }
        return ImprovedHttpHelper.mInstance;
    }

    public <T> T getService(Class<T> serviceClass) {
        // With no URL given, the address comes from the interface's static field.
        return getService(serviceClass, null);
    }

    public <T> T getService(Class<T> serviceClass, String baseUrl) {
        // Debug handling is on by default, so on a debug device the debug host overrides the given
        // URL.
        return getService(serviceClass, baseUrl, true);
    }

    public <T> T getService(Class<T> serviceClass, String baseUrl, boolean isDebug) {
        String key;
        if (TextUtils.isEmpty(baseUrl)) {
            key = serviceClass.getName();
        } else {
            // Hashing name plus URL lets one interface be cached once per distinct base URL.
            key = MD5Utils.generateMd5(serviceClass.getName() + baseUrl);
        }

        if (mServiceMap.containsKey(key)) {
            return (T) mServiceMap.get(key);
        }

        // The result is null when no base URL could be resolved.
        T service = createService(serviceClass, baseUrl, isDebug);
        mServiceMap.put(key, service);
        return service;
    }

    private <T> T createService(Class<T> serviceClass, String baseUrl, boolean isDebug, Interceptor... interceptors) {
        // Without an explicit URL, the service interface's static BASE_URL / BASE_URL_DEBUG field is used
        if (isDebug && DeviceUtils.isDebugMode()) {
            String debugBaseUrl = DeviceUtils.getDebugHost();
            if (!TextUtils.isEmpty(debugBaseUrl)) {
                // The caller's URL is discarded in this branch even when no debug host is set.
                baseUrl = debugBaseUrl.trim();
            } else {
                baseUrl = null;
            }
            if (TextUtils.isEmpty(baseUrl)) {
                try {
                    // Field.get ignores its argument for a static field; if BASE_URL_DEBUG is
                    // missing, baseUrl stays null.
                    baseUrl = (String) serviceClass.getDeclaredField("BASE_URL_DEBUG").get(serviceClass);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.isEmpty(baseUrl)) {
            try {
                baseUrl = (String) serviceClass.getDeclaredField("BASE_URL").get(serviceClass);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
                baseUrl = null;
            }
        }

        LogUtils.debug(TAG, "[" + serviceClass.getSimpleName() + "] baseUrl = " + baseUrl);
        // Returning here gives callers null instead of letting Retrofit fail on a missing URL.
        if (baseUrl == null) {
            return null;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // The getService paths pass no interceptors, so none are added through them.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Retrofit rejects a base URL whose path does not end with a slash.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                              .build()
                              .create(serviceClass);
    }
}
