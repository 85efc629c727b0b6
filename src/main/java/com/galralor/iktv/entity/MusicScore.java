/*
 * Models a sheet-music media item: on top of the Media fields it holds composer, lyricist, tempo,
 * beats per bar, pitch and difficulty grade. It can be turned into a download record or a demand
 * record, each tagged with type 2. It crosses Android component boundaries as a Parcelable. The
 * parcel constructor must read the Media part first and then this class's fields in exactly the
 * order writeToParcel writes them; each nullable Integer travels as a presence byte followed by an
 * int only when present.
 */
package com.galralor.iktv.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicScore extends Media implements Parcelable {

    // 作曲
    private String composer;

    // 作词
    private String lyricist;

    // 节拍(拍/分钟)
    private Integer tempo;

    // 每小节有多少拍
    private Integer time;

    // 音调
    private Integer pitch;

    // 难度
    private Integer grade;

    public MusicScore() {
    }

    @Override
    public DownloadMedia convertDownloadMedia() {
        DownloadMedia downloadMedia = new DownloadMedia();
        // Type code 2 marks a score; Song sets 1 for the same record. Unlike Song, this copies
        // typeName and leaves the song edition and song type unset.
        downloadMedia.setType(2);
        downloadMedia.setTypeName(this.getTypeName());
        downloadMedia.setNumber(this.getNumber());
        downloadMedia.setName(this.getName());
        downloadMedia.setSingerNames(this.getSingerNames());
        downloadMedia.setEncrypted(this.getEncrypted());
        downloadMedia.setFormat(this.getFormat());
        return downloadMedia;
    }

    @Override
    public DemandMedia convertDemandMedia() {
        // The demand record gets the same identity fields as the download record, except format,
        // which is not copied here.
        DemandMedia demandMedia = new DemandMedia();
        demandMedia.setType(2);
        demandMedia.setTypeName(this.getTypeName());
        demandMedia.setNumber(this.getNumber());
        demandMedia.setName(this.getName());
        demandMedia.setSingerNames(this.getSingerNames());
        demandMedia.setEncrypted(this.getEncrypted());
        return demandMedia;
    }

    /**
     * Field order here must match writeToParcel: the Media part, then composer, then lyricist,
     * then tempo, time, pitch and grade. If one side adds, drops or reorders a field, every value
     * read after that point shifts and is misread.
     */
    protected MusicScore(Parcel in) {
        super(in);
        composer = in.readString();
        lyricist = in.readString();
        // A 0 flag means the field was null when written and no int follows. For example, tempo
        // 120 is written as byte 1 then int 120, and is read back as 120.
        if (in.readByte() == 0) {
            tempo = null;
        } else {
            tempo = in.readInt();
        }
        if (in.readByte() == 0) {
            time = null;
        } else {
            time = in.readInt();
        }
        if (in.readByte() == 0) {
            pitch = null;
        } else {
            pitch = in.readInt();
        }
        if (in.readByte() == 0) {
            grade = null;
        } else {
            grade = in.readInt();
        }
    }

    /**
     * Android looks up this static field by name to rebuild MusicScore objects from a Parcel;
     * newArray supplies typed arrays for parcelled lists.
     */
    public static final Creator<MusicScore> CREATOR = new Creator<MusicScore>() {
        @Override
        public MusicScore createFromParcel(Parcel in) {
            return new MusicScore(in);
        }

        @Override
        public MusicScore[] newArray(int size) {
            return new MusicScore[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Media fields are written first so they line up with the super(in) call that opens
        // the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(composer);
        dest.writeString(lyricist);
        // Each nullable Integer gets a 0 or 1 presence byte, because writeInt cannot carry null.
        // Unboxing a null here without the check would throw.
        if (tempo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tempo);
        }
        if (time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(time);
        }
        if (pitch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pitch);
        }
        if (grade == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(grade);
        }
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getLyricist() {
        return lyricist;
    }

    public void setLyricist(String lyricist) {
        this.lyricist = lyricist;
    }

    public Integer getTempo() {
        return tempo;
    }

    public void setTempo(Integer tempo) {
        this.tempo = tempo;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    @Override
    public String toString() {
        // Lists the inherited Media fields by direct access, followed by the score-specific
        // fields; the output is meant for debugging, not parsing.
        return "MusicScore{" +
            "id=" + id +
            ", status=" + status +
            ", copyRight=" + copyRight +
            ", number=" + number +
            ", name='" + name + '\'' +
            ", acronym='" + acronym + '\'' +
            ", acronymLength=" + acronymLength +
            ", singerNames='" + singerNames + '\'' +
            ", format='" + format + '\'' +
            ", url='" + url + '\'' +
            ", tag='" + tag + '\'' +
            ", type=" + type +
            ", typeName='" + typeName + '\'' +
            ", encrypted=" + encrypted +
            ", download=" + download +
            ", favorite=" + favorite +
            ", price=" + price +
            ", updateTime='" + updateTime + '\'' +
            ", composer='" + composer + '\'' +
            ", lyricist='" + lyricist + '\'' +
            ", tempo=" + tempo +
            ", time=" + time +
            ", pitch=" + pitch +
            ", grade=" + grade +
            '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public boolean isMusicScore() {
        return true;
    }
}
