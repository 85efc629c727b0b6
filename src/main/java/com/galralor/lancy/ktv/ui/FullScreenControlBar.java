/*
 * Shows a horizontal bar of nine AdvancedItemView buttons that control full-screen video playback
 * by posting events on RxBus. The play/pause, audio-track, restart and next buttons post their
 * command after a 150 ms timer that each new press restarts, so a burst of presses sends one
 * command. The volume buttons post at once, and the three navigation buttons hide the bar and post
 * page or full-screen events. A five-second timer in mDisposable hides the bar: show() starts it,
 * and each playback or volume press restarts it through resetCountTimer(). A bus subscription
 * switches the icon and label of the two tagged buttons when the player state changes, and
 * onDestroy() removes that subscription and cancels the pending command timers.
 */
package com.galralor.lancy.ktv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FullScreenControlBar extends LinearLayout {
    private final static String TAG = FullScreenControlBar.class.getSimpleName();

    /**
     * Milliseconds a playback button waits before posting its command, so that repeated presses
     * within this window collapse into one post.
     */
    private static final int OPERATE_DELAY = 150;

    /**
     * Seconds of no playback or volume press before the bar hides itself.
     */
    private static final int FULL_SCREEN_CONTROL_BAR_DURATION = 5;

    /**
     * View tags on the only two buttons whose icon and label follow player state; subscribeEvent
     * finds them with findViewWithTag.
     */
    private static final int ITEM_PLAY_PAUSE = 100;
    private static final int ITEM_AUDIO_TRACK = 101;

    private final Context mContext;

    /**
     * Pending auto-hide timer; show() and resetCountTimer() replace it, and hide() cancels it.
     */
    private Disposable mDisposable;

    /**
     * One pending command timer per playback button, so a press cancels only the earlier press of
     * the same button. Example: play/pause pressed at 0 ms and again at 100 ms posts
     * CMD_PLAY_PAUSE once, at about 250 ms.
     */
    private Disposable mPlayPauseDisposable;
    private Disposable mSwitchVoiceDisposable;
    private Disposable mRePlayDisposable;
    private Disposable mPlayNextDisposable;

    private FullScreenControlBar.OnShowListener mOnShowListener;
    private FullScreenControlBar.OnHideListener mOnHideListener;

    public FullScreenControlBar(Context context) {
        this(context, null);
    }

    public FullScreenControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initItems();
        subscribeEvent();
    }

    private void initItems() {
        // The same margins object is passed to every addView call, so all items get identical
        // start and end spacing.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_margin_start);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_margin_end);
        // Pixel sizes are read once here and reused by every builder below.
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_width);
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_height);
        int itemIconWidth = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_icon_width);
        int itemIconHeight = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_icon_height);
        int itemLabelTextSize = getResources().getDimensionPixelSize(R.dimen.full_screen_controlbar_item_label_text_size);

        // Tagged ITEM_PLAY_PAUSE, and it starts with the pause icon and label, which matches the
        // STATE_PLAYING branch in subscribeEvent until a state event arrives.
        AdvancedItemView.Builder builder = new AdvancedItemView.Builder(mContext)
                .setItemTag(ITEM_PLAY_PAUSE)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_pause)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.pause))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    // Cancels a command still waiting from an earlier press, so only the newest
                    // press posts.
                    if (mPlayPauseDisposable != null && !mPlayPauseDisposable.isDisposed()) {
                        mPlayPauseDisposable.dispose();
                    }
                    // With no observeOn, the timer emits on RxJava's default computation
                    // scheduler, so the post and resetCountTimer run there rather than on the main
                    // thread.
                    mPlayPauseDisposable =
                        Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                // play / pause
                                RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY_PAUSE));
                                // Restarting the auto-hide countdown keeps the bar visible while
                                // the user is still pressing buttons.
                                resetCountTimer();
                            }, throwable -> {
                                LogUtils.error(TAG, "Post event error", throwable);
                            });
                });
        addView(AdvancedItemView.create(builder), params);

        // Tagged ITEM_AUDIO_TRACK; its initial accompaniment icon and voice_off label match the
        // STATE_VOICE_ON branch in subscribeEvent.
        builder = new AdvancedItemView.Builder(mContext)
                .setItemTag(ITEM_AUDIO_TRACK)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_music_accomp)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.voice_off))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    if (mSwitchVoiceDisposable != null && !mSwitchVoiceDisposable.isDisposed()) {
                        mSwitchVoiceDisposable.dispose();
                    }
                    mSwitchVoiceDisposable =
                        Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> {
                            // switch audio track
                            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE));
                            resetCountTimer();
                        }, throwable -> {
                            LogUtils.error(TAG, "Post event error", throwable);
                        });
                });
        addView(AdvancedItemView.create(builder), params);

        // No item tag, so state events never change this button.
        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_restart)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.restart))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    if (mRePlayDisposable != null && !mRePlayDisposable.isDisposed()) {
                        mRePlayDisposable.dispose();
                    }
                    mRePlayDisposable =
                        Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                .subscribe(aLong -> {
                                    // replay
                                    RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
                                    resetCountTimer();
                                }, throwable -> {
                                    LogUtils.error(TAG, "Post event error", throwable);
                                });
                });
        addView(AdvancedItemView.create(builder), params);

        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_next)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.play_next))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    if (mPlayNextDisposable != null && !mPlayNextDisposable.isDisposed()) {
                        mPlayNextDisposable.dispose();
                    }
                    mPlayNextDisposable =
                        Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                .subscribe(aLong -> {
                                    // play next
                                    RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
                                    resetCountTimer();
                                }, throwable -> {
                                    LogUtils.error(TAG, "Post event error", throwable);
                                });
                });
        addView(AdvancedItemView.create(builder), params);

        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_volume_down)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.volume_down))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    // Volume steps are posted at once with no delay timer, so each press sends its
                    // own adjust event.
                    RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(
                            CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_LOWER));
                    resetCountTimer();
                });
        addView(AdvancedItemView.create(builder), params);

        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_volume_up)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.volume_up))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(
                            CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_RAISE));
                    resetCountTimer();
                });
        addView(AdvancedItemView.create(builder), params);

        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_order)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.order_songs))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    // Hides first, so OnHideListener runs before full screen is left and the songs
                    // page is requested.
                    hide();
                    RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                    // songs page
                    RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SONGS));
                });
        addView(AdvancedItemView.create(builder), params);

        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_order_list)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.order_list))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setOnClickListener(v -> {
                    // Unlike the order-songs button, this posts no VideoFullScreenEvent; it only
                    // hides the bar and requests the ordered-list page.
                    hide();
                    // ordered songs list page
                    RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
                });
        addView(AdvancedItemView.create(builder), params);

        builder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(itemWidth)
                .setBgHeight(itemHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(itemIconWidth)
                .setIconHeight(itemIconHeight)
                .setIconImageResource(R.drawable.ic_home)
                .setShowLabel(true)
                .setLabelText(mContext.getString(R.string.home_page))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                .setShowCover(true)
                .setOnClickListener(v -> {
                    // Only hides the bar and asks to leave full screen; no page event is posted.
                    hide();
                    RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                });
        addView(AdvancedItemView.create(builder), params);
    }

    /**
     * Registers this view as the owner of a StateChangeEvent subscription, so
     * unRegisterSubscribe(this) in onDestroy removes it. Only the play/pause and voice-on/off
     * states change a button; any other state value is ignored.
     */
    @SuppressWarnings("unchecked")
    private void subscribeEvent() {
        //播放状态改变
        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(VideoViewEvent.StateChangeEvent.class,
                        event -> {
                            Integer flag = event.getState();
                            switch (flag) {
                                case BaseVideoView.STATE_PLAYING:
                                case BaseVideoView.STATE_PAUSED:
                                    // findViewWithTag compares with equals, so the boxed
                                    // ITEM_PLAY_PAUSE matches the Integer tag set by the builder.
                                    AdvancedItemView button = findViewWithTag(ITEM_PLAY_PAUSE);
                                    // Each button shows the action a press would take. Example:
                                    // STATE_PLAYING sets ic_pause and the pause label;
                                    // STATE_PAUSED sets ic_play and the play label.
                                    button.setIconResource(flag == BaseVideoView.STATE_PLAYING ?
                                            R.drawable.ic_pause : R.drawable.ic_play);
                                    button.setLabelText(flag == BaseVideoView.STATE_PLAYING ?
                                            R.string.pause : R.string.play);
                                    break;
                                case BaseVideoView.STATE_VOICE_ON:
                                case BaseVideoView.STATE_VOICE_OFF:
                                    button = findViewWithTag(ITEM_AUDIO_TRACK);
                                    // STATE_VOICE_ON shows the accompaniment icon with the
                                    // voice_off label; STATE_VOICE_OFF shows ic_music with
                                    // voice_on.
                                    button.setIconResource(flag == BaseVideoView.STATE_VOICE_ON ? R.drawable.ic_music_accomp :
                                            R.drawable.ic_music);
                                    button.setLabelText(flag == BaseVideoView.STATE_VOICE_ON ?
                                            R.string.voice_off : R.string.voice_on);
                                    break;
                            }
                        },
                        Throwable::printStackTrace
                ));
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as not showing.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Cancels any running hide timer, calls OnShowListener on every call even if already visible,
     * and then starts a fresh five-second timer. That timer is observed on the main thread, so
     * hide() changes visibility there.
     */
    public void show() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mOnShowListener != null) {
            mOnShowListener.onShow();
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        mDisposable = Observable
                .timer(FULL_SCREEN_CONTROL_BAR_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> hide()
                );
    }

    /**
     * Restarts the five-second countdown without touching visibility or the show listener. If the
     * bar is already hidden, hide() still runs when the countdown ends, and OnHideListener fires
     * again.
     */
    public void resetCountTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mDisposable = Observable.timer(FULL_SCREEN_CONTROL_BAR_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> hide()
                );
    }

    /**
     * Cancels the auto-hide timer and calls OnHideListener on every call, even when the bar is
     * already GONE.
     */
    public void hide() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (mOnHideListener != null) {
            mOnHideListener.onHide();
        }

        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    /**
     * Holds a single listener; a later call replaces it, and null stops notifications.
     */
    public void setOnShowListener(FullScreenControlBar.OnShowListener listener) {
        mOnShowListener = listener;
    }

    public void setOnHideListener(FullScreenControlBar.OnHideListener listener) {
        mOnHideListener = listener;
    }

    /**
     * Removes the bus subscription and fires OnHideListener. It then cancels the four pending
     * command timers, so no playback command is posted after this call.
     */
    public void onDestroy() {
        RxBus.getInstance().unRegisterSubscribe(this);
        if (mOnHideListener != null) {
            mOnHideListener.onHide();
        }
        if (mPlayPauseDisposable != null && !mPlayPauseDisposable.isDisposed()) {
            mPlayPauseDisposable.dispose();
        }
        if (mSwitchVoiceDisposable != null && !mSwitchVoiceDisposable.isDisposed()) {
            mSwitchVoiceDisposable.dispose();
        }
        if (mRePlayDisposable != null && !mRePlayDisposable.isDisposed()) {
            mRePlayDisposable.dispose();
        }
        if (mPlayNextDisposable != null && !mPlayNextDisposable.isDisposed()) {
            mPlayNextDisposable.dispose();
        }
    }

    /**
     * Called at the start of show(), before the visibility change.
     */
    public interface OnShowListener {
        void onShow();
    }

    /**
     * Called by hide() and by onDestroy().
     */
    public interface OnHideListener {
        void onHide();
    }
}
