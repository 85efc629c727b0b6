/*
 * Shows one of three media lists (demand, download or finished) in a side panel whose width and
 * header height are computed from the screen size, with a tab strip to switch between the lists.
 * The lifecycle drives it: onAttach stores the activity, and onCreate reads the screen metrics and
 * the starting list type and registers the RxBus handlers. onCreateView builds the panel, the
 * single recycler view and the tabs, and onStart selects the tab matching mItemType. A selection
 * goes through doTabSelected and load, which creates a fresh adapter and asks MediaManager for
 * data on the io scheduler, delivering results on the main thread. Bus events edit only the
 * adapter of the list currently shown, and onDestroy unregisters the handlers and clears pending
 * requests.
 */
package com.galralor.iktv.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.CustomRecyclerViewAdapter;
import com.galralor.commons.widget.recycler.decoration.DividerDecoration;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.adapter.DemandMediaAdapter;
import com.galralor.iktv.adapter.DownloadMediaAdapter;
import com.galralor.iktv.adapter.FinishedMediaAdapter;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.FinishedMedia;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.FragmentEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.helper.MediaManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortCutFragment extends Fragment {

	private static final String TAG = ShortCutFragment.class.getSimpleName();

	/**
	 * Set in onAttach and cleared in onDetach; initData, the dimension helper and every adapter or
	 * view built here read it, so they only work while attached.
	 */
	protected Activity mContext;

	@BindView(R2.id.content_container)
	ViewGroup mContentContainer;

	@BindView(R2.id.tab_layout)
	TabLayout mTabLayout;

	/**
	 * Not bound by ButterKnife; createEmptyView assigns it, and doTabSelected retargets its text
	 * whenever the list type changes.
	 */
	TextView mEmptyTextView;

	/**
	 * Its height is recomputed in onCreateView so that a whole number of list rows fits beneath
	 * it.
	 */
	@BindView(R2.id.fragment_header)
	ViewGroup mHeader;

	/**
	 * Built in code by initContentContainer rather than inflated, and shared by all three lists;
	 * load swaps its adapter.
	 */
	private CustomRecyclerView mRecyclerView;

	private OnFragmentTransactionListener mListener;

	private BaseRecyclerViewAdapter<DemandMedia> mDemandMediaAdapter;

	private BaseRecyclerViewAdapter<DownloadMedia> mDownloadMediaAdapter;

	private BaseRecyclerViewAdapter<FinishedMedia>  mFinishedMediaAdapter;

	protected int mScreenWidth;

	protected int mScreenHeight;

	/**
	 * The inflated root; clicks that reach it, outside the content views, dismiss the fragment.
	 */
	ViewGroup mRootContainer;

	@BindView(R2.id.left_container)
	ViewGroup mLeftContainer;

	@BindView(R2.id.close)
	ImageView mCloseIV;

	/**
	 * Shown only while the download list is selected, because its three buttons act on the
	 * download adapter.
	 */
	@BindView(R2.id.delete_song_operate_panel)
	ViewGroup mDownloadSongOperatePanel;

	@BindView(R2.id.remove_all_download_songs_btn)
	Button mRemoveAllDownloadMediaBtn;

	@BindView(R2.id.start_all_download_songs_btn)
	Button mStartAllDownloadMediaBtn;

	@BindView(R2.id.stop_all_download_songs_btn)
	Button mStopAllDownloadMediaBtn;

	/**
	 * Offset of items already loaded; a value of 0 makes the next result replace the list instead
	 * of appending to it. It only grows when isPageable is true, which it never is here, so each
	 * load replaces the list.
	 */
	private int mCurCount;

	private int mCount;

	// 30: demand medias, 31: download medias, 32: finished medias
	private int mItemType;

	/**
	 * Holds the MediaManager requests so onDestroy can cancel any still pending.
	 */
	protected CompositeDisposable mCompositeDisposable;

	public ShortCutFragment() {

	}

	/**
	 * initData must run before the subscriptions; it reads mContext, which onAttach has already
	 * set because attach precedes create.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		subscribeEvents();
		subscribeDemandMediasEvents();
		subscribeDownloadSongsEvent();
	}

	private void initData() {
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		mCompositeDisposable = new CompositeDisposable();

		// Without arguments mItemType stays 0, matches none of the three types, and no tab is
		// selected in onStart until a tab tap or an UpdateFragmentEvent picks one.
		Bundle args = getArguments();
		if (args != null) {
			mItemType = args.getInt(ItemConstants.KEY_ITEM_TYPE, ItemConstants.ITEM_DEMAND_MEDIAS);
			LogUtils.debug(TAG, "itemType = " + mItemType);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootContainer = (ViewGroup) inflater.inflate(R.layout.fragment_short_cut, container, false);
		ButterKnife.bind(this, mRootContainer);

		// Pops the back stack down to and including the entry named "ShortCutFragment",
		// asynchronously, unlike closePage.
		mRootContainer.setOnClickListener(v -> getFragmentManager().popBackStack("ShortCutFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE));

		int contentWidth;
		// Narrow screens and the 1280x1024 case take half the width; for example, an
		// 800-pixel-wide screen gives a 400-pixel panel.
		if (mScreenWidth <= 800) {
			contentWidth = mScreenWidth / 2;
		} else if (mScreenWidth == 1280 && mScreenHeight == 1024) {
			contentWidth = mScreenWidth / 2;
		} else {
			// Otherwise the panel must fit both the input panel with its margins (calWidth) and
			// half of the space beside the video (reqWidth); for example, a 1920-pixel screen with
			// a 1280-pixel video_width gives a reqWidth of 320, and the larger of the two wins.
			int calWidth = getDimensionPixelSize(R.dimen.content_fragment_input_panel_width) +
					getDimensionPixelSize(R.dimen.content_fragment_input_panel_margin_start) + getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "category_margin_se"));
			int reqWidth = (mScreenWidth - getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "video_width"))) / 2;
			LogUtils.debug(TAG, "calWidth = " + calWidth + ", reqWidth = " + reqWidth +
					", videoWidth = " + (getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "video_width"))));
			contentWidth = Math.max(calWidth, reqWidth);
		}
		int configHeight = getDimensionPixelSize(R.dimen.screen_height);
		LogUtils.debug(TAG, "Shortcut fragment's configHeight = " + configHeight + ", screenHeight = " + mScreenHeight);
		// The panel is pinned to the end edge at the configured screen height, not the measured
		// one.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(contentWidth, configHeight);
		lp.gravity = Gravity.END;
		mLeftContainer.setLayoutParams(lp);

		// Number of list rows that fit below the header for the current screen height
		int listItemCount = 7;
		// Order matters: 1104 and 1128 are tested before the general >= 1024 branch, so they keep
		// 7 rows instead of 8; heights from 720 to 1023 also keep the default of 7.
		if (mScreenHeight == 1344) {
			listItemCount = 9;
		} else if (mScreenHeight == 1104 || mScreenHeight == 1128) {
			listItemCount = 7;
		} else if (mScreenHeight >= 1024) {
			listItemCount = 8;
		} else if (mScreenHeight < 720) {
			listItemCount = 6;
		}
		// The header takes whatever height is left after the list rows, their dividers and the footer
		ViewGroup.LayoutParams layoutParams = mHeader.getLayoutParams();
		// There is one more divider than there are rows. For example, a 1080-pixel screen gets 8
		// rows, and with configHeight 1080, row height 100, divider 2 and footer 80 the header is
		// 1080 - 800 - 18 - 80 = 182 pixels.
		int headerHeight = configHeight
				- listItemCount * getResources().getDimensionPixelSize(R.dimen.song_list_item_height)
				- (listItemCount + 1) * getResources().getDimensionPixelSize(R.dimen.shortcut_fragment_list_divider_height)
				- getResources().getDimensionPixelSize(R.dimen.shortcut_fragment_footer_height);
		layoutParams.height = headerHeight;
		mHeader.setLayoutParams(layoutParams);
		// The recycler view must be created and attached to its container before initRecyclerView
		// reads its parent and layout params.
		initContentContainer();
		initRecyclerView();

		ViewUtils.setViewShown(DeviceHelperer.getInstance().isChinese(mContext), mCloseIV);

		mStartAllDownloadMediaBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		mStopAllDownloadMediaBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
		mRemoveAllDownloadMediaBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());

		mStartAllDownloadMediaBtn.setOnClickListener(v -> startDownloadAllMedias());
		mStopAllDownloadMediaBtn.setOnClickListener(v -> stopDownloadAllMedias());
		mRemoveAllDownloadMediaBtn.setOnClickListener(v -> deleteAllDownloadMedias());

		// TabLayout selects the first tab added, before the listener below exists, so that
		// selection loads nothing by itself.
		mTabLayout.addTab(mTabLayout.newTab().setTag(ItemConstants.ITEM_DOWNLOAD_MEDIAS).setText(R.string.tab_download_songs));
		mTabLayout.addTab(mTabLayout.newTab().setTag(ItemConstants.ITEM_DEMAND_MEDIAS).setText(R.string.tab_order_songs));
		mTabLayout.addTab(mTabLayout.newTab().setTag(ItemConstants.ITEM_FINISHED_MEDIAS).setText(R.string.tab_finished_medias));
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				Integer itemType = (Integer) tab.getTag();
				LogUtils.debugOB(TAG, "onTabSelected, itemType = " + itemType);
				doTabSelected(itemType);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			// Reselection also loads, because onStart selecting the already-selected first tab
			// arrives here rather than in onTabSelected; a repeated tap therefore reloads the
			// list.
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				Integer itemType = (Integer) tab.getTag();
				LogUtils.infoOB(TAG, "onTabReselected, itemType = " + itemType);
				doTabSelected(itemType);
			}
		});

		return mRootContainer;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Selects the tab whose tag equals mItemType, which starts the first load through the tab
		// listener; tabs with no tag are skipped.
		int count = mTabLayout.getTabCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				TabLayout.Tab tab = mTabLayout.getTabAt(i);
				if (tab != null) {
					Integer itemType = (Integer) tab.getTag();
					if (itemType != null) {
						if (mItemType == itemType) {
							tab.select();
						}
					}
				}
			}
		}
	}

	private void initRecyclerView() {
		mRecyclerView.setPullRefreshable(isPullRefreshable());
		mRecyclerView.setPageable(isPageable());

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);

		mRecyclerView.addItemDecoration(createItemDecoration());

		// The empty view is added to the recycler's parent with the recycler's own layout params,
		// so it occupies the same area. It is created once and only its text changes afterwards.
		View emptyLayout = createEmptyView();
		emptyLayout.setVisibility(View.GONE);
		ViewGroup emptyLayoutParent = (ViewGroup) mRecyclerView.getParent();
		emptyLayoutParent.addView(emptyLayout, mRecyclerView.getLayoutParams());
		mRecyclerView.setEmptyView(emptyLayout);

		// Both flags are constant false, so neither listener is installed and the list never pulls
		// to refresh or pages.
		if (isPullRefreshable()) {
			mRecyclerView.setOnRefreshListener(this::onRefresh);
		}
		if (isPageable()) {
			mRecyclerView.setOnLoadListener(this::onLoad);
		}

		mRecyclerView.setFocusable(false);
	}

	private void initContentContainer() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		mRecyclerView = new CustomRecyclerView(mContext);
		// A generated id gives the code-built view a unique identity within the hierarchy.
		mRecyclerView.setId(View.generateViewId());
		mContentContainer.addView(mRecyclerView, lp);
	}

	private boolean isPullRefreshable() {
		return false;
	}

	private boolean isPageable() {
		return false;
	}

	private void onRefresh() {
	}

	private void onLoad() {
	}

	/**
	 * Scrolls to the top only when there is data, then resets the view and empties the current
	 * adapter; the finished list has no branch here.
	 */
	private void refresh() {
		if (isDemandMediasType()) {
			if (getDemandMediaAdapter().getDataList().size() > 0) {
				mRecyclerView.scrollToPosition(0);
			}
			mRecyclerView.refresh();
			getDemandMediaAdapter().clear();
		} else if (isDownloadMediasType()) {
			if (getDownloadMediaAdapter().getDataList().size() > 0) {
				mRecyclerView.scrollToPosition(0);
			}
			mRecyclerView.refresh();
			getDownloadMediaAdapter().clear();
		}
	}

	/**
	 * Each call replaces the adapter for the current type with a new, empty one; adapters of the
	 * other types stay referenced until onDestroy.
	 */
	private void load() {
		// The refreshing state is turned off by loadComplete when the result arrives.
		mRecyclerView.setRefreshing(true);

		if (isDemandMediasType()) {
			mDemandMediaAdapter = createDemandMediaAdapter();
			CustomRecyclerViewAdapter customAdapter = new CustomRecyclerViewAdapter(mDemandMediaAdapter);
			mRecyclerView.setAdapter(customAdapter);
		} else if (isDownloadMediasType()) {
			mDownloadMediaAdapter = createDownloadMediaAdapter();
			CustomRecyclerViewAdapter customAdapter = new CustomRecyclerViewAdapter(mDownloadMediaAdapter);
			mRecyclerView.setAdapter(customAdapter);
		} else if (isFinishedMediasType()) {
			mFinishedMediaAdapter = createFinishedMediaAdapter();
			CustomRecyclerViewAdapter customAdapter = new CustomRecyclerViewAdapter(mFinishedMediaAdapter);
			mRecyclerView.setAdapter(customAdapter);
		}

		requestData();
	}

	private void requestData() {
		doRequestData();
	}

	private void doRequestData() {
		if (isDemandMediasType()) {
			doRequestDemandMedias();
		} else if (isDownloadMediasType()) {
			doRequestDownloadMedias();
		} else if (isFinishedMediasType()) {
			doRequestFinishedMedias();
		}
	}

	private void doRequestDemandMedias() {
		// Demand and finished requests wait 200 ms before emitting; the download request does not.
		// Errors are only printed.
		mCompositeDisposable.add(MediaManager.getInstance().getDemandMedias(mContext).delay(200, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::loadDemandMediasComplete,
						Throwable::printStackTrace));
	}

	private void doRequestDownloadMedias() {
		mCompositeDisposable.add(MediaManager.getInstance().getDownloadMedias(mContext)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::loadDownloadMediasComplete,
						Throwable::printStackTrace));
	}

	private void doRequestFinishedMedias() {
		mCompositeDisposable.add(MediaManager.getInstance().getFinishedMedias(mContext).delay(200, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::loadFinishedMediasComplete,
						Throwable::printStackTrace));
	}

	/**
	 * Runs on the main thread; with mCurCount at 0 the incoming list replaces the adapter data.
	 */
	private void loadDemandMediasComplete(List<DemandMedia> demandMedias) {
		if (mCurCount == 0) {
			getDemandMediaAdapter().setData(demandMedias);
		} else {
			getDemandMediaAdapter().add(demandMedias);
		}

		if (isPageable()) {
			mCurCount += demandMedias.size();
		}

		mRecyclerView.loadComplete();
	}

	private void loadDownloadMediasComplete(List<DownloadMedia> downloadMedias) {
		if (mCurCount == 0) {
			getDownloadMediaAdapter().setData(downloadMedias);
		} else {
			getDownloadMediaAdapter().add(downloadMedias);
		}

		if (isPageable()) {
			mCurCount += downloadMedias.size();
		}

		mRecyclerView.loadComplete();
	}

	private void loadFinishedMediasComplete(List<FinishedMedia> finishedMedias) {
		if (mCurCount == 0) {
			getFinishedMediaAdapter().setData(finishedMedias);
		} else {
			getFinishedMediaAdapter().add(finishedMedias);
		}

		if (isPageable()) {
			mCurCount += finishedMedias.size();
		}

		mRecyclerView.loadComplete();
	}

	private RecyclerView.ItemDecoration createItemDecoration() {
		return new DividerDecoration.Builder(mContext)
				.setHeight(R.dimen.shortcut_fragment_list_divider_height)
				.setPadding(R.dimen.shortcut_fragment_list_divider_padding)
				.setColorResource(R.color.translate)
				.build();
	}

	/**
	 * The text is chosen from mItemType at creation time; doTabSelected keeps it in step later.
	 */
	private View createEmptyView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);

		mEmptyTextView = view.findViewById(R.id.tv_text);
		mEmptyTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());

		if (isDemandMediasType()) {
			mEmptyTextView.setText(R.string.empty_demand_media_list);
		} else if (isDownloadMediasType()) {
			mEmptyTextView.setText(R.string.empty_download_media_list);
		} else if (isFinishedMediasType()) {
			mEmptyTextView.setText(R.string.empty_finished_media_list);
		}

		return view;
	}

	private BaseRecyclerViewAdapter<DemandMedia> createDemandMediaAdapter() {
		// The same boolean flag is passed to each of the three adapter types.
		return new DemandMediaAdapter(mContext, true);
	}

	private BaseRecyclerViewAdapter<DownloadMedia> createDownloadMediaAdapter() {
		return new DownloadMediaAdapter(mContext, true);
	}

	private BaseRecyclerViewAdapter<FinishedMedia> createFinishedMediaAdapter() {
		return new FinishedMediaAdapter(mContext, true);
	}

	private BaseRecyclerViewAdapter<DemandMedia> getDemandMediaAdapter() {
		return mDemandMediaAdapter;
	}

	public BaseRecyclerViewAdapter<DownloadMedia> getDownloadMediaAdapter() {
		return mDownloadMediaAdapter;
	}

	public BaseRecyclerViewAdapter<FinishedMedia> getFinishedMediaAdapter() {
		return mFinishedMediaAdapter;
	}

	private boolean isDemandMediasType() {
		return ItemConstants.ITEM_DEMAND_MEDIAS == mItemType;
	}

	private boolean isDownloadMediasType() {
		return ItemConstants.ITEM_DOWNLOAD_MEDIAS == mItemType;
	}

	private boolean isFinishedMediasType() {
		return ItemConstants.ITEM_FINISHED_MEDIAS == mItemType;
	}

	/**
	 * mItemType must be assigned before the is*Type checks, which all read it; a null tag changes
	 * nothing.
	 */
	private void doTabSelected(Integer itemType) {
		if (itemType == null) {
			return;
		}

		mItemType = itemType;

		if (isDemandMediasType()) {
			mEmptyTextView.setText(R.string.empty_demand_media_list);
			ViewUtils.setViewShown(false, mDownloadSongOperatePanel);
		} else if (isFinishedMediasType()) {
			mEmptyTextView.setText(R.string.empty_finished_media_list);
			ViewUtils.setViewShown(false, mDownloadSongOperatePanel);
		} else if (isDownloadMediasType()) {
			mEmptyTextView.setText(R.string.empty_download_media_list);
			ViewUtils.setViewShown(true, mDownloadSongOperatePanel);
		}

		// Every switch reloads from MediaManager, so edits the bus handlers skipped while another
		// list was shown are picked up here.
		load();
	}

	private void startDownloadAllMedias() {
		// The download adapter exists only after the download list has been loaded once; before
		// that the buttons do nothing. The cast holds because createDownloadMediaAdapter builds a
		// DownloadMediaAdapter.
		if (getDownloadMediaAdapter() != null) {
			((DownloadMediaAdapter) getDownloadMediaAdapter()).startDownloadAllMedias();
		}
	}

	private void stopDownloadAllMedias() {
		if (getDownloadMediaAdapter() != null) {
			((DownloadMediaAdapter) getDownloadMediaAdapter()).stopDownloadAllMedias();
		}
	}

	private void deleteAllDownloadMedias() {
		if (getDownloadMediaAdapter() != null) {
			((DownloadMediaAdapter) getDownloadMediaAdapter()).deleteAllDownloadMedias();
		}
	}

	/**
	 * The new entry is appended at the end of the list.
	 */
	private void onAddDemandMedia(DemandMedia demandMedia) {
		if (demandMedia == null || demandMedia.getId() == null) {
			return;
		}

		getDemandMediaAdapter().add(demandMedia);
	}

	/**
	 * When the adapter knows the id's position, it unmarks the id and removes the row through the
	 * adapter; otherwise a linear scan drops only the first entry with that id straight from the
	 * data list.
	 */
	private void onDeleteDemandMediaById(Integer id) {
		Integer position = getDemandMediaAdapter().getPosition(id);
		LogUtils.debug(TAG, "Delete OrderSong position = " + position);
		if (position != null) {
			getDemandMediaAdapter().unmark(id);
			getDemandMediaAdapter().remove(position);
		} else {
			List<DemandMedia> demandMedias = getDemandMediaAdapter().getDataList();
			if (!CollectionUtils.isEmpty(demandMedias)) {
				Iterator<DemandMedia> iterator = demandMedias.iterator();
				while (iterator.hasNext()) {
					DemandMedia demandMedia = iterator.next();
					if (demandMedia.getId().equals(id)) {
						LogUtils.debug(TAG, "** Delete OrderSong from list: " + demandMedia);
						iterator.remove();
						break;
					}
				}
			}
		}
	}

	/**
	 * Unlike removal by id, this removes every entry with the number, then redraws the whole list
	 * once.
	 */
	protected void onDeleteDemandMediaByNumber(Integer number) {
		List<DemandMedia> demandMedias = getDemandMediaAdapter().getDataList();
		if (!CollectionUtils.isEmpty(demandMedias)) {
			Iterator<DemandMedia> iterator = demandMedias.iterator();
			while (iterator.hasNext()) {
				DemandMedia demandMedia = iterator.next();
				if (demandMedia.getNumber().equals(number)) {
					LogUtils.debug(TAG, "** Delete OrderSong from list: " + demandMedia);
					iterator.remove();
				}
			}
			getDemandMediaAdapter().notifyDataSetChanged();
		}
	}

	private void subscribeDemandMediasEvents() {
		// Every handler is keyed to this fragment so unRegisterSubscribe(this) in onDestroy
		// removes them all; each ignores events that do not belong to the list currently shown.
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.AddedEvent.class, e -> {
			if (!isDemandMediasType()) {
				return;
			}

			DemandMedia demandMedia = e.getDemandMedia();
			if (demandMedia == null || demandMedia.getId() == null) {
				return;
			}

			onAddDemandMedia(demandMedia);
		}, e -> LogUtils.error(TAG, "Failed to handle DemandMediaEvent.AddedEvent", e)));

		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.DeletedEvent.class, (DemandMediaEvent.DeletedEvent e) -> {
			if (!isDemandMediasType()) {
				return;
			}

			Integer id = e.getId();
			Integer number = e.getNumber();
			LogUtils.debug(TAG, "Handle DemandMediaEvent.DeletedEvent, id = " + id + ", number = " + number);
			// An id takes priority over a number when both are present.
			if (id != null) {
				onDeleteDemandMediaById(id);
			} else if (number != null) {
				onDeleteDemandMediaByNumber(number);
			}
		}, e -> LogUtils.error(TAG, "Failed to handle DemandMediaEvent.DeletedEvent", e)));

		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.TopEvent.class, (DemandMediaEvent.TopEvent e) -> {
			if (!isDemandMediasType()) {
				return;
			}

			List<DemandMedia> demandMedias = getDemandMediaAdapter().getDataList();
			// At least three entries are required before an entry may be moved.
			if (CollectionUtils.isEmpty(demandMedias) || demandMedias.size() < 3) {
				LogUtils.error(TAG, "Empty orderSongs or invalid orderSongs size ....... ");
				return;
			}

			Integer position = e.getPosition();
			LogUtils.debug(TAG, "orderSong position = " + position);
			if (position == null) {
				LogUtils.error(TAG, "Invalid orderSongs position ....... ");
				return;
			}

			// Move the media right behind the one currently playing
			DemandMedia demandMedia = demandMedias.get(position);
			// Worked through: [A, B, C, D] with position 3 becomes [A, B, C] and then [A, D, B,
			// C]; rows from index 1 are redrawn.
			demandMedias.remove(demandMedia);
			demandMedias.add(1, demandMedia);
			getDemandMediaAdapter().notifyItemRangeChanged(1, position + 1);
		}, e -> LogUtils.error(TAG, "Failed to handle DemandMediaEvent.TopEvent", e)));

		// Applies to the demand and finished lists; the download list is left to its own events.
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.LocalMediaDeletedEvent.class, (MediaEvent.LocalMediaDeletedEvent e) -> {
			if (!isDemandMediasType() && !isFinishedMediasType()) {
				return;
			}

			Integer number = e.getNumber();
			LogUtils.debug(TAG, "Deleted local media number = " + number);
			// Only positive numbers are acted on, and every matching entry is removed, with one
			// redraw only if something changed.
			if (number != null && number > 0) {
				boolean modifiedList = false;
				if (isDemandMediasType()) {
					List<DemandMedia> demandMedias = getDemandMediaAdapter().getDataList();
					if (!CollectionUtils.isEmpty(demandMedias)) {
						Iterator<DemandMedia> iterator = demandMedias.iterator();
						while (iterator.hasNext()) {
							DemandMedia demandMedia = iterator.next();
							if (demandMedia.getNumber().equals(number)) {
								LogUtils.debug(TAG, "Remove demand media : " + demandMedia);
								iterator.remove();
								modifiedList = true;
							}
						}

						if (modifiedList) {
							getDemandMediaAdapter().notifyDataSetChanged();
						}
					}
				} else if (isFinishedMediasType()) {
					List<FinishedMedia> finishedMedias = getFinishedMediaAdapter().getDataList();
					if (!CollectionUtils.isEmpty(finishedMedias)) {
						Iterator<FinishedMedia> iterator = finishedMedias.iterator();
						while (iterator.hasNext()) {
							FinishedMedia finishedMedia = iterator.next();
							if (finishedMedia.getNumber().equals(number)) {
								LogUtils.debug(TAG, "Remove finished media : " + finishedMedia);
								iterator.remove();
								modifiedList = true;
							}
						}

						if (modifiedList) {
							getFinishedMediaAdapter().notifyDataSetChanged();
						}
					}
				}
			}
		}, e -> LogUtils.error(TAG, "Failed to handle MediaEvent.LocalMediaDeletedEvent", e)));
	}

	private void subscribeDownloadSongsEvent() {
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.UpdateDownloadMediaEvent.class, (MediaEvent.UpdateDownloadMediaEvent e) -> {
			if (!isDownloadMediasType()) {
				return;
			}

			DownloadMedia downloadMedia = e.getDownloadMedia();
			if (downloadMedia == null) {
				return;
			}

			// Download items are looked up by number; an item the adapter does not hold is
			// ignored.
			Integer position = getDownloadMediaAdapter().getPosition(downloadMedia.getNumber());
			if (position == null) {
				return;
			}

			// Status 104 removes the item from the download list
			if (downloadMedia.getStatus() == 104) {
				getDownloadMediaAdapter().unmark(downloadMedia.getNumber());
				getDownloadMediaAdapter().remove(position);
			} else {
				// The progress and status are copied into the adapter's own item, and the change
				// is signalled with PAYLOAD_UPDATE_STATUS so the adapter's bind receives that
				// payload for the row.
				getDownloadMediaAdapter().getDataList().get(position).setProgress(downloadMedia.getProgress());
				getDownloadMediaAdapter().getDataList().get(position).setStatus(downloadMedia.getStatus());
				getDownloadMediaAdapter().notifyItemChanged(position, DownloadMediaAdapter.PAYLOAD_UPDATE_STATUS);
			}
		}, Throwable::printStackTrace));

		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.RemoveDownloadMediasEvent.class, (MediaEvent.RemoveDownloadMediasEvent e) -> {
			if (!isDownloadMediasType()) {
				return;
			}

			List<Integer> numbers = e.getNumbers();
			LogUtils.debug(TAG, "RemoveDownloadSongEvent, numbers's size = " + numbers.size());
			if (CollectionUtils.isEmpty(numbers)) {
				return;
			}

			List<DownloadMedia> downloadMedias = getDownloadMediaAdapter().getDataList();
			if (CollectionUtils.isEmpty(downloadMedias)) {
				return;
			}

			// Loops over a copy so removals made through the adapter do not change the list being
			// iterated; the position is looked up again for each item because earlier removals
			// shift the rows.
			Iterator<DownloadMedia> iterator = new ArrayList<>(downloadMedias).iterator();
			while (iterator.hasNext()) {
				DownloadMedia downloadMedia = iterator.next();
				if (!numbers.contains(downloadMedia.getNumber())) {
					continue;
				}

				Integer position = getDownloadMediaAdapter().getPosition(downloadMedia.getNumber());
				if (position == null) {
					continue;
				}

				LogUtils.debug(TAG, "Remove downloadSong: " + downloadMedia);
				getDownloadMediaAdapter().unmark(downloadMedia.getNumber());
				getDownloadMediaAdapter().remove(position);
			}
		}, e -> LogUtils.error(TAG, "Handle SongEvent.RemoveDownloadSongsEvent error", e)));
	}

	private void subscribeEvents() {
		// Switches the shown list for any of the three known types and ignores other values; the
		// tab strip's own selection is not changed by this path.
		RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(FragmentEvent.UpdateFragmentEvent.class, (FragmentEvent.UpdateFragmentEvent e) -> {
			int type = e.getType();
			LogUtils.debug(TAG, "Update item type = " + type);
			if (ItemConstants.ITEM_DEMAND_MEDIAS == type
					|| ItemConstants.ITEM_DOWNLOAD_MEDIAS == type
					|| ItemConstants.ITEM_FINISHED_MEDIAS == type) {
				doTabSelected(type);
			}
		}, Throwable::printStackTrace));
	}

	/**
	 * onPause notifies onFragmentPause once and then drops mListener, so later pauses stay silent
	 * unless it is assigned again.
	 */
	public interface OnFragmentTransactionListener {

		void onFragmentPause(ShortCutFragment fragment);

		void onFragmentResume(ShortCutFragment fragment);

	}

	public interface OnFragmentLifeCycleListener {

		void onAttach();

		void onDetach();

	}

	@OnClick(R2.id.close)
	void closePage() {
		// Pops the top back stack entry synchronously.
		getFragmentManager().popBackStackImmediate();
	}

	/**
	 * Requires the fragment to be attached, since it reads resources through mContext.
	 */
	private int getDimensionPixelSize(int resId) {
		return mContext.getResources().getDimensionPixelSize(resId);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		LogUtils.verbose(TAG, "onAttach................................");
		// The paired ShortCutFragmentShownEvent posts, true here and false in onDetach, announce
		// when the panel is attached.
		RxBus.getInstance().post(new CommonEvent.ShortCutFragmentShownEvent(true));
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mContext = null;
		LogUtils.verbose(TAG, "onDetach................................");
		RxBus.getInstance().post(new CommonEvent.ShortCutFragmentShownEvent(false));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != mListener) {
			mListener.onFragmentPause(this);
		}
		mListener = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.getInstance().unRegisterSubscribe(this);
		// clear cancels pending requests while leaving the container usable, unlike dispose.
		if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
			mCompositeDisposable.clear();
		}

		// Only adapters that were actually created by a load are destroyed.
		if (getDemandMediaAdapter() != null) {
			getDemandMediaAdapter().onDestroy();
		}

		if (getDownloadMediaAdapter() != null) {
			getDownloadMediaAdapter().onDestroy();
		}

		if (getFinishedMediaAdapter() != null) {
			getFinishedMediaAdapter().onDestroy();
		}
	}

}
