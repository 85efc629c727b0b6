/*
 * Builds a LinearLayout of five playback control items and turns their clicks into RxBus events
 * for the video view. It also listens on RxBus for playback state changes and updates the
 * play/pause and audio track items to match. The constructor subscribes to the bus; initItems must
 * then be called once to add the items; onDestroy releases both the bus subscriptions and any
 * pending click timers. Four items post through their own 150 ms debounce timer, while the volume
 * item posts at once.
 */
package com.galralor.lancy.ktv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 播放界面左侧的控制菜单条
 */
public class LeftControlBar extends LinearLayout {
    private static final String TAG = LeftControlBar.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_UI = false;

    private static final int OPERATE_DELAY = 150;  // 点击延迟毫秒数

    /**
     * Integer tags of the only two items that subscribeEvent looks up again with findViewWithTag;
     * the other three items get no tag.
     */
    private static final int ITEM_PLAY_PAUSE = 100;
    private static final int ITEM_AUDIO_TRACK = 101;
    /**
     * Matches the five items added by initItems and feeds the margin formula there.
     */
    private static final int ITEM_COUNT = 5;

    private final Context mContext;

    /**
     * Pending delayed-post timers, one per debounced item; each is replaced on every click of its
     * item and disposed in onDestroy.
     */
    private Disposable mPlayPauseDisposable;
    private Disposable mSwitchVoiceDisposable;
    private Disposable mRePlayDisposable;
    private Disposable mPlayNextDisposable;

    public LeftControlBar(Context context) {
        this(context, null);
    }

    public LeftControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Subscriptions start at construction, before initItems has added any items.
        subscribeEvent();
    }

    /**
     * Adds the items in display order: play/pause, audio track, restart, next and volume down.
     * menuBarWidth is the full width in px that the margin formula divides up. Each call adds
     * another full set of children, so calling it twice duplicates the items and their tags.
     */
    public void initItems(int menuBarWidth) {
        // All sizes are resolved to pixels from dimension resources; textSize is then applied with
        // COMPLEX_UNIT_PX so it is not scaled a second time.
        int width = getResources().getDimensionPixelSize(R.dimen.controlbar_item_width);
        int height = getResources().getDimensionPixelSize(R.dimen.controlbar_item_height);
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.controlbar_item_icon_width);
        int iconHeight = getResources().getDimensionPixelSize(R.dimen.controlbar_item_icon_height);
        int textSize = getResources().getDimensionPixelSize(R.dimen.controlbar_item_text_size);  // px

        // One LayoutParams instance is shared by all five addView calls, so every item gets the
        // same left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int fullScreenWidth = mContext.getResources().getDimensionPixelSize(R.dimen.video_frame_width);
        // Splits the width left over after the video frame and the icons into equal left margins.
        // With ITEM_COUNT 5 the divisor is 10. For example, menuBarWidth 1920, fullScreenWidth
        // 1280 and width 48 give (1920 - 1280 - 480) / 10 = 16 px. A negative result means
        // overlapping items.
        params.leftMargin = (menuBarWidth - fullScreenWidth - width * ITEM_COUNT * 2) / (ITEM_COUNT * 2);
        params.rightMargin = 0;
        // Starts showing the pause icon and label; the StateChangeEvent handler swaps both to play
        // when STATE_PAUSED arrives.
        AdvancedItemView.Builder itemBuilder = new AdvancedItemView.Builder(mContext)
                .setItemTag(ITEM_PLAY_PAUSE)
                .setBgWidth(width)
                .setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_pause)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.pause))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setOnClickListener(v -> {
                    // avoid the quick consecutive playing-pause operation
                    if (null != mPlayPauseDisposable && !mPlayPauseDisposable.isDisposed()) {
                        mPlayPauseDisposable.dispose();
                    }
                    // Each click cancels the pending timer and starts a new one, so a burst of
                    // clicks posts a single event 150 ms after its last click; for example, clicks
                    // at 0 ms and 100 ms post one CMD_PLAY_PAUSE at about 250 ms. Observable.timer
                    // emits on RxJava's computation scheduler by default, so the event is posted
                    // off the main thread.
                    mPlayPauseDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY_PAUSE));
                                    },
                                    t -> {
                                        // Reached when the post itself throws; the error is only
                                        // logged and that command is lost.
                                        LogUtils.error(TAG, "Post event error", t);
                                    });
                });
        View pauseItem = AdvancedItemView.create(itemBuilder);
        addView(pauseItem, params);

        // Initial icon and label match the STATE_VOICE_ON case of the state handler: accompaniment
        // icon with the voice_off label.
        itemBuilder = new AdvancedItemView.Builder(mContext)
                .setItemTag(ITEM_AUDIO_TRACK)
                .setBgWidth(width)
                .setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_music_accomp)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.voice_off))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setShowCover(true)
                .setOnClickListener(v -> {
                    // avoid the quick consecutive switch voice track operation
                    if (null != mSwitchVoiceDisposable && !mSwitchVoiceDisposable.isDisposed()) {
                        mSwitchVoiceDisposable.dispose();
                    }
                    mSwitchVoiceDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE));
                                    },
                                    t -> {
                                        LogUtils.error(TAG, "Post event error", t);
                                    });
                });
        View audioItem = AdvancedItemView.create(itemBuilder);
        addView(audioItem, params);

        // No item tag, as nothing looks this item up later; the restart command is debounced the
        // same way as play/pause.
        itemBuilder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(width)
                .setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_restart)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.restart))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setOnClickListener(v -> {
                    // avoid the quick consecutive replay operation
                    if (null != mRePlayDisposable && !mRePlayDisposable.isDisposed()) {
                        mRePlayDisposable.dispose();
                    }
                    mRePlayDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
                                    },
                                    t -> {
                                        LogUtils.error(TAG, "Post event error", t);
                                    });
                });
        View replayItem = AdvancedItemView.create(itemBuilder);
        addView(replayItem, params);

        itemBuilder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(width)
                .setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_next)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.play_next))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setOnClickListener(v -> {
                    // avoid the quick consecutive skip operation
                    if (null != mPlayNextDisposable && !mPlayNextDisposable.isDisposed()) {
                        mPlayNextDisposable.dispose();
                    }
                    // Each debounced item has its own timer, so clicking one item never cancels a
                    // command pending from another.
                    mPlayNextDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
                                    },
                                    t -> {
                                        LogUtils.error(TAG, "Post event error", t);
                                    });
                });
        View playNextItem = AdvancedItemView.create(itemBuilder);
        addView(playNextItem, params);

        itemBuilder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(width)
                .setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_volume_down)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.volume_down))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setOnClickListener(v -> {
                    // Volume down is not debounced: every click posts one AdjustVolumeEvent at
                    // once from the click listener.
                    RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(
                            CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_LOWER));
                });
        View volumeDownItem = AdvancedItemView.create(itemBuilder);
        addView(volumeDownItem, params);
    }

    /**
     * Registers two bus subscriptions keyed by this view, the same key onDestroy passes to
     * unRegisterSubscribe. State values other than the four handled cases fall through the switch
     * and are ignored.
     */
    private void subscribeEvent() {
        // bus subscribe
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(VideoViewEvent.StateChangeEvent.class,
                        stateChangeEvent -> {
                            Integer state = stateChangeEvent.getState();
                            switch (state) {
                                case BaseVideoView.STATE_PLAYING:
                                case BaseVideoView.STATE_PAUSED:
                                    // Looks the item up by the ITEM_PLAY_PAUSE tag given to its
                                    // builder, so it needs initItems to have run.
                                    AdvancedItemView pausePlay = findViewWithTag(ITEM_PLAY_PAUSE);
                                    // PLAYING shows the pause icon and label, PAUSED shows the
                                    // play ones, so the item always offers the opposite of the
                                    // current state.
                                    pausePlay.setIconResource(state == BaseVideoView.STATE_PLAYING
                                            ? R.drawable.ic_pause : R.drawable.ic_play);
                                    pausePlay.setLabelText(state == BaseVideoView.STATE_PLAYING
                                            ? R.string.pause : R.string.play);
                                    break;
                                case BaseVideoView.STATE_VOICE_ON:
                                case BaseVideoView.STATE_VOICE_OFF:
                                    AdvancedItemView audioTrack = findViewWithTag(ITEM_AUDIO_TRACK);
                                    // VOICE_ON shows the accompaniment icon with the voice_off
                                    // label, VOICE_OFF shows the original-track icon with
                                    // voice_on, again offering the switch to the other state.
                                    audioTrack.setIconResource(
                                            (state == BaseVideoView.STATE_VOICE_ON)
                                                    ? R.drawable.ic_music_accomp : R.drawable.ic_music_original);
                                    audioTrack.setLabelText(
                                            state == BaseVideoView.STATE_VOICE_ON
                                                    ? R.string.voice_off : R.string.voice_on);
                                    break;
                            }
                        },
                        Throwable::printStackTrace));
        // Items lose focusability while the shortcut fragment is shown and regain it when the
        // fragment is hidden.
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class,
                        event -> setItemsFocusable(!event.isShown()),
                        t -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", t)));
    }

    /**
     * Casts every child to AdvancedItemView, so any other child type added to this bar would throw
     * ClassCastException.
     */
    public void setItemsFocusable(boolean focusable) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            AdvancedItemView itemView = (AdvancedItemView) getChildAt(i);
            itemView.setItemFocusable(focusable);
        }
    }

    /**
     * Points the upward focus move of every item at the same view id.
     */
    public void setItemsNextFocusUpId(int nextFocusUpId) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setNextFocusUpId(nextFocusUpId);
        }
    }

    /**
     * Stops bus events first, then disposes the four click timers so that no pending debounced
     * command is posted after teardown.
     */
    public void onDestroy() {
        // Ends both handlers registered in subscribeEvent, since both were added under this view
        // as key.
        RxBus.getInstance().unRegisterSubscribe(this);

        if (null != mPlayPauseDisposable && !mPlayPauseDisposable.isDisposed()) {
            mPlayPauseDisposable.dispose();
        }
        if (null != mSwitchVoiceDisposable && !mSwitchVoiceDisposable.isDisposed()) {
            mSwitchVoiceDisposable.dispose();
        }
        if (null != mRePlayDisposable && !mRePlayDisposable.isDisposed()) {
            mRePlayDisposable.dispose();
        }
        if (null != mPlayNextDisposable && !mPlayNextDisposable.isDisposed()) {
            mPlayNextDisposable.dispose();
        }
    }

}
