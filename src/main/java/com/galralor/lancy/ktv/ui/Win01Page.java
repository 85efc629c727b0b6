/*
 * A FrameLayout home page that shows nine item tiles with rounded background images and
 * bold-italic labels taken from resource arrays, and opens a fragment a short delay after a tile
 * is clicked. Tiles 2 and 3 hold ImageSwitchers that step through singer and song images together
 * on a periodic timer, skipping ticks while the page is hidden. The click delay and the periodic
 * timer are RxJava subscriptions kept in fields, and the periodic one keeps running until
 * onDestroy disposes it.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.helper.StyleManager;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.helper.PageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class Win01Page extends FrameLayout {
    private static final String TAG = Win01Page.class.getSimpleName();
    /**
     * When true, the image cycle wraps after index 1, so only the first two images of each array
     * are shown.
     */
    private static final boolean DEBUG_SWITCH_IMAGE = false;
    /**
     * Must match the nine item ids below and the lengths of the tag and label arrays; shorter
     * arrays throw ArrayIndexOutOfBoundsException in the loop.
     */
    private static final int ITEM_NUMBER = 9;
    /**
     * Milliseconds between a click and the fragment opening; a second click inside this window
     * replaces the first.
     */
    private static final int OPERATE_DELAY = 150;
    private final Activity mContext;
    private ViewGroup[] mPageWin01Items;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * One index shared by the singer and song arrays; the wrap bound comes from singerImages, so
     * songImages needs at least as many entries.
     */
    private int mPageWin01ImageSwitcherIndex = 0;

    /**
     * Holds only the latest pending click, so it can be cancelled by a newer click or by
     * onDestroy.
     */
    private Disposable mShowPageDisposable;

    public Win01Page(Activity context) {
        super(context);
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();

        initView();
    }

    private void initView() {
        addView(LayoutInflater.from(mContext).inflate(R.layout.page_win_01, null));

        mPageWin01Items = new ViewGroup[ITEM_NUMBER];
        mPageWin01Items[0] = findViewById(R.id.item_01);
        mPageWin01Items[1] = findViewById(R.id.item_02);
        mPageWin01Items[2] = findViewById(R.id.item_03);
        mPageWin01Items[3] = findViewById(R.id.item_04);
        mPageWin01Items[4] = findViewById(R.id.item_05);
        mPageWin01Items[5] = findViewById(R.id.item_06);
        mPageWin01Items[6] = findViewById(R.id.item_07);
        mPageWin01Items[7] = findViewById(R.id.item_08);
        mPageWin01Items[8] = findViewById(R.id.item_09);

        // The tag at each item position is the type handed to showFragment when that item is
        // clicked.
        int[] pageWin01ItemTags = mContext.getResources().getIntArray(R.array.page_win_01_item_tags);
        String[] pageWin01ItemLabels = mContext.getResources().getStringArray(R.array.page_win_01_item_labels);
        String[] pageWin01ItemBgImages = mContext.getResources().getStringArray(R.array.page_win_01_item_images);
        SparseArray<String> pageWin01ItemImages = new SparseArray<>();
        for (String bgImage : pageWin01ItemBgImages) {
            // Each entry has the form "N__name" with a 1-based item number, so "3__name" becomes
            // key 3 for item index 2. An entry without "__" throws on split[1], and a non-numeric
            // prefix throws NumberFormatException.
            String[] split = bgImage.split("__");
            pageWin01ItemImages.put(Integer.parseInt(split[0]), split[1]);
        }

        // One 20 px rounded-corner transform is shared by every background load.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(20)
        );

        for (int i = 0; i < ITEM_NUMBER; i++) {
            // background
            ImageView ivBg = mPageWin01Items[i].findViewWithTag("image");
            // Items without a view tagged "image" keep whatever background the layout gives them.
            if (ivBg != null) {
                // get(i + 1) turns the 0-based loop index into the 1-based key; a missing key
                // yields a null name. Memory and disk caching are off, so each load decodes the
                // resource again.
                GlideApp.with(mContext)
                    .load(ResourceUtils.getDrawableIdByName(mContext, pageWin01ItemImages.get(i + 1)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(requestOptions)
                    .into(ivBg);
            }

            // label
            TextView tvName = mPageWin01Items[i].findViewWithTag("label");
            tvName.setTypeface(StyleManager.getInstance(mContext).getTypeface(),
                    Typeface.BOLD_ITALIC);
            tvName.setText(mContext.getString(ResourceUtils.getStringIdByName(mContext,
                    pageWin01ItemLabels[i])) + " ");

            // onClick
            int itemType = pageWin01ItemTags[i];
            // itemType is captured per iteration, so each listener opens its own item's fragment.
            mPageWin01Items[i].setOnClickListener(v -> {
                // Cancels an earlier click still waiting, so quick repeated clicks open only one
                // fragment.
                if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
                    mShowPageDisposable.dispose();
                }
                // Emits once after the delay and delivers on the main thread, where showFragment
                // runs.
                mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                            PageHelper.getInstance(mContext).showFragment(itemType, null);
                        },
                        throwable -> LogUtils.error(TAG, "show Fragment error", throwable)
                    );
            });
        }

        // ImageSwitcher
        float radius = mContext.getResources().getDimension(R.dimen.page_win_01_page_item_corner_radius);
        // Each ImageSwitcher calls this factory for its two children; they are not focusable, so
        // focus stays on the item container.
        ViewSwitcher.ViewFactory viewFactory = () -> {
            ImageView ivSwitcher = new ImageView(mContext);
            ivSwitcher.setScaleType(ImageView.ScaleType.FIT_XY);
            ivSwitcher.setFocusable(false);
            ivSwitcher.setFocusableInTouchMode(false);
            ivSwitcher.setLayoutParams(new ImageSwitcher.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return ivSwitcher;
        };

        // Singers ImageSwitcher
        String[] singerImages = mContext.getResources().getStringArray(R.array.page_win_01_singers_images);
        ImageSwitcher pageWin01ISwitcherSingers = mPageWin01Items[2].findViewWithTag("imageSwitcher");
        pageWin01ISwitcherSingers.setFactory(viewFactory);
        // The first image is set before the animations are attached, so it appears at once without
        // sliding in.
        pageWin01ISwitcherSingers.setImageDrawable(convertDrawable(
                ResourceUtils.getDrawableIdByName(mContext, singerImages[0]),
                radius)
        );
        pageWin01ISwitcherSingers.setInAnimation(mContext,
                R.anim.page_win_01_item_bottom_in);
        pageWin01ISwitcherSingers.setOutAnimation(mContext,
                R.anim.page_win_01_item_bottom_out);

        // Songs ImageSwitcher
        String[] songImages = mContext.getResources().getStringArray(R.array.page_win_01_songs_images);
        ImageSwitcher pageWin01ISwitcherSongs = mPageWin01Items[3].findViewWithTag("imageSwitcher");
        pageWin01ISwitcherSongs.setFactory(viewFactory);
        pageWin01ISwitcherSongs.setImageDrawable(convertDrawable(
                ResourceUtils.getDrawableIdByName(mContext, songImages[0]),
                radius)
        );
        pageWin01ISwitcherSongs.setInAnimation(mContext,
                R.anim.page_win_01_item_bottom_in);
        pageWin01ISwitcherSongs.setOutAnimation(mContext,
                R.anim.page_win_01_item_bottom_out);

        // schedule update ImageSwitcher
        int switchImagePeriod = mContext.getResources().getInteger(
                R.integer.config_pageWin01ItemSwitchPeriod);
        // The first tick comes one full period after creation, then one every period.
        mCompositeDisposable.add(Observable
            .interval(switchImagePeriod, switchImagePeriod, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                aLong -> {
                    // While the page is hidden the tick returns early and the index does not
                    // advance.
                    if (!ViewUtils.isVisible(this)) {
                        return;
                    }
                    // Pre-increment, then wrap: with four singer images the index goes 1, 2, 3,
                    // and then 4 exceeds 3 and resets to 0.
                    if (++mPageWin01ImageSwitcherIndex > (DEBUG_SWITCH_IMAGE
                            ? 1
                            : singerImages.length - 1)) {
                        mPageWin01ImageSwitcherIndex = 0;
                    }
                    pageWin01ISwitcherSingers.setImageDrawable(convertDrawable(
                            ResourceUtils.getDrawableIdByName(mContext,
                                    singerImages[mPageWin01ImageSwitcherIndex]),
                        radius)
                    );
                    // Uses the same index as the singer switcher, so the two tiles change in step.
                    pageWin01ISwitcherSongs.setImageDrawable(convertDrawable(
                            ResourceUtils.getDrawableIdByName(mContext,
                                    songImages[mPageWin01ImageSwitcherIndex]),
                            radius)
                    );
                    },
                throwable -> LogUtils.error(TAG, "ImageSwitcher work wrong", throwable))
        );
    }

    /**
     * Decodes the full bitmap on every call, including each timer tick on the main thread, and
     * wraps it in a drawable with the given corner radius.
     */
    private Drawable convertDrawable(@DrawableRes int resId, float radius) {
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory
            .create(getResources(), BitmapFactory.decodeResource(getResources(), resId));
        roundedDrawable.setCornerRadius(radius);
        return roundedDrawable;
    }

    /**
     * Applies to the nine item containers only; the switcher children are always non-focusable.
     */
    public void setItemFocusable(boolean focusable) {
        for (ViewGroup item : mPageWin01Items) {
            item.setFocusable(focusable);
        }
    }

    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes the periodic timer but leaves the container usable, so later add
            // calls would still run.
            mCompositeDisposable.clear();
        }
        // Stops a click delay still pending so no fragment opens after the page is torn down.
        if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
            mShowPageDisposable.dispose();
        }
    }
}
