/*
 * Keeps the in-memory queue of ordered songs as a lazily created singleton, with the queue limit
 * read from resources when the instance is built. Entries are appended in call order. Index 0 is
 * what getTopDemandMedia returns, and index 1 is where topDemandMedia moves a chosen item. Removal
 * works by id (first match) or by number (every match). The list has no synchronization of its
 * own, and onDestroy drops the singleton so the next getInstance starts with an empty queue.
 */
package com.galralor.iktv.helper;

import android.content.Context;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DemandMedia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
  点播管理
 */

public class DemandMediaManager {

    private static final String TAG = DemandMediaManager.class.getSimpleName();

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile DemandMediaManager mInstance;

    /**
     * The Context is used only on the call that creates the instance; later calls ignore it.
     */
    public static DemandMediaManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DemandMediaManager.class) {
                if (mInstance == null) {
                    mInstance = new DemandMediaManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Static but assigned in the constructor, so it is 0 until the first instance exists and is
     * reread whenever onDestroy forces a new instance.
     */
    private static int mMaxCount; //最大的点播数量

    private final List<DemandMedia> mDemandMedias = new ArrayList<>(); //已点的所有歌曲

    private DemandMediaManager(Context context) {
        mMaxCount = context.getResources().getInteger(R.integer.config_maxOrderSongs);
    }

    public void addDemandMedias(List<DemandMedia> mediaList) {
        mDemandMedias.addAll(mediaList);
    }

    public void addDemandMedia(DemandMedia media) {
        mDemandMedias.add(media);
    }

    /**
     * Stops after the first entry whose id equals the argument, so other entries with the same id
     * stay queued.
     */
    public void removeDemandMediaById(Integer id) {
        if (!CollectionUtils.isEmpty(mDemandMedias)) {
            Iterator<DemandMedia> iterator = mDemandMedias.iterator();
            while (iterator.hasNext()) {
                DemandMedia demandMedia = iterator.next();
                if (demandMedia.getId().equals(id)) {
                    LogUtils.debug(TAG, "remove DemandMedia : " + demandMedia);
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Unlike removal by id, this removes every entry with the number and returns how many went,
     * which is 0 on no match or an empty queue.
     */
    public int removeDemandMediaByNumber(Integer number) {
        int removeCount = 0;
        if (!CollectionUtils.isEmpty(mDemandMedias)) {
            Iterator<DemandMedia> iterator = mDemandMedias.iterator();
            while (iterator.hasNext()) {
                DemandMedia demandMedia = iterator.next();
                if (demandMedia.getNumber().equals(number)) {
                    LogUtils.debug(TAG, "remove demandMedia : " + demandMedia);
                    iterator.remove();
                    removeCount++;
                }
            }
        }
        return removeCount;
    }

    /**
     * Needs at least three entries and keeps index 0 in place. For [A, B, C, D] and position 3, D
     * is taken out and reinserted at index 1, giving [A, D, B, C].
     */
    public void topDemandMedia(Integer position) {
        if (CollectionUtils.isEmpty(mDemandMedias) || mDemandMedias.size() < 3) {
            LogUtils.warn(TAG, "Empty orderSongs or orderSongs size < 3....... ");
            return;
        }
        LogUtils.error(TAG, "===================================  top: " + position);
        DemandMedia demandMedia = mDemandMedias.get(position);
        if (demandMedia != null) {
            mDemandMedias.remove(demandMedia);
            mDemandMedias.add(1, demandMedia);
        }
    }

    /**
     * Returns a new empty DemandMedia instead of null on an empty queue, so callers must tell a
     * placeholder from a real entry.
     */
    public DemandMedia getTopDemandMedia() {
        return CollectionUtils.isEmpty(mDemandMedias) ? new DemandMedia() : mDemandMedias.get(0);
    }

    public DemandMedia getSecondDemandMedia() {
        return (!CollectionUtils.isEmpty(mDemandMedias) && mDemandMedias.size() >= 2)
                ? mDemandMedias.get(1) : new DemandMedia();
    }

    /**
     * Matches by id, so a different instance with the same id is found; returns null for null
     * media, a null id or no match.
     */
    public Integer getDemandMediaPosition(DemandMedia media) {
        if (media == null || media.getId() == null) {
            return null;
        }
        for (int i = 0; i < mDemandMedias.size(); i++) {
            DemandMedia demandMedia = mDemandMedias.get(i);
            if (media.getId().equals(demandMedia.getId())) {
                return i;
            }
        }
        return null;
    }

    public int getDemandMediaCount() {
        return mDemandMedias.size();
    }

    /**
     * Relies on List.contains and so on DemandMedia's equals, not the id comparison used by
     * getDemandMediaPosition.
     */
    public boolean isDemandMedia(DemandMedia media) {
        return mDemandMedias.contains(media);
    }

    /**
     * Returns the backing list itself, so changes made through it change the queue.
     */
    public List<DemandMedia> getDemandMedias() {
        return mDemandMedias;
    }

    /**
     * True while strictly below the limit; with a limit of 3 it is true at 2 entries and false at
     * 3.
     */
    public boolean checkDemandMediasCount() {
        return mDemandMedias.size() < mMaxCount;
    }

    public void onDestroy() {
        this.mInstance = null;
    }

}
