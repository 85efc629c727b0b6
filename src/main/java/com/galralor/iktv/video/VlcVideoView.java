/*
 * Plays a local file or a network stream in this view through libVLC and feeds player state back
 * to the base video view. startPlay either opens the media at once or waits until the surface
 * callback reports that a surface exists. openVideo then tears down any earlier player, builds a
 * new MediaPlayer bound to this view, loads the media and plays it. The libVLC event listener
 * drives the base class hooks and records whether position info, seeking and pausing are allowed,
 * which the transport methods check before they act. Audio tracks are collected once video output
 * appears, and vocal switching moves between two of them.
 */
package com.galralor.iktv.video;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.TTSManager;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.listener.VideoSizeChangedListener;
import org.videolan.vlc.util.VlcManager;

/**
 * Fields used here but not declared here, such as mPath, mContext and mAudioTrackIndexs, come from
 * the superclass chain.
 */
public class VlcVideoView extends BaseVideoView {

	private static final String TAG = VlcVideoView.class.getSimpleName();
	private static final String TAG_EVENT = TAG + "-Event";

	/**
	 * These DEBUG switches only decide whether the matching log lines are written; playback
	 * behaves the same either way.
	 */
	private static final boolean DEBUG_IVLCVOUT_CALLBACK = true;
	private static final boolean DEBUG_IVLCVOUT_CALLBACK_DETAIL = false;

	private static final boolean DEBUG_EVENT = true;
	private static final boolean DEBUG_SURFACE = true;
	private static final boolean DEBUG_AUDIO_TRACKS = true;

	private static final int MSG_START = 100;
	private static final int MSG_STOP = 101;

	private static final float DEFAULT_SPEED = 1.0f;

	private LibVLC mLibVLC;
	private MediaPlayer mMediaPlayer;
	/**
	 * Becomes true on the Opening event and false in release; until then getDuration and
	 * getCurrentPosition return 0 without querying the player.
	 */
	private boolean mInfoable;
	private boolean mIsSeeking;
	/**
	 * Set from the SeekableChanged event and cleared in release; seekTo and setPlaybackSpeed do
	 * nothing while it is false.
	 */
	private boolean mSeekable;
	/**
	 * Reapplied to the player on every Opening event, so a newly opened media keeps the last speed
	 * that was accepted.
	 */
	private float mSpeed = DEFAULT_SPEED;
	/**
	 * Set from the PausableChanged event; pause() is ignored while it is false.
	 */
	private boolean mPauseable;
	private boolean mSurfaceAvailable;
	/**
	 * Set when startPlay runs before the surface exists, and consumed in surfaceCreated to start
	 * the deferred play.
	 */
	private boolean mPlayDelay;
	private Handler mPlayHandler;

	/**
	 * Receives the video layout reported by libVLC; while it is null, layout reports are dropped.
	 */
	protected VideoSizeChangedListener mVideoSizeChangedListener;

	public VlcVideoView(Context context) {
		this(context, null);
	}

	public VlcVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors chain here, so initData runs once per instance.
	 */
	public VlcVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initData();
	}

	protected void initData() {
		LogUtils.warn(TAG, "VLCVideoView onCreate 111......");
		LogUtils.warn(TAG, "VLCVideoView onCreate 222......");
		// The callback is registered before any play request, so mSurfaceAvailable is kept up to
		// date from the start.
		getHolder().addCallback(mSHCallback);
		// Every MediaPlayer created in openVideo shares this LibVLC instance.
		mLibVLC = VlcManager.getInstance(mContext);
	}

	SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			if (DEBUG_SURFACE) {
				LogUtils.verbose(TAG, "surfaceCreated *******************************************************");
			}
			mSurfaceAvailable = true;
			// Replays the deferred request with the stored mPath, again passing false for
			// encrypted.
			if (mPlayDelay) {
				mPlayDelay = false;
				startPlay(mPath, false);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			if (DEBUG_SURFACE) {
				LogUtils.verbose(TAG, "surfaceChanged =======================================================");
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (DEBUG_SURFACE) {
				LogUtils.verbose(TAG, "surfaceDestroyed ------------------------------------------------------");
			}
			// Playback does not resume when a new surface arrives, because mPlayDelay is not set
			// on this path.
			mSurfaceAvailable = false;
			release();
		}
	};

	private void openVideo(String path) {
		LogUtils.debug(TAG, "openVideo, path: " + path);
		// An empty path or a missing surface is reported through onError as MEDIA_ERROR_UNKNOWN
		// instead of opening anything.
		if (TextUtils.isEmpty(path) || !mSurfaceAvailable) {
			onError(MEDIA_ERROR_UNKNOWN, 0);
			return;
		}

		// Any earlier player is released first, so only one MediaPlayer holds this view and the
		// callbacks.
		release();

		mMediaPlayer = new MediaPlayer(mLibVLC);
		// The output is bound to this view and attached, with the layout listener, before the
		// media is loaded and played.
		mMediaPlayer.getVLCVout().setVideoView(this);
		mMediaPlayer.getVLCVout().attachViews(mOnNewVideoLayoutListener);
		IVLCVout vlcVout = mMediaPlayer.getVLCVout();
		vlcVout.addCallback(mCallback);
		mMediaPlayer.setEventListener(mEventListener);
		// loadMedia uses mMediaPlayer, so it has to run after the player is created above.
		loadMedia(path);
		mMediaPlayer.play();
	}

	private void loadMedia(String path) {
		boolean isStream;
		Media media;

		isStream = path.contains("://");
		if (isStream) {
			media = new Media(mLibVLC, Uri.parse(path));
			// On Android 4.4 and older, hardware decoding is turned off for both kinds of media.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				media.setHWDecoderEnabled(false, false);
			}
			media.parseAsync(4, 10000);
		} else {
			media = new Media(mLibVLC, path);
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				media.setHWDecoderEnabled(false, false);
			}
		}

		// The player keeps its own reference once setMedia is called, so the local reference is
		// released right after.
		mMediaPlayer.setMedia(media);
		media.release();
	}

	/**
	 * Rebuilds the track id list on each call and resets the current track index. Ids of zero or
	 * below are skipped, so tracks [-1, 1, 2] give [1, 2] and switching is enabled, while [-1, 1]
	 * gives [1] and it is not.
	 */
	private void parseAudioTracks() {
		mAudioTrackIndexs.clear();
		mCurAudioTrackIndex = VOICE_ON_AUDIO_TRACK_INDEX;
		if (mMediaPlayer != null) {
			MediaPlayer.TrackDescription[] tds = mMediaPlayer.getAudioTracks();
			if (tds != null && tds.length > 0) {
				for (MediaPlayer.TrackDescription td : tds) {
					if (DEBUG_AUDIO_TRACKS) {
						LogUtils.debug(TAG, "TrackDescription name[" + td.name + "], id[" + td.id + "]");
					}
					if (td.id > 0) {
						mAudioTrackIndexs.add(td.id);
					}
				}
			}
			// Switching needs exactly two usable tracks; when mMediaPlayer is null this flag keeps
			// its previous value.
			mAudioTrackSwitchable = mAudioTrackIndexs.size() == 2;
		}
		if (DEBUG_AUDIO_TRACKS) {
			LogUtils.debug(TAG, "AudioTrackIndexs : " + mAudioTrackIndexs);
		}
		mCurAudioChannelIndex = CHANNEL_STEREO;
	}

	/**
	 * Frees the media, detaches the views and removes the callback before stopping and releasing
	 * the player. It can be called repeatedly, and with no player it only clears the three flags.
	 */
	private void release() {
		LogUtils.info(TAG, "release...... ");

		if (mMediaPlayer != null) {
			Media media = mMediaPlayer.getMedia();
			if (media != null && !media.isReleased()) {
				media.release();
			}
			IVLCVout vlcVout = mMediaPlayer.getVLCVout();
			if (vlcVout != null) {
				if (vlcVout.areViewsAttached()) {
					vlcVout.detachViews();
				}
				vlcVout.removeCallback(mCallback);
			}
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}

		mInfoable = false;
		mPauseable = false;
		mSeekable = false;
	}

	/**
	 * Both output callbacks only log; layout is handled by the separate listener.
	 */
	private final IVLCVout.Callback mCallback = new IVLCVout.Callback() {
		@Override
		public void onSurfacesCreated(IVLCVout vlcVout) {
			if (DEBUG_IVLCVOUT_CALLBACK) {
				LogUtils.debug(TAG, "onSurfacesCreated ******");
			}
		}

		@Override
		public void onSurfacesDestroyed(IVLCVout vlcVout) {
			if (DEBUG_IVLCVOUT_CALLBACK) {
				LogUtils.debug(TAG, "onSurfacesDestroyed ======");
			}
		}
	};

	// libvlc 3 reports the layout through its own listener given to attachViews, no longer through Callback.
	private final IVLCVout.OnNewVideoLayoutListener mOnNewVideoLayoutListener = (vlcVout, width, height, visibleWidth, visibleHeight, sarNum, sarDen) -> {
		if (DEBUG_IVLCVOUT_CALLBACK) {
			LogUtils.debug(TAG, "onNewLayout >>>>>>");
		}
		if (mVideoSizeChangedListener != null) {
			mVideoSizeChangedListener.onVideoSizeChanged(width, height, visibleWidth, visibleHeight, sarNum, sarDen);
		}
	};

	private final MediaPlayer.EventListener mEventListener = event -> {
		switch (event.type) {
			case MediaPlayer.Event.MediaChanged:
				if (DEBUG_EVENT) {
					logEvent("MediaChanged[EsChangedType: " + event.getEsChangedType() + "] -------------------");
				}
				break;
			case MediaPlayer.Event.Opening:
				if (DEBUG_EVENT) {
					logEvent("Opening -------------------");
				}
				// Opening marks position info as available, reapplies mSpeed, signals prepared and
				// starts the progress timer, in that order.
				mInfoable = true;
				mMediaPlayer.setRate(mSpeed);
				onPrepared();
				startUpdateProgressTimer();
				break;
			case MediaPlayer.Event.Buffering:
				float buffering = event.getBuffering();
				if (DEBUG_EVENT && (buffering == 0f || buffering == 100f)) {
					logEvent("Buffering[buffering: " + buffering + "] -------------------");
				}
				// The buffering percentage is truncated, so 57.8 is passed on as 57.
				onBuffering((int) event.getBuffering());
				break;
			case MediaPlayer.Event.Vout:
				if (DEBUG_EVENT) {
					logEvent("Vout[VoutCount: " + event.getVoutCount() + "] -------------------");
				}
				// Audio tracks are read when video output appears, not on Opening.
				parseAudioTracks();
				break;
			case MediaPlayer.Event.Playing:
				if (DEBUG_EVENT) {
					logEvent("Playing -------------------");
				}
				onPlay();
				break;
			case MediaPlayer.Event.Paused:
				if (DEBUG_EVENT) {
					logEvent("Paused -------------------");
				}
				onPause();
				break;
			case MediaPlayer.Event.Stopped:
				if (DEBUG_EVENT) {
					logEvent("Stopped -------------------");
				}
				onStop();
				break;
			case MediaPlayer.Event.SeekableChanged:
				mSeekable = event.getSeekable();
				if (DEBUG_EVENT) {
					logEvent("SeekableChanged[Seekable: " + mSeekable + "] -------------------");
				}
				break;
			case MediaPlayer.Event.PausableChanged:
				mPauseable = event.getPausable();
				if (DEBUG_EVENT) {
					logEvent("PausableChanged[Pausable: " + mPauseable + "] -------------------");
				}
				break;
			case MediaPlayer.Event.ESAdded:
				if (DEBUG_EVENT) {
					logEvent("ESAdded -------------------");
				}
				break;
			case MediaPlayer.Event.ESDeleted:
				if (DEBUG_EVENT) {
					logEvent("ESDeleted -------------------");
				}
				break;
			case MediaPlayer.Event.EndReached:
				if (DEBUG_EVENT) {
					logEvent("EndReached -------------------");
				}
				onCompletion();
				break;
			case MediaPlayer.Event.EncounteredError:
				if (DEBUG_EVENT) {
					logEvent("EncounteredError -------------------");
				}
				// Every libVLC error is passed on as MEDIA_ERROR_UNKNOWN with extra 0.
				onError(MEDIA_ERROR_UNKNOWN, 0);
				break;
			default:
				break;
		}
	};

	@Override
	protected void updateProgress() {
		super.updateProgress();
		// Progress is pushed only while a player exists and the control panel is showing.
		if (mMediaPlayer != null && mVideoViewControlPanel != null && mVideoViewControlPanel.isShowing()) {
			mVideoViewControlPanel.updateProress(getCurrentPosition(), getDuration());
		}
	}

	@Override
	public void startPlay(String path, boolean encrypted) {
		// The encrypted flag is always passed to the base class as false, whatever the caller passed.
		super.startPlay(path, false);
		mPath = path;
		// The path is stored first, so a deferred start in surfaceCreated can use it.
		if (mSurfaceAvailable) {
			openVideo(path);
		} else {
			mPlayDelay = true;
		}
	}

	@Override
	public void start() {
		super.start();
		if (mMediaPlayer != null) {
			mMediaPlayer.play();
			// The playing state is posted as soon as play is requested, separately from the later
			// Playing event that calls onPlay.
			RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PLAYING));
		}
	}

	@Override
	public void pause() {
		super.pause();
		// When the media is not pausable, nothing is paused and no state event is posted.
		if (mMediaPlayer != null && mPauseable) {
			mMediaPlayer.pause();
			RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(STATE_PAUSED));
		}
	}

	@Override
	public void playOrPause() {
		super.playOrPause();
		if (mMediaPlayer != null) {
			// This goes through this class's own start and pause, so the pausable check and the
			// state events apply.
			if (mMediaPlayer.isPlaying()) {
				pause();
			} else {
				start();
			}
		}
	}

	@Override
	public boolean isPlaying() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.isPlaying();
		}
		return false;
	}

	@Override
	public void restart() {
		super.restart();
		if (mMediaPlayer != null) {
			// Restarts by setting the current media again and playing it from the beginning.
			mMediaPlayer.setMedia(mMediaPlayer.getMedia());
			mMediaPlayer.play();
		}
	}

	@Override
	public void stop() {
		super.stop();
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
		}
	}

	@Override
	public int getDuration() {
		// The length is in milliseconds, cast to int.
		if (mMediaPlayer != null && mInfoable) {
			return (int) mMediaPlayer.getLength();
		}
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		if (mMediaPlayer != null && mInfoable) {
			return (int) mMediaPlayer.getTime();
		}
		return 0;
	}

	@Override
	public void seekTo(int time) {
		// Requests are ignored while the media is not seekable or another seek is flagged as
		// running; time is in milliseconds.
		if (mMediaPlayer != null && mSeekable && !mIsSeeking) {
			mIsSeeking = true;
			mMediaPlayer.setTime(time);
			mIsSeeking = false;
		}
	}

	@Override
	public void rewind(int time) {
		super.rewind(time);
		// The time argument is in seconds: a position of 12000 with time 5 gives 7000, and with
		// time 20 it gives -8000, which is clamped to 0.
		int position = getCurrentPosition() - time * 1000;
		position = position < 0 ? 0 : position;
		seekTo(position);
	}

	@Override
	public void forward(int time) {
		int position = getCurrentPosition() + time * 1000;
		// The result is capped at the duration: 58000 plus 5 seconds with a duration of 60000
		// gives 60000.
		position = position > getDuration() ? getDuration() : position;
		seekTo(position);
	}

	@Override
	public void setPlaybackSpeed(float speed) {
		super.setPlaybackSpeed(speed);
		// The speed is stored and applied only while the media is seekable; the seek to the
		// current position follows the rate change.
		if (mMediaPlayer != null && mSeekable) {
			mSpeed = speed;
			mMediaPlayer.setRate(speed);
			seekTo(getCurrentPosition());
		}
	}

	@Override
	public void switchVocal() {
		super.switchVocal();
		switchAudioTrack();
	}

	@Override
	public void switchVocal(int vocal) {
		super.switchVocal(vocal);
		switchAudioTrack(vocal);
	}

	public void switchAudioTrack() {
		// With fewer or more than two tracks, an error toast is shown and nothing changes.
		if (!mAudioTrackSwitchable) {
			CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_single_audio_track);
			return;
		}

		if (mMediaPlayer != null) {
			// 交替切换声道
			if (mCurAudioTrackIndex == VOICE_ON_AUDIO_TRACK_INDEX) {
				mCurAudioTrackIndex = VOICE_OFF_AUDIO_TRACK_INDEX;
				mVoiceOn = false;
			} else {
				mCurAudioTrackIndex = VOICE_ON_AUDIO_TRACK_INDEX;
				mVoiceOn = true;
			}
			if (DEBUG_AUDIO_TRACKS) {
				LogUtils.debug(TAG, "mCurAudioTrackIndex = " + mCurAudioTrackIndex);
			}
			// The current index picks one of the collected track ids, which is handed to the
			// player; a state event and a spoken confirmation follow.
			mMediaPlayer.setAudioTrack(mAudioTrackIndexs.get(mCurAudioTrackIndex));
			RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
			TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
		}
	}

	public void switchAudioTrack(int vocal) {
		if (!mAudioTrackSwitchable) {
			CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_single_audio_track);
			return;
		}

		// Only VOICE_ON and VOICE_OFF are accepted; any other value is logged and ignored.
		if (vocal != VOICE_ON && vocal != VOICE_OFF) {
			LogUtils.error(TAG, "Invalid mode");
			return;
		}

		if (mMediaPlayer == null) {
			return;
		}

		// The index and the voice flag are set from the requested mode rather than toggled, so
		// repeating the same mode keeps the same track.
		mCurAudioTrackIndex = vocal == VOICE_ON ? VOICE_ON_AUDIO_TRACK_INDEX : VOICE_OFF_AUDIO_TRACK_INDEX;
		mVoiceOn = vocal == VOICE_ON;

		mMediaPlayer.setAudioTrack(mAudioTrackIndexs.get(mCurAudioTrackIndex));
		RxBus.getInstance().post(new VideoViewEvent.StateChangeEvent(mVoiceOn ? STATE_VOICE_ON : STATE_VOICE_OFF));
		TTSManager.getInstance(mContext).playTTS(mContext.getString(R.string.tts_switch_success));
	}

	private void logEvent(String content) {
		LogUtils.verbose(TAG_EVENT, "[" + content + "]");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released after the base class has done its own teardown.
		release();
	}
}
