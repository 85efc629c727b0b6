package com.galralor.iktv.dto;

import java.util.List;

public class CopyRightedSongDTO {
    private Integer copyRight;
    private List<Integer> numbers;

    public CopyRightedSongDTO(Integer copyRight, List<Integer> numbers) {
        this.copyRight = copyRight;
        this.numbers = numbers;
    }

    public Integer getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(Integer copyRight) {
        this.copyRight = copyRight;
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }
}
