/*
 * An order for a single song, extending Order with the song number, song name and an indate value.
 * It can check whether it has all it needs for payment, and it defines value equality over its own
 * and the inherited order fields.
 */
package com.galralor.iktv.entity;

import android.text.TextUtils;

import java.util.Objects;

public class SongOrder extends Order {

    private Integer songNumber;
    private String songName;
    private Integer indate;

    /**
     * True only when number, expireTime, wxPayCodeUrl and wxPayPrePayId are non-empty, songNumber
     * is set, and price is present and above 0. A price of 0.0 fails the check. songName and
     * indate are not checked. The null check on price must come before the comparison, or unboxing
     * null would throw.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(number)
                && songNumber != null
                && price != null
                && price > 0.0
                && !TextUtils.isEmpty(expireTime)
                && !TextUtils.isEmpty(wxPayCodeUrl)
                && !TextUtils.isEmpty(wxPayPrePayId);
    }

    public Integer getSongNumber() {
        return songNumber;
    }

    public void setSongNumber(Integer songNumber) {
        this.songNumber = songNumber;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public Integer getIndate() {
        return indate;
    }

    public void setIndate(Integer indate) {
        this.indate = indate;
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal orders always produce the
        // same hash. Any field added to one method must be added to the other.
        return Objects.hash(
                getNumber(),
                getState(),
                getPrice(),
                getCreateTime(),
                getPayTime(),
                getDeviceInfo(),
                getExpireTime(),
                getWxPayCodeUrl(),
                getWxPayPrePayId(),
                getSongNumber(),
                getSongName(),
                getIndate()
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This also rejects null, because instanceof is false for null.
        if (!(o instanceof SongOrder)) {
            return false;
        }
        SongOrder order = (SongOrder) o;
        // Objects.equals treats two nulls as equal, so orders whose fields are missing in the same
        // places still match.
        return Objects.equals(this.getNumber(), order.getNumber())
                && Objects.equals(this.getState(), order.getState())
                && Objects.equals(this.getPrice(), order.getPrice())
                && Objects.equals(this.getCreateTime(), order.getCreateTime())
                && Objects.equals(this.getPayTime(), order.getPayTime())
                && Objects.equals(this.getDeviceInfo(), order.getDeviceInfo())
                && Objects.equals(this.getExpireTime(), order.getExpireTime())
                && Objects.equals(this.getWxPayCodeUrl(), order.getWxPayCodeUrl())
                && Objects.equals(this.getWxPayPrePayId(), order.getWxPayPrePayId())
                && Objects.equals(this.getSongNumber(), order.getSongNumber())
                && Objects.equals(this.getSongName(), order.getSongName())
                && Objects.equals(this.getIndate(), order.getIndate());
    }
}
