/*
 * Singer row with integer codes for region and form; updateTime is kept as a string.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 歌手（表 singer）；头像按 id 取 singers/{id}.jpg
 **/
@Data
public class Singer {

    private Integer id;
    private String name;
    // 名字首字母
    private String acronym;
    // 地区 如：大陆
    private Integer region;
    // 类型 如：单人，组合
    private Integer form;
    private String updateTime;
}
