/*
 * Shows a list of ItemsPage views as RecyclerView rows, one page per row, by placing each prebuilt
 * page inside the rooter container of an item_win10_page layout. Pages are built outside the
 * adapter and move between holders as rows recycle, so each binding first detaches a page from its
 * old parent before adding it.
 */
package com.galralor.lancy.ktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.ui.ItemsPage;

import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

    private final Context mContext;
    private final List<ItemsPage> mPages;

    public PageAdapter(Context context, List<ItemsPage> pages) {
        mContext = context;
        // The pages are copied into a new list, so later changes to the caller's list do not reach
        // the adapter.
        mPages = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pages)) {
            mPages.addAll(pages);
        }
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_win10_page, parent, false);
        // Turns off focus on the RecyclerView itself, so the list container does not take focus.
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);

        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // Clears the holder first so a recycled holder never shows its previous page next to the
        // new one.
        holder.rooter.removeAllViews();

        // The page view is taken out of any other holder that still contains it before it is added.
        ItemsPage page = mPages.get(position);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        holder.rooter.addView(page);
    }

    @Override
    public int getItemCount() {
        return mPages.size();
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {

        private final ViewGroup rooter;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            rooter = itemView.findViewById(R.id.rooter);
        }
    }


}
