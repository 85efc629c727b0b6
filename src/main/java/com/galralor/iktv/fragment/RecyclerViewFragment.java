/*
 * Base for fragments that show a list of T in a CustomRecyclerView, with optional pull-to-refresh
 * and paging. onCreateView configures the recycler from the subclass hooks: adapter, layout
 * manager, decoration, empty view, and the refresh and paging flags. For horizontal paging it also
 * links swipes and the page indicator. Paging uses two counters: mCount is the total set through
 * setCount, and mCurCount is the number of items loaded or the current offset. Requests start from
 * load, refresh, a pull, the list's bottom or a chosen page, and subclasses must return results
 * through loadComplete.
 */
package com.galralor.iktv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.BaseLoadFooter;
import com.galralor.commons.widget.RefreshHeader;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.CustomRecyclerViewAdapter;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.ui.ArrowRefreshHeader;
import com.galralor.desktop.ui.SimpleLoadFooter;
import com.galralor.iktv.R;
import com.galralor.iktv.ui.SimplePageIndicator;

import java.util.List;

public abstract class RecyclerViewFragment<T> extends BaseFragment {
    private static final String TAG = RecyclerViewFragment.class.getSimpleName();

    /**
     * Starting value of mSpanCount, which subclasses may change.
     */
    private static final int DEF_SPAN_COUNT = 2;
    private static final int DEF_PAGE_SIZE = 10;
    private static final int PAGE_SIZE = 10;

    /**
     * Used only for horizontal paging, and it must be non-null then, because the swipe listener
     * and setCount call it without a null check.
     */
    protected SimplePageIndicator mPageIndicator;

    /**
     * Must be non-null once super.onCreateView returns, because initRecyclerView uses it directly.
     */
    protected CustomRecyclerView mRecyclerView;
    protected int mSpanCount = DEF_SPAN_COUNT;
    private BaseRecyclerViewAdapter<T> mDataAdapter;
    private CustomRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Stored so a listener set before the view exists is still applied in initRecyclerView.
     */
    private CustomRecyclerView.OnItemClickListener mOnItemClickListener;
    private CustomRecyclerView.OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Items per page. It is passed to the recycler and the indicator, and onPage multiplies the
     * page index by it.
     */
    protected int mPageSize = PAGE_SIZE;
    /**
     * Items loaded so far, or the offset of the chosen page in horizontal paging. load and
     * onRefresh reset it to 0 for pageable lists.
     */
    private int mCurCount;
    /**
     * Total item count given through setCount. onLoad stops requesting once mCurCount reaches it.
     */
    private int mCount;

    /**
     * Forwards a bottom-reached event to onLoad.
     */
    protected IRecyclerViewOnBottomListener mOnBottomListener = this::onLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initRecyclerView();

        // The indicator is wired only for horizontal paging, the same case in which the swipe
        // listener uses it.
        if (CustomRecyclerView.LoadOrientation.HORIZONTAL == getLoadOrientation() && isPageable()) {
            initPageIndicator();
        }

        return view;
    }

    private void initRecyclerView() {
        mRecyclerView.setPullRefreshable(isPullRefreshable());
        if (isPullRefreshable()) {
            mRecyclerView.setRefreshHeader(getRefreshHeader());
        }

        mRecyclerView.setPageable(isPageable());
        // Vertical paging loads more through a footer, while horizontal paging turns swipes into
        // indicator page changes.
        if (isPageable()) {
            mRecyclerView.setPageSize(mPageSize);
            mRecyclerView.setLoadOrientation(getLoadOrientation());
            if (CustomRecyclerView.LoadOrientation.VERTICAL == getLoadOrientation()) {
                mRecyclerView.setLoadFooter(getLoadFooter());
            } else {
                mRecyclerView.setOnHorizontalScrollListener(direction -> {
                    // A left-to-right swipe goes back one page and any other direction goes
                    // forward. Swipes are ignored while the indicator is not visible.
                    if (direction == CustomRecyclerView.HorizontalScrollDirection.LEFT_TO_RIGHT) {
                        if (mPageIndicator.getVisibility() == View.VISIBLE) {
                            mPageIndicator.showPrevPage();
                        }
                    } else {
                        if (mPageIndicator.getVisibility() == View.VISIBLE) {
                            mPageIndicator.showNextPage();
                        }
                    }
                });
            }
        }

        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addItemDecoration(createItemDecoration());

        mDataAdapter = createDataAdapter();
        mRecyclerViewAdapter = new CustomRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        if (mOnItemClickListener != null) {
            mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        }
        if (mOnItemLongClickListener != null) {
            mRecyclerView.setOnItemLongClickListener(mOnItemLongClickListener);
        }

        // when data is empty, display this
        View emptyView = createEmptyView();
        emptyView.setVisibility(View.GONE);
        ((ViewGroup)mRecyclerView.getParent()).addView(emptyView, mRecyclerView.getLayoutParams());
        mRecyclerView.setEmptyView(emptyView);

        if (isPullRefreshable()) {
            mRecyclerView.setOnRefreshListener(this::onRefresh);
        }

        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    private void initPageIndicator() {
        // Choosing a page on the indicator requests that page through onPage.
        mPageIndicator.setOnPageChangeListener(this::onPage);
    }

    protected abstract BaseRecyclerViewAdapter<T> createDataAdapter();

    protected abstract LinearLayoutManager createLayoutManager();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected abstract boolean isPullRefreshable();

    protected RefreshHeader getRefreshHeader() {
        ArrowRefreshHeader refreshHeader = new ArrowRefreshHeader(getContext());
        refreshHeader.setProgressStyle(0);
        refreshHeader.setArrowImageView(R.drawable.ic_refresh_arrow);
        refreshHeader.setIndicatorColor(R.color.win_light_mint);
        refreshHeader.setHintColor(R.color.win_light_mint);
        return refreshHeader;
    }

    protected abstract boolean isPageable();

    protected CustomRecyclerView.LoadOrientation getLoadOrientation() {
        return CustomRecyclerView.LoadOrientation.VERTICAL;
    }

    protected BaseLoadFooter getLoadFooter() {
        SimpleLoadFooter loadFooter = new SimpleLoadFooter(getContext());
        loadFooter.setHintColor(getResources().getColor(R.color.win_light_mint));
        loadFooter.setIndicatorColor(getResources().getColor(R.color.win_light_mint));
        return loadFooter;
    }

    protected abstract View createEmptyView();

    protected abstract void doRequestData();

    /**
     * Pull-refreshable lists force the recycler's refresh and then empty the adapter. Other lists
     * fall back to load.
     */
    protected void refresh() {
        if (isPullRefreshable()) {
            mRecyclerView.forceRefresh();
            mDataAdapter.clear();
        } else {
            load();
        }
    }

    /**
     * Starts again from the first item: the counters are reset when paging, the refreshing state
     * is shown, then requestData runs.
     */
    protected void load() {
        if (isPageable()) {
            mCurCount = 0;
            mCount = 0;
        }

        mRecyclerView.setRefreshing(true);
        requestData();
    }

    protected abstract void requestData();

    /**
     * Same reset as load, but it does not call setRefreshing.
     */
    protected void onRefresh() {
        if (isPageable()) {
            mCurCount = 0;
            mCount = 0;
        }

        requestData();
    }

    /**
     * Example: with mCount 25 and mCurCount 20 it requests more. After loadComplete adds 5,
     * mCurCount is 25 and the next call marks all data loaded.
     */
    protected void onLoad() {
        if (!isPageable()) {
            return;
        }

        if (mCurCount < mCount) {
            doRequestData();
        } else {
            mRecyclerView.loadAllDataDone();
        }
    }

    protected void onPage(int page) {
        // Page changes that arrive during a refresh are dropped.
        if (mRecyclerView.isRefreshing()) {
            return;
        }

        // Page 2 with mPageSize 10 gives an offset of 20, which doRequestData can read through
        // getCurCount.
        mCurCount = page * mPageSize;
        doRequestData();
    }

    /**
     * Horizontal orientation always replaces the adapter's data with the page. Vertical
     * orientation replaces the data when mCurCount is 0 and appends otherwise.
     */
    protected void loadComplete(List<T> data) {
        if (CustomRecyclerView.LoadOrientation.HORIZONTAL == getLoadOrientation()) {
            mDataAdapter.setData(data);
        } else {
            if (mCurCount == 0) {
                mDataAdapter.setData(data);
            } else {
                mDataAdapter.add(data);
            }
        }

        if (isPageable()) {
            // In horizontal paging this moves mCurCount past the shown page; for example, page 2
            // with 10 items leaves it at 30.
            mCurCount += data.size();
        }

        mRecyclerView.loadComplete();
    }

    protected void onItemClick(View view, int position) {

    }

    protected void onItemLongClick(View view, int position) {

    }

    public int getPageSize() {
        return mPageSize;
    }

    /**
     * The recycler receives this value only in initRecyclerView, while onPage and setCount read
     * the field directly.
     */
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        setCount(count, false, 0);
    }

    /**
     * Stores the total. For horizontal paging it also rebuilds the indicator from mCount and
     * mPageSize and passes initData and defPageIndex through; the one-argument form uses false and
     * 0.
     */
    public void setCount(int count, boolean initData, int defPageIndex) {
        this.mCount = count;
        if (isPageable() && getLoadOrientation() == CustomRecyclerView.LoadOrientation.HORIZONTAL) {
            mPageIndicator.initPageData(mCount, mPageSize, initData, defPageIndex);
        }
    }

    public int getCurCount() {
        return mCurCount;
    }

    public void setCurCount(int curCount) {
        this.mCurCount = curCount;
    }

    public SimplePageIndicator getPageIndicator() {
        return mPageIndicator;
    }

    protected BaseRecyclerViewAdapter<T> getDataAdapter() {
        return mDataAdapter;
    }

    public CustomRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Applied at once if the recycler exists, and otherwise stored so initRecyclerView applies it
     * later.
     */
    public void setOnItemClickListener(CustomRecyclerView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mRecyclerView != null) {
            mRecyclerView.setOnItemClickListener(listener);
        }
    }

    public void setOnItemLongClickListener(CustomRecyclerView.OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        if (mRecyclerView != null) {
            mRecyclerView.setOnItemLongClickListener(listener);
        }
    }
}
