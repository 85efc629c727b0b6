/*
 * Declares the Retrofit endpoints of the user service, each returning an RxJava Observable of
 * CommonResponse. They cover member levels, device log upload, activation and lookup, user login
 * and logout, and orders. Device and user calls are keyed by an SNParameter. Orders are created by
 * orderSong, orderMedia or orderMember. Closing an order, querying its state and refreshing its QR
 * code take an OrderNumberParameter rather than the order object, and the log upload sends one
 * multipart part whose name is carried by the part itself.
 */
package com.galralor.iktv.helper;

import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.Device;
import com.galralor.iktv.entity.MediaOrder;
import com.galralor.iktv.entity.MemberLevel;
import com.galralor.iktv.entity.MemberOrder;
import com.galralor.iktv.entity.Order;
import com.galralor.iktv.entity.SongOrder;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.request.ActivateDeviceParameter;
import com.galralor.iktv.request.LoginByWeChatParameter;
import com.galralor.iktv.request.OrderMediaParameter;
import com.galralor.iktv.request.OrderMemberParameter;
import com.galralor.iktv.request.OrderNumberParameter;
import com.galralor.iktv.request.OrderSongParameter;
import com.galralor.iktv.request.SNParameter;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Repeats the member, device, user and order paths of IKTVService, adds orderMedia, and names
 * activation activateDevice. The two interfaces reach different servers only through their base
 * URLs.
 */
public interface IKTVUserService {

    /**
     * These hosts are used only to build the base URLs below.
     */
    String HOST = "user.service-a.example";
    String HOST_PREPARATORY = "user.service-b.example";
    String HOST_EMERGENCY = "user.service-d.example";

    /**
     * The trailing slash keeps the /lycoouser/ segment when Retrofit resolves the relative paths.
     */
    String BASE_URL = "http://" + HOST + "/lycoouser/";
    String BASE_URL_PREPARATORY = "http://" + HOST_PREPARATORY + "/lycoouser/";
    String BASE_URL_EMERGENCY = "http://" + HOST_EMERGENCY + "/lycoouser/";
    /**
     * A local debug server on a port distinct from the song and main services' debug ports.
     */
    String BASE_URL_DEBUG = "http://192.168.1.73:8882/lycoouser/";

    /**
     * 获取所有的会员等级列表
     */
    @GET("client/member/level/list")
    Observable<CommonResponse<List<MemberLevel>>> getMemberLevels();

    /**
     * 上传设备日志
     */
    @Multipart
    @POST("client/device/upload_log")
    Observable<CommonResponse<Device>> uploadLog(@Part MultipartBody.Part file);

    /**
     * 激活设备
     */
    @POST("client/device/activate")
    Observable<CommonResponse<Device>> activateDevice(@Body ActivateDeviceParameter param);

    /**
     * 根据硬件唯一标识查询设备信息
     */
    @POST("client/device/query")
    Observable<CommonResponse<Device>> getDevice(@Body SNParameter param);

    /**
     * 根据硬件唯一标识查询用户信息
     */
    @POST("client/user/query")
    Observable<CommonResponse<User>> getUser(@Body SNParameter param);

    /**
     * 微信登录
     */
    @POST("client/user/login/wechat")
    Observable<CommonResponse<User>> loginByWeChat(@Body LoginByWeChatParameter param);

    /**
     * 下线(注销)登录用户
     */
    @POST("client/user/logout")
    Observable<CommonResponse<Object>> logout(@Body SNParameter param);

    /**
     * 歌曲下单
     */
    @POST("client/order/order_song")
    Observable<CommonResponse<SongOrder>> orderSong(@Body OrderSongParameter param);

    /**
     * 媒体下单
     */
    @POST("client/order/order_media")
    Observable<CommonResponse<MediaOrder>> orderMedia(@Body OrderMediaParameter param);

    /**
     * 会员开通
     */
    @POST("client/order/order_member")
    Observable<CommonResponse<MemberOrder>> orderMember(@Body OrderMemberParameter param);

    /**
     * 关闭订单
     */
    @POST("client/order/close")
    Observable<CommonResponse<Boolean>> closeOrder(@Body OrderNumberParameter param);

    /**
     * 获取订单状态
     */
    @POST("client/order/query_state")
    Observable<CommonResponse<Integer>> getOrderState(@Body OrderNumberParameter param);

    /**
     * 刷新订单的二维码地址
     */
    @POST("client/order/refresh_code_url")
    Observable<CommonResponse<Order>> refreshOrderCodeUrl(@Body OrderNumberParameter param);

}
