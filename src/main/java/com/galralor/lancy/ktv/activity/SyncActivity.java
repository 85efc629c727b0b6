/*
 * Syncs song data off the main thread at startup, then hands off to MainActivity whether or not
 * the sync succeeded. On an invalid device it finishes at once without a layout. All key events
 * are swallowed while it runs, and the pending sync is disposed when the activity is destroyed.
 */
package com.galralor.lancy.ktv.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 同步歌曲数据页面。
 */
public class SyncActivity extends BaseActivity {
    private static final String TAG = SyncActivity.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Bound by SyncActivity_ViewBinding through ButterKnife.bind.
     */
    @BindView(R.id.tv_hint)
    TextView mHintText;

    private final Context mContext = this;

    /**
     * Holds the sync subscription. It stays null when the device check fails, because init is
     * never called.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isDeviceValid()) {
            setContentView(R.layout.activity_sync);

            ButterKnife.bind(this);

            // init must precede sync, because sync adds to mCompositeDisposable.
            init();
            sync();
        } else {
            finish();
        }
    }

    private void init() {
        mCompositeDisposable = new CompositeDisposable();

        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mHintText.setTypeface(typeface);
    }

    private void sync() {
        // syncMedias runs on an io thread and its Boolean result arrives on the main thread.
        // Success and error both open the main screen, so a failed sync never blocks startup.
        mCompositeDisposable.add(
                Observable.create((ObservableOnSubscribe<Boolean>) emitter ->
                        emitter.onNext(MediaManager.getInstance().syncMedias(mContext)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            LogUtils.debug(TAG, "Sync songs result: " + String.valueOf(result));
                            launchMainUI();
                        }, error -> {
                            LogUtils.error(TAG, "Failed to sync", error);
                            launchMainUI();
                        }));
    }

    /**
     * Finishing afterwards removes this screen from the back stack, so Back from the main screen
     * does not return here.
     */
    private void launchMainUI() {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the invalid-device path, where init never ran.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every key, including Back, so the user cannot leave or interact while syncing.
        return true;
    }

}
