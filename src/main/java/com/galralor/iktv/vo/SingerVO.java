/*
 * Flat data object carrying a singer's id, name and acronym; it is either built from a Singer
 * entity or created empty and filled through the setters during deserialization.
 */
package com.galralor.iktv.vo;

import com.galralor.iktv.entity.Singer;

/**
 * A singer as the phone applet sees it (fastjson); its picture is looked up by id.
 */
public class SingerVO {

    private Integer id;
    private String name;
    private String acronym;

    public SingerVO() {
    }

    /**
     * Copies the three fields as they are, nulls included; nothing else of the Singer is carried.
     */
    public SingerVO(Singer singer) {
        this.id = singer.getId();
        this.name = singer.getName();
        this.acronym = singer.getAcronym();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    @Override
    public String toString() {
        return "SingerVO{" +
                "id=" + id +
                ", name=" + name +
                ", acronym=" + acronym +
                '}';
    }
}
