/*
 * Singleton bridge between the LAiuiClient voice service and the app's RxBus: it connects the
 * client, turns each received voice command into one or more bus events, and passes mini-program
 * commands on to AppletManager. init must run first. It reads the voice-ordering flag and the
 * allowed list-position range, subscribes to bus events that update the voice-ordering and
 * image-score-dialog flags, and only then connects. Incoming commands are acted on only while
 * setResume(true) is in force and no image score dialog is showing, and voice commands also need
 * voice ordering enabled. onDestroy disconnects, drops the bus subscriptions and clears the
 * singleton.
 */
package com.galralor.iktv.aiui;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.ScoreEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.event.VoiceEvent;
import com.galralor.iktv.helper.AppletManager;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.lancy.ai.LAiuiClient;
import com.galralor.lancy.ai.client.callback.IConnectStateListener;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import io.reactivex.disposables.CompositeDisposable;

public class LAiuiManager {

	private static final String TAG = "LAiuiManager";

	private final Context mContext;

	/**
	 * Volatile so that the double-checked locking in getInstance sees a fully built instance;
	 * onDestroy resets it to null.
	 */
	private static volatile LAiuiManager mLAiuiManager = null;

	private LAiuiClient mLAiuiClient;
	/**
	 * False until setResume(true) is called; while it is false, every incoming command and MP
	 * command is ignored.
	 */
	private boolean mKTVResume;
	private boolean mImageScoreDialogShowing = false;
	private final CompositeDisposable mCompositeDisposable;

	/**
	 * Seeded from CommonManager in init, then kept current by OrderSongByVoiceStateChangedEvent.
	 */
	private boolean mOrderSongByVoiceEnabled;
	/**
	 * Inclusive bounds on the spoken position that list.ope.order accepts, read from integer
	 * resources in init.
	 */
	private int mListOpeOrderPositionMin;
	private int mListOpeOrderPositionMax;

	/**
	 * Read once at construction, so a change to these settings is not seen until a new instance is
	 * made.
	 */
	private final boolean mShowMusicScore;
	private final boolean mShowImageScore;

	private static final boolean DEBUG_MPCOMMAND = false;

	private LAiuiManager(Context context) {
		mContext = context;
		mCompositeDisposable = new CompositeDisposable();
		mShowMusicScore = MediaHelper.getInstance().showMusicScore(context);
		mShowImageScore = MediaHelper.getInstance().showImageScore(context);
		LogUtils.debug(TAG, "mShowMusicScore: " + mShowMusicScore + ", mShowImageScore: " + mShowImageScore);
	}

	/**
	 * The context passed on the first call is the one kept; later calls ignore their argument and
	 * return the same instance until onDestroy resets it.
	 */
	public static LAiuiManager getInstance(Context context) {
		if (mLAiuiManager == null) {
			synchronized (LAiuiManager.class) {
				if (mLAiuiManager == null) {
					mLAiuiManager = new LAiuiManager(context);
				}
			}
		}
		return mLAiuiManager;
	}

	public void init() {
		mOrderSongByVoiceEnabled = CommonManager.getInstance(mContext).orderSongByVoice();
		mListOpeOrderPositionMin = mContext.getResources().getInteger(R.integer.config_listOpeOrderPositionMin);
		mListOpeOrderPositionMax = mContext.getResources().getInteger(R.integer.config_listOpeOrderPositionMax);

		// Events are subscribed and flags loaded before connect, so commands that arrive right
		// after connecting are already filtered by the current settings.
		subscribeEvents();

		initClient();
	}

	private void initClient() {
		LAiuiClient.init(mContext, mContext.getPackageName(), new IConnectStateListener() {
			@Override
			public void onConnected() {
				LogUtils.info(TAG, "onConnected...");
			}

			@Override
			public void onDisconnected() {
				LogUtils.warn(TAG, "onDisconnected...");
			}

			@Override
			public void onError(String msg) {
				LogUtils.error(TAG, "onError...");
			}
		}, (method, errCode, cause) -> {
			LogUtils.verbose(TAG, "method: " + method + ", errCode = " + errCode);
			if (cause != null) {
				cause.printStackTrace();
			}
		});

		mLAiuiClient = LAiuiClient.getInstance();
		// Voice commands need all three flags to pass; a command that arrives while any of them
		// fails is logged and dropped, not queued.
		mLAiuiClient.subscribeCommand(null, (command, data) -> {
			LogUtils.debug(TAG, "Receive command: " + command + ", data: " + data);
			if (mOrderSongByVoiceEnabled && mKTVResume && !mImageScoreDialogShowing) {
				handleCommand(command, data);
			}
		});
		// Mini-program commands skip the voice-ordering check and need only the resume and dialog
		// flags.
		mLAiuiClient.subscribeMPCommand(mpCommand -> {
			LogUtils.debug(TAG, "Receive MPCommand: " + mpCommand);
			if (mKTVResume && !mImageScoreDialogShowing) {
				handleMPCommand(mpCommand);
			}
		});
		mLAiuiClient.connect();
	}

	private void subscribeEvents() {
		// Both subscriptions are registered with this manager as the key, which lets onDestroy
		// remove them through unRegisterSubscribe(this).
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.OrderSongByVoiceStateChangedEvent.class, event -> {
			mOrderSongByVoiceEnabled = event.isEnabled();
			LogUtils.debug(TAG, "*********** OrderSongByVoiceEnabled : " + mOrderSongByVoiceEnabled);
		}, e -> LogUtils.error(TAG, "failed to handle OrderSongByVoiceStateChangedEvent", e)));

		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.ImageScoreDialogShowEvent.class, event -> {
			mImageScoreDialogShowing = event.isShow();
			LogUtils.info(TAG, "Image score dialog show: " + mImageScoreDialogShowing);
		}, e -> LogUtils.error(TAG, "Handle CommonEvent.ImageScoreDialogShowEvent error", e)));
	}

	/**
	 * Maps a voice command name to bus events; names that match no case are ignored silently. Many
	 * cases post a ShowMessageEvent with a spoken confirmation before the action event.
	 */
	private void handleCommand(String command, String data) {
		// A null or empty name is logged and dropped here, because a switch on a null String would
		// throw.
		if (TextUtils.isEmpty(command)) {
			LogUtils.error(TAG, "Empty command.");
			return;
		}

		switch (command) {
			case "list.show.orderSong":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
				break;
			case "list.show.download":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DOWNLOAD_MEDIAS));
				break;
			case "list.show.localSong":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LOCAL_MEDIAS));
				break;
			// Going home posts a spoken message plus HomePageEvent rather than a fragment switch.
			case "function.show.homePage":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_home_page)));
				RxBus.getInstance().post(new CommonEvent.HomePageEvent());
				break;
			case "list.show.song":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SONGS));
				break;
			case "list.show.singer":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SINGERS));
				break;
			case "list.show.language":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LANGUAGE));
				break;
			case "list.show.tiktokSong":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_TIKTOK_SONGS));
				break;
			case "list.show.variety":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_VARIETY));
				break;
			case "list.show.topic":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_TOPIC));
				break;
			// Several command names share one target; for example, favorites and favoriteSong both
			// open the favourite-media list.
			case "list.show.favorites":
			case "list.show.favoriteSong":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_FAVORITE_MEDIAS));
				break;
			case "list.show.hotAndNewSong":
			case "list.show.newSong":
			case "list.show.hotSong":
				RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_HOT_NEW_SONGS));
				break;
			case "list.ope.closePage":
				RxBus.getInstance().post(new CommonEvent.DestroyEvent());
				break;
			case "list.ope.order":
				if (!TextUtils.isEmpty(data)) {
					// Spoken positions are one-based, so data {"position":3} posts
					// NumberSelectEvent(2); a missing position, or one outside the configured
					// min..max, is ignored.
					final Integer position = JSONObject.parseObject(data).getInteger("position");
					if (position != null && position >= mListOpeOrderPositionMin && position <= mListOpeOrderPositionMax) {
						RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(position - 1));
					}
				}
				break;
			case "list.ope.prevPage":
				RxBus.getInstance().post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.PREV_PAGE));
				break;
			case "list.ope.nextPage":
				RxBus.getInstance().post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.NEXT_PAGE));
				break;
			case "media.control.play":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.play)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY));
				break;
			case "media.control.pause":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.pause)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));
				break;
			case "media.control.restart":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.restart)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
				break;
			case "media.control.next":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_next_song)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
				break;
			case "media.control.voiceOn":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.voice_on)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE_ON));
				break;
			case "media.control.voiceOff":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.voice_off)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE_OFF));
				break;
			case "media.control.forward":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.forward)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_FORWARD));
				break;
			case "media.control.rewind":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.rewind)));
				RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_REWIND));
				break;
			case "function.search.song":
				if (!TextUtils.isEmpty(data)) {
					JSONObject jo = JSONObject.parseObject(data);
					// Either singer or song may be absent from data, and is then passed on as
					// null.
					String singer = jo.getString("singer");
					String song = jo.getString("song");
					RxBus.getInstance().post(new SongEvent.SearchSongEvent(singer, song));
				}
				break;
			case "function.update.song":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.voice_msg_update_song)));
				RxBus.getInstance().post(new CommonEvent.UpdateSongEvent());
				break;
			case "function.scan.code":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.voice_msg_show_applet_code)));
				RxBus.getInstance().post(new CommonEvent.OrderSongByPhoneEvent());
				break;
			case "function.search.score":
			case "function.search.musicScore":
				// A score search is posted only when the matching score feature was enabled at
				// construction and data is non-empty; otherwise nothing happens.
				if (mShowMusicScore && !TextUtils.isEmpty(data)) {
					JSONObject jo = JSONObject.parseObject(data);
					String name = jo.getString("name");
					RxBus.getInstance().post(new ScoreEvent.SearchMusicScoreEvent(name));
				}
				break;
			case "function.search.imageScore":
				if (mShowImageScore && !TextUtils.isEmpty(data)) {
					JSONObject jo = JSONObject.parseObject(data);
					String name = jo.getString("name");
					RxBus.getInstance().post(new ScoreEvent.SearchImageScoreEvent(name));
				}
				break;
			case "function.sync.song":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_sync)));
				RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
				break;
			case "function.enter.fullscreen":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_full_screen)));
				RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(true));
				break;
			case "function.exit.fullscreen":
				RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_exit_full_screen)));
				RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
				break;
		}
	}

	/**
	 * Forwards the raw command string unchanged to AppletManager.
	 */
	private void handleMPCommand(String command) {
		AppletManager.getInstance(mContext).handleMPCommand(command);
	}

	/**
	 * Serializes dto with WriteMapNullValue so that null fields are written as explicit nulls;
	 * when the client is missing or disconnected, the command is dropped without notice.
	 */
	public void sendMPCommand(MPCommandDTO dto) {
		if (mLAiuiClient != null && mLAiuiClient.isConnected()) {
			mLAiuiClient.sendMPCommand(JSON.toJSONString(dto, SerializerFeature.WriteMapNullValue));
		}
	}

	/**
	 * Empty text is logged and refused; other text is spoken only while connected, and is silently
	 * skipped before init or after a disconnect.
	 */
	public void playTTS(String text) {
		if (TextUtils.isEmpty(text)) {
			LogUtils.error(TAG, "Can't play tts, because text is empty.");
			return;
		}

		if (mLAiuiClient != null && mLAiuiClient.isConnected()) {
			mLAiuiClient.playTTS(text);
		}
	}

	/**
	 * Gates handling of both command kinds: pass true to start acting on commands and false to
	 * ignore them.
	 */
	public void setResume(boolean resume) {
		this.mKTVResume = resume;
	}

	/**
	 * Tears down in order: disconnects and releases the client if it is connected, clears the
	 * disposables, removes the bus subscriptions keyed by this, and clears the singleton so that
	 * the next getInstance builds a new manager that needs init again.
	 */
	public void onDestroy() {
		LogUtils.verbose(TAG, "onDestroy......");

		if (mLAiuiClient != null && mLAiuiClient.isConnected()) {
			mLAiuiClient.disconnect();
			mLAiuiClient.destory();
		}
		if (!mCompositeDisposable.isDisposed()) {
			mCompositeDisposable.clear();
		}
		RxBus.getInstance().unRegisterSubscribe(this);
		mLAiuiManager = null;
	}
}
