/*
 * Shows a paged grid of songs for one category at a time, chosen by an item type that comes from
 * the fragment arguments or later from an UpdateFragmentEvent. initData turns that type into query
 * filters held in fields. requestData, doRequestData and doGetSongsCount pass those filters, plus
 * the search text from the input panel, to SongManager on the io thread and take the results on
 * the main thread. Language and topic types add a tab row whose selection sets the language or
 * category filter before a reload. RxBus song events patch visible rows in place where they can
 * and otherwise reload. The three request methods share one disposable container and clear it
 * first, so only the newest request chain stays live.
 */
package com.galralor.iktv.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.decoration.GridItemDecoration;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.BaseSongAdapter;
import com.galralor.iktv.adapter.SongAdapter;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.SongFeedBackDialog;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.FragmentEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.helper.SongManager;
import com.galralor.iktv.helper.StyleManager;
import com.galralor.iktv.ui.InputPanel;
import com.galralor.iktv.ui.SimplePageIndicator;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 歌曲
 */
public class SongsFragment extends RecyclerViewFragment<Song> {

	private static final String TAG = SongsFragment.class.getSimpleName();

	private static final boolean DEBUG_UI = false;
	private static final boolean DEBUG_DATA = false;

	// 语言类型中的语言标识对照
	private SparseArray<String> mLanguageItemSources;
	/**
	 * Filled only for the language type, by initLanguageData. Both maps are keyed by the integer
	 * before "__" in each resource entry and hold the text after it. onTabSelected parses the
	 * source map's text as the language filter, and initHeader uses the label map's text as the
	 * tab caption.
	 */
	private SparseArray<String> mLanguageItemLabels;

	// 专题类型中的专题标识对照
	private SparseArray<String> mTopicItemSources;
	/**
	 * Same scheme as the language maps, filled by initTopicData for the topic type; the source
	 * text becomes the category filter mType.
	 */
	private SparseArray<String> mTopicItemLabels;

	/**
	 * Compared against ItemConstants values by the is...Type predicates; it decides the filters,
	 * the header highlight, the adapter mode and how song events are applied.
	 */
	private int mItemType; // 查询歌曲类型

	/**
	 * Index of the highlighted tab; onTabSelected uses it both as a child position in
	 * mTabContainer and as the key into the source maps.
	 */
	private int mTabIndex; // Tab 索引
	/**
	 * mLanguage through mSongModules, together with mName and mSingerNames, form the query given
	 * to both getSongs and getSongCount, so a page and its total are computed from the same
	 * criteria.
	 */
	private Integer mLanguage; // 语言
	private Integer mType; // 分类

	private String mName; // 歌名▪歌手名

	/**
	 * Argument key read in init; a non-empty value also makes initHeader highlight the item tagged
	 * 0 instead of the current type.
	 */
	public static final String SINGER_NAMES = "singerNames";
	private String mSingerNames; // 歌手名， 一个或多个

	private String mAcronym; // 拼音缩写
	private Boolean mIsLocal; // 是否是本地歌曲
	private Boolean mIsFavorite; // 是否是已收藏
	private List<Integer> mSongModules; // 模块编号

	/**
	 * Kept so that a second tap on the feedback button while the dialog is showing does not open
	 * another one.
	 */
	private Dialog mSongFeedBackDialog;
	private Dialog mSelectDeviceDialog;
	/**
	 * Shown only while the adapter reports shaking in local-songs mode, in place of the back and
	 * feedback buttons.
	 */
	private View mDeleteSongPanel;
	private Button mBackButton;
	private Button mFeedbackButton;

	/**
	 * True for the all-songs, language and topic types; computed in initData and passed as the
	 * second argument of every setCount call.
	 */
	private boolean mDoFake;

	/**
	 * Created by createEmptyView; refreshEmptyView rewrites its text when refreshByType changes
	 * the type.
	 */
	TextView mEmptyTextView;

	private int mRecyclerViewHorizontalGap = 0;
	/**
	 * Pixel gap between grid rows, computed in initContentContainer and read by
	 * createItemDecoration; it stays 0 until the former runs.
	 */
	private int mRecyclerViewVerticalGap = 0;

	/**
	 * Its text changes feed doSearch; refreshByType clears it when the category changes.
	 */
	private InputPanel mInputPanel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.verbose(TAG, "onCreate......");
		// Order matters: init sets mItemType, which initData reads to choose filters, and the
		// event handlers are registered only after both have run.
		init();
		initData();
		subscribeEvent();
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtils.verbose(TAG, "onStart......");
		// Runs on every start, so returning to the fragment reloads the list. Language and topic
		// types load through onTabSelected(0), which first sets the first tab's filter; other
		// types reload with the filters initData set.
		if (isLanguageType() || isTopicType()) {
			onTabSelected(0);
		} else {
			refresh();
		}
	}

	/**
	 * Picks columns and page size by exact screen size; rows per page is mPageSize / mSpanCount.
	 * For example 1920x1080 gives 3 columns and 15 songs, which is 5 rows, and 800x600 gives one
	 * column of 5. Any size not listed falls back to 2 columns of 5 rows.
	 */
	private void init() {
		// 确定每行的列数和每页的显示数目
		if (mScreenWidth == 1920 && mScreenHeight == 1080) {
			mSpanCount = 3;
			mPageSize = 3 * 5;
		} else if (mScreenWidth == 1280 && mScreenHeight == 1024) {
			mSpanCount = 2;
			mPageSize = 2 * 6;
		} else if (mScreenWidth == 800 && mScreenHeight == 600) {
			mSpanCount = 1;	
			mPageSize = 5;
		} else if (mScreenWidth == 800 && mScreenHeight == 480) {
			mSpanCount = 2;	
			mPageSize = 2 * 4;
		} else {
			mSpanCount = 2;	
			mPageSize = 2 * 5;
		}
		LogUtils.debug(TAG, "SpanCount = " + mSpanCount + ", PageSize =  " + mPageSize);

		// Without arguments the fragment shows all songs with no singer filter.
		Bundle args = getArguments();
		if (args != null) {
			mItemType = args.getInt(ItemConstants.KEY_ITEM_TYPE, ItemConstants.ITEM_SONGS);
			mSingerNames = args.getString(SINGER_NAMES);
			LogUtils.debug(TAG, "itemType = " + mItemType + ", singerNames: " + mSingerNames);
		} else {
			mItemType = ItemConstants.ITEM_SONGS;
			mSingerNames = null;
		}
	}

	/**
	 * Only assigns filters and never clears them, so refreshByType calls resetData first. Language
	 * and topic filters are left to onTabSelected. The all-songs type sets nothing here beyond
	 * mDoFake, and favorites set both the local and the favorite flag.
	 */
	private void initData() {
		if (isLanguageType()) {
			initLanguageData();
		} else if (isTopicType()) {
			initTopicData();
		} else if (isHotNewSongsType()) {
			// 热门歌曲+最新推荐
			mSongModules = new ArrayList<>();
			// The hot/new type queries two modules, whose numbers come from integer resources.
			mSongModules.add(mContext.getResources().getInteger(R.integer.hot_song_module));
			mSongModules.add(mContext.getResources().getInteger(R.integer.new_song_module));
		} else if (isTiktokSongsType()) {
			mSongModules = new ArrayList<>();
			mSongModules.add(mContext.getResources().getInteger(R.integer.tiktok_song_module));
		} else if (isLocalSongsType()) {
			// 本地歌曲
			mIsLocal = true;
		} else if (isFavoriteSongsType()) {
			// 收藏歌曲
			mIsLocal = true;
			mIsFavorite = true;
		}
		mDoFake = isSongsType() || isLanguageType() || isTopicType();
	}

	/**
	 * Each entry must read integer key, "__", text. An entry without "__" makes items[1] throw
	 * ArrayIndexOutOfBoundsException, and a non-numeric key throws NumberFormatException; either
	 * exception propagates out of initData. A repeated key keeps the later text.
	 */
	private void initLanguageData() {
		mLanguageItemSources = new SparseArray<>();
		String[] languageItems = getResources().getStringArray(R.array.language_item_resources);
		if (languageItems.length != 0) {
			for (String item : languageItems) {
				String[] items = item.split("__");
				mLanguageItemSources.put(Integer.parseInt(items[0]), items[1]);
			}
		}
		mLanguageItemLabels = new SparseArray<>();
		languageItems = getResources().getStringArray(R.array.language_item_labels);
		if (languageItems.length != 0) {
			for (String item : languageItems) {
				String[] items = item.split("__");
				mLanguageItemLabels.put(Integer.parseInt(items[0]), items[1]);
			}
		}
	}

	/**
	 * Parses the topic arrays with the same key__text rule and the same failure cases as
	 * initLanguageData.
	 */
	private void initTopicData() {
		mTopicItemSources = new SparseArray<>();
		String[] topicItems = getResources().getStringArray(R.array.topic_item_resources);
		if (topicItems.length != 0) {
			for (String item : topicItems) {
				String[] items = item.split("__");
				mTopicItemSources.put(Integer.parseInt(items[0]), items[1]);
			}
		}
		mTopicItemLabels = new SparseArray<>();
		topicItems = getResources().getStringArray(R.array.topic_item_labels);
		if (topicItems.length != 0) {
			for (String item : topicItems) {
				String[] items = item.split("__");
				mTopicItemLabels.put(Integer.parseInt(items[0]), items[1]);
			}
		}
	}

	// 初始化头部布局
	@Override
	protected void initHeader() {
		// Highlights the active category in mItemContainer, then rebuilds the tab row. While a
		// singer filter is set, the item tagged 0 gets the left-edge selected style instead of the
		// current type. Otherwise the style depends on whether the type is the first, the last or
		// a middle item.
		if (!TextUtils.isEmpty(mSingerNames)) {
			mItemContainer.findViewWithTag(0).setBackgroundResource(R.drawable.bg_left_type_item_selected);
		} else {
			if (getFirstItemType() == mItemType) {
				mItemContainer.findViewWithTag(mItemType).setBackgroundResource(R.drawable.bg_left_type_item_selected);
			} else if (getLastItemType() == mItemType) {
				mItemContainer.findViewWithTag(mItemType).setBackgroundResource(R.drawable.bg_right_type_item_selected);
			} else {
				mItemContainer.findViewWithTag(mItemType).setBackgroundResource(R.drawable.bg_type_item_selected);
			}
		}
		// The tabs are removed on every call, so switching away from language or topic leaves no
		// old tabs behind.
		mTabContainer.removeAllViews();
		if (isLanguageType() || isTopicType()) {
			LinearLayout.LayoutParams tabLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_height));
			tabLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			tabLayoutParams.leftMargin = tabLayoutParams.rightMargin =
				mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_margin_se);
			if (isLanguageType()) {
				// Labels are looked up by key i for i from 0 to size-1, so the tabs assume the
				// resource keys run 0..n-1; a missing key gives a null label. The tag i later
				// serves as both the child index and the source-map key.
				for (int i = 0; i < mLanguageItemLabels.size(); i++) {
					mTabContainer.addView(createTab(mLanguageItemLabels.get(i), i), tabLayoutParams);
				}
			} else if (isTopicType()) {
				for (int i = 0; i < mTopicItemLabels.size(); i++) {
					mTabContainer.addView(createTab(mTopicItemLabels.get(i), i), tabLayoutParams);
				}
			}
		}
	}

	// 刷新空列表显示
	private void refreshEmptyView() {
		// Uses the same type-to-text mapping as createEmptyView; refreshByType calls it after the
		// type changes.
		if (isLocalSongsType()) {
			mEmptyTextView.setText(R.string.local_songs_empty);
		} else if (isFavoriteSongsType()) {
			mEmptyTextView.setText(R.string.favorite_songs_empty);
		} else {
			mEmptyTextView.setText(R.string.song_list_emtpy);
		}
	}

	// 初始化内容器
	@Override
	protected void initContentContainer() {
		// Builds the content area: the input panel, the grid, the page indicator, the hidden
		// delete panel, and the back and feedback buttons, all inside the data container.
		View view = LayoutInflater.from(mContext).inflate(R.layout.polymeric_content, null);
		getContentContainer().addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		mInputPanel = view.findViewById(R.id.input_panel);
		mInputPanel.startReceiveHandWritingResult(this);
		// The finish flag is ignored, so every text change issues a new search.
		mInputPanel.setOnTextChangedListener((text, isFinish) -> doSearch(text));
		mInputPanel.setEnable(true);
		ViewUtils.setViewShown(true, mInputPanel);

		ViewGroup dataContainer = view.findViewById(R.id.data_container);
		ViewUtils.setViewShown(true, dataContainer);

		int containerHeight = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_height)
			- mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_height)
			- mContext.getResources().getDimensionPixelSize(R.dimen.page_indicator_height);
		// Splits the free height evenly among rows. containerHeight is the content height minus
		// the header and indicator heights, rows = mPageSize / mSpanCount, and gap =
		// (containerHeight - rows * itemHeight) / rows. For example, 600 px of room, 5 rows and
		// 100 px items give (600 - 500) / 5 = 20 px. Integer division drops any remainder, and the
		// gap turns negative if the rows do not fit.
		mRecyclerViewVerticalGap = (containerHeight - (mPageSize / mSpanCount) * mContext.getResources().getDimensionPixelSize(R.dimen.song_list_item_height))
			/ (mPageSize / mSpanCount);
		LogUtils.debug(TAG, "recyclerViewHeight = " + containerHeight);
		LogUtils.debug(TAG, "recyclerViewVerticalGap = " + mRecyclerViewVerticalGap);

		RelativeLayout.LayoutParams recyclerViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, containerHeight);

		mRecyclerView = new CustomRecyclerView(getContext());
		mRecyclerView.setId(View.generateViewId());
		// Tapping the grid background ends delete mode, but only in local-songs mode.
		mRecyclerView.setOnClickListener(v -> {
			if (isLocalSongsType()) {
				((SongAdapter) getDataAdapter()).stopShake();
			}
		});
		// In local-songs mode a long press on an item switches the shaking delete mode on or off.
		mRecyclerView.setOnItemLongClickListener((view1, position) -> {
			if (isLocalSongsType()) {
				((SongAdapter) getDataAdapter()).startOrStopShake();
			}
		});
		dataContainer.addView(mRecyclerView, recyclerViewLayoutParams);

		// 页码指示器
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
			getResources().getDimensionPixelSize(R.dimen.page_indicator_height));
		// The same bottom-aligned parameters are reused for the delete panel, so when shown it
		// takes the indicator's place.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mPageIndicator = new SimplePageIndicator(mContext);
		dataContainer.addView(mPageIndicator, layoutParams);

		// 删除歌曲面板
		mDeleteSongPanel = LayoutInflater.from(mContext).inflate(R.layout.delete_song_panel, null);
		mDeleteSongPanel.setVisibility(View.GONE);
		dataContainer.addView(mDeleteSongPanel, layoutParams);

		Button selectAllBtn = mDeleteSongPanel.findViewById(R.id.btn_select_all); // 全选
		selectAllBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		// These buttons act on the adapter's selection state; the panel is visible only while the
		// adapter is shaking.
		selectAllBtn.setOnClickListener(v -> ((BaseSongAdapter) getDataAdapter()).selectAll());

		Button unselectAllBtn = mDeleteSongPanel.findViewById(R.id.btn_unselect_all); // 全不选
		unselectAllBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		unselectAllBtn.setOnClickListener(v -> ((BaseSongAdapter) getDataAdapter()).unselectAll());

		Button cancelBtn = mDeleteSongPanel.findViewById(R.id.btn_cancel); // 取消
		cancelBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		cancelBtn.setOnClickListener(v -> ((BaseSongAdapter) getDataAdapter()).stopShake());

		Button deleteBtn = mDeleteSongPanel.findViewById(R.id.btn_delete); // 删除选定的歌曲
		deleteBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		deleteBtn.setOnClickListener(v -> ((BaseSongAdapter) getDataAdapter()).deleteSongs());

		// 返回按钮
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(
			getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_width),
			getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_height));
		backButtonParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
		backButtonParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
		mBackButton = new Button(mContext);
		mBackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_text_size));
		mBackButton.setTextColor(0xffffffff);
		mBackButton.setText(getString(R.string.back));
		mBackButton.setBackgroundResource(R.drawable.bg_content_fragment_back_button);
		mBackButton.setOnClickListener(v -> back());
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		dataContainer.addView(mBackButton, backButtonParams);

		// 歌曲异常反馈按钮
		RelativeLayout.LayoutParams feedbackButtonParams = new RelativeLayout.LayoutParams(
			getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_width),
			getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_height));
		feedbackButtonParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_bottom);
		// Reuses the end-margin dimension as a left margin and adds no end rule, so the button
		// sits at the bottom-left, opposite the back button.
		feedbackButtonParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_margin_end);
		mFeedbackButton = new Button(mContext);
		// Its text is 2 px smaller than the back button's.
		mFeedbackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.content_fragment_back_button_text_size) - 2);
		mFeedbackButton.setTextColor(0xffffffff);
		mFeedbackButton.setText(getString(R.string.song_feedback_missed));
		mFeedbackButton.setBackgroundResource(R.drawable.bg_content_fragment_back_button);
		mFeedbackButton.setOnClickListener((v) -> {
			// Without a network connection an error toast is shown and no dialog opens.
			if (!DeviceUtils.isNetworkConnected(mContext)) {
				CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
				return;
			}
			if (mSongFeedBackDialog != null && mSongFeedBackDialog.isShowing()) {
				return;
			}
			mSongFeedBackDialog = new SongFeedBackDialog(mContext, R.style.SongFeedBackDialogStyle);
			mSongFeedBackDialog.show();
		});
		feedbackButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		dataContainer.addView(mFeedbackButton, feedbackButtonParams);
	}

	@Override
	protected CustomRecyclerView.LoadOrientation getLoadOrientation() {
		return CustomRecyclerView.LoadOrientation.HORIZONTAL;
	}

	// 创建布局管理器
	@Override
	protected LinearLayoutManager createLayoutManager() {
		// GridLayoutManager extends LinearLayoutManager, so it fits the base return type while
		// laying items out in mSpanCount columns.
		return new GridLayoutManager(mContext, mSpanCount);
	}

	// 创建分割线
	@Override
	protected RecyclerView.ItemDecoration createItemDecoration() {
		// Horizontal spacing comes from a dimension resource and vertical spacing from the pixel
		// gap computed in initContentContainer. The divider colour is transparent, so only the
		// spacing shows.
		mRecyclerView.setHasFixedSize(true);
		return new GridItemDecoration.Builder(mContext)
			.setHorizontal(R.dimen.song_list_horizontal_gap)
			.setVertical((float) mRecyclerViewVerticalGap)
			.setColorResource(android.R.color.transparent)
			.build();
	}

	// 创建空列表显示
	@Override
	protected View createEmptyView() {
		View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
		mEmptyTextView = emptyView.findViewById(R.id.tv_text);
		mEmptyTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		if (isLocalSongsType()) {
			mEmptyTextView.setText(R.string.local_songs_empty);
		} else if (isFavoriteSongsType()) {
			mEmptyTextView.setText(R.string.favorite_songs_empty);
		} else {
			mEmptyTextView.setText(R.string.song_list_emtpy);
		}
		return emptyView;
	}

	// 创建数据适配器
	@Override
	protected BaseRecyclerViewAdapter<Song> createDataAdapter() {
		// The adapter receives the current item type, and refreshByType updates it later. The
		// shake listener swaps the delete panel for the back and feedback buttons, and it ignores
		// shake changes outside local-songs mode.
		SongAdapter adapter =  new SongAdapter(getContext(), true, mItemType);
		adapter.setOnShakeListener(isShaking -> {
			if (isLocalSongsType()) {
				LogUtils.debug(TAG, "Song item is shaking: " + isShaking);
				ViewUtils.setViewShown(isShaking, mDeleteSongPanel);
				ViewUtils.setViewShown(!isShaking, mBackButton);
				ViewUtils.setViewShown(!isShaking, mFeedbackButton);			
			}
		});
		return adapter;
	}

	// 请求第一页数据
	@Override
	protected void requestData() {
		// Clearing disposes any earlier request, timer or count query still pending, so results
		// for an older filter never reach the adapter. The limit argument is "offset,size": a
		// current count of 0 and a page size of 10 give "0,10".
		getDisposable().clear();
		getDisposable().add(SongManager.getInstance(getContext()).getSongs(
				mName, mAcronym, mLanguage, mType, mSingerNames, mIsLocal, mIsFavorite, mSongModules, getCurCount() + "," + getPageSize()
			).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(songs -> {
				loadComplete(songs);
				if (mPageIndicator != null) {
					mPageIndicator.setVisibility(View.INVISIBLE);
				}
				// An empty result passes a count of 0, and a short page passes 1, both without a
				// count query. Only a full page triggers getSongsCount.
				if (songs.size() == 0) {
					setCount(0, mDoFake, 0);
				} else if (songs.size() < getPageSize()) {
					setCount(1, mDoFake, 0);
				} else {
					getSongsCount();
				}
			}, throwable -> LogUtils.error(TAG, "failed to requestData", throwable)));
	}

	// 请求第二页及以后的数据
	@Override
	protected void doRequestData() {
		// Loads later pages with the same filters and offset rule as requestData, but leaves the
		// count untouched.
		getDisposable().clear();
		getDisposable().add(SongManager.getInstance(getContext()).getSongs(
				mName, mAcronym, mLanguage, mType, mSingerNames, mIsLocal, mIsFavorite, mSongModules, getCurCount() + "," + getPageSize()
			).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(songs -> loadComplete(songs),
				throwable -> LogUtils.error(TAG, "failed to doRequestData", throwable)));
	}

	/**
	 * Waits 100 ms before querying the count. The timer runs on RxJava's computation scheduler,
	 * and doGetSongsCount then moves the query to io. Every request method clears the same
	 * container, so a new request made before the count arrives cancels it.
	 */
	private void getSongsCount() {
		// This clear disposes the finished first-page subscription whose callback is running.
		getDisposable().clear();
		getDisposable().add(Observable.timer(100, TimeUnit.MILLISECONDS).subscribe(aLong -> doGetSongsCount(),
			throwable -> LogUtils.error(TAG, "failed to getSongsCount", throwable)));
	}

	/**
	 * Queries the count with exactly the filters used for the page and passes the result to
	 * setCount.
	 */
	private void doGetSongsCount() {
		getDisposable().clear();
		getDisposable().add(SongManager.getInstance(getContext())
			.getSongCount(mName, mAcronym, mLanguage, mType, mSingerNames, mIsLocal, mIsFavorite, mSongModules)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(count -> {
				LogUtils.debug(TAG, "song's count = " + count);
				setCount(count, mDoFake, 0);
			}, throwable -> LogUtils.error(TAG, "failed to doGetSongsCount", throwable)));
	}

	// 创建Tab按钮
	private TextView createTab(String label, Object item) {
		// The item tag must be an Integer, because the click handler casts it when calling
		// onTabSelected.
		TextView textView = new TextView(mContext);
		textView.setTag(item);
		textView.setText(label);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se), 0,
			mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_padding_se), 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_text_size));
		textView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		textView.setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
		textView.setBackgroundResource(R.drawable.bg_content_tab_button);
		textView.setOnClickListener((view) -> onTabSelected((Integer) item));
		return textView;
	}

	/**
	 * Recolours the previous and new tabs, records the index, sets the language or category filter
	 * from the source-map entry with that key, and reloads. getChildAt returns null for an index
	 * outside the row, and the instanceof checks skip it. A key missing from the source map makes
	 * Integer.parseInt(null) throw NumberFormatException.
	 */
	private void onTabSelected(Integer index) {
		View before = mTabContainer.getChildAt(mTabIndex);
		if (before instanceof TextView) {
			((TextView) before).setTextColor(mContext.getResources().getColor(R.color.content_tab_text));
		}
		View after = mTabContainer.getChildAt(index);
		if (after instanceof TextView) {
			((TextView) after).setTextColor(mContext.getResources().getColor(R.color.content_tab_text_selected));
		}
		mTabIndex = index;
		if (isLanguageType()) {
			mLanguage = Integer.parseInt(mLanguageItemSources.get(index));
		} else if (isTopicType()) {
			mType = Integer.parseInt(mTopicItemSources.get(index));
		}
		refresh();
	}

	// 根据不同类型刷新显示
	private void refreshByType(int type) {
		// Ignores a repeat of the current type, except for the all-songs type while a singer
		// filter is set. In that case it goes on so that resetData drops the singer filter. For
		// example, a singer-filtered list plus an ITEM_SONGS event gives the full list; the same
		// event with no singer filter does nothing.
		if (type == mItemType && (type != ItemConstants.ITEM_SONGS || TextUtils.isEmpty(mSingerNames))) {
			return;
		}		
		// 初始化
		resetData();
		// Runs before mItemType changes so that the old category loses its highlight.
		resetCategoryItem();

		// The panel is disabled while its text and handwriting result are cleared, and enabled
		// again once the new type is set up.
		mInputPanel.setEnable(false);
		mInputPanel.clear();
		mInputPanel.resetHandWritingResult();

		// After the new type is stored, the adapter receives it and its shake mode is turned off,
		// so delete mode does not carry into the new category.
		mItemType = type;
		((BaseSongAdapter) getDataAdapter()).setItemType(mItemType);
		((BaseSongAdapter) getDataAdapter()).setShakeState(false);

		initData();
		initHeader();
		refreshEmptyView();

		mInputPanel.setEnable(true);
		// Loads the same way onStart does.
		if (isLanguageType() || isTopicType()) {
			onTabSelected(0);
		} else {
			refresh();
		}
	}

	/**
	 * Nulls the filters set by arguments, tabs, search and initData so the next type does not
	 * inherit them.
	 */
	private void resetData() {
		mName = null;
		mSingerNames = null;
		mLanguage = null;
		mType = null;
		mSongModules = null;
		mIsLocal = null;
		mIsFavorite = null;
	}

	/**
	 * Restores the unselected style on the item tagged 0, which initHeader may have highlighted
	 * for a singer filter, and on the current type's item.
	 */
	private void resetCategoryItem() {
		mItemContainer.findViewWithTag(0).setBackgroundResource(R.drawable.bg_left_type_item);
		if (getFirstItemType() == mItemType) {
			mItemContainer.findViewWithTag(mItemType).setBackgroundResource(R.drawable.bg_left_type_item);
		} else if (getLastItemType() == mItemType) {
			mItemContainer.findViewWithTag(mItemType).setBackgroundResource(R.drawable.bg_right_type_item);
		} else {
			mItemContainer.findViewWithTag(mItemType).setBackgroundResource(R.drawable.bg_type_item);
		}
	}

	// 执行查询
	protected void doSearch(String text) {
		// A null text is ignored, but an empty string still replaces mName and reloads. The name
		// filter stays until resetData clears it.
		LogUtils.debug(TAG, "doSearch, text: " + text);
		if (text != null) {
			mName = text;
			refresh();
		}
	}

	// 订阅事件
	private void subscribeEvent() {
		// 添加歌曲事件
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(SongEvent.LocalSongAddedEvent.class,
			songAddedEvent -> {
				Song song = songAddedEvent.getSong();
				if (song == null) {
					return;
				}
				Integer number = song.getNumber();
				// Songs without a positive number cannot be matched to rows and are ignored.
				if (number == null || number <= 0) {
					return;
				}
				// 全部歌曲▪语种选歌▪专题选歌▪热门新曲▪抖音歌曲: 只刷新对应条目
				if (ItemConstants.ITEM_SONGS == mItemType || ItemConstants.ITEM_LANGUAGE == mItemType
						|| ItemConstants.ITEM_TOPIC == mItemType || ItemConstants.ITEM_HOT_NEW_SONGS == mItemType
						|| ItemConstants.ITEM_TIKTOK_SONGS == mItemType) {
					// The catalog types only redraw the matching row with PAYLOAD_ADD when the
					// song is on the current page; nothing is reloaded.
					Integer position = getDataAdapter().getPosition(number);
					if (position != null) {
						getDataAdapter().notifyItemChanged(position, SongAdapter.PAYLOAD_ADD);
					}
				} else if (ItemConstants.ITEM_LOCAL_MEDIAS == mItemType) {
					// 本地歌曲
					if (mPageIndicator.isLastPage() && getDataAdapter().getDataList().size() < mPageSize) {
						// In local-songs mode a song is appended only on the last page with room
						// left; otherwise a refresh reloads the page and the count. The favorites
						// type takes no action on this event.
						getDataAdapter().add(song);
					} else {
						refresh();
					}
				}
			}, Throwable::printStackTrace));
		// 删除歌曲事件
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(SongEvent.LocalSongDeletedEvent.class,
			songDeletedEvent -> {
				Integer number = songDeletedEvent.getNumber();
				LogUtils.debug(TAG, "deleted song number = " + number);
				// A missing or non-positive number cannot identify a row, so the event is dropped.
				if (number == null || number <= 0) {
					return;
				}
				// 全部歌曲▪语种选歌▪专题选歌▪热门新曲▪抖音歌曲: 只刷新对应条目
				if (ItemConstants.ITEM_SONGS == mItemType || ItemConstants.ITEM_LANGUAGE == mItemType
						|| ItemConstants.ITEM_TOPIC == mItemType || ItemConstants.ITEM_HOT_NEW_SONGS == mItemType
						|| ItemConstants.ITEM_TIKTOK_SONGS == mItemType) {
					// The catalog types mark the visible row with PAYLOAD_DELETED instead of
					// removing it.
					Integer position = getDataAdapter().getPosition(number);
					if (position != null) {
						getDataAdapter().notifyItemChanged(position, SongAdapter.PAYLOAD_DELETED);
					}
				} else if (ItemConstants.ITEM_LOCAL_MEDIAS == mItemType || ItemConstants.ITEM_FAVORITE_MEDIAS == mItemType) {
					// 本地歌曲▪收藏歌曲
					if (((BaseSongAdapter) getDataAdapter()).isShaking()) {
						// While shaking, deletions are batch deletes; they are left to the
						// LocalSongsDeletedEvent handler, which reloads.
						LogUtils.info(TAG, "Delete song in batchs, so ingore this event");
						return;
					}

					Integer position = getDataAdapter().getPosition(number);
					// In-place removal needs a visible row, the last page and more than one row.
					// Removing the only remaining row, or a row on an earlier page, triggers a
					// refresh so that later rows and the count are reloaded.
					if (position != null && mPageIndicator.isLastPage() && getDataAdapter().getDataList().size() > 1) {
						getDataAdapter().unmark(number);
						getDataAdapter().remove(position);
					} else {
						refresh();
					}
				}
			}, throwable -> LogUtils.error(TAG, "Failed to handle SongEvent.LocalSongDeletedEvent", throwable)));
		// 批量删除歌曲事件
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(SongEvent.LocalSongsDeletedEvent.class,
			songsDeletedEvent -> {
				// Only the local-songs view reloads after a batch delete.
				if (isLocalSongsType()) {
					LogUtils.info(TAG, "Receive LocalSongsDeletedEvent, refresh UI");
					refresh();
				}
			}, throwable -> LogUtils.error(TAG, "Failed to handle SongEvent.LocalSongsDeletedEvent", throwable)));
		// 收藏/取消收藏事件
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(SongEvent.SongFavoriteStateChangeEvent.class,
			songFavoriteEvent -> {
				Integer number = songFavoriteEvent.getNumber();
				LogUtils.debug(TAG, "--Song number = " + number);
				if (number == null || number <= 0) {
					return;
				}
				// 本地歌曲
				if (ItemConstants.ITEM_LOCAL_MEDIAS == mItemType) {
					// In local-songs mode the row's favorite flag is updated in the data, and the
					// row is redrawn with PAYLOAD_FAVORITE.
					Integer position = getDataAdapter().getPosition(number);
					if (position != null) {
						getDataAdapter().getDataList().get(position).setFavorite(songFavoriteEvent.isFavorite());
						getDataAdapter().notifyItemChanged(position, SongAdapter.PAYLOAD_FAVORITE);
					}
				} else if (ItemConstants.ITEM_FAVORITE_MEDIAS == mItemType) {
					// 收藏歌曲
					if (songFavoriteEvent.isFavorite()) {
						// A newly favorited song is fetched and appended only when the last page
						// has room; otherwise the list reloads.
						if (mPageIndicator.isLastPage() && getDataAdapter().getDataList().size() < mPageSize) {
							addSong(number);
						} else {
							refresh();
						}
					} else {
						Integer position = getDataAdapter().getPosition(number);
						// Unlike the delete handler, this removal does not need more than one row,
						// so the only row on the last page can be removed in place.
						if (position != null && mPageIndicator.isLastPage()) {
							getDataAdapter().unmark(number);
							getDataAdapter().remove(position);
						} else {
							refresh();
						}
					}
				}
			}, throwable -> LogUtils.error(TAG, "Failed to handle SongEvent.SongFavoriteStateChangeEvent", throwable)));
		// 刷新Fragment事件
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(FragmentEvent.UpdateFragmentEvent.class,
			updateEvent -> {
				int type = updateEvent.getType();
				LogUtils.debug(TAG, "Update item type = " + type);
				// Only the seven song categories handled here switch the fragment; other types are
				// ignored.
				if (ItemConstants.ITEM_SONGS == type || ItemConstants.ITEM_LANGUAGE == type
						|| ItemConstants.ITEM_TOPIC == type || ItemConstants.ITEM_HOT_NEW_SONGS == type
						|| ItemConstants.ITEM_TIKTOK_SONGS == type || ItemConstants.ITEM_LOCAL_MEDIAS == type
						|| ItemConstants.ITEM_FAVORITE_MEDIAS == type) {
					refreshByType(type);
				}
			}, Throwable::printStackTrace));
	}

	/**
	 * Each predicate reads mItemType, so its answer changes as soon as refreshByType assigns a new
	 * type.
	 */
	private boolean isLanguageType() {
		return ItemConstants.ITEM_LANGUAGE == mItemType;
	}

	private boolean isTopicType() {
		return ItemConstants.ITEM_TOPIC == mItemType;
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

	/**
	 * Looks the song up by number on the io thread. RxJava 2 rejects null items in onNext, so a
	 * missing song is emitted as an empty Song, and only songs that pass isValid are appended.
	 */
	private void addSong(Integer number) {
		mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Song>) emitter -> {
			Song song = SongManager.getInstance(mContext).getSongByNumber(number);
			emitter.onNext(song != null ? song : new Song());
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(song -> {
			if (song.isValid()) {
				getDataAdapter().add(song);
			}
		}, throwable -> LogUtils.error(TAG, "addSong error", throwable)));
	}

	/**
	 * Pull-to-refresh is off; loading is driven by paging, which isPageable turns on.
	 */
	@Override
	protected boolean isPullRefreshable() {
		return false;
	}

	@Override
	protected boolean isPageable() {
		return true;
	}

	/**
	 * Item clicks are not handled at this level.
	 */
	@Override
	protected void onItemClick(View view, int position) {
	}

	/**
	 * The lifecycle overrides from here to onDestroyView only log after running the base
	 * behaviour.
	 */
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
	 * While delete mode is on, back first leaves it and redraws every row; only a back press
	 * outside delete mode navigates back.
	 */
	@Override
	public void back() {
		if (((SongAdapter) getDataAdapter()).isShaking()) {
			((SongAdapter) getDataAdapter()).setShakeState(false);
			getDataAdapter().notifyDataSetChanged();
		} else {
			super.back();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.verbose(TAG, "onDestroy......");
		// Ends every RxBus subscription registered with this fragment as owner in subscribeEvent,
		// then releases the adapter, after the base class has been destroyed.
		RxBus.getInstance().unRegisterSubscribe(this);
		getDataAdapter().onDestroy();
	}

}
