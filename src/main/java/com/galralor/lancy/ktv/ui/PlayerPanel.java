/*
 * Provides the control bar shown over full-screen video playback. It inflates the player_panel
 * layout, binds its views with ButterKnife, and builds a row of icon-and-label buttons. Most
 * buttons post control, volume or navigation events on RxBus; the seek buttons, the setup dialogs
 * and play mode use the attached BaseVideoView directly. initView must run before the other
 * methods, because it binds the views they touch, and setVideoView supplies the player those
 * methods query. Visibility depends on one shared idle timer: show starts it, resetCountTimer
 * restarts it on each interaction, and hide cancels it. RxBus subscriptions keyed to this instance
 * keep the play/pause, voice and setup items in step with playback, and onDestroy releases them.
 */
package com.galralor.lancy.ktv.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.SetupABDialog;
import com.galralor.iktv.dialog.SetupPitchDialog;
import com.galralor.iktv.dialog.SetupSpeedDialog;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.SystemManager;
import com.galralor.iktv.util.CustomApplicationUtils;
import com.galralor.iktv.util.TimeUtils;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.iktv.video.VideoViewControlPanel;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PlayerPanel extends LinearLayout implements VideoViewControlPanel {
    private static final String TAG = PlayerPanel.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Seconds of idle time before the panel hides itself; show and resetCountTimer both schedule
     * hide with this delay.
     */
    private static final int FULL_SCREEN_CONTROL_BAR_DURATION = 10;
    /**
     * Milliseconds that the play/pause, voice, restart and next clicks wait before posting their
     * event. A second click inside this window disposes the pending post, so rapid repeats send
     * one event: clicks at 0 ms and 100 ms post once, at 250 ms.
     */
    private static final int OPERATE_DELAY = 150;

    /**
     * Tag searched with findViewWithTag inside each setup item to reach its label TextView.
     */
    private static final String LABEL_TAG = "label";

    /**
     * Item tags that let subscribeEvent and show find the play/pause and audio-track buttons again
     * by findViewWithTag; no other item gets a tag.
     */
    private static final int ITEM_PLAY_PAUSE = 100;
    private static final int ITEM_AUDIO_TRACK = 101;

    /**
     * Passed to setShowIcon for every item built in initItems.
     */
    private static final boolean OPERATE_ICON_WITH_LABEL = true;

    private final Context mContext;

    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;

    @BindView(R.id.tv_cur_position)
    TextView mCurPositionText;

    @BindView(R.id.tv_duration)
    TextView mDurationText;

    @BindView(R.id.btn_rewind)
    ImageView mRewindBtn;

    @BindView(R.id.btn_forward)
    ImageView mForwardBtn;

    @BindView(R.id.setup_items_container)
    ViewGroup mSetupItemsContainer;

    @BindView(R.id.setup_pitch)
    ViewGroup mSetupPitchItem;

    @BindView(R.id.setup_speed)
    ViewGroup mSetupSpeedItem;

    @BindView(R.id.setup_ab)
    ViewGroup mSetupAbItem;

    @BindView(R.id.setup_play_mode)
    ViewGroup mSetupPlayModeItem;

    @BindView(R.id.tv_play_mode)
    TextView mPlayModeTV;

    @BindView(R.id.iv_play_mode)
    ImageView mPlayModeIV;

    @BindView(R.id.setup_dsp)
    ViewGroup mSetupDspItem;

    @BindView(R.id.setup_metronome)
    ViewGroup mSetupMetronomeItem;

    @BindView(R.id.items_container)
    LinearLayout mItemsContainer;

    /**
     * Mute state kept locally. show refreshes it from SystemManager on API 23+, the mute item
     * flips it, and the volume items clear it. It can only become true on API 23+, which is also
     * the only level where mMuteItem exists.
     */
    private boolean mIsMute;

    /**
     * Result of showMusicScore at init time; it gates the setup row's typefaces and every
     * background refresh below.
     */
    private boolean mShowOperateItems;
    /**
     * Created only on API 23+ and null below that.
     */
    private AdvancedItemView mMuteItem;
    /**
     * Pending delayed posts, one per debounced button, kept so a repeat click or onDestroy can
     * cancel the earlier one.
     */
    private Disposable mPlayPauseDisposable;
    private Disposable mRePlayDisposable;
    private Disposable mSwitchVoiceDisposable;
    private Disposable mPlayNextDisposable;

    /**
     * Player set through setVideoView. Most uses check it for null; the default drag listener
     * built in initView calls it directly.
     */
    private BaseVideoView mVideoView;

    /**
     * Handles the rewind and forward buttons. initView installs a default that calls the player's
     * rewind/forward with 15, and setOnDragListener replaces it.
     */
    private OnDragListener mOnDragListener;
    /**
     * The single idle-timer subscription shared by show, resetCountTimer and hide; only one hide
     * is ever pending.
     */
    private Disposable mDisposable;

    public PlayerPanel(Context context) {
        // Delegates with null attributes; the panel stays empty until initView is called.
        this(context, null);
    }

    public PlayerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void initView() {
        // The layout is inflated with no parent, so its root layout params are not applied from
        // XML, and addView gives it this LinearLayout's default params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.player_panel, null);
        addView(rootView);

        // Binds fields and @OnClick handlers against the inflated root; every bound field is null
        // until this runs.
        ButterKnife.bind(this, rootView);

        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();

        mCurPositionText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mDurationText.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        // When showMusicScore is true the setup row is made visible and labelled. Otherwise the up
        // focus of rewind and forward points back to themselves, so D-pad up cannot leave those
        // buttons.
        mShowOperateItems = MediaHelper.getInstance().showMusicScore(mContext);
        if (mShowOperateItems) {
            mSetupItemsContainer.setVisibility(View.VISIBLE);
            // Each setup item must contain a TextView tagged LABEL_TAG; findViewWithTag returns
            // null if it is missing, and setTypeface would then throw.
            TextView pitchItemLabelTV = mSetupPitchItem.findViewWithTag(LABEL_TAG);
            pitchItemLabelTV.setTypeface(typeface);

            TextView speedItemLabelTV = mSetupSpeedItem.findViewWithTag(LABEL_TAG);
            speedItemLabelTV.setTypeface(typeface);

            TextView abItemLabelTV = mSetupAbItem.findViewWithTag(LABEL_TAG);
            abItemLabelTV.setTypeface(typeface);

            TextView playModeItemLabelTV = mSetupPlayModeItem.findViewWithTag(LABEL_TAG);
            playModeItemLabelTV.setTypeface(typeface);

            TextView dspItemLabelTV = mSetupDspItem.findViewWithTag(LABEL_TAG);
            dspItemLabelTV.setTypeface(typeface);

            TextView metronomeItemLabelTV = mSetupMetronomeItem.findViewWithTag(LABEL_TAG);
            metronomeItemLabelTV.setTypeface(typeface);
        } else {
            mRewindBtn.setNextFocusUpId(mRewindBtn.getId());
            mForwardBtn.setNextFocusUpId(mForwardBtn.getId());
        }
        // Left of rewind and right of forward also point to themselves, so focus stops at the ends
        // of the seek row.
        mRewindBtn.setNextFocusLeftId(mRewindBtn.getId());
        mForwardBtn.setNextFocusRightId(mForwardBtn.getId());

        // Default seek handler, replaced by any listener given to setOnDragListener.
        mOnDragListener = new OnDragListener() {
            @Override
            public void onRewind() {
                mVideoView.rewind(15);
            }

            @Override
            public void onForward() {
                mVideoView.forward(15);
            }
        };

        // These device capability checks hide the speed and pitch items whether or not
        // mShowOperateItems is set.
        if (!DeviceUtils.isMusicSpeedSwitchable()) {
            mSetupSpeedItem.setVisibility(GONE);
        }
        if (!DeviceUtils.isMusicToneSwitchable()) {
            mSetupPitchItem.setVisibility(GONE);
        }

        // The metronome item needs API 21+ and the package named by config_metronomePackageName to
        // be installed; failing either hides it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || !ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_metronomePackageName))) {
            mSetupMetronomeItem.setVisibility(GONE);
        }

        // The DSP item appears only when the system property persist.sys.dsp_adjust.enable reads
        // true; a missing property counts as false.
        if (!SystemPropertiesUtils.getBoolean("persist.sys.dsp_adjust.enable", false)) {
            mSetupDspItem.setVisibility(GONE);
        }

        // The panel itself takes no focus, so D-pad focus goes to its child buttons.
        setFocusable(false);

        // Items must be added before subscribeEvent, because its callbacks look the play/pause and
        // audio-track items up by tag.
        initItems();
        subscribeEvent();
    }

    /**
     * Builds the bottom row in a fixed left-to-right order: play/pause, voice, restart, next,
     * volume down, volume up, mute (API 23+ only), order songs, order list and exit fullscreen.
     * Every item uses the same size, icon and label dimensions from resources and the same layout
     * params.
     */
    private void initItems() {
        // One params instance is shared by all items; only the start and end margins come from
        // resources.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_margin_se);
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_margin_se);
        int itemBgWidth = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_bg_width);
        int itemBgHeight = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_bg_height);
        int itemIconWidth = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_icon_width);
        int itemIconHeight = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_icon_height);
        int itemTextSize = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_text_size);
        int itemTextPaddingTB = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_text_padding_tb);
        int itemTextPaddingSE = getResources().getDimensionPixelSize(R.dimen.player_panel_control_item_text_padding_se);
        // The play/pause item starts showing pause. StateChangeEvent later swaps its icon and
        // label, which is why it carries both a tag and a generated ID.
        AdvancedItemView itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setItemTag(ITEM_PLAY_PAUSE)
                        .setId(View.generateViewId())
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_pause)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.pause))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            // Cancels a post still waiting from an earlier click, so only the last
                            // click inside OPERATE_DELAY reaches the bus.
                            if (mPlayPauseDisposable != null && !mPlayPauseDisposable.isDisposed()) {
                                mPlayPauseDisposable.dispose();
                            }
                            // Observable.timer emits on RxJava's computation scheduler, so the
                            // post and resetCountTimer run off the main thread; resetCountTimer
                            // still moves hide back to the main thread.
                            mPlayPauseDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                    .subscribe(count -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY_PAUSE));
                                        resetCountTimer();
                                    }, e -> LogUtils.error(TAG, "Post event error", e));
                        })
        );
        // Left and up from the first item go to the rewind button, linking this row to the seek
        // row above it.
        itemView.setNextFocusLeftId(mRewindBtn.getId());
        itemView.setNextFocusUpId(mRewindBtn.getId());
        mItemsContainer.addView(itemView, lp);

        // The audio-track item starts with the accompaniment icon and the voice_off label, the
        // same pair subscribeEvent shows for STATE_VOICE_ON.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setItemTag(ITEM_AUDIO_TRACK)
                        .setId(View.generateViewId())
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_music_accomp)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.voice_off))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            if (mSwitchVoiceDisposable != null && !mSwitchVoiceDisposable.isDisposed()) {
                                mSwitchVoiceDisposable.dispose();
                            }
                            // Debounced like play/pause, with its own disposable, so clicks on
                            // different buttons don't cancel each other.
                            mSwitchVoiceDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                    .subscribe(count -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE));
                                        resetCountTimer();
                                    }, e -> LogUtils.error(TAG, "Post event error", e));
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // The restart item has no tag or ID, so nothing looks it up after creation.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_restart)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.restart))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            if (mRePlayDisposable != null && !mRePlayDisposable.isDisposed()) {
                                mRePlayDisposable.dispose();
                            }
                            mRePlayDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                    .subscribe(count -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));
                                        resetCountTimer();
                                    }, e -> LogUtils.error(TAG, "Post event error", e));
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // Play next, debounced with OPERATE_DELAY like the three items before it.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_next)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.play_next))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            if (mPlayNextDisposable != null && !mPlayNextDisposable.isDisposed()) {
                                mPlayNextDisposable.dispose();
                            }
                            mPlayNextDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                    .subscribe(count -> {
                                        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));
                                        resetCountTimer();
                                    }, e -> LogUtils.error(TAG, "Post event error", e));
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // Volume down posts ADJUST_LOWER at once, without debounce. If the panel believes it is
        // muted, it clears the flag and shows the unmute icon. This can only happen on API 23+,
        // where mMuteItem exists.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_volume_down)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.lower_volume))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_LOWER));
                            resetCountTimer();
                            if (mIsMute) {
                                mIsMute = false;
                                mMuteItem.getIcon().setImageResource(R.drawable.ic_volume_unmute);
                            }
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // Volume up mirrors volume down with ADJUST_RAISE and also clears a local mute.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_volume_up)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.raise_volume))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_RAISE));
                            resetCountTimer();
                            if (mIsMute) {
                                mIsMute = false;
                                mMuteItem.getIcon().setImageResource(R.drawable.ic_volume_unmute);
                            }
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // The mute item exists only on API 23+. Its first icon reads mIsMute, which is still false
        // during init, so it starts as unmute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMuteItem = AdvancedItemView.create(
                    new AdvancedItemView.Builder(mContext)
                            .setBgWidth(itemBgWidth)
                            .setBgHeight(itemBgHeight)
                            .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                            .setShowIcon(OPERATE_ICON_WITH_LABEL)
                            .setIconWidth(itemIconWidth)
                            .setIconHeight(itemIconHeight)
                            .setIconImageResource(mIsMute ? R.drawable.ic_volume_mute : R.drawable.ic_volume_unmute)
                            .setShowLabel(true)
                            .setlabelPaddingTop(itemTextPaddingTB)
                            .setLabelPaddingBottom(itemTextPaddingTB)
                            .setLabelPaddingSE(itemTextPaddingSE)
                            .setLabelText(mContext.getString(R.string.mute_volume))
                            .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                            .setOnClickListener(v -> {
                                // Flips the local flag after posting the toggle, without reading
                                // the system state back; the icon follows the flag. show is what
                                // resyncs mIsMute with SystemManager.
                                RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_TOGGLE_MUTE));
                                mIsMute = !mIsMute;
                                mMuteItem.getIcon().setImageResource(mIsMute ? R.drawable.ic_volume_mute : R.drawable.ic_volume_unmute);
                                resetCountTimer();
                            })
            );
            mItemsContainer.addView(mMuteItem, lp);
        }

        // Order songs hides the panel, leaves fullscreen, then asks for the ITEM_SONGS fragment,
        // in that order.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_order)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.order_songs))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            hide();
                            RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SONGS));
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // Order list hides the panel and asks for the ITEM_DEMAND_MEDIAS fragment, but posts no
        // fullscreen-exit event.
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_order_list)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.order_list))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            hide();
                            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
                        })
        );
        mItemsContainer.addView(itemView, lp);

        // Exit fullscreen cancels the idle timer through hide and then posts
        // VideoFullScreenEvent(false).
        itemView = AdvancedItemView.create(
                new AdvancedItemView.Builder(mContext)
                        .setBgWidth(itemBgWidth)
                        .setBgHeight(itemBgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(OPERATE_ICON_WITH_LABEL)
                        .setIconWidth(itemIconWidth)
                        .setIconHeight(itemIconHeight)
                        .setIconImageResource(R.drawable.ic_exit_full_screen)
                        .setShowLabel(true)
                        .setlabelPaddingTop(itemTextPaddingTB)
                        .setLabelPaddingBottom(itemTextPaddingTB)
                        .setLabelPaddingSE(itemTextPaddingSE)
                        .setLabelText(mContext.getString(R.string.exit_fullscreen))
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                        .setOnClickListener(v -> {
                            hide();
                            RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                        })
        );
        // Right and up from the last item go to the forward button, the counterpart of the links
        // set on the first item.
        itemView.setNextFocusRightId(mForwardBtn.getId());
        itemView.setNextFocusUpId(mForwardBtn.getId());
        mItemsContainer.addView(itemView, lp);
    }

    /**
     * Each subscription is registered with RxBus under this instance, so unRegisterSubscribe(this)
     * in onDestroy removes all four. Errors are only printed.
     */
    private void subscribeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(VideoViewEvent.StateChangeEvent.class, event -> {
            // Only playing/paused and voice on/off states change anything; any other state falls
            // through the switch with no effect.
            Integer state = event.getState();
            switch (state) {
                case BaseVideoView.STATE_PLAYING:
                case BaseVideoView.STATE_PAUSED: {
                    // Searches the panel's descendants for the tag set on the play/pause item;
                    // playing shows the pause pair, paused shows the play pair.
                    AdvancedItemView itemView = findViewWithTag(ITEM_PLAY_PAUSE);
                    itemView.setIconResource(state == BaseVideoView.STATE_PLAYING ? R.drawable.ic_pause : R.drawable.ic_play);
                    itemView.setLabelText(state == BaseVideoView.STATE_PLAYING ? R.string.pause : R.string.play);
                    break;
                }
                // audio track switched
                case BaseVideoView.STATE_VOICE_ON:
                case BaseVideoView.STATE_VOICE_OFF: {
                    AdvancedItemView itemView = findViewWithTag(ITEM_AUDIO_TRACK);
                    // Voice on shows the accompaniment icon with the voice-off label; voice off shows
                    // the other pair.
                    itemView.setIconResource(state == BaseVideoView.STATE_VOICE_ON ? R.drawable.ic_music_accomp : R.drawable.ic_music);
                    itemView.setLabelText(state == BaseVideoView.STATE_VOICE_ON ? R.string.voice_off : R.string.voice_on);
                    break;
                }
            }
        }, Throwable::printStackTrace));

        // Pitch, speed and A-B events each refresh only the background of their own setup item.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(VideoViewEvent.OnPitchUpdatedEvent.class, event -> {
            LogUtils.debug(TAG, "Handle VideoViewEvent.OnPitchUpdatedEvent...");
            updateSetupPitchItemView();
        }, Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(VideoViewEvent.OnSpeedUpdatedEvent.class, event -> {
            LogUtils.debug(TAG, "Handle VideoViewEvent.OnSpeedUpdatedEvent...");
            updateSetupSpeedItemView();
        }, Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(VideoViewEvent.OnABPracticeStateUpdatedEvent.class, event -> {
            LogUtils.debug(TAG, "Handle VideoViewEvent.OnABPracticeStateUpdatedEvent...");
            updateSetupABItemView();
        }, Throwable::printStackTrace));
    }

    @Override
    public void updateProress(final int position, final int duration) {
        mCurPositionText.setText(TimeUtils.formatTime(position));
        mDurationText.setText(TimeUtils.formatTime(duration));
        int progress = duration == 0 ? 0 : position * 100 / duration;
        mSeekBar.setProgress(progress);
    }

    /**
     * Returns the bound bar, which is null before initView.
     */
    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    @OnClick(R.id.btn_rewind)
    public void rewind() {
        if (mOnDragListener != null) {
            mOnDragListener.onRewind();
        }
        resetCountTimer();
    }

    @OnClick(R.id.btn_forward)
    public void forward() {
        if (mOnDragListener != null) {
            mOnDragListener.onForward();
        }
        resetCountTimer();
    }

    @OnClick(R.id.setup_pitch)
    void setupPitch() {
        if (mVideoView != null) {
            new SetupPitchDialog(mContext, R.style.LightDialogStyle, mVideoView.getOriginalPitchIndex(), mVideoView.getNewPitchIndex(), mVideoView.getMediaName()).show();
        }
        resetCountTimer();
    }

    @OnClick(R.id.setup_speed)
    void setupSpeed() {
        if (mVideoView != null) {
            new SetupSpeedDialog(mContext, R.style.LightDialogStyle, mVideoView.getPlaybackSpeed()).show();
        }
        resetCountTimer();
    }

    @OnClick(R.id.setup_ab)
    void setupAB() {
        if (mVideoView != null && !TextUtils.isEmpty(mVideoView.getPath())) {
            new SetupABDialog(mContext, R.style.LightDialogStyle,
                    mVideoView.getPath(),
                    mVideoView.isEncrypted(),
                    mVideoView.getStartTime(),
                    mVideoView.getEndTime(),
                    mVideoView.getDuration()
            ).show();
        }
        resetCountTimer();
    }

    @OnClick(R.id.setup_play_mode)
    void setupPlayMode() {
        if (mVideoView != null) {
            // Only cycle mode switches to single cycle. Any other mode switches back to cycle.
            if (mVideoView.getPlayMode() == BaseVideoView.PLAY_MODE_CYCLE) {
                mVideoView.setPlayMode(BaseVideoView.PLAY_MODE_SINGLE_CYCLE);
                mPlayModeIV.setImageResource(R.drawable.ic_single_cycle);
                mPlayModeTV.setText(R.string.song_operate_play_mode_single_cycle);
                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_setup_play_mode_single_cycle);
            } else {
                mVideoView.setPlayMode(BaseVideoView.PLAY_MODE_CYCLE);
                mPlayModeIV.setImageResource(R.drawable.ic_cycle);
                mPlayModeTV.setText(R.string.song_operate_play_mode_cycle);
                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_setup_play_mode_cycle);
            }
        }
        resetCountTimer();
    }

    @OnClick(R.id.setup_dsp)
    void setupDsp() {
        CustomApplicationUtils.startDspAdjuster(mContext);
        resetCountTimer();
    }

    @OnClick(R.id.setup_metronome)
    void setupMetronome() {
        CustomApplicationUtils.startMetronome(mContext);
        resetCountTimer();
    }

    /**
     * Replaces the default seek listener; null makes rewind and forward only restart the idle
     * timer.
     */
    public void setOnDragListener(OnDragListener listener) {
        mOnDragListener = listener;
    }

    /**
     * Syncs the play mode icon and label with the attached view, using the same cycle-versus-other
     * rule as setupPlayMode. Passing null keeps the previous display.
     */
    public void setVideoView(BaseVideoView videoView) {
        // Stores the player before the null check, so passing null also detaches it from every
        // later dialog and refresh.
        mVideoView = videoView;
        if (mVideoView != null) {
            if (mVideoView.getPlayMode() == BaseVideoView.PLAY_MODE_CYCLE) {
                mPlayModeIV.setImageResource(R.drawable.ic_cycle);
                mPlayModeTV.setText(R.string.song_operate_play_mode_cycle);
            } else {
                mPlayModeIV.setImageResource(R.drawable.ic_single_cycle);
                mPlayModeTV.setText(R.string.song_operate_play_mode_single_cycle);
            }
        }
    }

    /**
     * Refreshes all three setup backgrounds at once and is called from show. Pitch 1 and speed 1f
     * count as default; any other value shows the working background. For A-B the test is
     * inverted: the background shows working while a practice is active.
     */
    private void updateOperateItemView() {
        if (mShowOperateItems && mVideoView != null) {
            mSetupPitchItem.setBackgroundResource(mVideoView.getPitch() == 1 ? R.drawable.bg_player_operate_panel_item : R.drawable.bg_player_operate_panel_item_working);
            mSetupSpeedItem.setBackgroundResource(mVideoView.getPlaybackSpeed() == 1f ? R.drawable.bg_player_operate_panel_item : R.drawable.bg_player_operate_panel_item_working);
            mSetupAbItem.setBackgroundResource(mVideoView.isInABPractice() ? R.drawable.bg_player_operate_panel_item_working : R.drawable.bg_player_operate_panel_item);
        }
    }

    /**
     * Single-item version of the pitch rule in updateOperateItemView, run on OnPitchUpdatedEvent.
     */
    private void updateSetupPitchItemView() {
        if (mShowOperateItems && mVideoView != null) {
            mSetupPitchItem.setBackgroundResource(mVideoView.getPitch() == 1 ? R.drawable.bg_player_operate_panel_item : R.drawable.bg_player_operate_panel_item_working);
        }
    }

    /**
     * Single-item version of the speed rule, run on OnSpeedUpdatedEvent; only exactly 1f counts as
     * default.
     */
    private void updateSetupSpeedItemView() {
        if (mShowOperateItems && mVideoView != null) {
            mSetupSpeedItem.setBackgroundResource(mVideoView.getPlaybackSpeed() == 1f ? R.drawable.bg_player_operate_panel_item : R.drawable.bg_player_operate_panel_item_working);
        }
    }

    /**
     * Single-item version of the A-B rule, run on OnABPracticeStateUpdatedEvent.
     */
    private void updateSetupABItemView() {
        if (mShowOperateItems && mVideoView != null) {
            mSetupAbItem.setBackgroundResource(mVideoView.isInABPractice() ? R.drawable.bg_player_operate_panel_item_working : R.drawable.bg_player_operate_panel_item);
        }
    }

    /**
     * Restarts the idle timer: it disposes any pending one, then hide runs on the main thread
     * FULL_SCREEN_CONTROL_BAR_DURATION seconds after the last call. Touches at 0 s and 7 s hide
     * the panel at 17 s. It does not change visibility itself.
     */
    public void resetCountTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = Observable.timer(FULL_SCREEN_CONTROL_BAR_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> hide());
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Cancels the old timer before anything else, so it cannot hide the panel right after it
     * appears. Each call, even on a panel already visible, refreshes the mute flag and setup
     * backgrounds, moves focus to play/pause and starts a fresh timer.
     */
    public void show() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }

        // Reads the system mute state into mIsMute on API 23+; this updates the flag only, not the
        // mute icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mIsMute = SystemManager.getInstance(mContext).isMute();
        }

        updateOperateItemView();

        // The null check covers a call made before initItems has added the tagged item.
        AdvancedItemView itemView = findViewWithTag(ITEM_PLAY_PAUSE);
        if (itemView != null) {
            itemView.requestFocus();
        }

        mDisposable = Observable.timer(FULL_SCREEN_CONTROL_BAR_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> hide());
    }

    /**
     * GONE, unlike INVISIBLE, also frees the panel's layout space. The timer is cancelled, so a
     * hide already scheduled won't fire again after an explicit hide.
     */
    public void hide() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (getVisibility() != View.GONE) {
            setVisibility(GONE);
        }
    }

    /**
     * Removes the RxBus subscriptions from subscribeEvent and cancels any debounced post still
     * waiting, so no control event reaches the bus after teardown.
     */
    public void onDestroy() {
        RxBus.getInstance().unRegisterSubscribe(this);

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
     * Seek callbacks run by the rewind and forward buttons; each is followed by a restart of the
     * idle timer.
     */
    public interface OnDragListener {
        void onRewind();

        void onForward();

    }
}
