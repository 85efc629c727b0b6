/*
 * Runs the handwriting engine on a dedicated looper thread and is driven by commands carried in
 * start intents. onCreate starts HWThread and blocks until that thread has created HWHandler.
 * onStartCommand turns CMD_INIT and CMD_RECOGNIZE extras into messages for the handler, and
 * CMD_DESTORY stops the service. The handler either loads the data asset and initializes the
 * engine, or recognizes a HandWritingData and posts a valid result string on RxBus. mIsHWInit
 * gates the commands: an init is queued only before success, and recognition only after it.
 */
package com.galralor.iktv.handwriting;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.wwengine.hw.WWHandWrite;

import java.io.IOException;
import java.io.InputStream;

public class HandWritingService extends Service {

    private static final String TAG = HandWritingService.class.getSimpleName();
    private static final String HWDATA_FILE = "hwdata.bin";
    /**
     * Accepts one or more chars, each a CJK ideograph in the range 4E00–9FA5, an ASCII letter or a
     * digit; a result containing any other char is discarded.
     */
    private static final String VALID_RESULT_REGEX = "^[\u4e00-\u9fa5a-zA-Z0-9]+$";

    /**
     * Written only on the worker thread, and only from the return value of hwInit, where 0 means
     * success.
     */
    private boolean mIsHWInit;

    private HWThread mHWThread;
    private HWHandler mHWHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.verbose(TAG, "onCreate.................................");
        createHWThread();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing cmd extra yields CMD_UNKNOWN, which falls through to default and does
            // nothing.
            int cmd = intent.getIntExtra(HandWritingConstants.KEY_CMD, HandWritingConstants.CMD_UNKNOWN);
            switch (cmd) {
                case HandWritingConstants.CMD_DESTORY:
                    // stopSelf leads to onDestroy, which quits the worker looper.
                    stopSelf();
                    break;
                case HandWritingConstants.CMD_INIT:
                    // Once initialization has succeeded, further CMD_INIT starts are ignored.
                    if (mIsHWInit == false && mHWHandler != null) {
                        Message.obtain(mHWHandler, cmd).sendToTarget();
                    }
                    break;
                case HandWritingConstants.CMD_RECOGNIZE:
                    // Recognition requests that arrive before a successful init are dropped
                    // silently, with nothing sent and no event posted.
                    if (mIsHWInit && mHWHandler != null) {
                        HandWritingData data = (HandWritingData) intent.getSerializableExtra(HandWritingConstants.KEY_DATA);
                        Message.obtain(mHWHandler, cmd, data).sendToTarget();
                    }
                    break;
                default:
                    break;
            }
        }
        // Leaves the restart policy to the Service default.
        return super.onStartCommand(intent, flags, startId);
    }

    private void createHWThread() {
        mHWThread = new HWThread();
        mHWThread.start();
        // Blocks onCreate until the worker thread has set mHWHandler, so onStartCommand, which
        // runs later on the main thread, finds the handler ready.
        waitForHWHandlerCreation();
    }

    /**
     * {@link #mHWHandler} 在子线程 {@link #mHWThread} 中创建，所以在主线程中需要等待创建完成
     */
    private void waitForHWHandlerCreation() {
        synchronized (this) {
            // Re-checks after every wake-up, and if the worker already set the handler before this
            // point, no wait happens at all.
            while (mHWHandler == null) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop keeps waiting until the handler
                    // exists.
                    Log.e(TAG, "Interrupted while waiting on HWHandler.");
                }
            }
        }
    }

    private void initHandWriting() {
        byte[] data = readData(getAssets(), HWDATA_FILE);
        if (data == null) {
            // Without the data asset mIsHWInit stays false, so recognition stays disabled and a
            // later CMD_INIT can try again.
            return;
        }
        // Authorization is called before hwInit, with the constant name passed as a char array.
        WWHandWrite.Authorization(HandWritingConstants.COMPANY_NAME.toCharArray());
        // The engine receives the whole asset content as a single byte array.
        int ret = WWHandWrite.hwInit(data, 0);
        LogUtils.info(TAG, "WWHandWrite init result = " + ret);
        mIsHWInit = ret == 0 ? true : false;
    }

    private byte[] readData(AssetManager assets, String name) {
        byte[] buffer = null;
        InputStream is = null;
        try {
            is = assets.open(name);
            if (null == is) {
                return null;
            }
            // available() is taken as the file length; a length of 0 leaves buffer null, and
            // initHandWriting then returns early.
            int file_len = is.available();
            if (file_len > 0) {
                buffer = new byte[file_len];
                int ret = is.read(buffer, 0, file_len);
                // A -1 from read means the stream had already ended, and it is treated as a
                // failure.
                if (ret == -1) {
                    return null;
                }
            }
        } catch (Exception e) {
            // Any exception from open or read yields null, and the finally block closes the stream
            // in every case.
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer;
    }

    private char[] recognize(HandWritingData data) {
        int candidatSize = HandWritingConstants.MAX_CANDIDATE_COUNT;
        char[] resultBmp = null;
        try {
            int size = data.getCount();
            // Cloned so that writing the end marker below does not change the caller's
            // HandWritingData array.
            short[] tracks = data.getTracks().clone();
            // Writes the -1,-1 end-of-writing marker just after the recorded shorts; for example,
            // a count of 6 places it at indices 6 and 7.
            tracks[size] = -1;
            tracks[size + 1] = -1;
            // 函数hwRecognize不修改tracks，但函数接口缺少关键字const修饰，
            // 需要传递一个新对象进行识别
            short[] recognTracks = tracks.clone();
            // Result buffer for the candidates, of which HWHandler reads only the first
            // MAX_CANDIDATE_COUNT chars.
            resultBmp = new char[100];
            //字符可以是汉字、字母或者数字
            WWHandWrite.hwRecognize(recognTracks, resultBmp, candidatSize, 32775);
        } catch (Exception e) {
            // An exception before the allocation returns null; one after it returns the buffer as
            // it stands.
            e.printStackTrace();
        }
        return resultBmp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy.....................");
        if (mHWThread != null && mHWThread.isAlive()) {
            // Interrupting does not stop Looper.loop(), so the looper is quit to end the thread.
            mHWThread.interrupt();
            if (mHWHandler != null) {
                // Looper.quit also drops any init or recognize messages still in the queue.
                mHWHandler.getLooper().quit();
            }
        }
    }

    private class HWThread extends Thread {
        HWThread() {
            super(HWThread.class.getName());
        }

        @Override
        public void run() {
            // prepare must run before HWHandler is built, because its no-arg constructor binds to
            // the current thread's looper, so its messages run on this thread.
            Looper.prepare();
            // Uses the same monitor that waitForHWHandlerCreation waits on, and notify wakes the
            // blocked onCreate.
            synchronized (HandWritingService.this) {
                mHWHandler = new HWHandler();
                HandWritingService.this.notify();
            }
            // Blocks here and processes messages until onDestroy quits the looper.
            Looper.loop();
        }
    }

    private class HWHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Runs on HWThread, so engine init and recognition stay off the main thread and run
            // one at a time, in message order.
            int cmd = msg.what;
            switch (cmd) {
                case HandWritingConstants.CMD_INIT:
                    initHandWriting();
                    break;
                case HandWritingConstants.CMD_RECOGNIZE:
                    HandWritingData data = (HandWritingData) msg.obj;
                    char[] bmp = recognize(data);
                    // bmp is null when recognize threw before allocating the result buffer.
                    if (bmp == null || bmp.length <= 0) {
                        return;
                    }
                    // Takes exactly the first 10 chars; any slot the engine leaves unwritten stays
                    // '\0' and makes the regex below reject the string.
                    String letter = String.valueOf(bmp, 0, HandWritingConstants.MAX_CANDIDATE_COUNT);
                    LogUtils.debug(TAG, "recongnise result：" + letter);
                    if (!letter.matches(VALID_RESULT_REGEX)) {
                        LogUtils.warn(TAG, "Invalid letter.......");
                        return;
                    }
                    // Delivered to RxBus subscribers of RecognizeResultEvent.
                    RxBus.getInstance().post(new HandWritingEvent.RecognizeResultEvent(letter));
                    break;
                default:
                    break;
            }
        }
    }

}
