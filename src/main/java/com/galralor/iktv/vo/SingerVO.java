package com.galralor.iktv.vo;

import com.galralor.iktv.entity.Singer;

import lombok.Data;

/**
 * A singer as the phone applet sees it (fastjson); its picture is looked up by id.
 */
@Data
public class SingerVO {

    private Integer id;
    private String name;
    private String acronym;

    public SingerVO() {
    }

    public SingerVO(Singer singer) {
        this.id = singer.getId();
        this.name = singer.getName();
        this.acronym = singer.getAcronym();
    }
}
