/*
 * Shows a small dialog of round action buttons for one media item and records which action the
 * user picked. onCreate inflates the layout, binds the views, sizes the window from the item
 * type's column count in config, and then builds the buttons in initView. config has to run first
 * because initView reads the column count to choose item margins. Each button stores a SongOperate
 * value and then dismisses the dialog, so getSongOperate is read after the dialog closes. It stays
 * null when the dialog is closed by the close icon or by any path other than an action button.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.enums.SongOperate;

/**
 * Holds the media and item type passed in at construction; after the buttons are built, the chosen
 * action is the only state that changes.
 */
public class MediaOperateDialog extends Dialog {

    private static final String TAG = "DialogInterface";

    private final Context mContext;

    @BindView(R2.id.items_container)
    LinearLayout mItemsContainer;

    @BindView(R2.id.tv_title)
    TextView mTitleTV;

    /**
     * Null until an action button is clicked; each click overwrites it just before calling
     * dismiss.
     */
    private SongOperate mSongOperate;
    private final Media mMedia;
    private final int mItemType;
    /**
     * Set only in config: 4 for ITEM_LOCAL_MEDIAS, 2 for ITEM_FAVORITE_MEDIAS, and otherwise left
     * at 0. Both config and initView treat any value up to 2 as the wide-margin layout.
     */
    private int mItemColumns;

    /**
     * Only stores its arguments, because no views exist until onCreate. media may be null, in
     * which case initView adds no buttons.
     */
    public MediaOperateDialog(Context context, int themeResId, int itemType, Media media) {
        super(context, themeResId);
        LogUtils.debug(TAG, "itemType = " + itemType);
        LogUtils.debug(TAG, "media: " + media);
        mContext = context;
        mItemType = itemType;
        mMedia = media;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_media_operate);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; without it mItemsContainer would still be null when initView runs.
        ButterKnife.bind(this);
        // config runs before initView because it fills mItemColumns, which initView uses to pick
        // the item margins.
        config();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // 去除padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // The attributes object is changed in place. The width covers each column's item plus a
        // margin on both of its sides, plus the dialog's start and end padding.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 根据条目类型确定列数
        if (mItemType == ItemConstants.ITEM_LOCAL_MEDIAS) {
            mItemColumns = 4;
        } else if (mItemType == ItemConstants.ITEM_FAVORITE_MEDIAS) {
            mItemColumns = 2;
        }
        // Two or fewer columns use the larger margin. For example, a 100 px item, a 20 px large
        // margin, 30 px padding and 2 columns give 100*2 + 20*2*2 + 30*2 = 340 px.
        if (mItemColumns <= 2) {
            lp.width = getDimensionPixelSize(R.dimen.media_operate_dialog_item_width) * mItemColumns +
                    getDimensionPixelSize(R.dimen.media_operate_dialog_item_margin_se_big) * 2 * mItemColumns +
                    getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        } else {
            lp.width = getDimensionPixelSize(R.dimen.media_operate_dialog_item_width) * mItemColumns +
                    getDimensionPixelSize(R.dimen.media_operate_dialog_item_margin_se) * 2 * mItemColumns +
                    getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        }
        // The height fits a header, a footer and exactly one row of items with their labels, so
        // all buttons sit in a single horizontal row.
        lp.height = getDimensionPixelSize(R.dimen.media_operate_dialog_header_height) +
                getDimensionPixelSize(R.dimen.base_dialog_footer_height) +
                getDimensionPixelSize(R.dimen.media_operate_dialog_item_height) +
                getDimensionPixelSize(R.dimen.media_operate_dialog_item_label_height);
    }

    private void initView() {
        // With no media there is nothing to act on, so the container stays empty and only the
        // close icon works.
        if (mMedia == null) {
            return;
        }

        // The same params object is passed to every addView below, so all buttons get identical
        // wrap-content sizing and margins.
        final LinearLayout.LayoutParams itemViewLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // This margin choice mirrors the width formula in config. Changing one without the other
        // makes the window width disagree with the space the buttons actually take.
        if (mItemColumns <= 2) {
            itemViewLP.leftMargin = itemViewLP.rightMargin =
                    getDimensionPixelSize(R.dimen.media_operate_dialog_item_margin_se_big);
        } else {
            itemViewLP.leftMargin = itemViewLP.rightMargin =
                    getDimensionPixelSize(R.dimen.media_operate_dialog_item_margin_se);
        }
        // Each dimension is read once and reused for every button, so all the buttons match.
        final int itemWidth = getDimensionPixelSize(R.dimen.media_operate_dialog_item_width);
        final int itemHeight = getDimensionPixelSize(R.dimen.media_operate_dialog_item_height);
        final int itemIconWidth = getDimensionPixelSize(R.dimen.media_operate_dialog_item_icon_width);
        final int itemIconHeight = getDimensionPixelSize(R.dimen.media_operate_dialog_item_icon_height);
        final int itemLabelHeight = getDimensionPixelSize(R.dimen.media_operate_dialog_item_label_height);
        final int itemLabelTextSize = getDimensionPixelSize(R.dimen.media_operate_dialog_item_label_text_size);

        // The favorite toggle is offered only for the two media list types; for any other type the
        // row starts with delete. getFavorite returns a Boolean: null counts as not favorited and
        // shows favorite_song, and only TRUE shows unfavorite_song.
        if (mItemType == ItemConstants.ITEM_LOCAL_MEDIAS || mItemType == ItemConstants.ITEM_FAVORITE_MEDIAS) {
            // 收藏歌曲
            mItemsContainer.addView(
                    AdvancedItemView.create(
                            new AdvancedItemView.Builder(mContext)
                                    .setBgWidth(itemWidth)
                                    .setBgHeight(itemHeight)
                                    .setBgBackgroundResource(
                                            R.drawable.bg_item_view_cover_oval_yellow
                                    )
                                    .setShowIcon(true)
                                    .setIconWidth(itemIconWidth)
                                    .setIconHeight(itemIconHeight)
                                    .setIconImageResource(R.drawable.ic_collect)
                                    .setShowLabel(true)
                                    .setLabelHeight(itemLabelHeight)
                                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                                    .setLabelText(mContext.getString(
                                            mMedia.getFavorite() != null && mMedia.getFavorite() ?
                                                    R.string.unfavorite_song : R.string.favorite_song
                                    ))
                                    .setOnClickListener(view -> {
                                        // The same FAVORITE value is recorded whether the label
                                        // offered favoriting or unfavoriting.
                                        mSongOperate = SongOperate.FAVORITE;
                                        dismiss();
                                    })
                    ),
                    itemViewLP
            );
        }

        // 删除歌曲
        mItemsContainer.addView(
                AdvancedItemView.create(
                        new AdvancedItemView.Builder(mContext)
                                .setBgWidth(itemWidth)
                                .setBgHeight(itemHeight)
                                .setBgBackgroundResource(
                                        R.drawable.bg_item_view_cover_oval_red
                                )
                                .setShowIcon(true)
                                .setIconWidth(itemIconWidth)
                                .setIconHeight(itemIconHeight)
                                .setIconImageResource(R.drawable.ic_delete)
                                .setShowLabel(true)
                                .setLabelHeight(itemLabelHeight)
                                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                                .setLabelText(mContext.getString(R.string.delete_song))
                                .setOnClickListener(view -> {
                                    // The delete button is added for every non-null media,
                                    // whatever its type or isSong value; clicking it records
                                    // DELETE and closes the dialog.
                                    mSongOperate = SongOperate.DELETE;
                                    dismiss();
                                })
                ),
                itemViewLP
        );

        // 只有歌曲才能反馈，才能设置自定义公共歌曲
        if (mMedia.isSong()) {
            // 报错
            mItemsContainer.addView(
                    AdvancedItemView.create(
                            new AdvancedItemView.Builder(mContext)
                                    .setBgWidth(itemWidth)
                                    .setBgHeight(itemHeight)
                                    .setBgBackgroundResource(
                                            R.drawable.bg_item_view_cover_oval_purple
                                    )
                                    .setShowIcon(true)
                                    .setIconWidth(itemIconWidth)
                                    .setIconHeight(itemIconHeight)
                                    .setIconImageResource(R.drawable.ic_feedback)
                                    .setShowLabel(true)
                                    .setLabelHeight(itemLabelHeight)
                                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                                    .setLabelText(mContext.getString(R.string.feedback_song))
                                    .setOnClickListener(view -> {
                                        // The feedback and custom-public buttons exist only when
                                        // isSong is true. A song in the local list therefore shows
                                        // four buttons, which matches the four columns sized in
                                        // config.
                                        mSongOperate = SongOperate.FEEDBACK;
                                        dismiss();
                                    })
                    ),
                    itemViewLP
            );

            // 设置自定义公共歌曲
            mItemsContainer.addView(
                    AdvancedItemView.create(
                            new AdvancedItemView.Builder(mContext)
                                    .setBgWidth(itemWidth)
                                    .setBgHeight(itemHeight)
                                    .setBgBackgroundResource(
                                            R.drawable.bg_item_view_cover_oval_green
                                    )
                                    .setShowIcon(true)
                                    .setIconWidth(itemIconWidth)
                                    .setIconHeight(itemIconHeight)
                                    .setIconImageResource(R.drawable.ic_music)
                                    .setShowLabel(true)
                                    .setLabelHeight(itemLabelHeight)
                                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, itemLabelTextSize)
                                    .setLabelText(mContext.getString(R.string.setup_custom_public_media))
                                    .setOnClickListener(view -> {
                                        // As with every button, the choice is stored before
                                        // dismiss is called, so it is already set by the time any
                                        // dismiss listener reads it.
                                        mSongOperate = SongOperate.SETUP_CUSTOM_PUBLIC;
                                        dismiss();
                                    })
                    ),
                    itemViewLP
            );
        }
    }

    /**
     * Closes the dialog without touching mSongOperate.
     */
    @OnClick(R2.id.iv_close)
    public void closeDialog() {
        dismiss();
    }

    /**
     * Returns the last action clicked, or null if the dialog closed without an action button being
     * pressed.
     */
    public SongOperate getSongOperate() {
        return mSongOperate;
    }

    /**
     * Converts a dimension resource to whole pixels through the context's resources; every size in
     * this dialog is read through here.
     */
    private int getDimensionPixelSize(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }
}
