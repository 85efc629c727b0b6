/*
 * Pages through a list of image sources, one per page, loading each with Glide into the holder's
 * ImageView. Disk and memory caches are skipped, so every bind loads the image afresh. The
 * orientation set through setOrientation chooses whether an image is drawn as loaded or turned 90
 * degrees. It applies only to pages bound after the call.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.glide.RotateTransformation;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.ImageScoreViewPagerDialog;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {
    private static final String TAG = ImagePagerAdapter.class.getSimpleName();

    private static final boolean DEBUG = false;

    private final Context mContext;
    /**
     * The constructor fills this list once; a null or empty argument leaves zero pages, and later
     * changes to the caller's list are not seen.
     */
    private final List<String> mImages = new ArrayList<>();

    /**
     * Horizontal is the default, so images show unrotated until setOrientation is called.
     */
    private ImageScoreViewPagerDialog.ImageOrientation mImageOrientation = ImageScoreViewPagerDialog.ImageOrientation.HORIZONTAL;

    public ImagePagerAdapter(Context context, List<String> images) {
        mContext = context;
        if(!CollectionUtils.isEmpty(images)) {
            mImages.addAll(images);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_pager, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if(mImageOrientation == ImageScoreViewPagerDialog.ImageOrientation.HORIZONTAL) {
            // With both caches off, a page that scrolls out and back reloads its image from the
            // source.
            GlideApp.with(mContext).load(mImages.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.mImageView);
        } else {
            // Any orientation other than horizontal rotates the bitmap 90 degrees through
            // RotateTransformation.
            GlideApp.with(mContext).load(mImages.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(new RotateTransformation(90)))
                    .into(holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    public void setOrientation(ImageScoreViewPagerDialog.ImageOrientation imageOrientation) {
        // No notify call is made here, so pages already on screen keep their old rotation until
        // they are bound again.
        mImageOrientation = imageOrientation;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image);
        }
    }
}
