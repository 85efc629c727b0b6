/*
 * Downloads songs one after another from a list of song numbers read from a text file on external
 * storage. initData loads the unique lines, and downloadSongs then walks the list through
 * mCurCount. Each step looks up the song on an io thread and starts a single download whose
 * callbacks, or the handler's error branch, call downloadSongs again. In this way success, failure
 * and unknown numbers all advance the chain until the list ends. Failures are appended to an error
 * file. The screen swallows all keys, touches and back presses, so the run cannot be interrupted
 * from the UI.
 */
package com.galralor.lancy.ktv.test.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.http.DownloadCallBack;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.http.DownloadTask;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.helper.SongManager;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DownloadSongActivity extends AppCompatActivity {

    private static final String TAG = DownloadSongActivity.class.getSimpleName();

    /**
     * Resolved under external storage root; the file holds one song number per line.
     */
    private static final String TARGET_FILE = "/song_spilt/song_sy_34";
    /**
     * Error log under external storage root; each failure appends one line.
     */
    private static final String ERROR_FILE = "song_sy_34_erroe";
    private static final String DELETE_FILE = "AAA";

    /**
     * Message codes for mHandler: UPDATE_PROGRESS carries the percentage in arg1, DOWNLOAD_ERROR
     * carries the unknown song number in arg1.
     */
    private static final int UPDATE_PROGRESS = 100;
    private static final int DOWNLOAD_ERROR = 101;

    @BindView(R.id.tv_index)
    TextView mIndexText;
    @BindView(R.id.tv_name)
    TextView mNameText;
    @BindView(R.id.tv_desc)
    TextView mDescText;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;


    private final Context mContext = this;
    /**
     * The pending song lookup; it is disposed before a new one starts, so only one lookup is ever
     * live.
     */
    private Disposable mDisposable;

    private List<String> mSongNumbers;
    /**
     * Starts at -1 because downloadSongs increments before reading, so the first call handles
     * index 0.
     */
    private int mCurCount = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_song);

        ButterKnife.bind(this);

        initData();
        initView();

        // Kicks off the chain once; every later step is triggered from a download callback or the
        // handler.
        downloadSongs();
    }

    private void initData() {
        mSongNumbers = new ArrayList<>();
        // readUniqueLines uses a LinkedHashSet, so duplicate lines are dropped while file order is
        // kept; a missing or unreadable file leaves the list empty and nothing is downloaded.
        mSongNumbers.addAll(readUniqueLines(new File(Environment.getExternalStorageDirectory(), TARGET_FILE)));
        LogUtils.debug(TAG, "*** SongNumbers's count: "+ mSongNumbers.size());
        LogUtils.debugCollections(TAG,"mSongNumbers", mSongNumbers);
    }

    private void initView() {

    }

    /**
     * Deletes the local file of each listed song on an io thread. A line that is not a number
     * makes parseInt throw, and the error consumer logs it. That ends the loop, so later entries
     * are not deleted.
     */
    private void deleteSongs() {

        Observable.create(emitter -> {
            for (String number : mSongNumbers) {
                int songNumber = Integer.parseInt(number.trim());
                File file = SongManager.getInstance(mContext).getDownloadFile(songNumber);
                if (file.exists()) {
                    boolean ret = FileUtils.deleteFile(file);
                    LogUtils.info(TAG, "Delete "+ number + " : "+ ret);
                } else {
                    LogUtils.warn(TAG, "["+ number + "] does't not exsit ");
                }
            }
            emitter.onNext(true);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(r -> {

                }, e -> LogUtils.error(TAG, "Delete file error", e));
    }

    /**
     * Advances to the next index and stops when past the end or past the 10000 cap. With three
     * numbers, calls use indexes 0, 1 and 2, and the fourth call sees 3 > 2 and returns. Each call
     * is made from the previous song's completion, so downloads never overlap.
     */
    private void downloadSongs() {
        mCurCount++;
        if (mCurCount > 10000) {
            return;
        }
        if (mCurCount > mSongNumbers.size() - 1) {
            return;
        }
        // A blank or non-numeric line is logged and skipped, and the chain moves on.
        int number;
        try {
            number = Integer.parseInt(mSongNumbers.get(mCurCount).trim());
        } catch (NumberFormatException e) {
            LogUtils.warn(TAG, "Skip invalid line: [" + mSongNumbers.get(mCurCount) + "]");
            downloadSongs();
            return;
        }
        LogUtils.info(TAG, "number: " + number);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The lookup runs on an io thread and the result is delivered on the main thread, where
        // the views and handler are used.
        mDisposable = Observable.<Song>create(emitter -> {
            Song song = SongManager.getInstance(mContext).getSongByNumber(number);
            // An unknown number yields an empty Song whose number is null; the subscriber treats
            // that as an error, not a crash.
            if (song == null) {
                song = new Song();
            }
            if (song.getNumber() != null) {
                try {
                    // Waits five seconds before each download, on the io thread.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            emitter.onNext(song);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(song -> {
                    LogUtils.debug(TAG, "Prepare download song:" + song);
                    if (song.getNumber() == null) {
                        // The handler records the number as unknown and continues the chain, so
                        // one missing song does not stop the run.
                        Message.obtain(mHandler, DOWNLOAD_ERROR, number, 0).sendToTarget();
                    } else {
                        doDownload(song);
                    }
                }, e -> {
                    // A lookup exception is only logged and downloadSongs is not called again, so
                    // the chain stops here.
                    LogUtils.error(TAG, "getSongByNumber error", e);
                });
    }

    private void doDownload(Song song) {

        // Limits the manager to one task and one active download, matching the one-song-at-a-time
        // chain.
        DownloadManager.getInstance(mContext)
                .setMaxTaskCount(1)
                .setMaxDownloadingTaskCount(1)
                .download(new DownloadTask(
                        SongManager.getInstance(mContext).getDownloadUrl(song),
                        SongManager.getInstance(mContext).getDownloadFile(song.getNumber())
                        , null, null, null, true,
                        new DownloadCallBack<File>() {

                            @Override
                            public void onPrepared() {
                                super.onPrepared();
                            }

                            @Override
                            public void onStart(long downloadLength) {
                                super.onStart(downloadLength);
                                // Resets the bar to 0 for the new song through the handler.
                                Message.obtain(mHandler, UPDATE_PROGRESS, 0, 0).sendToTarget();
                                // mCurCount is zero-based, so the first song shows as 1, and the
                                // progress line reads "[1 / n]".
                                mIndexText.setText(String.valueOf(mCurCount + 1));
                                mNameText.setText("["+ song.getNumber() +"]"+ song.getName());
                                mDescText.setText("下载进度：[" + (mCurCount + 1) + " / " + (mSongNumbers.size()) + "]");
                            }

                            @Override
                            public void onProgress(int progress) {
                                super.onProgress(progress);
                                Message.obtain(mHandler, UPDATE_PROGRESS, progress, 0).sendToTarget();
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                LogUtils.verbose(TAG, "onCancel, number = ["+ song.getNumber() +"]");
                            }

                            @Override
                            public void onStop() {
                                super.onStop();
                                LogUtils.debug(TAG, "onStop, number = ["+ song.getNumber() +"]");
                            }

                            @Override
                            public void onSuccess(File data) {
                                super.onSuccess(data);

                                // Success moves straight on to the next number.
                                downloadSongs();
                            }

                            @Override
                            public void onError(int errorNo, Throwable ex) {
                                super.onError(errorNo, ex);
                                LogUtils.error(TAG, "onError, number = ["+ song.getNumber() +"], error msg : " + ex.getMessage());
                                ex.printStackTrace();

                                // Appends a line such as "{4}[1234] name", which records the
                                // zero-based index, number and name, and then continues with the
                                // next song.
                                writeFile("{" + mCurCount +"}"+"["+song.getNumber()+"] "+ song.getName(), new File(Environment.getExternalStorageDirectory(), ERROR_FILE), true);

                                downloadSongs();
                            }

                            @Override
                            public void onCheck(int taskState) {

                            }

                        }));
    }

    /**
     * Reads every line of target in order, keeping duplicates. An IOException is printed and
     * whatever was read so far is returned, so a missing file gives an empty list.
     */
    private List<String> readFile(File target) {
        List<String> ret = new ArrayList<>();
        BufferedReader br = null;
        int index = 0;
        try {
            br = new BufferedReader(new FileReader(target));
            String line;
            while ((line = br.readLine()) != null) {
                ret.add(line);
                index++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.debug(TAG, "*********** read "+ index +" rows");
        return ret;
    }

    /**
     * index counts every line read, including duplicates, so the logged row count can exceed the
     * set size. For example, lines "1", "2", "1" log 3 rows and return 2 entries.
     */
    private Set<String> readUniqueLines(File target) {
        Set<String> ret = new LinkedHashSet<>();
        BufferedReader br = null;
        int index = 0;
        try {
            br = new BufferedReader(new FileReader(target));
            String line;
            while ((line = br.readLine()) != null) {
                ret.add(line);
                index++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.debug(TAG, "*********** read "+ index +" rows");
        return ret;
    }

    /**
     * Writes one line plus a newline, appending when append is true and overwriting otherwise. An
     * IOException is printed and swallowed, so a failed error-log write does not interrupt the
     * chain.
     */
    private void writeFile(String line, File target, boolean append) {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(target, append));
            bw.write(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity. Messages from callbacks are
     * therefore handled there, in order.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case UPDATE_PROGRESS:
                    mProgressBar.setProgress(message.arg1);
                    break;
                case DOWNLOAD_ERROR:
                    String line = "["+ message.arg1+"] unKnow";
                    writeFile(line, new File(Environment.getExternalStorageDirectory(), ERROR_FILE), true);
                    // Continues the chain after logging an unknown number; this is the only path
                    // onward for songs that were not found.
                    downloadSongs();
                    break;
            }
        }
    };


    /**
     * Consumes every key event without dispatching it, so no key reaches the activity or its
     * views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return true;
    }

    /**
     * Consumes every touch, so the screen ignores input while downloading.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Left empty so the back button does not finish the activity.
     */
    @Override
    public void onBackPressed() {

    }

}
