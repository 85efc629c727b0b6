/*
 * Shows a current page number over a total, with previous and next buttons, and tells a listener
 * when the user moves to another page. initPageData must run before paging to set the total and go
 * back to the first page. The buttons, wired by the ButterKnife binding made in initView, move a
 * zero-based index held between 0 and total minus one, and the text shows that index plus one.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;

public class SimplePageIndicator extends FrameLayout {
    private static final String TAG = SimplePageIndicator.class.getSimpleName();

    private int mPage;

    /**
     * Last page passed to the listener, or -1 after refreshView; turnToPage compares against it so
     * the listener fires only on a real change.
     */
    private int mPrevPage;

    private int mTotalPage;

    private final int mGravity;

    @BindView(R.id.tv_page)
    TextView mCurPageText;

    @BindView(R.id.tv_total_page)
    TextView mTotalPageText;

    @BindView(R.id.prev_page)
    Button mPrevPageBtn;

    @BindView(R.id.next_page)
    Button mNextPageBtn;

    private OnPageChangeListener mOnPageChangeListener;

    private final Context mContext;
    
    LinearLayout mRooter;

    public interface OnPageChangeListener {
        void onChange(int page);
    }

    public SimplePageIndicator(Context context) {
        this(context, Gravity.CENTER);
    }

    public SimplePageIndicator(Context context, int gravity) {
        super(context);
        mContext = context;
        mGravity = gravity;
        initView();
    }

    /**
     * The inflated LinearLayout fills this frame and its gravity places the text and buttons.
     * ButterKnife.bind must come after inflation, because it looks the bound views up in mRooter
     * and attaches the button click handlers.
     */
    private void initView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mRooter = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.simple_page_indicator, null);
        mRooter.setGravity(mGravity);
        addView(mRooter, layoutParams);
        ButterKnife.bind(this, mRooter);
        mCurPageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTotalPageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        Button prevBtn = mRooter.findViewById(R.id.prev_page);
        prevBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        Button nextBtn = mRooter.findViewById(R.id.next_page);
        nextBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
    }

    public void initPageData(int items, int itemsPerPage) {
        initPageData(items, itemsPerPage, false, 0);
    }

    public void initPageData(int items, int itemsPerPage, boolean hasExtraItems, int extraItems) {
        // If either count is 0 nothing is reset: the view goes INVISIBLE, still taking its space,
        // and the old page and total stay.
        if (items != 0 && itemsPerPage != 0) {
            this.setVisibility(View.VISIBLE);
            mPage = 0;
            mPrevPage = 0;
            // The total rounds up: 25 items at 10 per page gives divisor 2 and residue 5, so 3
            // pages, while 20 items gives exactly 2.
            int divisor = items / itemsPerPage;
            int residue = items % itemsPerPage;
            mTotalPage = divisor + (residue > 0 ? 1 : 0);
            LogUtils.debug(TAG, "divisor = " + divisor + ", residue = " + residue + ", mTotalPage = " + mTotalPage);
            // extraItems changes only the displayed total, and only when the computed total is
            // above 15000; mTotalPage, and so the paging limits, never include it.
            if (hasExtraItems) {
                if (mTotalPage > 15000) {
                    mTotalPageText.setText(" / " + (mTotalPage + extraItems));
                } else {
                    mTotalPageText.setText(" / " + mTotalPage);
                }
            } else {
                mTotalPageText.setText(" / " + mTotalPage);
            }
            updateView();
        } else {
            this.setVisibility(View.INVISIBLE);
        }
    }
    
    public void setCompnentGravity(int gravity) {
        mRooter.setGravity(gravity);
    }

    private void updateView() {
        mCurPageText.setText(String.valueOf(mPage + 1));
    }

    @OnClick(R.id.prev_page)
    public void showPrevPage() {
        // On the first page the decrement is undone and the method returns before turnToPage, so
        // nothing is reported.
        mPage -= 1;
        if (mPage < 0) {
            mPage = 0;
            return;
        }

        turnToPage();
    }

    @OnClick(R.id.next_page)
    public void showNextPage() {
        mPage += 1;
        // Same at the top: on the last page a next click leaves the page as it was and reports
        // nothing.
        if (mPage > mTotalPage - 1) {
            mPage = mTotalPage - 1;
            return;
        }

        turnToPage();
    }

    private void turnToPage() {
        LogUtils.debug(TAG, "mPage = " + mPage);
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
     * Sets the shown page without notifying the listener and clears mPrevPage, so a later move
     * onto any page, the one last reported included, still reports.
     */
    public void refreshView(int page) {
        mPage = page;
        mPrevPage = -1;
        updateView();
    }

    /**
     * True only for exactly one page; the total keeps its earlier value when initPageData got a
     * zero count.
     */
    public boolean isOnePage() {
        return mTotalPage == 1;
    }

    public boolean isLastPage() {
        return (mPage == mTotalPage - 1);
    }

    public int getCurrentPage() {
        return mPage;
    }

    public Button getPrevPageButton() {
        return mPrevPageBtn;
    }

    public Button getNextPageButton() {
        return mNextPageBtn;
    }

    public void setItemsFocusable(boolean focusable) {
        mPrevPageBtn.setFocusable(focusable);
        mNextPageBtn.setFocusable(focusable);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }
}
