/*
 * Plain mutable holder for the outcome of a save-or-update pass: a total count, separate saved and
 * updated counts, and a list of numbers reported as off line. It contains no logic of its own.
 */
package com.galralor.iktv.entity;

import java.util.List;

public class SaveOrUpdateResult {

    // 数量
    private int mCount;

    // 保存数量
    private int mSaveCount;

    // 更新数量
    private int mUpdateCount;

    // 下线的编号
    private List<Integer> mOffLineNumbers;

    public SaveOrUpdateResult() {
    }

    /**
     * Leaves the saved and updated counts at 0; the list reference passed in is stored as is.
     */
    public SaveOrUpdateResult(int count, List<Integer> offLineNumbers) {
        this.mCount = count;
        this.mOffLineNumbers = offLineNumbers;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public int getSaveCount() {
        return mSaveCount;
    }

    public void setSaveCount(int saveCount) {
        this.mSaveCount = saveCount;
    }

    public int getUpdateCount() {
        return mUpdateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.mUpdateCount = updateCount;
    }

    public List<Integer> getOffLineNumbers() {
        return mOffLineNumbers;
    }

    public void setOffLineNumbers(List<Integer> offLineNumbers) {
        this.mOffLineNumbers = offLineNumbers;
    }
}
