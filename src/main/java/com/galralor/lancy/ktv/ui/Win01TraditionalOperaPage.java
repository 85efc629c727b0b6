/*
 * Builds a fixed page of thirteen tiles. Each tile gets a rounded Glide image and a bold-italic
 * label, both taken by position from resource arrays. A click on any tile waits a short delay,
 * then opens the same opera fragment through PageHelper, passing that tile's tab-type string in a
 * Bundle. Unlike the songs page, images are picked directly by position and nothing cycles.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.helper.PageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class Win01TraditionalOperaPage extends ItemsPage {

    private static final String TAG = Win01TraditionalOperaPage.class.getSimpleName();

    // delay before showing the fragment for a clicked item
    private static final int OPERATE_DELAY = 150;

    /**
     * This must match the number of item ids in the layout and the length of all three arrays, or
     * the setup loop throws.
     */
    private static final int ITEM_NUMBER = 13;

    public Win01TraditionalOperaPage(Activity activity) {
        super(activity);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.page_win01_traditional_opera, null);
        addView(view);
        mPageItems = new ViewGroup[ITEM_NUMBER];
        mPageItems[0] = findViewById(R.id.item_01);
        mPageItems[1] = findViewById(R.id.item_02);
        mPageItems[2] = findViewById(R.id.item_03);
        mPageItems[3] = findViewById(R.id.item_04);
        mPageItems[4] = findViewById(R.id.item_05);
        mPageItems[5] = findViewById(R.id.item_06);
        mPageItems[6] = findViewById(R.id.item_07);
        mPageItems[7] = findViewById(R.id.item_08);
        mPageItems[8] = findViewById(R.id.item_09);
        mPageItems[9] = findViewById(R.id.item_10);
        mPageItems[10] = findViewById(R.id.item_11);
        mPageItems[11] = findViewById(R.id.item_12);
        mPageItems[12] = findViewById(R.id.item_13);

        // These tags are strings. They are not fragment ids but tab types placed in the Bundle.
        final String[] itemTags = mContext.getResources().getStringArray(R.array.page_win01_traditional_opera_item_tags);
        final String[] itemLabels = mContext.getResources().getStringArray(R.array.page_win01_traditional_opera_item_labels);
        final String[] itemImages = mContext.getResources().getStringArray(R.array.page_win01_traditional_opera_item_images);

        // The cast truncates the pixel dimension, so 12.7 becomes 12.
        int cornerRadius = (int)mContext.getResources().getDimension(R.dimen.page_win01_page_item_corner_radius);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
        ImageView imageView;
        TextView textView;
        for (int i = 0; i < ITEM_NUMBER; ++i) {
            // A tile with no child tagged "image" skips loading, and its label and click setup
            // still run.
            imageView = mPageItems[i].findViewWithTag("image");
            if (imageView != null) {
                // Memory and disk caching are both skipped, so each build decodes the drawable
                // again.
                GlideApp.with(mContext)
                        .load(ResourceUtils.getDrawableIdByName(mContext, itemImages[i]))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(requestOptions)
                        .into(imageView);
            }

            // The label is required. A tile with no child tagged "label" makes the next line
            // throw.
            textView = mPageItems[i].findViewWithTag("label");
            textView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD_ITALIC);
            textView.setText(mContext.getString(ResourceUtils.getStringIdByName(mContext, itemLabels[i])) + " ");

            // This copy is effectively final, so each click lambda reads its own position in
            // itemTags.
            final int index = i;
            mPageItems[i].setOnClickListener(v -> {
                // Disposing the pending timer means a burst of clicks opens only the last tile
                // clicked, OPERATE_DELAY ms after that click.
                if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
                    mShowPageDisposable.dispose();
                }
                mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                            // Every tile opens ITEM_TRADITIONAL_OPERA. Only the
                                            // tab type in the Bundle differs between tiles.
                                            Bundle data = new Bundle();
                                            data.putString(ItemConstants.KEY_TAB_TYPE, itemTags[index]);
                                            PageHelper.getInstance(mContext).showFragment(ItemConstants.ITEM_TRADITIONAL_OPERA, data);
                                        }, throwable -> LogUtils.error(TAG, "show Fragment error", throwable)
                                );
            });
        }
    }

}
