/*
 * Declares the Retrofit endpoints of the main service as methods returning RxJava Observables,
 * each wrapping its payload in CommonResponse. Relative paths resolve against whichever BASE_URL
 * the Retrofit builder is given, so one interface serves the primary, preparatory, emergency and
 * debug servers. Bodies are serialized by the converter registered on that builder, and no request
 * is sent until the returned Observable is subscribed. Catalog queries take a TimeStampParameter,
 * device and user calls take an SNParameter, order follow-ups take an OrderNumberParameter, and
 * the test/aes calls send one payload in different encodings.
 */
package com.galralor.iktv.helper;

import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.Device;
import com.galralor.iktv.entity.MemberLevel;
import com.galralor.iktv.entity.MemberOrder;
import com.galralor.iktv.entity.Message;
import com.galralor.iktv.entity.Order;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.entity.SongModuleItem;
import com.galralor.iktv.entity.SongOrder;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.request.ActivateDeviceParameter;
import com.galralor.iktv.request.LoginByWeChatParameter;
import com.galralor.iktv.request.OrderMemberParameter;
import com.galralor.iktv.request.OrderNumberParameter;
import com.galralor.iktv.request.OrderSongParameter;
import com.galralor.iktv.request.ReportSongParameter;
import com.galralor.iktv.request.SNParameter;
import com.galralor.iktv.request.TimeStampParameter;
import com.galralor.iktv.request.UpdateSongHeatParameter;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The member, device, user and order paths here also appear on IKTVUserService, and the song paths
 * reappear on IKTVSongService under client/thirty. Which server is reached depends only on the
 * interface and base URL used.
 */
public interface IKTVService {

    /**
     * IKTV服务
     */
    String HOST = "iktv.service-a.example";
    /**
     * The alternate hosts are used only to build their base URLs below.
     */
    String HOST_PREPARATORY = "down.service-c.example";
    String HOST_EMERGENCY = "iktv.service-b.example";
    /**
     * Each base URL ends with a slash and no path starts with one, so Retrofit appends the path
     * after /lycoosms/ instead of replacing that segment.
     */
    String BASE_URL = "http://" + HOST + "/lycoosms/";
    String BASE_URL_PREPARATORY = "http://" + HOST_PREPARATORY + "/lycoosms/";
    String BASE_URL_EMERGENCY = "http://" + HOST_EMERGENCY + "/lycoosms/";
    /**
     * A fixed local debug server with an explicit port, independent of the host constants.
     */
    String BASE_URL_DEBUG = "http://192.168.1.73:8080/lycoosms/";

    /**
     * 获取所有的歌星
     */
    @POST("client/singer/query")
    Observable<CommonResponse<List<Singer>>> getSingers(@Body TimeStampParameter param);

    /**
     * 获取所有的歌曲
     */
    @POST("client/song/query")
    Observable<CommonResponse<List<Song>>> getSongs(@Body TimeStampParameter param);

    /**
     * 获取歌曲模块项
     */
    @POST("client/smi/query")
    Observable<CommonResponse<List<SongModuleItem>>> getSongModuleItems(@Body TimeStampParameter param);

    /**
     * 获取所有的歌曲热度
     */
    @POST("client/sh/query")
    Observable<CommonResponse<List<SongHeat>>> getSongHeats(@Body TimeStampParameter param);

    /**
     * 获取所有的会员等级列表
     */
    @GET("client/member/level/list")
    Observable<CommonResponse<List<MemberLevel>>> getMemberLevels();

    /**
     * 获取版权歌曲号码列表
     */
    @GET("client/crs/query")
    Observable<CommonResponse<List<CopyRightedSongDTO>>> getCopyRightedSongNumbers();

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
    Observable<CommonResponse<Device>> activate(@Body ActivateDeviceParameter param);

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

    /**
     * 上报播放异常歌曲
     */
    @POST("client/song/report")
    Observable<CommonResponse<Object>> reportSong(@Body ReportSongParameter param);

    /**
     * 更新单曲热度
     */
    @POST("client/sh/update")
    Observable<CommonResponse<Object>> updateSongHeat(@Body UpdateSongHeatParameter param);

    /**
     * test AES
     */
    @GET("test/aes/d1")
    Observable<CommonResponse<String>> getAESData1(@Query("data") String json);

    /**
     * Like d1, the string travels as the data query parameter, so Retrofit URL-encodes it into the
     * query string.
     */
    @GET("test/aes/d2")
    Observable<CommonResponse<String>> getAESData2(@Query("data") String json);

    /**
     * The caller builds the RequestBody, so the content type and encoding are the caller's and no
     * converter is applied.
     */
    @POST("test/aes/d3")
    Observable<CommonResponse<String>> getAESData3(@Body RequestBody body);

    /**
     * Sent as a form body with userId and message fields; FormUrlEncoded is required for the Field
     * parameters to be accepted.
     */
    @FormUrlEncoded
    @POST("test/aes/d4")
    Observable<CommonResponse<String>> getAESData4(@Field("userId") String userId, @Field("message") String AESJson);

    /**
     * Same shape as d3: a caller-built body posted as given.
     */
    @POST("test/aes/d5")
    Observable<CommonResponse<String>> getAESData5(@Body RequestBody body);

    /**
     * Unlike d3 and d5, the Message object is serialized by the registered converter.
     */
    @POST("test/aes/d6")
    Observable<CommonResponse<String>> getAESData6(@Body Message message);

}
