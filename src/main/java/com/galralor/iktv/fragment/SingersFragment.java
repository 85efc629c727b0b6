/*
 * Shows a paged grid of singers that is filtered by the selected header tab, which supplies a
 * region code and a form code, and by the name typed into a handwriting or keyboard input panel.
 * onCreate parses three string-array resources into tab-indexed maps and picks the grid size from
 * the screen size. initHeader and initContentContainer then build the tab row, input panel, grid,
 * page indicator and back button. onStart selects tab 0, which sets the query fields and calls
 * refresh(). requestData and doRequestData fetch pages through MediaManager using the shared
 * mName, mSingerRegion and mSingerForm fields. Tapping a singer, or receiving a ShowMediasFragment
 * bus event, opens MediasFragment after a 100 ms delay.
 */
package com.galralor.iktv.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.decoration.GridItemDecoration;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.SingerAdapter;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.FragmentEvent;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.ui.InputPanel;
import com.galralor.iktv.ui.SimplePageIndicator;
import com.galralor.iktv.util.FragmentUtils;
import com.galralor.iktv.weight.CustomGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Fields such as mItemContainer, mTabContainer, mRecyclerView, mPageIndicator, mSpanCount and
 * mPageSize are not declared here, so they come from RecyclerViewFragment, which this class fills
 * through the overridden hooks below.
 */
public class SingersFragment extends RecyclerViewFragment<Singer> {

    private static final String TAG = "SingersFragment";
    private static final boolean DEBUG = false;

    private static final boolean DEBUG_DATA = false;
    private static final boolean DEBUG_UI = false;

    /**
     * Search text passed to every singer query; it stays null until doSearch receives non-null
     * text, and it is kept across tab switches.
     */
    private String mName;
    /**
     * Region and form codes for the current tab, parsed in onTabSelected; both stay 0 until the
     * first tab selection.
     */
    private int mSingerRegion;
    private int mSingerForm;

    /**
     * All three maps are keyed by tab index, so every tab index must have an entry in each of
     * them.
     */
    private SparseArray<String> mItemRegions;
    private SparseArray<String> mItemForms;
    private SparseArray<String> mItemLabels;
    /**
     * Index of the highlighted tab; onTabSelected reads the old value to reset that tab's colour
     * before overwriting it.
     */
    private int mTabIndex;
    /**
     * Holds the one pending delayed navigation, so a second click within 100 ms cancels the first.
     */
    private Disposable mShowSongsFragmentDisposable;
    InputPanel mInputPanel;
    /**
     * Computed in initContentContainer; createItemDecoration reads both gaps, so it yields zero
     * gaps if it runs before initContentContainer.
     */
    private int mRecyclerViewHorizontalGap = 0;
    private int mRecyclerViewVerticalGap = 0;

    public final static String SINGER_REGION = "singerRegion";
    public final static String SINGER_FORM = "singerForm";

    Button mBackButton;

    TextView mEmptyTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        subscribeEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        LogUtils.verbose(TAG, "onStart......");

        // Runs on every start, so coming back to this fragment resets to the first tab and reruns
        // the query with the current search text.
        onTabSelected(0);

        View header = mItemContainer.findViewWithTag(0);
        if (header != null) {
            header.requestFocus();
        }
    }

    private void initData() {
        // Every size choice gives exactly two rows per page (16/8, 14/7, 10/5), which the vertical
        // gap formula in initContentContainer depends on through mPageSize / mSpanCount.
        if (mScreenWidth == 1920 && mScreenHeight == 1080) {
            mSpanCount = 8;
            mPageSize = 16;
        } else if (mScreenWidth == 1680 && mScreenHeight == 1050) {
            mSpanCount = 7;
            mPageSize = 14;
        } else {
            mSpanCount = 5;
            mPageSize = 10;
        }
        LogUtils.debug(TAG, "SpanCount = "  + mSpanCount + ", PageSize =  " + mPageSize);

        // item region
        mItemRegions = new SparseArray<>();
        String[] regions = getResources().getStringArray(R.array.singer_item_regions);
        // An empty resource array leaves the map empty; with no labels, no tabs are built and
        // onTabSelected(0) fails on the missing child.
        if (0 != regions.length) {
            for (String region : regions) {
                // An entry such as "3__Name" yields key 3 and value "Name". An entry without "__"
                // throws ArrayIndexOutOfBoundsException, a non-numeric key throws
                // NumberFormatException, and a repeated key overwrites the earlier value.
                String[] parts = region.split("__");
                mItemRegions.put(Integer.parseInt(parts[0]), parts[1]);
            }
        }
        // item form
        mItemForms = new SparseArray<>();
        String[] forms = getResources().getStringArray(R.array.singer_item_forms);
        if (0 != forms.length) {
            for (String form : forms) {
                String[] parts = form.split("__");
                mItemForms.put(Integer.parseInt(parts[0]), parts[1]);
            }
        }
        // item label
        mItemLabels = new SparseArray<>();
        String[] labels = getResources().getStringArray(R.array.singer_item_labels);
        if (0 != labels.length) {
            for (String label : labels) {
                String[] parts = label.split("__");
                mItemLabels.put(Integer.parseInt(parts[0]), parts[1]);
            }
        }
        // item tab index
        mTabIndex = 0;
    }

    @Override
    protected void initHeader() {
        // Highlights header item tag 0 and splits the header height left over beside the type item
        // and the tab row equally above and below the tabs. For example, (200 - 80 - 60) / 2 = 30
        // px each, with integer division dropping any odd pixel.
        mItemContainer.findViewWithTag(0).setBackgroundResource(R.drawable.bg_content_fragment_header_type_item_selected);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTabContainer.getLayoutParams();
        layoutParams.topMargin = layoutParams.bottomMargin = (getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - getDimensionPixelSize(R.dimen.content_fragment_header_type_item_height)
                - getDimensionPixelSize(R.dimen.content_fragment_header_tab_height)) / 2;
        LogUtils.debug(TAG, "Tab container margin top = " + layoutParams.topMargin);
    }

    @Override
    protected void initContentContainer() {
        // The same LayoutParams instance is handed to every tab, so a later change to it affects
        // all of them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_height));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_margin_se);
        // The loop index is both the view tag and the key into mItemLabels. A label key that is
        // missing from 0..size-1 gives a null label here and a NumberFormatException later in
        // onTabSelected.
        for (int i = 0; i < mItemLabels.size(); ++i) {
            TextView textView = new TextView(mContext);
            textView.setId(View.generateViewId());
            textView.setTag(i);
            textView.setText(mItemLabels.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se), 0, mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se), 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_text_size));
            textView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            textView.setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
            textView.setBackgroundResource(R.drawable.bg_content_tab_button);
            textView.setOnClickListener(v -> {
                onTabSelected((int) v.getTag());
            });
            mTabContainer.addView(textView, layoutParams);
        }
        // A second pass is needed because a tab's neighbour ids exist only after all tabs are
        // created. The first tab has no left target and the last has no right target.
        for (int i = 0; i < mItemLabels.size(); ++i) {
            TextView textView = mTabContainer.findViewWithTag(i);
            textView.setFocusable(true);
            textView.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : View.NO_ID);
            textView.setNextFocusRightId(i < mItemLabels.size() - 1 ? mTabContainer.findViewWithTag(i + 1).getId() : View.NO_ID);
        }

        // Add input panel and data container view
        View panelView = LayoutInflater.from(mContext).inflate(R.layout.polymeric_content, null);
        getContentContainer().addView(panelView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mInputPanel = panelView.findViewById(R.id.input_panel);
        mInputPanel.startReceiveHandWritingResult(this);
        // Every text change, including intermediate handwriting results, triggers a new query
        // through doSearch.
        mInputPanel.setOnTextChangedListener((text, isResult) -> doSearch(text));
        mInputPanel.setEnable(true);
        ViewUtils.setViewShown(true, mInputPanel);

        ViewGroup dataContainer = panelView.findViewById(R.id.data_container);
        ViewUtils.setViewShown(true, dataContainer);
        // RecyclerView
        mRecyclerViewHorizontalGap = (mScreenWidth
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width)
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_margin_start)
                - mSpanCount * mContext.getResources().getDimensionPixelSize(R.dimen.singer_width))
                / (mSpanCount + 1);
        // The grid takes the fragment height minus the header and the page indicator, which sits
        // at the bottom of the same container.
        int recyclerViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_height);
        // Rows = mPageSize / mSpanCount = 2, so the height left after two cells (image plus label)
        // is split into three gaps. For example, (600 - 2 * (200 + 40)) / 3 = 40 px.
        mRecyclerViewVerticalGap = (recyclerViewHeight
                - (mPageSize / mSpanCount)
                * (mContext.getResources().getDimensionPixelSize(R.dimen.singer_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.singer_label_height)))
                / (mPageSize / mSpanCount + 1);

        RelativeLayout.LayoutParams recyclerViewLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, recyclerViewHeight);
        mRecyclerView = new CustomRecyclerView(getContext());
        mRecyclerView.setId(View.generateViewId());
        // Only the left and top padding get a gap; spacing between cells comes from the item
        // decoration built from the same two values.
        mRecyclerView.setPadding(mRecyclerViewHorizontalGap, mRecyclerViewVerticalGap, 0, 0);
        dataContainer.addView(mRecyclerView, recyclerViewLp);
        // Page indicator
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.page_indicator_height));
        indicatorLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPageIndicator = new SimplePageIndicator(mContext);
        dataContainer.addView(mPageIndicator, indicatorLp);
        // Back button
        RelativeLayout.LayoutParams backButtonLp = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.page_indicator_button_width), getResources().getDimensionPixelSize(R.dimen.page_indicator_button_height));
        backButtonLp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
        backButtonLp.rightMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
        mBackButton = new Button(mContext);
        mBackButton.setId(View.generateViewId());
        mBackButton.setPadding(0, 0, 0, 0);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.page_indicator_button_text_size));
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setText(getString(R.string.back));
        mBackButton.setAllCaps(false);
        mBackButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mBackButton.setBackgroundResource(R.drawable.bg_content_fragment_back_button);
        mBackButton.setOnClickListener(v -> {
            back();
        });
        backButtonLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        backButtonLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        dataContainer.addView(mBackButton, backButtonLp);

        // With this set, D-pad right from the next-page button moves focus to the back button.
        mPageIndicator.getNextPageButton().setNextFocusRightId(mBackButton.getId());
    }

    /**
     * Both subscriptions are tied to this fragment and removed in onDestroy through
     * unRegisterSubscribe(this).
     */
    private void subscribeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class
        , shortCutFragmentShownEvent -> {
            // While the shortcut fragment is shown, every header item, tab, grid item, indicator
            // button, back button and input key is made unfocusable here, so D-pad focus cannot
            // land on them. They become focusable again when it hides.
            boolean focusable = !shortCutFragmentShownEvent.isShown();

            int headerCount = mItemContainer.getChildCount();
            for (int i = 0; i < headerCount; ++i) {
                mItemContainer.getChildAt(i).setFocusable(focusable);
            }

            int tabCount = mTabContainer.getChildCount();
            for (int i = 0; i < tabCount; ++i) {
                mTabContainer.getChildAt(i).setFocusable(focusable);
            }

            getDataAdapter().setItemsFocusable(focusable);

            mPageIndicator.setItemsFocusable(focusable);

            mBackButton.setFocusable(focusable);

            mInputPanel.setItemsFocusable(focusable);
        }, throwable -> {
            LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", throwable);
        }));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(FragmentEvent.ShowMediasFragment.class
        , showMediasFragment -> {
            String singerName = showMediasFragment.getSingerName();
            LogUtils.debug(TAG, "Handle show medias fragment event, singer name: " + singerName);
            // Null or empty names are ignored, so no navigation happens for them.
            if (!TextUtils.isEmpty(singerName)) {
                showMediasFragment(singerName);
            }
        }, throwable -> {
            LogUtils.error(TAG, "Failed to handle ShowMediasFragment", throwable);
        }));
    }

    @Override
    protected CustomRecyclerView.LoadOrientation getLoadOrientation() {
        return CustomRecyclerView.LoadOrientation.HORIZONTAL;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Uses mSpanCount, so it depends on initData having run first.
        return new CustomGridLayoutManager(mContext, mSpanCount);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new GridItemDecoration.Builder(mContext)
                .setHorizontal((float) mRecyclerViewHorizontalGap)
                .setVertical((float) mRecyclerViewVerticalGap)
                .setColorResource(android.R.color.transparent)
                .build();
    }

    @Override
    protected View createEmptyView() {
        // Inflated with a null parent, so the returned view carries no layout params of its own.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        mEmptyTextView = emptyView.findViewById(R.id.tv_text);
        mEmptyTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mEmptyTextView.setText(R.string.empty_singer_list);
        return emptyView;
    }

    @Override
    protected BaseRecyclerViewAdapter<Singer> createDataAdapter() {
        return new SingerAdapter(mContext);
    }

    @Override
    protected boolean isPageable() {
        // Paging is on and pull-to-refresh is off, matching the horizontal page-by-page loading
        // above.
        return true;
    }

    @Override
    protected boolean isPullRefreshable() {
        return false;
    }

    @Override
    protected void requestData() {
        // Clearing first disposes any in-flight page or count request, so a stale response from
        // the previous filter cannot arrive after this one.
        getDisposable().clear();
        getDisposable().add(MediaManager.getInstance().getSingers(mContext
                , mName
                , mSingerRegion
                , mSingerForm
                , getCurCount() + "," + getPageSize()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(singers -> {
            loadComplete(singers);

            // An empty page sets the count to 0 and a short page sets it to 1 without a count
            // query. Only a full page asks for the total through getSingersCount. On error, the
            // stack trace is printed and loadComplete is not called.
            if (singers.size() == 0) {
                setCount(0);
            } else {
                if (singers.size() < getPageSize()) {
                    setCount(1);
                } else {
                    getSingersCount();
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected void doRequestData() {
        getDisposable().clear();
        getDisposable().add(MediaManager.getInstance().getSingers(mContext
                , mName
                , mSingerRegion
                , mSingerForm
                , getCurCount() + "," + getPageSize()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::loadComplete, Throwable::printStackTrace));
    }

    private void getSingersCount() {
        // This runs inside requestData's success callback, so clearing disposes that finished page
        // subscription only after loadComplete has already been called.
        getDisposable().clear();
        getDisposable().add(MediaManager.getInstance().getSingerCount(mContext
                , mName
                , mSingerRegion
                , mSingerForm
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            LogUtils.debug(TAG, "count = " + count);
            setCount(count);
        }, Throwable::printStackTrace));
    }

    /**
     * Child order matches tab index because tabs were added in index order. On the first call both
     * indices are 0, so the same tab is reset and then highlighted.
     */
    private void onTabSelected(int index) {
        // release old
        ((TextView)mTabContainer.getChildAt(mTabIndex)).setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
        // highlight new
        ((TextView)mTabContainer.getChildAt(index)).setTextColor(mContext.getResources().getColor(R.color.content_tab_text_selected));
        mTabIndex = index;
        // The map values are strings, so a missing entry for this index makes Integer.parseInt
        // throw.
        mSingerRegion = Integer.parseInt(mItemRegions.get(mTabIndex));
        mSingerForm = Integer.parseInt(mItemForms.get(mTabIndex));
        refresh();
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The timer runs off the main thread and observeOn moves the callback back to the main
        // thread. The singer is looked up by position when the timer fires, not at click time.
        if (mShowSongsFragmentDisposable != null && !mShowSongsFragmentDisposable.isDisposed()) {
            mShowSongsFragmentDisposable.dispose();
        }

        mShowSongsFragmentDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The soft keyboard is hidden only when the panel reports system input;
                    // handwriting input is left alone.
                    if (mInputPanel.isSystemInput()) {
                        mInputPanel.hideSoftKeyboard();
                    }
                    showSongsFragment(getDataAdapter().getDataList().get(position).getName());
                }, throwable -> {
                    LogUtils.error(TAG, "show Fragment error", throwable);
                });
    }

    /**
     * Same delayed path as onItemClick, but it uses the name from the bus event instead of a grid
     * position.
     */
    private void showMediasFragment(String singerName) {
        if (mShowSongsFragmentDisposable != null && !mShowSongsFragmentDisposable.isDisposed()) {
            mShowSongsFragmentDisposable.dispose();
        }

        mShowSongsFragmentDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (mInputPanel.isSystemInput()) {
                        mInputPanel.hideSoftKeyboard();
                    }
                    showSongsFragment(singerName);
                }, throwable -> {
                    LogUtils.error(TAG, "show Fragment error", throwable);
                });
    }

    private void showSongsFragment(String name) {
        Bundle args = new Bundle();
        // MediasFragment receives the singer name under its SINGER_NAMES key.
        args.putCharSequence(MediasFragment.SINGER_NAMES, name);
        FragmentUtils.showSubFragment(this, MediasFragment.class, args);
    }

    protected void doSearch(String name) {
        LogUtils.debug(TAG, "doSearch: " + name);
        // Null is ignored but an empty string is stored, so clearing the input reruns the query
        // with an empty name.
        if (name != null) {
            mName = name;
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.verbose(TAG, "onResume......");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtils.verbose(TAG, "onPause......");
    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtils.verbose(TAG, "onStop......");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        LogUtils.verbose(TAG, "onDetach......");
        // Cancels a pending navigation so the timer cannot open MediasFragment after this fragment
        // has detached.
        if (mShowSongsFragmentDisposable != null && !mShowSongsFragmentDisposable.isDisposed()) {
            mShowSongsFragmentDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");
        // Removes the two bus subscriptions added in subscribeEvent during onCreate.
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.verbose(TAG, "onHiddenChanged hidden: " + hidden);
    }

}
