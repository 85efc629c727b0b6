/*
 * Shows numbered page buttons with previous and next controls, displaying at most five numbers as
 * a window that follows the current page. initPageData works out the page count and builds the
 * buttons, and updateView relabels the window and highlights the current page. Clicks go through
 * turnToPage, which notifies the listener only when the page differs from mPrevPage. refreshView
 * sets the page from outside without notifying.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;

public class PageIndicator extends LinearLayout {
	private static final String TAG = PageIndicator.class.getSimpleName();

	private static final int BUTTON_NUMBER = 5;

	private final Context mContext;
	
	@BindView(R.id.number_container)
	LinearLayout mNumberButtonContainer;
	
	private LinearLayout.LayoutParams mNumberButtonParams;
	
	/**
	 * Zero-based current page; mPrevPage is the last page that turnToPage accepted.
	 */
	private int mPage;
	private int mTotalPage;
	private int mPrevPage;
	
	/**
	 * Inclusive range of page indices now on the buttons; the button tagged t shows page mStart +
	 * t.
	 */
	private int mStart;
	private int mEnd;
	
	private OnPageChangeListener mOnPageChangeListener;
	
	public PageIndicator(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	private void initView() {
		View root = LayoutInflater.from(mContext).inflate(
				R.layout.page_indicator, null);
		addView(root);
		ButterKnife.bind(this, root);
		
		mNumberButtonParams = new LinearLayout.LayoutParams(
				mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_icon_width),
				mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_icon_height));
		
		mNumberButtonParams.leftMargin = 
				mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_icon_spacing);
	}
	
	public void initPageData(int songNum, int numPerPage) {
		// Zero input returns early and keeps the earlier pages and buttons.
		if (songNum == 0 || numPerPage == 0) {
			return;
		}
		
		mPage = 0;
		mPrevPage = 0;

		// Ceiling division: 23 songs at 10 per page gives quotient 2 and residue 3, so 3 pages.
		int quotient = songNum / numPerPage;
		int residue = songNum % numPerPage;
		if (residue > 0) {
			mTotalPage = quotient + 1;
		} else {
			mTotalPage = quotient;
		}
		LogUtils.debug(TAG, 
				"divisor = " + quotient + 
				", residue = " + residue + 
				", mTotalPage = " + mTotalPage);
		
		// For example, 3 pages make 3 buttons covering 0..2, and 12 pages make 5 buttons.
		int count = Math.min(mTotalPage, BUTTON_NUMBER);
		mStart = 0;
		mEnd = count - 1;

		mNumberButtonContainer.removeAllViews();
		for (int i = 0; i < count; i++) {
			TextView textView = new TextView(mContext);
			textView.setBackgroundResource(R.drawable.bg_item_view_cover_oval);
			textView.setGravity(Gravity.CENTER);
			textView.setTag(i);
			textView.setFocusable(true);
			textView.setFocusableInTouchMode(false);
			textView.setClickable(true);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_text_size));
			textView.setOnClickListener(view -> {
				// The page comes from the button's label, not its tag, because with more than five
				// pages the tag is only a slot and the label moves.
				mPage = Integer.parseInt(((TextView)view).getText().toString()) - 1;
				turnToPage();
				view.requestFocus();
			});
			// With more than five pages the labels are left blank here and filled by updateView.
			if (mTotalPage <= BUTTON_NUMBER) {
				textView.setText(String.valueOf(i + 1));
			}
			mNumberButtonContainer.addView(textView, mNumberButtonParams);
		}
		updateView();
	}
	
	private void updateView() {
        if (mTotalPage > BUTTON_NUMBER) {
            // With 12 pages, pages 0 to 2 show labels 1-5, page 5 shows 4-8, page 8 shows 7-11,
            // and pages 9 to 11 show 8-12.
            if ((mPage-2) <= 0) {
                mStart = 0;
                mEnd = BUTTON_NUMBER - 1;
            } else if ((mPage+2) >= (mTotalPage-1)){
                mEnd = mTotalPage - 1;
                mStart = mEnd - BUTTON_NUMBER + 1;
            } else {
                mStart = mPage - 2;
                mEnd = mPage + 2;
            }

            for (int i = mStart; i <= mEnd; i++) {
                TextView textView = mNumberButtonContainer.findViewWithTag(i - mStart);
                textView.setText(String.valueOf(i + 1));
            }
        }

		// With five or fewer pages mStart stays 0, so each tag equals its page index.
		for (int i = mStart; i <= mEnd; i++) {
			if (i == mPage) {
				mNumberButtonContainer.findViewWithTag(i - mStart).setBackgroundResource(R.drawable.bg_page_number_selected);
			} else {
				mNumberButtonContainer.findViewWithTag(i - mStart).setBackgroundResource(R.drawable.bg_item_view_cover_oval);
			}
		}
	}
	
	@OnClick(R.id.prev_page)
	public void showPrevPage() {
		// The change is applied first; at page 0 it is put back and nothing notifies.
		mPage--;
		if (mPage < 0) {
			mPage = 0;
			return;
		}
		turnToPage();
	}
	
	@OnClick(R.id.next_page)
	public void showNextPage() {
		mPage++;
		if (mPage > (mTotalPage-1)) {
			mPage = mTotalPage - 1;
			return;
		}
		turnToPage();
	}
	
	private void turnToPage() {
		LogUtils.debug(TAG, "mPage = " + mPage);
		// initPageData sets mPrevPage to 0, so a click on the first page just after init does not
		// notify.
		if (mPrevPage == mPage) {
			return;
		}
		mPrevPage = mPage;
		updateView();
		
		if (mOnPageChangeListener != null) {
			mOnPageChangeListener.onChange(mPage);
		}
	}
	
	/**
	 * Sets the page without calling the listener and clears mPrevPage, so a later click on any
	 * page, this same page included, still notifies.
	 */
	public void refreshView(int page) {
		mPage = page;
		mPrevPage = -1;
		updateView();
	}
	
	public boolean isOnePage() {
		return (mTotalPage == 1);
	}
	
	public boolean isLastPage() {
		return (mPage == (mTotalPage-1));
	}
	
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mOnPageChangeListener = listener;
	}
	
	public interface OnPageChangeListener {
		public void onChange(int page);
	}
}
