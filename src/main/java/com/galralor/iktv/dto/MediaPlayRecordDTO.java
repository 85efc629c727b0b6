/*
 * Holds one media number with its play count, read from and written to the JSON keys "number" and
 * "count" by Gson; both are boxed, so either may be null when the key is absent.
 */
package com.galralor.iktv.dto;

import com.google.gson.annotations.SerializedName;

public class MediaPlayRecordDTO {
    /**
     * media number/id
     */
    @SerializedName("number")
    private Integer number;

    /**
     * play count for this media
     */
    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count;
    }

    public Integer getNumber() {
        return number;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    /**
     * Null fields print as "null", e.g. number 12 with no count gives
     * MediaPlayRecordDTO{number=12, count=null}.
     */
    @Override
    public String toString() {
        return "MediaPlayRecordDTO{" +
                "number=" + number +
                ", count=" + count +
                '}';
    }
}
