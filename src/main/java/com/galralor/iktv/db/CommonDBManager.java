/*
 * Stores and reads remote users and remote clients in the common SQLite database through a
 * CommonDao, using a fresh database handle for every call. Each method takes a writable or
 * readable handle and runs one insert, delete, query or transaction through the DAO. Query methods
 * turn cursor rows into RemoteUser or RemoteClient objects. Every method closes its handle in a
 * finally block. Writes to each table are serialized on a static lock for that table, while reads
 * take no lock. One process-wide instance is kept by getInstance until onDestory clears it.
 */
package com.galralor.iktv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.db.DBConstants.REMOTE_CLIENT_TABLE;
import com.galralor.iktv.db.DBConstants.REMOTE_USER_TABLE;
import com.galralor.iktv.entity.RemoteClient;
import com.galralor.iktv.entity.RemoteUser;

import java.util.ArrayList;
import java.util.List;

public class CommonDBManager {
    private static final String TAG = "CommonManager";
    private static final boolean DEBUG_SQL = false;
    /**
     * Built by getInstance on its first call and set back to null by onDestory; it keeps the
     * Context passed on that first call.
     */
    private static CommonDBManager mInstance = null;
    private final CommonDao mCommonDao;

    /**
     * Writes to remote_user are serialized on this lock and writes to remote_client on the next
     * one, so a user write never waits for a client write. Both locks are static, so they also
     * cover managers built directly with the public constructor.
     */
    private static final Object REMOTE_USER_LOCK = new Object();
    private static final Object REMOTE_CLIENT_LOCK = new Object();

    public CommonDBManager(Context context) {
        mCommonDao = new CommonDao(context);
    }

    /**
     * The null check and the creation both run inside the class lock, so concurrent first calls
     * produce a single instance. Later calls return that instance and ignore their context
     * argument.
     */
    public static CommonDBManager getInstance(Context context) {
        synchronized (CommonDBManager.class) {
            if (mInstance == null) {
                synchronized (CommonDBManager.class) {
                    mInstance = new CommonDBManager(context);
                }
            }
        }
        return mInstance;
    }

    public void saveRemoteUser(RemoteUser remoteUser) {
        // The handle is fetched before the lock is taken and closed inside the lock in the finally
        // block, so it is closed even if building the values throws.
        SQLiteDatabase db = mCommonDao.getWritableDatabase();
        synchronized (REMOTE_USER_LOCK) {
            try {
                ContentValues cv = new ContentValues();
                cv.put(REMOTE_USER_TABLE.COLUMN_NICK_NAME, remoteUser.getNickName());
                cv.put(REMOTE_USER_TABLE.COLUMN_AVATAR_URL, remoteUser.getAvatarUrl());
                mCommonDao.insert(db, REMOTE_USER_TABLE.TABLE_NAME, cv);
            } finally {
                mCommonDao.closeDatabase(db);
            }
        }
    }

    /**
     * Returns the number of deleted rows; a null whereClause deletes every user row, as
     * SQLiteDatabase.delete does.
     */
    public int deleteRemoteUser(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = mCommonDao.getWritableDatabase();
        synchronized (REMOTE_USER_LOCK) {
            try {
                return mCommonDao.delete(db, REMOTE_USER_TABLE.TABLE_NAME, whereClause, whereArgs);
            } finally {
                mCommonDao.closeDatabase(db);
            }
        }
    }

    /**
     * Takes no lock. Returns an empty list, never null, when the cursor is null or no row matches.
     * A null selection returns all users. Each row becomes one RemoteUser, in cursor order.
     */
    public List<RemoteUser> getRemoteUsers(String selection, String[] selectionArgs) {
        SQLiteDatabase db = mCommonDao.getReadableDatabase();
        List<RemoteUser> remoteUserList = new ArrayList<>();
        try {
            // try-with-resources closes the cursor before the outer finally closes the database,
            // including on the early return below.
            try (Cursor cursor = mCommonDao.query(db, REMOTE_USER_TABLE.TABLE_NAME, null,
                    selection, selectionArgs, null, null, null, null)) {
                if (null == cursor) {
                    return remoteUserList;
                }

                while (cursor.moveToNext()) {
                    RemoteUser user = new RemoteUser();
                    user.setId(cursor.getInt(cursor.getColumnIndex(REMOTE_USER_TABLE.COLUMN_ID)));
                    user.setNickName(cursor.getString(cursor.getColumnIndex(REMOTE_USER_TABLE.COLUMN_NICK_NAME)));
                    user.setAvatarUrl(cursor.getString(cursor.getColumnIndex(REMOTE_USER_TABLE.COLUMN_AVATAR_URL)));
                    remoteUserList.add(user);
                }
            }
        } finally {
            mCommonDao.closeDatabase(db);
        }
        return remoteUserList;
    }

    /**
     * Runs the same query as getRemoteUsers but maps only the first row; returns null when the
     * cursor is null or no row matches.
     */
    public RemoteUser getRemoteUser(String selection, String[] selectionArgs) {
        SQLiteDatabase db = mCommonDao.getReadableDatabase();
        RemoteUser user = null;
        try {
            try (Cursor cursor = mCommonDao.query(db, REMOTE_USER_TABLE.TABLE_NAME, null,
                    selection, selectionArgs, null, null, null, null)) {
                if (null == cursor) {
                    return user;
                }

                if (cursor.moveToFirst()) {
                    user = new RemoteUser();
                    user.setId(cursor.getInt(cursor.getColumnIndex(REMOTE_USER_TABLE.COLUMN_ID)));
                    user.setNickName(cursor.getString(cursor.getColumnIndex(REMOTE_USER_TABLE.COLUMN_NICK_NAME)));
                    user.setAvatarUrl(cursor.getString(cursor.getColumnIndex(REMOTE_USER_TABLE.COLUMN_AVATAR_URL)));
                }
            }
        } finally {
            mCommonDao.closeDatabase(db);
        }
        return user;
    }

    /**
     * Always inserts a new row, even when a row with the same ip already exists;
     * saveOrUpdateRemoteClient checks the ip first.
     */
    public void saveRemoteClient(RemoteClient remoteClient) {
        SQLiteDatabase db = mCommonDao.getWritableDatabase();
        synchronized (REMOTE_CLIENT_LOCK) {
            try {
                ContentValues cv = new ContentValues();
                cv.put(REMOTE_CLIENT_TABLE.COLUMN_IP, remoteClient.getIp());
                cv.put(REMOTE_CLIENT_TABLE.COLUMN_PORT, remoteClient.getPort());
                cv.put(REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME, remoteClient.getNickName());
                mCommonDao.insert(db, REMOTE_CLIENT_TABLE.TABLE_NAME, cv);
            } finally {
                mCommonDao.closeDatabase(db);
            }
        }
    }

    /**
     * Matches on ip inside one transaction under the client lock, so the lookup and the write see
     * the same table state.
     */
    public void saveOrUpdateRemoteClient(RemoteClient remoteClient) {
        SQLiteDatabase db = mCommonDao.getWritableDatabase();
        synchronized (REMOTE_CLIENT_LOCK) {
            db.beginTransaction();
            try {
                // Stays 0 when no row has this ip; AUTOINCREMENT ids start at 1, so any row that
                // is found gives id > 0.
                int id = 0;
                String selectSql = "SELECT " + REMOTE_CLIENT_TABLE.COLUMN_ID
                        + " FROM " + REMOTE_CLIENT_TABLE.TABLE_NAME
                        + " WHERE " + REMOTE_CLIENT_TABLE.COLUMN_IP
                        + " = ?";

                try (Cursor c = db.rawQuery(selectSql, new String[]{String.valueOf(remoteClient.getIp())});) {
                    if (c != null) {
                        if (c.moveToFirst()) {
                            id = c.getInt(0);
                        }
                    }
                }
                LogUtils.debug(TAG, "saveOrUpdateRemoteClient, id = " + id);

                ContentValues cv = new ContentValues();
                cv.put(REMOTE_CLIENT_TABLE.COLUMN_IP, remoteClient.getIp());
                cv.put(REMOTE_CLIENT_TABLE.COLUMN_PORT, remoteClient.getPort());
                cv.put(REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME, remoteClient.getNickName());

                // Example: an ip already stored with id 3 sets id to 3, so port and nick_name are
                // rewritten on every row with that ip. An ip not yet stored leaves id at 0, and a
                // new row is inserted.
                if (id > 0) {
                    mCommonDao.update(db, REMOTE_CLIENT_TABLE.TABLE_NAME, cv,
                            REMOTE_CLIENT_TABLE.COLUMN_IP + " = ?", new String[]{remoteClient.getIp()});
                } else {
                    mCommonDao.insert(db, REMOTE_CLIENT_TABLE.TABLE_NAME, cv);
                }

                // Reached only when no earlier step threw; without this call, endTransaction below
                // rolls back the write.
                db.setTransactionSuccessful();
            } finally {
                // endTransaction commits or rolls back, and it must run before the handle is
                // closed.
                db.endTransaction();
                mCommonDao.closeDatabase(db);
            }
        }
    }

    /**
     * Passes a null where clause, so every remote_client row is removed; returns how many rows
     * were deleted.
     */
    public int deleteAllRemoteClients() {
        SQLiteDatabase db = mCommonDao.getWritableDatabase();
        synchronized (REMOTE_CLIENT_LOCK) {
            try {
                return mCommonDao.delete(db, REMOTE_CLIENT_TABLE.TABLE_NAME, null, null);
            } finally {
                mCommonDao.closeDatabase(db);
            }
        }
    }

    /**
     * Mirrors getRemoteUsers for clients: no lock, an empty list rather than null, and one
     * RemoteClient per row with id, ip, port and nick_name.
     */
    public List<RemoteClient> getRemoteClients(String selection, String[] selectionArgs) {
        SQLiteDatabase db = mCommonDao.getReadableDatabase();
        List<RemoteClient> remoteClientList = new ArrayList<>();
        try {
            try (Cursor cursor = mCommonDao.query(db, REMOTE_CLIENT_TABLE.TABLE_NAME, null,
                    selection, selectionArgs, null, null, null, null)) {
                if (null == cursor) {
                    return remoteClientList;
                }

                while (cursor.moveToNext()) {
                    RemoteClient remoteClient = new RemoteClient();
                    remoteClient.setId(cursor.getInt(cursor.getColumnIndex(REMOTE_CLIENT_TABLE.COLUMN_ID)));
                    remoteClient.setIp(cursor.getString(cursor.getColumnIndex(REMOTE_CLIENT_TABLE.COLUMN_IP)));
                    remoteClient.setPort(cursor.getInt(cursor.getColumnIndex(REMOTE_CLIENT_TABLE.COLUMN_PORT)));
                    remoteClient.setNickName(cursor.getString(cursor.getColumnIndex(REMOTE_CLIENT_TABLE.COLUMN_NICK_NAME)));
                    remoteClientList.add(remoteClient);
                }
            }
        } finally {
            mCommonDao.closeDatabase(db);
        }
        return remoteClientList;
    }

    /**
     * Only clears the static reference, so the next getInstance call builds a new manager; code
     * still holding this manager can keep using it.
     */
    public void onDestory() {
        LogUtils.verbose(TAG, "onDestroy......");
        mInstance = null;
    }
}
