/*
 * Manages the signed-in member for this device: it loads the user and the member-level list,
 * handles login and logout, and creates and tracks paid orders against a remote user service.
 * Every request follows the same pattern. The base URL is resolved and the call is made on the IO
 * scheduler, the result arrives on the main thread, and the subscription is kept in one
 * CompositeDisposable so it can be cancelled. A full refresh always runs in a fixed order: user
 * first, then member levels. Each step posts an RxBus event and updates a shared progress dialog,
 * which the last step closes. Cached state (user, levels, serial number, charge modes, base URL)
 * lives in a lazily created singleton that onDestroy resets.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.base.ResultListener;
import com.galralor.iktv.dialog.AdvancedProgressDialog;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MediaOrder;
import com.galralor.iktv.entity.MemberLevel;
import com.galralor.iktv.entity.MemberOrder;
import com.galralor.iktv.entity.Order;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongOrder;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.enums.DeviceChargeMode;
import com.galralor.iktv.event.MemberEvent;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.LoginByWeChatParameter;
import com.galralor.iktv.request.OrderMediaParameter;
import com.galralor.iktv.request.OrderMemberParameter;
import com.galralor.iktv.request.OrderNumberParameter;
import com.galralor.iktv.request.OrderSongParameter;
import com.galralor.iktv.request.SNParameter;
import com.galralor.iktv.util.CustomApplicationUtils;
import com.galralor.iktv.wxapi.response.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberManager {

    private static final String TAG = "MemberManager";
    private static final boolean DEBUG = false;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance;
     * onDestroy sets it back to null so the next getInstance builds a fresh manager.
     */
    private volatile static MemberManager mInstance = null;

    /**
     * Set to true just before the matching request starts and back to false in both its success
     * and error callbacks; update and onNetworkChange read them to avoid starting a second request
     * while one is running.
     */
    private static boolean mUpdatingUser = false;
    private static boolean mUpdatingVipLevels = false;

    private AdvancedProgressDialog mProgressDialog;
    /**
     * Holds every request subscription, so clear() in onNetworkChange and onDestroy cancels all
     * requests still in flight; clear() leaves the container usable for later requests.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * A cache of member levels that is filled by updateMemberLevels. While it is non-empty, later
     * refreshes reuse it instead of asking the server again, and the same list instance is passed
     * out in UpdateMemberLevelsEvent.
     */
    private final List<MemberLevel> mMemberLevels = new ArrayList<>();

    /**
     * Null means no member is signed in, as isLogined reports; loginByWeChat and the user
     * refreshes replace it, and a successful logout clears it.
     */
    private User mUser;
    /**
     * Cached device serial number; an empty value is fetched again on every getSerialNumber call.
     */
    private String mSn;
    /**
     * Null means not loaded yet; the getters below fill these lazily from CommonManager, and the
     * setters let other code replace them.
     */
    private Integer mDeviceSongChargeMode = null;       // 设备点歌收费方式
    private Integer mDeviceMusicScoreChargeMode = null; // 设备乐谱视频收费方式
    private Integer mDeviceImageScoreChargeMode = null; // 设备谱图收费方式

    /**
     * An empty string means the host has not been resolved yet; getIKTVUserServiceBaseUrl fills it
     * once, and onDestroy clears it so the next request probes again.
     */
    private String mBaseUrl = "";

    /**
     * Creates the shared instance lazily; the second null check inside the lock keeps two threads
     * that both saw null from building two managers.
     */
    public static MemberManager getInstance() {
        if (mInstance == null) {
            synchronized (MemberManager.class) {
                if (mInstance == null) {
                    mInstance = new MemberManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 更新当前用户
     */
    public void update(Context context) {
        // This is the entry point for a full refresh. It checks the network and serial number
        // first, then either joins a refresh that is already running or starts updateUser, which
        // goes on to updateMemberLevels.
        LogUtils.verbose(TAG, "Start update......");

        // 如果网络未连接,弹出提示后,直接返回
        if (!DeviceUtils.isNetworkConnected(context)) {
            LogUtils.error(TAG, "updateUser error, network is not connected.");
            CustomToastManager.getInstance(context).showErrorToast(R.string.msg_network_unconnected);
            return;
        }

        // 如果当前设备 sn 无效,弹出提示后,直接返回
        String sn = getSerialNumber(context);
        // Every user request sends the serial number, so the refresh stops here with a toast and
        // shows no dialog if the number is empty.
        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "updateUser error, sn is invalid.");
            CustomToastManager.getInstance(context).showErrorToast(R.string.msg_invalid_sn);
            return;
        }

        // 如果用户正在更新中,则直接显示更新进度提示框
        if (mUpdatingUser) {
            // A user request is already in flight, so this call only shows or re-labels the
            // dialog; that request's callbacks continue the chain and close it.
            showProgressDialog(context, context.getString(R.string.msg_updating_user), "");
            return;
        }

        // The user step has finished and the levels request is running, so the cached user
        // (possibly null) is posted again for the caller while the dialog shows the levels
        // message.
        if (mUpdatingVipLevels) {

            // 若更新会员级别过程正在进行中且数据已获取,则对外发布更新用户完成事件,通知业务层
            RxBus.getInstance().post(new MemberEvent.UpdateUserEvent(mUser));
            showProgressDialog(context, context.getString(R.string.msg_updating_member_levels), "");
            return;
        }

        // The dialog has to exist before updateUser runs, because the later steps only re-label
        // and close a dialog that is already showing.
        showProgressDialog(context, context.getString(R.string.msg_updating_user), "");

        // Starts the sequence: it reuses the cached user or fetches one, then moves on to the
        // member levels.
        updateUser(context);
    }

    /**
     * Unlike update, this fetches the user from the server even when one is cached, and it does
     * not go on to refresh member levels; it opens and closes its own dialog.
     */
    public void forceUpdateUser(Context context) {
        LogUtils.verbose(TAG, "Start forceUpdateUser......");

        // Returns at once if a user request is already running, so two concurrent user fetches
        // never overwrite mUser.
        if (mUpdatingUser) {
            return;
        }

        mUpdatingUser = true;

        showProgressDialog(context, context.getString(R.string.msg_updating_user), "");

        // The base URL is resolved inside the Observable, so any host probing happens on the IO
        // thread chosen by subscribeOn rather than on the main thread.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<User>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl).getUser(new SNParameter(getSerialNumber(context))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debug(TAG, "forceUpdateUser Response: " + response);
                    // Only status code 1 counts as success; any other status still posts an
                    // UpdateUserEvent, but with a null user, while mUser keeps its previous value.
                    if (response != null && 1 == response.getStatusCode()) {
                        User user = response.getData();
                        LogUtils.debug(TAG, "User: " + user);
                        mUser = user;

                        // 对外发布更新用户完成事件,通知业务层
                        RxBus.getInstance().post(new MemberEvent.UpdateUserEvent(mUser));
                    } else {
                        // 对外发布更新用户完成事件,通知业务层
                        RxBus.getInstance().post(new MemberEvent.UpdateUserEvent(null));
                    }
                    // The flag is cleared in both callbacks so that a failed request does not
                    // block later refreshes; the error path posts no event.
                    mUpdatingUser = false;
                    closeProgressDialog();
                }, e -> {
                    LogUtils.error(TAG, "forceUpdateUser error", e);
                    mUpdatingUser = false;
                    closeProgressDialog();
                }));
    }

    /**
     * 更新用户
     */
    private void updateUser(Context context) {
        // This is the first step of a refresh. It always ends by calling updateMemberLevels,
        // whether the user came from the cache, the server, or the request failed.
        LogUtils.verbose(TAG, "Start updateUser......");

        // 若更新用户信息过程已经完成且数据已获取,则对外发布更新用户完成事件,通知业务层
        if (mUser != null) {
            // A cached user is reused without a request, and the event is still posted so that
            // listeners get the same notification as after a fetch.
            RxBus.getInstance().post(new MemberEvent.UpdateUserEvent(mUser));
            updateMemberLevels(context);
            return;
        }

        // Set before subscribing so that update and onNetworkChange see a refresh in progress
        // right away.
        mUpdatingUser = true;

        // Re-labels the dialog only if one is already showing; when called from onNetworkChange
        // there is none, and the refresh runs without one.
        updateProgressDialogMessage(context.getString(R.string.msg_updating_user));

        // Same request as forceUpdateUser, but here the callbacks hand control on to the levels
        // step instead of closing the dialog.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<User>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl).getUser(new SNParameter(getSerialNumber(context))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debug(TAG, "updateUser Response: " + response);
                    if (response != null && 1 == response.getStatusCode()) {
                        User user = response.getData();
                        LogUtils.debug(TAG, "User: " + user);
                        mUser = user;

                        // 对外发布更新用户完成事件,通知业务层
                        RxBus.getInstance().post(new MemberEvent.UpdateUserEvent(mUser));
                    } else {

                        // 对外发布更新用户完成事件,通知业务层
                        RxBus.getInstance().post(new MemberEvent.UpdateUserEvent(null));
                    }
                    // Clear the user flag before starting the levels step, so that isUpdating
                    // stays true only through mUpdatingVipLevels.
                    mUpdatingUser = false;

                    // Continue with the member levels even when the user fetch returned a failure
                    // status; the dialog stays open until that step ends.
                    updateMemberLevels(context);
                }, e -> {
                    // On a failed request no UserEvent is posted, but the chain still goes on to
                    // load the levels.
                    LogUtils.error(TAG, "updateUser error", e);
                    mUpdatingUser = false;

                    updateMemberLevels(context);
                }));
    }

    /**
     * 更新会员级别
     */
    private void updateMemberLevels(Context context) {
        // This is the last step of a refresh. Every path through it closes the progress dialog, so
        // the dialog opened by update is closed here.
        LogUtils.verbose(TAG, "Start updateVipLevels......");

        // 若更新会员级别过程已经完成且数据已获取,则对外发布更新会员级别事件,通知业务层
        if (!CollectionUtils.isEmpty(mMemberLevels)) {
            // Levels loaded earlier are posted again without a request, and the refresh ends here.
            RxBus.getInstance().post(new MemberEvent.UpdateMemberLevelsEvent(mMemberLevels));

            closeProgressDialog();
            return;
        }

        // Set before subscribing; update checks it to tell that the user step is done and the
        // levels are still loading.
        mUpdatingVipLevels = true;

        // Switches the open dialog's text from the user message to the levels message.
        updateProgressDialogMessage(context.getString(R.string.msg_updating_member_levels));

        // The member-level list does not depend on the serial number, so it is the only request
        // here that sends no parameters.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<List<MemberLevel>>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl).getMemberLevels())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debug(TAG, "getVipLevels Response: " + response);

                    // The old list is cleared before any check, so a status other than 1 leaves
                    // the cache empty and the next refresh asks the server again.
                    mMemberLevels.clear();

                    // Only a non-empty list from a status-1 response is stored; a null or empty
                    // payload leaves the cache empty.
                    if (response != null && 1 == response.getStatusCode()) {
                        List<MemberLevel> memberLevels = response.getData();
                        if (!CollectionUtils.isEmpty(memberLevels)) {
                            mMemberLevels.addAll(memberLevels);
                        }
                    }

                    // Posted for success and failure alike; on failure listeners get an empty
                    // list.
                    RxBus.getInstance().post(new MemberEvent.UpdateMemberLevelsEvent(mMemberLevels));

                    mUpdatingVipLevels = false;

                    closeProgressDialog();
                }, e -> {
                    // A failed request leaves the cached list unchanged and posts no event, and
                    // the dialog still closes.
                    LogUtils.error(TAG, "getVipLevels error", e);
                    mUpdatingVipLevels = false;

                    closeProgressDialog();
                }));
    }

    /**
     * 使用微信登录会员
     *
     * @param listener 结果监听器
     */
    public void loginByWeChat(Context context, UserInfo userInfo, ResultListener<User> listener) {
        // All listener methods treat a null listener as a programming error and throw instead of
        // returning silently.
        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        // Result codes used throughout: 0 means success and 100 means failure, and the message is
        // always empty.
        String sn = getSerialNumber(context);

        // Returns without a network request when the serial number is empty.
        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "Invalid sn...");
            listener.onResult(100, "", null);
            return;
        }

        // The userInfo fields are read when flatMap runs on the IO thread, so userInfo must not be
        // null; the login binds the account to this device's serial number.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<User>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .loginByWeChat(new LoginByWeChatParameter(userInfo.getNickname(), userInfo.getHeadimgurl(), userInfo.getUnionid(), userInfo.getOpenid(), sn)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "loginByWeChat Response: " + response);

                    // On status 1 the returned user replaces mUser before the listener runs, so
                    // isLogined and getUser already reflect the login inside the callback.
                    if (response != null && 1 == response.getStatusCode()) {
                        mUser = response.getData();
                        listener.onResult(0, "", mUser);
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    // Network or parsing errors are reported to the listener as code 100 with a
                    // null value, the same as a rejected status.
                    LogUtils.error(TAG, "loginByWeChat error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 会员注销
     *
     * @param listener 结果监听器
     */
    public void logout(Context context, ResultListener<Object> listener) {
        // Logout needs the serial number because the request names the device, not a user.
        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        String sn = getSerialNumber(context);

        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "Invalid sn...");
            listener.onResult(100, "", null);
            return;
        }

        // The serial number is read in this method, not inside the Observable, so the request uses
        // the value checked just above.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<Object>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .logout(new SNParameter(sn)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "logout Response: " + response);

                    // mUser is cleared only on status 1; if the logout fails, the local user stays
                    // signed in.
                    if (response != null && 1 == response.getStatusCode()) {
                        mUser = null;
                        listener.onResult(0, "", null);
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "logout error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 创建会员点单
     *
     * @param memberPayId 会员级别ID
     * @param userNumber  用户编号
     * @param listener    结果监听器
     */
    public void orderMember(Context context, Integer memberPayId, String userNumber, ResultListener<MemberOrder> listener) {
        // Creates a membership purchase order for the given level and user number; it does not
        // need a signed-in mUser.
        LogUtils.debug(TAG, "orderVip, memberPayId = " + memberPayId + ", userNumber = " + userNumber);

        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        String sn = getSerialNumber(context);

        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "Invalid sn...");
            listener.onResult(100, "", null);
            return;
        }

        // Sends the level ID, the user number and the device serial number together in one
        // OrderMemberParameter.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<MemberOrder>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .orderMember(new OrderMemberParameter(memberPayId, userNumber, sn)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "orderVip Response: " + response);

                    // The response carries its update time at the top level, not inside the order,
                    // so it is copied onto the MemberOrder before the listener gets it; a null
                    // order is passed on as success with a null value.
                    if (response != null && 1 == response.getStatusCode()) {
                        MemberOrder memberOrder = response.getData();
                        if (memberOrder != null) {
                            // Stamping the response time on the order gives the caller the time at
                            // which the server produced it.
                            memberOrder.setUpdateTime(response.getUpdateTime());
                        }
                        listener.onResult(0, "", memberOrder);
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "orderVip error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 创建点歌点单
     *
     * @param song     歌曲信息
     * @param listener 结果监听器
     */
    @Deprecated
    public void orderSong(Context context, Song song, ResultListener<SongOrder> listener) {
        // Creates a paid order for a single song; unlike orderMember, it needs a signed-in user.
        LogUtils.debug(TAG, "orderSong, song: " + song);

        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        // The member number comes from mUser, so a caller that is not signed in fails at once with
        // code 100.
        if (mUser == null) {
            LogUtils.error(TAG, "User has not been login...");
            listener.onResult(100, "", null);
            return;
        }

        String sn = getSerialNumber(context);

        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "Invalid sn...");
            listener.onResult(100, "", null);
            return;
        }

        // mUser.getNumber() is read when the request is built on the IO thread, so the order uses
        // whoever is signed in at that moment.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<SongOrder>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .orderSong(new OrderSongParameter(song.getNumber(), song.getName(), song.getPrice(), mUser.getNumber(), sn)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "orderVip Response: " + response);

                    if (response != null && 1 == response.getStatusCode()) {
                        listener.onResult(0, "", response.getData());
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "orderVip error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 创建点唱点单
     *
     * @param media    媒体信息
     * @param listener 结果监听器
     */
    public void orderMedia(Context context, Media media, ResultListener<MediaOrder> listener) {
        // Same flow as orderSong, but also sends the media type, so one call covers songs, music
        // scores and image scores.
        LogUtils.debug(TAG, "orderMedia, media: " + media);

        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        // An order is always tied to a member number, so the user must be signed in first.
        if (mUser == null) {
            LogUtils.error(TAG, "User has not been login...");
            listener.onResult(100, "", null);
            return;
        }

        String sn = getSerialNumber(context);

        if (TextUtils.isEmpty(sn)) {
            LogUtils.error(TAG, "Invalid sn...");
            listener.onResult(100, "", null);
            return;
        }

        // The media fields are read inside flatMap on the IO thread, so media must not be null.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<MediaOrder>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .orderMedia(new OrderMediaParameter(media.getNumber(), media.getName(), media.getMediaType(), media.getPrice(), mUser.getNumber(), sn)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "orderVip Response: " + response);

                    // As in orderMember, the update time from the response envelope is copied onto
                    // a non-null order.
                    if (response != null && 1 == response.getStatusCode()) {
                        MediaOrder mediaOrder = response.getData();
                        if (mediaOrder != null) {
                            mediaOrder.setUpdateTime(response.getUpdateTime());
                        }
                        listener.onResult(0, "", mediaOrder);
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "orderVip error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 刷新会员订单收款码
     *
     * @param orderNumber 会员点单编号
     * @param listener    结果监听器
     */
    public void refreshOrderCodeUrl(String orderNumber, ResultListener<Order> listener) {
        // Asks the server to issue a new payment code for an existing order; only the order number
        // is sent, so no serial number or login is needed.
        LogUtils.debug(TAG, "refreshVipOrderCodeUrl, orderNumber = " + orderNumber);

        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        // An empty or null order number fails with code 100 and no request is sent.
        if (TextUtils.isEmpty(orderNumber)) {
            LogUtils.error(TAG, "Invalid orderNumber...");
            listener.onResult(100, "", null);
            return;
        }

        // Same request pattern as the other order calls, but the only parameter is the order
        // number.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<Order>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .refreshOrderCodeUrl(new OrderNumberParameter(orderNumber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "refreshVipOrderCodeUrl Response: " + response);

                    // The refreshed order gets the response's update time, in the same way as
                    // newly created orders.
                    if (response != null && 1 == response.getStatusCode()) {
                        Order order = response.getData();
                        if (order != null) {
                            order.setUpdateTime(response.getUpdateTime());
                        }
                        listener.onResult(0, "", order);
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "refreshVipOrderCodeUrl error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 获取会员订单状态
     *
     * @param orderNumber 会员点单编号
     * @param listener    结果监听器
     */
    public void getOrderState(String orderNumber, ResultListener<Integer> listener) {
        // Returns the server's integer state for the order; the meaning of each value is defined
        // by the server, not here.
        LogUtils.debug(TAG, "getVipOrderState, orderNumber = " + orderNumber);

        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        if (TextUtils.isEmpty(orderNumber)) {
            LogUtils.error(TAG, "Invalid orderNumber...");
            listener.onResult(100, "", null);
            return;
        }

        // Each call makes a single request; any repeated polling is up to the caller.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<Integer>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .getOrderState(new OrderNumberParameter(orderNumber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "getVipOrderState Response: " + response);

                    // A status-1 response may still carry a null state, and that is passed to the
                    // listener as success.
                    if (response != null && 1 == response.getStatusCode()) {
                        listener.onResult(0, "", response.getData());
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "getVipOrderState error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * 关闭订单
     *
     * @param orderNumber 会员点单编号
     * @param listener    结果监听器
     */
    public void closeOrder(String orderNumber, ResultListener<Boolean> listener) {
        // Asks the server to close the order and passes on its Boolean answer as the result value.
        LogUtils.debug(TAG, "closeOrder, orderNumber = " + orderNumber);

        if (listener == null) {
            throw new RuntimeException("ResultListener is null.");
        }

        if (TextUtils.isEmpty(orderNumber)) {
            LogUtils.error(TAG, "Can't closeOrder, Incorrect orderNumber...");
            listener.onResult(100, "", null);
            return;
        }

        // Only the order number identifies the order being closed.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(getIKTVUserServiceBaseUrl()))
                .flatMap((Function<String, Observable<CommonResponse<Boolean>>>) baseUrl -> CryptoHttpHelper.getInstance().getService(IKTVUserService.class, baseUrl)
                        .closeOrder(new OrderNumberParameter(orderNumber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtils.debugOB(TAG, "closeVipOrder Response: " + response);

                    // Success code 0 only means the request was accepted; the Boolean value in it
                    // carries the server's answer about closing.
                    if (response != null && 1 == response.getStatusCode()) {
                        listener.onResult(0, "", response.getData());
                    } else {
                        listener.onResult(100, "", null);
                    }
                }, e -> {
                    LogUtils.error(TAG, "closeVipOrder error", e);
                    listener.onResult(100, "", null);
                }));
    }

    /**
     * Picks the first reachable host and caches it. If the first check passes, the first URL is
     * used; if only the second passes, the second; if none pass, the first URL set as a default
     * remains. Later calls return the cached value without checking again.
     */
    private String getIKTVUserServiceBaseUrl() {
        if (!TextUtils.isEmpty(mBaseUrl)) {
            return mBaseUrl;
        }

        // The default is set before probing, so the method always returns a non-empty URL even
        // when no host answers.
        mBaseUrl = "http://user.first-host.example/userapi/";

        // The hosts are tried in a fixed order, and checking stops at the first one that answers.
        if (NetworkUtils.checkHost("user.first-host.example")) {
            mBaseUrl = "http://user.first-host.example/userapi/";
        } else if (NetworkUtils.checkHost("user.second-host.example")) {
            mBaseUrl = "http://user.second-host.example/userapi/";
        } else if (NetworkUtils.checkHost("user.third-host.example")) {
            mBaseUrl = "http://user.third-host.example/userapi/";
        }

        // The result stays in mBaseUrl until onDestroy clears it, so a host change is only noticed
        // after a reset.
        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);

        return mBaseUrl;
    }

    /**
     * True whenever mUser is set, whether it came from login or from a user refresh.
     */
    public boolean isLogined() {
        return mUser != null;
    }

    /**
     * May return null when no one is signed in or the last refresh failed before any user was
     * cached.
     */
    public User getUser() {
        return mUser;
    }

    /**
     * True while either step of the refresh chain is running.
     */
    private boolean isUpdating() {
        return mUpdatingUser || mUpdatingVipLevels;
    }

    /**
     * Network callback. A null NetworkInfo is taken as a lost connection; any other value may
     * start a quiet user refresh.
     */
    public void onNetworkChange(Context context, NetworkInfo networkInfo) {
        // Losing the network cancels every pending request, including order and login calls, whose
        // listeners then get no result. The flags are reset here because the cancelled callbacks
        // will never clear them.
        if (networkInfo == null) {
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
            mUpdatingUser = false;
            mUpdatingVipLevels = false;
            closeProgressDialog();
            return;
        }

        // When songs, music scores and image scores are all free, no member data is needed, so
        // nothing is loaded.
        if (isSongChargeFree(context) && isMusicScoreChargeFree(context) && isImageScoreChargeFree(context)) {
            LogUtils.warn(TAG, "Device is free charge mode.");
            return;
        }

        // Avoids starting a second chain while one is still running.
        if (isUpdating()) {
            LogUtils.warn(TAG, "Update process has been already running.");
            return;
        }

        // Starts with updateUser directly rather than update, so no toast or new dialog appears;
        // an open dialog is only re-labelled.
        updateUser(context);
    }

    /**
     * Reuses the dialog if it is showing and changes its text; otherwise it builds a new one,
     * bound to the given context.
     */
    private void showProgressDialog(Context context, String message, String progress) {
        // Updating in place keeps a second dialog from stacking on top when several refresh paths
        // overlap.
        if (isProgressDialogShowing()) {
            mProgressDialog.updateMessage(message);
            mProgressDialog.updateNotice(progress);
        } else {
            // A new dialog replaces the field each time, so only the latest one is ever closed.
            mProgressDialog = new AdvancedProgressDialog(context, R.style.AdvancedPrgressDialogStyle, AdvancedProgressDialog.ProgressColor.BLUE, message, progress);
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if no dialog exists or it is already hidden, so every path can call this
     * without checking.
     */
    private void closeProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The reference is kept after dismiss, so isShowing, not a null check, decides whether a
     * dialog is open.
     */
    private boolean isProgressDialogShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * Only changes the text; it never opens a dialog.
     */
    private void updateProgressDialogMessage(String message) {
        if (isProgressDialogShowing()) {
            mProgressDialog.updateMessage(message);
        }
    }

    /**
     * A null mode never equals FREE, so an unknown mode counts as charged.
     */
    public boolean isSongChargeFree(Context context) {
        Integer mode = getDeviceSongChargeMode(context);
        return DeviceChargeMode.FREE.getMode().equals(mode);
    }

    public boolean isMusicScoreChargeFree(Context context) {
        Integer mode = getDeviceMusicScoreChargeMode(context);
        return DeviceChargeMode.FREE.getMode().equals(mode);
    }

    /**
     * Picks the charge mode for the media's kind; a media that is none of song, music score or
     * image score is treated as charged and returns false.
     */
    public boolean isMediaChargeFree(Context context, Media media) {
        if (media != null) {
            if (media.isSong()) {
                return isSongChargeFree(context);
            } else if (media.isMusicScore()) {
                return isMusicScoreChargeFree(context);
            } else if (media.isImageScore()) {
                return isImageScoreChargeFree(context);
            }
        } else {
            // Null media is rejected with an exception rather than treated as charged.
            throw new RuntimeException("Media can't be null");
        }

        return false;
    }

    /**
     * Loads the mode from CommonManager on first use and keeps it; if that returns null, it is
     * fetched again on the next call.
     */
    public Integer getDeviceSongChargeMode(Context context) {
        if (mDeviceSongChargeMode == null) {
            mDeviceSongChargeMode = CommonManager.getInstance(context).getDeviceSongChargeMode();
        }
        return mDeviceSongChargeMode;
    }

    /**
     * Overrides the cached value; passing null makes the next getter call reload it from
     * CommonManager.
     */
    public void setDeviceSongChargeMode(Integer deviceSongChargeMode) {
        this.mDeviceSongChargeMode = deviceSongChargeMode;
    }

    /**
     * Same check as isSongChargeFree, using the image-score mode.
     */
    public boolean isImageScoreChargeFree(Context context) {
        Integer mode = getDeviceImageScoreChargeMode(context);
        return DeviceChargeMode.FREE.getMode().equals(mode);
    }

    /**
     * Cached lazily in the same way as the song mode.
     */
    public Integer getDeviceMusicScoreChargeMode(Context context) {
        if (mDeviceMusicScoreChargeMode == null) {
            mDeviceMusicScoreChargeMode = CommonManager.getInstance(context).getDeviceMusicScoreChargeMode();
        }
        return mDeviceMusicScoreChargeMode;
    }

    /**
     * Setting null forces the next read to reload from CommonManager.
     */
    public void setDeviceMusicScoreChargeMode(Integer deviceMusicScoreChargeMode) {
        this.mDeviceMusicScoreChargeMode = deviceMusicScoreChargeMode;
    }

    /**
     * Cached lazily in the same way as the other modes.
     */
    public Integer getDeviceImageScoreChargeMode(Context context) {
        if (mDeviceImageScoreChargeMode == null) {
            mDeviceImageScoreChargeMode = CommonManager.getInstance(context).getDeviceImageScoreChargeMode();
        }
        return mDeviceImageScoreChargeMode;
    }

    /**
     * Setting null forces the next read to reload from CommonManager.
     */
    public void setDeviceImageScoreChargeMode(Integer deviceImageScoreChargeMode) {
        this.mDeviceImageScoreChargeMode = deviceImageScoreChargeMode;
    }

    /**
     * Every order and login call depends on this value; an empty result makes them fail with code
     * 100.
     */
    public String getSerialNumber(Context context) {
        // Only a non-empty value is cached, so an authorization code that becomes available later
        // is still picked up.
        if (TextUtils.isEmpty(mSn)) {
            mSn = CustomApplicationUtils.getAuthorizationCode(context);
        }
        return mSn;
    }

    /**
     * Tears the manager down: it cancels requests, closes the dialog and resets the refresh flags,
     * the song and music-score modes and the base URL.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");

        // clear() cancels pending requests before the instance is dropped, so their callbacks
        // cannot touch the discarded state.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }

        closeProgressDialog();

        mUpdatingUser = false;
        mUpdatingVipLevels = false;

        mDeviceSongChargeMode = null;
        mDeviceMusicScoreChargeMode = null;

        mBaseUrl = "";

        // Once the reference is dropped, the next getInstance builds a new manager with an empty
        // user and level cache.
        mInstance = null;
    }
}
