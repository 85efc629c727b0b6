/*
 * Shows singers as labelled avatar tiles in a RecyclerView, built from AdvancedItemView with sizes
 * taken from dimension resources. Each bind loads the avatar from a local file when one exists for
 * the singer id, and otherwise from the media server host given by MediaHelper. It also sets a
 * click that posts a ShowMediasFragment event with the singer name on RxBus.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.event.FragmentEvent;
import com.galralor.iktv.helper.CustomStyleManager;
import com.galralor.iktv.helper.MediaHelper;

import java.io.File;

public class SingerAdapter extends BaseRecyclerViewAdapter<Singer> {

    private static final String TAG = SingerAdapter.class.getSimpleName();

    private final Context mContext;
    /**
     * Chosen once in the constructor: the oval style uses the oval placeholder and circle crop,
     * otherwise the square placeholder with no crop. Later style changes do not affect an adapter
     * that already exists.
     */
    private RequestOptions mOptions;

    public SingerAdapter(Context context) {
        mContext = context;
        mOptions = new RequestOptions();
        if (CustomStyleManager.getInstance(mContext).isOvalShape()) {
            mOptions = mOptions.placeholder(R.drawable.place_holder_singer_oval)
                    .error(R.drawable.place_holder_singer_oval)
                    .circleCrop();
        } else {
            mOptions = mOptions.placeholder(R.drawable.place_holder_singer)
                .error(R.drawable.place_holder_singer);
        }
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        AdvancedItemView view = AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                .setBgWidth(mContext.getResources().getDimensionPixelSize(R.dimen.singer_width))
                .setBgHeight(mContext.getResources().getDimensionPixelSize(R.dimen.singer_height))
                .setBgBackgroundResource(R.drawable.bg_item_view_border_oval)
                .setShowLabel(true)
                .setLabelHeight(mContext.getResources().getDimensionPixelSize(R.dimen.singer_label_height))
                .setLabelSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.singer_label_text_size)));
        return new SuperViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        Singer singer = getDataList().get(position);
        AdvancedItemView itemView = (AdvancedItemView) holder.itemView;
        itemView.setLabelText(singer.getName());

        String avatarUrl;
        File file = new File("/system/media/singers/" + singer.getId() + ".jpg");
        if (file.exists()) {
            avatarUrl = file.getAbsolutePath();
        } else {
            String host = MediaHelper.getInstance().getDownloadMediaServeHost(mContext);
            LogUtils.debug(TAG, "Singer server host: " + host);
            avatarUrl = "http://" + host + File.separator + "singers" + File.separator + singer.getId() + ".jpg";
        }
        LogUtils.debug(TAG, singer.getName() + ", avatarUrl: " + avatarUrl);

        GlideApp.with(mContext)
                .load(avatarUrl)
                .apply(mOptions)
                .into(itemView.getBg());

        // The listener is replaced on every bind, so a recycled tile always opens the singer it
        // now shows. An empty name posts nothing.
        itemView.setOnItemClickListener(v -> {
            String singerName = singer.getName();
            if (!TextUtils.isEmpty(singerName)) {
                RxBus.getInstance().post(new FragmentEvent.ShowMediasFragment(singerName));
            }
        });
    }
}
