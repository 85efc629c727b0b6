/*
 * Bridges a voice-control service client to the app's event bus. The singleton subscribes to the
 * client's message and command streams, parses each JSON payload with Gson into MessageData or
 * CommandData, and maps the action or command name onto RxBus events for navigation, song actions
 * and player control. Call init first: it loads the subscribed names from string-array resources,
 * sets up the client, starts a dedicated text-to-speech thread and registers for voice-ordering
 * toggle events. The mOrderSongByVoiceEnabled flag gates both listeners and network-driven
 * reconnects, and the microphone mute state follows it. onDestroy tears down the client, the
 * speech thread and the bus subscriptions, then drops the singleton.
 */
package com.galralor.iktv.tvui;

import android.content.Context;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.quavador.tvui.TvuiClient;
import com.quavador.tvui.client.callback.IConnectSateListener;
import com.google.gson.Gson;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.event.VoiceEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.video.BaseVideoView;

public class TvuiManager {

    private static final String TAG = "TvuiManager";

    private static final boolean DEBUG_COMMAND = false;
    /**
     * What value for speech messages on the playTTS handler; playTTS removes pending messages with
     * this code so only the newest text waits to be spoken.
     */
    private static final int MSG_PLAY_TTS = 500;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile TvuiManager mInstance;

    private Context mContext;
    private HandlerThread mPlayTTSThread;
    private Handler mPlayTTSHandler;
    private TvuiClient mClient;
    private AudioManager mAudioManager;
    /**
     * Gate checked by both subscription callbacks and by onNetworkChange; while false, incoming
     * messages and commands are dropped before any parsing. It starts false, is set true at the
     * end of init and is toggled by OrderSongByVoiceStateChangedEvent.
     */
    private boolean mOrderSongByVoiceEnabled;
    /**
     * Read once at construction; when true, the DUI.MediaController commands in handleCommand are
     * ignored.
     */
    private boolean mIsGalralorDevice;

    /* Tvui软件端发送的消息 */
    private String[] mTvuiMessages;

    /* Tvui软件端发送的命令 */
    private String[] mTvuiCommands;

    public TvuiManager() {
        mIsGalralorDevice = DeviceUtils.isGalralorDevice();
    }

    /**
     * The unsynchronized read avoids locking once the instance exists, and the second check inside
     * the lock stops two threads that both saw null from creating two instances. After onDestroy
     * clears mInstance, the next call builds a fresh manager.
     */
    public static TvuiManager getInstance() {
        if (mInstance == null) {
            synchronized (TvuiManager.class) {
                if (mInstance == null) {
                    mInstance = new TvuiManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * A non-null client means init already ran, so repeated calls, including the one from the
     * toggle subscriber, return here without subscribing twice.
     */
    public void init(Context context) {
        if (mClient != null) {
            return;
        }

        if (mTvuiMessages == null) {
            mTvuiMessages = context.getResources().getStringArray(R.array.tvui_actions);
        }

        if (mTvuiCommands == null) {
            mTvuiCommands = context.getResources().getStringArray(R.array.tvui_commands);
        }

        mContext = context;
        // The static init takes a connection-state listener that only logs, plus an error callback
        // that logs the failing method name and code; neither one reconnects.
        TvuiClient.init(context, new IConnectSateListener() {
            @Override
            public void onConnected() {
                LogUtils.info(TAG, "onConnected.......");
            }

            @Override
            public void onDisconnected() {
                LogUtils.info(TAG, "onDisconnected.......");
            }

            @Override
            public void onError(String errCode) {
                LogUtils.error(TAG, "errCode : " + errCode);
            }
        }, (methoName, errCode, e) -> LogUtils.debug(TAG, "methoName : " + methoName + ", errCode : " + errCode));

        // Fetched after the static init so the client exists before the subscriptions below are
        // made.
        mClient = TvuiClient.getInstance();
        // Message listener: remoter key messages are handled before any JSON parsing, so their
        // data need not be JSON; all other messages are parsed into MessageData and dispatched by
        // action.
        mClient.subscribeMessage(mTvuiMessages, (message, data) -> {
            if (!mOrderSongByVoiceEnabled) {
                return;
            }

            LogUtils.debug(TAG, "message : " + message + ", data : " + data);

            // Every message starting with remoter ends here. Keydown posts SpeechVolumeEvent(0),
            // keyup posts 1, and any other remoter message is swallowed.
            if (!TextUtils.isEmpty(message) && message.startsWith("remoter")) {
                if (message.equals("remoter.c.keydown")) {
                    RxBus.getInstance().post(new TvuiEvent.SpeechVolumeEvent(0));
                } else if (message.equals("remoter.c.keyup")) {
                    RxBus.getInstance().post(new TvuiEvent.SpeechVolumeEvent(1));
                }

                return;
            }

            // A new Gson per message. A null or empty data string makes fromJson return null,
            // which handleMessage rejects, while malformed JSON throws JsonSyntaxException out of
            // this listener.
            MessageData messageData = new Gson().fromJson(data, MessageData.class);
            handleMessage(messageData);
        });

        // Command listener: the command name selects the case, and the JSON data supplies that
        // case's parameters, such as position, page, singer or song name.
        mClient.subscribeCommand(mTvuiCommands, (command, data) -> {
            if (!mOrderSongByVoiceEnabled) {
                return;
            }

            LogUtils.debug(TAG, "command : " + command + ", data : " + data);

            CommandData commandData = new Gson().fromJson(data, CommandData.class);
            handleCommand(command, commandData);
        });

        // 创建TTS播放线程
        createPlayTTSThread();

        // Until setEnable(true) runs, the flag still holds its default false, so any message or
        // command arriving during init is dropped.
        subscribeOrderSongByVoiceStateChangedEvent();
        setEnable(true);
    }

    /**
     * Applies the stored voice-ordering preference to the microphone once, then keeps the flag,
     * the client and the mute state in step with later toggle events. The subscription is keyed on
     * this object so onDestroy can remove it.
     */
    private void subscribeOrderSongByVoiceStateChangedEvent() {
        getAudioManager().setMicrophoneMute(
                !CommonManager.getInstance(mContext).orderSongByVoice());
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.OrderSongByVoiceStateChangedEvent.class,
                event -> {
                    boolean enable = event.isEnabled();
                    LogUtils.debug(TAG, "OrderSongBySpeechEnable : " + enable);
                    // Enabling re-runs init, which returns early if the client already exists, and
                    // connects only when the network is up; otherwise onNetworkChange connects
                    // later.
                    if (enable) {
                        setEnable(true);

                        init(mContext);
                        if (DeviceUtils.isNetworkConnected(mContext)) {
                            connect();
                        }
                    } else {
                        // Disabling only clears the flag; the client stays connected, but its
                        // callbacks drop everything.
                        setEnable(false);
                    }
                    // 麦克风静音
                    getAudioManager().setMicrophoneMute(!enable);
                }, e -> LogUtils.error(TAG, "failed to handle OrderSongByVoiceStateChangedEvent",
                        e)));
    }

    /**
     * Valid data needs a non-empty action; unknown actions reach default and do nothing.
     */
    private void handleMessage(MessageData messageData) {
        if (messageData == null || TextUtils.isEmpty(messageData.getAction())) {
            LogUtils.warn(TAG, "invalid message data......");

            return;
        }

        // Position actions turn the spoken ordinal into a zero-based NumberSelectEvent index, e.g.
        // positionone gives 0 and positionnine gives 8.
        switch (messageData.getAction()) {
            // 选择歌曲(第n首/页)
            case "music.x.positionone": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(0));
            }
            break;

            case "music.x.positiontwo": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(1));
            }
            break;

            case "music.x.positionthree": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(2));
            }
            break;

            case "music.x.positionfour": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(3));
            }
            break;

            case "music.x.positionfive": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(4));
            }
            break;

            case "music.x.positionsix": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(5));
            }
            break;

            case "music.x.positionseven": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(6));
            }
            break;

            case "music.x.positioneight": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(7));
            }
            break;

            case "music.x.positionnine": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(8));
            }
            break;

            case "music.x.positionten": {
                RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(3));
            }
            break;

            // 打开录歌列表
            case "music.x.recordsongs": {
                // Same target as the kmusic.x.openrecordsongs command, so both streams open the
                // recorded-media list.
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
            }
            break;

            default:
                break;
        }
    }

    /**
     * Requires a non-empty command and parsed data. Each case reads only the CommandData fields it
     * needs and posts one or two events, usually a ShowMessageEvent feedback text first and then
     * the action.
     */
    private void handleCommand(String command, CommandData commandData) {
        if (TextUtils.isEmpty(command) || commandData == null) {
            LogUtils.warn(TAG, "invalid command or data......");

            return;
        }

        switch (command) {
            // 置顶歌曲(第n首)
            case "kmusic.x.stick": {
                try {
                    // The first ControlSongEvent argument selects the operation: 0 here, 1 for
                    // download, 2 for collect and 3 for delete, each passing the one-based
                    // position as spoken. A null or non-numeric position throws
                    // NumberFormatException, which is caught and printed, and zero or negative
                    // positions are ignored.
                    int position = Integer.parseInt(commandData.getPosition());
                    if (position > 0) {
                        RxBus.getInstance().post(new SongEvent.ControlSongEvent(
                                0, position));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            break;

            // 选择歌曲
            case "kmusic.x.position": {
                try {
                    // Turns a one-based spoken position into a zero-based index, e.g. position 3
                    // selects index 2. The catch here takes any Exception, so failures from
                    // parsing or posting are both swallowed.
                    int position = Integer.parseInt(commandData.getPosition());
                    if (position > 0) {
                        if (position == 10) {
                            position = 4;
                        }
                        RxBus.getInstance().post(
                                new CommonEvent.NumberSelectEvent(
                                        position - 1));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            break;

            // 搜索歌曲
            case "kmusic.x.search": {
                // At least one of singer or song must be present; the event then carries both
                // getter values as they are. This case returns rather than breaks, which ends the
                // method the same way.
                if (TextUtils.isEmpty(commandData.getSingerName())
                        && TextUtils.isEmpty(commandData.getSongName())) {
                    LogUtils.warn(TAG, "invalid singer or song......");
                    return;
                }

                RxBus.getInstance().post(new SongEvent.SearchSongEvent(
                        commandData.getSingerName(), commandData.getSongName()));
            }
            break;

            // 打开总分类
            case "kmusic.x.opensubjectclassification": {
                // Each open command posts ShowFragmentEvent with an ItemConstants key; the
                // subscriber decides which screen that key shows.
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_TOPIC));
            }
            break;

            // 打开歌手分类
            case "kmusic.x.opensingerchoose": {
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SINGERS));
            }
            break;

            // 打开语种分类
            case "kmusic.x.openlanguages": {
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LANGUAGE));
            }
            break;

            // 打开综艺频道
            case "kmusic.x.openvariety": {
                RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_VARIETY));
            }
            break;

            // 打开录歌列表
            case "kmusic.x.openrecordsongs": {
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
            }
            break;

            // 打开下载列表
            case "kmusic.x.opendownloadlist": {
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DOWNLOAD_MEDIAS));
            }
            break;

            // 打开本地列表
            case "kmusic.x.openlocallist": {
                RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LOCAL_MEDIAS));
            }
            break;

            // 打开收藏列表
            case "kmusic.x.opencollectlist": {
                RxBus.getInstance().post(
                        new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_FAVORITE_MEDIAS));
            }
            break;

            // 返回首页
            case "kmusic.x.homepage": {
                // Posts a localized feedback string before the navigation event; both go through
                // the same bus.
                RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(
                        mContext.getString(R.string.msg_home_page)));
                RxBus.getInstance().post(new CommonEvent.HomePageEvent());
            }
            break;

            // 切歌
            case "kmusic.x.cutsong": {
                // Cutting the song and mediacontrol.x.next both send CMD_NEXT; only their feedback
                // strings differ.
                RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(
                        mContext.getString(R.string.msg_switch_song)));
                RxBus.getInstance()
                        .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
            }
            break;

            // 打开手机点歌
            case "kmusic.x.openphonechoose": {
                RxBus.getInstance().post(new CommonEvent.OrderSongByPhoneEvent());
            }
            break;

            // 同步信息
            case "kmusic.x.synchronize": {
                RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(
                        mContext.getString(R.string.msg_sync)));
                // SyncMediaEvent carries no data; whichever subscriber handles it performs the
                // sync.
                RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
            }
            break;

            // 切换原音
            case "mediacontrol.x.originalsinger": {
                // The singer-voice and accompaniment commands map to CMD_SWITCH_VOICE_ON and
                // CMD_SWITCH_VOICE_OFF, each with its matching voice_on or voice_off text.
                RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(
                        mContext.getString(R.string.voice_on)));
                RxBus.getInstance()
                        .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE_ON));
            }
            break;

            // 切换伴唱
            case "mediacontrol.x.accompany": {
                RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(
                        mContext.getString(R.string.voice_off)));
                RxBus.getInstance().post(
                        new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE_OFF));
            }
            break;

            // 播放
            case "mediacontrol.x.play":
            case "mediacontrol.x.resumeplay": {
                // Play and resume share one case, and both send CMD_PLAY.
                RxBus.getInstance()
                        .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.play)));
                RxBus.getInstance()
                        .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY));
            }
            break;

            // 暂停
            case "mediacontrol.x.pause": {
                RxBus.getInstance()
                        .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.pause)));
                RxBus.getInstance()
                        .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));
            }
            break;

            // 重唱
            case "mediacontrol.x.replay": {
                RxBus.getInstance().post(
                        new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.restart)));
                // Replay restarts the current song through CMD_RESTART instead of seeking.
                RxBus.getInstance()
                        .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
            }
            break;

            // 下一首
            case "mediacontrol.x.next": {
                RxBus.getInstance()
                        .post(new VoiceEvent.ShowMessageEvent(
                                mContext.getString(R.string.msg_next_song)));
                RxBus.getInstance()
                        .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
            }
            break;

            // 回退
            case "mediacontrol.x.fastbackward": {
                RxBus.getInstance()
                        .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.rewind)));
                RxBus.getInstance().post(
                        new VideoViewEvent.ControlEvent(BaseVideoView.CMD_REWIND));
            }
            break;

            // 快进
            case "mediacontrol.x.fastforward": {
                RxBus.getInstance()
                        .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.forward)));
                RxBus.getInstance().post(
                        new VideoViewEvent.ControlEvent(BaseVideoView.CMD_FORWARD));
            }
            break;

            // 进入全屏
            case "mediacontrol.x.fullscreen": {
                RxBus.getInstance().post(
                        new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_full_screen))
                );
                // Entering and leaving full screen share one event type, told apart by its
                // boolean.
                RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(true));
            }
            break;

            // 退出全屏
            case "mediacontrol.x.cancelfullscreen": {
                RxBus.getInstance().post(
                        new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_exit_full_screen))
                );
                RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
            }
            break;

            // 下载歌曲(第n首)
            case "kmusic.x.downloadsong": {
                try {
                    int position = Integer.parseInt(commandData.getPosition());
                    if (position > 0) {
                        RxBus.getInstance().post(new SongEvent.ControlSongEvent(
                                1, position));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            break;

            // 收藏歌曲(第n首)
            case "kmusic.x.collectionsong": {
                try {
                    int position = Integer.parseInt(commandData.getPosition());
                    if (position > 0) {
                        RxBus.getInstance().post(new SongEvent.ControlSongEvent(
                                2, position));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            break;

            // 删除歌曲(第n首)
            case "kmusic.x.deletesong": {
                try {
                    int position = Integer.parseInt(commandData.getPosition());
                    if (position > 0) {
                        RxBus.getInstance().post(new SongEvent.ControlSongEvent(
                                3, position));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            break;

            case "DUI.MediaController.Next": {
                // The generic DUI media commands act only on devices that are not Galralor devices;
                // on Galralor devices the kmusic/mediacontrol equivalents are used and these are
                // ignored.
                if (!mIsGalralorDevice) {
                    RxBus.getInstance().post(
                            new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_next_song)));
                    RxBus.getInstance()
                            .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
                }
            }
            break;

            // Same device gating as DUI.MediaController.Next; this case and the ones after it
            // mirror the mediacontrol rewind, pause, play and forward cases.
            case "DUI.MediaController.Backward": {
                if (!mIsGalralorDevice) {
                    RxBus.getInstance()
                            .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.rewind)));
                    RxBus.getInstance().post(
                            new VideoViewEvent.ControlEvent(BaseVideoView.CMD_REWIND));
                }
            }
            break;

            case "DUI.MediaController.Pause": {
                if (!mIsGalralorDevice) {
                    RxBus.getInstance()
                            .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.pause)));
                    RxBus.getInstance()
                            .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));
                }
            }
            break;

            case "DUI.MediaController.Play": {
                if (!mIsGalralorDevice) {
                    RxBus.getInstance()
                            .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.play)));
                    RxBus.getInstance()
                            .post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY));
                }
            }
            break;

            case "DUI.MediaController.Forward": {
                if (!mIsGalralorDevice) {
                    RxBus.getInstance()
                            .post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.forward)));
                    RxBus.getInstance().post(
                            new VideoViewEvent.ControlEvent(BaseVideoView.CMD_FORWARD));
                }
            }
            break;

            case "mediacontrol.x.prevpage": {
                // Page turning by explicit command runs on every device, unlike the DUI focus
                // paging below.
                RxBus.getInstance()
                        .post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.PREV_PAGE));
            }
            break;

            case "mediacontrol.x.nextpage": {
                RxBus.getInstance()
                        .post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.NEXT_PAGE));
            }
            break;

            case "DUI.MediaController.TV.SelectFocus": {
                // Focus paging is likewise skipped on Galralor devices. Page "1" turns forward (1),
                // "-1" turns back (0), and any other number does nothing.
                if (mIsGalralorDevice) {
                    return;
                }

                try {
                    // The page is read as a string and parsed only when non-empty, so a missing
                    // page is logged as null and ignored; non-numeric text throws and is caught
                    // below.
                    String page = commandData.getPage();
                    LogUtils.debug(TAG, "The page is " + page);
                    if (!TextUtils.isEmpty(page)) {
                        int parsePage = Integer.parseInt(page);
                        if (parsePage == 1) {
                            RxBus.getInstance().post(
                                    new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.NEXT_PAGE));
                        } else if (parsePage == -1) {
                            RxBus.getInstance().post(
                                    new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.PREV_PAGE));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            break;

            default:
                break;
        }
    }

    public TvuiClient getTvuiClient() {
        // Null before init and after onDestroy.
        return mClient;
    }

    private void createPlayTTSThread() {
        // Speech goes out from its own looper thread so playTTS callers never wait on the client.
        // A message is spoken only if the client is connected when it is handled; otherwise it is
        // discarded, not retried.
        mPlayTTSThread = new HandlerThread("playTTS");
        mPlayTTSThread.start();
        mPlayTTSHandler = new Handler(mPlayTTSThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (MSG_PLAY_TTS == msg.what
                        && mClient != null
                        && mClient.isConnected()) {
                    mClient.playTTS(((String) msg.obj));
                }
            }
        };
    }

    public void playTTS(String tts) {
        // Empty text, or a call before init has created the handler, is logged and dropped.
        if (TextUtils.isEmpty(tts) || mPlayTTSHandler == null) {
            LogUtils.warn(TAG, "Empty tts or PlayTTSThread has not been created......");
            return;
        }

        // Removing pending messages before sending collapses a burst of calls into the latest
        // text; a message already being handled is not affected.
        mPlayTTSHandler.removeMessages(MSG_PLAY_TTS);
        mPlayTTSHandler.sendMessage(mPlayTTSHandler.obtainMessage(MSG_PLAY_TTS, tts));
    }

    public void onNetworkChange(NetworkInfo networkInfo) {
        // Ignored while voice ordering is off. Otherwise any non-null NetworkInfo triggers
        // connect, which itself skips the call when the client is connected and its server is
        // initialized.
        if (!mOrderSongByVoiceEnabled) {
            return;
        }

        if (networkInfo != null) {
            LogUtils.info(TAG, "network connected, so connect TvuiClient......");
            connect();
        }
    }

    public void connect() {
        // Connects when either the link is down or the server side has not finished initializing,
        // so a half-ready connection is tried again; does nothing before init.
        if (mClient != null && (!mClient.isConnected() || !mClient.isServerInitSuccess())) {
            mClient.connect();
        }
    }

    public void disconnect() {
        // Disconnects only a live connection and does nothing before init.
        if (mClient != null && mClient.isConnected()) {
            mClient.disconnect();
        }
    }

    public void setEnable(boolean enable) {
        // Sets only the gate flag; connection and microphone state are changed by the toggle
        // subscriber, not here.
        mOrderSongByVoiceEnabled = enable;
    }

    private AudioManager getAudioManager() {
        // Fetched lazily because mContext is set only in init; a call before init would fail on
        // the null context.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }

        return mAudioManager;
    }

    /**
     * Order of teardown: disconnect and destroy the client, stop the speech thread, drop bus
     * subscriptions, then clear the handler and the singleton so the next getInstance builds a new
     * manager.
     */
    public void onDestroy() {
        if (mClient != null) {
            if (mClient.isConnected()) {
                mClient.disconnect();
            }

            mClient.destory();
            mClient = null;
        }

        if (mPlayTTSThread != null) {
            try {
                // interrupt does not stop the thread's looper, so the looper is quit to end the
                // "playTTS" thread.
                mPlayTTSThread.interrupt();
                mPlayTTSThread.quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Removes the toggle subscription registered under this object, so this manager stops
        // reacting to voice-ordering changes.
        RxBus.getInstance().unRegisterSubscribe(this);

        // With the handler cleared, later playTTS calls on this object log a warning instead of
        // posting to a stopped looper.
        mPlayTTSHandler = null;
        mInstance = null;
    }

}
