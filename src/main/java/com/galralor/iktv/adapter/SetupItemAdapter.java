/*
 * Shows a list of SetupItem objects in a RecyclerView, inflating the same setup_item layout for
 * every row and letting each item fill that view itself. Row clicks are forwarded to one optional
 * listener along with the row's adapter position.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.iktv.R;
import com.galralor.iktv.ui.SetupItem;

import java.util.List;

public class SetupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SetupItem";
    private static final boolean DEBUG = false;

    private final List<SetupItem> mSetupItems;
    private final LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public SetupItemAdapter(Context context, List<SetupItem> setupItems) {
        mSetupItems = setupItems;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, so each SetupItem must bind into it.
        View setupItemView = mLayoutInflater.inflate(R.layout.setup_item, null);
        return new SetupItemViewHolder(setupItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup setupItemView = (ViewGroup) holder.itemView;
        // The item draws into the row's root, so the layout root must be a ViewGroup or this cast
        // fails.
        mSetupItems.get(position).onBindView(setupItemView);
    }

    @Override
    public int getItemCount() {
        return mSetupItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SetupItemViewHolder extends RecyclerView.ViewHolder {

        public SetupItemViewHolder(View view) {
            super(view);

            // The listener field is read at click time, so a listener set after rows exist still
            // receives clicks. getAdapterPosition returns NO_POSITION (-1) when the row is no
            // longer bound.
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
