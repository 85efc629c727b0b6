/*
 * Lists song-name strings in a list view, showing each name with the current match text
 * highlighted in the song_name_match colour. getView reuses a recycled row when it is given one,
 * and otherwise inflates a new row whose ViewHolder is stored in the view tag. bindView then reads
 * that holder back and sets the highlighted text.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.iktv.R;
import com.galralor.iktv.helper.CustomStyleManager;

import java.util.List;

public class SongNameAdapter extends BaseAdapter {

    private final Context mContext;
    private String mMatchText;
    private final List<String> mSongNames;

    public SongNameAdapter(Context context, List<String> songNames) {
        mContext = context;
        mSongNames = songNames;
    }

    @Override
    public int getCount() {
        return mSongNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mSongNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever it moves within mSongNames.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = newView();

        bindView(position, convertView);
        return convertView;
    }

    private View newView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_song_name, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    private void bindView(int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.nameText.setText(CustomStyleManager.highlight(mSongNames.get(position), mMatchText, mContext.getResources().getColor(R.color.song_name_match), 0, 0));
    }

    /**
     * Only stores the text, so rows already on screen keep their old highlight until getView binds
     * them again.
     */
    public void setMatchText(String text) {
        this.mMatchText = text;
    }

    /**
     * Inner rather than static, so its constructor can read the adapter's mContext and apply the
     * shared typeface once per inflated row.
     */
    final class ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            nameText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        }
    }
}
