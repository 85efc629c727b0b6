/*
 * Binds song rows in one of three layouts chosen by the adapter's item type: favorites, local
 * songs, or any other type. Favorites show only a remove icon. Local songs switch between favorite
 * and feedback icons and a selection checkbox depending on shake mode. Any other type shows a
 * download icon and colors the name by whether the song is downloaded. Payload binds update just
 * the download or favorite icon without a full rebind.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.entity.Song;

import java.util.List;

public class SongAdapter extends BaseSongAdapter {

    private static final String TAG = "SongAdapter";

    private static final boolean DEBUG = false;

    /**
     * Payload codes, passed as Integer objects; only the first payload in a list is read.
     */
    public static final int PAYLOAD_ADD = 1;
    public static final int PAYLOAD_FAVORITE = 2;
    public static final int PAYLOAD_DELETED = 3;

    public SongAdapter(final Context context, final boolean isMarkable,
                       final IRecyclerViewOnBottomListener onBottomListener) {
        super(context, isMarkable, onBottomListener);
    }

    public SongAdapter(final Context context, final boolean isMarkable, final int type) {
        super(context, isMarkable, type);
    }

    @Override
    protected void bindItemViewHolder(SuperViewHolder holder, final int position, Song song) {
        final TextView nameTv = holder.getView(R.id.tv_name);

        // Each branch sets the visibility of every optional icon it uses, because recycled holders
        // may keep the state of another layout.
        if (ItemConstants.ITEM_FAVORITE_MEDIAS == getItemType()) {
            ViewUtils.setViewShown(true, holder.getView(R.id.iv_remove));

            ViewUtils.setViewShown(false, holder.getView(R.id.iv_download));

            nameTv.setTextColor(mContext.getResources().getColor(R.color.song_list_item_label));

            ViewUtils.setViewShown(false, holder.getView(R.id.iv_favorite));
            ViewUtils.setViewShown(false, holder.getView(R.id.iv_feedback));

            ViewUtils.setViewShown(false, holder.getView(R.id.cb_state));
        } else if (ItemConstants.ITEM_LOCAL_MEDIAS == getItemType()) {
            ViewUtils.setViewShown(false, holder.getView(R.id.iv_remove));

            final CheckBox checkBox = holder.getView(R.id.cb_state);
            // In shake mode the checkbox replaces the favorite and feedback icons. The checkbox is
            // checked when the song is in the selected-for-delete set.
            ViewUtils.setViewShown(mIsShaking, checkBox);
            checkBox.setChecked(mSelDeleteSongs.contains(song));

            ViewUtils.setViewShown(false, holder.getView(R.id.iv_download));

            final ImageView favoriteIv = holder.getView(R.id.iv_favorite);
            favoriteIv.setImageResource(getDataList().get(position).getFavorite() ? R.drawable.ic_favorite : R.drawable.ic_collect);
            ViewUtils.setViewShown(!mIsShaking, favoriteIv);
            final View feedbackView = holder.getView(R.id.iv_feedback);
            ViewUtils.setViewShown(!mIsShaking, feedbackView);

            nameTv.setTextColor(mContext.getResources().getColor(R.color.song_list_item_label));

            shake(holder.itemView);
        } else {
            ViewUtils.setViewShown(false, holder.getView(R.id.iv_remove));
            ViewUtils.setViewShown(false, holder.getView(R.id.cb_state));

            final ImageView downloadIv = holder.getView(R.id.iv_download);
            ViewUtils.setViewShown(true, downloadIv);
            if (song.getDownload() != null && song.getDownload()) {
                downloadIv.setImageResource(R.drawable.ic_local_file);
                nameTv.setTextColor(mContext.getResources().getColor(R.color.download_done));
            } else {
                downloadIv.setImageResource(R.drawable.ic_cloud);
                nameTv.setTextColor(mContext.getResources().getColor(R.color.song_list_item_label));
            }

            ViewUtils.setViewShown(false, holder.getView(R.id.iv_favorite));
            ViewUtils.setViewShown(false, holder.getView(R.id.iv_feedback));
        }
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty or null payload list changes nothing in this method.
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }

        // Payloads must be Integers, because the cast unboxes them. A code other than the three
        // constants leaves the row unchanged.
        final int payload = (int) payloads.get(0);
        if (PAYLOAD_ADD == payload) {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.download_done));
            ((ImageView) holder.getView(R.id.iv_download)).setImageResource(R.drawable.ic_local_file);
        } else if (PAYLOAD_DELETED == payload) {
            ((TextView) holder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.song_list_item_label));
            ((ImageView) holder.getView(R.id.iv_download)).setImageResource(R.drawable.ic_cloud);
        } else if (PAYLOAD_FAVORITE == payload) {
            ((ImageView) holder.getView(R.id.iv_favorite)).setImageResource(getDataList().get(position).getFavorite() ? R.drawable.ic_favorite : R.drawable.ic_collect);
        }
    }
}
