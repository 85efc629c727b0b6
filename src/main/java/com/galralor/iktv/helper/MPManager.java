/*
 * Dispatches remote-control commands that arrive as JSON, parsed into MPCommandDTO, to playback
 * controls, app functions and song-library queries. handleMPCommand(String) parses the text and
 * hands the DTO to the typed overload, which routes by type to the ktv, media or function handler.
 * Media and function commands become RxBus events, while ktv commands query or change songs
 * through SongManager and OrderSongManager. List queries write their results back into the same
 * DTO and return it through sendMPCommand, over AIUI when its app is installed or as a JSON RxBus
 * event otherwise. All asynchronous work is held in one CompositeDisposable that onDestroy clears.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.aiui.LAiuiManager;
import com.galralor.iktv.entity.OrderSong;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.OrderSongEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.mdns.MPCommandEvent;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.iktv.vo.SingerVO;
import com.galralor.iktv.vo.SongVO;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MPManager {
    private static final boolean DEBUG = true;
    private final static String TAG = MPManager.class.getSimpleName();

    private static MPManager mInstance = null;

    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;

    /**
     * Decided once at construction by checking whether the configured AIUI package is installed;
     * installing or removing that app later does not change where replies go.
     */
    private final boolean mSupportAiui;

    public MPManager(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
        mSupportAiui = ApplicationUtils.isAppInstalled(context, context.getString(R.string.config_aiuiPackageName)); // 是否支持AIUI
    }

    /**
     * Double-checked creation; the first Context passed is the one kept. onDestroy does not reset
     * the instance, so the same manager, with its cleared container, is reused afterwards.
     */
    public static MPManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MPManager.class) {
                if (mInstance == null) {
                    mInstance = new MPManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Empty input is dropped before any parsing. With no subscribeOn, the JSON is parsed on the
     * calling thread when subscribe runs, and observeOn moves dispatch to an io thread; a parse
     * exception goes to the error logger instead of the caller. A null parse result is replaced by
     * an empty DTO.
     */
    public void handleMPCommand(final String commandString) {
        if (TextUtils.isEmpty(commandString)) {
            LogUtils.error(TAG, "empty MPCommand...");
            return;
        }

        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<MPCommandDTO>) emitter -> {
            MPCommandDTO commandDTO = JSON.parseObject(commandString, MPCommandDTO.class);
            LogUtils.debug(TAG, "MPCommandDTO: " + commandDTO);
            emitter.onNext(commandDTO != null ? commandDTO : new MPCommandDTO());
        }).observeOn(Schedulers.io())
                .subscribe(this::handleMPCommand, throwable -> LogUtils.error(TAG, "Failed to handleMPCommand", throwable)));
    }

    /**
     * Routes on the type string; unknown types are ignored without logging.
     */
    public void handleMPCommand(final MPCommandDTO commandDTO) {
        LogUtils.debug(TAG, "handleMPCommand, commandDTO: " + commandDTO);

        switch (commandDTO.getType()) {
            case "ktv":
                handleKTVCommand(commandDTO);
                break;
            case "media":
                handleMediaCommand(commandDTO);
                break;
            case "function":
                handleFunctionCommand(commandDTO);
                break;

            default:
                // do nothing
        }
    }

    /**
     * Each key maps to one BaseVideoView control constant posted as a ControlEvent; the player's
     * owner acts on it, and this class keeps no playback state.
     */
    public void handleMediaCommand(final MPCommandDTO commandDTO) {
        if (TextUtils.isEmpty(commandDTO.getKey())) {
            LogUtils.error(TAG, "Command key is empty.");
            return;
        }

        switch (commandDTO.getKey()) {
            case "playPause":
                // 视频控制：播放/暂停
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY_PAUSE));
                break;
            case "next":
                // 视频控制：下一曲
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
                break;
            case "voiceOnOff":
                // 视频控制：原唱/伴唱
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE));
                break;
            case "restart":
                // 视频控制：重播
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
                break;

            default:
                // do nothing
        }
    }

    /**
     * Switches on func and then checks key; a func with an unexpected key is ignored, for example
     * func "enter" with key "window" posts nothing.
     */
    public void handleFunctionCommand(final MPCommandDTO commandDTO) {
        switch (commandDTO.getFunc()) {
            case "sync":
                if ("songs".equals(commandDTO.getKey())) {
                    // 执行歌曲同步
                    RxBus.getInstance().post(new SongEvent.SyncSongsEvent());
                }
                break;

            case "enter":
                if ("fullscreen".equals(commandDTO.getKey())) {
                    RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(true));
                }
                break;

            case "exit":
                if ("fullscreen".equals(commandDTO.getKey())) {
                    RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                }
                break;

            case "toggle":
                if ("fullscreen".equals(commandDTO.getKey())) {
                    RxBus.getInstance().post(new CommonEvent.ToggleVideoFullScreenEvent());
                }
                break;

            default:
                // do nothing
        }
    }

    /**
     * The shape of value depends on func: "order" needs an Integer song id, while "top",
     * "favorite" and "delete" expect a JSON object that is converted to SongVO.
     */
    public void handleKTVCommand(final MPCommandDTO commandDTO) {
        switch (commandDTO.getFunc()) {
            case "list":
                handleKTVListCommand(commandDTO);
                break;

            case "order":
                // The instanceof check already rules out null; a value of any type other than
                // Integer makes the order do nothing.
                if (commandDTO.getValue() != null && commandDTO.getValue() instanceof Integer)
                    orderSong((Integer) commandDTO.getValue());
                break;

            case "top":
                if (commandDTO.getValue() != null)
                    topOrderSong(JSONObject.toJavaObject((JSON) commandDTO.getValue(), SongVO.class));
                break;

            case "favorite":
                if (commandDTO.getValue() != null)
                    favoriteSong(JSONObject.toJavaObject((JSON) commandDTO.getValue(), SongVO.class), true);
                break;

            case "delete":
                if (commandDTO.getValue() != null) {
                    SongVO songVO = JSONObject.toJavaObject((JSON) commandDTO.getValue(), SongVO.class);
                    handleKTVDeleteSongCommand(commandDTO.getKey(), songVO);
                }
                break;
            default:
                // do nothing
        }
    }

    /**
     * Three keys share getSongs, which tells them apart by key; order songs come from local state
     * and singers from a separate query.
     */
    private void handleKTVListCommand(final MPCommandDTO commandDTO) {
        if (TextUtils.isEmpty(commandDTO.getKey())) {
            LogUtils.debug(TAG, "Invalid command key......");
            return;
        }

        switch (commandDTO.getKey()) {
            case "songs":
            case "localSongs":
            case "favoriteSongs":
                getSongs(commandDTO);
                break;

            case "orderSongs":
                getOrderSongs(commandDTO);
                break;

            case "singers":
                getSingers(commandDTO);
                break;

            default:
                // do nothing
        }
    }

    /**
     * Reads the filter conditions from the JSONObject in value, runs a SongManager query on an io
     * thread, converts each Song to a SongVO and sends the list back in place of the conditions.
     */
    private void getSongs(final MPCommandDTO commandDTO) {
        if (commandDTO.getValue() == null) {
            LogUtils.error(TAG, "Falied to getSongs, command value is null......");
            return;
        }

        JSONObject songCondition = (JSONObject) commandDTO.getValue();
        String songName = songCondition.getString("name");
        Integer languageId = songCondition.getInteger("language");
        Integer gradeId = songCondition.getInteger("type");
        String singerPinyin = songCondition.getString("singerNames");
        String limit = songCondition.getString("limit");
        List<Integer> songModuleTypes = null;
        // A missing or empty songModules array leaves the list null rather than empty, so no
        // module filter is passed.
        JSONArray songModuleTypeArray = songCondition.getJSONArray("songModules");
        if (songModuleTypeArray != null && songModuleTypeArray.size() > 0) {
            songModuleTypes = new ArrayList<>();
            for (int i = 0; i < songModuleTypeArray.size(); i++) {
                songModuleTypes.add(songModuleTypeArray.getInteger(i));
            }
        }
        LogUtils.debug(TAG, "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
        LogUtils.debug(TAG, "^^ name: " + songName);
        LogUtils.debug(TAG, "^^ language = " + languageId);
        LogUtils.debug(TAG, "^^ type = " + gradeId);
        LogUtils.debug(TAG, "^^ singerNames: " + singerPinyin);
        LogUtils.debug(TAG, "^^ songModules: " + songModuleTypes);
        LogUtils.debug(TAG, "^^ limit: " + limit);
        LogUtils.debug(TAG, "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
        LogUtils.debug(TAG, " ");

        // Zero or negative language and type ids become null, so language 0 applies no language
        // filter. Key "songs" passes null for the first flag and any other key passes true; only
        // "favoriteSongs" sets the second flag to true. limit is passed through as the raw string.
        mCompositeDisposable.add(SongManager.getInstance(mContext)
                .getSongs(songName, null,
                        (languageId != null && languageId > 0) ? languageId : null,
                        (gradeId != null && gradeId > 0) ? gradeId : null,
                        singerPinyin,
                        commandDTO.getKey().equals("songs") ? null : true,
                        commandDTO.getKey().equals("favoriteSongs") ? true : null,
                        songModuleTypes,
                        limit)
                .subscribeOn(Schedulers.io())
                .subscribe(songs -> {
                    LogUtils.debugCollections(TAG, "songs", songs);

                    List<SongVO> songVOList = new ArrayList<>();
                    for (Song song : songs) {
                        songVOList.add(new SongVO(song));
                    }
                    LogUtils.debugCollections(TAG, "songVOs", songVOList);

                    // setValue replaces the query conditions with the result list, and the DTO it
                    // returns, still carrying the request's type, func and key, is sent as the
                    // reply.
                    sendMPCommand(commandDTO.setValue(songVOList));
                }, throwable -> LogUtils.error(TAG, "Failed to getSongs", throwable)));
    }

    /**
     * Runs synchronously on whatever thread dispatched the command: the current order list is
     * converted to SongVOs and sent back, and any value in the request is ignored.
     */
    private void getOrderSongs(final MPCommandDTO commandDTO) {
        List<OrderSong> orderSongs = OrderSongManager.getInstance(mContext).getOrderSongs();
        List<SongVO> songVOList = new ArrayList<>();
        for (OrderSong orderSong : orderSongs) {
            songVOList.add(new SongVO(orderSong));
        }
        LogUtils.debug(TAG, "getOrderSongs, songVOs: " + songVOList);

        sendMPCommand(commandDTO.setValue(songVOList));
    }

    /**
     * Same flow as getSongs, for singers: region and form ids of zero or below become null
     * filters, limit is passed as a string, and the result list replaces the conditions in the
     * reply.
     */
    private void getSingers(final MPCommandDTO commandDTO) {
        if (commandDTO.getValue() == null) {
            LogUtils.error(TAG, "Falied to getSingers, command value is null......");
            return;
        }

        JSONObject singerCondition = (JSONObject) commandDTO.getValue();
        String name = singerCondition.getString("name");
        Integer regionId = singerCondition.getInteger("region");
        Integer type = singerCondition.getInteger("form");
        String limit = singerCondition.getString("limit");
        LogUtils.debug(TAG, "##################################################################################");
        LogUtils.debug(TAG, "# name: " + name);
        LogUtils.debug(TAG, "# regoin = " + regionId);
        LogUtils.debug(TAG, "# form = " + type);
        LogUtils.debug(TAG, "# limit: " + limit);
        LogUtils.debug(TAG, "##################################################################################");
        LogUtils.debug(TAG, " ");

        mCompositeDisposable.add(SongManager.getInstance(mContext)
                .getSingers(name,
                        (regionId != null && regionId > 0) ? regionId : null,
                        (type != null && type > 0) ? type : null,
                        limit)
                .subscribeOn(Schedulers.io())
                .subscribe(singers -> {
                    LogUtils.debugCollections(TAG, "singers", singers);

                    List<SingerVO> singerVOList = new ArrayList<>();
                    for (Singer singer : singers) {
                        singerVOList.add(new SingerVO(singer));
                    }
                    LogUtils.debugCollections(TAG, "singerVOs", singerVOList);

                    sendMPCommand(commandDTO.setValue(singerVOList));
                }, throwable -> LogUtils.error(TAG, "Failed to getSingers", throwable)));
    }

    /**
     * Only positive ids are posted as order events; the ordering itself is done by the event's
     * subscriber.
     */
    private void orderSong(Integer localSongId) {
        if (localSongId != null && localSongId > 0) {
            RxBus.getInstance().post(new OrderSongEvent.OrderEvent(localSongId));
        }
    }

    /**
     * Shared by the "favorite" command and the favoriteSongs delete, which passes false. There is
     * no subscribeOn here, so the result arrives on whatever thread the returned Observable uses.
     * The toast text depends on both the outcome and the direction, and only success messages
     * include the song name.
     */
    private void favoriteSong(SongVO songVO, boolean isFavorite) {
        if (songVO == null) {
            LogUtils.error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(SongManager.getInstance(mContext).favoriteSong(songVO.createSong(), isFavorite)
                .subscribe(result -> {
                    if (result)
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(isFavorite ? R.string.msg_favorite_song_success : R.string.msg_cancel_favorite_song_success), songVO.getName()));
                    else
                        CustomToastManager.getInstance(mContext).showInfoToast(mContext.getString(isFavorite ? R.string.msg_favorite_song_error : R.string.msg_cancel_favorite_song_error));
                }, throwable -> LogUtils.error(TAG, "Failed to handleKtvFavoriteSongCommand", throwable)));
    }

    /**
     * Converts the SongVO to an order song and asks SongManager to move it to the top; failure
     * shows an error toast, whereas favoriteSong uses an info toast for both outcomes.
     */
    private void topOrderSong(SongVO songVO) {
        if (songVO == null) {
            LogUtils.error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(SongManager.getInstance(mContext).topOrderSong(songVO.createOrderSong(), null, true)
                .subscribe(result -> {
                    if (result)
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_top_order_song_success), songVO.getName()));
                    else
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_top_order_song_error));
                }, throwable -> LogUtils.error(TAG, "Failed to topOrderSong", throwable)));
    }

    /**
     * The delete command's key picks the list: local songs are deleted, order songs are removed,
     * and favorites are unfavorited through favoriteSong; unknown keys do nothing.
     */
    private void handleKTVDeleteSongCommand(final String commandKey, final SongVO songVO) {
        if (TextUtils.isEmpty(commandKey) || songVO == null) {
            LogUtils.error(TAG, "Invalid command key or value......");
            return;
        }

        switch (commandKey) {
            case "localSongs":
                deleteLocalSong(songVO);
                break;
            case "orderSongs":
                deleteOrderSong(songVO);
                break;
            case "favoriteSongs":
                favoriteSong(songVO, false);
                break;

            default:
                // do nothing
        }
    }

    /**
     * Success toasts include the song name; failures show a generic error message.
     */
    private void deleteLocalSong(SongVO songVO) {
        if (songVO == null) {
            LogUtils.error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(SongManager.getInstance(mContext).deleteLocalSong(songVO.createSong())
                .subscribe(result -> {
                    if (result)
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_delete_song_success), songVO.getName()));
                    else
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_delete_song_error));
                }, throwable -> LogUtils.error(TAG, "Failed to deleteLocalSong", throwable)));
    }

    /**
     * Same pattern as deleteLocalSong, but removes the entry through deleteOrderSong using an
     * order song built from the SongVO.
     */
    private void deleteOrderSong(SongVO songVO) {
        if (songVO == null) {
            LogUtils.error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(SongManager.getInstance(mContext).deleteOrderSong(songVO.createOrderSong(), true)
                .subscribe(result -> {
                    if (result)
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_delete_song_success), songVO.getName()));
                    else
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_delete_song_error));
                }, throwable -> LogUtils.error(TAG, "Failed to deleteOrderSong", throwable)));
    }

    /**
     * With the AIUI app present the DTO object is handed over directly; otherwise it is serialized
     * with WriteMapNullValue, so null fields still appear as JSON nulls in the posted reply.
     */
    public void sendMPCommand(final MPCommandDTO commandDTO) {
        if (mSupportAiui) {
            LAiuiManager.getInstance(mContext).sendMPCommand(commandDTO);
        } else {
            RxBus.getInstance().post(new MPCommandEvent.RespondCommandEvent(JSON.toJSONString(commandDTO, SerializerFeature.WriteMapNullValue)));
        }
    }

    /**
     * clear() cancels every pending query and toast subscription but leaves the container open, so
     * later commands on this same singleton can still add work.
     */
    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
