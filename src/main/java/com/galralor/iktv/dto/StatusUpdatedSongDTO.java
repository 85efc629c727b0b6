/*
 * Carries two lists of numbers, one online and one offline. The no-argument constructor leaves
 * both lists null, and neither the constructors nor the setters copy or check the lists, so either
 * may be null or shared with the caller.
 */
package com.galralor.iktv.dto;

import java.util.List;

public class StatusUpdatedSongDTO {
    private List<Integer> onlineNumbers;
    private List<Integer> offlineNumbers;

    public StatusUpdatedSongDTO() {
    }

    public StatusUpdatedSongDTO(List<Integer> onlineNumbers, List<Integer> offlineNumbers) {
        this.onlineNumbers = onlineNumbers;
        this.offlineNumbers = offlineNumbers;
    }

    public List<Integer> getOnlineNumbers() {
        return onlineNumbers;
    }

    public void setOnlineNumbers(List<Integer> onlineNumbers) {
        this.onlineNumbers = onlineNumbers;
    }

    public List<Integer> getOfflineNumbers() {
        return offlineNumbers;
    }

    public void setOfflineNumbers(List<Integer> offlineNumbers) {
        this.offlineNumbers = offlineNumbers;
    }
}
