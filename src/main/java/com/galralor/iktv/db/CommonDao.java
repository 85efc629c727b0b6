/*
 * Wraps a CommonDbOpenHelper: it hands out that helper's database handles and passes insert,
 * delete, update and query calls unchanged to the SQLiteDatabase the caller supplies. Callers
 * fetch a handle, run their operations on it and give it back to closeDatabase. The data methods
 * do not check for a null handle.
 */
package com.galralor.iktv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CommonDao {
    private final SQLiteOpenHelper mOpenHelper;

    public CommonDao(Context context) {
        mOpenHelper = new CommonDbOpenHelper(context);
    }

    public SQLiteDatabase getWritableDatabase() {
        return mOpenHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mOpenHelper.getReadableDatabase();
    }

    /**
     * Skips a null or already closed handle, so a second call on the same handle does nothing.
     */
    public void closeDatabase(SQLiteDatabase database) {
        if (null != database && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Returns the new row id, or -1 when SQLite reports an error; the null-column-hack argument is
     * always null.
     */
    public long insert(SQLiteDatabase database, String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public int delete(SQLiteDatabase database, String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public int update(SQLiteDatabase database, String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }
}
