package com.galralor.iktv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.config.MediaConstants;
import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.FinishedMedia;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.SaveOrUpdateResult;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.entity.SongModuleItem;
import com.galralor.iktv.event.CommonEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Access to song.db (the catalogue of songs, music scores, image scores and singers, plus the
 * demand queue, finished list, downloads, song modules and heats) through MediaOpenHelper and
 * MediaDao. song.db is copied from the device image and never created here; checkDB adds the
 * tables and columns that an older copy lacks.
 */
public class MediaDBManager {

    private static final String TAG = "MediaDBManager";

    private static MediaDBManager mInstance;
    private final MediaDao mMediaDao;

    /**
     * One lock per table group; the sync of songs and music scores holds both, song first.
     */
    private static final Object SONG_LOCK = new Object();
    private static final Object MUSIC_SCORE_LOCK = new Object();
    private static final Object IMAGE_SCORE_LOCK = new Object();
    private static final Object SINGER_LOCK = new Object();
    private static final Object DOWNLOAD_MEDIA_LOCK = new Object();
    private static final Object DEMAND_MEDIA_LOCK = new Object();
    private static final Object FINISHED_MEDIA_LOCK = new Object();
    private static final Object SONG_MODULE_ITEM_LOCK = new Object();
    private static final Object SONG_HEAT_LOCK = new Object();


    /**
     * "yyyy-MM-dd HH:mm:ss", the form of song.download_time.
     */
    private final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private MediaDBManager(Context context) {
        mMediaDao = new MediaDao(context);
    }

    public static MediaDBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MediaDBManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaDBManager(context);
                }
            }
        }
        return mInstance;
    }

    private SQLiteDatabase getReadableDatabase() {
        return mMediaDao.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return mMediaDao.getWritableDatabase();
    }

    /**
     * 检查并修复数据库：创建缺少的表，添加缺少的列
     */
    public void checkDB() {
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.beginTransaction();
            createTableIfNotExist(database, DBConstants.DemandMediaTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_DEMAND_MEDIA_TABLE);
            createTableIfNotExist(database, DBConstants.FinishedMediaTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_FINISHED_MEDIA_TABLE);
            createTableIfNotExist(database, DBConstants.DownloadMediaTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_DOWNLOAD_MEDIA_TABLE);
            createTableIfNotExist(database, DBConstants.SongModuleItemTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_SONG_MODULE_ITEM_TABLE);
            createTableIfNotExist(database, DBConstants.SongHeatTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_SONG_HEAT_TABLE);
            createTableIfNotExist(database, DBConstants.MusicScoreTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_MUSIC_SCORE_TABLE);
            createTableIfNotExist(database, DBConstants.ImageScoreTable.TABLE_NAME, MediaOpenHelper.SQL_CREATE_IMAGE_SCORE_TABLE);
            // 旧版本的点歌表与下载表没有媒体类型
            addColumnIfNotExist(database, "song_order", "type", "INTEGER DEFAULT 1");
            addColumnIfNotExist(database, "song_order", "type_name", "TEXT");
            addColumnIfNotExist(database, "song_order", "encrypted", "INTEGER DEFAULT 0");
            addColumnIfNotExist(database, "song_download", "type", "INTEGER DEFAULT 1");
            addColumnIfNotExist(database, "song_download", "type_name", "TEXT");
            addColumnIfNotExist(database, "song", "local_heat", "INTEGER DEFAULT 0");
            addColumnIfNotExist(database, "song", "download_time", "TEXT DEFAULT '1970-01-01 00:00:01'");
            addColumnIfNotExist(database, "song", "copy_right", "INTEGER DEFAULT 10000");
            addColumnIfNotExist(database, "song", "encrypted", "INTEGER DEFAULT 0");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private boolean isTableExist(SQLiteDatabase database, String tableName) {
        try (Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName})) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private void createTableIfNotExist(SQLiteDatabase database, String tableName, String sql) {
        if (!isTableExist(database, tableName)) {
            database.execSQL(sql);
            LogUtils.debug(TAG, "Create table " + tableName + "......");
        }
    }

    private void addColumnIfNotExist(SQLiteDatabase database, String tableName, String columnName, String columnType) {
        if (!isTableExist(database, tableName)) {
            return;
        }
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (columnName.equals(cursor.getString(cursor.getColumnIndex("name")))) {
                    return;
                }
            }
        }
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType);
        LogUtils.debug(TAG, "Add column " + tableName + "'s " + columnName + "......");
    }

    /**
     * The query must select the count in column 0. The method returns 0 when no row comes back.
     */
    public int getCount(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mMediaDao.rawQuery(database, sql, selectionArgs)) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    /**
     * Returns 0 when the aggregate is NULL (no custom media yet), null only without a row.
     */
    public Integer getMaxCustomMediaNumber(String sql) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mMediaDao.rawQuery(database, sql, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return null;
    }

    /* ----------------------------------------- 游标读取 ----------------------------------------- */

    private static Integer getInteger(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static Boolean getBoolean(Cursor cursor, String column) {
        Integer value = getInteger(cursor, column);
        return value == null ? null : value == 1;
    }

    private static Double getDouble(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    private static Song readSong(Cursor cursor) {
        Song song = new Song();
        song.setId(getInteger(cursor, "id"));
        song.setNumber(getInteger(cursor, "number"));
        song.setName(getString(cursor, "name"));
        song.setAcronym(getString(cursor, "acronym"));
        song.setAcronymLength(getInteger(cursor, "acronym_length"));
        song.setSingerNames(getString(cursor, "singer_names"));
        song.setEdition(getString(cursor, "edition"));
        song.setMtvOrVcd(getString(cursor, "mtv_or_vcd"));
        song.setLanguage(getInteger(cursor, "language_id"));
        song.setType(getInteger(cursor, "type_id"));
        song.setStatus(getInteger(cursor, "status"));
        song.setFormat(getString(cursor, "format"));
        song.setUrl(getString(cursor, "url"));
        song.setPrice(getDouble(cursor, "price"));
        song.setTemperature(getInteger(cursor, "temperature"));
        song.setLocalHeat(getInteger(cursor, "local_heat"));
        song.setDownload(getBoolean(cursor, "download"));
        song.setFavorite(getBoolean(cursor, "favorite"));
        song.setEncrypted(getBoolean(cursor, "encrypted"));
        song.setCopyRight(getInteger(cursor, "copy_right"));
        song.setCreateTime(getString(cursor, "create_time"));
        song.setUpdateTime(getString(cursor, "update_time"));
        song.setDownloadTime(getString(cursor, "download_time"));
        return song;
    }

    /**
     * music_score and image_score share their columns, except image_count.
     */
    private static void readScore(Cursor cursor, Media media) {
        media.setId(getInteger(cursor, "id"));
        media.setNumber(getInteger(cursor, "number"));
        media.setStatus(getInteger(cursor, "status"));
        media.setCopyRight(getInteger(cursor, "copy_right"));
        media.setPrice(getDouble(cursor, "price"));
        media.setType(getInteger(cursor, "type"));
        media.setTypeName(getString(cursor, "type_name"));
        media.setName(getString(cursor, "name"));
        media.setAcronym(getString(cursor, "acronym"));
        String acronym = media.getAcronym();
        media.setAcronymLength(acronym == null ? null : acronym.length());
        media.setSingerNames(getString(cursor, "singer"));
        media.setDownload(getBoolean(cursor, "download"));
        media.setFavorite(getBoolean(cursor, "favorite"));
        media.setEncrypted(getBoolean(cursor, "encrypted"));
        media.setFormat(getString(cursor, "format"));
        media.setUrl(getString(cursor, "url"));
        media.setTag(getString(cursor, "tag"));
        media.setUpdateTime(getString(cursor, "update_time"));
    }

    private static MusicScore readMusicScore(Cursor cursor) {
        MusicScore musicScore = new MusicScore();
        readScore(cursor, musicScore);
        musicScore.setComposer(getString(cursor, "composer"));
        musicScore.setLyricist(getString(cursor, "lyricist"));
        musicScore.setTempo(getInteger(cursor, "tempo"));
        musicScore.setTime(getInteger(cursor, "m_time"));
        musicScore.setPitch(getInteger(cursor, "pitch"));
        musicScore.setGrade(getInteger(cursor, "grade"));
        return musicScore;
    }

    private static ImageScore readImageScore(Cursor cursor) {
        ImageScore imageScore = new ImageScore();
        readScore(cursor, imageScore);
        imageScore.setComposer(getString(cursor, "composer"));
        imageScore.setLyricist(getString(cursor, "lyricist"));
        imageScore.setTempo(getInteger(cursor, "tempo"));
        imageScore.setTime(getInteger(cursor, "m_time"));
        imageScore.setPitch(getInteger(cursor, "pitch"));
        imageScore.setGrade(getInteger(cursor, "grade"));
        imageScore.setImageCount(getInteger(cursor, "image_count"));
        return imageScore;
    }

    /**
     * The SQL limit ("count" or "offset,count", as MediaManager's callers pass "0,50"), or nothing.
     */
    private static String limitOf(String limit) {
        return TextUtils.isEmpty(limit) ? "" : " LIMIT " + limit;
    }

    private static List<Integer> numbersOf(List<Media> medias) {
        List<Integer> numbers = new ArrayList<>();
        for (Media media : medias) {
            numbers.add(media.getNumber());
        }
        return numbers;
    }

    private static String buildPlaceholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.toString();
    }

    private static String[] toArgs(Collection<?> values) {
        String[] args = new String[values.size()];
        int i = 0;
        for (Object value : values) {
            args[i++] = String.valueOf(value);
        }
        return args;
    }

    /**
     * Numbers of the given ones that are already in the table; read in chunks so no statement
     * passes SQLite's limit on bound values.
     */
    private Set<Integer> getExistingNumbers(SQLiteDatabase database, String table, String column, List<Integer> numbers) {
        Set<Integer> existing = new HashSet<>();
        for (int start = 0; start < numbers.size(); start += 500) {
            List<Integer> chunk = numbers.subList(start, Math.min(numbers.size(), start + 500));
            String sql = "SELECT " + column + " FROM " + table + " WHERE " + column + " IN(" + buildPlaceholders(chunk.size()) + ")";
            try (Cursor cursor = mMediaDao.rawQuery(database, sql, toArgs(chunk))) {
                while (cursor != null && cursor.moveToNext()) {
                    existing.add(cursor.getInt(0));
                }
            }
        }
        return existing;
    }

    private static void postProgress(int count, int size, int[] progress) {
        int p = count * 100 / size;
        if (progress[0] != p) {
            progress[0] = p;
            RxBus.getInstance().post(new CommonEvent.UpdateProgressEvent(p));
        }
    }

    /* ----------------------------------------- 歌手表 ----------------------------------------- */

    /**
     * Upserts by singer id inside one transaction.
     */
    public int saveOrUpdateSingers(List<Singer> singers) {
        if (CollectionUtils.isEmpty(singers)) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        int count = 0;
        synchronized (SINGER_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> ids = new ArrayList<>();
                for (Singer singer : singers) {
                    ids.add(singer.getId());
                }
                Set<Integer> existing = getExistingNumbers(database, "singer", "id", ids);
                LogUtils.debug(TAG, "Need to update singer count = " + existing.size());
                int[] progress = {-1};
                for (Singer singer : singers) {
                    ContentValues values = new ContentValues();
                    values.put("name", singer.getName());
                    values.put("acronym", singer.getAcronym());
                    values.put("region_id", singer.getRegion());
                    values.put("form_id", singer.getForm());
                    values.put("update_time", singer.getUpdateTime());
                    if (existing.contains(singer.getId())) {
                        mMediaDao.update(database, "singer", values, "id = ?", new String[]{String.valueOf(singer.getId())});
                    } else {
                        values.put("id", singer.getId());
                        mMediaDao.insert(database, "singer", values);
                    }
                    count++;
                    postProgress(count, singers.size(), progress);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    public List<Singer> getSingers(String selection, String[] selectionArgs, String limit) {
        SQLiteDatabase database = getReadableDatabase();
        List<Singer> singers = new ArrayList<>();
        try (Cursor cursor = mMediaDao.query(database, "singer", null, selection, selectionArgs,
                null, null, null, limit)) {
            while (cursor != null && cursor.moveToNext()) {
                Singer singer = new Singer();
                singer.setId(getInteger(cursor, "id"));
                singer.setName(getString(cursor, "name"));
                singer.setAcronym(getString(cursor, "acronym"));
                singer.setRegion(getInteger(cursor, "region_id"));
                singer.setForm(getInteger(cursor, "form_id"));
                singer.setUpdateTime(getString(cursor, "update_time"));
                singers.add(singer);
            }
        }
        return singers;
    }

    /* ----------------------------------------- 歌曲表 ----------------------------------------- */

    private ContentValues songValues(Song song) {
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
        values.put("language_id", song.getLanguage());
        values.put("type_id", song.getType());
        values.put("url", song.getUrl());
        values.put("price", song.getPrice());
        values.put("encrypted", song.getEncrypted());
        values.put("update_time", song.getUpdateTime());
        values.put("copy_right", song.getCopyRight());
        return values;
    }

    /**
     * Upserts by song number. New songs are inserted not downloaded and not favourite; an existing
     * song taken off line (status 0) loses both flags and its number is returned as off line.
     */
    public SaveOrUpdateResult saveOrUpdateSongs(List<Song> songs) {
        List<Integer> offLineNumbers = new ArrayList<>();
        SaveOrUpdateResult result = new SaveOrUpdateResult(0, offLineNumbers);
        if (CollectionUtils.isEmpty(songs)) {
            return result;
        }
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> numbers = new ArrayList<>();
                for (Song song : songs) {
                    numbers.add(song.getNumber());
                }
                Set<Integer> existing = getExistingNumbers(database, "song", "number", numbers);
                LogUtils.debug(TAG, "Need to update song count = " + existing.size());
                int[] progress = {-1};
                int count = 0;
                for (Song song : songs) {
                    ContentValues values = songValues(song);
                    if (!existing.contains(song.getNumber())) {
                        values.put("download", false);
                        values.put("favorite", false);
                        values.put("create_time", song.getCreateTime());
                        mMediaDao.insert(database, "song", values);
                        existing.add(song.getNumber());
                        result.setSaveCount(result.getSaveCount() + 1);
                    } else {
                        if (song.getStatus() != null && song.getStatus() == 0) {
                            values.put("download", false);
                            values.put("favorite", false);
                            offLineNumbers.add(song.getNumber());
                        }
                        mMediaDao.update(database, "song", values, "number = ?",
                                new String[]{String.valueOf(song.getNumber())});
                        result.setUpdateCount(result.getUpdateCount() + 1);
                    }
                    count++;
                    postProgress(count, songs.size(), progress);
                }
                result.setCount(count);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return result;
    }

    public boolean saveSong(Song song) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            ContentValues values = songValues(song);
            values.put("download", song.getDownload());
            values.put("favorite", song.getFavorite());
            values.put("create_time", song.getCreateTime());
            values.put("download_time", song.getDownloadTime());
            return mMediaDao.insert(database, "song", values) > 0;
        }
    }

    public int updateSong(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            return mMediaDao.update(database, "song", values, whereClause, whereArgs);
        }
    }

    /**
     * Writes the heat the server ranks songs by; returns the number of rows matched.
     */
    public int updateSongTemperature(List<SongHeat> heats) {
        if (CollectionUtils.isEmpty(heats)) {
            return 0;
        }
        int updated = 0;
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();
                int[] progress = {-1};
                int count = 0;
                ContentValues values = new ContentValues();
                for (SongHeat songHeat : heats) {
                    values.put("temperature", songHeat.getHeat());
                    updated += mMediaDao.update(database, "song", values, "number = ?",
                            new String[]{String.valueOf(songHeat.getNumber())});
                    count++;
                    postProgress(count, heats.size(), progress);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return updated;
    }

    /**
     * Adds each song's local demand count to song.local_heat.
     */
    public int updateSongLocalHeat(Collection<SongHeat> heats) {
        if (CollectionUtils.isEmpty(heats)) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            int count = 0;
            try {
                database.beginTransaction();
                for (SongHeat songHeat : heats) {
                    mMediaDao.execSQL(database,
                            "UPDATE song SET local_heat = IFNULL(local_heat, 0) + ? WHERE number = ?",
                            new Object[]{songHeat.getHeat(), songHeat.getNumber()});
                    count++;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return count;
        }
    }

    /**
     * Resets every copy_right to 10000 (the column default), then applies each DTO's level to its
     * numbers, in one transaction.
     */
    public boolean syncSongCopyRight(List<CopyRightedSongDTO> songs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();
                mMediaDao.execSQL(database, "UPDATE song SET copy_right = ? WHERE copy_right IS NULL OR copy_right != ?",
                        new Object[]{10000, 10000});
                if (songs != null) {
                    for (CopyRightedSongDTO song : songs) {
                        Integer copyRight = song.getCopyRight();
                        List<Integer> numbers = song.getNumbers();
                        if (copyRight == null || copyRight < 0 || CollectionUtils.isEmpty(numbers)) {
                            continue;
                        }
                        for (int start = 0; start < numbers.size(); start += 500) {
                            List<Integer> chunk = numbers.subList(start, Math.min(numbers.size(), start + 500));
                            List<Object> args = new ArrayList<>();
                            args.add(copyRight);
                            args.addAll(chunk);
                            mMediaDao.execSQL(database, "UPDATE song SET copy_right = ? WHERE number IN("
                                    + buildPlaceholders(chunk.size()) + ")", args.toArray());
                        }
                    }
                }
                database.setTransactionSuccessful();
                return true;
            } catch (SQLException e) {
                LogUtils.error(TAG, "syncSongCopyRight error", e);
                return false;
            } finally {
                database.endTransaction();
            }
        }
    }

    public Song getSong(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mMediaDao.query(database, "song", null, selection, selectionArgs,
                null, null, null, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return readSong(cursor);
            }
        }
        return null;
    }

    /**
     * Songs of a full SELECT statement.
     */
    public List<Media> getSongs(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<Media> songs = new ArrayList<>();
        try (Cursor cursor = mMediaDao.rawQuery(database, sql, selectionArgs)) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(readSong(cursor));
            }
        }
        return songs;
    }

    /**
     * Songs matching the where clause (which may end with an ORDER BY), at most limit of them.
     */
    public List<Media> getSongs(String whereClause, String[] whereArgs, String limit) {
        return getSongs("SELECT * FROM song WHERE " + whereClause + limitOf(limit), whereArgs);
    }

    public List<Integer> getSongNumbers(String whereClause, String[] whereArgs, String limit) {
        return numbersOf(getSongs(whereClause, whereArgs, limit));
    }

    public int deleteCustomSongs() {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            return mMediaDao.delete(database, "song", "type_id = ?", new String[]{String.valueOf(Constants.CUSTOM_SONG_TYPE)});
        }
    }

    /* ----------------------------------------- 乐谱表 ----------------------------------------- */

    private ContentValues scoreValues(Media score) {
        ContentValues values = new ContentValues();
        values.put("number", score.getNumber());
        values.put("status", score.getStatus());
        values.put("copy_right", score.getCopyRight());
        values.put("price", score.getPrice());
        values.put("type", score.getType());
        values.put("type_name", score.getTypeName());
        values.put("name", score.getName());
        values.put("acronym", score.getAcronym());
        values.put("singer", score.getSingerNames());
        values.put("encrypted", score.getEncrypted());
        values.put("format", score.getFormat());
        values.put("url", score.getUrl());
        values.put("tag", score.getTag());
        values.put("update_time", score.getUpdateTime());
        return values;
    }

    private ContentValues musicScoreValues(MusicScore musicScore) {
        ContentValues values = scoreValues(musicScore);
        values.put("composer", musicScore.getComposer());
        values.put("lyricist", musicScore.getLyricist());
        values.put("tempo", musicScore.getTempo());
        values.put("m_time", musicScore.getTime());
        values.put("pitch", musicScore.getPitch());
        values.put("grade", musicScore.getGrade());
        return values;
    }

    private ContentValues imageScoreValues(ImageScore imageScore) {
        ContentValues values = scoreValues(imageScore);
        values.put("composer", imageScore.getComposer());
        values.put("lyricist", imageScore.getLyricist());
        values.put("tempo", imageScore.getTempo());
        values.put("m_time", imageScore.getTime());
        values.put("pitch", imageScore.getPitch());
        values.put("grade", imageScore.getGrade());
        values.put("image_count", imageScore.getImageCount());
        return values;
    }

    /**
     * Upsert by number shared by music_score and image_score, same rules as saveOrUpdateSongs.
     */
    private SaveOrUpdateResult saveOrUpdateScores(String table, List<? extends Media> scores, List<ContentValues> valuesList) {
        List<Integer> offLineNumbers = new ArrayList<>();
        SaveOrUpdateResult result = new SaveOrUpdateResult(0, offLineNumbers);
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.beginTransaction();
            List<Integer> numbers = new ArrayList<>();
            for (Media score : scores) {
                numbers.add(score.getNumber());
            }
            Set<Integer> existing = getExistingNumbers(database, table, "number", numbers);
            int[] progress = {-1};
            int count = 0;
            for (int i = 0; i < scores.size(); i++) {
                Media score = scores.get(i);
                ContentValues values = valuesList.get(i);
                if (!existing.contains(score.getNumber())) {
                    values.put("download", false);
                    values.put("favorite", false);
                    mMediaDao.insert(database, table, values);
                    existing.add(score.getNumber());
                    result.setSaveCount(result.getSaveCount() + 1);
                } else {
                    if (score.getStatus() != null && score.getStatus() == 0) {
                        values.put("download", false);
                        values.put("favorite", false);
                        offLineNumbers.add(score.getNumber());
                    }
                    mMediaDao.update(database, table, values, "number = ?",
                            new String[]{String.valueOf(score.getNumber())});
                    result.setUpdateCount(result.getUpdateCount() + 1);
                }
                count++;
                postProgress(count, scores.size(), progress);
            }
            result.setCount(count);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    public boolean saveMusicScore(MusicScore musicScore) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (MUSIC_SCORE_LOCK) {
            ContentValues values = musicScoreValues(musicScore);
            values.put("download", musicScore.getDownload());
            values.put("favorite", musicScore.getFavorite());
            return mMediaDao.insert(database, "music_score", values) > 0;
        }
    }

    public SaveOrUpdateResult saveOrUpdateMusicScores(List<MusicScore> musicScores) {
        if (CollectionUtils.isEmpty(musicScores)) {
            return new SaveOrUpdateResult(0, new ArrayList<>());
        }
        List<ContentValues> valuesList = new ArrayList<>();
        for (MusicScore musicScore : musicScores) {
            valuesList.add(musicScoreValues(musicScore));
        }
        synchronized (MUSIC_SCORE_LOCK) {
            return saveOrUpdateScores("music_score", musicScores, valuesList);
        }
    }

    public int updateMusicScore(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (MUSIC_SCORE_LOCK) {
            return mMediaDao.update(database, "music_score", values, whereClause, whereArgs);
        }
    }

    public MusicScore getMusicScore(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mMediaDao.query(database, "music_score", null, selection, selectionArgs,
                null, null, null, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return readMusicScore(cursor);
            }
        }
        return null;
    }

    public List<Media> getMusicScores(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<Media> musicScores = new ArrayList<>();
        try (Cursor cursor = mMediaDao.rawQuery(database, sql, selectionArgs)) {
            while (cursor != null && cursor.moveToNext()) {
                musicScores.add(readMusicScore(cursor));
            }
        }
        return musicScores;
    }

    public List<Media> getMusicScores(String whereClause, String[] whereArgs, String limit) {
        return getMusicScores("SELECT * FROM music_score WHERE " + whereClause + limitOf(limit), whereArgs);
    }

    public List<Integer> getMusicScoreNumbers(String whereClause, String[] whereArgs, String limit) {
        return numbersOf(getMusicScores(whereClause, whereArgs, limit));
    }

    public int deleteCustomMusicScores() {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (MUSIC_SCORE_LOCK) {
            return mMediaDao.delete(database, "music_score", "type = ?", new String[]{String.valueOf(Constants.CUSTOM_MUSIC_SCORE_TYPE)});
        }
    }

    /* ----------------------------------------- 图片谱表 ----------------------------------------- */

    public SaveOrUpdateResult saveOrUpdateImageScores(List<ImageScore> imageScores) {
        if (CollectionUtils.isEmpty(imageScores)) {
            return new SaveOrUpdateResult(0, new ArrayList<>());
        }
        List<ContentValues> valuesList = new ArrayList<>();
        for (ImageScore imageScore : imageScores) {
            valuesList.add(imageScoreValues(imageScore));
        }
        synchronized (IMAGE_SCORE_LOCK) {
            return saveOrUpdateScores("image_score", imageScores, valuesList);
        }
    }

    public int updateImageScore(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (IMAGE_SCORE_LOCK) {
            return mMediaDao.update(database, "image_score", values, whereClause, whereArgs);
        }
    }

    public ImageScore getImageScore(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mMediaDao.query(database, "image_score", null, selection, selectionArgs,
                null, null, null, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return readImageScore(cursor);
            }
        }
        return null;
    }

    public List<Media> getImageScores(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<Media> imageScores = new ArrayList<>();
        try (Cursor cursor = mMediaDao.rawQuery(database, sql, selectionArgs)) {
            while (cursor != null && cursor.moveToNext()) {
                imageScores.add(readImageScore(cursor));
            }
        }
        return imageScores;
    }

    /* ----------------------------------------- 本地媒体 ----------------------------------------- */

    /**
     * Marks downloaded exactly the songs and music scores whose numbers are given (files found on
     * storage) and clears the favourite flag of everything else, in one transaction.
     */
    public boolean syncVideoMedias(Set<String> numbers) {
        synchronized (SONG_LOCK) {
            synchronized (MUSIC_SCORE_LOCK) {
                return syncDownloaded(numbers, "song", "music_score");
            }
        }
    }

    /**
     * Same as syncVideoMedias for the image scores (directories found on storage).
     */
    public boolean syncImageScores(Set<String> numbers) {
        synchronized (IMAGE_SCORE_LOCK) {
            return syncDownloaded(numbers, "image_score");
        }
    }

    /**
     * The numbers go into a temporary table, so any count of them is bound as values.
     */
    private boolean syncDownloaded(Set<String> numbers, String... tables) {
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.beginTransaction();
            database.execSQL("CREATE TEMP TABLE IF NOT EXISTS sync_number (number INTEGER PRIMARY KEY)");
            database.execSQL("DELETE FROM sync_number");
            SQLiteStatement statement = database.compileStatement("INSERT OR IGNORE INTO sync_number (number) VALUES (?)");
            for (String number : numbers) {
                statement.bindLong(1, Long.parseLong(number));
                statement.executeInsert();
            }
            statement.close();
            for (String table : tables) {
                database.execSQL("UPDATE " + table + " SET download = 0"
                        + " WHERE download = 1 AND number NOT IN (SELECT number FROM sync_number)");
                database.execSQL("UPDATE " + table + " SET download = 1"
                        + " WHERE IFNULL(download, 0) != 1 AND number IN (SELECT number FROM sync_number)");
                database.execSQL("UPDATE " + table + " SET favorite = 0"
                        + " WHERE favorite = 1 AND number NOT IN (SELECT number FROM sync_number)");
            }
            database.execSQL("DELETE FROM sync_number");
            database.setTransactionSuccessful();
            return true;
        } catch (SQLException | NumberFormatException e) {
            LogUtils.error(TAG, "syncDownloaded error", e);
            return false;
        } finally {
            database.endTransaction();
        }
    }

    private static String tableOf(Media media) {
        if (media.isSong()) {
            return "song";
        } else if (media.isMusicScore()) {
            return "music_score";
        } else if (media.isImageScore()) {
            return "image_score";
        }
        return null;
    }

    /**
     * Custom media (type 100 song, 200 music score) is deleted outright, any other is kept in the
     * catalogue but marked not downloaded and not favourite. Songs and music scores also leave the
     * demand queue.
     */
    private int deleteLocalMedia(SQLiteDatabase database, Media media, String table) {
        String[] args = new String[]{String.valueOf(media.getNumber())};
        int count;
        Integer type = media.getType();
        boolean custom = type != null && (("song".equals(table) && type == Constants.CUSTOM_SONG_TYPE)
                || ("music_score".equals(table) && type == Constants.CUSTOM_MUSIC_SCORE_TYPE));
        if (custom) {
            count = mMediaDao.delete(database, table, "number = ?", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("download", false);
            values.put("favorite", false);
            count = mMediaDao.update(database, table, values, "number = ?", args);
        }
        if (!"image_score".equals(table)) {
            synchronized (DEMAND_MEDIA_LOCK) {
                mMediaDao.delete(database, "song_order", "number = ?", args);
            }
        }
        return count;
    }

    public int deleteLocalMedia(Media media) {
        String table = media == null ? null : tableOf(media);
        if (table == null || media.getNumber() == null) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.beginTransaction();
            int count = deleteLocalMedia(database, media, table);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * type is the kind of the listed media: 1 songs, 2 music scores, 3 image scores.
     */
    public int deleteLocalMedias(List<Media> medias, int type) {
        String table = type == MediaConstants.Type.SONG ? "song" : type == MediaConstants.Type.MUSIC_SCORE ? "music_score"
                : type == MediaConstants.Type.IMAGE_SCORE ? "image_score" : null;
        if (table == null || CollectionUtils.isEmpty(medias)) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        int count = 0;
        try {
            database.beginTransaction();
            for (Media media : medias) {
                if (media.getNumber() != null) {
                    count += deleteLocalMedia(database, media, table);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    /* ----------------------------------------- 下载表 ----------------------------------------- */

    public void saveDownloadMedia(DownloadMedia downloadMedia) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DOWNLOAD_MEDIA_LOCK) {
            ContentValues values = new ContentValues();
            values.put("number", downloadMedia.getNumber());
            values.put("type", downloadMedia.getType());
            values.put("type_name", downloadMedia.getTypeName());
            values.put("name", downloadMedia.getName());
            values.put("singer_names", downloadMedia.getSingerNames());
            values.put("url", downloadMedia.getUrl());
            values.put("total", downloadMedia.getTotal());
            values.put("status", downloadMedia.getStatus());
            long id = mMediaDao.insert(database, "song_download", values);
            if (id > 0) {
                downloadMedia.setId((int) id);
            }
        }
    }

    public int deleteDownloadMedia(String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DOWNLOAD_MEDIA_LOCK) {
            return mMediaDao.delete(database, "song_download", whereClause, whereArgs);
        }
    }

    /**
     * Runs the given DELETE statement; reports only whether it failed.
     */
    public boolean deleteDownloadMedia(String sql) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DOWNLOAD_MEDIA_LOCK) {
            try {
                mMediaDao.execSQL(database, sql);
                return true;
            } catch (SQLException e) {
                LogUtils.error(TAG, "deleteDownloadMedia error", e);
                return false;
            }
        }
    }

    public int updateDownloadMedia(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DOWNLOAD_MEDIA_LOCK) {
            return mMediaDao.update(database, "song_download", values, whereClause, whereArgs);
        }
    }

    private static DownloadMedia readDownloadMedia(Cursor cursor) {
        DownloadMedia downloadMedia = new DownloadMedia();
        downloadMedia.setId(getInteger(cursor, "id"));
        downloadMedia.setNumber(getInteger(cursor, "number"));
        downloadMedia.setType(getInteger(cursor, "type"));
        downloadMedia.setTypeName(getString(cursor, "type_name"));
        downloadMedia.setName(getString(cursor, "name"));
        downloadMedia.setSingerNames(getString(cursor, "singer_names"));
        downloadMedia.setUrl(getString(cursor, "url"));
        int index = cursor.getColumnIndex("total");
        downloadMedia.setTotal(index < 0 || cursor.isNull(index) ? null : cursor.getLong(index));
        downloadMedia.setStatus(getInteger(cursor, "status"));
        return downloadMedia;
    }

    public DownloadMedia getDownloadMedia(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mMediaDao.query(database, "song_download", null, selection, selectionArgs,
                null, null, null, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return readDownloadMedia(cursor);
            }
        }
        return null;
    }

    public List<DownloadMedia> getDownloadMedias(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<DownloadMedia> downloadMedias = new ArrayList<>();
        try (Cursor cursor = mMediaDao.query(database, "song_download", null, selection, selectionArgs,
                null, null, "id ASC", null)) {
            while (cursor != null && cursor.moveToNext()) {
                downloadMedias.add(readDownloadMedia(cursor));
            }
        }
        return downloadMedias;
    }

    /**
     * The download record goes and the media is marked downloaded (a song also gets its download
     * time), in one transaction. Returns the number of media rows updated.
     */
    public int onMediaDownloadSuccess(DownloadMedia downloadMedia) {
        String table = downloadMedia.isSong() ? "song"
                : downloadMedia.isMusicScore() ? "music_score"
                : downloadMedia.isImageScore() ? "image_score" : null;
        String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
        SQLiteDatabase database = getWritableDatabase();
        int count = 0;
        try {
            database.beginTransaction();
            synchronized (DOWNLOAD_MEDIA_LOCK) {
                mMediaDao.delete(database, "song_download", "number = ?", args);
            }
            if (table != null) {
                ContentValues values = new ContentValues();
                values.put("download", true);
                values.put("favorite", false);
                if ("song".equals(table)) {
                    values.put("download_time", mDateFormat.format(new Date()));
                }
                count = mMediaDao.update(database, table, values, "number = ?", args);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        LogUtils.debug(TAG, "onMediaDownloadSuccess, update " + table + " count = " + count);
        return count;
    }

    /* ----------------------------------------- 待唱表 ----------------------------------------- */

    /**
     * Appends to the queue with the highest priority plus one; returns the media with its new id
     * and priority, or null when the insert failed.
     */
    public DemandMedia saveDemandMedia(DemandMedia demandMedia) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DEMAND_MEDIA_LOCK) {
            try {
                database.beginTransaction();
                int maxPriority = 0;
                try (Cursor cursor = mMediaDao.rawQuery(database, "SELECT MAX(priority) FROM song_order", null)) {
                    if (null != cursor && cursor.moveToFirst()) {
                        maxPriority = cursor.getInt(0);
                    }
                }
                maxPriority += 1;
                ContentValues values = new ContentValues();
                values.put("type", demandMedia.getType());
                values.put("type_name", demandMedia.getTypeName());
                values.put("number", demandMedia.getNumber());
                values.put("name", demandMedia.getName());
                values.put("singers", demandMedia.getSingerNames());
                values.put("encrypted", demandMedia.isEncrypted());
                values.put("priority", maxPriority);
                long id = mMediaDao.insert(database, "song_order", values);
                if (id != -1) {
                    demandMedia.setId((int) id);
                    demandMedia.setPriority(maxPriority);
                } else {
                    demandMedia = null;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return demandMedia;
        }
    }

    public int deleteDemandMedia(String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DEMAND_MEDIA_LOCK) {
            return mMediaDao.delete(database, "song_order", whereClause, whereArgs);
        }
    }

    /**
     * 将此媒体置顶：它取当前最小优先级，原来处于最小优先级的媒体移到其前一位（最小优先级 - 1）
     * The head of the queue keeps playing, so the topped media is next in line.
     */
    public int topDemandMedia(String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (DEMAND_MEDIA_LOCK) {
            try {
                database.beginTransaction();
                int minPriority = 0;
                try (Cursor cursor = mMediaDao.rawQuery(database, "SELECT MIN(priority) FROM song_order", null)) {
                    if (null != cursor && cursor.moveToFirst()) {
                        minPriority = cursor.getInt(0);
                    }
                }
                ContentValues values = new ContentValues();
                values.put("priority", minPriority - 1);
                mMediaDao.update(database, "song_order", values, "priority = ?",
                        new String[]{String.valueOf(minPriority)});
                values.put("priority", minPriority);
                int count = mMediaDao.update(database, "song_order", values, whereClause, whereArgs);
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        }
    }

    public List<DemandMedia> getDemandMedias(String selection, String[] selectionArgs, String orderBy) {
        SQLiteDatabase database = getReadableDatabase();
        List<DemandMedia> demandMedias = new ArrayList<>();
        try (Cursor cursor = mMediaDao.query(database, "song_order", null, selection, selectionArgs,
                null, null, orderBy, null)) {
            while (cursor != null && cursor.moveToNext()) {
                DemandMedia demandMedia = new DemandMedia();
                demandMedia.setId(getInteger(cursor, "id"));
                demandMedia.setType(getInteger(cursor, "type"));
                demandMedia.setTypeName(getString(cursor, "type_name"));
                demandMedia.setNumber(getInteger(cursor, "number"));
                demandMedia.setName(getString(cursor, "name"));
                demandMedia.setSingerNames(getString(cursor, "singers"));
                demandMedia.setEncrypted(getBoolean(cursor, "encrypted"));
                demandMedia.setPriority(getInteger(cursor, "priority"));
                demandMedias.add(demandMedia);
            }
        }
        return demandMedias;
    }

    /* ----------------------------------------- 已唱表 ----------------------------------------- */

    /**
     * Adds the media to the finished list and keeps only the newest maxSize entries; returns it
     * with its new id, or null when the insert failed.
     */
    public FinishedMedia saveFinishedMedia(FinishedMedia finishedMedia, int maxSize) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (FINISHED_MEDIA_LOCK) {
            try {
                database.beginTransaction();
                ContentValues values = new ContentValues();
                values.put("type", finishedMedia.getType());
                values.put("type_name", finishedMedia.getTypeName());
                values.put("number", finishedMedia.getNumber());
                values.put("name", finishedMedia.getName());
                values.put("singers", finishedMedia.getSingerNames());
                long id = mMediaDao.insert(database, "finished_media", values);
                if (id != -1) {
                    finishedMedia.setId((int) id);
                } else {
                    finishedMedia = null;
                }
                mMediaDao.execSQL(database, "DELETE FROM finished_media WHERE id NOT IN"
                        + " (SELECT id FROM finished_media ORDER BY id DESC LIMIT ?)", new Object[]{Math.max(maxSize, 0)});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return finishedMedia;
        }
    }

    public List<FinishedMedia> getFinishedMedias(String selection, String[] selectionArgs, String orderBy) {
        SQLiteDatabase database = getReadableDatabase();
        List<FinishedMedia> finishedMedias = new ArrayList<>();
        try (Cursor cursor = mMediaDao.query(database, "finished_media", null, selection, selectionArgs,
                null, null, orderBy, null)) {
            while (cursor != null && cursor.moveToNext()) {
                FinishedMedia finishedMedia = new FinishedMedia();
                finishedMedia.setId(getInteger(cursor, "id"));
                finishedMedia.setType(getInteger(cursor, "type"));
                finishedMedia.setTypeName(getString(cursor, "type_name"));
                finishedMedia.setNumber(getInteger(cursor, "number"));
                finishedMedia.setName(getString(cursor, "name"));
                finishedMedia.setSingerNames(getString(cursor, "singers"));
                finishedMedias.add(finishedMedia);
            }
        }
        return finishedMedias;
    }

    /* ----------------------------------------- 歌曲模块表 ----------------------------------------- */

    /**
     * Status 1 inserts or updates the item (keeping the server's id), any other status deletes it.
     */
    public int saveOrUpdateSongModuleItems(List<SongModuleItem> songModuleItems) {
        if (CollectionUtils.isEmpty(songModuleItems)) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        int count = 0;
        synchronized (SONG_MODULE_ITEM_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> ids = new ArrayList<>();
                for (SongModuleItem songModuleItem : songModuleItems) {
                    ids.add(songModuleItem.getId());
                }
                Set<Integer> existing = getExistingNumbers(database, "song_module_item", "id", ids);
                LogUtils.debug(TAG, "Need to update songModuleItem count = " + existing.size());
                int[] progress = {-1};
                for (SongModuleItem songModuleItem : songModuleItems) {
                    String[] args = new String[]{String.valueOf(songModuleItem.getId())};
                    if (songModuleItem.getStatus() != null && songModuleItem.getStatus() == 1) {
                        ContentValues values = new ContentValues();
                        values.put("status", songModuleItem.getStatus());
                        values.put("song_number", songModuleItem.getSongNumber());
                        values.put("song_name", songModuleItem.getSongName());
                        values.put("song_module_id", songModuleItem.getSongModuleId());
                        values.put("update_time", songModuleItem.getUpdateTime());
                        if (existing.contains(songModuleItem.getId())) {
                            mMediaDao.update(database, "song_module_item", values, "id = ?", args);
                        } else {
                            values.put("id", songModuleItem.getId());
                            mMediaDao.insert(database, "song_module_item", values);
                            existing.add(songModuleItem.getId());
                        }
                    } else if (existing.remove(songModuleItem.getId())) {
                        mMediaDao.delete(database, "song_module_item", "id = ?", args);
                    }
                    count++;
                    postProgress(count, songModuleItems.size(), progress);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    /* ----------------------------------------- 歌曲热度表 ----------------------------------------- */

    /**
     * Adds the local demand counts to song_heat (one row per song number).
     */
    public int saveOrUpdateSongHeats(Collection<SongHeat> songHeats) {
        if (CollectionUtils.isEmpty(songHeats)) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_HEAT_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> numbers = new ArrayList<>();
                for (SongHeat songHeat : songHeats) {
                    numbers.add(songHeat.getNumber());
                }
                Set<Integer> existing = getExistingNumbers(database, "song_heat", "song_number", numbers);
                Set<Integer> added = new HashSet<>();
                for (SongHeat songHeat : songHeats) {
                    if (existing.contains(songHeat.getNumber()) || added.contains(songHeat.getNumber())) {
                        mMediaDao.execSQL(database,
                                "UPDATE song_heat SET heat = IFNULL(heat, 0) + ? WHERE song_number = ?",
                                new Object[]{songHeat.getHeat(), songHeat.getNumber()});
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("song_number", songHeat.getNumber());
                        values.put("song_name", songHeat.getName());
                        values.put("heat", songHeat.getHeat());
                        mMediaDao.insert(database, "song_heat", values);
                        added.add(songHeat.getNumber());
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return songHeats.size();
    }

    public int updateSongHeat(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_HEAT_LOCK) {
            return mMediaDao.update(database, "song_heat", values, whereClause, whereArgs);
        }
    }

    public List<SongHeat> getSongHeats(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<SongHeat> songHeats = new ArrayList<>();
        try (Cursor cursor = mMediaDao.query(database, "song_heat", null, selection, selectionArgs,
                null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                SongHeat songHeat = new SongHeat();
                songHeat.setId(getInteger(cursor, "id"));
                songHeat.setNumber(getInteger(cursor, "song_number"));
                songHeat.setName(getString(cursor, "song_name"));
                songHeat.setHeat(getInteger(cursor, "heat"));
                songHeats.add(songHeat);
            }
        }
        return songHeats;
    }

    /**
     * Closes both handles and drops the instance; the next getInstance opens song.db again.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        mMediaDao.closeWritableDatabase();
        mMediaDao.closeReadableDatabase();
        mInstance = null;
    }
}
