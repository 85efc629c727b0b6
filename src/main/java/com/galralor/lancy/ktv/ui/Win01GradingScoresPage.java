/*
 * Builds a page of eleven tappable grading-score tiles and opens the grading-scores fragment for
 * the tapped tile. The constructor calls initView, which fills the inherited mPageItems array and
 * reads three resource string arrays of tags, label names and image names, matched to tiles by
 * position. Every tile writes to the inherited mShowPageDisposable, so taps are debounced across
 * the whole page before PageHelper switches the fragment on the main thread.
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

public class Win01GradingScoresPage extends ItemsPage {
	private static final String TAG = Win01GradingScoresPage.class.getSimpleName();
	/**
	 * Debounce window in milliseconds; a later tap inside it cancels the earlier one.
	 */
	private static final int OPERATE_DELAY = 150;
	private static final int ITEM_NUMBER = 11;
	
	public Win01GradingScoresPage(Activity activity) {
		super(activity);
		initView();
	}

	private void initView() {
		View pageLayout = LayoutInflater.from(mContext).inflate(R.layout.page_win01_grading_scores, null);
		addView(pageLayout);
		// Slot i is paired with entry i of each resource array, so each of those arrays needs at
		// least eleven entries, or the loops below read past their end.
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
		
		String[] itemTags = mContext.getResources().getStringArray(R.array.page_win01_grading_score_item_tags);
		String[] itemLabels = mContext.getResources().getStringArray(R.array.page_win01_grading_score_item_labels);
		String[] imageNames = mContext.getResources().getStringArray(R.array.page_win01_grading_score_item_images);
		
		final int[] itemTypes = new int[itemTags.length];
		for (int i = 0; i < itemTags.length; i++) {
			String itemTag = itemTags[i];
			// Each tag needs "__" with an integer after it: "a__4" splits into ["a","4"] and gives
			// type 4. A tag without "__" throws ArrayIndexOutOfBoundsException, and a non-numeric
			// second part throws NumberFormatException.
			String[] info = itemTag.split("__");
			itemTypes[i] = Integer.parseInt(info[1]);
		}
		
		// getDimension returns pixels as a float, and the cast truncates, so 12.6 becomes 12.
		int cornerRadius = (int) mContext.getResources().getDimension(R.dimen.page_win01_page_item_corner_radius);
		RequestOptions requestOption = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
		for (int i = 0; i < ITEM_NUMBER; i++) {
			// The image is optional for a tile, but the view tagged "label" is required, since it
			// is used below without a null check.
			ImageView imageView = mPageItems[i].findViewWithTag("image");
			if (imageView != null) {
				// Memory and disk caching are both off, so the drawable is decoded again each time
				// the page is built.
				GlideApp.with(mContext)
						.load(ResourceUtils.getDrawableIdByName(mContext, imageNames[i]))
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.apply(requestOption)
						.into(imageView);
			}
			TextView textView = mPageItems[i].findViewWithTag("label");
			textView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD_ITALIC);
			textView.setText(mContext.getString(ResourceUtils.getStringIdByName(mContext, itemLabels[i])) + " ");
			final int index = i;
			
			mPageItems[i].setOnClickListener(v -> {
				// Cancelling the pending timer means that if tile 2 and then tile 5 are tapped 100
				// ms apart, only tile 5's fragment opens.
				if (mShowPageDisposable != null && !mShowPageDisposable.isDisposed()) {
					mShowPageDisposable.dispose();
				}
				// The timer emits off the main thread; observeOn moves the fragment switch back
				// onto it.
				mShowPageDisposable = Observable.timer(OPERATE_DELAY, TimeUnit.MILLISECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(along -> {
							Bundle bundle = new Bundle();
							bundle.putInt(ItemConstants.KEY_ITEM_TYPE, itemTypes[index]);
							PageHelper.getInstance(mContext).showFragment(ItemConstants.ITEM_GRADING_SCORES, bundle);
						}, throwable -> {
							LogUtils.error(TAG, "show Fragment error", throwable);
						});
			});
		}
	}
}
