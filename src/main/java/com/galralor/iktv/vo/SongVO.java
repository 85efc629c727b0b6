/*
 * Flat data object that moves a song between the phone applet and three entity types. Each source
 * type has its own constructor, which copies id, number, name and singer names. Three factory
 * methods copy the same four fields back into a new Song, DemandMedia or OrderSong. The id passes
 * through unchanged in both directions, so it only means something to the entity type it came
 * from.
 */
package com.galralor.iktv.vo;

import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.OrderSong;
import com.galralor.iktv.entity.Song;

/**
 * A song as the phone applet sees it (fastjson). id is the row id of whatever it was made from:
 * the catalogue row for a media, the queue row for a demanded media or an order song.
 */
public class SongVO {

    private Integer id;
    private Integer number;
    private String name;
    private String singerNames;

    /**
     * Needed for deserialization; the setters then fill the fields.
     */
    public SongVO() {
    }

    public SongVO(Media media) {
        this.id = media.getId();
        this.number = media.getNumber();
        this.name = media.getName();
        this.singerNames = media.getSingerNames();
    }

    public SongVO(DemandMedia demandMedia) {
        this.id = demandMedia.getId();
        this.number = demandMedia.getNumber();
        this.name = demandMedia.getName();
        this.singerNames = demandMedia.getSingerNames();
    }

    public SongVO(OrderSong orderSong) {
        this.id = orderSong.getId();
        this.number = orderSong.getNumber();
        this.name = orderSong.getName();
        this.singerNames = orderSong.getSingerNames();
    }

    /**
     * Builds a new entity on every call; any field left unset here stays null there too.
     */
    public Song createSong() {
        Song song = new Song();
        song.setId(id);
        song.setNumber(number);
        song.setName(name);
        song.setSingerNames(singerNames);
        return song;
    }

    /**
     * Whatever id this object holds is given to the DemandMedia as is; for a SongVO made from a
     * Media, that is the Media's id.
     */
    public DemandMedia createDemandMedia() {
        DemandMedia demandMedia = new DemandMedia();
        demandMedia.setId(id);
        demandMedia.setNumber(number);
        demandMedia.setName(name);
        demandMedia.setSingerNames(singerNames);
        return demandMedia;
    }

    public OrderSong createOrderSong() {
        OrderSong orderSong = new OrderSong();
        orderSong.setId(id);
        orderSong.setNumber(number);
        orderSong.setName(name);
        orderSong.setSingerNames(singerNames);
        return orderSong;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSingerNames() {
        return singerNames;
    }

    public void setSingerNames(String singerNames) {
        this.singerNames = singerNames;
    }

    @Override
    public String toString() {
        return "SongVO{" +
                "id=" + id +
                ", number=" + number +
                ", name=" + name +
                ", singerNames=" + singerNames +
                '}';
    }
}
