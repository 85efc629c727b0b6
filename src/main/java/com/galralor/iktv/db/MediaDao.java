/*
 * Wraps a MediaOpenHelper: hands out its readable and writable handles and closes them either
 * through the helper or one handle at a time. It passes insert, delete, update, query, rawQuery
 * and execSQL on to the SQLiteDatabase the caller supplies. Unlike CommonDao, every data method
 * first checks the handle for null. For a null handle it does nothing and returns 0 or null
 * instead of throwing.
 */
package com.galralor.iktv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class MediaDao {
    private final MediaOpenHelper mOpenHelper;

    public MediaDao(Context context) {
        mOpenHelper = new MediaOpenHelper(context);
    }

    public SQLiteDatabase getWritableDatabase() {
        return mOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mOpenHelper.getReadableDatabase();
    }

    /**
     * Closes through the helper itself rather than through a passed handle, unlike closeDatabase
     * below.
     */
    public void closeWritableDatabase() {
        mOpenHelper.closeWritableDatabase();
    }

    public void closeReadableDatabase() {
        mOpenHelper.closeReadableDatabase();
    }

    public void closeDatabase(SQLiteDatabase database) {
        if (null != database && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Returns 0 for a null handle; otherwise returns SQLite's own result, which is the new row id,
     * or -1 on error.
     */
    public long insert(SQLiteDatabase database, String table, ContentValues values) {
        if (null != database) {
            return database.insert(table, null, values);
        }
        return 0;
    }

    /**
     * A null handle reports 0 rows, the same value as a delete that matched nothing; update below
     * behaves the same way.
     */
    public int delete(SQLiteDatabase database, String table, String whereClause, String[] whereArgs) {
        if (null != database) {
            return database.delete(table, whereClause, whereArgs);
        }
        return 0;
    }

    public int update(SQLiteDatabase database, String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (null != database) {
            return database.update(table, values, whereClause, whereArgs);
        }
        return 0;
    }

    /**
     * Returns null for a null handle, so callers must check the cursor before reading it; rawQuery
     * below does the same.
     */
    public Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        if (null != database) {
            return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }
        return null;
    }

    public Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        if (null != database) {
            return database.rawQuery(sql, selectionArgs);
        }
        return null;
    }

    /**
     * With a null handle the statement is skipped without any signal; with a handle, SQL errors
     * surface as SQLException.
     */
    public void execSQL(SQLiteDatabase database, String sql) throws SQLException {
        if (null != database) {
            database.execSQL(sql);
        }
    }

    public void execSQL(SQLiteDatabase database, String sql, Object[] bindArgs) throws SQLException {
        if (null != database) {
            database.execSQL(sql, bindArgs);
        }
    }
}
