/*
 * Runs handwriting recognition on a dedicated looper thread. onCreate starts that thread, blocks
 * until its handler exists, then loads decoder data, and start commands carrying an init,
 * recognize or destroy code become messages to that handler. Init binds and initializes the
 * decoder and sets mIsHWInit, which gates recognize commands. Recognize gathers up to ten
 * candidate strings, joins them, and posts the result on RxBus only if it consists entirely of CJK
 * ideographs, Latin letters and digits. onDestroy quits the looper and unloads the decoder data.
 */
package com.galralor.iktv.handwriting.dw;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bradara.hw.IMDecoderService;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.handwriting.HandWritingConstants;
import com.galralor.iktv.handwriting.HandWritingData;
import com.galralor.iktv.handwriting.HandWritingEvent;

@SuppressWarnings("ConstantConditions")
public class DWHandWritingService extends Service {

    private static final String TAG = DWHandWritingService.class.getSimpleName();

    private HWThread mHWThread;
    /**
     * Written on HWThread under the service monitor and read on the main thread by onStartCommand
     * and onDestroy.
     */
    private HWHandler mHWHandler;
    /**
     * Set only on the worker thread after a successful init; a recognize command that arrives
     * while this is still false is dropped, not queued.
     */
    private boolean mIsHWInit;

    /**
     * The whole string must match, with at least one character: for example "你好ab1" passes, while
     * "a b" fails because of the space.
     */
    private static final String VALID_RESULT_REGEX = "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "onCreate.................................");
        // This blocks until the handler exists, so every later onStartCommand can post to
        // mHWHandler.
        createHWThread();
        IMDecoderService.loadData(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int cmd = intent.getIntExtra(HandWritingConstants.KEY_CMD, HandWritingConstants.CMD_UNKNOWN);
            switch (cmd) {
                case HandWritingConstants.CMD_INIT:
                    // Once init has succeeded, further init commands are ignored; a failed init
                    // leaves the flag false, so a later init command tries again.
                    if (!mIsHWInit && mHWHandler != null) {
                        Message.obtain(mHWHandler, HandWritingConstants.CMD_INIT).sendToTarget();
                    }
                    break;
                case HandWritingConstants.CMD_RECOGNIZE:
                    if (mIsHWInit && mHWHandler != null) {
                        HandWritingData data = (HandWritingData) intent.getSerializableExtra(HandWritingConstants.KEY_DATA);
                        Message.obtain(mHWHandler, HandWritingConstants.CMD_RECOGNIZE, data).sendToTarget();
                    }
                    break;
                case HandWritingConstants.CMD_DESTORY:
                    // Stopping the service leads to onDestroy, which ends the worker thread and
                    // unloads the decoder data.
                    stopSelf();
                    break;
                default:
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createHWThread() {
        mHWThread = new HWThread();
        mHWThread.start();
        waitForHWHandlerCreation();
    }

    /**
     * Waits on the service monitor until HWThread publishes its handler and calls notify; the loop
     * re-checks the condition, so a spurious wake-up or an interrupt just resumes waiting.
     */
    private void waitForHWHandlerCreation() {
        synchronized (this) {
            while (mHWHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Interrupted while waiting on HWHandler.");
                }
            }
        }
    }

    /**
     * Runs on the worker thread; binding must succeed before hwInit is tried, and the flag is set
     * only when both succeed.
     */
    private void initDWHandWriting() {
        if (!IMDecoderService.apkBinding(getApplicationContext())) {
            LogUtils.error(TAG, "DWHandWriting check app binding error");
            return;
        }
        if (!IMDecoderService.hwInit(getApplicationContext(), 0)) {
            LogUtils.error(TAG, "Init DWHandWriting error");
            return;
        }
        mIsHWInit = true;
        LogUtils.info(TAG, "Init DWHandWriting success!!!");
    }

    /**
     * Asks for at most ten candidates, then clamps the reported count to ten and concatenates the
     * non-empty candidates in index order with no separator. For example, a count of 12 reads
     * indices 0 to 9, and a count of 0 returns "" straight away.
     */
    private String recognize(HandWritingData data) {
        short[] points = data.getTracks();
        int canNum = 10;
        IMDecoderService.hwRecognize(points, canNum, 0x8207);
        int num = IMDecoderService.getCandCount();
        LogUtils.debug(TAG, "Candidate count = " + num);
        if (num <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        num = num < canNum ? num : canNum;
        for (int i = 0; i < num; i++) {
            String buff = IMDecoderService.getCandString(i);
            if (!TextUtils.isEmpty(buff)) {
                sb.append(buff);
            }
        }
        IMDecoderService.reset();
        return sb.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy.....................");
        // Quitting the handler's looper is what makes Looper.loop return and lets run finish.
        if (mHWThread != null && mHWThread.isAlive()) {
            mHWThread.interrupt();
            if (mHWHandler != null) {
                mHWHandler.getLooper().quit();
            }
        }
        IMDecoderService.unloadData();
    }

    private class HWThread extends Thread {

        HWThread() {
            super(HWThread.class.getName());
        }

        /**
         * Looper.prepare must come before the handler is built, because a Handler created with no
         * arguments binds to the current thread's looper. The handler is published under the
         * service monitor and the waiting onCreate is notified before looping starts.
         */
        public void run() {
            Looper.prepare();
            synchronized (DWHandWritingService.this) {
                mHWHandler = new HWHandler();
                DWHandWritingService.this.notify();
            }
            Looper.loop();
        }
    }

    private class HWHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Messages are handled one at a time on the worker thread, in the order they were
            // sent.
            switch (msg.what) {
                case HandWritingConstants.CMD_INIT:
                    initDWHandWriting();
                    break;
                case HandWritingConstants.CMD_RECOGNIZE:
                    HandWritingData data = (HandWritingData) msg.obj;
                    String result = recognize(data);
                    LogUtils.debug(TAG, "recongnize result：" + result);
                    // An empty or disallowed result is only logged and nothing is posted.
                    if (TextUtils.isEmpty(result) || !result.matches(VALID_RESULT_REGEX)) {
                        LogUtils.error(TAG, "Recognize result is empty or invalid.");
                        return;
                    }
                    RxBus.getInstance().post(new HandWritingEvent.RecognizeResultEvent(result));
                    break;
                default:
                    break;
            }
        }
    }
}
