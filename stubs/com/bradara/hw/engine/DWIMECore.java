/*
 * Stand-in for the native engine behind com.bradara.hw.DWIMECore (libDWIMECore, which no registry
 * serves and which can't load here). IMDecoderService imports this class, so its DWIMECore calls
 * land here: when libDWIMECore loads, every call goes on to the project's native DWIMECore;
 * otherwise this stand-in answers. It has the handwriting part only: the data in slot
 * DWIME_DATA_HWDB (assets practical/hw.data, plain templates) is ranked against the strokes by
 * standin.hw.StrokeClassifier, filtered by the hwSetOption character sets. The keyboard input
 * methods (pinyin, strokes, wubi, latin) report DWR_NoEngine and have no candidates.
 */
package com.bradara.hw.engine;

import android.content.Context;

import standin.hw.StrokeClassifier;

public class DWIMECore {

    private static final boolean NATIVE = loadNative();

    private static byte[] sHwData;
    private static StrokeClassifier sClassifier;
    private static int sResultCount = 10;
    private static int sClasses;
    private static char[] sCandidates = new char[0];

    private static boolean loadNative() {
        try {
            System.loadLibrary("DWIMECore");
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return false;
        }
    }

    public static int getEngineVersion() {
        return NATIVE ? com.bradara.hw.DWIMECore.getEngineVersion() : com.bradara.hw.DWIMECore.VERSION_PRACTICAL;
    }

    public static synchronized int dataAdd(int i, byte[] abc) {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.dataAdd(i, abc);
        }
        if (i == com.bradara.hw.DWIMECore.DWIME_DATA_HWDB && abc != null) {
            sHwData = abc;
            return com.bradara.hw.DWIMECore.DWR_OK;
        }
        return com.bradara.hw.DWIMECore.DWR_Ignored;
    }

    public static synchronized int dataClear() {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.dataClear();
        }
        sHwData = null;
        return com.bradara.hw.DWIMECore.DWR_OK;
    }

    /** The stand-in has no licence of its own: it binds any application once its data is loaded. */
    public static synchronized int appBinding(Context ctx) {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.appBinding(ctx);
        }
        return ctx != null && sHwData != null ? com.bradara.hw.DWIMECore.DWR_OK : com.bradara.hw.DWIMECore.DWR_Failed;
    }

    public static synchronized int hwInit(int mode) {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.hwInit(mode);
        }
        StrokeClassifier classifier = StrokeClassifier.parse(sHwData);
        if (classifier.size() == 0) {
            return com.bradara.hw.DWIMECore.DWR_EngineNotInit;
        }
        sClassifier = classifier;
        sResultCount = 10;
        sClasses = 0;
        sCandidates = new char[0];
        return com.bradara.hw.DWIMECore.DWR_OK;
    }

    public static synchronized int hwDeinit() {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.hwDeinit();
        }
        sClassifier = null;
        sCandidates = new char[0];
        return com.bradara.hw.DWIMECore.DWR_OK;
    }

    public static synchronized int hwSetOption(int option, int value) {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.hwSetOption(option, value);
        }
        int classes;
        switch (option) {
            case com.bradara.hw.DWIMECore.DWHW_OPTION_RESULT:
                sResultCount = value;
                return com.bradara.hw.DWIMECore.DWR_OK;
            case com.bradara.hw.DWIMECore.DWHW_OPTION_NUMBER:
                classes = StrokeClassifier.CLASS_DIGIT;
                break;
            case com.bradara.hw.DWIMECore.DWHW_OPTION_UPPER:
                classes = StrokeClassifier.CLASS_UPPER;
                break;
            case com.bradara.hw.DWIMECore.DWHW_OPTION_LOWER:
                classes = StrokeClassifier.CLASS_LOWER;
                break;
            case com.bradara.hw.DWIMECore.DWHW_OPTION_GB2312:
            case com.bradara.hw.DWIMECore.DWHW_OPTION_GBK:
            case com.bradara.hw.DWIMECore.DWHW_OPTION_BIG5:
                classes = StrokeClassifier.CLASS_CHINESE;
                break;
            default:
                return com.bradara.hw.DWIMECore.DWR_Ignored;
        }
        sClasses = value != 0 ? sClasses | classes : sClasses & ~classes;
        return com.bradara.hw.DWIMECore.DWR_OK;
    }

    public static synchronized int hwRecognize(short[] data) {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.hwRecognize(data);
        }
        if (sClassifier == null) {
            return com.bradara.hw.DWIMECore.DWR_EngineNotInit;
        }
        sCandidates = sClassifier.recognize(data, sClasses, sResultCount);
        return com.bradara.hw.DWIMECore.DWR_OK;
    }

    public static synchronized int getCandCount() {
        return NATIVE ? com.bradara.hw.DWIMECore.getCandCount() : sCandidates.length;
    }

    public static synchronized char[] getCandString(int fetch) {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.getCandString(fetch);
        }
        return fetch >= 0 && fetch < sCandidates.length ? new char[]{sCandidates[fetch]} : null;
    }

    public static synchronized int reset() {
        if (NATIVE) {
            return com.bradara.hw.DWIMECore.reset();
        }
        sCandidates = new char[0];
        return com.bradara.hw.DWIMECore.DWR_OK;
    }

    // Keyboard input methods: no stand-in engine.

    public static int init(int keyboardType, int lang, int logEnabled) {
        return NATIVE ? com.bradara.hw.DWIMECore.init(keyboardType, lang, logEnabled) : com.bradara.hw.DWIMECore.DWR_NoEngine;
    }

    public static int deinit() {
        return NATIVE ? com.bradara.hw.DWIMECore.deinit() : com.bradara.hw.DWIMECore.DWR_OK;
    }

    public static int setOption(int option, int abc) {
        return NATIVE ? com.bradara.hw.DWIMECore.setOption(option, abc) : com.bradara.hw.DWIMECore.DWR_NoEngine;
    }

    public static int processKey(int key, int fix, int isUnicode) {
        return NATIVE ? com.bradara.hw.DWIMECore.processKey(key, fix, isUnicode) : com.bradara.hw.DWIMECore.DWR_NoEngine;
    }

    public static char[] getInputString() {
        return NATIVE ? com.bradara.hw.DWIMECore.getInputString() : null;
    }

    public static char[] getCompString() {
        return NATIVE ? com.bradara.hw.DWIMECore.getCompString() : null;
    }

    public static char[] getFormatPinyin(int full) {
        return NATIVE ? com.bradara.hw.DWIMECore.getFormatPinyin(full) : null;
    }

    public static int getCompCorrectCount(int position) {
        return NATIVE ? com.bradara.hw.DWIMECore.getCompCorrectCount(position) : 0;
    }

    public static int getCompCorrectInfo(int position, int index) {
        return NATIVE ? com.bradara.hw.DWIMECore.getCompCorrectInfo(position, index) : 0;
    }

    public static int getCandAttr(int type, int fetchOrCheckMode) {
        return NATIVE ? com.bradara.hw.DWIMECore.getCandAttr(type, fetchOrCheckMode) : 0;
    }

    public static int setCandSelect(int index) {
        return NATIVE ? com.bradara.hw.DWIMECore.setCandSelect(index) : com.bradara.hw.DWIMECore.DWR_NoEngine;
    }

    public static int isCanCommit() {
        return NATIVE ? com.bradara.hw.DWIMECore.isCanCommit() : 0;
    }

    public static char[] getCommitString() {
        return NATIVE ? com.bradara.hw.DWIMECore.getCommitString() : null;
    }

    public static int getSyllableCount() {
        return NATIVE ? com.bradara.hw.DWIMECore.getSyllableCount() : 0;
    }

    public static char[] getSyllableString(int syllable) {
        return NATIVE ? com.bradara.hw.DWIMECore.getSyllableString(syllable) : null;
    }

    public static int getSyllableSelectedInfo() {
        return NATIVE ? com.bradara.hw.DWIMECore.getSyllableSelectedInfo() : 0;
    }

    public static int setSyllableSelect(int index) {
        return NATIVE ? com.bradara.hw.DWIMECore.setSyllableSelect(index) : com.bradara.hw.DWIMECore.DWR_NoEngine;
    }

    public static byte[] userDBCopy() {
        return NATIVE ? com.bradara.hw.DWIMECore.userDBCopy() : null;
    }

    public static int userDBAdd(int i, char[] abc, char[] input) {
        return NATIVE ? com.bradara.hw.DWIMECore.userDBAdd(i, abc, input) : com.bradara.hw.DWIMECore.DWR_NoEngine;
    }

    public static int userDBImportContacts(char[] abc, char[] input) {
        return NATIVE ? com.bradara.hw.DWIMECore.userDBImportContacts(abc, input) : 0;
    }

    public static int userDBItemExisted(int i, char[] abc, char[] input) {
        return NATIVE ? com.bradara.hw.DWIMECore.userDBItemExisted(i, abc, input) : 0;
    }
}
