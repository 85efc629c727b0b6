/*
 * Opens song.db in the app's private songDB directory and caches one read-write and one read-only
 * SQLiteDatabase handle to that file. Each handle is opened on its first request and reused until
 * its close method runs. CREATE TABLE statements for five tables are kept as public constants.
 */
package com.galralor.iktv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 歌曲Sqlite工具类
 */
public class SongOpenHelper {

    @SuppressWarnings("unused")
    private static final String TAG = SongOpenHelper.class.getSimpleName();

    /**
     * In each schema constant, id is an AUTOINCREMENT primary key and time columns are stored as
     * TEXT.
     */
    public static final String SQL_CREATE_LOCAL_SONG_TABLE = "CREATE TABLE local_song (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "number INTEGER," +
            "name TEXT," +
            "heat INTEGER," +
            "create_time TEXT" +
            ");";

    public static final String SQL_CREATE_SONG_ORDER_TABLE = "CREATE TABLE song_order (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "number INTEGER," +
            "name TEXT," +
            "singers TEXT," +
            "priority INTEGER" +
            ");";

    public static final String SQL_CREATE_SONG_HEAT_TABLE = "CREATE TABLE song_heat (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "song_number INTEGER," +
            "song_name TEXT," +
            "heat INTEGER" +
            ");";

    public static final String SQL_CREATE_SONG_DOWNLOAD_TABLE = "CREATE TABLE song_download (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "number INTEGER," +
            "name TEXT," +
            "singer_names TEXT," +
            "url TEXT," +
            "total INTEGER," +
            "status INTEGER" +
            ");";

    public static final String SQL_CREATE_SONG_MODULE_ITEM_TABLE = "CREATE TABLE song_module_item (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "status INTEGER," +
            "song_number INTEGER," +
            "song_name TEXT," +
            "song_module_id INTEGER," +
            "update_time TEXT" +
            ");";

    private final Context mContext;

    private SQLiteDatabase mWritableDatabase;
    private SQLiteDatabase mReadableDatabase;

    /**
     * 构造函数
     *
     * @param context context
     */
    public SongOpenHelper(Context context) {
        mContext = context;
    }

    public SQLiteDatabase getWritableDatabase() {
        if (mWritableDatabase == null) {
            // getDir creates the directory if needed, but openDatabase runs without
            // CREATE_IF_NECESSARY. So song.db must already exist there, or the call throws instead
            // of creating an empty file.
            String dbPath = mContext.getDir("songDB", Context.MODE_PRIVATE).getPath()
                    + File.separator + "song.db";
            mWritableDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return mWritableDatabase;
    }

    public SQLiteDatabase getReadableDatabase() {
        if (mReadableDatabase == null) {
            String dbPath = mContext.getDir("songDB", Context.MODE_PRIVATE).getPath()
                    + File.separator + "song.db";
            // Opened as a separate OPEN_READONLY connection to the same file as the writable
            // handle, so writes through it fail.
            mReadableDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        return mReadableDatabase;
    }

    public void closeWritableDatabase() {
        // Nulling the field after close lets the next getter call reopen the file. A handle closed
        // elsewhere fails the isOpen test, so its field stays set.
        if (mWritableDatabase != null && mWritableDatabase.isOpen()) {
            mWritableDatabase.close();
            mWritableDatabase = null;
        }
    }

    public void closeReadableDatabase() {
        if (mReadableDatabase != null && mReadableDatabase.isOpen()) {
            mReadableDatabase.close();
            mReadableDatabase = null;
        }
    }
}
