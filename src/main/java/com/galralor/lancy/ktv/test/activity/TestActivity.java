/*
 * Builds a test screen whose buttons each fire one HTTP call through IKTVService and log what
 * comes back. Clicks reach the handler methods through the ButterKnife binding made in onCreate.
 * Each request method shapes its payload and may encrypt it with AESUtils.encrypt and AES_KEY. It
 * then gets the service from ImprovedHttpHelper or CryptoHttpHelper for the same hard-coded base
 * URL, runs the call on an IO thread and logs the result on the main thread. The numbered cases
 * differ only in payload shape: a plain string, an encrypted string, an encrypted JSON body,
 * several encrypted query values, or an object passed along unencrypted.
 */
package com.galralor.lancy.ktv.test.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.entity.Message;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.fragment.MemberCenterFragment;
import com.galralor.iktv.helper.IKTVService;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.SNParameter;
import com.galralor.iktv.util.FragmentUtils;
import com.galralor.iktv.util.crypto.AESUtils;
import com.galralor.lancy.ktv.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TestActivity extends Activity {

    private static final String TAG = TestActivity.class.getSimpleName();

    /**
     * Key handed to every AESUtils.encrypt call in this class, so changing it changes all
     * encrypted payloads at once.
     */
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER_0123456789AB";

    private String mBaseUrl;
    /**
     * Created in onCreate and disposed in onDestroy, which ties its lifetime to this activity.
     */
    private CompositeDisposable mCompositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must run after setContentView, because the binding looks up every button id in the
        // window's decor view and throws if one is missing.
        ButterKnife.bind(this);

        mCompositeDisposable = new CompositeDisposable();

        mBaseUrl = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips a null container and one that has already been disposed, so dispose runs at most
        // once from here.
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        mBaseUrl = null;
    }

    @OnClick(R.id.btn_user_info)
    void showUserFragment() {
        // Only opens MemberCenterFragment through FragmentUtils; no network call is made.
        FragmentUtils.showFragment(this, MemberCenterFragment.class);

    }

    /**
     * Baseline case: the string goes to getAESData1 as plain text, with no encryption, through
     * ImprovedHttpHelper.
     */
    @OnClick(R.id.btn_get_aes_d1)
    void getAESData1() {

        String data = "我是DATA1";

        // subscribeOn puts the request on an RxJava IO thread, and observeOn delivers both
        // callbacks on the main thread, so the logging lambdas run on the UI thread.
        ImprovedHttpHelper.getInstance().getService(IKTVService.class, "http://111").getAESData1(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    LogUtils.debug(TAG, "updateUser Response: " + response);
                    // A response counts as successful only when it is non-null and its status code
                    // is 1. Any other code, or a null response, goes to the error log. Transport
                    // failures reach the throwable callback instead.
                    if (null != response && 1 == response.getStatusCode()) {
                        LogUtils.info(TAG, "getAesData: " + response.getData());
                    } else {
                        LogUtils.error(TAG, "getAes error");
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "getAes error", throwable);
                });

    }

    @OnClick(R.id.btn_query_user)
    void queryUser() {

        // Uses CryptoHttpHelper rather than ImprovedHttpHelper and passes the SNParameter object
        // as built, with no encryption in this method.
        CryptoHttpHelper.getInstance().getService(IKTVService.class, "http://111")
            .getUser(new SNParameter("dBKLvoYd1CmXO2fOcJ"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    LogUtils.debug(TAG, "forceUpdateUser Response: " + response);
                    if (null != response && 1 == response.getStatusCode()) {
                        User user = response.getData();
                        // The data can be null even when the status is 1, so the user is logged
                        // only when present.
                        if (null != user) {
                            LogUtils.info(TAG, user.toString());
                        }
                    } else {
                        LogUtils.error(TAG, "getUser error");
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "forceUpdateUser error", throwable);
                });

    }

    /***
     * 1，仅请求参数加密，响应结果无需解密，请求数据类型data为普通String
     */
    @OnClick(R.id.btn_get_aes_d2)
    void getAESData2() {

        // Only the request string is encrypted; the response data is logged exactly as returned,
        // with no decryption.
        String dataEnc = AESUtils.encrypt("我是Data2", AES_KEY);
        LogUtils.info(TAG, "getAESData2: data = " + dataEnc);

        ImprovedHttpHelper.getInstance().getService(IKTVService.class, "http://111").getAESData2(dataEnc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    LogUtils.debug(TAG, "updateUser Response: " + response);
                    if (null != response && 1 == response.getStatusCode()) {
                        LogUtils.info(TAG, "getAesData: " + response.getData());
                    } else {
                        LogUtils.error(TAG, "getAes error");
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "getAes error", throwable);
                });

    }

    /***
     * 3，请求参数加密，响应结果无需解密；请求数据类型data为对象形式，并JSON序列化再加密
     */
    @OnClick(R.id.btn_get_aes_d3)
    void getAESData3() {

        JSONObject jsonObject = new JSONObject();
        // This serializes below as {"data":"adbc"}, and that JSON text, not the object, is what
        // gets encrypted.
        jsonObject.put("data", "adbc");

        String data = jsonObject.toJSONString();
        LogUtils.info(TAG, "getAESData3: data = " + data);

        String dataEnc = AESUtils.encrypt(data, AES_KEY);
        LogUtils.info(TAG, "getAESData3: encryptData = " + dataEnc);

        // The body holds the encrypted string rather than JSON text, even though the media type
        // declares JSON with UTF-8.
        RequestBody body = RequestBody.create(
            okhttp3.MediaType.parse("application/json; charset=utf-8"), dataEnc);
        ImprovedHttpHelper.getInstance().getService(IKTVService.class, "http://111").getAESData3(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    LogUtils.debug(TAG, "updateUser Response: " + response);
                    if (null != response && 1 == response.getStatusCode()) {
                        LogUtils.info(TAG, "getAesData: " + response.getData());
                    } else {
                        LogUtils.error(TAG, "getAes error");
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "getAes error", throwable);
                });
    }

    /***
     * 4，请求参数加密，响应结果无需解密；请求参数为多个Query形式
     */
    @OnClick(R.id.btn_get_aes_d4)
    void getAESData4() {

        String userId = "20220114";
        // Each query value is encrypted on its own, which yields two separate ciphertexts passed
        // as separate arguments to getAESData4.
        String userIdEnc = AESUtils.encrypt(userId, AES_KEY);
        LogUtils.info(TAG, "getAESData4: userId = " + userIdEnc);

        String message = "我是AESData4";
        String messageEnc = AESUtils.encrypt(message, AES_KEY);
        LogUtils.info(TAG, "getAESData4: userId = " + userIdEnc);

        ImprovedHttpHelper.getInstance().getService(IKTVService.class, "http://111").getAESData4(userIdEnc, messageEnc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    LogUtils.debug(TAG, "updateUser Response: " + response);
                    if (null != response && 1 == response.getStatusCode()) {
                        LogUtils.info(TAG, "getAesData: " + response.getData());
                    } else {
                        LogUtils.error(TAG, "getAes error");
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "getAes error", throwable);
                });
    }

    /***
     * 5，请求参数加密，响应结果无需解密；请求参数为Map结构的对象，先转成JSON，再加密
     */
    @OnClick(R.id.btn_get_aes_d5)
    void getAESData5() {

        // HashMap does not fix key order, so the serialized JSON may list userId and message in
        // either order.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userId", "20220114");
        userMap.put("message", "我是AESData4");

        JSONObject jsonObject = new JSONObject(userMap);

        String data = jsonObject.toJSONString();
        LogUtils.info(TAG, "getAESData5: toJSONString = " + data);
        // Logged only for comparison; the toJSONString result from above is the text that gets
        // encrypted and sent.
        String dataStr = jsonObject.toString();
        LogUtils.info(TAG, "getAESData5: toString = " + dataStr);

        String dataEnc = AESUtils.encrypt(data, AES_KEY);
        LogUtils.info(TAG, "getAESData5: encryptData = " + dataEnc);

        RequestBody body = RequestBody.create(
            okhttp3.MediaType.parse("application/json; charset=utf-8"), dataEnc);
        // Same flow as getAESData3, except the encrypted text comes from a two-key map instead of
        // a one-key object.
        ImprovedHttpHelper.getInstance().getService(IKTVService.class, "http://111").getAESData5(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    LogUtils.debug(TAG, "updateUser Response: " + response);
                    if (null != response && 1 == response.getStatusCode()) {
                        LogUtils.info(TAG, "getAesData: " + response.getData());
                    } else {
                        LogUtils.error(TAG, "getAes error");
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "getAes error", throwable);
                });
    }

    @OnClick(R.id.btn_get_aes_d6)
    void getAESData6() {

        // Passes a Message object built here without encrypting it, going through CryptoHttpHelper
        // like queryUser.
        CryptoHttpHelper.getInstance().getService(IKTVService.class, "http://111")
            .getAESData6(new Message(1, "张三"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    // Unlike the other handlers, there is no status check here: any response, even
                    // null, is only logged at debug level.
                    LogUtils.debug(TAG, "forceUpdateUser Response: " + response);
                },
                throwable -> {
                    LogUtils.error(TAG, "forceUpdateUser error", throwable);
                });

    }

}
