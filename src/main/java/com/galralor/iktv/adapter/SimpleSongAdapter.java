/*
 * Renders a media list in an adapter-backed list, where each row shows a 1-based index, the name,
 * a type label for scores, singer names and an upper-cased edition. Views are inflated once and
 * reused through convertView. The ViewHolder, stored in the row's tag, binds five text views and
 * gives them the shared typeface when the row is created.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.Song;

import java.util.List;

public class SimpleSongAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Accepts a list of any Media subtype; the adapter only reads from it.
     */
    private final List<? extends Media> mMedias;

    public SimpleSongAdapter(Context context, List<? extends Media> medias) {
        mContext = context;
        mMedias = medias;
    }

    @Override
    public int getCount() {
        return mMedias.size();
    }

    @Override
    public Object getItem(int position) {
        return mMedias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = newView();
        }
        bindView(position, convertView);
        return convertView;
    }

    private View newView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_simple_song, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    private void bindView(int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Media media = mMedias.get(position);
        // Position 0 is shown as "1".
        holder.indexText.setText(String.valueOf(position + 1));
        holder.nameText.setText(media.getName());

        if (media.isMusicScore()) {
            // Scores show their own type name or, when it is empty, the default name for music or
            // image scores. Other media hide the label, which also resets recycled rows.
            holder.typeText.setText(TextUtils.isEmpty(media.getTypeName()) ? mContext.getString(R.string.def_music_score_type_name) : media.getTypeName());
            ViewUtils.setViewShown(true, holder.typeText);
        } else if (media.isImageScore()) {
            holder.typeText.setText(TextUtils.isEmpty(media.getTypeName()) ? mContext.getString(R.string.def_image_score_type_name) : media.getTypeName());
            ViewUtils.setViewShown(true, holder.typeText);
        } else {
            ViewUtils.setViewShown(false, holder.typeText);
        }
        holder.singerNameText.setText(mMedias.get(position).getSingerNames());

        // A "+" between names is shown as "/", so "A+B" becomes "A/B".
        String singerNames = media.getSingerNames();
        if (!TextUtils.isEmpty(singerNames)) {
            singerNames = singerNames.replace("+", "/");
        }
        // Relies on the visibility set above: the " | " separator is added only when a type label
        // is shown before the names.
        holder.singerNameText.setText(ViewUtils.isVisible(holder.typeText) ? " | " + singerNames : singerNames);

        Song song = media.getSong();
        // Unlike MediaAdapter, the edition suffix here is not tied to a language flag.
        if (null != song && !TextUtils.isEmpty(song.getEdition())) {
            holder.editionText.setText(" | " + song.getEdition().toUpperCase());
            ViewUtils.setViewShown(true, holder.editionText);
        } else {
            ViewUtils.setViewShown(false, holder.editionText);
        }
    }

    final class ViewHolder {
        @BindView(R2.id.tv_index)
        TextView indexText;
        @BindView(R2.id.tv_name)
        TextView nameText;
        @BindView(R2.id.tv_singer_names)
        TextView singerNameText;
        @BindView(R2.id.tv_type)
        TextView typeText;
        @BindView(R2.id.tv_edition)
        TextView editionText;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // Fonts are set once per inflated row, not on every bind.
            indexText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            nameText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            singerNameText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            typeText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            editionText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        }
    }

}
