/*
 * Shows one full-size icon for playback state changes that arrive as RxBus events, and hides it
 * when playback resumes or after a timer. The constructor builds the ImageView child and
 * subscribes to state events, registered under this view as key. Voice on and off icons hide after
 * SHOW_DURATION seconds through an Rx timer kept in mDisposable. show, hide and onDestroy each
 * cancel that timer first, so at most one hide is pending. Call onDestroy to cancel the timer and
 * remove the bus subscription.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galralor.commons.helper.RxBus;
import com.galralor.iktv.R;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.video.BaseVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MediaStateView extends LinearLayout {
	private static final String TAG = MediaStateView.class.getSimpleName();

	private static final int SHOW_DURATION = 3;

	private Context mContext;
	ImageView mIcon;

	/**
	 * Pending auto-hide timer; null until the first show(true), then replaced on each later one.
	 */
	private Disposable mDisposable;

	/**
	 * Starts false, so every state event is ignored until setEnable(true).
	 */
	private boolean mEnable;

	public MediaStateView(Context context) {
		this(context, null);
	}
	
	public MediaStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		init();
		subscribeEvent();
	}
	
	private void init() {
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mIcon = new ImageView(mContext);
		mIcon.setFocusable(false);
		mIcon.setFocusableInTouchMode(false);
		mIcon.setClickable(false);
		addView(mIcon, layoutParams);
	}

	private void subscribeEvent() {
		RxBus.getInstance().addDisposable(this,
				RxBus.getInstance().registerSubscribe(VideoViewEvent.StateChangeEvent.class, event -> {
					// The flag is checked on each event, so enabling or disabling needs no new
					// subscription.
					if (!isEnable()) {
						return;
					}
					switch (event.getState()) {
						case BaseVideoView.STATE_PLAYING:
							hide();
							break;
						// Pause stays on screen with no timer; it is cleared by the playing event
						// or by disabling the view.
						case BaseVideoView.STATE_PAUSED:
							mIcon.setImageResource(R.drawable.ic_media_state_pause);
							show(false);
							break;
						case BaseVideoView.STATE_VOICE_ON:
							mIcon.setImageResource(R.drawable.ic_media_state_voice_on);
							show(true);
							break;
						case BaseVideoView.STATE_VOICE_OFF:
							mIcon.setImageResource(R.drawable.ic_media_state_voice_off);
							show(true);
							break;
						default:
					}
				}, Throwable::printStackTrace));
	}
	
	public void show(boolean autoHide) {
		// Cancelling first restarts the full countdown. For example, voice on at 0s then voice off
		// at 2s hides the icon at 5s, not at 3s.
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}

		// If the view is already shown, the auto hiding will just be delayed.
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}

		// show(false) starts no timer, and the dispose above has cancelled any earlier one, so the
		// icon stays up.
		if (autoHide) {
			// The timer emits off the main thread; observeOn moves hide() back to the main thread
			// because it changes visibility.
			mDisposable =
					Observable.timer(SHOW_DURATION, TimeUnit.SECONDS)
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(aLong -> {
								hide();
							});
		}
	}

	public void hide() {
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
		if (getVisibility() != View.GONE) {
			setVisibility(View.GONE);
		}
	}

	public boolean isEnable() {
		return mEnable;
	}

	/**
	 * Disabling hides at once and cancels the timer; enabling shows nothing until the next state
	 * event.
	 */
	public void setEnable(boolean enable) {
		mEnable = enable;
		if (!mEnable) {
			hide();
		}
	}

	public void onDestroy() {
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
		// Uses the same key that subscribeEvent passed to addDisposable.
		RxBus.getInstance().unRegisterSubscribe(this);
	}
}
