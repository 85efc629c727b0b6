/*
 * Obtains WeChat QR-login parameters and fetches user profiles through WeChatService.
 * getAuthParameter chains the app access-token request into the SDK-ticket request. It then SHA-1
 * signs the appid, a random nonce, the ticket and a millisecond timestamp, and caches the
 * resulting AuthParameter; a two-hour timer clears that cache so a later call fetches again.
 * getUserInfo exchanges an authorization code for a user token, then requests the profile.
 * Requests run on the io scheduler, listeners are called on the main thread, and onDestroy cancels
 * pending work and drops the shared instance.
 */
package com.galralor.iktv.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.DigestUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.base.ResultListener;
import com.galralor.iktv.config.ResultCode;
import com.galralor.iktv.wxapi.response.UserInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WeChatManager {

    private static final String TAG = WeChatManager.class.getSimpleName();

    /**
     * Created lazily by getInstance and reset to null by onDestroy, so the next getInstance call
     * builds a new manager.
     */
    private static WeChatManager mInstance;

    /**
     * Length of the generated nonce in characters.
     */
    private static final int NONCE_STR_LEN = 16;

    private final Context mContext;

    /**
     * Collects in-flight request chains so that onDestroy can cancel them all together.
     */
    private final CompositeDisposable mCompositeDisposable;

    private final String mAppId;
    private final String mAppSecret;

    /**
     * Cached login parameter. It is non-null from a successful fetch until the timer clears it,
     * and it short-circuits getAuthParameter.
     */
    private AuthParameter mAuthParameter;
    private Disposable mAuthParameterTimerDisposable;

    public WeChatManager(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();

        // Read once from string resources, and reused for every token request and signature.
        mAppId = context.getString(R.string.app_id);
        mAppSecret = context.getString(R.string.app_secret);
    }

    /**
     * Only the context passed on the first call is kept; later contexts are ignored until
     * onDestroy resets the instance.
     */
    public static WeChatManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WeChatManager.class) {
                if (mInstance == null) {
                    mInstance = new WeChatManager(context);
                }
            }
        }

        return mInstance;
    }

    public void getAuthParameter(final ResultListener<AuthParameter> resultListener) {
        LogUtils.verbose(TAG, "getAuthParameter......");

        // A missing listener fails immediately, because every outcome below is reported only
        // through it.
        if (resultListener == null) {
            throw new RuntimeException("ResultListener is null");
        }

        // A cached parameter is answered synchronously on the caller's thread, with no request at
        // all.
        if (mAuthParameter != null) {
            resultListener.onResult(ResultCode.SUCCESS, "", mAuthParameter);
            return;
        }

        mCompositeDisposable.add(ImprovedHttpHelper.getInstance()
                .getService(WeChatService.class, WeChatService.BASE_URL, false)
                .getAccessToken(mContext.getString(R.string.credential_grant_type),
                        mAppId,
                        mAppSecret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(authAccessTokenInfo -> {
                    LogUtils.debugOB(TAG, "accessToken: " + authAccessTokenInfo);

                    // The token is rejected when an error code is present and nonzero, or when the
                    // token is empty; a missing error code with a token counts as valid. Returning
                    // false ends the stream silently, so the listener must be told here.
                    boolean isAccessTokenInvalid = (authAccessTokenInfo.getErrCode() != null
                            && authAccessTokenInfo.getErrCode() != 0)
                            || TextUtils.isEmpty(authAccessTokenInfo.getAccessToken());
                    if (isAccessTokenInvalid) {
                        LogUtils.error(TAG, "Invalid Access Token......");
                        resultListener.onResult(ResultCode.ERROR_GET_AUTH_ACCESS_TOKEN, "", null);
                        return false;
                    }

                    return true;
            })
                .observeOn(Schedulers.io())
                .flatMap(authAccessTokenInfo -> ImprovedHttpHelper.getInstance()
                        .getService(WeChatService.class, WeChatService.BASE_URL, false)
                        .getSdkTicket(authAccessTokenInfo.getAccessToken(), mContext.getResources().getInteger(R.integer.sdk_ticket_type)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authSdkTicketInfo -> {
                    LogUtils.debugOB(TAG, "sdkTicket: " + authSdkTicketInfo);

                    // The same rule as the token check, plus a guard against a null response.
                    if (authSdkTicketInfo == null || (authSdkTicketInfo.getErrCode() != null && authSdkTicketInfo.getErrCode() != 0) || TextUtils.isEmpty(authSdkTicketInfo.getTicket())) {
                        LogUtils.error(TAG, "Invalid SDK Ticket......");
                        resultListener.onResult(ResultCode.ERROR_GET_AUTH_SDK_TICKET, "", null);
                        return;
                    }

                    // Milliseconds since the epoch, as a decimal string.
                    String timeStamp = String.valueOf(new Date().getTime());
                    String nonceStr = generateNonceStr();
                    String signature = generateSignature(mAppId, nonceStr, authSdkTicketInfo.getTicket(), timeStamp);
                    mAuthParameter = new AuthParameter(mAppId, nonceStr, timeStamp, signature);

                    // The two-hour countdown restarts from each fresh parameter.
                    startAuthParameterTimer();

                    resultListener.onResult(ResultCode.SUCCESS, "", mAuthParameter);
                }, throwable -> {
                    // A failure in either request, or in parsing either response, ends here rather
                    // than in the filter.
                    LogUtils.error(TAG, "getAuthParameter error", throwable);
                    resultListener.onResult(ResultCode.ERROR_GET_AUTH_PARAMETER, "", null);
                }));
    }

    private void startAuthParameterTimer() {
        // Cancels any earlier countdown, so at most one timer can clear the cache.
        stopAuthParameterTimer();

        // Observable.timer emits once on RxJava's computation scheduler, so the cache is cleared
        // from that thread.
        mAuthParameterTimerDisposable = Observable.timer(2, TimeUnit.HOURS).subscribe(aLong -> {
            LogUtils.info(TAG, "Sorry, Auth parameter over time");

            if (mAuthParameter != null) {
                mAuthParameter = null;
            }
        }, throwable -> LogUtils.error(TAG, "AuthParameterTimer count error", throwable));
    }

    private void stopAuthParameterTimer() {
        if (mAuthParameterTimerDisposable != null && !mAuthParameterTimerDisposable.isDisposed()) {
            mAuthParameterTimerDisposable.dispose();
        }
    }

    /**
     * Nothing is cached here, so each call makes two requests.
     */
    public void getUserInfo(String authCode, final ResultListener<UserInfo> resultListener) {
        LogUtils.debugOB(TAG, "getmUserInfo, authCode: " + authCode);

        if (resultListener == null) {
            throw new RuntimeException("ResultListener is null");
        }

        mCompositeDisposable.add(ImprovedHttpHelper.getInstance()
                .getService(WeChatService.class, WeChatService.BASE_URL, false)
                .getUserAccessToken(mAppId, mAppSecret, authCode, mContext.getString(R.string.auth_code_grant_type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userAccessTokenInfo -> {
                    LogUtils.debugOB(TAG, "userAccessToken: " + userAccessTokenInfo);

                    // The user token, openId and unionId must all be non-empty, or the chain stops
                    // with ERROR_GET_USER_ACCESS_TOKEN.
                    if (TextUtils.isEmpty(userAccessTokenInfo.getAccessToken()) || TextUtils.isEmpty(userAccessTokenInfo.getOpenId()) || TextUtils.isEmpty(userAccessTokenInfo.getUnionId())) {
                        LogUtils.error(TAG, "Invalid UserAccessToken......");
                        resultListener.onResult(ResultCode.ERROR_GET_USER_ACCESS_TOKEN, "", null);
                        return false;
                    }
                    return true;
                })
                .observeOn(Schedulers.io())
                .flatMap(userAccessTokenInfo -> ImprovedHttpHelper.getInstance()
                        .getService(WeChatService.class, WeChatService.BASE_URL, false)
                        .getUserInfo(userAccessTokenInfo.getAccessToken(), userAccessTokenInfo.getOpenId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    LogUtils.debugOB(TAG, "userInfo: " + userInfo);
                    // The profile is passed on without any field checks, unlike both token
                    // responses.
                    resultListener.onResult(ResultCode.SUCCESS, "", userInfo);
                }, throwable -> {
                    LogUtils.error(TAG, "getUserInfo error", throwable);
                    resultListener.onResult(ResultCode.ERROR_GET_USER_INFO, "", null);
                }));
    }

    private String generateNonceStr() {
        Random random = new SecureRandom();

        // 62 symbols; each nonce position independently draws a uniform index from 0 to 61.
        char[] digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        char[] nonceCharArray = new char[NONCE_STR_LEN];
        for (int i = 0; i < NONCE_STR_LEN; i++) {
            nonceCharArray[i] = digits[random.nextInt(digits.length)];
        }

        return new String(nonceCharArray);
    }

    private String generateSignature(String appId, String nonceStr, String sdkTicket, String timeStamp) {
        // Keys appear in alphabetical order joined by ampersands. For example, app A, nonce n,
        // ticket t and time 1 give appid=A&noncestr=n&sdk_ticket=t&timestamp=1, which is then
        // hashed.
        final String SIGNATURE_STR = "appid=%s&noncestr=%s&sdk_ticket=%s&timestamp=%s";
        String signatureStr = String.format(SIGNATURE_STR, appId, nonceStr, sdkTicket, timeStamp);
        // the sdk ticket is masked in the log
        LogUtils.debug(TAG, "signatureStr: " + String.format(SIGNATURE_STR, appId, nonceStr, "***", timeStamp));
        return DigestUtils.sha1Hex(signatureStr);
    }

    public void onDestroy() {
        if (!mCompositeDisposable.isDisposed()) {
            // clear cancels every pending request but leaves the composite able to accept new
            // ones.
            mCompositeDisposable.clear();
        }

        stopAuthParameterTimer();

        // The cached AuthParameter goes away with the instance, so the next manager fetches
        // afresh.
        mInstance = null;
    }
}
