/*
 * Wraps a SongOpenHelper for the song database. It hands out and closes cached read-write and
 * read-only handles, and forwards insert, delete, update, query and SQL execution to whatever
 * SQLiteDatabase the caller passes in. Each forwarding method checks that handle for null first.
 * On a null handle it returns 0 or null, or does nothing, without touching the database.
 */
package com.galralor.iktv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * 歌曲数据库访问类
 */
public class SongDao {

    /**
     * Each SongDao builds its own helper, so only callers of this instance share the cached
     * handles.
     */
    private final SongOpenHelper mOpenHelper;

    /**
     * 构造函数
     *
     * @param context context
     */
    public SongDao(Context context) {
        mOpenHelper = new SongOpenHelper(context);
    }

    public SQLiteDatabase getWritableDatabase() {
        return mOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mOpenHelper.getReadableDatabase();
    }

    public void closeWritableDatabase() {
        mOpenHelper.closeWritableDatabase();
    }

    public void closeReadableDatabase() {
        mOpenHelper.closeReadableDatabase();
    }

    /**
     * Closes any handle passed in. For handles from the getters above, use the close methods
     * instead: this one leaves the helper's cached reference set, so the getter keeps returning
     * the closed handle.
     */
    public void closeDatabase(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * A null handle gives 0, while SQLiteDatabase.insert itself gives -1 on failure, so callers
     * can tell the two apart.
     */
    public long insert(SQLiteDatabase db, String table, ContentValues initialValues) {
        if (db != null) {
            return db.insert(table, null, initialValues);
        }
        return 0;
    }

    public int delete(SQLiteDatabase db, String table, String whereClause, String[] whereArgs) {
        if (db != null) {
            return db.delete(table, whereClause, whereArgs);
        }
        return 0;
    }

    public int update(SQLiteDatabase db, String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (db != null) {
            return db.update(table, values, whereClause, whereArgs);
        }
        return 0;
    }

    /**
     * Returns null when there is no handle, so callers must null-check the cursor and close it
     * when done.
     */
    public Cursor query(SQLiteDatabase db, String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        if (db != null) {
            return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }
        return null;
    }

    public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        if (db != null) {
            return db.rawQuery(sql, selectionArgs);
        }
        return null;
    }

    public void execSQL(SQLiteDatabase db, String sql) throws SQLException {
        if (db != null) {
            db.execSQL(sql);
        }
    }

    public void execSQL(SQLiteDatabase db, String sql, Object[] bindArgs) throws SQLException {
        if (db != null) {
            db.execSQL(sql, bindArgs);
        }
    }
}
