package com.galralor.iktv.helper;

import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.dto.ScoreUpdatedSongDTO;
import com.galralor.iktv.dto.StatusUpdatedSongDTO;
import com.galralor.iktv.entity.CommonResponse;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.entity.SongModuleItem;
import com.galralor.iktv.request.ReportSongParameter;
import com.galralor.iktv.request.TimeStampParameter;
import com.galralor.iktv.request.UpdateSongHeatParameter;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getStatusUpdatedSongNumbers returns a single StatusUpdatedSongDTO rather than a list, unlike the
 * other number queries.
 */
public interface IKTVSongService {

    /**
     * These hosts are separate from IKTVService's, and a request reaches this service only through
     * a Retrofit instance built on one of the base URLs below.
     */
    String HOST = "song.service-a.example";
    String HOST_PREPARATORY = "song.service-b.example";
    String HOST_EMERGENCY = "song.service-d.example";

    /**
     * The trailing slash keeps the /lycoosong/ segment when Retrofit resolves the relative paths.
     */
    String BASE_URL = "http://" + HOST + "/lycoosong/";
    String BASE_URL_PREPARATORY = "http://" + HOST_PREPARATORY + "/lycoosong/";
    String BASE_URL_EMERGENCY = "http://" + HOST_EMERGENCY + "/lycoosong/";
    /**
     * A local debug server on its own port, distinct from the debug ports of the main and user
     * services.
     */
    String BASE_URL_DEBUG = "http://192.168.1.73:8881/lycoosong/";

    //  ##### ##### 30-歌星  ##### #####

    /**
     * 获取歌星增量
     */
    @POST("client/thirty/singer/query")
    Observable<CommonResponse<List<Singer>>> getSingers(@Body TimeStampParameter param);

    //  ##### ##### 30-歌曲  ##### #####

    /**
     * 获取歌曲增量
     */
    @POST("client/thirty/song/query")
    Observable<CommonResponse<List<Song>>> getSongs(@Body TimeStampParameter param);

    /**
     * 获取歌曲模块项增量
     */
    @POST("client/thirty/smi/query")
    Observable<CommonResponse<List<SongModuleItem>>> getSongModuleItems(@Body TimeStampParameter param);

    /**
     * 获取歌曲热度增量
     */
    @POST("client/thirty/sheat/query")
    Observable<CommonResponse<List<SongHeat>>> getSongHeats(@Body TimeStampParameter param);

    /**
     * 获取评分更新的歌曲号码列表
     */
    @POST("client/thirty/scus/query")
    Observable<CommonResponse<List<ScoreUpdatedSongDTO>>> getScoreUpdatedSongNumbers(@Body TimeStampParameter param);

    /**
     * 获取版权歌曲号码列表
     */
    @GET("client/thirty/crs/query")
    Observable<CommonResponse<List<CopyRightedSongDTO>>> getCopyRightedSongNumbers();

    /**
     * 获取状态更新的歌曲号码列表
     */
    @POST("client/thirty/sus/query")
    Observable<CommonResponse<StatusUpdatedSongDTO>> getStatusUpdatedSongNumbers(@Body TimeStampParameter param);

    /**
     * 上报播放异常歌曲
     */
    @POST("client/thirty/song/report")
    Observable<CommonResponse<Object>> reportSong(@Body ReportSongParameter param);

    /**
     * 更新单曲热度
     */
    @POST("client/thirty/sheat/update")
    Observable<CommonResponse<Object>> updateSongHeat(@Body UpdateSongHeatParameter param);

    /**
     * 获取曲谱评分增量
     */
    @POST("client/thirty/score/music/query")
    Observable<CommonResponse<List<MusicScore>>> getMusicScores(@Body TimeStampParameter param);

    /**
     * 获取图文评分增量
     */
    @POST("client/thirty/score/image/query")
    Observable<CommonResponse<List<ImageScore>>> getImageScores(@Body TimeStampParameter param);

}
