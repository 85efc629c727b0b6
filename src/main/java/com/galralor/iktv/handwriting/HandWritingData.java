/*
 * Serializable holder for one finished piece of writing, so it can travel as an intent extra from
 * the panel to HandWritingService. mTracks holds the coordinate pairs with their stroke markers,
 * and mCount is the number of shorts in front of the final -1,-1 end marker.
 */
package com.galralor.iktv.handwriting;

import java.io.Serializable;

public class HandWritingData implements Serializable {
    public short[] mTracks;
    public int mCount;

    public HandWritingData(short[] tracks, int count) {
        this.mTracks = tracks;
        this.mCount = count;
    }

    public short[] getTracks() {
        return mTracks;
    }

    public int getCount() {
        return mCount;
    }

    @Override
    public String toString() {
        int size = mTracks.length;
        for (int i = 0; i < size; i++) {
            short track = mTracks[i];
        }
        // Reports only the array length and the count, not the coordinates themselves.
        return "mTracks.length=>" + mTracks.length + ";;count==>" + mCount;
    }
}
