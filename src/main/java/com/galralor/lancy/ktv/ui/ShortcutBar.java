/*
 * A horizontal bar of AdvancedItemView shortcuts whose items are built once in the constructor.
 * Which items appear depends on the score display modes, device tone switching, a system property
 * and the member charge-free state. Most clicks post CommonEvent messages on RxBus rather than
 * acting directly. The bar also subscribes to RxBus events that switch the update-songs item
 * between a breathing animation and a badge, show or hide the member-center item, toggle
 * focusability and start media updates. The owner must call onDestroy to drop the subscriptions
 * registered under this view.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.dialog.MagicBoxDialog;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.fragment.MemberCenterFragment;
import com.galralor.iktv.fragment.SetupFragment;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaUpdateManager;
import com.galralor.iktv.helper.MemberManager;
import com.galralor.iktv.util.CustomApplicationUtils;
import com.galralor.lancy.ktv.R;

/**
 * Shortcut item bar
 */
public class ShortcutBar extends LinearLayout {

    private static final String TAG = ShortcutBar.class.getSimpleName();

    private static final boolean DEBUG_UI = false;
    /**
     * Kept for resources, strings and the manager singletons used in the click and event handlers.
     */
    private final Context mContext;
    /**
     * Built in every case but hidden while all charges are free; the charge-mode event handler can
     * show it again later.
     */
    private AdvancedItemView mMemberCenterItem;
    /**
     * Only item with a badge, and the one target of the breathing animation and the badge
     * show/hide methods.
     */
    private AdvancedItemView mUpdateSongItem;
    /**
     * Kept so that a second click while the dialog is still showing opens no duplicate.
     */
    private Dialog mMagicBoxDialog;

    /**
     * Kept so a click while the confirm dialog is showing is ignored.
     */
    private ConfirmDialog mUpdateSongConfirmDialog;
    /**
     * Mirrors whether the alpha animation is running; read by the click handler and by the dialog
     * message choice.
     */
    private boolean mUpdateIconBreathing;
    /**
     * Mirrors badge visibility; the breathing and badge states are kept mutually exclusive.
     */
    private boolean mUpdateIconCornerMardShown;

    /**
     * Passes null attrs so instances created in code run the same item setup and event
     * subscriptions.
     */
    public ShortcutBar(Context context) {
        this(context, null);
    }

    public ShortcutBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Items are created before subscribing because the event handlers dereference
        // mUpdateSongItem and mMemberCenterItem.
        initItems();
        subscribeEvents();
    }

    private void initItems() {
        // One LayoutParams object is passed to every addView call, so all items share the same
        // margins through a single instance.
        LayoutParams itemParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_margin_left);
        itemParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_margin_right);
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_width);
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_height);
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_icon_width);
        int iconHeight = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_icon_height);
        int labelTextSize = getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_label_text_size);

        AdvancedItemView exitItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_android)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.exit_app)).setLabelSize(0, labelTextSize)
                .setOnClickListener(v -> RxBus.getInstance().post(new CommonEvent.AppExitEvent(""))));
        addView(exitItem, itemParams);

        // If neither music score nor image score is shown, the phone-order item and the optional
        // setup and DSP items are added. If either is shown, only the magic box item is added,
        // e.g. showMusicScore true gives exit, magic box, search, update, member.
        if (!MediaHelper.getInstance().showMusicScore(mContext) && !MediaHelper.getInstance().showImageScore(mContext)) {
            AdvancedItemView orderSongItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                    .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                    .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_phone)
                    .setShowLabel(true).setLabelText(mContext.getString(R.string.demand_media_by_phone)).setLabelSize(0, labelTextSize)
                    .setOnClickListener(v -> RxBus.getInstance().post(new CommonEvent.OrderSongByPhoneEvent())));
            addView(orderSongItem, itemParams);
            // The setup item appears only on devices where music tone can be switched.
            if (DeviceUtils.isMusicToneSwitchable()) {
                AdvancedItemView setupItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                        .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_setup_gear)
                        .setShowLabel(true).setLabelText(mContext.getString(R.string.setup)).setLabelSize(0, labelTextSize)
                        .setOnClickListener(v -> RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(SetupFragment.class))));
                addView(setupItem, itemParams);
            }
            // The property is read once at construction with a default of false, so a later change
            // takes effect only when the bar is rebuilt.
            if (SystemPropertiesUtils.getBoolean("persist.sys.dsp_adjust.enable", false)) {
                AdvancedItemView dspAdjusterItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                        .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                        .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_eq)
                        .setShowLabel(true).setLabelText(mContext.getString(R.string.dsp_adjuster)).setLabelSize(0, labelTextSize)
                        .setOnClickListener(v -> CustomApplicationUtils.startDspAdjuster(mContext)));
                addView(dspAdjusterItem, itemParams);
            }
        } else {
            // Unlike most items, this one opens its dialog directly instead of posting an event.
            AdvancedItemView magicBoxItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                    .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                    .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_magic_box)
                    .setShowLabel(true).setLabelText(mContext.getString(R.string.magic_box_title)).setLabelSize(0, labelTextSize)
                    .setOnClickListener(v -> showMagicBoxDialog()));
            addView(magicBoxItem, itemParams);
        }

        // Search posts ShowFragmentEvent with an item constant, while setup and member center pass
        // a fragment class.
        AdvancedItemView searchItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_search)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.search)).setLabelSize(0, labelTextSize)
                .setOnClickListener(v -> RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SONGS))));
        addView(searchItem, itemParams);

        // Uses its own background drawable, which the breathe start and stop methods swap, and a
        // top-left badge.
        mUpdateSongItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_update_song)
                .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_update)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.title_update_songs)).setLabelSize(0, labelTextSize)
                .setShowBadge(true)
                .setBadgeWidth(mContext.getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_badge_size))
                .setBadgeHeight(mContext.getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_badge_size))
                .setBadgeMarginTop(mContext.getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_badge_margin_top))
                .setBadgeMarginLeft(mContext.getResources().getDimensionPixelSize(R.dimen.shortcut_bar_item_badge_margin_left))
                .setBadgeBackgroundResource(R.drawable.bg_demand_songs_badge)
                .setBadgePosition(AdvancedItemView.BadgePosition.TOP_LEFT)
                .setOnClickListener(v -> {
                    // The dialog is built before the flags are cleared, so its message reflects
                    // the breathing or badge state at click time. Clearing first would always show
                    // the normal message.
                    showUpdateSongConfirmDialog();
                    if (isUpdateIconBreathing()) stopUpdateIconBreathe();
                    if (isUpdateIconCornerMarkShowing()) hideUpdateIconCornerMark();
                }));
        // Runs after mUpdateSongItem is assigned; it hides the badge and resets the badge flag to
        // false.
        hideUpdateIconCornerMark();
        addView(mUpdateSongItem, itemParams);

        mMemberCenterItem = AdvancedItemView.create(new AdvancedItemView.Builder(mContext).setBgWidth(itemWidth)
                .setBgHeight(itemHeight).setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true).setIconWidth(iconWidth).setIconHeight(iconHeight).setIconImageResource(R.drawable.ic_user)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.title_member_center)).setLabelSize(0, labelTextSize)
                .setOnClickListener(v -> RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(MemberCenterFragment.class))));
        // Hidden only when song, music score and image score are all charge-free; if any one is
        // charged, it stays visible. It is still added so it can be shown later.
        if (MemberManager.getInstance().isSongChargeFree(mContext)
                && MemberManager.getInstance().isMusicScoreChargeFree(mContext)
                && MemberManager.getInstance().isImageScoreChargeFree(mContext)
        ) {
            ViewUtils.setViewShown(false, mMemberCenterItem);
        }
        addView(mMemberCenterItem, itemParams);
    }

    /**
     * Casts every child to AdvancedItemView, which holds for all children added in initItems;
     * adding another view type would throw ClassCastException here.
     */
    public void setItemsFocusable(boolean isFocusable) {
        int count = getChildCount();
        AdvancedItemView advancedItemView;
        for (int i = 0; i < count; i++) {
            advancedItemView = (AdvancedItemView) getChildAt(i);
            advancedItemView.setItemFocusable(isFocusable);
        }
    }

    /**
     * Applied to every child, including a hidden member-center item.
     */
    public void setItemsNextFocusDownId(int idDown) {
        int count = getChildCount();
        View view;
        for (int i = 0; i < count; i++) {
            view = getChildAt(i);
            view.setNextFocusDownId(idDown);
        }
    }

    private void subscribeEvents() {
        // Each subscription is stored under this view as key, matching the
        // unRegisterSubscribe(this) call in onDestroy.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.UpdateSongIconStateEvent.class, event -> {
            CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState state = event.getState();
            LogUtils.debug(TAG, ">>>>>>>>>>>>>>> Update item state = " + state);
            // Any state other than BREATHE falls through to showing the badge.
            if (CommonEvent.UpdateSongIconStateEvent.UpdateSongIconState.BREATHE == state) {
                startUpdateIconBreathe();
            } else {
                showUpdateIconBadge();
            }
        }, Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.DeviceChargeModeChangedEvent.class, event -> {
            LogUtils.info(TAG, "Handle DeviceChargeModeChangedEvent......");
            // The inverse of the hiding condition in initItems: the item is shown if any of the
            // three is charged.
            boolean isChargeEnable = !MemberManager.getInstance().isSongChargeFree(mContext)
                    || !MemberManager.getInstance().isMusicScoreChargeFree(mContext)
                    || !MemberManager.getInstance().isImageScoreChargeFree(mContext);
            ViewUtils.setViewShown(isChargeEnable, mMemberCenterItem);
        }, Throwable::printStackTrace));

        // Items lose focusability while the shortcut fragment is shown and regain it when it is
        // hidden.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class,
                event -> setItemsFocusable(!event.isShown()), e -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", e)));

        // Starts the media update immediately, with no confirm dialog, unlike the click path.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.UpdateSongEvent.class,
                event -> MediaUpdateManager.getInstance(mContext).update(),
                e -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", e)));

        // This event also starts the media update immediately.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.ShowAppletCodeEvent.class,
                event -> MediaUpdateManager.getInstance(mContext).update(),
                e -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", e)));
    }

    private void showUpdateSongConfirmDialog() {
        // Does nothing while a dialog is showing; once dismissed, a fresh dialog instance replaces
        // it on the next click.
        if (mUpdateSongConfirmDialog != null && mUpdateSongConfirmDialog.isShowing()) return;
        mUpdateSongConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle, ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.INFO,
                mContext.getString(R.string.title_update_songs),
                mContext.getString(isUpdateIconBreathing() || isUpdateIconCornerMarkShowing()
                        ? R.string.update_song_dialog_breathing_confirm_msg : R.string.update_song_dialog_normal_confirm_msg));
        // The update starts only on the positive button; the breathing and badge flags were
        // already cleared by the click handler.
        mUpdateSongConfirmDialog.setPositiveClickListener(v -> {
            MediaUpdateManager.getInstance(mContext).update();
        });
        mUpdateSongConfirmDialog.show();
    }

    private boolean isUpdateIconBreathing() {
        return mUpdateIconBreathing;
    }

    /**
     * Clears the badge first so breathing and badge never coexist.
     */
    private void startUpdateIconBreathe() {
        if (isUpdateIconCornerMarkShowing()) hideUpdateIconCornerMark();
        mUpdateIconBreathing = true;
        mUpdateSongItem.getBg().setBackgroundResource(R.drawable.bg_item_update_song_breathing);
        // Fades from full alpha to 0.3 over 2000 ms, then reverses. One fade-out-and-in cycle
        // takes 4000 ms and repeats until clearAnimation.
        Animation anim = new AlphaAnimation(1.0f, 0.3f);
        anim.setDuration(2000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        mUpdateSongItem.startAnimation(anim);
    }

    /**
     * Restores the normal background and ends the infinite animation started by
     * startUpdateIconBreathe.
     */
    private void stopUpdateIconBreathe() {
        mUpdateIconBreathing = false;
        mUpdateSongItem.getBg().setBackgroundResource(R.drawable.bg_item_update_song);
        mUpdateSongItem.clearAnimation();
    }

    private boolean isUpdateIconCornerMarkShowing() {
        return mUpdateIconCornerMardShown;
    }

    /**
     * Stops breathing first to keep the two states exclusive; the visibility check skips a
     * redundant set.
     */
    private void showUpdateIconBadge() {
        if (isUpdateIconBreathing()) stopUpdateIconBreathe();
        mUpdateIconCornerMardShown = true;
        if (mUpdateSongItem.getBadge().getVisibility() != View.VISIBLE) {
            mUpdateSongItem.getBadge().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the badge takes no layout space while hidden.
     */
    private void hideUpdateIconCornerMark() {
        mUpdateIconCornerMardShown = false;
        if (mUpdateSongItem.getBadge().getVisibility() != View.GONE) {
            mUpdateSongItem.getBadge().setVisibility(View.GONE);
        }
    }

    /**
     * A dismissed dialog is replaced with a new MagicBoxDialog rather than reshown.
     */
    private void showMagicBoxDialog() {
        if (mMagicBoxDialog != null && mMagicBoxDialog.isShowing()) return;
        mMagicBoxDialog = new MagicBoxDialog(mContext, R.style.DarkDialogStyle);
        mMagicBoxDialog.show();
    }

    /**
     * Without this call the RxBus subscriptions keep referencing this view and keep reacting to
     * events.
     */
    public void onDestroy() {
        RxBus.getInstance().unRegisterSubscribe(this);
    }

}
