/*
 * Binds a list of CategoryItem entries into item_category rows, each with an image, a label and a
 * cover view, and passes touch, key and focus events from each row to listeners the caller
 * registers. Each item's tag goes onto both the row and its image, so a listener can tell which
 * entry a view belongs to from the view alone. One mTouchViewId is shared by all rows: a press
 * records the row's id, and a release on the same row fires the click, so each row needs a
 * distinct id, which binding sets. setItemFocusable switches row focus on or off and also gates
 * touch clicks.
 */
package com.galralor.lancy.ktv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.entity.CategoryItem;

import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ViewHolder> {
    private static final String TAG = CategoryItemAdapter.class.getSimpleName();

    private final Context mContext;

    /**
     * The caller's list is kept by reference, not copied, so the caller must notify the adapter
     * after changing it.
     */
    private final List<CategoryItem> mCategoryItems;

    private OnItemClickListener mOnItemClickListener;
    private OnItemKeyListener mOnItemKeyListener;
    private OnItemFocusChangeListener mOnItemFocusChangeListener;

    /**
     * Id of the row where the current touch began, with 0 meaning no touch is in progress. It is
     * shared by every row, so a press on a second row does not replace the first.
     */
    private int mTouchViewId;
    private boolean mIsTouch;

    /**
     * This is applied to every row at bind time and also checked before a touch click is
     * delivered, so false both blocks focus and suppresses touch clicks.
     */
    private boolean mFocusable = true;

    public CategoryItemAdapter(Context context, List<CategoryItem> categoryItems) {
        mContext = context;
        mCategoryItems = categoryItems;
    }

    @NonNull
    @Override
    public CategoryItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemAdapter.ViewHolder holder, int position) {
        holder.itemImage.setImageResource(mCategoryItems.get(position).getImageResource());

        // An empty name clears the label, so a recycled holder does not keep the text from its
        // previous item.
        if (!TextUtils.isEmpty(mCategoryItems.get(position).getName())) {
            holder.itemText.setText(mCategoryItems.get(position).getName());
        } else {
            holder.itemText.setText("");
        }

        holder.itemImage.setTag(mCategoryItems.get(position).getTag());
        holder.itemView.setTag(mCategoryItems.get(position).getTag());
        // A fresh id on each bind keeps rows distinct for the touch listener's press and release
        // match. A row rebound between press and release gets a new id, so that release fires no
        // click.
        holder.itemView.setId(View.generateViewId());
        holder.itemView.setFocusable(mFocusable);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mCategoryItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemKeyListener(OnItemKeyListener onItemKeyListener) {
        mOnItemKeyListener = onItemKeyListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    public void setItemFocusable(boolean focusable) {
        mFocusable = focusable;

        // Rebinds every row so the new focusable value reaches views already on screen.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemKeyListener {
        boolean onKey(View view, int keyCode, KeyEvent event, int position);
    }

    public interface OnItemFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemText;
        View itemCover;

        ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.image);

            itemCover = itemView.findViewById(R.id.cover);

            itemText = itemView.findViewById(R.id.label);
            itemText.setTypeface(StyleManager.getInstance(mContext).getTypeface());

            // The listener returns true for every event, so the row consumes its own touches and
            // the view's built-in click handling never runs. Clicks come only from this listener.
            itemView.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only the first press is recorded, so a press on another row while one is
                    // active is ignored.
                    if (mTouchViewId == 0) {
                        mTouchViewId = view.getId();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: a press on a row with id 7 and a release on that row fire
                    // onItemClick with its adapter position, while a release on a row with id 9
                    // fires nothing. Either way the stored id then resets to 0.
                    if (mTouchViewId == view.getId()) {
                        if (mOnItemClickListener != null && mFocusable) {
                            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a
                            // row is being removed, and the listener receives that value as it is.
                            mOnItemClickListener.onItemClick(view, getAdapterPosition());
                        }
                    }

                    mTouchViewId = 0;

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture clears the pending press without a click.
                    mTouchViewId = 0;
                }

                return true;
            });

            itemView.setOnKeyListener((view, i, event) -> {
                if (mOnItemKeyListener != null) {
                    // The listener's return value decides whether the key is consumed. With no
                    // listener, the method returns false and the key goes on to default handling.
                    return mOnItemKeyListener.onKey(view, i, event, getAdapterPosition());
                }

                return false;
            });

            itemView.setOnFocusChangeListener((view, hasFocus) -> {
                if (mOnItemFocusChangeListener != null) {
                    mOnItemFocusChangeListener.onFocusChange(view, hasFocus, getAdapterPosition());
                }
            });
        }
    }
}
