/*
 * Shows a media list filtered by category, with eight round category buttons in a three-column
 * grid and a paged grid of results with a page indicator and a back button. onCreate picks the
 * grid span and page size from the screen resolution and parses three string arrays into maps
 * keyed by category position. initContentContainer builds the category buttons, the recycler view,
 * the indicator and the back button, and computes the row gap that createItemDecoration later
 * reads. A category click stores that category's source as mType and calls the inherited refresh.
 * requestData and doRequestData fetch one page filtered by mType, and requestData may follow up
 * with a count query. A shortcut-shown event toggles focusability of every interactive view here.
 */
package com.galralor.iktv.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.decoration.GridItemDecoration;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.MediaAdapter;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.ui.SimplePageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VarietyFragment extends RecyclerViewFragment<Media> {
    private static final String TAG = VarietyFragment.class.getSimpleName();
    private static final boolean DEBUG_DATA = false;
    private static final boolean DEBUG_UI = false;
    private static final boolean DEBUG = false;

    /**
     * Category buttons get view ids 2001 to 2008 (base plus position 1 to 8), so the
     * RelativeLayout BELOW and RIGHT_OF rules can anchor each button to its neighbours.
     */
    private static final int CATEGORY_ITEM_BASE_ID = 2000;
    /**
     * Three columns per row, so the eight buttons fall into rows of 3, 3 and 2.
     */
    private static final int CATEGORY_SPAN_COUNT = 3;
    private static final int ITEM_NUMBER = 8;

    /**
     * All three maps are keyed by the integer before "__" in each resource entry. The source value
     * is later parsed as an integer to become mType.
     */
    private SparseArray<String> mItemSources; // 每一项对应的来源
    private SparseArray<String> mItemLabels; // 每一项对应的标签
    private SparseArray<String> mItemBgs; // 每一项的背景图
    private RelativeLayout mCategoryContainer;
    /**
     * Stays null until the first category click. It is passed as the type filter to both the page
     * query and the count query.
     */
    private Integer mType; // 种类
    private int mRecyclerViewHorizontalGap = 0;
    /**
     * Computed in initContentContainer from the page rows and consumed by createItemDecoration as
     * the vertical item gap.
     */
    private int mRecyclerViewVerticalGap = 0;
    private Button mBackButton; // 返回按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.verbose(TAG, "onCreate......");
        initData();
        subscribeEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reselects category 1, so the type filter resets and the list reloads. Focus
        // then moves to the header item tagged as variety.
        onCategoryItemClick(1);
        View view = mItemContainer.findViewWithTag(ItemConstants.ITEM_VARIETY);
        if (view != null) {
            view.requestFocus();
        }
    }

    private void initData() {
        // Only these exact resolutions are matched; any other size falls to 2 columns by 5 rows.
        // For example, 1920x1080 gives 3 columns and a page of 5 rows, 15 items.
        if (mScreenWidth == 1920 && mScreenHeight == 1080) {
            mSpanCount = 3;
            mPageSize = 5 * mSpanCount;
        } else if ((mScreenWidth == 1280 && mScreenHeight == 1024)
                || (mScreenWidth == 2160 && mScreenHeight == 1344)) {
            mSpanCount = 2;
            mPageSize = 6 * mSpanCount;
        } else if (mScreenWidth == 800 && mScreenHeight == 600) {
            mSpanCount = 1;
            mPageSize = 5 * mSpanCount;
        } else if (mScreenWidth == 800 && mScreenHeight == 480) {
            mSpanCount = 2;
            mPageSize = 4 * mSpanCount;
        } else {
            mSpanCount = 2;
            mPageSize = 5 * mSpanCount;
        }

        mItemSources = new SparseArray<>();
        String[] itemSources =
                getResources().getStringArray(R.array.variety_item_resources);
        if (itemSources.length != 0) {
            for (String value : itemSources) {
                // Entries must look like "key__value". An entry without "__" makes item[1] throw
                // ArrayIndexOutOfBoundsException, and a non-numeric key throws
                // NumberFormatException. A duplicate key overwrites the earlier value, so the last
                // entry wins.
                String[] item = value.split("__");
                mItemSources.put(Integer.parseInt(item[0]), item[1]);
            }
        }

        mItemLabels = new SparseArray<>();
        String[] itemLabels =
                getResources().getStringArray(R.array.variety_item_labels);
        if (itemLabels.length != 0) {
            for (String value : itemLabels) {
                String[] item = value.split("__");
                mItemLabels.put(Integer.parseInt(item[0]), item[1]);
            }
        }

        mItemBgs = new SparseArray<>();
        String[] itemBgs =
                getResources().getStringArray(R.array.variety_item_bgs);
        if (itemBgs.length != 0) {
            for (String value : itemBgs) {
                String[] item = value.split("__");
                mItemBgs.put(Integer.parseInt(item[0]), item[1]);
            }
        }
    }

    @Override
    protected void initHeader() {
        // Marks the variety entry in the header as the selected one.
        View varietyView = mItemContainer.findViewWithTag(ItemConstants.ITEM_VARIETY);
        varietyView.setBackgroundResource(
                R.drawable.bg_content_fragment_header_type_item_selected);

        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) mTabContainer.getLayoutParams();
        // Splits the header height left over after the type item and the tab row evenly above and
        // below the tab container. For example, a 120px header with a 60px item and a 40px tab row
        // leaves 20, giving 10px on each side.
        params.bottomMargin =
                (getDimensionPixelSize(R.dimen.content_fragment_header_height)
                        - getDimensionPixelSize(R.dimen.content_fragment_header_type_item_height)
                        - getDimensionPixelSize(R.dimen.content_fragment_header_tab_height)) / 2;
        params.topMargin = params.bottomMargin;
        LogUtils.debug(TAG, "Tab container margin top = " + params.topMargin);
    }

    @Override
    protected void initContentContainer() {
        View polymericContent =
                LayoutInflater.from(mContext).inflate(R.layout.polymeric_content, null);
        getContentContainer().addView(polymericContent, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        mCategoryContainer = polymericContent.findViewById(R.id.category_container);
        ViewUtils.setViewShown(true, mCategoryContainer);
        int itemWidth = mContext.getResources().getDimensionPixelSize(
                R.dimen.variety_category_item_width);
        int itemHeight = mContext.getResources().getDimensionPixelSize(
                R.dimen.variety_category_item_height);
        int labelHeight = mContext.getResources().getDimensionPixelSize(
                R.dimen.variety_category_item_label_height);
        // Shares the spare container width equally on both sides of each of the three columns. For
        // example, a 600px container with 150px items gives (600 - 450) / 6 = 25, and 3 x (150 +
        // 50) fills the width exactly.
        int horizontalMargin = (mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_category_container_width)
                - itemWidth * CATEGORY_SPAN_COUNT) / (2 * CATEGORY_SPAN_COUNT);
        // Does the same vertically: the content height minus the header and the bottom margin is
        // shared among three rows, each of image plus label height.
        int verticalMargin = (mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_height)
                - mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_category_container_margin_bottom)
                - (itemHeight + labelHeight) * CATEGORY_SPAN_COUNT) / (2 * CATEGORY_SPAN_COUNT);
        // Clamps the margins to zero when the items are larger than the space, instead of
        // producing negative margins.
        horizontalMargin = horizontalMargin >= 0 ? horizontalMargin : 0;
        verticalMargin = verticalMargin >= 0 ? verticalMargin : 0;
        for (int i = 1; i <= ITEM_NUMBER; i++) {
            int aboveId, leftOfId;
            // The first row gets -1 in place of an anchor id. Any later item sits below the item
            // three positions back, for example item 5 (id 2005) below item 2 (id 2002).
            aboveId = i <= CATEGORY_SPAN_COUNT ? -1 : CATEGORY_ITEM_BASE_ID + i - CATEGORY_SPAN_COUNT;
            // Items 1, 4 and 7 start a row and have no left neighbour. Every other item sits right
            // of the previous one, for example item 8 right of id 2007.
            if (i == 1 || i == CATEGORY_SPAN_COUNT + 1 || i == 2 * CATEGORY_SPAN_COUNT + 1) {
                leftOfId = -1;
            } else {
                leftOfId = CATEGORY_ITEM_BASE_ID + i - 1;
            }

            // The click lambda needs an effectively final copy, because the loop variable i
            // changes each iteration.
            int j = i;
            AdvancedItemView advancedItemView = AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                    .setId(CATEGORY_ITEM_BASE_ID + i) // 必须设置
                    .setBgWidth(itemWidth)
                    .setBgHeight(itemHeight)
                    .setBgBackgroundResource(R.drawable.bg_item_view_border_oval)
                    .setShowLabel(true) // 必须设置为true
                    .setLabelHeight(labelHeight)
                    .setLabelText(mItemLabels.get(i))
                    .setLabelSize(0, mContext.getResources()
                            .getDimensionPixelSize(R.dimen.variety_category_item_label_size))
                    .setOnClickListener(view -> onCategoryItemClick(j)));

            RelativeLayout.LayoutParams itemParams =
                    new RelativeLayout.LayoutParams(itemWidth, itemHeight + labelHeight);
            itemParams.leftMargin = horizontalMargin;
            itemParams.rightMargin = horizontalMargin;
            itemParams.topMargin = verticalMargin;
            itemParams.bottomMargin = verticalMargin;
            itemParams.addRule(RelativeLayout.BELOW, aboveId);
            itemParams.addRule(RelativeLayout.RIGHT_OF, leftOfId);

            RequestOptions options = new RequestOptions().error(R.drawable.place_holder_singer_oval)
                    .placeholder(R.drawable.place_holder_singer_oval)
                    .circleCrop();
            // The background image is found by resource name from mItemBgs, circle-cropped, and
            // shown as the oval placeholder while loading or when loading fails.
            GlideApp.with(mContext)
                    .load(ResourceUtils.getDrawableIdByName(mContext, mItemBgs.get(i)))
                    .apply(options)
                    .into(advancedItemView.getBg());
            mCategoryContainer.addView(advancedItemView, itemParams);
        }

        ViewGroup dataContainer = polymericContent.findViewById(R.id.data_container);
        ViewUtils.setViewShown(true, dataContainer);

        int recyclerViewMarginBottom = mContext.getResources()
                .getDimensionPixelSize(R.dimen.page_indicator_height);
        int recyclerViewHeight = mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_height)
                - mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - recyclerViewMarginBottom;
        // Rows per page are mPageSize / mSpanCount, and each row gets an equal share of the height
        // left after the item heights. For example, at 1920x1080 there are 5 rows; with a 600px
        // height and 100px items, the gap is (600 - 500) / 5 = 20. This relies on initData having
        // set the page size and span count.
        mRecyclerViewVerticalGap = (recyclerViewHeight - mPageSize / mSpanCount
                * mContext.getResources()
                .getDimensionPixelSize(R.dimen.song_list_item_height)
        ) / (mPageSize / mSpanCount);
        LogUtils.debug(TAG, "recyclerViewHeight = " + recyclerViewHeight);
        LogUtils.debug(TAG, "recyclerViewVerticalGap = " + mRecyclerViewVerticalGap);

        RelativeLayout.LayoutParams recyclerViewParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        recyclerViewHeight);
        // The recycler view is created in code and given a generated id so it can take part in
        // focus and layout rules.
        mRecyclerView = new CustomRecyclerView(getContext());
        mRecyclerView.setId(View.generateViewId());
        dataContainer.addView(mRecyclerView, recyclerViewParams);

        // The indicator's height is the same value subtracted from recyclerViewHeight, so the
        // indicator pinned to the bottom does not overlap the list.
        RelativeLayout.LayoutParams pageIndicatorParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.page_indicator_height));
        pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPageIndicator = new SimplePageIndicator(mContext);
        dataContainer.addView(mPageIndicator, pageIndicatorParams);
        RelativeLayout.LayoutParams buttonParams =
                new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.page_indicator_button_width),
                        getResources().getDimensionPixelSize(R.dimen.page_indicator_button_height));
        // The back button sits at the bottom end corner of the data container, over the indicator
        // area, inset by its own margins.
        buttonParams.bottomMargin =
                getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
        buttonParams.rightMargin =
                getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
        mBackButton = new Button(mContext);
        mBackButton.setId(View.generateViewId());
        mBackButton.setPadding(0, 0, 0, 0);
        mBackButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.page_indicator_button_text_size));
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setText(getString(R.string.back));
        mBackButton.setAllCaps(false);
        mBackButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mBackButton.setBackgroundResource(R.drawable.bg_content_fragment_back_button);
        mBackButton.setOnClickListener(view -> back());
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        dataContainer.addView(mBackButton, buttonParams);

        // Pressing right on the indicator's next-page button moves D-pad focus to the back button.
        mPageIndicator.getNextPageButton().setNextFocusRightId(mBackButton.getId());
    }

    private void subscribeEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ShortCutFragmentShownEvent.class, shortCutFragmentShownEvent -> {
                    // While the shortcut fragment is shown, the header items, category buttons,
                    // list items, indicator and back button all become unfocusable, so focus
                    // cannot land behind it. They become focusable again when the shortcut
                    // fragment is hidden.
                    boolean focusable = !shortCutFragmentShownEvent.isShown();
                    int childCount = mItemContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        mItemContainer.getChildAt(i).setFocusable(focusable);
                    }
                    childCount = mCategoryContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        mCategoryContainer.getChildAt(i).setFocusable(focusable);
                    }
                    getDataAdapter().setItemsFocusable(focusable);
                    mPageIndicator.setItemsFocusable(focusable);
                    mBackButton.setFocusable(focusable);
                },
                throwable -> LogUtils.error(TAG,
                        "Failed to handle ShortCutFragmentShownEvent", throwable))
        );
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected CustomRecyclerView.LoadOrientation getLoadOrientation() {
        return CustomRecyclerView.LoadOrientation.HORIZONTAL;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so it satisfies the return type while
        // laying the list out in mSpanCount columns.
        return new GridLayoutManager(mContext, mSpanCount);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Sets fixed size on the recycler view as a side step, since this method runs with the
        // view already created.
        mRecyclerView.setHasFixedSize(true);
        return new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.song_list_horizontal_gap)
                .setVertical((float) mRecyclerViewVerticalGap)
                .setColorResource(android.R.color.transparent).build();
    }

    @Override
    protected View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
    }

    @Override
    protected boolean isPageable() {
        return true;
    }

    @Override
    protected boolean isPullRefreshable() {
        return false;
    }

    @Override
    protected BaseRecyclerViewAdapter<Media> createDataAdapter() {
        return new MediaAdapter(getContext(),
                true,
                ItemConstants.ITEM_VARIETY,
                mOnBottomListener);
    }

    @Override
    protected void requestData() {
        // Clearing first disposes any earlier page or count request, so a slow result for a
        // previous category cannot arrive after a switch.
        getDisposable().clear();
        getDisposable().add(MediaManager.getInstance().getSongs(
                getContext(),
                null, null,
                null, mType,
                null,
                null, null,
                null,
                getCurCount() + "," + getPageSize()       // 返回一页要加载的数据
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaList -> {
                    loadComplete(mediaList);
                    // Only a full page triggers the separate count query. Empty and short results
                    // set the count directly, without a second request.
                    if (mediaList.size() == 0) {
                        setCount(0);
                    } else if (mediaList.size() < getPageSize()) {
                        setCount(1);
                    } else {
                        getSongsCount();
                    }
                }, throwable -> LogUtils.error(TAG, "failed to getSongs", throwable)));
    }

    @Override
    protected void doRequestData() {
        // Runs the same filtered page query as requestData, but only hands the result to
        // loadComplete and never changes the count.
        getDisposable().clear();
        getDisposable().add(MediaManager.getInstance().getSongs(
                getContext(),
                null, null,
                null, mType,
                null,
                null, null,
                null,
                getCurCount() + "," + getPageSize()       // 返回一页要加载的数据
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadComplete,
                        throwable -> LogUtils.error(TAG, "failed to getSongs", throwable)));
    }

    private void getSongsCount() {
        // Clearing here also drops any page request still pending in the same composite before the
        // count query is added.
        getDisposable().clear();
        getDisposable().add(MediaManager.getInstance().getSongCount(
                getContext(),
                null, null,
                null, mType,
                null, null,
                null, null
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    LogUtils.debug(TAG, "song's count = " + count);
                    // On failure the error is only printed and the count keeps its previous value.
                    setCount(count);
                }, Throwable::printStackTrace));
    }

    private void onCategoryItemClick(int position) {
        // Position is 1 to 8. A position with no source entry makes SparseArray.get return null,
        // and Integer.parseInt then throws NumberFormatException.
        mType = Integer.parseInt(mItemSources.get(position));
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription registered under this fragment in subscribeEvent.
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
