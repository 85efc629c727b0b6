/*
 * Copies numbered song files from a "BaseSongs" folder under a given source directory into
 * per-singer folders on external storage, showing a non-cancelable ring progress dialog while it
 * runs. initBaseSongs counts the entries on an io-scheduler thread, and copySongs then runs on
 * that same thread. The copy reports to the dialog only by posting messages to mHandler, which
 * handles them on the looper of the thread that created this manager. A static mRunning flag stops
 * a second run from starting until the first ends or fails. When at least one file was copied, a
 * SyncMediaEvent is posted on RxBus.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.RingProgressDialog;
import com.galralor.iktv.event.MediaEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UsbMediaManager {

    private static final String TAG = "UsbMediaManager";

    /**
     * Message codes handled by mHandler; UPDATE_PROGRESS carries the percentage in arg1.
     */
    private static final int SHOW_PROGRESS_DIALOG = 100;
    private static final int DISMISS_PROGRESS_DIALOG = 101;
    private static final int UPDATE_PROGRESS = 102;

    /**
     * Song names must be digits only; since * also matches zero digits, copySongs excludes the
     * empty name separately with TextUtils.isEmpty.
     */
    private static final String SONG_NAME_REGEX = "[0-9]*";
    private static final String BASE_SONGS_DIR = "BaseSongs";

    private static UsbMediaManager mInstance;

    private final Context mContext;

    private final CompositeDisposable mCompositeDisposable;

    /**
     * Static, so it is shared across instances; it is reset by the constructor, at the end or
     * failure of a run, and by onDestroy.
     */
    private static boolean mRunning;
    private RingProgressDialog mProgressDialog;

    private final String mSongDownloadDir;

    /**
     * Number of files actually written in the current run; it is reset at each start and decides
     * whether a media sync is requested.
     */
    private int mUpdateCount;

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the manager,
     * and that thread must have a looper.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS_DIALOG:
                    // Each show sets the copy messages and resets progress to 0, because
                    // showProgressDialog may reuse a dialog that is already showing.
                    showProgressDialog();
                    mProgressDialog.setSubMessage(mContext.getString(R.string.msg_copy_songs));
                    mProgressDialog.setMessage(mContext.getString(R.string.warning_copy_songs));
                    mProgressDialog.setProgress(0);
                    break;
                case DISMISS_PROGRESS_DIALOG:
                    dismissProgressDialog();
                    break;
                case UPDATE_PROGRESS:
                    updateProgress(msg.arg1);
                    break;
            }
        }
    };

    public UsbMediaManager(Context context) {
        mContext = context;

        mCompositeDisposable = new CompositeDisposable();

        mSongDownloadDir = context.getString(R.string.config_videoMediaDownloadDir);

        mRunning = false;
    }

    public static UsbMediaManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UsbMediaManager.class) {
                if (mInstance == null) {
                    mInstance = new UsbMediaManager(context);
                }
            }
        }
        return mInstance;
    }

    public void initBaseSongs(String srcDir) {
        LogUtils.verbose(TAG, "initBaseSongs......");

        if (mRunning) {
            return;
        }

        mRunning = true;
        mUpdateCount = 0;
        mCompositeDisposable.add(
                Observable
                        .create((ObservableOnSubscribe<Integer>) emitter -> {
                            // count first
                            int sum = countSongs(srcDir);
                            // A single value is emitted, and with no observeOn the subscriber
                            // below runs on this same io thread, so the copy also happens off the
                            // constructing thread.
                            emitter.onNext(sum);
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                val -> {
                                    // A count of zero skips copying and the dialog entirely, but
                                    // mRunning is still cleared below.
                                    if (val > 0) {
                                        LogUtils.info(TAG, "Start copy songs ====================================================");
                                        copySongs(srcDir, val);
                                        LogUtils.info(TAG, "End copy songs[" + mUpdateCount + "] ======================================================");

                                        // Sent even when copySongs returned without showing the
                                        // dialog; dismissProgressDialog ignores a dialog that is
                                        // not showing.
                                        Message.obtain(mHandler, DISMISS_PROGRESS_DIALOG).sendToTarget();
                                        // Request a media sync when files were copied
                                        if (mUpdateCount > 0) {
                                            RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
                                        }
                                    }
                                    // Also cleared in the error handler, so an exception from
                                    // counting or copying does not leave the manager permanently
                                    // busy.
                                    mRunning = false;
                                },
                                throwable -> {
                                    LogUtils.error(TAG, "initSongs error", throwable);

                                    mRunning = false;
                                })
        );
    }

    /**
     * Returns the total number of entries inside each child of the first directory whose name
     * starts with "BaseSongs"; files and folders both count. Example: children singerA with 3
     * entries and singerB with 5 give 8.
     */
    private int countSongs(String rootDirPath) {
        int sum = 0;
        File rootDir = new File(rootDirPath);
        if (!rootDir.exists() || !rootDir.canRead()) {
            return sum;
        }

        File[] rootDirChildren = rootDir.listFiles();
        if (rootDirChildren == null || rootDirChildren.length <= 0) {
            return sum;
        }

        for (File file : rootDirChildren) {
            LogUtils.debug(TAG, "file: " + file.getName());
            // Matching uses startsWith, so a folder like "BaseSongs2" also qualifies here, whereas
            // copySongs reads exactly "BaseSongs".
            if (file.getName().startsWith(BASE_SONGS_DIR) && file.isDirectory()) {
                File[] baseSongsChildren = file.listFiles();
                if (baseSongsChildren == null || baseSongsChildren.length <= 0) {
                    // An empty BaseSongs folder ends the search with 0 instead of checking other
                    // folders.
                    return sum;
                }

                for (File child : baseSongsChildren) {
                    // listFiles returns null for plain files, so files lying directly under
                    // BaseSongs add nothing.
                    File[] subChildren = child.listFiles();
                    if (subChildren != null) {
                        sum += subChildren.length;
                    }
                }

                // search BaseSongs directory only
                break;
            }
        }

        return sum;
    }

    private void copySongs(String rootDirPath, int total) {
        int progress = 0;

        File rootDir = new File(rootDirPath, BASE_SONGS_DIR);
        // Stopping on a non-positive total keeps the percentage division below from dividing by
        // zero.
        if (!rootDir.exists() || total <= 0) {
            return;
        }

        File[] rootDirChildren = rootDir.listFiles();
        if (rootDirChildren == null || rootDirChildren.length <= 0) {
            return;
        }

        Message.obtain(mHandler, SHOW_PROGRESS_DIALOG).sendToTarget();

        for (File singerDir : rootDirChildren) {

            String singer = singerDir.getName();

            // The destination folder keeps the singer folder's name and is created on demand; a
            // failed mkdirs is only logged, and copying is still attempted.
            File singerDownloadDir = new File(Environment.getExternalStorageDirectory().getPath() +
                    File.separator + mSongDownloadDir + File.separator +
                    singer);

            if (!singerDownloadDir.exists()) {
                boolean res = singerDownloadDir.mkdirs();
                LogUtils.debug(TAG, "mkdir " + singerDownloadDir + " : " + res);
            }

            File[] srcSongFiles = singerDir.listFiles();
            if (srcSongFiles == null || srcSongFiles.length <= 0) {
                continue;
            }

            for (File srcSongFile : srcSongFiles) {
                LogUtils.debug(TAG, "Preparing copy file: " + srcSongFile.getPath());
                if (srcSongFile.isFile()) {
                    String songTitle = FileUtils.getName(srcSongFile.getPath(), false);
                    // A file whose name from FileUtils.getName is "01234" qualifies; "song1" is
                    // skipped but still counts toward progress.
                    if (!TextUtils.isEmpty(songTitle) && songTitle.matches(SONG_NAME_REGEX)) {
                        File destSongFile = new File(singerDownloadDir, srcSongFile.getName());
                        if (destSongFile.exists()) {
                            // An existing copy with the same length counts as done; a different
                            // length means it is deleted and copied again.
                            if (destSongFile.length() != srcSongFile.length()) {
                                LogUtils.debug(TAG, "Delete file: " + destSongFile.getPath());
                                FileUtils.deleteFile(destSongFile);

                                LogUtils.debug(TAG, "Copy file: " + srcSongFile.getPath());
                                copyFile(srcSongFile, destSongFile);
                                // Counted even if copyFile hit an IOException, since copyFile
                                // reports nothing back.
                                mUpdateCount++;
                            } else {
                                LogUtils.warn(TAG, "TargetFile: [" + destSongFile.getPath() + "] has been exsit.");
                            }
                        } else {
                            LogUtils.debug(TAG, "Copy file: " + srcSongFile.getPath());
                            copyFile(srcSongFile, destSongFile);
                            mUpdateCount++;
                        }
                    }
                }

                progress++;
                // Integer percentage of entries walked so far; for example, 10 of 40 entries gives
                // 10*100/40 = 25.
                Message.obtain(mHandler, UPDATE_PROGRESS, progress * 100 / total, 0).sendToTarget();
            }
        }
    }

    /**
     * Streams the file in 10280-byte chunks; an IOException is printed and swallowed, and both
     * streams are closed in finally whether or not the copy finished.
     */
    private void copyFile(File srcFile, File destFile) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(destFile);

            byte[] bytes = new byte[10280];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reuses a dialog that is still showing; otherwise it creates a new non-cancelable one so the
     * user cannot dismiss it mid-copy.
     */
    private void showProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new RingProgressDialog(mContext, R.style.ProgressDialogStyle, null, null);
        mProgressDialog.setCancelable(false);

        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void updateProgress(int progress) {
        // Progress messages are dropped when no dialog is showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setProgress(progress);
        }
    }

    /**
     * Cancels any running count or copy subscription, closes the dialog and frees the busy flag.
     * Clearing the singleton lets getInstance build a fresh manager with a new
     * CompositeDisposable, since a disposed CompositeDisposable disposes anything added later.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        dismissProgressDialog();
        mRunning = false;

        if (mInstance != null) {
            mInstance = null;
        }
    }
}
