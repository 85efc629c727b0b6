/*
 * Shows a hint screen while the bundled song database is copied into private app storage, checked
 * and synced, then opens MainActivity. onCreate first checks the device and stops if the check
 * fails; otherwise init binds the layout and starts one background job. The job reports each stage
 * as a string resource id and marks set-up as done in SPManager after the sync. It ends by
 * launching the main screen, which also happens if any stage fails.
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
import com.galralor.iktv.db.DBConstants;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.PhilippinesManager;
import com.galralor.iktv.helper.SPManager;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 首次启动初始化歌曲数据库：把系统自带的 song.db 复制到应用的 songDB 目录，修复并同步后进入主界面。
 */
public class InitActivity extends BaseActivity {
    private static final String TAG = InitActivity.class.getSimpleName();

    // The key carries the versionCode, so a new version runs the set-up again.
    public static final String KEY_SONG_DB_INITIALIZED = "songDBV30202Initialized";

    @BindView(R.id.tv_hint)
    TextView mHintText;

    /**
     * Points at this activity so the lambdas on the io thread and the launch code can use it as
     * the Context.
     */
    private final Context mContext = this;

    /**
     * Created only in init, so it stays null when onCreate returns early for an invalid device.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isDeviceValid()) {
            finish();
            return;
        }
        init();
    }

    /**
     * What onCreate runs for a valid device: layout, then the set-up job.
     */
    void init() {
        setContentView(R.layout.activity_init);
        ButterKnife.bind(this);

        mCompositeDisposable = new CompositeDisposable();
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mHintText.setTypeface(typeface);

        initDatabase();
    }

    /**
     * The bundled catalogue on the system image.
     */
    protected File getBaseSongDB() {
        return new File(DBConstants.BASE_SONG_DB);
    }

    /**
     * Copy, check and sync on an io thread; each step's hint comes back on the main thread.
     */
    private void initDatabase() {
        mCompositeDisposable.add(
                Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    emitter.onNext(R.string.msg_copying_song_db);
                    // An IOException here ends the job: the later stages are skipped, the flag is
                    // not written and the error handler runs.
                    copySongDB();
                    emitter.onNext(R.string.msg_checking_song_db);
                    PhilippinesManager.getInstance().init(mContext);
                    MediaManager.getInstance().checkDatabase(mContext);
                    emitter.onNext(R.string.msg_sync);
                    boolean result = MediaManager.getInstance().syncMedias(mContext);
                    LogUtils.debug(TAG, "Sync medias result: " + result);
                    // Written only after every stage has finished without throwing; a failure
                    // leaves the key unset.
                    SPManager.getInstance().putBoolean(mContext, KEY_SONG_DB_INITIALIZED, true);
                    emitter.onComplete();
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(hint -> mHintText.setText(hint),
                                error -> {
                                    // Errors are logged and the app still moves on to the main
                                    // screen, so a failed set-up never leaves the user stuck here.
                                    LogUtils.error(TAG, "Failed to init song database", error);
                                    launchMainUI();
                                },
                                this::launchMainUI));
    }

    private void copySongDB() throws IOException {
        File source = getBaseSongDB();
        File target = new File(getDir(DBConstants.SONG_DB_DIR, Context.MODE_PRIVATE), DBConstants.SONG_DB_NAME);
        LogUtils.info(TAG, "Copy " + source + " to " + target);
        // REPLACE_EXISTING overwrites any earlier copy, so a rerun starts again from the bundled
        // file.
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private void launchMainUI() {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops hints and the launch from reaching an activity that has already been
        // destroyed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every key event, so keys are ignored while set-up runs and cannot close the
        // screen early.
        return true;
    }
}
