/*
 * Shows a fixed list of image sources as rows, each loaded by Glide into one ImageView with disk
 * and memory caching off. The list is copied once in the constructor, so the item count stays as
 * it was given.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;

import java.util.ArrayList;
import java.util.List;

public class ImageScoreAdapter extends RecyclerView.Adapter<ImageScoreAdapter.ImageScoreViewHolder> {

    private final Context mContext;
    private final List<String> mImages;

    public ImageScoreAdapter(Context context, List<String> images) {
        mContext = context;
        // A null or empty argument leaves this list empty, giving zero rows.
        mImages = new ArrayList<>();
        if(!CollectionUtils.isEmpty(images)) {
            mImages.addAll(images);
        }
    }

    @Override
    public ImageScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context, while Glide loads through the context
        // given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_score_item, parent, false);
        return new ImageScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageScoreViewHolder holder, int position) {
        // With both caches off, a recycled row reloads its image from the source on every bind.
        GlideApp.with(mContext).load(mImages.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ImageScoreViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageScoreViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item);
        }
    }
}
