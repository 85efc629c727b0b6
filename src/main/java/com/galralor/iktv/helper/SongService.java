package com.galralor.iktv.helper;

import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.Device;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.entity.SongModuleItem;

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
 * In reportSong, the songProblems list goes out as one repeated form field per element. activate
 * sends versionCode as an Integer form field. Query parameters named updateTime are passed as
 * strings exactly as given.
 */
public interface SongService {
    // 资源发布环境
    String HOST = "ktv-main.example";
    /**
     * The base URL ends with a slash, as Retrofit requires, so relative paths such as
     * client/device/query resolve under the sms path rather than replacing it.
     */
    String BASE_URL = "http://ktv-main.example/sms/";

    // 应急地址
    String HOST_EMERGENCY = "ktv-backup.example";
    /**
     * Mirrors the release pair with the same sms path, so switching hosts needs no change to the
     * endpoint paths.
     */
    String BASE_URL_EMERGENCY = "http://ktv-backup.example/sms/";

    // 预发布环境
    String HOST_PREPARATORY = "ktv-staging.example";
    /**
     * HOST constants hold bare host names, while the BASE_URL constants add the scheme and the sms
     * path prefix.
     */
    String BASE_URL_PREPARATORY = "http://ktv-staging.example/sms/";

    // 开发环境
    String BASE_URL_DEBUG = "http://192.168.1.73:8080/sms/";

    /**
     * 获取推荐点歌版本
     */
    @GET("client/song/module/item/update")
    Observable<CommonResponse<List<SongModuleItem>>> getSongModuleItems(@Query("updateTime") String updateTime);

     /**
     * 上传日志
     */
    @Multipart
    @POST("client/device/upload/log")
    Observable<CommonResponse<Device>> uploadLog(@Part MultipartBody.Part file);

    /**
     * 上报问题歌曲
     */
    @FormUrlEncoded
    @POST("client/song/report")
    Observable<CommonResponse<Object>> reportSong(@Field("songName") String songName,
                                                  @Field("songNumber") String songNumber,
                                                  @Field("singerName") String singerName,
                                                  @Field("contactWay") String contactWay,
                                                  @Field("songProblems") List<String> songProblems);

    /**
     * 激活设备
     */
    @FormUrlEncoded
    @POST("client/device/activate")
    Observable<CommonResponse<Device>> activate(@Field("mac") String mac,
                                                @Field("sn") String sn,
                                                @Field("activateCode") String activateCode,
                                                @Field("model") String model,
                                                @Field("versionCode") Integer versionCode,
                                                @Field("versionName") String versionName);

    /**
     * 查询设备信息
     */
    @GET("client/device/query")
    Observable<CommonResponse<Device>> getDevice(@Query("sn") String sn);

    /**
     * 获取版权屏蔽歌曲点
     */
    @GET("client/song/query/cr")
    Observable<CommonResponse<List<CopyRightedSongDTO>>> getCopyRightedSongNumbers();

    /**
     * 获取更新的歌手数据
     */
    @GET("client/singer/update")
    Observable<CommonResponse<List<Singer>>> getSingers(@Query("updateTime") String updateTime);

    /**
     * 获取更新的歌曲数据
     */
    @GET("client/song/update")
    Observable<CommonResponse<List<Song>>> getSongs(@Query("updateTime") String updateTime);

    /**
     * 获取更新的数据
     */
    @GET("client/song/heat/query")
    Observable<CommonResponse<List<SongHeat>>> getSongHeats(@Query("updateTime") String updateTime);

    /**
     * 上传点歌数据
     */
    @POST("client/song/heat/update")
    Observable<CommonResponse<Object>> updateSongHeat(@Body RequestBody body);

}
