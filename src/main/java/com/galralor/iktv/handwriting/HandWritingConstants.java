/*
 * Shared constants for handwriting recognition: the candidate count, the intent action and extra
 * keys, and the command codes that HandWritingService reads from start intents in onStartCommand.
 */
package com.galralor.iktv.handwriting;

public class HandWritingConstants {

    public static final String COMPANY_NAME = "Acme Sample Ltd";
    /**
     * Candidate count passed to the recognizer, and the number of result chars HWHandler turns
     * into the posted string.
     */
    public static final int MAX_CANDIDATE_COUNT = 10;
    public static final String HW_TYPE_DW = "DW";

    public static final String ACTION_HAND_WRITING_RECOGNIZE = "com.galralor.ACTION_HAND_WRITING_RECOGNIZE";
    public static final String KEY_CMD = "cmd";
    public static final String KEY_DATA = "data";

    /**
     * Default that getIntExtra returns when no cmd extra is present; onStartCommand ignores it.
     */
    public static final int CMD_UNKNOWN = 99;
    public static final int CMD_INIT = 100;
    public static final int CMD_ADD_CHARACTERS = 101;
    public static final int CMD_RECOGNIZE = 102;
    public static final int CMD_DESTORY = 103;


}
