/*
 * Shows one paged grid of songs, music scores or image scores, with a header row of filter tabs, a
 * search input panel, a page indicator and a back button; the list kind comes from the fragment
 * arguments or later from bus events. onCreate reads the arguments, sizes the grid, builds the tab
 * tables for the current kind and subscribes to bus events, and onStart then selects the current
 * tab or refreshes. Tab clicks and search text set filter fields (name, language, type, media
 * type, modules, local and favorite flags), which requestData and doGetMediaCount hand to
 * MediaManager; queries run on an IO thread and results arrive on the main thread. On the local
 * list a long press toggles a shaking delete mode, which swaps the back button for a delete panel
 * and blocks tab changes. Bus events about downloads, deletions, favorites and type switches patch
 * single rows in place where possible and otherwise reload the list.
 */
package com.galralor.iktv.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.decoration.GridItemDecoration;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.BaseMediaAdapter;
import com.galralor.iktv.adapter.MediaAdapter;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.config.MediaConstants;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.FragmentEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.ui.InputPanel;
import com.galralor.iktv.ui.SimplePageIndicator;
import com.galralor.iktv.util.CustomApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediasFragment extends RecyclerViewFragment<Media> {

    private static final String TAG = "MediasFragment";

    private static final boolean DEBUG_UI = false;
    private static final boolean DEBUG_DATA = false;

    private static final String TOPIC_TYPE_ALL = "0";
    private static final String TRADITIONAL_OPERA_TYPE_ALL = "0";

    /**
     * Argument key for a singer filter that getSongs and getSongCount receive; picking the song
     * list again through refreshByType clears it.
     */
    public static final String SINGER_NAMES = "singer";

    /**
     * Created once in initDataBottomBar and kept across type switches; hidden while the local list
     * is in shake mode.
     */
    android.widget.Button mBackButton;
    /**
     * Its text changes call doSearch; refreshByType disables and resets it while the list type
     * changes.
     */
    com.galralor.iktv.ui.InputPanel mInputPanel;
    /**
     * Set by createEmptyView; refreshEmptyView later swaps its text to match the list type and
     * media type.
     */
    TextView mEmptyTextView;

    ViewGroup mDataContainer;
    /**
     * Exists only while the local list is shown and is null otherwise, so code touching it is
     * guarded by isLocalSongsType.
     */
    View mDeleteSongPanel;

    private Dialog mSongFeedBackDialog;

    /**
     * Filter fields passed to MediaManager queries; null means the filter is not applied, and
     * resetData nulls most of them before a type switch.
     */
    private String mName;
    private String mAcronym;
    private Integer mLanguage;
    private Integer mType;
    private Integer mMediaType; // Media type filter of the local and favorite lists.
    private Boolean mIsLocal;
    private Boolean mIsFavorite;
    /**
     * Module ids read from integer resources: hot and new modules for the hot-new list, the tiktok
     * module for that list, null otherwise.
     */
    private List<Integer> mSongModules;

    /**
     * ItemConstants code of the list being shown; nearly every branch here keys off it, and the
     * header item whose tag equals it is the highlighted one.
     */
    private int mItemType;

    /**
     * Source value from the arguments that preselects a tab on opera, music score and image score
     * lists by matching the second field of a tab entry.
     */
    private String mTabType;
    private String mSingerNames;

    /**
     * Position of the selected tab, which is also the key into the source tables; onTabSelected
     * reads the old value to recolor the previous tab before overwriting it.
     */
    private int mTabIndex;

    private int mRecyclerViewHorizontalGap = 0;
    /**
     * Computed in initContentContainer from the spare list height and read by
     * createItemDecoration.
     */
    private int mRecyclerViewVerticalGap = 0;

    /**
     * Tab tables keyed by tab position: the source is parsed into a filter when that tab is picked
     * and the label is the tab text; only the pair for the current item type is built.
     */
    private SparseArray<String> mLanguageItemSources;
    private SparseArray<String> mLanguageItemLabels;

    private SparseArray<String> mTopicItemSources;
    private SparseArray<String> mTopicItemLabels;

    private SparseArray<String> mTraditionalOperaItemSources;
    private SparseArray<String> mTraditionalOperaItemLabels;

    /**
     * Maps tab position to a MediaConstants.Type value for the local and favorite lists, with the
     * matching labels alongside.
     */
    private SparseIntArray mMediaTypeItemSources;
    private SparseArray<String> mMediaTypeItemLabels;

    private SparseArray<String> mMusicScoreItemSources;
    private SparseArray<String> mMusicScoreItemLabels;

    private SparseArray<String> mImageScoreItemSources;
    private SparseArray<String> mImageScoreItemLabels;

    /**
     * Passed with mFakeCount to every setCount call; both are chosen per list kind in initData
     * from CommonManager.
     */
    private boolean mDoFake;
    private int mFakeCount;

    /**
     * Argument flag that puts the local list into shake mode once a short first page has loaded.
     */
    private boolean mShaking;

    /**
     * Order matters: init reads the arguments and sets mItemType, which initData needs to choose
     * the tab tables, before the bus handlers that call refreshByType are registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.verbose(TAG, "onCreate......");
        init();
        initData();
        subscribeEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.verbose(TAG, "onStart......");
        // Tabbed lists load through onTabSelected so the filter for mTabIndex is set first; the
        // local list has tabs only when scores are shown and otherwise loads its songs directly.
        if (isLanguageType() || isTopicType() || isTranditionalOperaType() || isMusicScoresType()
                || isImageScoresType()) {
            onTabSelected(mTabIndex);
        } else if (isLocalSongsType()) {
            if (MediaHelper.getInstance().showScore(mContext)) {
                onTabSelected(mTabIndex);
            } else {
                refreshEmptyView();
                refresh();
            }
        } else {
            refreshEmptyView();
            refresh();
        }
        // Moves focus to the header item of the current type, found by its tag; nothing happens
        // when no such item exists.
        View view = mItemContainer.findViewWithTag(mItemType);
        if (view != null) {
            view.requestFocus();
        }
    }

    /**
     * The grid shape is picked by exact screen size, and any other size gets 2 columns and 10
     * items. For 1920x1080 a page holds 15 items in 3 columns, which is 5 rows.
     */
    private void init() {
        if (mScreenWidth == 1920 && mScreenHeight == 1080) {
            mSpanCount = 3;
            mPageSize = 15;
        } else if ((mScreenWidth == 1280 && mScreenHeight == 1024)
                || (mScreenWidth == 2160 && mScreenHeight == 1344)) {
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
        LogUtils.debug(TAG, "SpanCount = " + mSpanCount + ", PageSize =  " + mPageSize);
        // Without arguments the plain song list is shown with no singer filter and no preset tab.
        Bundle args = getArguments();
        if (args != null) {
            mItemType = args.getInt(ItemConstants.KEY_ITEM_TYPE, ItemConstants.ITEM_SONGS);
            mTabType = args.getString(ItemConstants.KEY_TAB_TYPE);
            mSingerNames = args.getString(SINGER_NAMES);
            mShaking = args.getBoolean(ItemConstants.KEY_ITEM_SHAKING, false);
            LogUtils.debug(TAG, "itemType = " + mItemType + ", tabType = " + mTabType
                    + ", singer: " + mSingerNames);
        } else {
            mItemType = ItemConstants.ITEM_SONGS;
            mSingerNames = null;
        }
        // Lists start on songs; for local and favorite lists, selecting a tab in onStart or
        // refreshByType may change this.
        mMediaType = MediaConstants.Type.SONG;
    }

    /**
     * Builds the tab tables or module filters for the current type, then picks the fake flag and
     * count for setCount. It leaves earlier filters in place, so refreshByType calls resetData
     * first.
     */
    private void initData() {
        if (isLanguageType()) {
            initLanguageData();
        } else if (isTopicType()) {
            initTopicData();
        } else if (isTranditionalOperaType()) {
            initTranditionalOperaData();
        } else if (isMusicScoresType()) {
            initMusicScoreData();
        } else if (isImageScoresType()) {
            initImageScoreData();
        } else if (isHotNewSongsType()) {
            mSongModules = new ArrayList<>();
            mSongModules.add(mContext.getResources().getInteger(R.integer.hot_song_module));
            mSongModules.add(mContext.getResources().getInteger(R.integer.new_song_module));
        } else if (isTiktokSongsType()) {
            mSongModules = new ArrayList<>();
            mSongModules.add(mContext.getResources().getInteger(R.integer.tiktok_song_module));
        } else if (isLocalSongsType()) {
            mIsLocal = true;
            initMediaTypeData();
        } else if (isFavoriteSongsType()) {
            mIsLocal = true;
            mIsFavorite = true;
            initMediaTypeData();
        }

        // Plain song, language and topic lists share the song fake count, the two score lists use
        // their own, and any other list passes false and 0.
        if (isSongsType() || isLanguageType() || isTopicType()) {
            mDoFake = true;
            mFakeCount = CommonManager.getInstance(mContext).getSongFakeCount();
        } else if (isMusicScoresType()) {
            mDoFake = true;
            mFakeCount = CommonManager.getInstance(mContext).getMusicScoreFakeCount();
        } else if (isImageScoresType()) {
            mDoFake = true;
            mFakeCount = CommonManager.getInstance(mContext).getImageScoreFakeCount();
        } else {
            mDoFake = false;
            mFakeCount = 0;
        }
    }

    /**
     * Each resource entry has three fields split on a double underscore: tab key, source and
     * label. An entry such as 2__7__X gives the tab at key 2 the source 7 and the label X. A
     * non-numeric key makes parseInt throw, and an entry with fewer than three fields throws an
     * index error.
     */
    private void initLanguageData() {
        mLanguageItemSources = new SparseArray<>();
        mLanguageItemLabels = new SparseArray<>();
        String[] languageSources = getResources().getStringArray(R.array.language_item_tabs);
        if (languageSources.length != 0) {
            for (String entry : languageSources) {
                String[] source = entry.split("__");
                mLanguageItemSources.put(Integer.parseInt(source[0]), source[1]);
                mLanguageItemLabels.put(Integer.parseInt(source[0]), source[2]);
            }
        }
    }

    /**
     * Same three-field format as the language tabs, read from the topic array; no tab is
     * preselected, so mTabIndex keeps its value.
     */
    private void initTopicData() {
        mTopicItemSources = new SparseArray<>();
        mTopicItemLabels = new SparseArray<>();
        String[] topicSources = getResources().getStringArray(R.array.topic_item_resources);
        if (topicSources.length != 0) {
            for (String entry : topicSources) {
                String[] source = entry.split("__");
                mTopicItemSources.put(Integer.parseInt(source[0]), source[1]);
                mTopicItemLabels.put(Integer.parseInt(source[0]), source[2]);
            }
        }
    }

    /**
     * Also records the position of the entry whose source equals mTabType so the list opens on
     * that tab; with no match or a null mTabType, mTabIndex is unchanged.
     */
    private void initTranditionalOperaData() {
        mTraditionalOperaItemSources = new SparseArray<>();
        mTraditionalOperaItemLabels = new SparseArray<>();
        String[] topicSources = getResources().getStringArray(R.array.traditional_opera_item_resources);
        if (topicSources.length != 0) {
            for (int i = 0; i < topicSources.length; i++) {
                String[] source = topicSources[i].split("__");
                mTraditionalOperaItemSources.put(Integer.parseInt(source[0]), source[1]);
                mTraditionalOperaItemLabels.put(Integer.parseInt(source[0]), source[2]);
                if (source[1].equals(mTabType)) {
                    mTabIndex = i;
                    LogUtils.debug(TAG, "TabType index = " + mTabIndex);
                }
            }
        }
    }

    /**
     * The first loop fills the tables; the second writes the same keys again and also finds the
     * tab whose source equals mTabType.
     */
    private void initMusicScoreData() {
        mMusicScoreItemSources = new SparseArray<>();
        mMusicScoreItemLabels = new SparseArray<>();
        String[] topicSources = getResources().getStringArray(R.array.music_score_tabs);
        if (topicSources.length != 0) {
            for (String entry : topicSources) {
                String[] source = entry.split("__");
                mMusicScoreItemSources.put(Integer.parseInt(source[0]), source[1]);
                mMusicScoreItemLabels.put(Integer.parseInt(source[0]), source[2]);
            }
            for (int i = 0; i < topicSources.length; i++) {
                String[] source = topicSources[i].split("__");
                mMusicScoreItemSources.put(Integer.parseInt(source[0]), source[1]);
                mMusicScoreItemLabels.put(Integer.parseInt(source[0]), source[2]);
                if (source[1].equals(mTabType)) {
                    mTabIndex = i;
                    LogUtils.debug(TAG, "TabType index = " + mTabIndex);
                }
            }
        }
    }

    /**
     * Fills the image score tables and preselects the tab whose source equals mTabType, like the
     * opera tabs.
     */
    private void initImageScoreData() {
        mImageScoreItemSources = new SparseArray<>();
        mImageScoreItemLabels = new SparseArray<>();
        String[] topicSources = getResources().getStringArray(R.array.image_score_tabs);
        if (topicSources.length != 0) {
            for (int i = 0; i < topicSources.length; i++) {
                String[] source = topicSources[i].split("__");
                mImageScoreItemSources.put(Integer.parseInt(source[0]), source[1]);
                mImageScoreItemLabels.put(Integer.parseInt(source[0]), source[2]);
                if (source[1].equals(mTabType)) {
                    mTabIndex = i;
                    LogUtils.debug(TAG, "TabType index = " + mTabIndex);
                }
            }
        }
    }

    /**
     * Each key is the label count taken before that insertion, so keys run 0, 1, 2 in insertion
     * order. On a score machine the score tabs come first and songs last; elsewhere songs come
     * first. A score machine showing both score kinds gets 0 music score, 1 image score, 2 song,
     * so tab 0 opens on music scores.
     */
    private void initMediaTypeData() {
        mMediaTypeItemSources = new SparseIntArray();
        mMediaTypeItemLabels = new SparseArray<>();
        if (CustomApplicationUtils.isScoreMachine(mContext)) {
            if (MediaHelper.getInstance().showMusicScore(mContext)) {
                mMediaTypeItemSources.put(mMediaTypeItemLabels.size(), MediaConstants.Type.MUSIC_SCORE);
                mMediaTypeItemLabels.put(mMediaTypeItemLabels.size(), getString(R.string.music_score));
            }
            if (MediaHelper.getInstance().showImageScore(mContext)) {
                mMediaTypeItemSources.put(mMediaTypeItemLabels.size(), MediaConstants.Type.IMAGE_SCORE);
                mMediaTypeItemLabels.put(mMediaTypeItemLabels.size(), getString(R.string.image_score));
            }
            mMediaTypeItemSources.put(mMediaTypeItemLabels.size(), MediaConstants.Type.SONG);
            mMediaTypeItemLabels.put(mMediaTypeItemLabels.size(), getString(R.string.song));
        } else {
            mMediaTypeItemSources.put(mMediaTypeItemLabels.size(), MediaConstants.Type.SONG);
            mMediaTypeItemLabels.put(mMediaTypeItemLabels.size(), getString(R.string.song));
            if (MediaHelper.getInstance().showMusicScore(mContext)) {
                mMediaTypeItemSources.put(mMediaTypeItemLabels.size(), MediaConstants.Type.MUSIC_SCORE);
                mMediaTypeItemLabels.put(mMediaTypeItemLabels.size(), getString(R.string.music_score));
            }
            if (MediaHelper.getInstance().showImageScore(mContext)) {
                mMediaTypeItemSources.put(mMediaTypeItemLabels.size(), MediaConstants.Type.IMAGE_SCORE);
                mMediaTypeItemLabels.put(mMediaTypeItemLabels.size(), getString(R.string.image_score));
            }
        }
    }

    /**
     * Highlights the header item of the current type, centers the tab row vertically, then
     * rebuilds the tabs. The margin is half of what remains after the type item and tab heights: a
     * 200 px header with 100 px items and 60 px tabs gives 20 px top and bottom.
     */
    @Override
    protected void initHeader() {
        mItemContainer.findViewWithTag(mItemType).setBackgroundResource(
                R.drawable.bg_content_fragment_header_type_item_selected);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTabContainer.getLayoutParams();
        params.topMargin = params.bottomMargin = (getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - getDimensionPixelSize(R.dimen.content_fragment_header_type_item_height)
                - getDimensionPixelSize(R.dimen.content_fragment_header_tab_height)) / 2;
        LogUtils.debug(TAG, "Tab container margin top = " + params.topMargin);

        // Old tabs are removed so that a type switch does not keep the previous type's tabs.
        mTabContainer.removeAllViews();

        if (isLanguageType() || isTopicType() || isTranditionalOperaType() || isMusicScoresType()
                || isImageScoresType() || isLocalSongsType() || isFavoriteSongsType()) {
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_height));
            tabParams.gravity = Gravity.CENTER_VERTICAL;
            tabParams.leftMargin = tabParams.rightMargin = mContext.getResources()
                    .getDimensionPixelSize(R.dimen.content_fragment_header_tab_margin_se);

            // Tabs are created for positions 0 to size-1 and found again by that tag, so the table
            // keys must run from 0 without gaps or get returns a null label.
            int i;
            if (isLanguageType()) {
                for (i = 0; i < mLanguageItemLabels.size(); i++) {
                    mTabContainer.addView(createTab(mLanguageItemLabels.get(i), i), tabParams);
                }

                // A second pass links left and right focus once every tab exists, because a
                // neighbour's id is known only after it is added; the end tabs get -1, the value
                // of View.NO_ID.
                for (i = 0; i < mLanguageItemLabels.size(); i++) {
                    TextView tab = mTabContainer.findViewWithTag(i);
                    tab.setFocusable(true);
                    tab.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : -1);
                    tab.setNextFocusRightId(i < mLanguageItemLabels.size() - 1 ? mTabContainer.findViewWithTag(i + 1).getId() : -1);
                }
            } else if (isTopicType()) {
                for (i = 0; i < mTopicItemLabels.size(); i++) {
                    mTabContainer.addView(createTab(mTopicItemLabels.get(i), i), tabParams);
                }

                for (i = 0; i < mTopicItemLabels.size(); i++) {
                    TextView tab = mTabContainer.findViewWithTag(i);
                    tab.setFocusable(true);
                    tab.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : -1);
                    tab.setNextFocusRightId(i < (mTopicItemLabels.size() - 1) ? mTabContainer.findViewWithTag(i + 1).getId() : -1);
                }
            } else if (isTranditionalOperaType()) {
                for (i = 0; i < mTraditionalOperaItemLabels.size(); i++) {
                    mTabContainer.addView(createTab(mTraditionalOperaItemLabels.get(i), i), tabParams);
                }

                for (i = 0; i < mTraditionalOperaItemLabels.size(); i++) {
                    TextView tab = mTabContainer.findViewWithTag(i);
                    tab.setFocusable(true);
                    tab.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : -1);
                    tab.setNextFocusRightId(i < (mTraditionalOperaItemLabels.size() - 1) ? mTabContainer.findViewWithTag(i + 1).getId() : -1);
                }
            } else if (isMusicScoresType()) {
                for (i = 0; i < mMusicScoreItemLabels.size(); i++) {
                    mTabContainer.addView(createTab(mMusicScoreItemLabels.get(i), i), tabParams);
                }

                for (i = 0; i < mMusicScoreItemLabels.size(); i++) {
                    TextView tab = mTabContainer.findViewWithTag(i);
                    tab.setFocusable(true);
                    tab.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : -1);
                    tab.setNextFocusRightId(i < (mMusicScoreItemLabels.size() - 1) ? mTabContainer.findViewWithTag(i + 1).getId() : -1);
                }
            } else if (isImageScoresType()) {
                for (i = 0; i < mImageScoreItemLabels.size(); i++) {
                    mTabContainer.addView(createTab(mImageScoreItemLabels.get(i), i), tabParams);
                }

                for (i = 0; i < mImageScoreItemLabels.size(); i++) {
                    TextView tab = mTabContainer.findViewWithTag(i);
                    tab.setFocusable(true);
                    tab.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : -1);
                    tab.setNextFocusRightId(i < (mImageScoreItemLabels.size() - 1) ? mTabContainer.findViewWithTag(i + 1).getId() : -1);
                }
            } else if (isLocalSongsType() || isFavoriteSongsType()) {
                // Local and favorite lists show media type tabs only when scores are enabled;
                // otherwise the tab row stays empty.
                if (MediaHelper.getInstance().showScore(mContext)) {
                    for (i = 0; i < mMediaTypeItemLabels.size(); i++) {
                        mTabContainer.addView(createTab(mMediaTypeItemLabels.get(i), i), tabParams);
                    }

                    for (i = 0; i < mMediaTypeItemLabels.size(); i++) {
                        TextView tab = mTabContainer.findViewWithTag(i);
                        tab.setFocusable(true);
                        tab.setNextFocusLeftId(i > 0 ? mTabContainer.findViewWithTag(i - 1).getId() : -1);
                        tab.setNextFocusRightId(i < (mMediaTypeItemLabels.size() - 1) ? mTabContainer.findViewWithTag(i + 1).getId() : -1);
                    }
                }
            }
        }
    }

    /**
     * Picks the empty-list message from the item type, and for local and favorite lists from
     * mMediaType as well; an unmatched media type leaves the previous text in place.
     */
    private void refreshEmptyView() {
        Integer emptyResId = null;
        if (isMusicScoresType()) {
            emptyResId = R.string.empty_music_score_list;
        } else if (isImageScoresType()) {
            emptyResId = R.string.empty_image_score_list;
        } else if (isLocalSongsType()) {
            if (mMediaType == MediaConstants.Type.SONG) {
                emptyResId = R.string.empty_local_song_list;
            } else if (mMediaType == MediaConstants.Type.MUSIC_SCORE) {
                emptyResId = R.string.empty_local_music_score_list;
            } else if (mMediaType == MediaConstants.Type.IMAGE_SCORE) {
                emptyResId = R.string.empty_local_image_score_list;
            }
        } else if (isFavoriteSongsType()) {
            if (mMediaType == MediaConstants.Type.SONG) {
                emptyResId = R.string.empty_favorite_song_list;
            } else if (mMediaType == MediaConstants.Type.MUSIC_SCORE) {
                emptyResId = R.string.empty_favorite_music_score_list;
            } else if (mMediaType == MediaConstants.Type.IMAGE_SCORE) {
                emptyResId = R.string.empty_favorite_image_score_list;
            }
        } else {
            emptyResId = R.string.empty_song_list;
        }
        if (emptyResId != null) {
            mEmptyTextView.setText(emptyResId);
        }
    }

    /**
     * Inflates the search and data area, sends search text to doSearch, and creates the recycler
     * view in the space under the header minus the page indicator.
     */
    @Override
    protected void initContentContainer() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.polymeric_content, null);
        getContentContainer().addView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        mInputPanel = contentView.findViewById(R.id.input_panel);
        mInputPanel.startReceiveHandWritingResult(this);
        mInputPanel.setOnTextChangedListener((text, clear) -> doSearch(text));
        mInputPanel.setEnable(true);
        ViewUtils.setViewShown(true, mInputPanel);

        mDataContainer = contentView.findViewById(R.id.data_container);
        ViewUtils.setViewShown(true, mDataContainer);

        // Rows per page are mPageSize / mSpanCount, and the spare height is split into one gap per
        // row. With a 600 px list, 10 items in 2 columns and 100 px rows: (600 - 5 * 100) / 5 = 20
        // px. Integer division drops any remainder.
        int recyclerViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_height);

        // Vertical gap between item rows
        mRecyclerViewVerticalGap = (recyclerViewHeight - mPageSize / mSpanCount * mContext.getResources()
                .getDimensionPixelSize(R.dimen.song_list_item_height)) / (mPageSize / mSpanCount);
        LogUtils.debug(TAG, "recyclerViewHeight = " + recyclerViewHeight);
        LogUtils.debug(TAG, "recyclerViewVerticalGap = " + mRecyclerViewVerticalGap);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                recyclerViewHeight);
        mRecyclerView = new CustomRecyclerView(getContext());
        mRecyclerView.setId(View.generateViewId());

        // On the local list a plain click leaves shake mode and a long press toggles it; other
        // lists ignore both.
        mRecyclerView.setOnClickListener(v -> {
            if (isLocalSongsType()) {
                ((MediaAdapter) getDataAdapter()).stopShake();
            }
        });

        mRecyclerView.setOnItemLongClickListener((view, position) -> {
            if (isLocalSongsType()) {
                ((MediaAdapter) getDataAdapter()).startOrStopShake();
            }
        });

        mDataContainer.addView(mRecyclerView, params);

        initDataBottomBar();
    }

    /**
     * Builds the bottom strip for the current type. The delete panel is inflated each time this
     * runs for the local list and removed for any other list, while the page indicator and back
     * button are created once and reused.
     */
    private void initDataBottomBar() {
        RelativeLayout.LayoutParams pageIndicatorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.page_indicator_height));
        pageIndicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageIndicatorParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
        pageIndicatorParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);

        if (isLocalSongsType()) {
            // Starts hidden in the page indicator's bottom-aligned slot; the shake listener shows
            // it in place of the back button.
            mDeleteSongPanel = LayoutInflater.from(mContext).inflate(R.layout.delete_media_panel, null);
            mDeleteSongPanel.setVisibility(View.GONE);
            mDataContainer.addView(mDeleteSongPanel, pageIndicatorParams);

            android.widget.Button selectAllButton = mDeleteSongPanel.findViewById(R.id.btn_select_all);
            selectAllButton.setPadding(0, 0, 0, 0);
            selectAllButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            selectAllButton.setOnClickListener(v -> ((BaseMediaAdapter) getDataAdapter()).selectAll());

            android.widget.Button unselectAllButton = mDeleteSongPanel.findViewById(R.id.btn_unselect_all);
            unselectAllButton.setPadding(0, 0, 0, 0);
            unselectAllButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            unselectAllButton.setOnClickListener(v -> ((BaseMediaAdapter) getDataAdapter()).unselectAll());

            android.widget.Button cancelButton = mDeleteSongPanel.findViewById(R.id.btn_cancel);
            cancelButton.setPadding(0, 0, 0, 0);
            cancelButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            cancelButton.setOnClickListener(v -> ((BaseMediaAdapter) getDataAdapter()).stopShake());

            android.widget.Button deleteButton = mDeleteSongPanel.findViewById(R.id.btn_delete);
            deleteButton.setPadding(0, 0, 0, 0);
            deleteButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            // mMediaType is read at click time, so the tab selected then decides which media kind
            // is deleted.
            deleteButton.setOnClickListener(v -> ((BaseMediaAdapter) getDataAdapter()).deleteMedias(mMediaType));
        } else {
            if (mDeleteSongPanel != null) {
                mDataContainer.removeView(mDeleteSongPanel);
                mDeleteSongPanel = null;
            }
        }

        // The null checks stop these views from being added twice when refreshByType runs this
        // method again.
        if (mPageIndicator == null) {
            mPageIndicator = new SimplePageIndicator(mContext);
            mDataContainer.addView(mPageIndicator, pageIndicatorParams);
        }

        if (mBackButton == null) {
            RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.page_indicator_button_width),
                    getResources().getDimensionPixelSize(R.dimen.page_indicator_button_height));
            backButtonParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
            backButtonParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);

            mBackButton = new android.widget.Button(mContext);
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
            mDataContainer.addView(mBackButton, backButtonParams);
        }
    }

    @Override
    protected CustomRecyclerView.LoadOrientation getLoadOrientation() {
        return CustomRecyclerView.LoadOrientation.HORIZONTAL;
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
    protected LinearLayoutManager createLayoutManager() {
        // The span count comes from init, so the columns match the page size chosen for the
        // screen.
        return new GridLayoutManager(mContext, mSpanCount);
    }

    /**
     * Also marks the list as fixed size; the vertical gap comes from initContentContainer and the
     * divider color is transparent, so the decoration only spaces items.
     */
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        mRecyclerView.setHasFixedSize(true);
        return new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.song_list_horizontal_gap)
                .setVertical((float) mRecyclerViewVerticalGap)
                .setColorResource(android.R.color.transparent)
                .build();
    }

    @Override
    protected View createEmptyView() {
        // The text view is kept so refreshEmptyView can change the message later.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        mEmptyTextView = emptyView.findViewById(R.id.tv_text);
        mEmptyTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        return emptyView;
    }

    /**
     * The adapter is built with the current item type, and refreshByType later updates it through
     * setItemType instead of making a new one. Its shake listener swaps the delete panel and the
     * back button, on the local list only.
     */
    @Override
    protected BaseRecyclerViewAdapter<Media> createDataAdapter() {
        MediaAdapter adapter = new MediaAdapter(getContext(), true, mItemType);
        adapter.setOnShakeListener(shaking -> {
            if (isLocalSongsType()) {
                LogUtils.debug(TAG, "Song item is shaking: " + shaking);

                // Delete media layout
                ViewUtils.setViewShown(shaking, mDeleteSongPanel);
                ViewUtils.setViewShown(!shaking, mBackButton);
            }
        });
        return adapter;
    }

    /**
     * Item clicks are not acted on by this fragment.
     */
    @Override
    protected void onItemClick(View view, int position) {
    }

    /**
     * Loads one page and then settles the count. Score queries are chosen by item type or, on
     * local and favorite lists, by the selected media type. The last argument joins the current
     * count and page size with a comma, so with 20 items loaded and a page of 10 it is 20,10.
     */
    @Override
    protected void requestData() {
        Observable<List<Media>> observable;
        if (isMusicScoresType() || MediaConstants.Type.MUSIC_SCORE == mMediaType) {
            observable = MediaManager.getInstance().getMusicScores(getContext(), mName, mType, null,
                    mIsLocal, mIsFavorite, getCurCount() + "," + getPageSize());
        } else if (isImageScoresType() || MediaConstants.Type.IMAGE_SCORE == mMediaType) {
            observable = MediaManager.getInstance().getImageScores(getContext(), mName, mType, null,
                    mIsLocal, mIsFavorite, getCurCount() + "," + getPageSize());
        } else {
            observable = MediaManager.getInstance().getSongs(getContext(), mName, mAcronym, mLanguage, mType,
                    mSingerNames, mIsLocal, mIsFavorite, mSongModules, getCurCount() + "," + getPageSize());
        }

        // Clearing first disposes any query still running, so an older request cannot deliver rows
        // after a filter change.
        getDisposable().clear();
        getDisposable().add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loadComplete(data);

                    if (mPageIndicator != null) {
                        mPageIndicator.setVisibility(View.INVISIBLE);
                    }

                    // An empty page sets 0 and a page shorter than the page size sets 1, both
                    // without a count query; only a full page can have more behind it. With a page
                    // of 10, 7 rows set 1 and 10 rows start getMediaCount.
                    if (data.size() == 0) {
                        setCount(0, mDoFake, mFakeCount);
                    } else if (data.size() < getPageSize()) {
                        setCount(1, mDoFake, mFakeCount);
                        // A shake requested through the arguments starts only in this short-page
                        // case.
                        if (isLocalSongsType() && mShaking) {
                            ((MediaAdapter) getDataAdapter()).startOrStopShake();
                        }
                    } else {
                        getMediaCount();
                    }
                }, error -> LogUtils.error(TAG, "failed to requestData", error)));
    }

    /**
     * Same query as requestData, but it only hands the rows to loadComplete and leaves the count
     * and indicator unchanged.
     */
    @Override
    protected void doRequestData() {
        Observable<List<Media>> observable;
        if (isMusicScoresType() || MediaConstants.Type.MUSIC_SCORE == mMediaType) {
            observable = MediaManager.getInstance().getMusicScores(getContext(), mName, mType, null,
                    mIsLocal, mIsFavorite, getCurCount() + "," + getPageSize());
        } else if (isImageScoresType() || MediaConstants.Type.IMAGE_SCORE == mMediaType) {
            observable = MediaManager.getInstance().getImageScores(getContext(), mName, mType, null,
                    mIsLocal, mIsFavorite, getCurCount() + "," + getPageSize());
        } else {
            observable = MediaManager.getInstance().getSongs(getContext(), mName, mAcronym, mLanguage, mType,
                    mSingerNames, mIsLocal, mIsFavorite, mSongModules, getCurCount() + "," + getPageSize());
        }

        getDisposable().clear();
        getDisposable().add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> loadComplete(data), error -> LogUtils.error(TAG, "failed to doRequestData", error)));
    }

    /**
     * Waits 100 ms before the count query. Clearing first drops other pending work, the timer runs
     * on RxJava's computation scheduler, and doGetMediaCount moves the query itself to the IO
     * thread.
     */
    private void getMediaCount() {
        getDisposable().clear();
        getDisposable().add(Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribe((value) -> doGetMediaCount(), error -> LogUtils.error(TAG, "getMediaCount error", error)));
    }

    /**
     * Counts with the same filters as the row query but without the paging argument, and passes
     * the total with the fake flag and count to setCount. Its clear also disposes the timer
     * subscription that called it.
     */
    private void doGetMediaCount() {
        Observable<Integer> observable;
        if (isMusicScoresType() || MediaConstants.Type.MUSIC_SCORE == mMediaType) {
            observable = MediaManager.getInstance().getMusicScoreCount(getContext(),
                    mName, mType, null, mIsLocal, mIsFavorite);
        } else if (isImageScoresType() || MediaConstants.Type.IMAGE_SCORE == mMediaType) {
            observable = MediaManager.getInstance()
                    .getImageScoreCount(getContext(), mName, mType, null, mIsLocal, mIsFavorite);
        } else {
            observable = MediaManager.getInstance().getSongCount(getContext(), mName, mAcronym, mLanguage,
                    mType, mSingerNames, mIsLocal, mIsFavorite, mSongModules);
        }
        getDisposable().clear();
        getDisposable().add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    LogUtils.debug(TAG, "Media's count = " + String.valueOf(count));
                    setCount(count, mDoFake, mFakeCount);
                }, error -> LogUtils.error(TAG, "doGetMediaCount error", error)));
    }

    /**
     * Each tab gets a generated id so focus neighbours can refer to it, and its tag is its
     * position; a click selects by that tag, so the tag must be an Integer or the cast fails.
     */
    private TextView createTab(String label, Object tag) {
        TextView tab = new TextView(mContext);
        tab.setId(View.generateViewId());
        tab.setTag(tag);
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se),
                0,
                mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se),
                0);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
                .getDimensionPixelSize(R.dimen.content_fragment_header_tab_text_size));
        tab.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        tab.setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
        tab.setBackgroundResource(R.drawable.bg_content_tab_button);
        tab.setOnClickListener(v -> {
            onTabSelected((Integer) tag);
        });
        return tab;
    }

    /**
     * While the local list is shaking, tab changes are ignored, which keeps the delete selection
     * on one media type. Otherwise it recolors the old and new tabs, parses the new tab's source
     * into the filter for the current type, and reloads.
     */
    private void onTabSelected(Integer tabIndex) {
        if (isLocalSongsType()) {
            if (((BaseMediaAdapter) getDataAdapter()).isShaking()) {
                return;
            }
        }

        // mTabIndex still names the previous tab here and is overwritten only after both tabs are
        // recolored.
        View currentTab = mTabContainer.getChildAt(mTabIndex);
        if (currentTab instanceof TextView) {
            ((TextView) currentTab).setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
        }
        View targetTab = mTabContainer.getChildAt(tabIndex);
        if (targetTab instanceof TextView) {
            ((TextView) targetTab).setTextColor(mContext.getResources().getColor(R.color.content_tab_text_selected));
        }

        mTabIndex = tabIndex;
        if (isLanguageType()) {
            // The source string is parsed on each selection; a missing key yields null and
            // parseInt throws NumberFormatException.
            mLanguage = Integer.parseInt(mLanguageItemSources.get(tabIndex));
        } else if (isTopicType()) {
            mType = Integer.parseInt(mTopicItemSources.get(tabIndex));
        } else if (isTranditionalOperaType()) {
            mType = Integer.parseInt(mTraditionalOperaItemSources.get(tabIndex));
        } else if (isMusicScoresType()) {
            mType = Integer.parseInt(mMusicScoreItemSources.get(tabIndex));
        } else if (isImageScoresType()) {
            mType = Integer.parseInt(mImageScoreItemSources.get(tabIndex));
        } else if (isLocalSongsType() || isFavoriteSongsType()) {
            // SparseIntArray.get returns 0 for a missing key.
            mMediaType = mMediaTypeItemSources.get(tabIndex);
        }
        refreshEmptyView();
        refresh();

        // The system keyboard is hidden after a tab pick so it does not cover the reloaded list.
        if (mInputPanel.isSystemInput()) {
            mInputPanel.hideSoftKeyboard();
        }
    }

    /**
     * Switches the fragment to another list type in place. Picking the same type again is ignored,
     * except for the song list while a singer filter is set; that case reloads it without the
     * filter, because resetData clears it.
     */
    private void refreshByType(int itemType) {
        if (itemType == mItemType) {
            if (itemType != ItemConstants.ITEM_SONGS || TextUtils.isEmpty(mSingerNames)) {
                return;
            }
        }

        // resetCategoryItem must run before mItemType changes, since it finds the header item by
        // the old type's tag to unhighlight it. resetData also sets mTabIndex back to 0 and clears
        // mTabType, so no tab is preselected.
        resetData();
        resetCategoryItem();

        mInputPanel.setEnable(false);
        mInputPanel.reset();

        // Shake mode ends while the shake listener still sees the local list and shows Back again.
        ((BaseMediaAdapter) getDataAdapter()).setShakeState(false);
        mItemType = itemType;
        ((BaseMediaAdapter) getDataAdapter()).setItemType(itemType);
        // initData fills the tables that initHeader reads, so it must come first;
        // initDataBottomBar then adds or removes the delete panel for the new type.
        initData();
        initHeader();

        initDataBottomBar();

        mInputPanel.setEnable(true);

        // Loads the same way onStart does, except that a favorite list with scores enabled also
        // selects a tab.
        if (isLanguageType() || isTopicType() || isTranditionalOperaType() || isMusicScoresType()
                || isImageScoresType()) {
            onTabSelected(mTabIndex);
        } else if (isLocalSongsType() || isFavoriteSongsType()) {
            if (MediaHelper.getInstance().showScore(mContext)) {
                onTabSelected(mTabIndex);
            } else {
                refreshEmptyView();
                refresh();
            }
        } else {
            refreshEmptyView();
            refresh();
        }
    }

    /**
     * Clears the name, singer, language, type, module and local/favorite filters and the tab
     * preset, then returns to the first tab and the song media type.
     */
    private void resetData() {
        mName = null;
        mSingerNames = null;
        mLanguage = null;
        mType = null;
        mSongModules = null;
        mIsLocal = null;
        mIsFavorite = null;
        mTabType = null;
        mTabIndex = 0;
        mMediaType = MediaConstants.Type.SONG;
    }

    /**
     * Restores the unselected background on the header item for the current mItemType.
     */
    private void resetCategoryItem() {
        mItemContainer.findViewWithTag(mItemType).setBackgroundResource(
                R.drawable.bg_content_fragment_header_type_item);
    }

    /**
     * Stores the text as the name filter and reloads; a null text is ignored and keeps the old
     * filter.
     */
    protected void doSearch(String name) {
        LogUtils.debug(TAG, "doSearch, text: " + name);
        if (name != null) {
            mName = name;
            refresh();
        }
    }

    /**
     * Registers the bus handlers against this fragment so onDestroy can drop them together.
     * Handlers read mItemType when an event arrives, so they follow type switches made by
     * refreshByType.
     */
    private void subscribeEvent() {
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(MediaEvent.LocalMediaAddedEvent.class, event -> {
                    Media media = event.getMedia();
                    LogUtils.debug(TAG, "Handle MediaEvent.LocalMediaAddedEvent, media: " + media);
                    if (media != null) {
                        Integer number = media.getNumber();
                        if (number != null && number > 0) {
                            // On catalog lists the loaded row with this number is flagged and
                            // redrawn with a partial payload; a number not on the current page is
                            // ignored.
                            if (ItemConstants.ITEM_SONGS == mItemType || ItemConstants.ITEM_LANGUAGE == mItemType
                                    || ItemConstants.ITEM_TOPIC == mItemType || ItemConstants.ITEM_HOT_NEW_SONGS == mItemType
                                    || ItemConstants.ITEM_TIKTOK_SONGS == mItemType || ItemConstants.ITEM_TRADITIONAL_OPERA == mItemType
                                    || ItemConstants.ITEM_MUSIC_SCORES == mItemType || ItemConstants.ITEM_IMAGE_SCORES == mItemType) {
                                Integer position = getDataAdapter().getPosition(number);
                                if (position != null) { // Mark it as downloaded
                                    getDataAdapter().getDataList().get(position).setDownload(true);
                                    getDataAdapter().notifyItemChanged(position, MediaAdapter.PAYLOAD_ADD);
                                }
                            } else if (ItemConstants.ITEM_LOCAL_MEDIAS == mItemType) {
                                // On the local list the item is appended only when the last page
                                // has room; with a page of 10 and 7 items shown it is added,
                                // otherwise the list reloads.
                                if (mPageIndicator.isLastPage() && getDataAdapter().getDataList().size() < mPageSize) {
                                    getDataAdapter().add(media);
                                } else {
                                    refresh();
                                }
                            }
                        }
                    }
                }, Throwable::printStackTrace));

        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(MediaEvent.LocalMediaDeletedEvent.class, event -> {
                    Integer number = event.getNumber();
                    LogUtils.debug(TAG, "deleted media number = " + number);
                    if (number != null && number > 0) {
                        if (ItemConstants.ITEM_SONGS == mItemType || ItemConstants.ITEM_LANGUAGE == mItemType
                                || ItemConstants.ITEM_TOPIC == mItemType || ItemConstants.ITEM_HOT_NEW_SONGS == mItemType
                                || ItemConstants.ITEM_TIKTOK_SONGS == mItemType || ItemConstants.ITEM_TRADITIONAL_OPERA == mItemType
                                || ItemConstants.ITEM_MUSIC_SCORES == mItemType
                                || ItemConstants.ITEM_IMAGE_SCORES == mItemType) {
                            Integer position = getDataAdapter().getPosition(number);
                            if (position != null) {
                                getDataAdapter().getDataList().get(position).setDownload(false);
                                getDataAdapter().notifyItemChanged(position, MediaAdapter.PAYLOAD_DELETED);
                            }
                        } else if (ItemConstants.ITEM_LOCAL_MEDIAS == mItemType || ItemConstants.ITEM_FAVORITE_MEDIAS == mItemType) {
                            // During shake mode deletions come as a batch and
                            // LocalMediaBatchDeletedEvent reloads once, so the single events are
                            // skipped.
                            if (((BaseMediaAdapter) getDataAdapter()).isShaking()) {
                                LogUtils.info(TAG, "Delete song in batchs, so ingore this event");
                                return;
                            }
                            Integer position = getDataAdapter().getPosition(number);
                            // The row is removed in place only on the last page while another item
                            // remains. Removing the only item reloads, and so does removing from
                            // an earlier page, because later pages must fill the gap.
                            if (position != null && mPageIndicator.isLastPage()
                                    && getDataAdapter().getDataList().size() > 1) {
                                getDataAdapter().unmark(number);
                                getDataAdapter().remove(position);
                            } else {
                                refresh();
                            }
                        }
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle  MediaEvent.LocalMediaDeletedEvent", error)));

        // Reloads the local list once after a batch delete.
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(MediaEvent.LocalMediaBatchDeletedEvent.class, event -> {
                    if (isLocalSongsType()) {
                        LogUtils.info(TAG, "Receive LocalMediaBatchDeletedEvent, refresh UI");
                        refresh();
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle MediaEvent.LocalMediaBatchDeletedEvent", error)));

        // Only the favorite list reacts. A new favorite is fetched and appended when the last page
        // has room, and an unfavorited item is removed in place on the last page; any other case
        // reloads.
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(SongEvent.SongFavoriteStateChangeEvent.class, event -> {
                    Integer number = event.getNumber();
                    LogUtils.debug(TAG, "--Song number = " + number);
                    if (number != null && number > 0) {
                        if (ItemConstants.ITEM_FAVORITE_MEDIAS == mItemType) {
                            if (event.isFavorite()) {
                                if (mPageIndicator.isLastPage() && (getDataAdapter().getDataList().size() < mPageSize)) {
                                    addSong(number);
                                } else {
                                    refresh();
                                }
                            } else {
                                Integer position = getDataAdapter().getPosition(number);
                                if (position != null && mPageIndicator.isLastPage()) {
                                    getDataAdapter().unmark(number);
                                    getDataAdapter().remove(position);
                                } else {
                                    refresh();
                                }
                            }
                        }
                    }
                }, error -> LogUtils.error(TAG, "Failed to handle SongEvent.SongFavoriteStateChangeEvent", error)));

        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(FragmentEvent.UpdateFragmentEvent.class, event -> {
                    int type = event.getType();
                    LogUtils.debug(TAG, "Update item type = " + type);
                    // Only these type codes switch the list; any other code is ignored.
                    if (3 == type || 5 == type
                            || 6 == type || 1 == type
                            || 8 == type
                            || 2 == type
                            || 4 == type
                            || 9 == type
                            || 100 == type
                            || 101 == type) {
                        refreshByType(type);
                    }
                }, Throwable::printStackTrace));

        // While the shortcut fragment is shown, every header item and tab, the list items, the
        // indicator items, the back button and the input panel items lose focusability; they get
        // it back when it hides, so D-pad focus cannot move behind it.
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(CommonEvent.ShortCutFragmentShownEvent.class, event -> {
                    boolean focusable = !event.isShown();
                    int count = mItemContainer.getChildCount();
                    for (int i = 0; i < count; i++) {
                        mItemContainer.getChildAt(i).setFocusable(focusable);
                    }
                    count = mTabContainer.getChildCount();
                    for (int i = 0; i < count; i++) {
                        mTabContainer.getChildAt(i).setFocusable(focusable);
                    }
                    getDataAdapter().setItemsFocusable(focusable);
                    mPageIndicator.setItemsFocusable(focusable);

                    if (mBackButton != null) {
                        mBackButton.setFocusable(focusable);
                    }
                    mInputPanel.setItemsFocusable(focusable);
                }, error -> LogUtils.error(TAG, "Failed to handle ShortCutFragmentShownEvent", error)));
    }

    /**
     * Each predicate compares mItemType with one ItemConstants code, so its result changes when
     * refreshByType switches the type.
     */
    private boolean isLanguageType() {
        return ItemConstants.ITEM_LANGUAGE == mItemType;
    }

    private boolean isTopicType() {
        return ItemConstants.ITEM_TOPIC == mItemType;
    }

    private boolean isTranditionalOperaType() {
        return ItemConstants.ITEM_TRADITIONAL_OPERA == mItemType;
    }

    private boolean isLocalSongsType() {
        return ItemConstants.ITEM_LOCAL_MEDIAS == mItemType;
    }

    private boolean isFavoriteSongsType() {
        return ItemConstants.ITEM_FAVORITE_MEDIAS == mItemType;
    }

    private boolean isTiktokSongsType() {
        return ItemConstants.ITEM_TIKTOK_SONGS == mItemType;
    }

    private boolean isHotNewSongsType() {
        return ItemConstants.ITEM_HOT_NEW_SONGS == mItemType;
    }

    private boolean isSongsType() {
        return ItemConstants.ITEM_SONGS == mItemType;
    }

    private boolean isMusicScoresType() {
        return ItemConstants.ITEM_MUSIC_SCORES == mItemType;
    }

    private boolean isImageScoresType() {
        return ItemConstants.ITEM_IMAGE_SCORES == mItemType;
    }

    /**
     * Looks up the song by number on the IO thread and appends it on the main thread only if
     * isValid returns true.
     */
    private void addSong(Integer number) {
        mCompositeDisposable.add(MediaManager.getInstance().getSongByNumber(mContext, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(song -> {
                    if (song.isValid()) {
                        getDataAdapter().add(song);
                    }
                }, error -> LogUtils.error(TAG, "addMedia error", error)));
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.verbose(TAG, "onDestroyView......");
    }

    /**
     * Unregisters this fragment's bus subscriptions and lets the adapter release its resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");
        RxBus.getInstance().unRegisterSubscribe(this);
        getDataAdapter().onDestroy();
    }

    /**
     * Back first leaves shake mode and redraws all rows; the fragment is left only when the list
     * is not shaking.
     */
    @Override
    public void back() {
        if (((MediaAdapter) getDataAdapter()).isShaking()) {
            ((MediaAdapter) getDataAdapter()).setShakeState(false);
            (getDataAdapter()).notifyDataSetChanged();
        } else {
            super.back();
        }
    }

    /**
     * Consumes the key-up by returning true and does nothing else.
     */
    public boolean onKeyUp1(int keyCode, KeyEvent event) {
        LogUtils.verbose(TAG, "onKeyUp1......");
        return true;
    }
}
