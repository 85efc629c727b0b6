/*
 * Builds a page of thirteen tappable image-score tiles, where each tile opens its own fragment
 * with a tab type. initView collects the item views into the inherited mPageItems array. It then
 * parses the tag resource array into a fragment id and a tab type per position, and decorates each
 * tile with a rounded image and a label. A tap goes through a shared, cancellable 150 ms timer
 * held in the inherited mShowPageDisposable, and only then does PageHelper show the fragment for
 * that tile.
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

public class Win01ImageScoresPage extends ItemsPage {
	private static final String TAG = Win01ImageScoresPage.class.getSimpleName();
	private static final int OPERATE_DELAY = 150;
	/**
	 * Must match the number of item_NN views assigned below; each index also reads position i of
	 * the tag, label and image arrays.
	 */
	private static final int ITEM_NUMBER = 13;
	
	public Win01ImageScoresPage(Activity activity) {
		super(activity);
		initView();
	}

	private void initView() {
		View pageLayout = LayoutInflater.from(mContext).inflate(R.layout.page_win01_image_scores, null);
		addView(pageLayout);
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
		
		String[] itemTags = mContext.getResources().getStringArray(R.array.page_win01_image_score_item_tags);
		String[] itemLabels = mContext.getResources().getStringArray(R.array.page_win01_image_score_item_labels);
		String[] imageNames = mContext.getResources().getStringArray(R.array.page_win01_image_score_item_images);
		
		// These arrays are parsed once here, so a click only looks up its index.
		final int[] fragmentIds = new int[itemTags.length];
		final String[] tabTypes = new String[itemTags.length];
		for (int i = 0; i < itemTags.length; i++) {
			String itemTag = itemTags[i];
			// "7__abc" yields fragment id 7 and tab type "abc". Text after a second "__" is
			// ignored, and a tag without "__" throws ArrayIndexOutOfBoundsException.
			String[] info = itemTag.split("__");
			fragmentIds[i] = Integer.parseInt(info[0]);
			tabTypes[i] = info[1];
		}
		
		// The float pixel size is truncated by the cast, so 8.9 becomes 8.
		int cornerRadius = (int) mContext.getResources().getDimension(R.dimen.page_win01_page_item_corner_radius);
		RequestOptions requestOption = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
		for (int i = 0; i < ITEM_NUMBER; i++) {
			// Tiles without a view tagged "image" simply skip the image load; a view tagged
			// "label" must exist, because it is dereferenced directly.
			ImageView imageView = mPageItems[i].findViewWithTag("image");
			if (imageView != null) {
				GlideApp.with(mContext)
						.load(ResourceUtils.getDrawableIdByName(mContext, imageNames[i]))
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.apply(requestOption)
						.into(imageView);
			}
			TextView textView = mPageItems[i].findViewWithTag("label");
			textView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD_ITALIC);
			// The label name is resolved to a string resource id at runtime, and a space is
			// appended after the text.
			textView.setText(mContext.getString(ResourceUtils.getStringIdByName(mContext, itemLabels[i])) + " ");
			final int index = i;
			
			mPageItems[i].setOnClickListener(v -> {
				// All tiles share one pending timer. A second tap within 150 ms cancels the first,
				// so only the last tapped tile opens.
				if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
					mShowPageDisposable.dispose();
				}
				mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(along -> {
							Bundle bundle = new Bundle();
							// The fragment id selects which fragment to show, while the tab type
							// is passed in the bundle under KEY_TAB_TYPE.
							bundle.putString(ItemConstants.KEY_TAB_TYPE, tabTypes[index]);
							PageHelper.getInstance(mContext).showFragment(fragmentIds[index], bundle);
						}, throwable -> {
							// An exception thrown by showFragment inside the success callback also
							// arrives here, and it is only logged.
							LogUtils.error(TAG, "show Fragment error", throwable);
						});
			});
		}
	}
}
