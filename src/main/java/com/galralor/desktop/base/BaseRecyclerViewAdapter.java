/*
 * Holds a RecyclerView's rows in one ArrayList that the adapter owns, and leaves creating and
 * binding row views to a subclass through the abstract create and bind methods. Each list
 * operation changes the list first and then sends the matching notification, so RecyclerView reads
 * a count and positions that agree with the list. A key-to-position map sits beside the list:
 * bound rows fill it through mark, remove shifts it, and setData and clear empty it. The adapter
 * also remembers the RecyclerView it is attached to, so setItemsFocusable can reach the rows
 * already on screen.
 */
package com.galralor.desktop.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a list of T. Subclasses create and bind the rows; the list operations notify the
 * matching changes.
 *
 * A markable adapter keeps a key (an item's id or number) to position map, filled by the
 * subclass calling mark(key, position) as rows are bound, so callers can find a row by key with
 * getPosition(key).
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private static final String TAG = BaseRecyclerViewAdapter.class.getSimpleName();

    private final List<T> mDataList = new ArrayList<>();

    private final boolean mMarkable;
    /**
     * Each key maps to the last position it was marked at, and several keys may share one
     * position. mark stores keys whether or not the adapter was built markable; the flag is only
     * read back by isMarkable.
     */
    private final Map<Object, Integer> mMarks = new HashMap<>();

    /**
     * Null until setItemsFocusable is called; rows then follow it, otherwise their own setting.
     */
    private Boolean mItemsFocusable;
    private RecyclerView mRecyclerView;

    public BaseRecyclerViewAdapter() {
        this(false);
    }

    public BaseRecyclerViewAdapter(boolean markable) {
        mMarkable = markable;
    }

    protected abstract SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(SuperViewHolder holder, int position);

    /**
     * Partial bind for notifications that carry payloads; the base ignores them.
     */
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        // The override is applied before the subclass binds, so a subclass can still change
        // focusability for a single row.
        if (mItemsFocusable != null) {
            holder.itemView.setFocusable(mItemsFocusable);
        }
        onBindItemViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A notification with no payloads is a full rebind, which also reapplies the focus
        // override. A payload bind goes straight to the subclass and leaves focusability as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // If the adapter was later attached to a second RecyclerView, detaching the first one
        // keeps the reference to the second.
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /**
     * The live list: changes made to it directly are not notified.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces all rows; the marks are dropped and refilled as the new rows are bound.
     */
    public void setData(Collection<T> list) {
        mDataList.clear();
        mMarks.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        mDataList.add(item);
        // The new item is the last one, so its position is the old size, e.g. 4 for a list that
        // held 4 items.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void add(Collection<T> list) {
        // Null or empty input returns early, so no empty range insertion is notified.
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Removes the row at position; marks of the rows after it move up by one. Out-of-range
     * positions are ignored.
     */
    public void remove(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        Iterator<Map.Entry<Object, Integer>> iterator = mMarks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Integer> entry = iterator.next();
            // Example: marks {a=2, b=3, c=5} and remove(3) leave {a=2, c=4}. The removed row's key
            // goes, keys below it stay, and keys above it move up by one.
            if (entry.getValue() == position) {
                iterator.remove();
            } else if (entry.getValue() > position) {
                entry.setValue(entry.getValue() - 1);
            }
        }
        // The range change rebinds every row after the gap, so holders learn their new positions
        // and subclasses can mark them again. With 10 rows, remove(3) covers positions 3 to 8.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDataList.size() - position);
    }

    public void remove(T item) {
        // indexOf finds only the first equal item and returns -1 for a missing one, which
        // remove(int) ignores.
        remove(mDataList.indexOf(item));
    }

    public void clear() {
        mDataList.clear();
        mMarks.clear();
        notifyDataSetChanged();
    }

    public boolean isMarkable() {
        return mMarkable;
    }

    protected void mark(Object key, int position) {
        if (key != null) {
            // A null key is dropped, so null never enters the map and getPosition(null) returns
            // null without a lookup.
            mMarks.put(key, position);
        }
    }

    public void unmark(Object key) {
        mMarks.remove(key);
    }

    /**
     * Position of the row marked with key, or null if none is.
     */
    public Integer getPosition(Object key) {
        return key == null ? null : mMarks.get(key);
    }

    /**
     * Applies to the rows on screen now and to every row bound later.
     */
    public void setItemsFocusable(boolean focusable) {
        mItemsFocusable = focusable;
        // Without an attached RecyclerView only the flag is stored, and rows pick it up when they
        // are bound.
        if (mRecyclerView == null) {
            return;
        }
        // Only the children attached now are walked; rows created or rebound later get the value
        // in onBindViewHolder.
        int count = mRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mRecyclerView.getChildAt(i);
            if (mRecyclerView.getChildViewHolder(child) instanceof SuperViewHolder) {
                child.setFocusable(focusable);
            }
        }
    }

    /**
     * Releases what the adapter holds; subclasses add their own clean-up.
     */
    public void onDestroy() {
        // After this, setItemsFocusable only stores the flag until the adapter is attached again.
        mRecyclerView = null;
    }
}
