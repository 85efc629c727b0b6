/*
 * Shows a paged grid of music scores or image scores, filtered by one of 11 grading categories and
 * by a grade tab, on top of the RecyclerViewFragment paging base. onCreate reads the starting
 * grading tag, sizes the grid from the screen resolution, loads lookup maps from string-array
 * resources and subscribes to bus events. The header and content builders then add the grade tabs,
 * the category grid, the list, a page indicator, a back button and a music/image switch. Three
 * pieces of state pick what is queried: mGradingTag, mGrade (from the selected tab) and
 * mMediaType. Each selector updates its state and calls refresh(), and the request methods turn
 * that state into MediaManager queries on an IO thread, with results delivered on the main thread.
 */
package com.galralor.iktv.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.galralor.iktv.config.MediaConstants;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.ui.SegmentedBar;
import com.galralor.iktv.ui.SimplePageIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GradingScoresFragment extends RecyclerViewFragment<Media> {
    private static final String TAG = GradingScoresFragment.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_UI = false && DEBUG;
    private static final boolean DEBUG_DATA = false && DEBUG;

    /**
     * Category item view ids are this base plus the grading tag, so tag 5 gets id 3005; click
     * handling and the RelativeLayout rules find items by these ids.
     */
    private static final int CATEGORY_ITEM_BASE_ID = 3_000;
    /**
     * Categories are laid out four per row, so the 11 items fill rows of 4, 4 and 3.
     */
    private static final int CATEGORY_SPAN_COUNT = 4;

    private static final int DEFAULT_GRADING_TAG = 1;

    /**
     * Number of grading categories, and the upper bound that a grading tag passed in the arguments
     * must not exceed.
     */
    private static final int ITEM_NUMBER = 11;

    /**
     * Grading tag to music score type, passed to the music score queries; a tag with no entry
     * reads as 0 from SparseIntArray.get.
     */
    private SparseIntArray mGradingMusicScoreTypes;
    /**
     * Grading tag to image score type, used the same way for image score queries.
     */
    private SparseIntArray mGradingImageScoreTypes;
    /**
     * Grading tag to category label text.
     */
    private SparseArray<String> mItemLabels;
    /**
     * Grading tag to the drawable resource name shown as the category image.
     */
    private SparseArray<String> mItemBgs;
    /**
     * Tab index to the grade value sent with every query; mGradeItemLabels uses the same keys for
     * the tab text.
     */
    private SparseIntArray mGradeItemSources;
    private SparseArray<String> mGradeItemLabels;

    private int mRecyclerViewHorizontalGap = 0;
    private int mRecyclerViewVerticalGap = 0;

    private RelativeLayout mCategoryContainer;
    private Button mBackButton;
    private int mMediaType;   // 2 -> music scores, 3 -> image scores
    /**
     * Index of the highlighted grade tab; it also keys mGradeItemSources.
     */
    private Integer mSelTabIndex;
    /**
     * Selected grading category, kept within 1 to ITEM_NUMBER by init().
     */
    private Integer mGradingTag;
    /**
     * Grade sent to the queries, taken from mGradeItemSources for the selected tab.
     */
    private Integer mGrade;

    public GradingScoresFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.verbose(TAG, "onCreate......");

        // init() must run before initData() and before the views are built, because the grid sizes
        // and the starting grading tag it sets are read while laying out the list and the
        // categories.
        init();
        initData();

        subscribeEvent();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the list from the current selection each time the fragment starts, then moves
        // focus to the header item tagged 102 if it exists.
        refresh();

        View categoryItemView = mItemContainer.findViewWithTag(102);
        if (null != categoryItemView) {
            categoryItemView.requestFocus();
        }
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt falls back to DEFAULT_GRADING_TAG when the key is absent; with no arguments
            // at all, mGradingTag stays null and the check below replaces it.
            mGradingTag = arguments.getInt(ItemConstants.KEY_ITEM_TYPE, DEFAULT_GRADING_TAG);
        }
        LogUtils.debug(TAG, "Receive grading tag: " + mGradingTag);
        // Anything outside 1 to 11 is replaced by tag 1. For example, 0 or 12 both become 1, so
        // the id lookups on CATEGORY_ITEM_BASE_ID + mGradingTag always hit a built item.
        if (mGradingTag == null || mGradingTag <= 0 || mGradingTag > ITEM_NUMBER) {
            mGradingTag = DEFAULT_GRADING_TAG;
        }

        // Only these exact resolutions get their own layouts and any other size gets 2 columns and
        // 10 items. mPageSize / mSpanCount gives the row count used later for the vertical gap: 15
        // / 3 = 5 rows at 1920x1080, and 5 / 1 = 5 rows at 800x600.
        if (mScreenWidth == 1920 && mScreenHeight == 1080) {
            mSpanCount = 3;
            mPageSize = 15;     // 15 for 1080p monitors
        } else if (mScreenWidth == 1280 && mScreenHeight == 1024 ||
                mScreenWidth == 2160 && mScreenHeight == 1344) {
            mSpanCount = 2;
            mPageSize = 12;
        } else if (mScreenWidth == 800 && mScreenHeight == 600) {
            mSpanCount = 1;
            mPageSize = 5;
        } else if (mScreenWidth == 800 && mScreenHeight == 480) {
            mSpanCount = 2;
            mPageSize = 8;
        } else {
            mSpanCount = 2;
            mPageSize = 10;
        }
    }

    private void initData() {
        mGradingMusicScoreTypes = new SparseIntArray();
        String[] gradingScoreItem2MusicScoreTypes = getResources().getStringArray(R.array.grading_score_item_to_music_score);
        for (String itemAndType : gradingScoreItem2MusicScoreTypes) {
            // Each entry has the form "key__value" split on a double underscore. A missing value
            // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
            // NumberFormatException, both inside onCreate.
            String[] typeStrs = itemAndType.split("__");
            mGradingMusicScoreTypes.put(Integer.parseInt(typeStrs[0]), Integer.parseInt(typeStrs[1]));
        }

        mGradingImageScoreTypes = new SparseIntArray();
        String[] gradingScoreItem2ImageScoreTypes = getResources().getStringArray(R.array.grading_score_item_to_image_score);
        for (String itemAndType : gradingScoreItem2ImageScoreTypes) {
            String[] typeStrs = itemAndType.split("__");
            mGradingImageScoreTypes.put(Integer.parseInt(typeStrs[0]), Integer.parseInt(typeStrs[1]));
        }

        mItemLabels = new SparseArray<>();
        String[] gradingScoreItemLabels = getResources().getStringArray(R.array.grading_score_item_labels);
        for (String itemAndLabel : gradingScoreItemLabels) {
            String[] labels = itemAndLabel.split("__");
            mItemLabels.put(Integer.parseInt(labels[0]), labels[1]);
        }

        mItemBgs = new SparseArray<>();
        String[] gradingScoreItemBgs = getResources().getStringArray(R.array.grading_score_item_bgs);
        for (String itemAndBg : gradingScoreItemBgs) {
            String[] bgs = itemAndBg.split("__");
            mItemBgs.put(Integer.parseInt(bgs[0]), bgs[1]);
        }

        mGradeItemSources = new SparseIntArray();
        mGradeItemLabels = new SparseArray<>();
        String[] gradeItems = getResources().getStringArray(R.array.grading_score_tabs);
        for (String gradeItem : gradeItems) {
            // Tab entries have three parts: tab index, grade value and label. The index is the key
            // for both maps.
            String[] grades = gradeItem.split("__");
            mGradeItemSources.put(Integer.parseInt(grades[0]), Integer.parseInt(grades[1]));
            mGradeItemLabels.put(Integer.parseInt(grades[0]), grades[2]);
        }

        mMediaType = MediaConstants.Type.MUSIC_SCORE; // show music scores first
        // Sets mSelTabIndex to 0 and takes the grade of tab 0 as the starting filter; if no tab
        // has key 0, the grade is 0.
        mGrade = mGradeItemSources.get(mSelTabIndex = 0);
    }

    @Override
    protected void initHeader() {
        // Marks the header item tagged 102 as selected; findViewWithTag returning null here would
        // throw, unlike the null check in onStart.
        mItemContainer.findViewWithTag(102)
                .setBackgroundResource(R.drawable.bg_content_fragment_header_type_item_selected);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTabContainer.getLayoutParams();
        // Centres the tab row in whatever header height is left after the type item: the free
        // height is split equally into top and bottom margins. For example, a header of 120 with a
        // type item of 60 and tabs of 40 leaves 20, which gives 10 on each side.
        layoutParams.topMargin = layoutParams.bottomMargin =
                (getDimensionPixelSize(R.dimen.content_fragment_header_height)
                        - getDimensionPixelSize(R.dimen.content_fragment_header_type_item_height)
                        - getDimensionPixelSize(R.dimen.content_fragment_header_tab_height)) / 2;
        LogUtils.debug(TAG, "Tab container margin top = " + layoutParams.topMargin);

        mTabContainer.removeAllViews();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_height));
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayoutParams.leftMargin = linearLayoutParams.rightMargin =
                mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_margin_se);

        // Reads labels by keys 0 to size−1, so the tab entries are expected to use consecutive
        // indexes starting at 0. Each tab is tagged with its index, which later serves as both
        // child position and grade key.
        for (int i = 0; i < mGradeItemLabels.size(); i++) {
            mTabContainer.addView(createTab(mGradeItemLabels.get(i), i), linearLayoutParams);
        }
        // Highlights the selected tab by text colour only; onTabSelected moves this colour when
        // the selection changes.
        View tabView = mTabContainer.getChildAt(mSelTabIndex);
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(mContext.getResources().getColor(R.color.content_tab_text_selected));
        }
    }

    @Override
    protected void initContentContainer() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.polymeric_content, null);
        getContentContainer().addView(root, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        mCategoryContainer = root.findViewById(R.id.category_container);
        ViewUtils.setViewShown(true, mCategoryContainer);
        int categoryItemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.content_category_item_width);
        int categoryItemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_category_item_height);
        int categoryItemLabelHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_category_item_label_height);
        // Each item has a margin on both sides, so the spare width of the container is split into
        // 2 × 4 = 8 margins.
        int categoryHorizontalMargins = (mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_category_container_width)
                - CATEGORY_SPAN_COUNT * categoryItemWidth) / (2 * CATEGORY_SPAN_COUNT);

        int categoryContainerHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_category_container_margin_bottom);
        // category items are laid out in 3 rows
        int categoryVerticalMargin = (categoryContainerHeight -
                (categoryItemHeight + categoryItemLabelHeight) * 3) / 6;
        categoryHorizontalMargins = categoryHorizontalMargins < 0 ? 0 : categoryHorizontalMargins;
        categoryVerticalMargin = categoryVerticalMargin < 0 ? 0 : categoryVerticalMargin;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.place_holder_singer_oval)
                .error(R.drawable.place_holder_singer_oval)
                .circleCrop();

        for (int i = 1; i <= ITEM_NUMBER; i++) {
            // Builds the 4-column grid with RelativeLayout rules. An item sits below the item four
            // ids earlier and to the right of the previous id, and -1 means no anchor. For
            // example, i = 5 gives above 3001 and no left neighbour, so it starts row two; i = 6
            // gives above 3002 and right of 3005.
            int aboveId = i > CATEGORY_SPAN_COUNT ? CATEGORY_ITEM_BASE_ID + i - CATEGORY_SPAN_COUNT : -1;
            int leftOfId = i % CATEGORY_SPAN_COUNT == 1 ? -1 : CATEGORY_ITEM_BASE_ID + i - 1;
            // The loop variable is copied so the click lambda can capture a fixed value for this
            // item.
            int gradingTag = i;

            AdvancedItemView categoryItemView = AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                    .setId(CATEGORY_ITEM_BASE_ID + i)
                    .setBgWidth(categoryItemWidth)
                    .setBgHeight(categoryItemHeight)
                    .setBgBackgroundResource(R.drawable.bg_item_view_border_oval)
                    .setShowCover(true)
                    .setCoverResource(R.drawable.bg_category_item_cover)
                    .setShowLabel(true)
                    .setLabelHeight(categoryItemLabelHeight)
                    .setLabelText(mItemLabels.get(i))
                    .setLabelSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.content_category_item_label_size))
                    .setOnClickListener(v -> {
                        ((AdvancedItemView) mCategoryContainer.findViewById(CATEGORY_ITEM_BASE_ID + mGradingTag))
                                .setCoverResource(R.drawable.bg_category_item_cover);
                        // Before the update, the previous item gets its normal cover back, looked
                        // up by the old tag's id; after it, the new item gets the selected cover.
                        // Reversing this order would leave the old cover highlighted.
                        mGradingTag = gradingTag;
                        LogUtils.debug(TAG, "Select grading tag = " + mGradingTag);
                        ((AdvancedItemView) mCategoryContainer.findViewById(CATEGORY_ITEM_BASE_ID + mGradingTag))
                                .setCoverResource(R.drawable.bg_category_item_cover_selected);

                        // The tag argument is not used; refresh() reads the mGradingTag that was
                        // just updated.
                        onCategoryItemClick(gradingTag);
                    })
            );
            RelativeLayout.LayoutParams categoryItemParams = new RelativeLayout.LayoutParams(
                    categoryItemWidth, categoryItemHeight + categoryItemLabelHeight);
            categoryItemParams.rightMargin = categoryItemParams.leftMargin = categoryHorizontalMargins;
            categoryItemParams.bottomMargin = categoryItemParams.topMargin = categoryVerticalMargin;
            categoryItemParams.addRule(RelativeLayout.BELOW, aboveId);
            categoryItemParams.addRule(RelativeLayout.RIGHT_OF, leftOfId);
            // Loads the category image by drawable name, cropped to a circle; if the name does not
            // resolve, the oval placeholder stays as the error image.
            GlideApp.with(mContext)
                    .load(ResourceUtils.getDrawableIdByName(mContext, mItemBgs.get(i)))
                    .apply(options)
                    .into(categoryItemView.getBg());
            // Only the item matching the starting tag is drawn as selected at build time.
            if (mGradingTag == i) {
                categoryItemView.setCoverResource(R.drawable.bg_category_item_cover_selected);
            }
            mCategoryContainer.addView(categoryItemView, categoryItemParams);
        }

        ViewGroup dataContainer = root.findViewById(R.id.data_container);
        ViewUtils.setViewShown(true, dataContainer);
        int recyclerViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_height);
        // Spreads the height left over after the item rows across the rows. At 1920x1080 the page
        // has 15 / 3 = 5 rows, so the gap is (recyclerViewHeight − 5 × item height) / 5. This
        // value feeds the item decoration.
        mRecyclerViewVerticalGap = (recyclerViewHeight - (mPageSize / mSpanCount) * mContext.getResources()
                .getDimensionPixelSize(R.dimen.song_list_item_height)) / (mPageSize / mSpanCount);
        LogUtils.debug(TAG, "recyclerViewHeight = " + recyclerViewHeight);
        LogUtils.debug(TAG, "recyclerViewVerticalGap = " + mRecyclerViewVerticalGap);

        RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, recyclerViewHeight);
        mRecyclerView = new CustomRecyclerView(getContext());
        mRecyclerView.setId(View.generateViewId());
        dataContainer.addView(mRecyclerView, recyclerViewParams);

        RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.page_indicator_height)
        );
        pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPageIndicator = new SimplePageIndicator(mContext);
        dataContainer.addView(mPageIndicator, pageIndicatorParams);

        RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.page_indicator_button_width),
                getResources().getDimensionPixelSize(R.dimen.page_indicator_button_height)
        );
        backButtonParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
        backButtonParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
        mBackButton = new Button(mContext);
        mBackButton.setId(View.generateViewId());
        mBackButton.setPadding(0, 0, 0, 0);
        mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.page_indicator_button_text_size));
        mBackButton.setTextColor(Color.WHITE);
        mBackButton.setText(getString(R.string.back));
        mBackButton.setAllCaps(false);
        mBackButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mBackButton.setBackgroundResource(R.drawable.bg_content_fragment_back_button);
        mBackButton.setOnClickListener(v -> back());
        backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        dataContainer.addView(mBackButton, backButtonParams);
        // Lets D-pad focus move right from the page indicator's next-page button to the back
        // button.
        mPageIndicator.getNextPageButton().setNextFocusRightId(mBackButton.getId());

        // Each switch item carries its media type as getWhat(), which is compared against and
        // copied into mMediaType on click.
        List<SegmentedBar.Item> items = new ArrayList<>();
        items.add(new SegmentedBar.Item(getString(R.string.music_score), MediaConstants.Type.MUSIC_SCORE));
        items.add(new SegmentedBar.Item(getString(R.string.image_score), MediaConstants.Type.IMAGE_SCORE));
        SegmentedBar mediaTypeSwitchBar = new SegmentedBar(new SegmentedBar.Builder(mContext)
                .setItemWidth(getDimensionPixelSize(R.dimen.media_segmented_bar_item_width))
                .setItemHeight(getDimensionPixelSize(R.dimen.media_segmented_bar_item_height))
                .setSliderHeight(getDimensionPixelSize(R.dimen.media_segmented_bar_item_height))
                .setTextSize(getDimensionPixelSize(R.dimen.page_indicator_button_text_size))
                .setTextColor(mContext.getResources().getColor(R.color.base_text))
                .setBarBackgroundResource(R.drawable.bg_segmented_bar_media)
                .setSliderBackgroundResource(R.drawable.bg_segmented_bar_slider_media)
                .setItems(items)
                .setCurrentItem(0)
                .setOnItemClickListener(item -> {
                    LogUtils.debug(TAG, "Select item = " + item);
                    // Choosing the type already shown does nothing, which avoids a reload.
                    if (item.getWhat() == mMediaType) {
                        return;
                    }
                    mMediaType = item.getWhat();
                    refresh();
                })
        );
        RelativeLayout.LayoutParams segmentedBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        segmentedBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        segmentedBarParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
        segmentedBarParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
        dataContainer.addView(mediaTypeSwitchBar, segmentedBarParams);
    }

    private void subscribeEvent() {
        // Each subscription is registered under this fragment as its key; onDestroy removes them
        // all with one unRegisterSubscribe(this) call.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(MediaEvent.LocalMediaAddedEvent.class,
                        event -> {
                            Media media = event.getMedia();
                            LogUtils.debug(TAG, "Handle MediaEvent.LocalMediaAddedEvent, media: " + media);
                            // Ignores missing or invalid media. Otherwise it finds the list row by
                            // media number and flags it as downloaded; media not on the current
                            // page gives a null position and is skipped.
                            if (null == media || !media.isValid()) {
                                return;
                            }

                            // update the status of the media for item in list data
                            Integer position = getDataAdapter().getPosition(media.getNumber());
                            if (null != position) {
                                getDataAdapter().getDataList().get(position).setDownload(true);
                                // The payload lets the adapter update just the download state of
                                // that row instead of rebinding the whole item.
                                getDataAdapter().notifyItemChanged(position, MediaAdapter.PAYLOAD_ADD);
                            }
                        },
                        e -> LogUtils.error(TAG, "Failed to handle  MediaEvent.LocalMediaAddedEvent", e)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(MediaEvent.LocalMediaDeletedEvent.class,
                        event -> {
                            Integer number = event.getNumber();
                            LogUtils.debug(TAG, "deleted media number = " + number);
                            // A null or non-positive number is ignored; a deleted media still on
                            // the current page has its download flag cleared.
                            if (null == number || number <= 0) {
                                return;
                            }

                            // update the status of the media for item in list data
                            Integer position = getDataAdapter().getPosition(number);
                            if (null != position) {
                                getDataAdapter().getDataList().get(position).setDownload(false);
                                getDataAdapter().notifyItemChanged(position, MediaAdapter.PAYLOAD_DELETED);
                            }
                        },
                        e -> LogUtils.error(TAG, "Failed to handle  MediaEvent.LocalMediaDeletedEvent", e)));

        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class,
                        event -> {
                            // While a shortcut fragment is shown, every focusable control in the
                            // header, category grid, tabs, list, page indicator and back button
                            // stops taking focus; hiding it restores focus.
                            boolean focusable = !event.isShown();
                            int childCount = mItemContainer.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                mItemContainer.getChildAt(i).setFocusable(focusable);
                            }

                            childCount = mCategoryContainer.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                mCategoryContainer.getChildAt(i).setFocusable(focusable);
                            }

                            childCount = mTabContainer.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                mTabContainer.getChildAt(i).setFocusable(focusable);
                            }
                            getDataAdapter().setItemsFocusable(focusable);
                            mPageIndicator.setItemsFocusable(focusable);
                            mBackButton.setFocusable(focusable);
                        },
                        e -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", e)));
    }

    @Override
    protected CustomRecyclerView.LoadOrientation getLoadOrientation() {
        return CustomRecyclerView.LoadOrientation.HORIZONTAL;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new GridLayoutManager(mContext, mSpanCount);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Runs before the decoration is built and reads mRecyclerViewVerticalGap, which stays 0
        // unless initContentContainer has already computed it.
        mRecyclerView.setHasFixedSize(true);
        return new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.song_list_horizontal_gap)
                .setVertical((float) mRecyclerViewVerticalGap)
                .setColorResource(android.R.color.transparent)
                .build();
    }

    @Override
    protected void onItemClick(View v, int position) {
        // do nothing
    }

    @Override
    protected View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
    }

    @Override
    protected BaseRecyclerViewAdapter<Media> createDataAdapter() {
        // Passes the base class's mOnBottomListener so the adapter can signal when the list
        // reaches its end.
        return new MediaAdapter(getContext(), true, 7, mOnBottomListener);
    }

    @Override
    protected void requestData() {
        // The media type picks music or image queries; the grading tag picks the score type
        // through the matching map, and mGrade is the grade filter. The paging argument is
        // "<current count>,<page size>", so 0 and 15 give "0,15".
        Observable<List<Media>> source = (mMediaType == MediaConstants.Type.MUSIC_SCORE ?
                (MediaManager.getInstance().getMusicScores(getContext(),
                        null,
                        mGradingMusicScoreTypes.get(mGradingTag),
                        mGrade,
                        null,
                        null,
                        getCurCount() + "," + getPageSize()
                )) :
                MediaManager.getInstance().getImageScores(getContext(),
                        null,
                        mGradingImageScoreTypes.get(mGradingTag),
                        mGrade,
                        null,
                        null,
                        getCurCount() + "," + getPageSize()
                ));

        // Clears earlier subscriptions so a late result from a previous selection cannot overwrite
        // this one.
        getDisposable().clear();
        getDisposable().add(source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaList -> {
                            // loadComplete runs first, then the page indicator is hidden and the
                            // count is set.
                            loadComplete(mediaList);
                            if (null != mPageIndicator) {
                                mPageIndicator.setVisibility(View.INVISIBLE);
                            }

                            // An empty result sets the count to 0. A short page passes 1 without a
                            // count query, and only a full page asks MediaManager for the total.
                            if (mediaList.size() == 0) {
                                setCount(0);
                            } else if (mediaList.size() < getPageSize()) {
                                setCount(1);
                            } else {
                                getMediasCount();
                            }
                        },
                        e -> LogUtils.error(TAG, "failed to getSongs", e)));
    }

    @Override
    protected void doRequestData() {
        // Builds the same query as requestData, but only hands the list to loadComplete without
        // touching the count or the page indicator.
        Observable<List<Media>> source = (mMediaType == MediaConstants.Type.MUSIC_SCORE ?
                (MediaManager.getInstance().getMusicScores(getContext(),
                        null,
                        mGradingMusicScoreTypes.get(mGradingTag),
                        mGrade,
                        null,
                        null,
                        getCurCount() + "," + getPageSize()
                )) :
                MediaManager.getInstance().getImageScores(getContext(),
                        null,
                        mGradingImageScoreTypes.get(mGradingTag),
                        mGrade,
                        null,
                        null,
                        getCurCount() + "," + getPageSize()
                ));

        getDisposable().clear();
        getDisposable().add(source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadComplete,
                        e -> LogUtils.error(TAG, "failed to getMedias", e)));
    }

    private void getMediasCount() {
        // Uses the same filters as the list query, minus the paging argument; errors are only
        // printed.
        Observable<Integer> source = (mMediaType == MediaConstants.Type.MUSIC_SCORE ?
                (MediaManager.getInstance().getMusicScoreCount(getContext(),
                        null,
                        mGradingMusicScoreTypes.get(mGradingTag),
                        mGrade,
                        null,
                        null)) :
                MediaManager.getInstance().getImageScoreCount(getContext(),
                        null,
                        mGradingImageScoreTypes.get(mGradingTag),
                        mGrade,
                        null,
                        null));
        // Runs from inside requestData's success callback, when that list request has already
        // delivered its result.
        getDisposable().clear();
        getDisposable().add(source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    LogUtils.debug(TAG, "media's count = " + count);
                    // The total from the count query is passed to the base class's setCount.
                    setCount(count);
                }, Throwable::printStackTrace));
    }

    @Override
    protected boolean isPageable() {
        return true;
    }

    @Override
    protected boolean isPullRefreshable() {
        return false;
    }

    private TextView createTab(final String label, final Object tag) {
        TextView tab = new TextView(mContext);
        tab.setId(View.generateViewId());
        // The tag is the tab index; the click handler casts it back to Integer, so only Integer
        // tags may be passed here.
        tab.setTag(tag);
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se),
                0, mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se), 0);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_text_size));
        tab.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        tab.setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
        tab.setBackgroundResource(R.drawable.bg_content_tab_button);
        tab.setFocusable(true);
        // Clicking a tab moves the highlight and grade to its index and reloads; clicking the
        // already selected tab still reloads.
        tab.setOnClickListener(v -> onTabSelected((Integer) tag));
        return tab;
    }

    private void onTabSelected(final Integer selected) {
        // The old tab loses its colour before the new one gains it, so one tab stays highlighted
        // even when both indexes are the same.
        View tabView = mTabContainer.getChildAt(mSelTabIndex);
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
        }

        tabView = mTabContainer.getChildAt(selected);
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(mContext.getResources().getColor(R.color.content_tab_text_selected));
        }
        mSelTabIndex = selected;
        // A tab index with no entry gives grade 0.
        mGrade = mGradeItemSources.get(selected);

        refresh();
    }

    /**
     * Triggers the reload after the category click handler has set mGradingTag.
     */
    private void onCategoryItemClick(int tag) {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every bus subscription registered in subscribeEvent under this fragment.
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
