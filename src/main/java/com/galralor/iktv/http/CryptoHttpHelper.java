/*
 * Builds Retrofit service proxies for interface classes and caches them in one process-wide
 * instance. getService derives a cache key and calls createService only on a miss. createService
 * picks the base URL from the debug host, from a static field read by reflection, or from the
 * argument. It then builds an OkHttp client with 20-second timeouts, the crypto Gson converter and
 * the RxJava2 call adapter.
 */
package com.galralor.iktv.http;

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

public class CryptoHttpHelper {

    private static final String TAG = CryptoHttpHelper.class.getSimpleName();

    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile CryptoHttpHelper mInstance;

    private final HashMap<String, Object> mServiceMap = new HashMap<>();

    public static CryptoHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (CryptoHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new CryptoHttpHelper();
                }
            }
        }
        return mInstance;
    }

    public <T> T getService(Class<T> clazz) {
        return getService(clazz, null);
    }

    public <T> T getService(Class<T> clazz, String baseUrl) {
        return getService(clazz, baseUrl, true);
    }

    /**
     * The cache key ignores allowDebugHost. A service first built in debug-host mode is returned
     * again later even when allowDebugHost is false.
     */
    public <T> T getService(Class<T> clazz, String baseUrl, boolean allowDebugHost) {
        // Without a base URL the class name alone is the key; with one, the MD5 of class name plus
        // URL gives each URL its own cached service.
        String key;
        if (TextUtils.isEmpty(baseUrl)) {
            key = clazz.getName();
        } else {
            key = MD5Utils.generateMd5(clazz.getName() + baseUrl);
        }
        // containsKey is used, so a null from createService is cached too and returned on later
        // calls without another attempt.
        if (mServiceMap.containsKey(key)) {
            return (T) mServiceMap.get(key);
        } else {
            final T service = createService(clazz, baseUrl, allowDebugHost);
            mServiceMap.put(key, service);
            return service;
        }
    }

    private <T> T createService(Class<T> service, String baseUrl, boolean allowDebugHost, Interceptor... interceptors) {
        String url = null;
        try {
            // In debug mode the baseUrl argument is ignored: a non-blank debug host wins after
            // trimming, otherwise the static BASE_URL_DEBUG field is used.
            if (allowDebugHost && DeviceUtils.isDebugMode()) {
                String debugBaseUrl = DeviceUtils.getDebugHost();
                if (!TextUtils.isEmpty(debugBaseUrl)) {
                    url = debugBaseUrl.trim();
                }
                if (TextUtils.isEmpty(url)) {
                    url = (String) service.getDeclaredField("BASE_URL_DEBUG").get(service);
                }
            } else {
                if (TextUtils.isEmpty(baseUrl)) {
                    url = (String) service.getDeclaredField("BASE_URL").get(service);
                } else {
                    url = baseUrl;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        LogUtils.debug(TAG, "[" + service.getSimpleName() + "] baseUrl = " + url);
        // With no url, no client is built and the caller gets null.
        if (url == null) {
            return null;
        }

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // This loop adds nothing when reached from getService, which passes no interceptors.
        for (Interceptor interceptor : interceptors) {
            httpBuilder.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(httpBuilder.build())
                .addConverterFactory(CryptoGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

}
