/*
 * Builds a row of five round control buttons beside the video frame and keeps the song-list
 * button's count badge current. The constructor registers RxBus listeners at once, but the buttons
 * only exist after initItems runs. The listeners write to the badge held in mDemandMediasItem, so
 * initItems must be called before those events can be handled. Each click only posts an event on
 * the shared RxBus. onDestroy releases the listeners and the pending count query.
 */
package com.galralor.lancy.ktv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.fragment.SetupFragment;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.lancy.ktv.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RightControlBar extends LinearLayout {
    private static final String TAG = RightControlBar.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_UI = false;

    /**
     * Used only to share out the free horizontal space. It matches the five buttons initItems
     * always adds: volume up, two chosen by branch, download and song list.
     */
    private static final int ITEM_COUNT = 5;

    /**
     * Kept so the click handlers and event listeners can read resources and reach the managers
     * after construction.
     */
    private final Context mContext;
    /**
     * The song-list button, kept so later events can rewrite its badge text. It stays null until
     * initItems has run.
     */
    private AdvancedItemView mDemandMediasItem;
    /**
     * The count query started at the end of initItems, kept so onDestroy can cancel it if it is
     * still running.
     */
    private Disposable mGetDemandMediaCountDisposable;

    public RightControlBar(Context context) {
        this(context, null);
    }

    public RightControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Subscribing here means the listeners are live before any buttons exist.
        subscribeEvent();
    }

    /**
     * The screenWidth passed in is only used to work out the right margin given to every button.
     */
    public void initItems(int screenWidth) {
        int width = getResources().getDimensionPixelSize(R.dimen.controlbar_item_width);
        int height = getResources().getDimensionPixelSize(R.dimen.controlbar_item_height);
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.controlbar_item_icon_width);
        int iconHeight = getResources().getDimensionPixelSize(R.dimen.controlbar_item_icon_height);
        int textSize = getResources().getDimensionPixelSize(R.dimen.controlbar_item_text_size);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int videoWidth = mContext.getResources().getDimensionPixelSize(R.dimen.video_frame_width);

        // Spread the items over the space left beside the video frame
        layoutParams.rightMargin = (screenWidth - videoWidth - ITEM_COUNT * 2 * width) / (ITEM_COUNT * 2);

        AdvancedItemView.Builder itemBuilder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(width).setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth).setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_volume_up)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.volume_up))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setOnClickListener(view -> {
                    RxBus.getInstance().post(new CommonEvent.AdjustVolumeEvent(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_RAISE));
                });
        // The same layoutParams instance is passed to every addView, so all five buttons get the
        // same margin.
        addView(AdvancedItemView.create(itemBuilder), layoutParams);

        // When either score display is enabled, the middle two slots are fixed to settings and
        // local media. Otherwise they depend on whether the device can shift the music tone.
        if (MediaHelper.getInstance().showMusicScore(mContext) || MediaHelper.getInstance().showImageScore(mContext)) {
            itemBuilder = new AdvancedItemView.Builder(mContext)
                    .setBgWidth(width).setBgHeight(height)
                    .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                    .setShowIcon(true)
                    .setIconWidth(iconWidth).setIconHeight(iconHeight)
                    .setIconImageResource(R.drawable.ic_setup)
                    .setShowLabel(true).setLabelText(mContext.getString(R.string.setup))
                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    .setOnClickListener(view -> {
                        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(SetupFragment.class));
                    });
            addView(AdvancedItemView.create(itemBuilder), layoutParams);

            itemBuilder = new AdvancedItemView.Builder(mContext)
                    .setBgWidth(width).setBgHeight(height)
                    .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                    .setShowIcon(true)
                    .setIconWidth(iconWidth).setIconHeight(iconHeight)
                    .setIconImageResource(R.drawable.ic_folder)
                    .setShowLabel(true).setLabelText(mContext.getString(R.string.local))
                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    .setOnClickListener(view -> {
                        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LOCAL_MEDIAS));
                    });
            addView(AdvancedItemView.create(itemBuilder), layoutParams);
        } else{
            // Read once and captured by both click lambdas below, so each button's action stays
            // fixed for as long as it exists.
            boolean isToneSwitchable = DeviceUtils.isMusicToneSwitchable();
            itemBuilder = new AdvancedItemView.Builder(mContext)
                    .setOval(!isToneSwitchable)
                    .setBgWidth(width).setBgHeight(height)
                    .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                    .setShowIcon(true)
                    .setIconWidth(iconWidth).setIconHeight(iconHeight)
                    .setIconImageResource(isToneSwitchable ? R.drawable.ic_tone_down : R.drawable.ic_home)
                    .setShowLabel(true).setLabelText(mContext.getString(isToneSwitchable ? R.string.tone_down : R.string.home_page))
                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    .setOnClickListener(view -> {
                        // Either lowers the tone through the video view's control command or
                        // returns to the home page. The branch follows the captured flag, matching
                        // the icon and label chosen above.
                        if (isToneSwitchable) {
                            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_LOWER_TONE));
                        } else {
                            RxBus.getInstance().post(new CommonEvent.HomePageEvent());
                        }
                    });
            addView(AdvancedItemView.create(itemBuilder), layoutParams);

            itemBuilder = new AdvancedItemView.Builder(mContext)
                    .setOval(isToneSwitchable)
                    .setBgWidth(width).setBgHeight(height)
                    .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                    .setShowIcon(true)
                    .setIconWidth(iconWidth).setIconHeight(iconHeight)
                    .setIconImageResource(isToneSwitchable ? R.drawable.ic_tone_up : R.drawable.ic_setup)
                    .setShowLabel(true).setLabelText(mContext.getString(isToneSwitchable ? R.string.tone_up : R.string.setup))
                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    .setOnClickListener(view -> {
                        // Either raises the tone or opens the setup screen, mirroring the previous
                        // button.
                        if (isToneSwitchable) {
                            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RAISE_TONE));
                        } else {
                            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(SetupFragment.class));
                        }
                    });
            addView(AdvancedItemView.create(itemBuilder), layoutParams);
        }

        itemBuilder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(width).setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth).setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_download)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.download))
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setOnClickListener(view -> {
                    RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DOWNLOAD_MEDIAS));
                });
        addView(AdvancedItemView.create(itemBuilder), layoutParams);

        itemBuilder = new AdvancedItemView.Builder(mContext)
                .setBgWidth(width).setBgHeight(height)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval)
                .setShowIcon(true)
                .setIconWidth(iconWidth).setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_order_list)
                .setShowLabel(true).setLabelText(mContext.getString(R.string.order_list)).setLabelSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                .setShowMark(true)
                .setShowBadge(true)
                .setBadgeWidth(mContext.getResources().getDimensionPixelSize(R.dimen.demand_songs_badge_size))
                .setBadgeHeight(mContext.getResources().getDimensionPixelSize(R.dimen.demand_songs_badge_size))
                .setBadgeBackgroundResource(R.drawable.bg_demand_songs_badge)
                .setBadgeText(String.valueOf(DemandMediaManager.getInstance(mContext).getDemandMediaCount()))
                .setOnClickListener(view -> {
                    RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
                });
        mDemandMediasItem = AdvancedItemView.create(itemBuilder);
        addView(mDemandMediasItem, layoutParams);

        // If create returned null, the count query is skipped and the disposable stays null, which
        // onDestroy allows for.
        if (mDemandMediasItem != null) {
            // The count is read on the io scheduler and applied on the main thread, because
            // setBadgeText changes a view. An error is only logged and leaves the first value in
            // place.
            mGetDemandMediaCountDisposable = MediaManager.getInstance().getDemandMediaCount(mContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> mDemandMediasItem.setBadgeText(String.valueOf(integer)),
                            throwable -> LogUtils.error(TAG, "Failed to getDemandMediaCount", throwable));
        }
    }

    /**
     * Every child is cast to AdvancedItemView. Adding any other kind of child to this layout would
     * make this throw ClassCastException.
     */
    public void setItemsFocusable(boolean focusable) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            AdvancedItemView view = (AdvancedItemView) getChildAt(i);
            view.setItemFocusable(focusable);
        }
    }

    /**
     * Works on plain View, so it applies to every child without a cast. It sets where
     * up-navigation goes from each button.
     */
    public void setItemsNextFocusUpId(int nextFocusUpId) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);
            view.setNextFocusUpId(nextFocusUpId);
        }
    }

    /**
     * Every subscription is stored under this instance as its key, which is how onDestroy releases
     * them all with one call.
     */
    private void subscribeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.AddedEvent.class,
                addedEvent -> {
                    // After a song is added, the badge is refreshed with a fresh count from
                    // DemandMediaManager rather than by adding one to the old value.
                    mDemandMediasItem.setBadgeText(String.valueOf(DemandMediaManager.getInstance(mContext).getDemandMediaCount()));
                },
                throwable -> {
                    LogUtils.error(TAG, "Failed to handle DemandMediaEvent.AddedEvent", throwable);
                }));
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.DeletedEvent.class,
                deletedEvent -> {
                    Integer id = deletedEvent.getId();
                    Integer number = deletedEvent.getNumber();
                    LogUtils.debug(TAG, "Handle DemandMediaEvent.DeletedEvent, id = " + id + ", number = " + number);
                    // The badge is refreshed only when the deletion names an id or a number. If
                    // both are null, the badge keeps its old value.
                    if (id != null || number != null) {
                        mDemandMediasItem.setBadgeText(String.valueOf(DemandMediaManager.getInstance(mContext).getDemandMediaCount()));
                    }
                },
                throwable -> {
                    LogUtils.error(TAG, "Failed to handle DemandMediaEvent.DeletedEvent", throwable);
                }));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.UpdatetCornerMarkEvent.class,
                updateMarkEvent -> {
                    // Refreshes the badge the same way as the add handler.
                    mDemandMediasItem.setBadgeText(String.valueOf(DemandMediaManager.getInstance(mContext).getDemandMediaCount()));
                },
                throwable -> {
                    LogUtils.error(TAG, "Failed to handle DemandMediaEvent.UpdatetCornerMarkEvent", throwable);
                }));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class,
                event -> {
                    // Makes the buttons unfocusable while the shortcut fragment is shown and
                    // focusable again when it is hidden, so remote-control focus cannot land on
                    // them behind it.
                    setItemsFocusable(!event.isShown());
                },
                throwable -> {
                    LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", throwable);
                }));
    }

    /**
     * Must be called by the owner when done, because nothing else in this class releases the
     * listeners or the query.
     */
    public void onDestroy() {
        // Uses the same key given to addDisposable in subscribeEvent.
        RxBus.getInstance().unRegisterSubscribe(this);
        // The isDisposed check skips a query that has already been cancelled. A query that has
        // already finished is disposed anyway.
        if (mGetDemandMediaCountDisposable != null && !mGetDemandMediaCountDisposable.isDisposed()) {
            mGetDemandMediaCountDisposable.dispose();
        }
    }
}
