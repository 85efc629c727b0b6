/*
 * Keeps an in-memory song queue in one process-wide instance. Callers add songs, remove them by id
 * (first match) or by number (all matches), reorder them and read positions. getTopOrderSong reads
 * index 0 and getSecondOrderSong reads index 1. Both reordering methods move a song to index 1 and
 * leave index 0 in place. getOrderSongs returns the list itself, so outside changes act on the
 * same queue. After onDestroy, the next getInstance builds a fresh, empty queue.
 */
package com.galralor.iktv.helper;

import android.content.Context;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.OrderSong;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderSongManager {

    private static final String TAG = OrderSongManager.class.getSimpleName();
    private static OrderSongManager mInstance;
    private Context mContext;
    private List<OrderSong> mOrderSongs;
    /**
     * Static, but set again by every constructor call from the config_maxOrderSongs integer
     * resource; checkSongsCount compares the queue size against it.
     */
    private static int mMaxCount;

    private OrderSongManager(Context context) {
        mContext = context;
        mOrderSongs = new ArrayList<>();
        mMaxCount = context.getResources().getInteger(R.integer.config_maxOrderSongs);
    }

    /**
     * Double-checked creation: only the context of the first call is kept, and later contexts are
     * ignored until onDestroy clears the instance.
     */
    public static OrderSongManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OrderSongManager.class) {
                if (mInstance == null) {
                    mInstance = new OrderSongManager(context);
                }
            }
        }
        return mInstance;
    }

    public void addOrderSongs(List<OrderSong> orderSongs) {
        mOrderSongs.addAll(orderSongs);
    }

    public void addOrderSong(OrderSong orderSong) {
        mOrderSongs.add(orderSong);
    }

    /**
     * Removes only the first song whose id equals the argument; iterator.remove deletes during the
     * loop without the ConcurrentModificationException a direct list removal would cause.
     */
    public void removeOrderSong(Integer id) {
        if (!CollectionUtils.isEmpty(mOrderSongs)) {
            Iterator<OrderSong> iterator = mOrderSongs.iterator();
            while (iterator.hasNext()) {
                OrderSong orderSong = iterator.next();
                if (orderSong.getId().equals(id)) {
                    LogUtils.debug(TAG, "remove orderSong : " + orderSong);
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Removes every song with the given number and returns how many were removed, e.g. numbers [5,
     * 7, 5] with 5 leave [7] and return 2.
     */
    public int removeOrderSongs(Integer songNumber) {
        int count = 0;
        if (!CollectionUtils.isEmpty(mOrderSongs)) {
            Iterator<OrderSong> iterator = mOrderSongs.iterator();
            while (iterator.hasNext()) {
                OrderSong orderSong = iterator.next();
                if (orderSong.getNumber().equals(songNumber)) {
                    LogUtils.debug(TAG, "remove orderSong : " + orderSong);
                    iterator.remove();
                    count++;
                }
            }
        }
        return count;
    }

    public void topOrderSong(Integer id) {
        // With fewer than three queued songs the call does nothing.
        if (CollectionUtils.isEmpty(mOrderSongs) || mOrderSongs.size() < 3) {
            LogUtils.warn(TAG, "Empty orderSongs or orderSongs size < 3....... ");
            return;
        }

        LogUtils.error(TAG, "===================================  top: " + id);
        // The argument is used as a list position, not compared with song ids. The song there is
        // moved to index 1, e.g. [A, B, C, D] with 3 gives [A, D, B, C].
        OrderSong orderSong = mOrderSongs.get(id);
        if (orderSong != null) {
            mOrderSongs.remove(orderSong);
            mOrderSongs.add(1, orderSong);
        }
    }

    /**
     * Finds the first song with this id, moves it to index 1 and returns its former index. For
     * example, ids [10, 20, 30, 40] with 30 give [10, 30, 20, 40] and return 2. Returns null for a
     * null id, a queue under three songs, or no match.
     */
    public Integer topOrderSongById(Integer id) {
        if (id == null) {
            LogUtils.error(TAG, "OrderSong id is null...... ");
            return null;
        }

        if (CollectionUtils.isEmpty(mOrderSongs) || mOrderSongs.size() < 3) {
            LogUtils.warn(TAG, "Empty orderSongs or orderSongs size < 3....... ");
            return null;
        }

        Integer topOrderSongIndex = null;
        OrderSong topOrderSong = null;
        for (int i = 0; i < mOrderSongs.size(); i++) {
            if (id.equals(mOrderSongs.get(i).getId())) {
                topOrderSongIndex = i;
                topOrderSong = mOrderSongs.get(i);
                break;
            }
        }

        if (topOrderSong != null) {
            mOrderSongs.remove(topOrderSong);
            mOrderSongs.add(1, topOrderSong);
        }

        return topOrderSongIndex;
    }

    /**
     * An empty queue yields a new empty OrderSong rather than null.
     */
    public OrderSong getTopOrderSong() {
        if (!CollectionUtils.isEmpty(mOrderSongs)) {
            return mOrderSongs.get(0);
        }
        return new OrderSong();
    }

    public OrderSong getSecondOrderSong() {
        if (!CollectionUtils.isEmpty(mOrderSongs) && mOrderSongs.size() >= 2) {
            return mOrderSongs.get(1);
        }
        return new OrderSong();
    }

    /**
     * Matches by id, not by equals; returns null for a null song, a null id or no match.
     */
    public Integer getOrderSongPosition(OrderSong orderSong) {
        if (orderSong == null || orderSong.getId() == null) {
            return null;
        }
        for (int i = 0; i < mOrderSongs.size(); i++) {
            if (orderSong.getId().equals(mOrderSongs.get(i).getId())) {
                return i;
            }
        }
        return null;
    }

    public int getOrderSongCount() {
        return mOrderSongs.size();
    }

    /**
     * Uses the list's contains, so it depends on OrderSong.equals rather than on ids.
     */
    public boolean isOrderSong(OrderSong orderSong) {
        return mOrderSongs.contains(orderSong);
    }

    public List<OrderSong> getOrderSongs() {
        return mOrderSongs;
    }

    /**
     * True while there is room below the maximum, e.g. with a maximum of 50, 49 queued gives true
     * and 50 gives false.
     */
    public boolean checkSongsCount() {
        return mOrderSongs.size() < mMaxCount;
    }

    /**
     * Only clears the static reference; anyone still holding the old instance keeps its queue.
     */
    public void onDestroy() {
        mInstance = null;
    }

}
