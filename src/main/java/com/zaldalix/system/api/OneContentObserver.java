/*
 * Makes a one-shot observer. bindContentResolver registers it for a method URI with descendant
 * paths included. The first change notification that carries a URI logs it and unregisters the
 * observer, so later changes are not delivered.
 */
package com.zaldalix.system.api;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

public class OneContentObserver extends ContentObserver {
    private static final String TAG = "OneContentObserver";
    private ContentResolver contentResolver;

    public OneContentObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d(TAG, "onChange: "+selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The default two-argument onChange calls the one-argument override, so this notification
        // produces two log lines.
        super.onChange(selfChange, uri);
        Log.d(TAG, "onChange: "+selfChange+"__"+uri.toString());
        // Relies on the resolver stored by bindContentResolver; the observer only receives
        // notifications after that call.
        contentResolver.unregisterContentObserver(this);
    }

    public void bindContentResolver(ContentResolver contentResolver, String method) {
        this.contentResolver = contentResolver;
        contentResolver.registerContentObserver(Uri.parse("content://com.zaldalix.system.provider/method/" + method),
                true, this);
    }
}
