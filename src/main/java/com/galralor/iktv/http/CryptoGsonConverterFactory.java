/*
 * Retrofit converter factory. Request bodies are serialised with Gson, encrypted with AESUtils
 * under the application key and sent as a JSON-typed body, while responses go unchanged to the
 * standard GsonConverterFactory. Both directions share one Gson instance, so field naming is the
 * same either way.
 */
package com.galralor.iktv.http;

import com.galralor.iktv.util.CustomApplicationUtils;
import com.galralor.iktv.util.crypto.AESUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converter of the servers' crypto protocol: a request body is the JSON of the parameter,
 * AES-encrypted with the app's key (CustomApplicationUtils.getAESKey) and sent as one Base64 line;
 * responses come back as plain JSON.
 */
public class CryptoGsonConverterFactory extends Converter.Factory {

    /**
     * Content type declared on every encrypted body.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final Gson mGson;

    private final GsonConverterFactory mGsonConverterFactory;

    /**
     * Uses a default Gson; the constructor is private, so this is the only way to get an instance.
     */
    public static CryptoGsonConverterFactory create() {
        return new CryptoGsonConverterFactory(new Gson());
    }

    private CryptoGsonConverterFactory(Gson gson) {
        mGson = gson;
        mGsonConverterFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returned for every body type and annotation, so this factory claims all request bodies
        // of the Retrofit instance it is added to.
        return value -> {
            // Serialises with the declared parameter type, so a generic parameter keeps its type
            // information.
            String json = mGson.toJson(value, TypeToken.get(type).getType());
            String encrypted = AESUtils.encrypt(json, CustomApplicationUtils.getAESKey());
            // A null from encrypt becomes an IOException, so the call fails rather than sending a
            // null body.
            if (encrypted == null) {
                throw new IOException("Failed to encrypt request body");
            }
            return RequestBody.create(MEDIA_TYPE, encrypted);
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Responses are not decrypted; parsing is the plain Gson converter's.
        return mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
