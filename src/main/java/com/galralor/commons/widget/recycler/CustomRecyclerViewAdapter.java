package com.galralor.commons.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.LoadFooter;
import com.galralor.commons.widget.RefreshHeader;

import java.util.List;

/**
 * Wraps a data adapter and adds, when set, a refresh header before its rows and a load footer
 * after them. Positions given to the data adapter and to the item listeners are data positions.
 */
public class CustomRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = CustomRecyclerViewAdapter.class.getSimpleName();

    private static final int TYPE_REFRESH_HEADER = 10000001;
    private static final int TYPE_LOAD_FOOTER = 10000002;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;

    private RefreshHeader mRefreshHeader;
    private LoadFooter mLoadFooter;

    private CustomRecyclerView.OnItemClickListener mOnItemClickListener;
    private CustomRecyclerView.OnItemLongClickListener mOnItemLongClickListener;

    public CustomRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new InnerDataObserver());
    }

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getInnerAdapter() {
        return mInnerAdapter;
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (mRefreshHeader != refreshHeader) {
            mRefreshHeader = refreshHeader;
            notifyDataSetChanged();
        }
    }

    public void setLoadFooter(LoadFooter loadFooter) {
        if (mLoadFooter != loadFooter) {
            mLoadFooter = loadFooter;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(CustomRecyclerView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(CustomRecyclerView.OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public int getHeaderCount() {
        return mRefreshHeader != null ? 1 : 0;
    }

    public int getFooterCount() {
        return mLoadFooter != null ? 1 : 0;
    }

    public int getInnerItemCount() {
        return mInnerAdapter.getItemCount();
    }

    public boolean isRefreshHeader(int position) {
        return mRefreshHeader != null && position == 0;
    }

    public boolean isLoadFooter(int position) {
        return mLoadFooter != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mInnerAdapter.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isLoadFooter(position)) {
            return TYPE_LOAD_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public long getItemId(int position) {
        if (isRefreshHeader(position) || isLoadFooter(position)) {
            return RecyclerView.NO_ID;
        }
        return mInnerAdapter.getItemId(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new ViewHolder(detach(mRefreshHeader.getHeaderView()));
        }
        if (viewType == TYPE_LOAD_FOOTER) {
            return new ViewHolder(detach(mLoadFooter.getFooterView()));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    /**
     * Empty payloads go to the data adapter's full bind, others to its payload bind.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isRefreshHeader(position) || isLoadFooter(position)) {
            return;
        }
        int dataPosition = position - getHeaderCount();
        if (payloads.isEmpty()) {
            mInnerAdapter.onBindViewHolder(holder, dataPosition);
        } else {
            mInnerAdapter.onBindViewHolder(holder, dataPosition, payloads);
        }

        // Set only when a listener is given, so the data adapter's own click handling stays
        // otherwise.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos - getHeaderCount());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemLongClickListener.onItemLongClick(v, pos - getHeaderCount());
                }
                return true;
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);

        // In a grid the header and the footer take a whole row.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isRefreshHeader(position) || isLoadFooter(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return lookup != null ? lookup.getSpanSize(position - getHeaderCount()) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * A header or footer view left in the list of a former adapter is taken out of it first.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes the data adapter's changes on with positions moved past the header.
     */
    private class InnerDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView only reports moves of a single item.
            notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
        }
    }
}
