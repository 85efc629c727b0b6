/*
 * Opens the common database file named COMMON_DB_NAME at COMMON_DB_BASE_VERSION and builds its
 * schema: the remote_client and remote_user tables, each keyed by an autoincrement integer id.
 * SQLiteOpenHelper calls onCreate when the file has no schema yet. It calls onUpgrade when the
 * stored version is lower than the one passed here.
 */
package com.galralor.iktv.db;

import static com.galralor.iktv.db.DBConstants.COMMON_DB_BASE_VERSION;
import static com.galralor.iktv.db.DBConstants.COMMON_DB_NAME;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.db.DBConstants.REMOTE_CLIENT_TABLE;
import com.galralor.iktv.db.DBConstants.REMOTE_USER_TABLE;

public class CommonDbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = CommonDbOpenHelper.class.getSimpleName();

    public CommonDbOpenHelper(Context context) {
        super(context, COMMON_DB_NAME, null, COMMON_DB_BASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.verbose(TAG, "onCreate().............");
        db.execSQL(SQL_CREATE_REMOTE_CLIENT_TABLE);
        db.execSQL(SQL_CREATE_REMOTE_USER_TABLE);
    }

    /**
     * Whatever the old and new versions are, drops both tables and recreates them, so every stored
     * user and client row is lost on an upgrade. DROP TABLE IF EXISTS lets this run even when a
     * table is missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.verbose(TAG, "onUpgrade().............");
        db.execSQL(SQL_DROP_REMOTE_USER_TABLE);
        db.execSQL(SQL_DROP_REMOTE_CLIENT_TABLE);
        onCreate(db);
    }

    /**
     * With the constants as they stand this reads CREATE TABLE remote_client (id INTEGER PRIMARY
     * KEY AUTOINCREMENT,ip TEXT,port INTEGER,nick_name TEXT); no column is UNIQUE, so the schema
     * allows duplicate ip values.
     */
    private static final String SQL_CREATE_REMOTE_CLIENT_TABLE = "CREATE TABLE " +
            REMOTE_CLIENT_TABLE.TABLE_NAME + " (" +
            REMOTE_CLIENT_TABLE.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            REMOTE_CLIENT_TABLE.COLUMN_IP + " TEXT," +
            REMOTE_CLIENT_TABLE.COLUMN_PORT + " INTEGER," +
            REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME + " TEXT);";

    private static final String SQL_CREATE_REMOTE_USER_TABLE = "CREATE TABLE " +
            REMOTE_USER_TABLE.TABLE_NAME + " (" +
            REMOTE_USER_TABLE.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            REMOTE_USER_TABLE.COLUMN_NICK_NAME + " TEXT," +
            REMOTE_USER_TABLE.COLUMN_AVATAR_URL + " TEXT);";

    private static final String SQL_DROP_REMOTE_CLIENT_TABLE = "DROP TABLE IF EXISTS " + REMOTE_CLIENT_TABLE.TABLE_NAME;
    private static final String SQL_DROP_REMOTE_USER_TABLE = "DROP TABLE IF EXISTS " + REMOTE_USER_TABLE.TABLE_NAME;
}
