package com.galralor.iktv.dto;

/**
 * 可免费点的歌曲数、点乐谱数
 */
public class FreeMediaCountDTO {
    /**
     * 可免费点歌数
     */
    private Integer songCount;
    /**
     * 可免费点舞曲数
     */
    private Integer danceCount;
    /**
     * 可免费点伴奏乐谱数
     */
    private Integer musicScoreCount;
    /**
     * 可免费点影像乐谱数
     */
    private Integer imageScoreCount;
}
