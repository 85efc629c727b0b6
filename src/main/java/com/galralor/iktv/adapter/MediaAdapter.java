/*
 * Binds one media row (song, music score or image score) into a recycled holder from the shared
 * base adapter. It first picks the index badge, operate icon and checkbox by the adapter's item
 * type, then fills the name, a type-and-pitch label, an optional type icon, the singer names and
 * the edition. Three label arrays are read from resources once in the constructor and indexed by
 * 1-based type and pitch codes. Partial rebinds go through payloads, which only swap the
 * local/cloud badge instead of redrawing the whole row.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.Song;

import java.util.Arrays;
import java.util.List;

public class MediaAdapter extends BaseMediaAdapter {

    private static final String TAG = "MediaAdapter";
    private static final boolean DEBUG = false;

    /**
     * Payload codes passed with a change notification. The first payload must be one of these
     * boxed ints, because onBindItemViewHolder casts it straight to int.
     */
    public static final int PAYLOAD_ADD = 1;
    public static final int PAYLOAD_FAVORITE = 2;
    public static final int PAYLOAD_DELETED = 3;

    /**
     * Label lists are indexed by code minus one, so entry 0 matches code 1. They are fixed-size
     * lists over the resource arrays.
     */
    private final List<String> mPitchLabels;
    private final List<String> mMusicScoreTypeLabels;
    private final List<String> mImageScoreTypeLabels;

    public MediaAdapter(Context context, boolean markable, int itemType) {
        this(context, markable, itemType, null);
    }

    public MediaAdapter(Context context, boolean markable, int itemType,
                        IRecyclerViewOnBottomListener onRecyclerViewBottomListener) {
        // The base constructor runs first, so mContext is already set when the label arrays are
        // loaded below.
        super(context, markable, itemType, onRecyclerViewBottomListener);
        mPitchLabels = Arrays.asList(mContext.getResources().getStringArray(R.array.pitch_labels));
        mMusicScoreTypeLabels = Arrays.asList(mContext.getResources().getStringArray(R.array.music_score_type_labels));
        mImageScoreTypeLabels = Arrays.asList(mContext.getResources().getStringArray(R.array.image_score_type_labels));
    }

    @Override
    protected void bindItemViewHolder(SuperViewHolder holder, int position, Media media) {
        TextView indexTv = holder.getView(R.id.tv_index);
        TextView nameTv = holder.getView(R.id.tv_name);
        TextView singerNamesTv = holder.getView(R.id.tv_singer_names);
        TextView editionTv = holder.getView(R.id.tv_edition);
        TextView typeTv = holder.getView(R.id.tv_type);
        ImageView typeIv = holder.getView(R.id.iv_type);
        ImageView favoriteIv = holder.getView(R.id.iv_operate);

        // Favorite and local lists number rows from 1 and show an operate icon. Any other item
        // type shows a local or cloud badge instead and hides the operate icon and checkbox. Every
        // branch sets the visibility of the shared views because holders are reused across rows.
        if (ItemConstants.ITEM_FAVORITE_MEDIAS == getItemType()) {
            indexTv.setText(String.valueOf(position + 1));
            indexTv.setBackgroundResource(R.drawable.bg_song_list_item_index_local);

            favoriteIv.setImageResource(R.drawable.ic_delete);
            ViewUtils.setViewShown(true, favoriteIv);

            View stateCbView = holder.getView(R.id.cb_state);
            ViewUtils.setViewShown(false, stateCbView);
        } else if (ItemConstants.ITEM_LOCAL_MEDIAS == getItemType()) {
            indexTv.setText(String.valueOf(position + 1));
            indexTv.setBackgroundResource(R.drawable.bg_song_list_item_index_local);

            favoriteIv.setImageResource(R.drawable.ic_operate);
            // In local mode the operate icon and the selection checkbox are shown alternately. The
            // icon hides while shaking and the checkbox shows, checked when this media is already
            // in mSelDeleteMedias.
            ViewUtils.setViewShown(!isShaking(), favoriteIv);

            CheckBox stateCb = holder.getView(R.id.cb_state);
            ViewUtils.setViewShown(mIsShaking, stateCb);
            stateCb.setChecked(mSelDeleteMedias.contains(media));

            // Called on each bind so a recycled row picks up the current shaking state.
            shake(holder.itemView);
        } else {
            if (media.isLocal()) {
                indexTv.setText(R.string.local);
                indexTv.setBackgroundResource(R.drawable.bg_song_list_item_index_local);
            } else {
                indexTv.setText(R.string.cloud);
                indexTv.setBackgroundResource(R.drawable.bg_song_list_item_index_cloud);
            }

            ViewUtils.setViewShown(false, favoriteIv);

            View stateCbView = holder.getView(R.id.cb_state);
            ViewUtils.setViewShown(false, stateCbView);
        }

        nameTv.setText(media.getName());

        // Display the music score type and pitch.
        if (media.isMusicScore()) {
            String typeName;
            Integer type = media.getType();
            // A type of 2 picks mMusicScoreTypeLabels.get(1); null, 0 or a code above the list
            // size falls back to the default name.
            if (null != type && type >= 1 && type <= mMusicScoreTypeLabels.size()) {
                typeName = mMusicScoreTypeLabels.get(type - 1);
            } else {
                typeName = mContext.getString(R.string.def_music_score_type_name);
            }

            Integer pitch = ((MusicScore) media).getPitch();
            // Pitch uses the same 1-based rule. With type label T and pitch 3 the text becomes T
            // followed by mPitchLabels.get(2) in full-width parentheses; an out-of-range pitch
            // leaves just T.
            if (pitch == null || pitch < 1 || pitch > mPitchLabels.size()) {
                typeTv.setText(typeName);
            } else {
                String content = typeName
                        + "\uff08"
                        + mPitchLabels.get(pitch - 1)
                        + "\uff09";
                typeTv.setText(content);
            }
            ViewUtils.setViewShown(true, typeTv);

            // Display the music score type icon.
            if (type == null || TextUtils.isEmpty(mMusicScoreIcons.get(type))
                    || ItemConstants.ITEM_LOCAL_MEDIAS == getItemType()
                    || ItemConstants.ITEM_FAVORITE_MEDIAS == getItemType()) {
                // The icon stays hidden when type is null, when no icon name is stored for that
                // type, or in local and favorite lists. Otherwise the stored name is resolved to a
                // drawable id at bind time.
                ViewUtils.setViewShown(false, typeIv);
            } else {
                typeIv.setImageResource(ResourceUtils.getDrawableIdByName(mContext, mMusicScoreIcons.get(type)));
                ViewUtils.setViewShown(true, typeIv);
            }
        } else if (media.isImageScore()) {
            String typeName;
            Integer type = media.getType();
            // Same 1-based rule as for music scores, but against the image score labels and
            // default name.
            if (null != type && type >= 1 && type <= mImageScoreTypeLabels.size()) {
                typeName = mImageScoreTypeLabels.get(type - 1);
            } else {
                typeName = mContext.getString(R.string.def_image_score_type_name);
            }

            Integer pitch = ((ImageScore) media).getPitch();
            if (pitch == null || pitch < 1 || pitch > mPitchLabels.size()) {
                typeTv.setText(typeName);
            } else {
                String content = typeName
                        + "\uff08"
                        + mPitchLabels.get(pitch - 1)
                        + "\uff09";
                typeTv.setText(content);
            }
            ViewUtils.setViewShown(true, typeTv);

            // Display the image score type icon.
            if (type == null || TextUtils.isEmpty(mImageScoreIcons.get(type))
                    || ItemConstants.ITEM_LOCAL_MEDIAS == getItemType()
                    || ItemConstants.ITEM_FAVORITE_MEDIAS == getItemType()) {
                ViewUtils.setViewShown(false, typeIv);
            } else {
                typeIv.setImageResource(ResourceUtils.getDrawableIdByName(mContext, mImageScoreIcons.get(type)));
                ViewUtils.setViewShown(true, typeIv);
            }
        } else {
            // Plain songs carry no type, so both type views are hidden; this also resets views
            // reused from a score row.
            ViewUtils.setViewShown(false, typeTv);
            ViewUtils.setViewShown(false, typeIv);
        }

        String singerNames = media.getSingerNames();
        if (!TextUtils.isEmpty(singerNames)) {
            // Joined names such as "A+B" display as "A/B".
            singerNames = singerNames.replace("+", "/");
        }
        // Reads the visibility set just above, so the " | " separator appears only when a type
        // label precedes the names. This step must stay after the type branch.
        singerNamesTv.setText(ViewUtils.isVisible(typeTv) ? " | " + singerNames : singerNames);

        Song song = media.getSong();
        // The edition suffix is upper-cased and shown only when the song has one and mIsChinese is
        // set.
        if (null != song && !TextUtils.isEmpty(song.getEdition()) && mIsChinese) {
            editionTv.setText(" | " + song.getEdition().toUpperCase());
            ViewUtils.setViewShown(true, editionTv);
        } else {
            ViewUtils.setViewShown(false, editionTv);
        }
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this method leaves the row untouched.
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }
        // Only the first payload is read, and later ones in the same batch are ignored. A payload
        // that is not an Integer throws ClassCastException.
        int option = (int) payloads.get(0);

        // Adding a media marks it local and deleting one marks it cloud. PAYLOAD_FAVORITE and
        // other codes have no branch here, so the row is left as is.
        if (PAYLOAD_ADD == option) {
            TextView indexTv = holder.getView(R.id.tv_index);
            indexTv.setText(R.string.local);
            indexTv.setBackgroundResource(R.drawable.bg_song_list_item_index_local);
        } else if (PAYLOAD_DELETED == option) {
            TextView indexTv = holder.getView(R.id.tv_index);
            indexTv.setText(R.string.cloud);
            indexTv.setBackgroundResource(R.drawable.bg_song_list_item_index_cloud);
        }
    }
}
