/*
 * Runs on its own thread and inserts or updates a slice of a song list in the song table, through
 * a database handle the caller supplies. For each index in the half-open range from start to end,
 * it checks whether a row with that song's number exists. It updates that row if so and inserts a
 * new one otherwise. After each song, found or not, it posts an UpdateSongEvent on RxBus.
 */
package com.galralor.iktv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.SongEvent;

import java.util.List;

/**
 * 歌曲数据更新线程
 */
public class UpdateSongThread extends Thread {

    private static final String TAG = UpdateSongThread.class.getSimpleName();

    private int mStart;
    private int mEnd;
    private SQLiteDatabase mDb;
    private List<Song> mSongs;

    /**
     * 构造函数
     *
     * @param db    SQLiteDatabase
     * @param start 数据起始位置
     * @param end   数据结束位置
     * @param songs 歌曲数据
     */
    public UpdateSongThread(SQLiteDatabase db, int start, int end, List<Song> songs) {
        mDb = db;
        mStart = start;
        mEnd = end;
        mSongs = songs;
        LogUtils.error(TAG, "*** start = " + start + ", end = " + end);
    }

    @Override
    public void run() {
        super.run();
        // End is exclusive: start 0 and end 3 process indices 0, 1 and 2. An end beyond the list
        // size throws once get reaches it.
        for (int i = mStart; i < mEnd; i++) {
            Song song = mSongs.get(i);
            updateSong(song);
        }
    }

    /**
     * 更新歌曲信息
     *
     * @param song 待更新的歌曲
     */
    private void updateSong(Song song) {
        ContentValues values = new ContentValues();
        values.put("number", song.getNumber());
        values.put("name", song.getName());
        values.put("acronym", song.getAcronym());
        values.put("acronym_length", song.getAcronymLength());
        values.put("singer_names", song.getSingerNames());
        values.put("status", song.getStatus());
        values.put("format", song.getFormat());
        values.put("edition", song.getEdition());
        values.put("mtv_or_vcd", song.getMtvOrVcd());
        values.put("temperature", song.getTemperature());
        values.put("language_id", song.getLanguage());
        values.put("type_id", song.getType());
        values.put("url", song.getUrl());
        values.put("update_time", song.getUpdateTime());

        // The number is joined in before formatting, so number 42 yields SELECT id FROM song WHERE
        // number = 42. Only whether a row comes back matters, not the id.
        String queryStatement = "SELECT %s FROM %s WHERE %s = " + song.getNumber();
        String queryStr = String.format(queryStatement, "id", "song", "number");

        try (Cursor cursor = mDb.rawQuery(queryStr, null)) {
            if ((cursor != null) && (cursor.moveToFirst())) {
                LogUtils.debug(TAG, "**************************** [UpdateSongThread-" + getName() + "] update song: " + song);
                // Updates by number, so every row sharing that number receives these values.
                mDb.update("song", values, "number = ?",
                        new String[]{String.valueOf(song.getNumber())});
            } else {
                LogUtils.debug(TAG, "============================= [UpdateSongThread-" + getName() + "] save song: " + song);
                // download, favorite and create_time are written only for new rows, so updates
                // leave those columns untouched.
                values.put("download", false);
                values.put("favorite", false);
                values.put("create_time", song.getCreateTime());
                mDb.insert("song", null, values);
            }
            RxBus.getInstance().post(new SongEvent.UpdateSongEvent());
        }
    }
}
