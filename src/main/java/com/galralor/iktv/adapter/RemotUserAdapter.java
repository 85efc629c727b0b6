/*
 * Lists remote users in an adapter-backed list, showing each nickname, a circle-cropped avatar
 * loaded with Glide and a delete icon. Rows are inflated once and reused through convertView. The
 * ViewHolder is kept in the row's tag, so bindView only refreshes text and image.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.StyleManager;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.entity.RemoteUser;

import java.util.List;

public class RemotUserAdapter extends BaseAdapter {

    private Context mContext;
    private List<RemoteUser> mUsers;
    /**
     * Built once and shared by every avatar load; the oval placeholder shows while loading and on
     * failure.
     */
    private RequestOptions mOptions;

    public RemotUserAdapter(Context context, List<RemoteUser> users) {
        this.mContext = context;
        // Keeps the caller's list itself, so count and rows follow its contents at the next
        // getView.
        this.mUsers = users;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.place_holder_singer_oval)
                .error(R.drawable.place_holder_singer_oval)
                .circleCrop();
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change when items move.
        return position;
    }

    /**
     * An inner class so it can read mContext for the shared typeface. The delete icon is set once
     * per inflated row.
     */
    final class ViewHolder {
        @BindView(R2.id.iv_icon)
        ImageView mIcon;
        @BindView(R2.id.tv_data)
        TextView mText;
        @BindView(R2.id.iv_operate)
        ImageView mOperateIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            mOperateIcon.setImageResource(R.drawable.ic_delete);
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView();
        }
        bindView(index, convertView);
        return convertView;
    }

    private View newView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_operate_item, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    private void bindView(int index, View view) {
        // newView always sets this tag, so any convertView handed back here carries a ViewHolder.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.mText.setText(mUsers.get(index).getNickName());

        GlideApp.with(mContext)
                .load(mUsers.get(index).getAvatarUrl())
                .apply(mOptions)
                .into(holder.mIcon);
    }

}
