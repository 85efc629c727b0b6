/*
 * Scrolls one line naming the first and second requested songs, and rebuilds it each time an
 * order-marquee update event arrives on RxBus. The names come from the top two entries of
 * DemandMediaManager, with the public-song string used for any slot without an id. The view starts
 * GONE and is shown only while scrolling; mScrolling records that, so stopping when idle does
 * nothing. startMarquee does nothing until setEnable(true), and it always stops the current scroll
 * before starting again. onDestroy stops scrolling and removes the bus subscription.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.AutoScrollTextView;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.helper.DemandMediaManager;

public class OrderMarquee extends FrameLayout {
	private static final String TAG = OrderMarquee.class.getSimpleName();
	private static final boolean DEBUG_UI = false;

	private final Context mContext;
	private final String mPublicSong;

	private AutoScrollTextView mScrollTextView;

	/**
	 * startMarquee overwrites this from getText, so setText alone does not change what scrolls.
	 */
	private String mText;
	/**
	 * True from startScroll until stopScroll; stopMarquee returns early while it is false.
	 */
	private boolean mScrolling;
	private boolean mEnable;


	public OrderMarquee(Context context) {
		this(context, null);
	}

	public OrderMarquee(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		mPublicSong = context.getString(R.string.public_song);

		initView();
		subscribeUpdateEvent();
	}

	private void initView() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mScrollTextView = new AutoScrollTextView(mContext);
		mScrollTextView.setPadding(0,
				getResources().getDimensionPixelSize(R.dimen.order_marquee_text_padding_top),
				0,
				getResources().getDimensionPixelSize(R.dimen.order_marquee_text_padding_bottom));
		mScrollTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.order_marquee_text_size));
		mScrollTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD);
		mScrollTextView.setMaxLines(1);
		mScrollTextView.setLayoutParams(layoutParams);
		mScrollTextView.bringToFront();
		addView(mScrollTextView);
		setVisibility(GONE);
	}
	
	private void subscribeUpdateEvent() {
		RxBus.getInstance().addDisposable(this,
				RxBus.getInstance().registerSubscribe(DemandMediaEvent.UpdateOrderMarqueeEvent.class, curEvent -> {
					LogUtils.verbose(TAG, "receive UpdateOrderMarqueeEvent......");
					startMarquee();
				}, Throwable::printStackTrace));
	}

	/**
	 * Example: a top entry named "A" with an id and a second entry without an id give marquee_text
	 * filled with "A" and the public-song string.
	 */
	private String getText() {
		DemandMedia topDemandMedia = DemandMediaManager.getInstance(mContext).getTopDemandMedia();
		DemandMedia secondDemandMedia = DemandMediaManager.getInstance(mContext).getSecondDemandMedia();
		LogUtils.debug(TAG, "*******************************************************************************************************");
		LogUtils.debug(TAG, "** UpdateOrderMarqueeEvent, topDemandMedia : " + topDemandMedia);
		LogUtils.debug(TAG, "** UpdateOrderMarqueeEvent, secondDemandMedia : " + secondDemandMedia);
		LogUtils.debug(TAG, "*******************************************************************************************************");
		LogUtils.debug(TAG, "  ");
		String mediaInTopQueue = mPublicSong;
		String mediaInSecondQueue = mPublicSong;
		// A null id marks an empty slot. The second slot is read only when the top one has an id.
		// Both returned objects are used with no null check.
		if (topDemandMedia.getId() != null) {
			mediaInTopQueue = topDemandMedia.getName();
			if (secondDemandMedia.getId() != null) {
				mediaInSecondQueue = secondDemandMedia.getName();
			}
		}
		// A music-score top entry yields empty text, and startMarquee then leaves the marquee
		// hidden.
		if (topDemandMedia.isMusicScore()) {
			return "";
		}
		return String.format(mContext.getString(R.string.marquee_text), mediaInTopQueue, mediaInSecondQueue);
	}

	public void startMarquee() {
		if (!mEnable) {
			return;
		}

		// Stopping first hides the view, so empty text leaves the marquee hidden instead of
		// showing the old line.
		stopMarquee();

		String text = getText();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		mText = text;
		ViewUtils.setViewShown(true, this);
		mScrollTextView.setText(mText);
		mScrollTextView.init(getResources().getDimensionPixelSize(R.dimen.order_marguee_width));
		mScrollTextView.startScroll();
		mScrolling = true;
	}

	public void stopMarquee() {
		if (!mScrolling) {
			return;
		}
		mScrollTextView.stopScroll();
		mScrollTextView.setCount(0);
		ViewUtils.setViewShown(false, this);
		mScrolling = false;
	}

	public void restartMarquee() {
		stopMarquee();
		startMarquee();
	}

	public void setText(String text) {
		mText = text;
	}

	public void setEnable(boolean enable) {
		mEnable = enable;
		if (mEnable) {
			startMarquee();
		} else {
			stopMarquee();
		}
	}

	public void onDestroy() {
		stopMarquee();
		RxBus.getInstance().unRegisterSubscribe(this);
	}
}
