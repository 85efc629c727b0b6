/*
 * Shows a dialog listing the music and image scores for one song as tappable tiles, or an
 * empty-state animation when there are none. Loading runs as a chain: music scores are fetched,
 * then image scores, each on the IO scheduler with results delivered on the main thread, and only
 * then is the view built. The chain always ends in initView, whether a fetch succeeds, fails or is
 * skipped. initView calls config first, which picks a shared column count and per-section row
 * counts and sizes the window; the two tile builders then read those fields. Every subscription
 * goes into one CompositeDisposable, which dismiss clears.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.CustomToast;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.video.BaseVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SongScoreDialog extends Dialog {

    private static final String TAG = SongScoreDialog.class.getSimpleName();

    private static final boolean DEBUG = false;

    /**
     * A section with more items than this is split across two rows. Exactly this many items makes
     * this the minimum column count.
     */
    private static final int MAX_ITEM_COLUMN = 6;
    /**
     * Not used as a row count: config multiplies the tile width by it to get the dialog width when
     * only one or two columns are chosen.
     */
    private static final int MAX_ITEM_ROW = 3;

    @BindView(R.id.dialog_container)
    ConstraintLayout mRootContainer;
    @BindView(R.id.dialog_title)
    TextView mTitleTV;

    @BindView(R.id.empty_view_container)
    LinearLayout mEmptyViewContainer;
    @BindView(R.id.empty_view_animation)
    LottieAnimationView mAnimationView;
    @BindView(R.id.empty_view_text)
    TextView mEmptyViewTV;

    @BindView(R.id.music_scores_title_label)
    TextView mMusicScoresSubTitle;
    @BindView(R.id.music_score_items_container)
    LinearLayout mMusicScoreItemsContainer;

    @BindView(R.id.image_scores_title_label)
    TextView mImageScoresSubTitle;
    @BindView(R.id.image_score_items_container)
    LinearLayout mImageScoreItemsContainer;

    private final Context mContext;
    private final Song mSong;
    /**
     * Holds the two loading subscriptions and any demand subscriptions, so that dismiss can stop
     * all pending work at once.
     */
    private CompositeDisposable mCompositeDisposable;
    private List<Media> mMusicScores;
    private List<Media> mImageScores;
    /**
     * Maps a media type number to a drawable resource name, parsed in initData from string array
     * entries written as "type__name".
     */
    private SparseArray<String> mMusicScoreBgs;
    private SparseArray<String> mImageScoreBgs;
    private SparseArray<String> mScoreLabels;

    /**
     * 列数
     */
    private int mItemColumns;
    /**
     * Set by config to 0 for an empty list and otherwise to 1 or 2, because the chosen column
     * count never lets a section need more than two rows. initMusicScores and initImageScores only
     * build two row containers and depend on this limit.
     */
    private int mMusicScoreItemRows;
    private int mImageScoreItemRows;

    /**
     * Kept so that repeated taps on an image score do not open a second viewer while one is still
     * showing.
     */
    private Dialog mImageScoreDialog;

    /**
     * The song may be null or have an empty name; in that case nothing is fetched and the dialog
     * opens straight to its empty state.
     */
    public SongScoreDialog(Context context, int themeResId, Song song) {
        super(context, themeResId);
        this.mContext = context;
        this.mSong = song;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_song_score);
        // Views must be bound before initData, because initView can run synchronously from it when
        // there is no song to load.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mCompositeDisposable = new CompositeDisposable();
        mMusicScores = new ArrayList<>();
        mImageScores = new ArrayList<>();
        mMusicScoreBgs = new SparseArray<>();
        // Each entry must contain "__" with an integer before it; otherwise Integer.parseInt or
        // the splits[1] access throws while the dialog is being created. A repeated type key keeps
        // the last entry's name.
        String[] scoreBgEntries = mContext.getResources().getStringArray(R.array.music_score_item_bgs);
        if (scoreBgEntries.length != 0) {
            for (String score : scoreBgEntries) {
                String[] splits = score.split("__");
                mMusicScoreBgs.put(Integer.parseInt(splits[0]), splits[1]);
            }
        }
        mImageScoreBgs = new SparseArray<>();
        scoreBgEntries = mContext.getResources().getStringArray(R.array.image_score_item_bgs);
        if (scoreBgEntries.length != 0) {
            for (String score : scoreBgEntries) {
                String[] splits = score.split("__");
                mImageScoreBgs.put(Integer.parseInt(splits[0]), splits[1]);
            }
        }

        // With no song name there is nothing to look up, so the loading chain is skipped and
        // initView shows the empty view.
        if (mSong == null || TextUtils.isEmpty(mSong.getName())) {
            initView();
        } else {
            getMusicScores();
        }
    }

    private void getMusicScores() {
        // When music scores are turned off, the list stays empty and the chain moves on to image
        // scores.
        if (MediaHelper.getInstance().showMusicScore(mContext)) {
            mCompositeDisposable.add(MediaManager.getInstance().getMusicScoresByName(mContext, mSong.getName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(medias -> {
                        LogUtils.debugCollections(TAG, "Music scores", medias);
                        // A null or empty result adds nothing, so the music section stays hidden.
                        if (!CollectionUtils.isEmpty(medias)) {
                            mMusicScores.addAll(medias);
                        }
                        getImageScores();
                    }, throwable -> {
                        LogUtils.error(TAG, "Get music scores error", throwable);
                        // A failed music lookup still continues the chain, so image scores can
                        // appear without the music section.
                        getImageScores();
                    }));
        } else {
            getImageScores();
        }
    }

    private void getImageScores() {
        // This is the last step of the chain, and each of its three exits calls initView once.
        if (MediaHelper.getInstance().showImageScore(mContext)) {
            mCompositeDisposable.add(MediaManager.getInstance().getImageScoresByName(mContext, mSong.getName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(medias -> {
                        LogUtils.debugCollections(TAG, "Image scores", medias);
                        if (!CollectionUtils.isEmpty(medias)) {
                            mImageScores.addAll(medias);
                        }
                        initView();
                    }, throwable -> {
                        initView();
                        LogUtils.error(TAG, "Get scores error", throwable);
                    }));
        } else {
            initView();
        }
    }

    private void initView() {
        if (mSong != null && !TextUtils.isEmpty(mSong.getName())) {
            // The title is only replaced when a song name exists; otherwise the layout's own title
            // text stays.
            mTitleTV.setText(mSong.getName() + "-" + mContext.getString(R.string.score));
        }
        mTitleTV.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // config must run before initMusicScores and initImageScores, because it fills in
        // mItemColumns and both row counts that they use to split tiles into rows.
        config();

        // The empty animation started here is stopped again in dismiss.
        if (CollectionUtils.isEmpty(mMusicScores) && CollectionUtils.isEmpty(mImageScores)) {
            mEmptyViewTV.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            mEmptyViewContainer.setVisibility(View.VISIBLE);
            mAnimationView.playAnimation();
            return;
        }

        initMusicScores(mMusicScores);
        initImageScores(mImageScores);
    }

    /**
     * Sets the window width from the chosen tile grid, or from the empty-view text when both lists
     * are empty. The width is never narrower than the title header.
     */
    private void config() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams lp = window.getAttributes();
        // -2 equals WRAP_CONTENT and serves as a marker: it stays negative only when both lists
        // are empty, which picks the empty-view branch below.
        int width = -2;
        if (!(CollectionUtils.isEmpty(mMusicScores) && CollectionUtils.isEmpty(mImageScores))) {
            // Column count is chosen so that each section fits in one or two rows. If either list
            // holds exactly MAX_ITEM_COLUMN items, that count is used unless the other list needs
            // more columns to fit in two rows.
            if (mMusicScores.size() == MAX_ITEM_COLUMN || mImageScores.size() == MAX_ITEM_COLUMN) {
                // Example: 6 music and 15 image scores give max(6, max(3, 8)) = 8 columns, so
                // music takes one row and image takes two.
                mItemColumns = Math.max(MAX_ITEM_COLUMN, Math.max((mMusicScores.size() + 1) / 2, (mImageScores.size() + 1) / 2));
            } else if (mMusicScores.size() < MAX_ITEM_COLUMN && mImageScores.size() > MAX_ITEM_COLUMN) {
                // Image column need is the ceiling of half its size. Example: 3 music and 9 image
                // scores give 4 + 1 = 5, then max(3, 5) = 5 columns, so music fits one row and
                // image fits two.
                int size = mImageScores.size() / 2;
                size = size + mImageScores.size() % 2;
                mItemColumns = Math.max(mMusicScores.size(), size);
            } else if (mMusicScores.size() > MAX_ITEM_COLUMN && mImageScores.size() < MAX_ITEM_COLUMN) {
                // Mirror of the previous case. Example: 11 music and 2 image scores give 5 + 1 = 6
                // columns.
                int size = mMusicScores.size() / 2;
                size = size + mMusicScores.size() % 2;
                mItemColumns = Math.max(mImageScores.size(), size);
            } else if (mMusicScores.size() < MAX_ITEM_COLUMN && mImageScores.size() < MAX_ITEM_COLUMN) {
                // Both sections fit in one row. Example: 2 and 4 items give 4 columns. Because at
                // least one list is non-empty here, the result is at least 1, so the divisions
                // below never divide by zero.
                mItemColumns = Math.max(mMusicScores.size(), mImageScores.size());
            } else {
                // Reached only when both lists hold more than MAX_ITEM_COLUMN items. The larger of
                // the two half-size ceilings is used; a tie takes the image value, which is the
                // same number. Example: 7 and 10 give max(4, 5) = 5.
                final int musicHalfCount = mMusicScores.size() / 2;
                final int imageHalfCount = mImageScores.size() / 2;
                if (musicHalfCount + mMusicScores.size() % 2 > imageHalfCount + mImageScores.size() % 2) {
                    mItemColumns = musicHalfCount + mMusicScores.size() % 2;
                } else {
                    mItemColumns = imageHalfCount + mImageScores.size() % 2;
                }
            }

            // Ceiling division. Example: 9 items over 5 columns give 1 full row plus 1 partial row
            // = 2. An empty list gives 0 rows.
            mMusicScoreItemRows = mMusicScores.size() / mItemColumns;
            if (mMusicScores.size() % mItemColumns != 0)
                mMusicScoreItemRows += 1;

            mImageScoreItemRows = mImageScores.size() / mItemColumns;
            if (mImageScores.size() % mItemColumns != 0)
                mImageScoreItemRows += 1;

            // With one or two columns the grid is given three tile slots of width, and no side
            // padding, so the dialog does not become too narrow.
            if (mItemColumns == 1) {
                width = (getDimensionPixelSize(R.dimen.song_score_dialog_item_width) + getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se) * 2) * MAX_ITEM_ROW;
            } else if (mItemColumns == 2) {
                width = (getDimensionPixelSize(R.dimen.song_score_dialog_item_width) + getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se) * 2) * MAX_ITEM_ROW;
            } else {
                // Each tile is counted with its start and end margins, plus dialog padding on both
                // sides. Example: 5 columns give 5 × (tile + 2 × margin) + 2 × padding.
                width = (getDimensionPixelSize(R.dimen.song_score_dialog_item_width) + getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se) * 2) * mItemColumns
                        + getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
            }

            LogUtils.debugOB(TAG, "Item columns = " + mItemColumns + ", music score rows = " + mMusicScoreItemRows + ", image score rows = " + mImageScoreItemRows + ", dialog width = " + width);
        }

        // UNSPECIFIED specs measure the text at its natural single-line width, which is what the
        // header and empty-view width checks need.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTitleTV.measure(widthSpec, heightSpec);
        // The header holds the title between two icons, so its width is the title plus two icon
        // widths plus padding on both sides.
        final int headerWidth = mTitleTV.getMeasuredWidth() + getDimensionPixelSize(R.dimen.base_dialog_header_icon_width) * 2 + getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        LogUtils.debug(TAG, "Dialog header width = " + headerWidth);

        // Reached only when both lists are empty; the width then comes from the empty-view text
        // instead of a grid.
        if (width < 0) {
            mEmptyViewTV.measure(widthSpec, heightSpec);
            final int emptyViewWidth = mEmptyViewTV.getMeasuredWidth() + getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
            LogUtils.debug(TAG, "Empty view width = " + emptyViewWidth);

            lp.width = Math.max(headerWidth, emptyViewWidth);
        } else {
            lp.width = Math.max(headerWidth, width);
        }

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The new attributes only take effect once they are set back on the window.
        window.setAttributes(lp);
    }

    /**
     * Lays out music score tiles: index values below mItemColumns go into the first row and the
     * rest into the second row. Because the row count is 2 exactly when the list is longer than
     * mItemColumns, the second row exists whenever a tile needs it.
     */
    private void initMusicScores(List<Media> items) {
        if (CollectionUtils.isEmpty(items)) return;

        mMusicScoresSubTitle.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ViewUtils.setViewShown(true, mMusicScoresSubTitle);
        ViewUtils.setViewShown(true, mMusicScoreItemsContainer);

        final LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout secondRowItemsContainer = null;
        final LinearLayout firstRowItemsContainer = new LinearLayout(mContext);
        // Only a single one-row music section is aligned to the start.
        if (mMusicScoreItemRows == 1 && mImageScoreItemRows == 0) {
            firstRowItemsContainer.setGravity(Gravity.START);
        }
        mMusicScoreItemsContainer.addView(firstRowItemsContainer, firstRowParams);
        /* 第二行 */
        if (mMusicScoreItemRows == 2) {
            secondRowItemsContainer = new LinearLayout(mContext);
            mMusicScoreItemsContainer.addView(secondRowItemsContainer, secondRowParams);
        }

        final RequestOptions bgOptions = RequestOptions.bitmapTransform(new RoundedCorners(getDimensionPixelSize(R.dimen.item_view_corner_radius)));
        final LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.leftMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se);
        buttonsParams.rightMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se);
        buttonsParams.topMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_top);
        buttonsParams.bottomMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_bottom);
        final int bgWidth = getDimensionPixelSize(R.dimen.song_score_dialog_item_width);
        final int bgHeight = getDimensionPixelSize(R.dimen.song_score_dialog_item_height);
        final int labelTextSize = getDimensionPixelSize(R.dimen.song_score_dialog_item_label_text_size);
        for (int i = 0; i < items.size(); i++) {
            final Media item = items.get(i);
            final boolean downloaded = item.isLocal();
            // Stays 0 when the lookup throws, for example for a type with no mapped name; 0 makes
            // the Glide load below use the default music background.
            int bgResId = 0;
            try {
                bgResId = ResourceUtils.getDrawableIdByName(mContext, mMusicScoreBgs.get(item.getType()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The corner mark is green and the tag reads "local" when the media is on the device;
            // otherwise they are red and "cloud".
            final AdvancedItemView itemButton = AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                    // 背景
                    .setBgWidth(bgWidth)
                    .setBgHeight(bgHeight)
                    .setBgBackgroundResource(R.drawable.bg_item_view_border_round_corner)
                    .setBgImageResource(R.drawable.test_qrcode_image)
                    // 标签
                    .setShowLabel(true)
                    .setLabelSize(0, labelTextSize)
                    .setLabelColor(mContext.getResources().getColor(R.color.base_text))
                    .setLabelText(TextUtils.isEmpty(item.getTypeName()) ? mContext.getString(R.string.song_score_type_unknow) : item.getTypeName())
                    // 角标
                    .setShowCornerMark(true)
                    .setCornerMarkWidth(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_width))
                    .setCornerMarkHeight(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_height))
                    .setCornerMarkMarginTop(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_margin_top))
                    .setCornerMarkMarginLeft(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_margin_left))
                    .setCornerMarkImageResource(downloaded ? R.color.green : R.color.red)
                    .setCornerMarkStyle(R.style.ScoreItemCornerMarkStyle)
                    // 本地/云端标记
                    .setShowTag(true)
                    .setTagMarinTop(getDimensionPixelSize(R.dimen.song_score_dialog_item_tag_margin_top))
                    .setTagMarinLeft(getDimensionPixelSize(R.dimen.song_score_dialog_item_tag_margin_left))
                    .setTagTextSize(getDimensionPixelSize(R.dimen.song_score_dialog_item_tag_text_size))
                    .setTagBold(true)
                    .setTagText(mContext.getString(downloaded ? R.string.local : R.string.cloud))
                    // 点击事件
                    .setOnClickListener(view -> {
                        LogUtils.debug(TAG, "score: " + item);
                        // getDownload returns a Boolean; null is treated as false. Only an
                        // explicit true demands playback, and every other value goes to
                        // downloadMedia.
                        if (item.getDownload() != null && item.getDownload()) {
                            demandMedia(item, view);
                        } else {
                            downloadMedia(item);
                        }
                    }));

            final RequestBuilder<Drawable> bgRequestBuilder = GlideApp.with(mContext)
                    .load(bgResId == 0 ? R.drawable.bg_def_music_score : bgResId);
            // Both Glide caches are skipped, so each tile loads its background again and applies
            // rounded corners at the item radius.
            bgRequestBuilder
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(bgOptions)
                    .into(itemButton.getBg());

            if (i < mItemColumns) {
                firstRowItemsContainer.addView(itemButton, buttonsParams);
            } else {
                secondRowItemsContainer.addView(itemButton, buttonsParams);
            }
        }
    }

    /**
     * Builds the image score tiles in the same way as initMusicScores, using the image background
     * map and default. The difference is that a tap opens a viewer instead of demanding playback.
     */
    private void initImageScores(List<Media> items) {
        if (CollectionUtils.isEmpty(items)) return;

        mImageScoresSubTitle.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ViewUtils.setViewShown(true, mImageScoresSubTitle);
        ViewUtils.setViewShown(true, mImageScoreItemsContainer);

        final LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout secondRowItemsContainer = null;
        final LinearLayout firstRowItemsContainer = new LinearLayout(mContext);
        // Only a single one-row image section is aligned to the start.
        if (mImageScoreItemRows == 1 && mMusicScoreItemRows == 0) {
            firstRowItemsContainer.setGravity(Gravity.START);
        }
        mImageScoreItemsContainer.addView(firstRowItemsContainer, firstRowParams);
        /* 第二行 */
        if (mImageScoreItemRows == 2) {
            secondRowItemsContainer = new LinearLayout(mContext);
            mImageScoreItemsContainer.addView(secondRowItemsContainer, secondRowParams);
        }

        final RequestOptions bgOptions = RequestOptions.bitmapTransform(new RoundedCorners(getDimensionPixelSize(R.dimen.item_view_corner_radius)));
        final LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.leftMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se);
        buttonsParams.rightMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_se);
        buttonsParams.topMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_top);
        buttonsParams.bottomMargin = getDimensionPixelSize(R.dimen.song_score_dialog_item_margin_bottom);
        final int bgWidth = getDimensionPixelSize(R.dimen.song_score_dialog_item_width);
        final int bgHeight = getDimensionPixelSize(R.dimen.song_score_dialog_item_height);
        final int labelTextSize = getDimensionPixelSize(R.dimen.song_score_dialog_item_label_text_size);
        for (int i = 0; i < items.size(); i++) {
            final Media item = items.get(i);
            final boolean downloaded = item.isLocal();
            int bgResId = 0;
            try {
                bgResId = ResourceUtils.getDrawableIdByName(mContext, mImageScoreBgs.get(item.getType()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            final AdvancedItemView itemButton = AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                    // 背景
                    .setBgWidth(bgWidth)
                    .setBgHeight(bgHeight)
                    .setBgBackgroundResource(R.drawable.bg_item_view_border_round_corner)
                    .setBgImageResource(R.drawable.test_qrcode_image)
                    // 标签
                    .setShowLabel(true)
                    .setLabelSize(0, labelTextSize)
                    .setLabelColor(mContext.getResources().getColor(R.color.base_text))
                    .setLabelText(TextUtils.isEmpty(item.getTypeName()) ? mContext.getString(R.string.song_score_type_unknow) : item.getTypeName())
                    // 角标
                    .setShowCornerMark(true)
                    .setCornerMarkWidth(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_width))
                    .setCornerMarkHeight(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_height))
                    .setCornerMarkMarginTop(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_margin_top))
                    .setCornerMarkMarginLeft(getDimensionPixelSize(R.dimen.song_score_dialog_item_corner_mark_margin_left))
                    .setCornerMarkImageResource(downloaded ? R.color.green : R.color.red)
                    .setCornerMarkStyle(R.style.ScoreItemCornerMarkStyle)
                    // 本地/云端标记
                    .setShowTag(true)
                    .setTagMarinTop(getDimensionPixelSize(R.dimen.song_score_dialog_item_tag_margin_top))
                    .setTagMarinLeft(getDimensionPixelSize(R.dimen.song_score_dialog_item_tag_margin_left))
                    .setTagTextSize(getDimensionPixelSize(R.dimen.song_score_dialog_item_tag_text_size))
                    .setTagBold(true)
                    .setTagText(mContext.getString(downloaded ? R.string.local : R.string.cloud))
                    // 点击事件
                    .setOnClickListener(view -> {
                        LogUtils.debug(TAG, "score: " + item);
                        if (item.getDownload() != null && item.getDownload()) {
                            // The cast needs every image score Media to be an ImageScore at
                            // runtime; any other subclass throws ClassCastException on tap.
                            showImageScoreDialog((ImageScore) item);
                        } else {
                            downloadMedia(item);
                        }
                    }));

            final RequestBuilder<Drawable> bgRequestBuilder = GlideApp.with(mContext)
                    .load(bgResId == 0 ? R.drawable.bg_def_image_score : bgResId);
            bgRequestBuilder
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(bgOptions)
                    .into(itemButton.getBg());

            if (i < mItemColumns) {
                firstRowItemsContainer.addView(itemButton, buttonsParams);
            } else {
                secondRowItemsContainer.addView(itemButton, buttonsParams);
            }
        }
    }

    /**
     * Tiles route here whenever getDownload is not true, so an item that is already local only
     * gets a warning toast and no second download.
     */
    private void downloadMedia(Media score) {
        if (score.isLocal()) {
            CustomToast.makeText(mContext, R.string.msg_song_downloaded, Toast.LENGTH_SHORT, CustomToast.MessageType.WARN).show();
            return;
        }

        MediaDownloadManager.getInstance().startDownload(mContext, score);
    }

    /**
     * Requests playback of a score. The demand-count limit is checked first, and a refused request
     * shows a warning without starting work.
     */
    public void demandMedia(Media score, View view) {
        boolean canDemandNew = DemandMediaManager.getInstance(mContext).checkDemandMediasCount();
        if (!canDemandNew) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
            return;
        }

        // The blocking demand call runs on the IO scheduler. A false result shows an error toast
        // on the main thread; a thrown error is only logged.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> emitter.onNext(MediaManager.getInstance().demandMedia(mContext, score)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!result) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                    }
                }, throwable -> LogUtils.error(TAG, "Demand song error.", throwable)));
    }

    /**
     * Opens the image score viewer, closes this dialog and pauses video playback, in that order.
     */
    private void showImageScoreDialog(ImageScore imageScore) {
        if (mImageScoreDialog != null && mImageScoreDialog.isShowing()) {
            return;
        }

        mImageScoreDialog = new SimpleImageScoreDialog(mContext, R.style.ImageScoreDialogStyle, imageScore);
        mImageScoreDialog.show();
        // Dismissing this dialog also clears its pending subscriptions and stops the empty-state
        // animation.
        this.dismiss();

        // Posts a pause command on the event bus so that video playback stops while the score
        // image is shown.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));
    }

    private int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    @OnClick(R.id.close_btn)
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // clear disposes every subscription still held but leaves the container usable, so later
        // adds are not silently disposed.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }

        // The null check guards the case where views were never bound; the cancel stops the loop
        // started by the empty state.
        if (mAnimationView != null) {
            mAnimationView.cancelAnimation();
        }
    }
}
