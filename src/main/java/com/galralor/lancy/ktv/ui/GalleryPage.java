/*
 * Builds the home gallery, a looping carousel of category tiles that opens the chosen category's
 * page. The tiles sit in a RecyclerView laid out by GalleryLayoutManager in infinite mode, and a
 * CenterSnapHelper settles one tile at the center. A click or a D-pad center press opens the page
 * named by the tile's Integer tag through PageHelper, after a 150 ms timer that a newer request
 * cancels. D-pad left and right move to the neighboring tile and wrap around at both ends. The
 * traditional-opera tile is added only when MediaHelper allows it.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.util.CalculateUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.widget.CenterSnapHelper;
import com.galralor.commons.widget.ScaleLayoutManager;
import com.galralor.commons.widget.ScrollHelper;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.adapter.CategoryItemAdapter;
import com.galralor.lancy.ktv.entity.CategoryItem;
import com.galralor.lancy.ktv.helper.PageHelper;
import com.galralor.lancy.ktv.test.viewpager.gallery.GallerySetupDialog;
import com.galralor.lancy.ktv.test.viewpager.scale.ScalePopUpWindow;
import com.galralor.lancy.ktv.widget.GalleryLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GalleryPage extends FrameLayout {
    private static final String TAG = GalleryPage.class.getSimpleName();

    private static final boolean DEBUG_GALLERY = false;
    private static final boolean DEBUG_UI = false;
    private static final boolean DEBUG_GALLERY_SCROLL = false;

    /**
     * Kept as an Activity because it is used for inflation, string lookups and
     * PageHelper.getInstance.
     */
    private final Activity mContext;

    private CategoryItemAdapter mItemAdapter;

    private GalleryLayoutManager mGalleryLayoutManager;
    private ScaleLayoutManager mScaleLayoutManager;

    /**
     * Pending page-open timer shared by the click and D-pad center paths, so a request from either
     * one cancels a pending request from the other.
     */
    private Disposable mShowPageDisposable;
    private static final int OPERATE_DELAY = 150;

    public GalleryPage(Activity context) {
        super(context);
        mContext = context;
        // The page itself does not take focus, so D-pad focus lands on the tile views, whose focus
        // is switched through setItemFocusable.
        setFocusable(false);
        setFocusableInTouchMode(false);
        initView();
    }

    /**
     * Smoothly scrolls to one position past the layout manager's current position; the Long
     * argument is not read.
     */
    private void scrollToNextItem(RecyclerView recyclerView, Long aLong) throws Exception {
        int currentItemPos = mGalleryLayoutManager.getCurrentPosition();
        LogUtils.debug(TAG, "================= currentPosition"+currentItemPos);
        mGalleryLayoutManager.smoothScrollToPosition(recyclerView, null, currentItemPos+1);
    }

    public void initView() {
        // Inflating with a null parent drops the layout root's layout_* attributes, so addView
        // gives the page default FrameLayout params.
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.page_gallery, null);
        addView(pageView);

        RecyclerView recyclerView = pageView.findViewById(R.id.recycler_view);
        // The list is kept unfocusable so key events reach the tiles and the adapter's key
        // listener.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);

        // the first argument is the type of the page opened for the item
        List<CategoryItem> itemEntities = new ArrayList<>();
        // List order sets the positions that the left and right wrap-around in the key listener
        // uses.
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_LOCAL_MEDIAS,
                mContext.getString(R.string.title_local_songs), R.drawable.item_local_songs));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_SINGERS,
                mContext.getString(R.string.title_singer), R.drawable.item_singers));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_SONGS,
                mContext.getString(R.string.title_songs), R.drawable.item_songs));
        //判断方言开关是否打开
        if (MediaHelper.getInstance().showChineseOpera(mContext)) {
            // With this tile the list holds ten items, otherwise nine, which changes the last
            // index used by the wrap-around.
            itemEntities.add(new CategoryItem(ItemConstants.ITEM_TRADITIONAL_OPERA,
                    mContext.getString(R.string.title_traditional_opera),
                    R.drawable.item_traditional_opera));
        }
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_FAVORITE_MEDIAS,
                mContext.getString(R.string.title_favorite_songs), R.drawable.item_favorite_songs));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_LANGUAGE,
                mContext.getString(R.string.title_language), R.drawable.item_language));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_TOPIC,
                mContext.getString(R.string.title_topic), R.drawable.item_topic));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_VARIETY,
                mContext.getString(R.string.title_variety), R.drawable.item_variety));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_TIKTOK_SONGS,
                mContext.getString(R.string.title_tiktok_songs), R.drawable.item_tiktok_songs));
        itemEntities.add(new CategoryItem(ItemConstants.ITEM_HOT_NEW_SONGS,
                mContext.getString(R.string.title_hot_and_new_songs), R.drawable.item_hot_new_songs));

        mItemAdapter = new CategoryItemAdapter(mContext, itemEntities);
        mItemAdapter.setOnItemClickListener(((view, position) -> {
            // Centers the clicked tile first, then opens its page after the delay; repeated clicks
            // within 150 ms open only the last one.
            ScrollHelper.smoothScrollToTargetView(recyclerView, view);
            if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
                mShowPageDisposable.dispose();
            }

            mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The tag is read when the timer fires and cast to Integer, so the adapter
                        // must tag each tile with an Integer page type.
                        PageHelper.getInstance(mContext).showFragment((Integer) view.getTag(), null);
                    }, throwable -> LogUtils.error(TAG, "Post event error", throwable));
        }));
        mItemAdapter.setOnItemKeyListener((view, keyCode, event, position) -> {
            // Both the press and the release are consumed, but only the release moves the
            // selection. Example: with nine tiles, left on position 0 goes to index 8.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int index = (position == 0) ? itemEntities.size() - 1 : position - 1;
                    ScrollHelper.smoothScrollToTargetView(recyclerView,
                            mGalleryLayoutManager.findViewByPosition(index));
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Right on the last index wraps to 0; otherwise it moves to position + 1.
                    int index = (position == itemEntities.size() - 1) ? 0 : position + 1;
                    ScrollHelper.smoothScrollToTargetView(recyclerView,
                            mGalleryLayoutManager.findViewByPosition(index));
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
                        mShowPageDisposable.dispose();
                    }

                    mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                PageHelper.getInstance(mContext).showFragment((Integer) view.getTag(), null);
                            }, throwable -> LogUtils.error(TAG, "Post event error", throwable));
                }
                return true;
            }
            // Other keys are not consumed and keep their default handling.
            return false;
        });

        mGalleryLayoutManager = new GalleryLayoutManager(mContext, CalculateUtils.Dp2px(mContext, 10));
        mGalleryLayoutManager.setItemSpace(mContext.getResources().
                getInteger(R.integer.config_viewPageItemSpace));
        mGalleryLayoutManager.setAngle(
                mContext.getResources().getInteger(R.integer.config_viewPageAngle));
        mGalleryLayoutManager.setMinAlpha(9.8f);
        // The minimum scale comes from a string resource; text that does not parse as a float
        // throws NumberFormatException during construction.
        mGalleryLayoutManager.setMinScale(Float.parseFloat(
                mContext.getString(R.string.config_viewPageItemMinScale)));

        mGalleryLayoutManager.setEnableBringCenterToFront(true);
        mGalleryLayoutManager.setInfinite(true);

        recyclerView.setAdapter(mItemAdapter);
        recyclerView.setLayoutManager(mGalleryLayoutManager);

        // Snaps the nearest tile to the center after each scroll or fling.
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Forwards to the adapter, which controls whether tiles can take focus.
     */
    public void setItemFocusable(boolean focusable) {
        if (mItemAdapter != null) {
            mItemAdapter.setItemFocusable(focusable);
        }
    }

    /**
     * Sets RecyclerView's private mMaxFlingVelocity by reflection. getDeclaredField looks only in
     * the runtime class, so on a subclass the field is not found, and the caught exception is only
     * printed.
     */
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens GallerySetupDialog on the gallery layout manager and its list.
     */
    private void showGallerySetupDialog(RecyclerView recyclerView) {
        new GallerySetupDialog(mContext, R.style.DarkDialogStyle, mGalleryLayoutManager,
                recyclerView).show();
    }

    /**
     * Shows ScalePopUpWindow centered over the list, bound to mScaleLayoutManager.
     */
    private void showScaleSetupDialog(RecyclerView recyclerView) {
        new ScalePopUpWindow(mContext, mScaleLayoutManager, recyclerView)
                .showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }
}
