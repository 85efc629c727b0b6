/*
 * Keeps a karaoke song catalogue in SQLite behind one shared manager that wraps a SongDao. It
 * covers the song, singer, song_download, song_order, song_module_item, song_heat and local_song
 * tables. checkDB brings the schema up to date: it creates missing tables, adds columns and
 * manages indexes. Writes take the static monitor for their table and most run inside a
 * transaction; the bulk upserts post percentage events on RxBus as they go. Reads take no lock and
 * map cursor rows onto entity objects. Callers obtain the manager through getInstance, and
 * onDestroy closes both connections and clears the instance so the next getInstance builds a new
 * one.
 */
package com.galralor.iktv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.DownloadSong;
import com.galralor.iktv.entity.LocalSong;
import com.galralor.iktv.entity.OrderSong;
import com.galralor.iktv.entity.SaveOrUpdateSongResult;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds per-instance state only in the DAO. The locks and the date formatter are static, so they
 * outlive any single instance that onDestroy discards.
 */
public class SongDBManager {

    private static final String TAG = "SongDBManager";

    /**
     * Set by getInstance and set back to null by onDestroy. After that, the next getInstance call
     * constructs a new manager with a new SongDao.
     */
    private static SongDBManager mInstance;
    /**
     * Every query, insert, update, delete and raw statement goes through this DAO or through a
     * SQLiteDatabase handle it returns. onDestroy closes both of its connections.
     */
    private final SongDao mSongDao;
    /**
     * One lock per table. Methods that touch two tables take the two locks one after the other,
     * except addLocalSong, which holds SONG_DOWNLOAD_LOCK and then SONG_LOCK before it begins its
     * transaction, and deleteLocalSong(s), which hold SONG_LOCK and then SONG_ORDER_LOCK before
     * theirs.
     */
    private static final Object SONG_LOCK = new Object();
    /**
     * Guards song_download writes: saveDownloadSong, both deleteDownloadSong overloads,
     * updateDownloadSong, and the first step of addLocalSong.
     */
    private static final Object SONG_DOWNLOAD_LOCK = new Object();
    /**
     * Guards song_order writes. saveOrderSong and topOrderSong also read MAX or MIN priority while
     * holding it, so the read and the write that depends on it are not interleaved with another
     * writer's.
     */
    private static final Object SONG_ORDER_LOCK = new Object();
    /**
     * Taken only by saveOrUpdateSongModuleItems.
     */
    private static final Object SONG_MODULE_ITEM_LOCK = new Object();
    /**
     * Guards song_heat writes. saveOrUpdateSongHeats reads stored heat values and writes back sums
     * while holding it.
     */
    private static final Object SONG_HEAT_LOCK = new Object();
    /**
     * Taken by syncLocalSongs and saveOrUpdateLocalSongs, which write local_song.
     */
    private static final Object LOCAL_SONG_LOCK = new Object();
    /**
     * Taken only by saveOrUpdateSingers.
     */
    private static final Object SINGER_LOCK = new Object();

    /**
     * Produces text such as yyyy-MM-dd HH:mm:ss in the device's default time zone, the same layout
     * as the download_time default that checkDB declares. addLocalSong uses it for download_time
     * and saveOrUpdateLocalSongs uses it for create_time.
     */
    private static final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final boolean DEBUG_SONG_ORDER = false;
    private static final boolean DEBUG_SONG = false;
    private static final boolean DEBUG_LOCAL_SONG = false;
    private static final boolean DEBUG_SONG_MODULE_ITEM = false;
    private static final boolean DEBUG_SINGER = false;
    private static final boolean DEBUG_SQNG_HEAT = false;
    private static final boolean DEBUG_UPDATE_SONG_DB = false;
    private static final boolean DEBUG_SAVE_OR_UPDATE = false;
    private static final boolean DEBUG_SQL = false;

    /**
     * Only the DAO is built here. No database connection is opened until one of the get…Database
     * methods is first called.
     */
    private SongDBManager(Context context) {
        mSongDao = new SongDao(context);
    }

    /**
     * Double-checked lazy singleton. The lock object is SongDBManager.class. The field is not
     * volatile, and only the first caller's Context is used.
     */
    public static SongDBManager getInstance(Context context) {
        // The outer check skips the monitor once an instance exists. The inner check stops two
        // threads that both saw null from each building a manager.
        if (mInstance == null) {
            synchronized (SongDBManager.class) {
                if (mInstance == null) {
                    mInstance = new SongDBManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens or fetches the readable connection and then the writable one, and logs each handle. No
     * data is read or changed.
     */
    public void test() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        LogUtils.debug(TAG, "readableDatabase : " + sqLiteDatabase);
        sqLiteDatabase = getWritableDatabase();
        LogUtils.debug(TAG, "writableDatabase : " + sqLiteDatabase);
    }

    /**
     * 开启或创建可读数据库
     *
     * @return 可读数据库实例
     */
    public SQLiteDatabase getReadableDatabase() {
        // Delegates to the DAO each time. Query methods in this class call it once per call rather
        // than keeping the handle in a field.
        return mSongDao.getReadableDatabase();
    }

    /**
     * 开启或创建可读写的数据库
     *
     * @return 可读写数据库实例
     */
    public SQLiteDatabase getWritableDatabase() {
        // Write methods fetch this before taking their lock. Schema helpers accept the same handle
        // as a parameter so that checkDB can run them inside its own transaction.
        return mSongDao.getWritableDatabase();
    }

    /**
     * 检测数据表是否存在
     *
     * @param tableName 表名
     * @return true：存在；false：不存在
     * @see #deleteTable(SQLiteDatabase, String)
     */
    public boolean isTableExist(SQLiteDatabase sqLiteDatabase, String tableName) {
        // Counts sqlite_master rows of type table whose name equals the trimmed argument; any
        // count above zero means the table exists. A null database falls back to the writable
        // connection, which is how callers outside checkDB can use it. An empty or null name
        // throws instead of returning false. A padded name such as " song " is looked up as
        // "song".
        boolean statu = false;
        if (TextUtils.isEmpty(tableName)) {
            throw new RuntimeException("Table name is empty......");
        }
        SQLiteDatabase database;
        if (null == sqLiteDatabase) {
            database = getWritableDatabase();
        } else {
            database = sqLiteDatabase;
        }
        try (Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName.trim()}
        )
        ) {
            if (null != cursor && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                statu = count > 0;
            }
        }
        return statu;
    }

    /**
     * 删除数据表
     *
     * @param sqLiteDatabase 数据库
     * @param tableName      表名
     * @return true：成功；false：失败
     */
    public boolean deleteTable(SQLiteDatabase sqLiteDatabase, String tableName) {
        // Unlike isTableExist, an empty name returns false rather than throwing, and the name is
        // used as given without trimming. SQLite raises SQLException when the table is missing;
        // that exception is printed and reported as false.
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        SQLiteDatabase database;
        if (null == sqLiteDatabase) {
            database = getWritableDatabase();
        } else {
            database = sqLiteDatabase;
        }
        try {
            database.execSQL("DROP TABLE " + tableName);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取数据库索引
     *
     * @param sqLiteDatabase 数据库
     * @return 成功：返回索引名称集合；失败：无索引，返回空集合
     */
    public List<String> getIndexes(SQLiteDatabase sqLiteDatabase) {
        // Lists the names of all indexes in the database, across every table, as recorded in
        // sqlite_master. There is no fallback for a null argument here, so the caller must pass an
        // open database. An empty result makes checkDB skip all of its index work.
        List<String> indexes = new ArrayList<>();
        final String SQL = "SELECT name FROM sqlite_master WHERE type='index'";
        try (Cursor cursor = sqLiteDatabase.rawQuery(SQL, null)) {
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    indexes.add(cursor.getString(0));
                }
            }
        }
        return indexes;
    }

    /**
     * 根据索引名称删除索引
     *
     * @param indexName 索引名称
     */
    public void deleteIndex(String indexName) {
        // Always uses the writable connection. A failing DROP INDEX, for example on a name that
        // doesn't exist, is printed and swallowed, so the caller gets no return value or exception
        // to act on.
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.execSQL("DROP INDEX " + indexName);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断数据表中的列名是否存在
     *
     * @param sqLiteDatabase 可读数据库
     * @param tableName      表名
     * @param columeName     列名
     * @return true：存在；false：不存在
     * @see #addColume(SQLiteDatabase, String, String, String)
     * @see #deleteColume(SQLiteDatabase, String, String)
     */
    public boolean isColumeExist(
            SQLiteDatabase sqLiteDatabase,
            String tableName, String columeName
    ) {
        // A null database falls back to the readable connection, whereas addColume falls back to
        // the writable one. The check is a LIKE match against the stored CREATE text of the named
        // table: the column counts as present when that text contains the trimmed name anywhere,
        // and SQLite's LIKE ignores ASCII case. For example, "copy_right" is found once the song
        // table's stored definition includes that text.
        boolean statu = false;
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(columeName)) {
            throw new RuntimeException("TableName or ColumeName is empty......");
        }
        SQLiteDatabase database;
        if (null == sqLiteDatabase) {
            database = getReadableDatabase();
        } else {
            database = sqLiteDatabase;
        }
        try (Cursor cursor = database.rawQuery(
                "SELECT * FROM sqlite_master WHERE name = ? AND sql LIKE ?",
                new String[]{tableName.trim(), "%" + columeName.trim() + "%"}
        )
        ) {
            if (null != cursor) {
                statu = cursor.moveToFirst();
            }
        }
        return statu;
    }

    /**
     * 为数据表添加列名
     *
     * @param sqLiteDatabase 可写数据库
     * @param tableName      表名
     * @param columeName     列名
     * @param columeType     列名类型
     * @return true：成功；false：失败
     * @see #isColumeExist(SQLiteDatabase, String, String)
     */
    public boolean addColume(SQLiteDatabase sqLiteDatabase,
                             String tableName, String columeName,
                             String columeType) {
        // Builds the ALTER statement from the three arguments; the type can carry a default
        // clause. With checkDB's arguments the statement becomes ALTER TABLE song ADD COLUMN
        // local_heat INTEGER DEFAULT 0. Any SQLException is turned into a false result instead of
        // propagating, so a transaction that wraps the call keeps going.
        if (TextUtils.isEmpty(tableName) ||
                TextUtils.isEmpty(columeName) ||
                TextUtils.isEmpty(columeType)) {
            throw new RuntimeException("TableName or ColumeName or ColumeType is empty......");
        }
        boolean statu;
        SQLiteDatabase database;
        if (null == sqLiteDatabase) {
            database = getWritableDatabase();
        } else {
            database = sqLiteDatabase;
        }
        try {
            String sql = "ALTER TABLE " + tableName + " ADD COLUMN " + columeName + " " + columeType;
            mSongDao.execSQL(database, sql);
            statu = true;
        } catch (SQLException e) {
            e.printStackTrace();
            statu = false;
        }
        return statu;
    }

    /**
     * 删除数据表的列
     *
     * @param sqLiteDatabase 可写数据库
     * @param tableName      表名
     * @param columeName     列名
     * @return true：成功；false：失败
     * @see #isColumeExist(SQLiteDatabase, String, String)
     */
    @Deprecated
    public boolean deleteColume(
            SQLiteDatabase sqLiteDatabase,
            String tableName, String columeName
    ) {
        // Same shape as addColume, except that the statement is logged before it runs. A SQLite
        // build that rejects DROP COLUMN raises SQLException, and this method then returns false.
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(columeName)) {
            throw new RuntimeException("TableName or ColumeName is empty......");
        }
        boolean statu;
        SQLiteDatabase database;
        if (null == sqLiteDatabase) {
            database = getWritableDatabase();
        } else {
            database = sqLiteDatabase;
        }
        try {
            String sql = "ALTER TABLE " + tableName + " DROP COLUMN " + columeName;
            LogUtils.debug(TAG, "deleteColume, SQL: " + sql);
            mSongDao.execSQL(database, sql);
            statu = true;
        } catch (SQLException e) {
            e.printStackTrace();
            statu = false;
        }
        return statu;
    }

    /**
     * Brings the schema forward in one transaction. It creates four tables if they are absent,
     * adds three song columns if they are absent, and then drops one index and creates up to ten
     * others. It assumes the song and singer tables already exist, because it adds columns and
     * indexes to them without creating them. An exception thrown before setTransactionSuccessful,
     * for instance from CREATE INDEX on a missing table, rolls back every step. Each check tests
     * before acting, so running it again on an up-to-date database changes nothing.
     */
    public void checkDB() {
        SQLiteDatabase database = getWritableDatabase();
        try {
            // Each helper below is handed this same database so that its statements join the
            // transaction. The column helpers catch their own SQLException, so a failed ALTER does
            // not undo the tables created above it.
            database.beginTransaction();
            // 创建song_download表
            if (!isTableExist(database, "song_download")) {
                String sql = "CREATE TABLE " +
                        "song_download" +
                        " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "number INTEGER," +
                        "name TEXT," +
                        "singer_names TEXT," +
                        "url TEXT," +
                        "total INTEGER," +
                        "status INTEGER);";
                database.execSQL(sql);
                LogUtils.debug(TAG, "Create table " + "song_download" + "......");
            }
            // 创建song_order表
            if (!isTableExist(database, "song_order")) {
                String sql = "CREATE TABLE " +
                        "song_order" +
                        " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "number INTEGER," +
                        "name TEXT," +
                        "singers TEXT," +
                        "priority INTEGER);";
                database.execSQL(sql);
                LogUtils.debug(TAG, "Create table " + "song_order" + "......");
            }
            // 创建song_module_item表
            if (!isTableExist(database, "song_module_item")) {
                String sql = "CREATE TABLE " +
                        "song_module_item" +
                        " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "status INTEGER," +
                        "song_number INTEGER," +
                        "song_name TEXT," +
                        "song_module_id INTEGER," +
                        "update_time TEXT);";
                database.execSQL(sql);
                LogUtils.debug(TAG, "Create table " + "song_module_item" + "......");
            }
            // 创建song_heat表
            if (!isTableExist(database, "song_heat")) {
                String sql = "CREATE TABLE " +
                        "song_heat" +
                        " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "song_number INTEGER," +
                        "song_name TEXT," +
                        "heat INTEGER);";
                database.execSQL(sql);
                LogUtils.debug(TAG, "Create table " + "song_heat" + "......");
            }
            // 添加字段local_heat
            if (!isColumeExist(database, "song", "local_heat")) {
                addColume(database, "song", "local_heat", "INTEGER DEFAULT 0");
                LogUtils.debug(TAG, "Add colume " + "song" + "'s " +
                        "local_heat" + "......");
            }
            // 添加字段download_time
            if (!isColumeExist(database, "song", "download_time")) {
                addColume(database, "song", "download_time",
                        "TEXT DEFAULT '1970-01-01 00:00:01'");
                LogUtils.debug(TAG, "Add colume " + "song" + "'s " +
                        "download_time" + "......");
            }
            // 添加字段copy_right
            if (!isColumeExist(database, "song", "copy_right")) {
                addColume(database, "song", "copy_right", "INTEGER DEFAULT 10000");
                LogUtils.debug(TAG, "Add colume " + "song" + "'s " +
                        "copy_right" + "......");
            }
            // 创建相关索引
            List<String> indexes = getIndexes(database);
            LogUtils.debugCollections(TAG, "Databse song indexes", indexes);
            // When the database reports no indexes at all, this block is skipped, so none of the
            // indexes below is created during this call.
            if (!CollectionUtils.isEmpty(indexes)) {
                // 删除song_update_time_index索引
                final String INDEX_SONG_UPDATE_TIME = "song_update_time_index";
                // The update_time index on song is removed whenever it is present, and nothing
                // recreates it.
                if (indexes.contains(INDEX_SONG_UPDATE_TIME)) {
                    String sql = "DROP INDEX " + INDEX_SONG_UPDATE_TIME;
                    database.execSQL(sql);
                    LogUtils.warn(TAG, "Delete index: " + sql);
                }

                final String INDEX_NAME_SONG_NUMBER = "song_number_index";
                // Each index is created only when no index with that exact name exists. An index
                // on the same column under a different name does not stop a second one from being
                // added.
                if (!indexes.contains(INDEX_NAME_SONG_NUMBER)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SONG_NUMBER + " ON " +
                            "song" + " (" + "number" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SONG_ACRONYM = "song_acronym_index";
                if (!indexes.contains(INDEX_NAME_SONG_ACRONYM)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SONG_ACRONYM + " ON " +
                            "song" + " (" + "acronym" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SONG_NAME = "song_name_index";
                if (!indexes.contains(INDEX_NAME_SONG_NAME)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SONG_NAME + " ON " +
                            "song" + " (" + "name" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SONG_DOWNLOAD = "song_download_index";
                if (!indexes.contains(INDEX_NAME_SONG_DOWNLOAD)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SONG_DOWNLOAD + " ON " +
                            "song" + " (" + "download" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SONG_TYPE = "song_type_index";
                if (!indexes.contains(INDEX_NAME_SONG_TYPE)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SONG_TYPE + " ON " +
                            "song" + " (" + "type_id" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SONG_TEMPERATURE = "song_temperature_index";
                if (!indexes.contains(INDEX_NAME_SONG_TEMPERATURE)) {
                    String sql = "CREATE INDEX " +
                            INDEX_NAME_SONG_TEMPERATURE + " ON " +
                            "song" + " (" + "temperature" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SINGER_NAMES = "song_singer_names_index";
                if (!indexes.contains(INDEX_NAME_SINGER_NAMES)) {
                    String sql = "CREATE INDEX " +
                            INDEX_NAME_SINGER_NAMES + " ON " +
                            "song" + " (" + "singer_names" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SONG_LANGUAGE = "song_language_index";
                if (!indexes.contains(INDEX_NAME_SONG_LANGUAGE)) {
                    String sql = "CREATE INDEX " +
                            INDEX_NAME_SONG_LANGUAGE + " ON " +
                            "song" + " (" + "language_id" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SINGER_NAME = "singer_name_index";
                if (!indexes.contains(INDEX_NAME_SINGER_NAME)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SINGER_NAME + " ON " +
                            "singer" + " (" + "name" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
                final String INDEX_NAME_SINGER_ACRONYM = "singer_acronym_index";
                if (!indexes.contains(INDEX_NAME_SINGER_ACRONYM)) {
                    String sql = "CREATE INDEX " + INDEX_NAME_SINGER_ACRONYM + " ON " +
                            "singer" + " (" + "acronym" + ")";
                    database.execSQL(sql);
                    LogUtils.debug(TAG, "Create index: " + sql);
                }
            }

            // Reached only when no statement threw. endTransaction in finally then commits;
            // without this call it rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Expects a query whose first column holds a number, such as SELECT COUNT(*). It returns that
     * value from the first row, or 0 when the cursor is null or empty. try-with-resources closes
     * the cursor even on the early return.
     */
    public int getCount(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = database.rawQuery(sql, selectionArgs)) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    /**
     * 歌手表操作
     */
    public int saveOrUpdateSingers(List<Singer> singers) {
        // Replaces rather than merges. Stored singers whose ids appear in the input are deleted,
        // then every input singer is inserted with its own id. Columns not set below go back to
        // their defaults for those rows. Any exception propagates after endTransaction rolls
        // everything back; otherwise the returned count equals the list size.
        SQLiteDatabase database = getWritableDatabase();
        int count = 0;
        synchronized (SINGER_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> ids = new ArrayList<>();
                for (Singer singer : singers) {
                    ids.add(singer.getId());
                }
                // The list's toString is turned into a comma list: ids [3, 7, 12] give "3, 7, 12"
                // and hence "WHERE id IN(3, 7, 12)". An empty input gives "IN()", which SQLite
                // accepts and which matches no row.
                String idStr = ids.toString()
                        .replace("[", "")
                        .replace("]", "");
                // The same list is reused to collect the ids that are already stored, and those
                // ids drive the DELETE below.
                ids.clear();
                try (Cursor cursor = database.rawQuery(
                        String.format("SELECT %s FROM %s WHERE %s IN(" + idStr + ")",
                                "id", "singer", "id"
                        ), null)
                ) {
                    if (null != cursor) {
                        while (cursor.moveToNext()) {
                            int singerId = cursor.getInt(cursor.getColumnIndex("id"));
                            ids.add(singerId);
                        }
                    }
                }
                LogUtils.debug(TAG, "Need to update Singers: " + ids);
                String sql = String.format("DELETE FROM %s WHERE %s IN(" + ids.toString()
                                .replace("[", "")
                                .replace("]", "") + ")", "singer",
                        "id");
                database.execSQL(sql);

                // Starts at -1 so that the first item always posts an event. Each item computes
                // count*100/size with integer division, and an event is posted only when that
                // value changes. Three singers post 33, 66 and 100. With 250 singers, the first
                // item posts 0 and later events follow only as the percentage moves up.
                int progress = -1;
                int p;
                for (Singer singer : singers) {
                    ContentValues values = new ContentValues();
                    values.put("id", singer.getId());
                    values.put("name", singer.getName());
                    values.put("acronym", singer.getAcronym());
                    values.put("region_id", singer.getRegion());
                    values.put("form_id", singer.getForm());
                    values.put("update_time", singer.getUpdateTime());
                    mSongDao.insert(database, "singer", values);
                    count++;
                    p = count * 100 / singers.size();
                    if (progress != p) {
                        progress = p;
                        RxBus.getInstance().post(new CommonEvent.UpdateProgressEvent(progress));
                    }
                }

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    /**
     * Copies only id, name and acronym into each Singer; region, form and update time are not read
     * back even though saveOrUpdateSingers writes them. A null cursor yields an empty list.
     */
    public List<Singer> getSingers(String selection, String[] selectionArgs, String limit) {
        SQLiteDatabase database = getReadableDatabase();
        List<Singer> singers = new ArrayList<>();
        try (Cursor cursor = mSongDao.query(database,
                "singer",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                limit)) {
            if (null == cursor) {
                return singers;
            }
            while (cursor.moveToNext()) {
                Singer singer = new Singer();
                singer.setId(cursor.getInt(cursor.getColumnIndex("id")));
                singer.setName(cursor.getString(cursor.getColumnIndex("name")));
                singer.setAcronym(cursor.getString(cursor.getColumnIndex("acronym")));
                singers.add(singer);
            }
        }
        return singers;
    }

    /**
     * Queries the name column alone and returns the values in cursor order; a null cursor yields
     * an empty list.
     */
    public List<String> getSingerNames(String selection, String[] selectionArgs, String limit) {
        SQLiteDatabase database = getReadableDatabase();
        List<String> singerNames = new ArrayList<>();
        String[] columns = new String[]{"name"};
        try (Cursor cursor = mSongDao.query(database,
                "singer",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null,
                limit)) {
            if (null == cursor) {
                return singerNames;
            }
            while (cursor.moveToNext()) {
                String singerName = cursor.getString(cursor.getColumnIndex("name"));
                singerNames.add(singerName);
            }
        }
        return singerNames;
    }

    /**
     * 歌曲表操作
     */
    public boolean syncSongs(Set<String> numbers) {
        // Runs three updates as one unit. First, every download flag of 1 is cleared. Then the
        // songs whose numbers are in the set are marked downloaded. Finally favorite is cleared on
        // every song outside the set. For the set {"5", "9"}, afterwards only songs 5 and 9 can
        // have download = 1, and only those two keep a favorite flag. Any exception rolls
        // everything back and returns false instead of propagating.
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();

                String sql = String.format(
                        "UPDATE %s SET %s = %d WHERE %s = %d",
                        "song", "download", 0,
                        "download", 1);
                mSongDao.execSQL(database, sql);

                // The number strings are bound as arguments. buildPlaceholders supplies one "?"
                // per element, and the same array serves both statements that use the list.
                Object[] numberArgs = numbers.toArray();
                String placeholders = buildPlaceholders(numberArgs.length);
                sql = String.format(
                        "UPDATE %s SET %s = %d WHERE %s IN(" + placeholders + ")",
                        "song", "download", 1,
                        "number");
                database.execSQL(sql, numberArgs);

                sql = String.format(
                        "UPDATE %s SET %s = %d WHERE %s = %d AND %s NOT IN(" + placeholders + ")",
                        "song", "favorite", 0,
                        "favorite", 1,
                        "number");
                database.execSQL(sql, numberArgs);

                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Produces count comma-separated question marks: 3 gives "?, ?, ?" and 0 gives an empty
     * string, which becomes "IN()" in the caller's SQL.
     */
    private static String buildPlaceholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.toString();
    }

    /**
     * First puts copy_right back to 10000 on every song, then applies each DTO in list order. If
     * two DTOs list the same number, the later one's value stays. Any exception rolls back the
     * reset as well and returns false.
     */
    public boolean syncSongCopyRight(List<CopyRightedSongDTO> songs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();

                String sql = String.format(
                        "UPDATE %s SET %s = %d WHERE %s != %d",
                        "song",
                        "copy_right", 10000,
                        "copy_right", 10000
                );
                mSongDao.execSQL(database, sql);
                for (CopyRightedSongDTO song : songs) {
                    Integer copyRight = song.getCopyRight();
                    List<Integer> numbers = song.getNumbers();
                    if (null != copyRight && copyRight >= 0 && !CollectionUtils.isEmpty(numbers)) {
                        String numStrs = numbers.toString()
                                .replace("[", "")
                                .replace("]", "");
                        sql = String.format(
                                "UPDATE %s SET %s = %d WHERE %s IN(" + numStrs + ")",
                                "song",
                                "copy_right", song.getCopyRight(),
                                "number"
                        );
                        mSongDao.execSQL(database, sql);
                    }
                }

                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Upserts by song number. It looks up which input numbers are already stored, inserts the rest
     * and updates the stored ones, all in one transaction. Any exception propagates after
     * rollback. The result carries the number of input songs processed and the numbers whose
     * stored row had status 0.
     */
    public SaveOrUpdateSongResult saveOrUpdateSongs(List<Song> songs) {
        List<Integer> needToRefreshSongHeat = new ArrayList<>();
        SQLiteDatabase database = getWritableDatabase();
        int count;
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();

                // The same list first gathers the input numbers for the IN clause and then, after
                // clear, holds the numbers found in the table. The loop below uses it for its
                // insert-or-update choice, and it is not changed while the loop runs.
                List<Integer> numbers = new ArrayList<>();
                for (Song song : songs) {
                    numbers.add(song.getNumber());
                }
                String numStrs = numbers.toString()
                        .replace("[", "")
                        .replace("]", "");
                numbers.clear();
                try (Cursor cursor = database.rawQuery(
                        String.format("SELECT %s FROM %s WHERE %s IN(" + numStrs + ")",
                                "number", "song", "number"
                        ), null)
                ) {
                    if (null != cursor) {
                        while (cursor.moveToNext()) {
                            int songNumber = cursor.getInt(cursor.getColumnIndex("number"));
                            numbers.add(songNumber);
                        }
                    }
                }
                LogUtils.debug(TAG, "Need to update song count = " + numbers.size());

                int progress = -1;
                int p;
                count = 0;
                for (Song song : songs) {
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
                    values.put("update_time", song.getUpdateTime());
                    values.put("copy_right", song.getCopyRight());
                    // New songs start as not downloaded and not favorite, and take the create_time
                    // from the input; the booleans are stored as 0, which the readers compare
                    // against 1. Updates leave download, favorite and create_time untouched unless
                    // the status is 0.
                    if (CollectionUtils.isEmpty(numbers) || !numbers.contains(song.getNumber())) {
                        // 添加歌曲信息
                        // 新增歌曲，未下载、未收藏
                        values.put("download", false);
                        values.put("favorite", false);
                        values.put("create_time", song.getCreateTime());
                        mSongDao.insert(database, "song", values);
                    } else {
                        // 更新歌曲信息
                        // 已下架歌曲
                        if (song.getStatus() == 0) {
                            values.put("download", false);
                            values.put("favorite", false);
                            needToRefreshSongHeat.add(song.getNumber());
                        }
                        mSongDao.update(database, "song", values,
                                "number = ?",
                                new String[]{String.valueOf(song.getNumber())}
                        );
                    }
                    count++;
                    p = count * 100 / songs.size();
                    if (progress != p) {
                        progress = p;
                        RxBus.getInstance().post(new CommonEvent.UpdateProgressEvent(progress));
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return new SaveOrUpdateSongResult(count, needToRefreshSongHeat);
    }

    /**
     * Inserts every field as given, including download, favorite and download_time, with no
     * existence check and outside any transaction. Returns true only when the DAO reports a
     * positive row id.
     */
    public boolean saveSong(Song song) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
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
            values.put("update_time", song.getUpdateTime());
            values.put("copy_right", song.getCopyRight());
            values.put("download", song.getDownload());
            values.put("favorite", song.getFavorite());
            values.put("create_time", song.getCreateTime());
            values.put("download_time", song.getDownloadTime());
            final long ret = mSongDao.insert(database, "song", values);
            return ret > 0;
        }
    }

    /**
     * Passes straight through to the DAO under SONG_LOCK and returns the number of rows it reports
     * changed.
     */
    public int updateSong(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            return mSongDao.update(database, "song", values, whereClause, whereArgs);
        }
    }

    /**
     * Writes each heat value into the song temperature column, matched on number, in one
     * transaction. The returned total adds up the rows each update changed, so a number with no
     * song row adds 0: four heats with one unknown number return 3. An empty or null collection
     * returns 0 without opening a transaction.
     */
    public int updateSongTemperature(List<SongHeat> heats) {
        if (CollectionUtils.isEmpty(heats)) {
            return 0;
        }
        int heatAdd = 0;
        int progress = -1;
        int p;
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            try {
                database.beginTransaction();
                // One ContentValues is reused for every item. Each put replaces the single
                // temperature entry, so no stale value is carried over into the next update.
                ContentValues values = new ContentValues();
                int count = 0;
                for (SongHeat songHeat : heats) {
                    values.put("temperature", songHeat.getHeat());
                    heatAdd += mSongDao.update(database, "song", values,
                            "number = ?",
                            new String[]{String.valueOf(songHeat.getNumber())}
                    );
                    count++;
                    p = count * 100 / heats.size();
                    if (progress != p) {
                        progress = p;
                        RxBus.getInstance().post(new CommonEvent.UpdateProgressEvent(progress));
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return heatAdd;
        }
    }

    /**
     * Adds each heat to the stored local_heat instead of replacing it, so applying the same
     * collection twice adds it twice. The count is the number of statements run, which includes
     * numbers that match no song row.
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
                    // The values are written into the SQL text. Heat 3 for number 1001 gives
                    // UPDATE song SET local_heat = local_heat + 3 WHERE number = 1001.
                    String sql = "UPDATE " + "song" +
                            " SET " +
                            "local_heat" + " = " +
                            "local_heat" + " + " + songHeat.getHeat() +
                            " WHERE " +
                            "number" + " = " + songHeat.getNumber();
                    mSongDao.execSQL(database, sql);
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
     * In one transaction, removes the song's song_download rows and marks the song row as
     * downloaded, not favorite, with the current time as download_time. Returns the number of song
     * rows updated. When the number is not in song, the result is 0, but the download row deletion
     * still commits.
     */
    public int addLocalSong(Integer songNumber) {
        SQLiteDatabase database = getWritableDatabase();
        int count;
        synchronized (SONG_DOWNLOAD_LOCK) {
        synchronized (SONG_LOCK) {
        try {
            database.beginTransaction();
            // The monitors taken above are reentrant, so these inner blocks acquire nothing new
            // and cannot block.
            synchronized (SONG_DOWNLOAD_LOCK) {
                mSongDao.delete(database, "song_download",
                        "number = ?",
                        new String[]{String.valueOf(songNumber)}
                );
            }
            synchronized (SONG_LOCK) {
                ContentValues values = new ContentValues();
                values.put("download", true);
                values.put("favorite", false);
                values.put("download_time", mDateFormat.format(new Date()));
                count = mSongDao.update(database, "song", values,
                        "number = ?",
                        new String[]{String.valueOf(songNumber)}
                );
                LogUtils.debug(TAG, "addLocalSong, " +
                        "update song count = " + count);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        }
        }
        return count;
    }

    /**
     * A flag equal to Constants.CUSTOM_SONG_TYPE deletes the song row outright. Any other value,
     * null included, keeps the row and clears its download and favorite flags. In both cases the
     * song_order rows with that number are deleted in the same transaction. The returned count
     * covers the song table only.
     */
    public int deleteLocalSong(Integer songNumber, Integer customSongFlag) {
        SQLiteDatabase database = getWritableDatabase();
        int count;
        synchronized (SONG_LOCK) {
        synchronized (SONG_ORDER_LOCK) {
        try {
            database.beginTransaction();
            synchronized (SONG_LOCK) {
                if (null != customSongFlag && Constants.CUSTOM_SONG_TYPE == customSongFlag) {
                    count = mSongDao.delete(database, "song",
                            "number = ?",
                            new String[]{String.valueOf(songNumber)}
                    );
                    LogUtils.debug(TAG, "deleteLocalSong, " +
                            "*** update song count = " + count);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("download", false);
                    values.put("favorite", false);
                    count = mSongDao.update(database, "song", values,
                            "number = ?",
                            new String[]{String.valueOf(songNumber)}
                    );
                    LogUtils.debug(TAG, "deleteLocalSong, " +
                            "== update song count = " + count);
                }
            }
            // Runs for custom and non-custom songs alike, so no ranked entry outlives the song's
            // local copy. The order rows removed are only logged and are not part of the result.
            synchronized (SONG_ORDER_LOCK) {
                int orderSongCount = mSongDao.delete(database, "song_order",
                        "number = ?",
                        new String[]{String.valueOf(songNumber)}
                );
                LogUtils.debug(TAG, "deleteLocalSong, " +
                        "delete orderSong count = " + orderSongCount);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        }
        }
        return count;
    }

    /**
     * Applies the same custom-or-not choice to each song by its type, then removes all their
     * song_order rows with one IN statement. The count adds one per input song whatever the delete
     * or update actually changed, so it equals the list size whenever no exception is thrown.
     */
    public int deleteLocalSongs(List<Song> songs) {
        SQLiteDatabase database = getWritableDatabase();
        int count;
        synchronized (SONG_LOCK) {
        synchronized (SONG_ORDER_LOCK) {
        try {
            database.beginTransaction();
            synchronized (SONG_LOCK) {
                count = 0;
                for (Song vo : songs) {
                    if (Constants.CUSTOM_SONG_TYPE == vo.getType()) {
                        mSongDao.delete(database, "song",
                                "number = ?",
                                new String[]{String.valueOf(vo.getNumber())}
                        );
                        count++;
                        LogUtils.debug(TAG, "deleteLocalSong, " +
                                "*** update song count = " + count);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("download", false);
                        values.put("favorite", false);
                        mSongDao.update(database, "song", values,
                                "number = ? ",
                                new String[]{String.valueOf(vo.getNumber())}
                        );
                        count++;
                        LogUtils.debug(TAG, "deleteLocalSongs, " +
                                "update song count = " + count);
                    }
                }
            }
            synchronized (SONG_ORDER_LOCK) {
                List<Integer> numbers = new ArrayList<>();
                for (Song song : songs) {
                    numbers.add(song.getNumber());
                }
                // Numbers [4, 8] give "number IN(4, 8)". An empty list gives "IN()", which SQLite
                // accepts and which deletes nothing.
                String numStr = numbers.toString()
                        .replace("[", "")
                        .replace("]", "");
                int orderSongCount = mSongDao.delete(database, "song_order",
                        "number" + " IN(" + numStr + ")", null);
                LogUtils.debug(TAG, "deleteLocalSongs, " +
                        "delete orderSong count = " + orderSongCount);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        }
        }
        return count;
    }

    /**
     * Deletes every song whose type_id equals Constants.CUSTOM_SONG_TYPE, outside any transaction,
     * and returns the number of rows removed. Only the song table is touched.
     */
    public int deleteCustomSongs() {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_LOCK) {
            return mSongDao.delete(database, "song",
                    "type_id = ?",
                    new String[]{String.valueOf(Constants.CUSTOM_SONG_TYPE)}
            );
        }
    }

    /**
     * Maps the first matching row only and returns null when nothing matches. temperature is not
     * read, so it stays at the entity's default.
     */
    public Song getSong(String selection, String[] selectionArgs) {
        Song song = null;
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mSongDao.query(database,
                "song", null, selection, selectionArgs, null, null, null, null)
        ) {
            if (null != cursor && cursor.moveToFirst()) {
                song = new Song();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setAcronym(cursor.getString(cursor.getColumnIndex("acronym")));
                song.setAcronymLength(cursor.getInt(cursor.getColumnIndex("acronym_length")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singer_names")));
                song.setEdition(cursor.getString(cursor.getColumnIndex("edition")));
                song.setType(cursor.getInt(cursor.getColumnIndex("type_id")));
                song.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                song.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                song.setDownload(cursor.getInt(cursor.getColumnIndex("download")) == 1);
                song.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")) == 1);
                song.setLocalHeat(cursor.getInt(cursor.getColumnIndex("local_heat")));
                song.setDownloadTime(cursor.getString(cursor.getColumnIndex("download_time")));
                song.setCopyRight(cursor.getInt(cursor.getColumnIndex("copy_right")));
            }
        }
        return song;
    }

    /**
     * The SQL must select every column read below, because each one is looked up by name. Only the
     * first row is used, and null means no row came back.
     */
    public Song getSong(String sql) {
        Song song = null;
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mSongDao.rawQuery(database,sql, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                song = new Song();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setAcronym(cursor.getString(cursor.getColumnIndex("acronym")));
                song.setAcronymLength(cursor.getInt(cursor.getColumnIndex("acronym_length")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singer_names")));
                song.setEdition(cursor.getString(cursor.getColumnIndex("edition")));
                song.setType(cursor.getInt(cursor.getColumnIndex("type_id")));
                song.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                song.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                song.setDownload(cursor.getInt(cursor.getColumnIndex("download")) == 1);
                song.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")) == 1);
                song.setLocalHeat(cursor.getInt(cursor.getColumnIndex("local_heat")));
                song.setDownloadTime(cursor.getString(cursor.getColumnIndex("download_time")));
                song.setCopyRight(cursor.getInt(cursor.getColumnIndex("copy_right")));
            }
        }
        return song;
    }

    /**
     * Same column mapping as getSong(selection) with an optional limit; temperature is not read
     * here either.
     */
    public List<Song> getSongs(String selection, String[] selectionArgs, String limit) {
        SQLiteDatabase database = getReadableDatabase();
        List<Song> songs = new ArrayList<>();
        try (Cursor cursor = mSongDao.query(database,
                "song",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                limit)) {
            if (null == cursor) {
                return songs;
            }
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setAcronym(cursor.getString(cursor.getColumnIndex("acronym")));
                song.setAcronymLength(cursor.getInt(cursor.getColumnIndex("acronym_length")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singer_names")));
                song.setEdition(cursor.getString(cursor.getColumnIndex("edition")));
                song.setType(cursor.getInt(cursor.getColumnIndex("type_id")));
                song.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                song.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                song.setLocalHeat(cursor.getInt(cursor.getColumnIndex("local_heat")));
                song.setDownloadTime(cursor.getString(cursor.getColumnIndex("download_time")));
                song.setDownload(cursor.getInt(cursor.getColumnIndex("download")) == 1);
                song.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")) == 1);
                song.setCopyRight(cursor.getInt(cursor.getColumnIndex("copy_right")));
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * Unlike the other song readers, this one also reads temperature, so the SQL has to return
     * that column as well as every other column read below.
     */
    public List<Song> getSongs(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<Song> songs = new ArrayList<>();
        try (Cursor cursor = mSongDao.rawQuery(database, sql, selectionArgs)) {
            if (null == cursor) {
                return songs;
            }
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setAcronym(cursor.getString(cursor.getColumnIndex("acronym")));
                song.setAcronymLength(cursor.getInt(cursor.getColumnIndex("acronym_length")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singer_names")));
                song.setEdition(cursor.getString(cursor.getColumnIndex("edition")));
                song.setType(cursor.getInt(cursor.getColumnIndex("type_id")));
                song.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                song.setTemperature(cursor.getInt(cursor.getColumnIndex("temperature")));
                song.setLocalHeat(cursor.getInt(cursor.getColumnIndex("local_heat")));
                song.setDownloadTime(cursor.getString(cursor.getColumnIndex("download_time")));
                song.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                song.setDownload(cursor.getInt(cursor.getColumnIndex("download")) == 1);
                song.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")) == 1);
                song.setCopyRight(cursor.getInt(cursor.getColumnIndex("copy_right")));
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * Projects only the number column; a null cursor yields an empty list.
     */
    public List<Integer> getSongNumbers(String selection, String[] selectionArgs, String limit) {
        SQLiteDatabase database = getReadableDatabase();
        List<Integer> numbers = new ArrayList<>();
        String[] columns = new String[]{"number"};
        try (Cursor cursor = mSongDao.query(database,
                "song",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null,
                limit)) {
            if (null == cursor) {
                return numbers;
            }
            while (cursor.moveToNext()) {
                numbers.add(cursor.getInt(cursor.getColumnIndex("number")));
            }
        }
        return numbers;
    }

    /**
     * The SQL must return a column named number; other columns are ignored.
     */
    public List<Integer> getSongNumbers(String sql, String[] args) {
        SQLiteDatabase database = getReadableDatabase();
        List<Integer> numbers = new ArrayList<>();
        try (Cursor cursor = mSongDao.rawQuery(database, sql, args)) {
            if (null == cursor) {
                return numbers;
            }
            while (cursor.moveToNext()) {
                numbers.add(cursor.getInt(cursor.getColumnIndex("number")));
            }
        }
        return numbers;
    }

    /**
     * The SQL must return a column named name. Values are collected in cursor order.
     */
    public List<String> getSongNames(String sql) {
        SQLiteDatabase database = getReadableDatabase();
        List<String> names = new ArrayList<>();

        try (Cursor cursor = mSongDao.rawQuery(database, sql, null)) {
            if (null == cursor) {
                return names;
            }
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names;
    }

    /**
     * Returns the first column of the first row, whatever the SQL computes. null is returned only
     * when the cursor is null or has no row.
     */
    public Integer getMaxCustomSongNumber(String sql) {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = database.rawQuery(sql, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return null;
    }

    /**
     * 下载歌曲表操作
     */
    public void saveDownloadSong(DownloadSong downloadSong) {
        // Inserts inside its own transaction. status is not written, so a new row takes the
        // column's default, and the CREATE statement in checkDB declares none for it.
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_DOWNLOAD_LOCK) {
            try {
                database.beginTransaction();

                ContentValues values = new ContentValues();
                values.put("number", downloadSong.getNumber());
                values.put("name", downloadSong.getName());
                values.put("singer_names", downloadSong.getSingerNames());
                values.put("url", downloadSong.getUrl());
                values.put("total", downloadSong.getTotal());

                mSongDao.insert(database, "song_download", values);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Passes through to the DAO under SONG_DOWNLOAD_LOCK and returns the number of rows it reports
     * deleted.
     */
    public int deleteDownloadSong(String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_DOWNLOAD_LOCK) {
            return mSongDao.delete(database, "song_download", whereClause, whereArgs);
        }
    }

    /**
     * Runs arbitrary SQL under the download lock. A SQLException is printed and reported as false;
     * other exceptions propagate.
     */
    public boolean deleteDownloadSong(String sql) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_DOWNLOAD_LOCK) {
            try {
                mSongDao.execSQL(database, sql);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Passes through to the DAO under SONG_DOWNLOAD_LOCK and returns the number of rows it reports
     * updated.
     */
    public int updateDownloadSong(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_DOWNLOAD_LOCK) {
            return mSongDao.update(database, "song_download",
                    values, whereClause, whereArgs);
        }
    }

    /**
     * Maps the first matching row, reading total as a long; null when nothing matches.
     */
    public DownloadSong getDownloadSong(String selection, String[] selectionArgs) {
        DownloadSong downloadSong = null;
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mSongDao.query(database,
                "song_download", null, selection, selectionArgs, null, null, null, null)
        ) {
            if (null != cursor && cursor.moveToFirst()) {
                downloadSong = new DownloadSong();
                downloadSong.setId(cursor.getInt(cursor.getColumnIndex("id")));
                downloadSong.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                downloadSong.setName(cursor.getString(cursor.getColumnIndex("name")));
                downloadSong.setSingerNames(cursor.getString(cursor.getColumnIndex("singer_names")));
                downloadSong.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                downloadSong.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                downloadSong.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            }
        }
        return downloadSong;
    }

    /**
     * Same mapping as getDownloadSong for every row, in the order the cursor returns them.
     */
    public List<DownloadSong> getDownloadSongs(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<DownloadSong> downloadSongs = new ArrayList<>();
        try (Cursor cursor = mSongDao.query(database,
                "song_download",
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                null)) {
            if (null == cursor) {
                return downloadSongs;
            }
            while (cursor.moveToNext()) {
                DownloadSong song = new DownloadSong();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singer_names")));
                song.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                song.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                song.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                downloadSongs.add(song);
            }
        }
        return downloadSongs;
    }

    /**
     * 点歌表操作
     */
    public OrderSong saveOrderSong(OrderSong orderSong) {
        // The new row's priority is one more than the largest stored value. With stored priorities
        // 0, 1 and 4, the new song gets 5. Reading the maximum and inserting happen under
        // SONG_ORDER_LOCK and in one transaction, so two concurrent calls cannot take the same
        // value. The input object is updated with its id and priority and returned.
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_ORDER_LOCK) {
            try {
                database.beginTransaction();
                int maxPriority = 0;
                try (Cursor cursor = mSongDao.rawQuery(database,
                        "SELECT MAX(" + "priority" +
                                ") FROM " + "song_order", null
                )) {
                    if (null != cursor && cursor.moveToFirst()) {
                        maxPriority = cursor.getInt(0);
                    }
                }

                maxPriority += 1;
                ContentValues values = new ContentValues();
                values.put("number", orderSong.getNumber());
                values.put("name", orderSong.getName());
                values.put("singers", orderSong.getSingerNames());
                values.put("priority", maxPriority);

                long orderSongId = mSongDao.insert(database, "song_order", values);
                // On a -1 result the method returns null instead of the input, and the transaction
                // is still marked successful.
                if (orderSongId != -1) {
                    orderSong.setId((int) orderSongId);
                    orderSong.setPriority(maxPriority);
                } else {
                    orderSong = null;
                }

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return orderSong;
        }
    }

    /**
     * Passes through to the DAO under SONG_ORDER_LOCK and returns the number of rows it reports
     * deleted.
     */
    public int deleteOrderSong(String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_ORDER_LOCK) {
            return mSongDao.delete(database, "song_order", whereClause, whereArgs);
        }
    }

    /**
     * Calls SQLiteDatabase.update directly instead of going through the DAO, and returns the rows
     * changed.
     */
    public int updateOrderSong(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_ORDER_LOCK) {
            return database.update("song_order", values, whereClause, whereArgs);
        }
    }

    /**
     * 将此歌置顶
     * 1、获取当前最小优先级minPriority
     * 2、修改最小优先级歌曲的优先级为minPriority - 1
     * 3、修改此歌的优先级为minPriority
     *
     * @param whereClause 此歌的更新条件
     * @param whereArgs   此歌的更新条件参数
     * @return 此歌更新的行数
     */
    public int topOrderSong(String whereClause, String[] whereArgs) {
        // Moves the chosen song right behind the current head. With priorities 1, 2 and 3 and the
        // target at 3, MIN is 1: the head moves to 0 and the target takes 1, so the order becomes
        // head, target, then the song at 2. If the target is the head itself, it first drops to 0
        // and is then set back to 1. Every row tied at the minimum moves down together.
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_ORDER_LOCK) {
            try {
                database.beginTransaction();
                int minPriority = 0;
                try (Cursor cursor = database.rawQuery(
                        "SELECT MIN(" + "priority" +
                                ") FROM " + "song_order", null
                )) {
                    if (null != cursor && cursor.moveToFirst()) {
                        minPriority = cursor.getInt(0);
                    }
                }

                ContentValues values = new ContentValues();
                values.put("priority", minPriority - 1);
                database.update("song_order", values,
                        "priority = ?",
                        new String[]{String.valueOf(minPriority)}
                );

                // The same ContentValues is reused; put replaces its priority entry, so the second
                // update writes minPriority. The returned count covers only the rows matched by
                // whereClause.
                values.put("priority", minPriority);
                int count = database.update("song_order", values, whereClause, whereArgs);

                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Reads without taking SONG_ORDER_LOCK. Returns 0 when the cursor is null or has no row.
     */
    public int getOrderSongMaxPriority() {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = database.rawQuery(
                "SELECT MAX(" + "priority" +
                        ") FROM " + "song_order", null
        )) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    /**
     * Maps the first matching row and reads the singers column into singerNames; null when nothing
     * matches.
     */
    public OrderSong getOrderSong(String selection, String[] selectionArgs) {
        OrderSong orderSong = null;
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mSongDao.query(database,
                "song_order", null, selection, selectionArgs, null, null, null, null)
        ) {
            if (null != cursor && cursor.moveToFirst()) {
                orderSong = new OrderSong();
                orderSong.setId(cursor.getInt(cursor.getColumnIndex("id")));
                orderSong.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                orderSong.setName(cursor.getString(cursor.getColumnIndex("name")));
                orderSong.setSingerNames(cursor.getString(cursor.getColumnIndex("singers")));
                orderSong.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
            }
        }
        return orderSong;
    }

    /**
     * orderBy is passed straight into the query, so the caller decides the order; null leaves it
     * to SQLite.
     */
    public List<OrderSong> getOrderSongs(String selection, String[] selectionArgs, String orderBy) {
        SQLiteDatabase database = getReadableDatabase();
        List<OrderSong> orderSongs = new ArrayList<>();
        try (Cursor cursor = mSongDao.query(database,
                "song_order",
                null,
                selection,
                selectionArgs,
                null,
                null,
                orderBy,
                null)) {
            if (null == cursor) {
                return orderSongs;
            }
            while (cursor.moveToNext()) {
                OrderSong song = new OrderSong();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singers")));
                song.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                orderSongs.add(song);
            }
        }
        return orderSongs;
    }

    /**
     * Selects the rows whose priority equals the table's smallest value and maps the first one.
     * Because topOrderSong and saveOrderSong place songs by priority, this is the song at the
     * front of the ranking. When several rows tie, the cursor's first one wins.
     */
    public OrderSong getOrderSong() {
        OrderSong song = null;
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mSongDao.rawQuery(database,
                "SELECT * FROM " + "song_order" + " WHERE " +
                        "priority" + " = (SELECT MIN(" + "priority" +
                        ") FROM " + "song_order" + " )", null
        )) {
            if (null != cursor && cursor.moveToFirst()) {
                song = new OrderSong();
                song.setId(cursor.getInt(cursor.getColumnIndex("id")));
                song.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                song.setName(cursor.getString(cursor.getColumnIndex("name")));
                song.setSingerNames(cursor.getString(cursor.getColumnIndex("singers")));
                song.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
            }
        }
        return song;
    }

    /**
     * Returns 0 when the cursor is null or has no row.
     */
    public int getOrderSongCount() {
        SQLiteDatabase database = getReadableDatabase();
        try (Cursor cursor = mSongDao.rawQuery(database,
                "SELECT COUNT(*) FROM " + "song_order", null)
        ) {
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return 0;
    }

    /**
     * 歌曲分类表
     */
    public int saveOrUpdateSongModuleItems(List<SongModuleItem> songModuleItems) {
        // Synchronises items by id. Items with status 1 are inserted with their own id when absent
        // and updated when present; items with any other status are deleted when present and
        // skipped otherwise. Presence is decided once, from a single query before the loop. count
        // includes skipped items, so it equals the list size when no exception is thrown.
        SQLiteDatabase database = getWritableDatabase();
        int count = 0;
        synchronized (SONG_MODULE_ITEM_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> ids = new ArrayList<>();
                for (SongModuleItem songModuleItem : songModuleItems) {
                    ids.add(songModuleItem.getId());
                }
                // Ids [21, 22] give "id IN(21, 22)". An empty list gives "IN()", the loop then
                // never runs, and no division by the zero size happens.
                String idStr = ids.toString()
                        .replace("[", "")
                        .replace("]", "");
                ids.clear();
                try (Cursor cursor = database.rawQuery(
                        String.format("SELECT %s FROM %s WHERE %s IN(" + idStr + ")",
                                "id", "song_module_item",
                                "id"
                        ), null)
                ) {
                    if (null != cursor) {
                        while (cursor.moveToNext()) {
                            int songModuleItemId = cursor.getInt(cursor.getColumnIndex("id"));
                            ids.add(songModuleItemId);
                        }
                    }
                }
                LogUtils.debug(TAG, "Need to update songModuleItem count = " + ids.size());
                int progress = -1;
                int p;

                for (SongModuleItem songModuleItem : songModuleItems) {
                    if (songModuleItem.getStatus() == 1) {
                        // 新增，更新
                        ContentValues values = new ContentValues();
                        values.put("status", songModuleItem.getStatus());
                        values.put("song_number", songModuleItem.getSongNumber());
                        values.put("song_name", songModuleItem.getSongName());
                        values.put("song_module_id", songModuleItem.getSongModuleId());
                        values.put("update_time", songModuleItem.getUpdateTime());
                        // The id is put into the values only on insert, so the new row keeps the
                        // id the item arrived with instead of an autoincrement value.
                        if (CollectionUtils.isEmpty(ids) || !ids.contains(songModuleItem.getId())) {
                            values.put("id", songModuleItem.getId());
                            mSongDao.insert(database, "song_module_item", values);
                        } else {
                            mSongDao.update(database, "song_module_item",
                                    values,
                                    "id = ?",
                                    new String[]{String.valueOf(songModuleItem.getId())}
                            );
                        }
                    } else {
                        // 删除
                        if (!CollectionUtils.isEmpty(ids) && ids.contains(songModuleItem.getId())) {
                            LogUtils.debug(TAG, "&&&&&& DELETE songModuleItem: " + songModuleItem);
                            mSongDao.delete(database,
                                    "song_module_item",
                                    "id = ?",
                                    new String[]{String.valueOf(songModuleItem.getId())}
                            );
                        } else {
                            LogUtils.debug(TAG, "@@@@@@ SKIP songModuleItem: " + songModuleItem);
                        }
                    }
                    count++;
                    p = count * 100 / songModuleItems.size();
                    if (progress != p) {
                        progress = p;
                        RxBus.getInstance().post(new CommonEvent.UpdateProgressEvent(progress));
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    /**
     * 歌曲热度表
     */
    public int saveOrUpdateSongHeats(Collection<SongHeat> songHeats) {
        // Adds incoming heat to any stored heat for the same song number and inserts a new row
        // otherwise: stored 5 plus incoming 3 writes 8. Stored values are read once into a map
        // before the loop. The return value is the input size, not the number of rows changed. An
        // empty or null collection returns 0 at once.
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
                String numStrs = numbers.toString()
                        .replace("[", "")
                        .replace("]", "");
                Map<Integer, SongHeat> needToUpdate = new HashMap<>();
                try (Cursor cursor = database.rawQuery(
                        String.format("SELECT %s, %s FROM %s WHERE %s IN(" + numStrs + ")",
                                "song_number", "heat",
                                "song_heat", "song_number"
                        ), null)
                ) {
                    if (null != cursor) {
                        while (cursor.moveToNext()) {
                            SongHeat songHeat = new SongHeat();
                            songHeat.setNumber(cursor.getInt(cursor.getColumnIndex("song_number")));
                            songHeat.setHeat(cursor.getInt(cursor.getColumnIndex("heat")));
                            needToUpdate.put(songHeat.getNumber(), songHeat);
                        }
                    }
                }
                LogUtils.debug(TAG, "Need to update songHeat count = " + needToUpdate.size());

                ContentValues values;
                for (SongHeat songHeat : songHeats) {
                    values = new ContentValues();
                    if (needToUpdate.containsKey(songHeat.getNumber())) {
                        values.put("heat", needToUpdate
                                .get(songHeat.getNumber()).getHeat() + songHeat.getHeat());
                        mSongDao.update(database, "song_heat", values,
                                "song_number = ?",
                                new String[]{String.valueOf(songHeat.getNumber())}
                        );
                    } else {
                        values.put("song_number", songHeat.getNumber());
                        values.put("song_name", songHeat.getName());
                        values.put("heat", songHeat.getHeat());
                        mSongDao.insert(database, "song_heat", values);
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return songHeats.size();
    }

    /**
     * Passes through to the DAO under SONG_HEAT_LOCK and returns the number of rows it reports
     * updated.
     */
    public int updateSongHeat(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        synchronized (SONG_HEAT_LOCK) {
            return mSongDao.update(database, "song_heat", values, whereClause, whereArgs);
        }
    }

    /**
     * Maps song_number and song_name onto the entity's number and name; a null cursor yields an
     * empty list.
     */
    public List<SongHeat> getSongHeats(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<SongHeat> songHeats = new ArrayList<>();
        try (Cursor cursor = mSongDao.query(database,
                "song_heat", null, selection, selectionArgs, null, null, null, null)
        ) {
            if (null == cursor) {
                return songHeats;
            }
            while (cursor.moveToNext()) {
                SongHeat songHeat = new SongHeat();
                songHeat.setId(cursor.getInt(cursor.getColumnIndex("id")));
                songHeat.setNumber(cursor.getInt(cursor.getColumnIndex("song_number")));
                songHeat.setName(cursor.getString(cursor.getColumnIndex("song_name")));
                songHeat.setHeat(cursor.getInt(cursor.getColumnIndex("heat")));
                songHeats.add(songHeat);
            }
        }
        return songHeats;
    }

    /**
     * 用户近期演唱歌曲表
     */
    // 将已上架且已下载、尚未记录的歌曲插入local_song表
    public int syncLocalSongs() {
        // A single INSERT…SELECT copies number, name and update_time (stored as create_time) from
        // every song with status 1 and download 1 whose number is not yet in local_song. Repeated
        // calls therefore add only songs that qualified since the previous call. The method
        // returns 0 whatever the insert added.
        SQLiteDatabase database = getWritableDatabase();
        synchronized (LOCAL_SONG_LOCK) {
            try {
                database.beginTransaction();
                String sql = "INSERT INTO local_song" +
                        "(number,name,create_time)" +
                        "SELECT number,name,update_time " +
                        "FROM song AS s " +
                        "WHERE status = 1 AND download = 1 AND NOT " +
                        "EXISTS( SELECT number FROM local_song AS l WHERE s.number = l.number)";
                LogUtils.debug(TAG, "SQL: " + sql);
                mSongDao.execSQL(database, sql);
                database.setTransactionSuccessful();
                return 0;
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Works like saveOrUpdateSongHeats, but on local_song: stored heat plus incoming heat on a
     * match, otherwise a new row stamped with the current time. The stored create_time is read but
     * is not written back by the update.
     */
    @Deprecated
    public int saveOrUpdateLocalSongs(Collection<SongHeat> heats) {
        if (CollectionUtils.isEmpty(heats)) {
            return 0;
        }
        SQLiteDatabase database = getWritableDatabase();
        synchronized (LOCAL_SONG_LOCK) {
            try {
                database.beginTransaction();
                List<Integer> numbers = new ArrayList<>();
                for (SongHeat localSong : heats) {
                    numbers.add(localSong.getNumber());
                }
                String numStrs = numbers.toString()
                        .replace("[", "")
                        .replace("]", "");
                Map<Integer, LocalSong> needToUpdate = new HashMap<>();
                try (Cursor cursor = database.rawQuery(
                        String.format("SELECT %s, %s, %s FROM %s WHERE %s IN(" + numStrs + ")",
                                "number", "heat",
                                "create_time",
                                "local_song", "number"
                        ), null)
                ) {
                    if (null != cursor) {
                        while (cursor.moveToNext()) {
                            LocalSong localSong = new LocalSong();
                            localSong.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                            localSong.setHeat(cursor.getInt(cursor.getColumnIndex("heat")));
                            localSong.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
                            needToUpdate.put(localSong.getNumber(), localSong);
                        }
                    }
                }
                LogUtils.debug(TAG, "Need to update localSong's count = " + needToUpdate.size());

                ContentValues values;
                for (SongHeat songHeat : heats) {
                    values = new ContentValues();
                    if (needToUpdate.containsKey(songHeat.getNumber())) {
                        values.put("heat", needToUpdate
                                .get(songHeat.getNumber()).getHeat() + songHeat.getHeat());
                        mSongDao.update(database, "local_song", values,
                                "number = ?",
                                new String[]{String.valueOf(songHeat.getNumber())}
                        );
                    } else {
                        values.put("number", songHeat.getNumber());
                        values.put("name", songHeat.getName());
                        values.put("heat", songHeat.getHeat());
                        values.put("create_time", mDateFormat.format(new Date()));
                        mSongDao.insert(database, "local_song", values);
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return heats.size();
    }

    /**
     * Maps every matching local_song row, including heat and create_time.
     */
    @Deprecated
    public List<LocalSong> getLocalSongs(String selection, String[] selectionArgs) {
        SQLiteDatabase database = getReadableDatabase();
        List<LocalSong> localSongs = new ArrayList<>();
        try (Cursor cursor = mSongDao.query(database,
                "local_song", null, selection, selectionArgs, null, null, null, null)
        ) {
            if (null == cursor) {
                return localSongs;
            }
            while (cursor.moveToNext()) {
                LocalSong localSong = new LocalSong();
                localSong.setId(cursor.getInt(cursor.getColumnIndex("id")));
                localSong.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                localSong.setName(cursor.getString(cursor.getColumnIndex("name")));
                localSong.setHeat(cursor.getInt(cursor.getColumnIndex("heat")));
                localSong.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
                localSongs.add(localSong);
            }
        }
        return localSongs;
    }

    /**
     * The SQL must return id, number, name, heat and create_time, because each is looked up by
     * name.
     */
    @Deprecated
    public List<LocalSong> getLocalSongs(String sql) {
        SQLiteDatabase database = getReadableDatabase();
        List<LocalSong> localSongs = new ArrayList<>();
        try (Cursor cursor = mSongDao.rawQuery(database, sql, null)) {
            if (null == cursor) {
                return localSongs;
            }
            while (cursor.moveToNext()) {
                LocalSong localSong = new LocalSong();
                localSong.setId(cursor.getInt(cursor.getColumnIndex("id")));
                localSong.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                localSong.setName(cursor.getString(cursor.getColumnIndex("name")));
                localSong.setHeat(cursor.getInt(cursor.getColumnIndex("heat")));
                localSong.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
                localSongs.add(localSong);
            }
        }
        return localSongs;
    }

    /**
     * Closes the writable connection and then the readable one, and clears the singleton. Any code
     * still holding this instance keeps a DAO whose connections are closed, while getInstance will
     * hand out a new manager.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "==================================================================");
        LogUtils.verbose(TAG, "onDestroy......");
        LogUtils.verbose(TAG, "==================================================================");

        mSongDao.closeWritableDatabase();
        mSongDao.closeReadableDatabase();

        mInstance = null;
    }

    /**
     * Looks up each entry's song number by exact name and singer text. It returns two lists: the
     * numbers found, as strings, and the 1-based positions of entries that matched nothing. For
     * ["A===X", "B===Y"] where only the first matches song 101, the result is [["101"], ["2"]].
     */
    public List<List<String>> getSongInfo(List<String> songList){
        SQLiteDatabase database = getReadableDatabase();
        List<List<String>> songInfoList = new ArrayList<>();
        List<String> songNumberList = new ArrayList<>();
        List<String> failIndex = new ArrayList<>();
        for(int index = 0; index < songList.size();index++){
            // 每项格式为 "歌名===歌手"
            String[] songInfoArr = songList.get(index).split("===");
            String sql = "SELECT number FROM song WHERE name = ? AND singer_names = ?";

            try (Cursor cursor = mSongDao.rawQuery(database,
                    sql, new String[]{songInfoArr[0], songInfoArr[1]})
            ) {
                // When several songs share the same name and singer text, only the first row's
                // number is taken.
                if (cursor != null && cursor.moveToFirst()){
                    songNumberList.add("" + cursor.getInt(cursor.getColumnIndex("number")));
                } else {
                    failIndex.add("" + (index + 1));
                }
            }
        }
        songInfoList.add(songNumberList);
        songInfoList.add(failIndex);
        return songInfoList;
    }
}
