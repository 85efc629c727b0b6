/*
 * Turns commands from a companion mini-program into actions in this player, and sends song and
 * singer lists back to it. A JSON command is parsed into an MPCommandDTO and routed by type
 * ("media", "function", "ktv"), then by func and key. Playback, fullscreen and song-order actions
 * are posted on RxBus. Song lists, favourites and deletes go through MediaManager or
 * DemandMediaManager on the IO scheduler, with toasts shown on the main thread. List replies
 * return the same command with its value replaced, sent through the assistant service when its
 * package is installed or otherwise posted as JSON. All subscriptions share one
 * CompositeDisposable, which onDestroy clears along with the singleton.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.aiui.LAiuiManager;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.mdns.MPCommandEvent;
import com.galralor.iktv.util.QRCodeUtils;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.iktv.vo.SingerVO;
import com.galralor.iktv.vo.SongVO;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static com.galralor.commons.util.LogUtils.debug;
import static com.galralor.commons.util.LogUtils.debugCollections;
import static com.galralor.commons.util.LogUtils.error;

/**
 * @Description: 与(小)程序交互管理器
 */
public class AppletManager {
    private static final String TAG = AppletManager.class.getSimpleName();
    /**
     * Compile-time switch for the framed parameter dumps in getSongs and getSingers.
     */
    private static final boolean DEBUG = true;

    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Checked once at construction, so installing or removing the assistant package later does not
     * change where sendMPCommand sends replies.
     */
    private final boolean mSupportAiui;

    /**
     * Cached QR code for the mini-program entry; built lazily by getAppletImage and dropped in
     * onDestroy.
     */
    private Bitmap mAppletCodeBitmap;

    private static volatile AppletManager mInstance;

    /**
     * Double-checked lazy singleton; the volatile field makes the instance built under the lock
     * visible to other threads. The Context from the first call is kept for the instance's
     * lifetime.
     */
    public static AppletManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppletManager.class) {
                if (mInstance == null) {
                    mInstance = new AppletManager(context);
                }
            }
        }

        return mInstance;
    }

    public AppletManager(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
        mSupportAiui = ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_galralorAssistantPackageName));
    }

    public void handleMPCommand(String jsonCommand) {
        if (TextUtils.isEmpty(jsonCommand)) {
            error(TAG, "empty MPCommand...");
            return;
        }

        // Parsing happens on the calling thread when subscribe runs; observeOn only moves the
        // dispatch to an IO thread. Parse exceptions reach the error consumer and are logged, not
        // thrown to the caller.
        mCompositeDisposable.add(Observable.create(emitter -> {
            final MPCommandDTO commandDTO = JSON.parseObject(jsonCommand, MPCommandDTO.class);
            debug(TAG, "MPCommandDTO: " + commandDTO);
            // A JSON "null" parses to null, which is replaced by an empty DTO so the handler
            // always receives an object.
            emitter.onNext(commandDTO == null ? new MPCommandDTO() : commandDTO);
        }).observeOn(Schedulers.io()).subscribe(obj -> handleMPCommand((MPCommandDTO) obj), throwable -> error(TAG, "Failed to handleMPCommand", throwable)));
    }

    public void handleMPCommand(MPCommandDTO commandDTO) {
        debug(TAG, "handleMPCommand, commandDTO: " + commandDTO);

        // Unknown types fall through to default and are ignored without a reply.
        switch (commandDTO.getType()) {
            case "media":
                handleMediaCommand(commandDTO);
                break;
            case "function":
                handleFunctionCommand(commandDTO);
                break;
            case "ktv":
                handleKTVCommand(commandDTO);
                break;
            default:
                break;
        }
    }

    public void handleMediaCommand(MPCommandDTO commandDTO) {
        if (TextUtils.isEmpty(commandDTO.getKey())) {
            error(TAG, "Command key is empty.");
            return;
        }
        // Each key is mapped to one BaseVideoView control code and posted for the video view to
        // act on; unknown keys do nothing.
        switch (commandDTO.getKey()) {
            case "playPause":
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY_PAUSE));
                break;
            case "restart":
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
                break;
            case "next":
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
                break;
            case "voiceOnOff":
                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE));
                break;
        }
    }

    public void handleFunctionCommand(MPCommandDTO commandDTO) {
        // The func picks the action and the key must name its target ("fullscreen" or "songs").
        // Any other combination is ignored silently.
        switch (commandDTO.getFunc()) {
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
            case "sync":
                if ("songs".equals(commandDTO.getKey())) {
                    RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
                }
                break;
        }
    }

    public void handleKTVCommand(MPCommandDTO commandDTO) {
        switch (commandDTO.getFunc()) {
            case "list":
                handleKTVListCommand(commandDTO);
                break;
            case "order":
                // 点歌
                if (commandDTO.getValue() != null && commandDTO.getValue() instanceof Integer) {
                    orderSong((Integer) commandDTO.getValue());
                }
                break;
            case "favorite":
                // 收藏
                if (commandDTO.getValue() != null) {
                    // The value must already be a fastjson JSON object for this cast; toJavaObject
                    // maps its fields onto a SongVO.
                    favoriteSong(JSONObject.toJavaObject((JSON) commandDTO.getValue(), SongVO.class), true);
                }
                break;
            case "delete":
                // 删除
                if (commandDTO.getValue() != null) {
                    final SongVO songVO = JSONObject.toJavaObject((JSON) commandDTO.getValue(), SongVO.class);
                    // The key says which list the song is removed from: favourites, the order
                    // queue or local songs.
                    handleKTVDeleteSongCommand(commandDTO.getKey(), songVO);
                }
                break;
            case "top":
                // 置顶
                if (commandDTO.getValue() != null) {
                    final SongVO songVO = JSONObject.toJavaObject((JSON) commandDTO.getValue(), SongVO.class);
                    topDemandMedia(songVO);
                }
                break;
        }
    }

    private void handleKTVListCommand(MPCommandDTO commandDTO) {
        if (TextUtils.isEmpty(commandDTO.getKey())) {
            debug(TAG, "Invalid command key......");
            return;
        }
        // Three song list keys share one query and differ only in the flags getSongs derives from
        // the key.
        switch (commandDTO.getKey()) {
            case "songs":
            case "favoriteSongs":
            case "localSongs":
                getSongs(commandDTO);
                break;
            case "singers":
                getSingers(commandDTO);
                break;
            case "orderSongs":
                getOrderSongs(commandDTO);
                break;
            default:
                break;
        }
    }

    private void getSongs(MPCommandDTO commandDTO) {
        if (commandDTO.getValue() == null) {
            error(TAG, "Falied to getSongs, command value is null......");
            return;
        }

        // The value must be a JSONObject of optional filters. Any missing filter reads as null and
        // leaves that criterion open.
        final JSONObject value = (JSONObject) commandDTO.getValue();
        final String name = value.getString("name");
        final Integer language = value.getInteger("language");
        final Integer type = value.getInteger("type");
        final String singerNames = value.getString("singerNames");
        final String limit = value.getString("limit");
        final JSONArray songModulesArray = value.getJSONArray("songModules");
        List<Integer> songModules = null;
        // An absent or empty songModules array stays null rather than an empty list.
        if (songModulesArray != null && songModulesArray.size() > 0) {
            songModules = new ArrayList<>();
            for (int i = 0; i < songModulesArray.size(); i++) {
                songModules.add(songModulesArray.getInteger(i));
            }
        }

        if (DEBUG) {
            debug(TAG, "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
            debug(TAG, "^^ name: " + name);
            debug(TAG, "^^ language = " + language);
            debug(TAG, "^^ type = " + type);
            debug(TAG, "^^ singer: " + singerNames);
            debug(TAG, "^^ songModules: " + songModules);
            debug(TAG, "^^ limit: " + limit);
            debug(TAG, "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
            debug(TAG, " ");
        }

        // Zero or negative language and type codes become null, meaning no filter. The key sets
        // the two flag arguments: "songs" gives null, null; "localSongs" gives true, null;
        // "favoriteSongs" gives true, true.
        final Observable<List<Media>> observable = MediaManager.getInstance().getSongs(mContext,
                name,
                null,
                language != null && language > 0 ? language : null,
                type != null && type > 0 ? type : null,
                singerNames,
                commandDTO.getKey().equals("songs") ? null : true,
                commandDTO.getKey().equals("favoriteSongs") ? true : null,
                songModules,
                limit);

        // Runs the query on IO. The result is wrapped as SongVOs and returned on the same command
        // object, so the reply keeps the incoming type, func and key.
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io()).subscribe(songs -> {
            debugCollections(TAG, "songs", songs);
            final List<SongVO> songVOs = new ArrayList<>();
            for (final Media song : songs) {
                songVOs.add(new SongVO(song));
            }
            debugCollections(TAG, "songVOs", songVOs);

            sendMPCommand(commandDTO.setValue(songVOs));
        }, throwable -> error(TAG, "Failed to getSongs", throwable)));
    }

    private void getOrderSongs(MPCommandDTO commandDTO) {
        // Reads the current order queue synchronously with no filters; an empty queue still sends
        // a reply with an empty list.
        final List<DemandMedia> orderSongs = DemandMediaManager.getInstance(mContext).getDemandMedias();
        final List<SongVO> songVOs = new ArrayList<>();
        for (final DemandMedia song : orderSongs) {
            songVOs.add(new SongVO(song));
        }
        debug(TAG, "getOrderSongs, songVOs: " + songVOs);

        sendMPCommand(commandDTO.setValue(songVOs));
    }

    private void getSingers(MPCommandDTO commandDTO) {
        if (commandDTO.getValue() == null) {
            error(TAG, "Falied to getSinger, command value is null......");
            return;
        }

        final JSONObject value = (JSONObject) commandDTO.getValue();
        final String name = value.getString("name");
        final Integer region = value.getInteger("region");
        final Integer form = value.getInteger("form");
        final String limit = value.getString("limit");

        if (DEBUG) {
            debug(TAG, "##################################################################################");
            debug(TAG, "# name: " + name);
            debug(TAG, "# regoin = " + region);
            debug(TAG, "# form = " + form);
            debug(TAG, "# limit: " + limit);
            debug(TAG, "##################################################################################");
            debug(TAG, " ");
        }

        // As in getSongs, region and form codes of zero or below become null, so that criterion is
        // not applied.
        final Observable<List<Singer>> observable = MediaManager.getInstance().getSingers(mContext,
                name,
                region != null && region > 0 ? region : null,
                form != null && form > 0 ? form : null,
                limit);

        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io()).subscribe(singers -> {
            debugCollections(TAG, "singer", singers);
            final List<SingerVO> singerVOs = new ArrayList<>();
            for (final Singer singer : singers) {
                singerVOs.add(new SingerVO(singer));
            }
            debugCollections(TAG, "singerVOs", singerVOs);

            sendMPCommand(commandDTO.setValue(singerVOs));
        }, throwable -> error(TAG, "Failed to getSinger", throwable)));
    }

    private void orderSong(Integer songId) {
        // Null or non-positive ids are dropped without logging.
        if (songId != null && songId > 0) {
            RxBus.getInstance().post(new DemandMediaEvent.DemandEvent(songId));
        }
    }

    /**
     * Shared by the "favorite" command (true) and deletion from the favourites list (false). The
     * flag picks both the MediaManager action and the pair of toast texts.
     */
    private void favoriteSong(SongVO songVO, boolean favorite) {
        if (songVO == null) {
            error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        // The boolean from MediaManager picks the toast: on success the song name is formatted
        // into the message, on failure a fixed message is shown.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) e -> e.onNext(MediaManager.getInstance().favoriteMedia(mContext, songVO.createSong(), favorite)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(favorite ? R.string.msg_favorite_song_success : R.string.msg_cancel_favorite_song_success), songVO.getName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showInfoToast(mContext.getString(favorite ? R.string.msg_favorite_song_error : R.string.msg_cancel_favorite_song_error));
                    }
                }, throwable -> error(TAG, "Failed to favoriteMedia", throwable)));
    }

    /**
     * Moves an ordered song up through MediaManager on IO. Success shows an info toast with the
     * song name, failure an error toast.
     */
    private void topDemandMedia(SongVO songVO) {
        if (songVO == null) {
            error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) e -> e.onNext(MediaManager.getInstance().topDemandMedia(mContext, songVO.createDemandMedia(), null, true)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_top_order_song_success), songVO.getName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_top_order_song_error));
                    }
                }, throwable -> error(TAG, "Failed to topDemandMedia", throwable)));
    }

    private void handleKTVDeleteSongCommand(String key, SongVO songVO) {
        // Both a key and a converted song are needed; unknown keys are ignored.
        if (TextUtils.isEmpty(key) || songVO == null) {
            error(TAG, "Invalid command key or value......");
            return;
        }
        switch (key) {
            case "favoriteSongs":
                favoriteSong(songVO, false);
                break;
            case "orderSongs":
                deleteOrderSong(songVO);
                break;
            case "localSongs":
                deleteLocalSong(songVO);
                break;
            default:
                break;
        }
    }

    /**
     * Removes a local song through MediaManager on IO and shows the outcome as a toast on the main
     * thread.
     */
    private void deleteLocalSong(SongVO songVO) {
        if (songVO == null) {
            error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) e -> e.onNext(MediaManager.getInstance().deleteLocalMedia(mContext, songVO.createSong())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_delete_song_success), songVO.getName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_delete_song_error));
                    }
                }, throwable -> error(TAG, "Failed to deleteLocalSong", throwable)));
    }

    /**
     * Removes the song from the order queue using a DemandMedia built from the SongVO, then shows
     * the outcome as a toast.
     */
    private void deleteOrderSong(SongVO songVO) {
        if (songVO == null) {
            error(TAG, "Invalid command, SongVO is null......");
            return;
        }

        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) e -> e.onNext(MediaManager.getInstance().deleteDemandMedia(mContext, songVO.createDemandMedia(), true)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_delete_song_success), songVO.getName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_delete_song_error));
                    }
                }, throwable -> error(TAG, "Failed to deleteOrderSong", throwable)));
    }

    public void sendMPCommand(MPCommandDTO commandDTO) {
        if (mSupportAiui) {
            LAiuiManager.getInstance(mContext).sendMPCommand(commandDTO);
        } else {
            // WriteMapNullValue keeps null fields in the JSON, so the receiver sees every field of
            // the command, even unset ones.
            RxBus.getInstance().post(new MPCommandEvent.RespondCommandEvent(JSON.toJSONString(commandDTO, SerializerFeature.WriteMapNullValue)));
        }
    }

    public Bitmap getAppletImage() {
        // The network check runs before the cache, so the cached code is also withheld while
        // offline.
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            return null;
        }

        if (mAppletCodeBitmap == null) {
            final String mac = DeviceUtils.getWritedMac(mContext, "");
            debug(TAG, "Mac: " + mac);

            // With no MAC the field stays null, and each later call tries again. The QR text is a
            // fixed address with the upper-cased MAC appended as a query parameter.
            if (!TextUtils.isEmpty(mac)) {
                mAppletCodeBitmap = QRCodeUtils.createQRImage("http://applet.vendor.example/scancode/play?macAddress=" + mac.toUpperCase());
            }
        }

        return mAppletCodeBitmap;
    }

    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear() disposes the pending work but leaves the composite usable, unlike dispose().
            mCompositeDisposable.clear();
        }

        mAppletCodeBitmap = null;
        // Resetting the singleton makes the next getInstance build a new manager and re-check the
        // assistant package.
        mInstance = null;
    }
}
