/*
 * Builds a song-menu page of nine or ten tiles, each showing a rounded image loaded by Glide and a
 * bold-italic label taken from resource arrays. A click on a tile waits a short delay, then asks
 * PageHelper to show the fragment whose id is that tile's tag. Tiles at indices 2 and 3 each hold
 * an ImageSwitcher, and the two cycle through their image lists in step, driven by one shared
 * index. onPageSelected and onVisibilityChanged both start and stop the cycling: it starts only
 * while the page is selected and stops when it is deselected, hidden or destroyed. mIsSwitching
 * keeps a second interval from starting.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.helper.PageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class Win01SongsPage extends ItemsPage {

    private static final String TAG = Win01SongsPage.class.getSimpleName();

    // delay before showing the fragment for a clicked item
    private static final int OPERATE_DELAY = 150;

    private static final boolean DEBUG_SWITCH_IMAGE = false;

    /**
     * mImageSwitchPeriod is in milliseconds and serves as both the first delay and the repeat
     * period. mItemNumber sets the size of mPageItems and the number of tiles the setup loop
     * visits.
     */
    private final int mImageSwitchPeriod, mItemNumber;
    /**
     * This is true only when the separate opera page is turned off in config and MediaHelper
     * allows opera. It picks the ten-tile layout and arrays over the nine-tile ones.
     */
    private final boolean mShowTraditionalOperaItem;

    /**
     * This stays null until the first start. It keeps the running interval so stopSwitchImage can
     * dispose it.
     */
    private Disposable mImageSwitcherDisposable;

    private ImageSwitcher mSingersImageSwitcher, mSongsImageSwitcher;

    /**
     * Both arrays are read with the same index, and that index wraps on the singers length. So
     * mSongsImages needs at least as many entries as mSingersImages, or a tick throws.
     */
    private String[] mSingersImages, mSongsImages;

    /**
     * The float is kept so convertDrawable can round corners on each tick.
     */
    private float mCornerRadius;

    // image the index of ImageSwitcher to switch
    private int mPageWin01ImageSwitcherIndex = 0;
    
    /**
     * mSelected holds the last value passed to onPageSelected, so a later visibility change knows
     * whether to resume. mIsSwitching is true from start until stop.
     */
    private boolean mSelected, mIsSwitching;

    public Win01SongsPage(Activity activity) {
        super(activity);

        mImageSwitchPeriod = mContext.getResources().getInteger(R.integer.config_pageWin01SongItemSwitchPeriod);
        mShowTraditionalOperaItem = !mContext.getResources().getBoolean(R.bool.config_showTraditionalOperaPage) && MediaHelper.getInstance().showChineseOpera(activity);
        // The tenth tile is the opera item, so the count is 10 with it and 9 without it.
        mItemNumber = mShowTraditionalOperaItem ? 10 : 9;

        initView();
    }

    private void initView() {
        // Each layout must contain ids item_01 to item_09, and the opera layout must also contain
        // item_10, because every tile is used without a null check.
        View view = mShowTraditionalOperaItem ? LayoutInflater.from(mContext).inflate(R.layout.page_win01_songs, null)
                : LayoutInflater.from(mContext).inflate(R.layout.page_win01_songs_01, null);
        addView(view);

        mPageItems = new ViewGroup[mItemNumber];
        mPageItems[0] = findViewById(R.id.item_01);
        mPageItems[1] = findViewById(R.id.item_02);
        mPageItems[2] = findViewById(R.id.item_03);
        mPageItems[3] = findViewById(R.id.item_04);
        mPageItems[4] = findViewById(R.id.item_05);
        mPageItems[5] = findViewById(R.id.item_06);
        mPageItems[6] = findViewById(R.id.item_07);
        mPageItems[7] = findViewById(R.id.item_08);
        mPageItems[8] = findViewById(R.id.item_09);
        if (mShowTraditionalOperaItem) {
            mPageItems[9] = findViewById(R.id.item_10);
        }

        // Here the tags are ints. Each is passed straight to showFragment as the fragment id for
        // its tile position.
        final int[] itemTags;
        final String[] itemLabels, itemImages;
        if (mShowTraditionalOperaItem) {
            itemTags = mContext.getResources().getIntArray(R.array.page_win01_song_item_tags);
            itemLabels = mContext.getResources().getStringArray(R.array.page_win01_song_item_labels);
            itemImages = mContext.getResources().getStringArray(R.array.page_win01_song_item_images);
        } else {
            itemTags = mContext.getResources().getIntArray(R.array.page_win01_song_item_tags_01);
            itemLabels = mContext.getResources().getStringArray(R.array.page_win01_song_item_labels_01);
            itemImages = mContext.getResources().getStringArray(R.array.page_win01_song_item_images_01);
        }
        //create a map for itemTag and itemImageResName relations, each entry is "<tag>__<drawable name>"
        SparseArray<String> itemTagToItemNameMap = new SparseArray<>();
        String[] parts;
        int tag;
        for (String itemImage : itemImages) {
            // An entry without "__" leaves no parts[1] and throws. A non-numeric prefix makes
            // parseInt throw. A repeated tag keeps the last drawable name.
            parts = itemImage.split("__");
            // For an entry such as "3__x", parts is ["3", "x"], so key 3 maps to the drawable name
            // x.
            tag = Integer.parseInt(parts[0]);
            itemTagToItemNameMap.put(tag, parts[1]);
        }

        // getDimension returns pixels as a float. The cast for Glide truncates it, so 12.7 becomes
        // 12, while convertDrawable keeps the exact value.
        mCornerRadius = mContext.getResources().getDimension(R.dimen.page_win01_page_item_corner_radius);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners((int) mCornerRadius));
        ImageView imageView;
        TextView textView;
        for (int i = 0; i < mItemNumber; i++) {
            // A tile without a child tagged "image" gets no Glide load, and the rest of its setup
            // still runs.
            imageView = mPageItems[i].findViewWithTag("image");
            if(imageView != null) {
                // The map is keyed by i + 1, so the tile at index 0 takes the entry that starts
                // with "1__". Skipping both memory and disk cache means the image is decoded fresh
                // on each load.
                GlideApp.with(mContext)
                        .load(ResourceUtils.getDrawableIdByName(mContext, itemTagToItemNameMap.get(i + 1)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(requestOptions)
                        .into(imageView);
            }

            // The label is required. A tile with no child tagged "label" makes setTypeface throw a
            // NullPointerException.
            textView = mPageItems[i].findViewWithTag("label");
            textView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD_ITALIC);
            // itemLabels holds string resource names, which are turned into ids at runtime.
            textView.setText(mContext.getString(ResourceUtils.getStringIdByName(mContext, itemLabels[i])) + " ");

            // This copy is effectively final, so each click lambda keeps its own tile position.
            final int postion = i;
            mPageItems[i].setOnClickListener(v -> {
                // Disposing the pending timer means rapid clicks open only the last tile clicked,
                // OPERATE_DELAY ms after that click.
                if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
                    mShowPageDisposable.dispose();
                }
                mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                                    // This runs on the main thread. An error is logged and not
                                    // rethrown.
                                    PageHelper.getInstance(mContext).showFragment(itemTags[postion], null);
                                }, throwable -> LogUtils.error(TAG, "show Fragment error", throwable)
                        );
            });
        }

        /** listing 2 items of ImageSwitchers */
        ViewSwitcher.ViewFactory viewFactory = () -> {
            // ImageSwitcher calls this factory to create the two child views it alternates
            // between. They are not focusable, so focus stays on the tile.
            ImageView ivSwitcher = new ImageView(mContext);
            ivSwitcher.setScaleType(ImageView.ScaleType.FIT_XY);
            ivSwitcher.setFocusable(false);
            ivSwitcher.setFocusableInTouchMode(false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ivSwitcher.setLayoutParams(params);
            return ivSwitcher;
        };

        // The singers switcher sits in the tile at index 2 and the songs switcher in the tile at
        // index 3. Both layouts must put a child tagged "imageSwitcher" there.
        mSingersImages = mContext.getResources().getStringArray(R.array.page_win01_song_singers_images);
        mSingersImageSwitcher = mPageItems[2].findViewWithTag("imageSwitcher");
        // setFactory must come before setImageDrawable, because setImageDrawable draws into a
        // child that the factory creates.
        mSingersImageSwitcher.setFactory(viewFactory);
        mSingersImageSwitcher.setImageDrawable(convertDrawable(
                ResourceUtils.getDrawableIdByName(mContext, mSingersImages[0]), mCornerRadius));
        mSingersImageSwitcher.setInAnimation(mContext, R.anim.page_win_01_item_bottom_in);
        mSingersImageSwitcher.setOutAnimation(mContext, R.anim.page_win_01_item_bottom_out);

        mSongsImages = mContext.getResources().getStringArray(R.array.page_win01_song_songs_images);
        mSongsImageSwitcher = mPageItems[3].findViewWithTag("imageSwitcher");
        mSongsImageSwitcher.setFactory(viewFactory);
        mSongsImageSwitcher.setImageDrawable(convertDrawable(
                ResourceUtils.getDrawableIdByName(mContext, mSongsImages[0]), mCornerRadius));
        mSongsImageSwitcher.setInAnimation(mContext, R.anim.page_win_01_item_bottom_in);
        mSongsImageSwitcher.setOutAnimation(mContext, R.anim.page_win_01_item_bottom_out);
    }

    /**
     * This decodes the whole bitmap synchronously on the calling thread, which is the main thread
     * during ticks. It then wraps the bitmap with rounded corners.
     */
    private Drawable convertDrawable(int resId, float cornerRadius) {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // VISIBLE, INVISIBLE and GONE are the only visibility values, so every change either
        // resumes the cycling (when selected) or stops it.
        if (visibility == VISIBLE) {
            if (mSelected) {
                startSwitchImage();
            }
        } else if (View.GONE == visibility || View.INVISIBLE == visibility) {
            stopSwitchImage();
        }
    }

    private void startSwitchImage() {
        // The early return keeps repeated calls from stacking intervals.
        if (mIsSwitching) {
            return;
        }

        // This disposes any leftover interval before a new one replaces the handle.
        stopSwitchImage();

        mIsSwitching = true;
        // The first tick comes after one period, then one tick every period. Ticks are moved to
        // the main thread because they update views.
        mImageSwitcherDisposable = Observable.interval(mImageSwitchPeriod, mImageSwitchPeriod, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // With four singer images, the index goes 1, 2, 3, 0, 1 and so on. Index 0 is
                    // already on screen from initView. Stopping does not reset the index, so
                    // cycling resumes where it left off.
                    if (++mPageWin01ImageSwitcherIndex > mSingersImages.length - 1) {
                        mPageWin01ImageSwitcherIndex = 0;
                    }

                    //start switching images
                    mSingersImageSwitcher.setImageDrawable(convertDrawable(
                            ResourceUtils.getDrawableIdByName(mContext, mSingersImages[mPageWin01ImageSwitcherIndex]), mCornerRadius));

                    // The songs switcher uses the same index, so both switchers change together.
                    mSongsImageSwitcher.setImageDrawable(convertDrawable(
                            ResourceUtils.getDrawableIdByName(mContext, mSongsImages[mPageWin01ImageSwitcherIndex]), mCornerRadius));
                }, throwable -> LogUtils.error(TAG, "ImageSwitcher work wrong", throwable)
                );
    }

    /**
     * This can be called when nothing is running. It then only clears mIsSwitching.
     */
    private void stopSwitchImage() {
        if (mImageSwitcherDisposable != null && !mImageSwitcherDisposable.isDisposed()) {
            mImageSwitcherDisposable.dispose();
        }

        mIsSwitching = false;
    }

    /**
     * Saving the selection first lets onVisibilityChanged resume the cycling later. Deselecting
     * stops it even while the page is visible.
     */
    public void onPageSelected(boolean selected) {
        mSelected = selected;
        LogUtils.debug(TAG, ">>>>>>>>>>>>>> onPageSelected = " + selected);
        if (mSelected) {
            startSwitchImage();
        } else {
            stopSwitchImage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the interval so it no longer touches the views after destroy; ItemsPage cancels a
        // pending click timer.
        stopSwitchImage();
    }
}
