/*
 * Carries the outcome of a save-or-update pass over songs: a total count, separate save and update
 * counts, and a list of off-line numbers.
 */
package com.galralor.iktv.entity;

import java.util.List;

public class SaveOrUpdateSongResult {
    private int mCount;
    private int mSaveCount;
    private int mUpdateCount;
    private List<Integer> mOffLineNumbers;

    public SaveOrUpdateSongResult() {
    }

    /**
     * Sets only the total and the list, so the save and update counts stay at zero until their
     * setters are called; nothing checks that they add up to the total.
     */
    public SaveOrUpdateSongResult(int count, List<Integer> offLineNumbers) {
        mCount = count;
        mOffLineNumbers = offLineNumbers;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getSaveCount() {
        return mSaveCount;
    }

    public void setSaveCount(int saveCount) {
        mSaveCount = saveCount;
    }

    public int getUpdateCount() {
        return mUpdateCount;
    }

    public void setUpdateCount(int updateCount) {
        mUpdateCount = updateCount;
    }

    /**
     * Returns the held list itself, so the caller and this object share it.
     */
    public List<Integer> getOffLineNumbers() {
        return mOffLineNumbers;
    }

    public void setOffLineNumbers(List<Integer> offLineNumbers) {
        mOffLineNumbers = offLineNumbers;
    }
}
