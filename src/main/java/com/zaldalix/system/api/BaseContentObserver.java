/*
 * Watches content-provider URIs under one fixed authority and logs each change notification. Each
 * of the three bind methods registers the observer for a path built from a caller string, with
 * descendant paths included, and stores the resolver. unregister later uses that stored resolver.
 * The isRegist flag, set by the binds and cleared by unregister, makes unregister do nothing when
 * no bind has run, and a second call harmless. bindActionResolver and bindValueResolver build the
 * same URI path.
 */
package com.zaldalix.system.api;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

public class BaseContentObserver extends ContentObserver {
    /**
     * Same tag as OneContentObserver, so log lines from the two classes cannot be told apart by
     * tag.
     */
    private static final String TAG = "OneContentObserver";
    private ContentResolver contentResolver;
    private boolean isRegist = false;

    public BaseContentObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d(TAG, "onChange: "+selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // ContentObserver's default two-argument onChange calls the one-argument form, so each URI
        // notification logs twice: first from the override above, then here.
        super.onChange(selfChange, uri);
        Log.d(TAG, "onChange: "+selfChange+"__"+uri.toString());

    }

    public void unregister() {
        if (!isRegist) return;
        // Uses the resolver stored by the most recent bind call.
        contentResolver.unregisterContentObserver(this);
        isRegist = false;
    }

    public void bindContentResolver(ContentResolver contentResolver, String method) {
        this.contentResolver = contentResolver;
        contentResolver.registerContentObserver(Uri.parse("content://com.zaldalix.system.provider/method/" + method),
                true, this);
        isRegist = true;
    }

    public void bindActionResolver(ContentResolver resolver,
                                  String action) {
        contentResolver = resolver;
        contentResolver.registerContentObserver(Uri.parse("content://com.zaldalix.system.provider/system/action_value/" + action),
                true, this);
        isRegist = true;
    }

    public void bindValueResolver(ContentResolver cr, String value) {
        contentResolver = cr;
        contentResolver.registerContentObserver(Uri.parse("content://com.zaldalix.system.provider/system/action_value/" + value),
                true, this);
        isRegist = true;
    }
}
