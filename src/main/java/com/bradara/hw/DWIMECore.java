/*
 * Declares the Java side of a native input engine: static native methods for key processing,
 * composition and candidate fetching, user dictionary edits, data loading and handwriting
 * recognition, plus the int codes passed to and returned from them. The class keeps no Java state;
 * all engine state lives in the native library. The static initializer loads that library the
 * first time the class is initialized, and a native call does trigger that. Reading one of the int
 * constants does not, because these compile-time constants are inlined into the calling code. Text
 * crosses the boundary as char arrays and binary data as byte or short arrays. Options, key codes,
 * modes and results travel as plain ints whose meaning comes only from the constant groups below.
 */
package com.bradara.hw;

import android.content.Context;

/**
 * Each native method binds by JNI naming to a function in the loaded library. Renaming the
 * package, the class or a method, or changing a parameter type, therefore breaks the link at call
 * time with UnsatisfiedLinkError, unless the library registers its functions itself.
 */
public class DWIMECore {
    static {
        // Runs once, when the class is first initialized; on Android the name maps to
        // libDWIMECore.so. If loading fails this throws UnsatisfiedLinkError, class initialization
        // fails, and every later use of the class fails with it.
        System.loadLibrary("DWIMECore");
    }
    /**
     * Codes 158 to 161 continue past SPKEY_API_AUTOBACK (154) and equal no other key constant in
     * this class.
     */
    public final static int DWKEY_API_ENABLE_26_LETTER = 158;
    public final static int DWKEY_API_ENABLE_T9_LETTER = 159;
    public final static int DWKEY_API_ENABLE_Q_P_0_9 = 160;
    public final static int DWKEY_API_ENABLE_DIGITAL = 161;
    /**
     * Arguments and result are plain ints, so nothing checks at compile time that keyboardType,
     * lang or the returned value belong to any particular constant group.
     */
    public native static int init(int keyboardType, int lang, int logEnabled);
    public native static int deinit();
    public native static int reset();
    public native static int getEngineVersion();
    public native static int getMinorVersion();
    public native static int getLanguage();
    public native static int getKBType();
    public native static int getInputMode();
    public native static int getCandCount();
    public native static int getCandAttr(int type, int fetchOrCheckMode);
    public native static int isCanCommit();
    /**
     * Text getters return char arrays of UTF-16 code units; new String(array) turns one into a
     * String.
     */
    public native static char[] getCommitString();
    public native static char[] getCandCode(int fetch);
    public native static char[] getCandString(int fetch);
    public native static char[] getCompString();
    public native static int getCompCorrectCount(int position);
    public native static int getCompCorrectInfo(int position,int index);
    public native static int isAssociateMode();
    public native static char[] getInputString();
    public native static int getSyllableCount();
    public native static char[] getSyllableString(int syllable);
    public native static int getSyllableSelectedInfo();
    public native static char[] getFormatPinyin(int full);
    public native static char[] getLicense();
    public native static int setSyllableSelect(int index);
    public native static int setCandSelect(int index);
    public native static int setCorrect(int index);
    public native static int associateKey(char[] keys);
    /**
     * Key codes are plain ints, so ints such as the KEY_ constants below can be passed as key;
     * isUnicode and fix are int flags rather than booleans.
     */
    public native static int processKey(int key,int fix,int isUnicode);
    /**
     * Takes the count as a separate argument instead of reading name.length.
     */
    public native static int processKeys(char[] name, int length);
    /**
     * The only method here that receives an Android framework object, a Context.
     */
    public native static int appBinding(Context ctx);
    public native static int setPYFuzzy(int abc);
    public native static int setOption(int option,int abc);
    public native static int userDBGetCount(int abc);
    public native static char[] userDBGetPhr(int abc,int get);
    public native static char[] userDBGetCode(int abc,int get);
    public native static int userDBDelPhr(int abc,int get);
    public native static int userDBDelPhr2(int i,char[] abc);
    public native static int userDBGetAttr(int i,int abc,int get);
    public native static int userDBAdd(int i,char[] abc,char[] input);
    public native static int dataFile(int i,char[] abc);
    public native static int dataMap(int i,char[] abc);
    public native static int dataClear();
    public native static int dataAdd(int i,byte[] abc);
    public native static int dataExist(int i);
    public native static int userDBImportContacts(char[] abc,char[] input);
    public native static int userDBItemExisted(int i,char[] abc,char[] input);
    /**
     * Returns a Java byte array, not a handle into native memory.
     */
    public native static byte[] userDBCopy();
    public native static int addCorrect(char[] abc,char[] input);
    public native static int hwInit(int mode);
    public native static int hwDeinit();
    public native static int hwReset();
    /**
     * The only native method here that takes a short array.
     */
    public native static int hwRecognize(short[] data);
    public native static int hwSetOption(int option,int value);
    public native static int userDBIsNewPhr(int type,int index);
    /**
     * Takes Object arrays, so the element types of from and to are not checked at compile time; a
     * mismatch can only surface inside the native call.
     */
    public native static int customPYFuzzy(Object[] from,Object[] to);

    //KEY:[97,122]
    public final static int KEY_A =                             97;	//a
    /**
     * Lowercase letter codes equal the Java char values of 'a' to 'z', so KEY_A + n is the nth
     * following letter; for example KEY_A + 10 = 107 = KEY_K, the same number as (int) 'k'.
     */
    public final static int KEY_B =                             98;	//b
    public final static int KEY_C =                             99;	//c
    public final static int KEY_D =                             100;	//d
    public final static int KEY_E =                             101;	//e
    public final static int KEY_F =                             102;	//f
    public final static int KEY_G =                             103;	//g
    public final static int KEY_H =                             104;	//h
    public final static int KEY_I =                             105;	//i
    public final static int KEY_J =                             106;	//j
    public final static int KEY_K =                             107;	//k
    public final static int KEY_L =                             108;	//l
    public final static int KEY_M =                             109;	//m
    public final static int KEY_N =                             110;	//n
    public final static int KEY_O =                             111;	//o
    public final static int KEY_P =                             112;	//p
    public final static int KEY_Q =                             113;	//q
    public final static int KEY_R =                             114;	//r
    public final static int KEY_S =                             115;	//s
    public final static int KEY_T =                             116;	//t
    public final static int KEY_U =                             117;	//u
    public final static int KEY_V =                             118;	//v
    public final static int KEY_W =                             119;	//w
    public final static int KEY_X =                             120;	//x
    public final static int KEY_Y =                             121;	//y
    public final static int KEY_Z =                             122;	//z

    //KEY:[48,57]
    public final static int KEY_0 =                             48;	//0
    /**
     * Digit codes are 48 plus the digit, matching the char values of '0' to '9'; for example KEY_7
     * = 48 + 7 = 55.
     */
    public final static int KEY_1 =                             49;	//1
    public final static int KEY_2 =                             50;	//2
    public final static int KEY_3 =                             51;	//3
    public final static int KEY_4 =                             52;	//4
    public final static int KEY_5 =                             53;	//5
    public final static int KEY_6 =                             54;	//6
    public final static int KEY_7 =                             55;	//7
    public final static int KEY_8 =                             56;	//8
    public final static int KEY_9 =                             57;	//9

    //KEY:[39,46]
    public final static int KEY_SEPARATOR =                     39;	//\'
    /**
     * The numbers in the MYEXT_ names do not follow the codes: MYEXT_14 is 44 while MYEXT_5 is 40,
     * so look these up by name, not by suffix.
     */
    public final static int MYEXT_14 =                          44;	//会被分解为一个','
    public final static int MYEXT_5 =                           40;	//(
    public final static int MYEXT_6 =                           41;	//)
    public final static int KEY_Star =                          42;	//*
    public final static int KEY_Dot =                           46;	//.

    //KEY:[33,38]
    public final static int MYEXT_11 =                          33;	//感叹号!
    public final static int MYEXT_13 =                          34;	//双引号"
    public final static int KEY_Sharp =                         35;	//#
    public final static int MYEXT_7 =                           36;	//$
    public final static int MYEXT_9 =                           37;	//% 此键可以输入百分号
    public final static int MYEXT_8 =                           38;	//&

    //KEY:[58,64]
    public final static int MYEXT_10 =                          59;	//分号;
    /**
     * Codes 58, 60, 61 and 62 in the range [58,64] have no constant here.
     */
    public final static int KEY_WILDCHAR =                      63;	//?，通配符
    public final static int KEY_AT =                            64;	//@

    //KEY:[91,124]
    public final static int MYEXT_3 =                           91;	//中文情况下输入的左引号[
    public final static int MYEXT_4 =                           93;	//中文情况下输入的右引号]
    public final static int MYEXT_12 =                          94;	//^
    public final static int MYEXT_15 =                          124;	//|
    //KEY:[123,127]
    public final static int MYEXT_1 =                           123;	//中文情况下输入的，左大引号
    /**
     * The brace codes 123 and 125 sit inside the printable range; 126 and 127 in the bracket
     * [123,127] have no constant.
     */
    public final static int MYEXT_2 =                           125;	//}中文情况下输入的,右大引号

    //KEY:[128,]
    public final static int KEY_FUNC_NULL =                     128;
    /**
     * Function keys start at 128, one past the 7-bit character range, so they cannot collide with
     * the character codes above. KEY_NULL is 0, a different value from KEY_FUNC_NULL.
     */
    public final static int KEY_Left =                          129;	//左方向键
    public final static int KEY_Right =                         130;	//右方向键
    public final static int KEY_Up =                            131;	//上方向键
    public final static int KEY_Down =                          132;	//下方向键
    public final static int KEY_OK =                            133;	//ok键
    public final static int KEY_Back =                          134;	//Back键
    public final static int KEY_Return =                        135;	//返回键
    public final static int KEY_Space =                         136;	//空格键
    public final static int KEY_NULL =                          0;		//空

    /**
     * The API codes 144 to 150 and 154 follow the function keys. Codes 137 to 143 and 151 to 153
     * have no constant here.
     */
    public final static int KEY_API_NULL =                      144;	//空操作
    public final static int KEY_API_SHORTCUTS =                 145;	//快捷键,切换输入法,选择输入法
    public final static int KEY_API_SWITCH_LT_LOWUP =           146;
    public final static int SPKEY_API_RESET =                   147;
    public final static int SPKEY_API_SYLLABLE =                148;
    public final static int SPKEY_API_ASSOCIATE =               149;
    public final static int SPKEY_API_AUTOCOMMIT =              150;
    public final static int SPKEY_API_AUTOBACK =                154;
    /**
     * Uppercase codes equal 'A' to 'Z', 32 below the matching lowercase code; for example KEY_UQ =
     * KEY_Q - 32 = 81. They lie outside every bracketed range noted above.
     */
    public final static int KEY_UA =                            65;
    public final static int KEY_UB =                            66;
    public final static int KEY_UC =                            67;
    public final static int KEY_UD =                            68;
    public final static int KEY_UE =                            69;
    public final static int KEY_UF =                            70;
    public final static int KEY_UG =                            71;
    public final static int KEY_UH =                            72;
    public final static int KEY_UI =                            73;
    public final static int KEY_UJ =                            74;
    public final static int KEY_UK =                            75;
    public final static int KEY_UL =                            76;
    public final static int KEY_UM =                            77;
    public final static int KEY_UN =                            78;
    public final static int KEY_UO =                            79;
    public final static int KEY_UP =                            80;
    public final static int KEY_UQ =                            81;
    public final static int KEY_UR =                            82;
    public final static int KEY_US =                            83;
    public final static int KEY_UT =                            84;
    public final static int KEY_UU =                            85;
    public final static int KEY_UV =                            86;
    public final static int KEY_UW =                            87;
    public final static int KEY_UX =                            88;
    public final static int KEY_UY =                            89;
    public final static int KEY_UZ =                            90;


    /**
     * Handwriting option codes run 0 to 12 without gaps and share values with the mode, result and
     * data groups. The group a constant comes from carries its meaning, not the number.
     */
    public final static int DWHW_OPTION_RESULT =                    0;
    public final static int DWHW_OPTION_NUMBER =                    1;//number
    public final static int DWHW_OPTION_LOWER =                     2;
    public final static int DWHW_OPTION_UPPER =                     3;
    public final static int DWHW_OPTION_ENSYMB =                    4;
    public final static int DWHW_OPTION_CNSYMB =                    5;
    public final static int DWHW_OPTION_GB2312 =                    6;
    public final static int DWHW_OPTION_BIG5 =                      7;
    public final static int DWHW_OPTION_GBK =                       8;
    public final static int DWHW_OPTION_GB18030 =                   9;
    public final static int DWHW_OPTION_EXTB =                      10;
    public final static int DWHW_OPTION_MODE =                      11;
    public final static int DWHW_OPTION_SCREEN =                    12;

    /**
     * DWHW_MODE_ values 0 to 3 reuse the numbers of DWHW_OPTION_RESULT to DWHW_OPTION_UPPER, so
     * keep the two groups apart when passing ints.
     */
    public final static int DWHW_MODE_SINGLE =                      0;
    public final static int DWHW_MODE_LINE =                        1;
    public final static int DWHW_MODE_OVERLAP =                     2;
    public final static int DWHW_MODE_AUTO =                        3;
    // Result codes
    public final static int DWR_OK =											0;
    public final static int DWR_Ignored =									1;
    public final static int DWR_Failed =									16;
    public final static int DWR_EngineNotInit =						17;
    public final static int DWR_NoEngine =								18;
    public final static int DWR_NullEvent =								19;
    public final static int DWR_InvalidEventType =				20;
    /**
     * Key state codes 0 to 4 overlap other groups; DWKS_Down and DWR_OK are both 0.
     */
    public final static int DWKS_Down =                       0;
    public final static int DWKS_Up =                         1;
    public final static int DWKS_SWYPEING=                    2;
    public final static int DWKS_STOP=                         3;
    public final static int DWKS_LongPress=                   4;

    /**
     * Data slot numbers depend on the version group. For example, 7 is DWIME_V1_DATA_EXT,
     * DWIME_V3_DATA_LATIN or DWIME_V5_DATA_USER, so mixing groups selects a different slot.
     */
    public final static int DWIME_DATA_HWDB =0;
    public final static int DWIME_V1_DATA_PY =1;
    public final static int DWIME_V1_DATA_SK =2;
    public final static int DWIME_V1_DATA_FIX =3;
    public final static int DWIME_V1_DATA_LT =4;
    public final static int DWIME_V1_DATA_ASSE =5;
    public final static int DWIME_V1_DATA_USER =6;
    public final static int DWIME_V1_DATA_EXT =7;


    public final static int DWIME_V3_DATA_MAIN =1;
    public final static int DWIME_V3_DATA_PYTR =2;
    public final static int DWIME_V3_DATA_SKTR =3;
    public final static int DWIME_V3_DATA_FIXTR =4;
    public final static int DWIME_V3_DATA_PYWL =5;
    public final static int DWIME_V3_DATA_ASSE =6;
    public final static int DWIME_V3_DATA_LATIN =7;
    public final static int DWIME_V3_DATA_USER =8;
    public final static int DWIME_V3_DATA_EXT =9;
    /**
     * CELL01 to CELLEND is an inclusive range: 21 to 40 gives 20 slots, and numbers 10 to 20 have
     * no constant.
     */
    public final static int DWIME_V3_DATA_CELL01 =21;
    public final static int DWIME_V3_DATA_CELLEND =40;//40th data file.


    public final static int DWIME_V5_DATA_MAIN	=	1	;
    public final static int DWIME_V5_DATA_PYTR	=	2	;
    public final static int DWIME_V5_DATA_PYSL	=	3	;
    public final static int DWIME_V5_DATA_FIXTR	=	4	;
    public final static int DWIME_V5_DATA_SKTR	=	5	;
    public final static int DWIME_V5_DATA_LATIN	=	6	;
    public final static int DWIME_V5_DATA_USER	=	7	;
    /**
     * Here the inclusive range 31 to 60 gives 30 slots, and 8 to 30 have no constant.
     */
    public final static int DWIME_V5_DATA_CELL01	=	31	;
    public final static int DWIME_V5_DATA_CELLEND	=	60	;//60th data file.

    /**
     * Language codes are not dense: after 27 the list jumps to 29, 37, 39, 44 and 66, so they
     * cannot index an array sized to this list.
     */
    public final static int DWL_None =0;
    public final static int DWL_Afrikaans =1;//非洲语
    public final static int DWL_Albanian =2;//阿尔巴尼亚语
    public final static int DWL_Arabic =3;//阿拉伯语
    public final static int DWL_Basque =4;//巴斯克语
    public final static int DWL_Belarusian =5;//白俄罗斯语
    public final static int DWL_Bulgarian =6;//保加利亚语
    public final static int DWL_Catalan =7;//加泰罗尼亚语
    public final static int DWL_Chinese =8;//中文
    public final static int DWL_Croatian =9;//克罗地亚语
    public final static int DWL_Czech =10;//捷克语
    public final static int DWL_Danish =11;//丹麦语
    public final static int DWL_Dutch =12;//荷兰语/佛兰芒语
    public final static int DWL_English =13;//英语
    public final static int DWL_Estonian =14;//爱沙尼亚语
    public final static int DWL_Faeroese =15;//法罗群岛语
    public final static int DWL_Farsi =16;//波斯语
    public final static int DWL_Finnish =17;//芬兰语
    public final static int DWL_French =18;//法语
    public final static int DWL_Gaelic =19;//凯尔特语
    public final static int DWL_German =20;//德语
    public final static int DWL_Greek =21;//希腊语
    public final static int DWL_Hebrew =22;//希伯来语
    public final static int DWL_Hindi =23;//北印度语
    public final static int DWL_Hungarian =24;//匈牙利语
    public final static int DWL_Icelandic =25;//冰岛语
    public final static int DWL_Indonesian =26;//印尼语
    public final static int DWL_Italian =27;//意大利语
    public final static int DWL_Korean =29;//韩语
    public final static int DWL_Portuguese =37;//葡萄牙语
    public final static int DWL_Russian =39;//俄语
    public final static int DWL_Spanish =44;//西班牙语
    public final static int DWL_Myanmar =66;//缅甸语

    /**
     * These attribute codes are large 32-bit tags rather than a sequence, so they cannot be
     * iterated or range-checked; refer to them only by name.
     */
    public final static int DWIME_USER_ATTR_FREQ =               0x71657266;
    public final static int DWIME_USER_ATTR_PHRLEN =             0x6e656c;
    public final static int DWIME_USER_ATTR_ISNEW =                 0x3f77656e;
    public final static int DWIME_USER_ATTR_MODTIME =            0x656d6974;

    /**
     * Apart from DWIME_USERDB_TYPE_CURRENT at 0, these types are large unrelated ints; the
     * largest, 1953394531, still fits in a positive int.
     */
    public final static int DWIME_USERDB_TYPE_CURRENT =0;
    public final static int DWIME_USERDB_TYPE_PINYIN =31088;
    public final static int DWIME_USERDB_TYPE_STROKES =27507;
    public final static int DWIME_USERDB_TYPE_ENGLISH =28261;
    public final static int DWIME_USERDB_TYPE_CUSTOM =7566691;
    public final static int DWIME_USERDB_TYPE_BIGRAM =1836214114;
    public final static int DWIME_USERDB_TYPE_CONTACTS =1953394531;

    /**
     * The only private constant, so code outside this class cannot use it; the public candidate
     * types are large hex tags.
     */
    private final static int DWIME_CAND_TYPE_DEFINE =0;
    public final static int DWIME_CAND_TYPE_SENTENCE =0x746e6573;
    public final static int DWIME_CAND_TYPE_CONTACT =0x746e6f63;
    public final static int DWIME_CAND_TYPE_ASSE =0x65737361;
    public final static int DWIME_CAND_TYPE_CELL =0x6C6C6563;
    public final static int DWIME_CAND_TYPE_CLOUD =0x756f6c63;

    /**
     * Version codes are 1, 3 and 5, not consecutive.
     */
    public final static int VERSION_PRACTICAL =1;
    public final static int VERSION_PROFESSIONAL =3;
    public final static int VERSION_ENTERPRISE =5;

    /**
     * The DWIME_OPTIONS_ block further down covers 1 to 7 and 9 to 18; this 8 completes option
     * numbers 1 to 18 with no duplicates.
     */
    public final static int DWIME_OPTIONS_CONTACT =8;

    /**
     * Input mode codes are listed out of order but cover every value from 0 to 11 exactly once.
     */
    public final static int DWIM_PINYIN =1;
    public final static int DWIM_SUCHENG =5;
    public final static int DWIM_STROKE =2;
    public final static int DWIM_NULL =0;
    public final static int DWIM_KOPINYIN =7;
    public final static int DWIM_WUBI =3;
    public final static int DWIM_CANGJIE =4;
    public final static int DWIM_ZHUYIN =6;
    public final static int DWIM_LATIN =11;
    public final static int DWIM_MYANMAR =10;
    public final static int DWIM_JPKANA =9;
    public final static int DWIM_JPROMAJI =8;

    /**
     * Value 9 here also equals DWIM_JPKANA and DWIME_V3_DATA_EXT, another case where only the
     * group gives the meaning.
     */
    public final static int DWKBT_DIGIT =9;
    public final static int DWKBT_QWERTY =26;

    public final static int DWIME_OPTIONS_ASSOCIATE = 1;
    public final static int DWIME_OPTIONS_LOOPASSOCIATE = 2;
    public final static int DWIME_OPTIONS_SENTENCE = 3;
    public final static int DWIME_OPTIONS_CORRECT = 7;
    public final static int DWIME_OPTIONS_USERDB = 6;
    public final static int DWIME_OPTIONS_AUTOCOMMIT = 4;
    public final static int DWIME_OPTIONS_AUTOBACK = 5;
    public final static int DWIME_OPTIONS_SHOWWBCODE = 10;
    public final static int DWIME_OPTIONS_WBMIXPY = 9;
    public final static int DWIME_OPTIONS_SHOWWBHINT = 11;
    public final static int DWIME_OPTIONS_SHOWGB18030 = 12;
    public final static int DWIME_OPTIONS_SHOWEXTB = 13;
    public final static int DWIME_OPTIONS_SHOWEMOJI = 14;
    public final static int DWIME_OPTIONS_SHUANGPIN = 15;
    public final static int DWIME_OPTIONS_ENMIX = 16;
    public final static int DWIME_OPTIONS_PUNCASSE = 17;
    public final static int DWIME_OPTIONS_FUZZY = 18;
    /**
     * Each fuzzy flag is a single bit, from FUZZY_C_CH at 2^0 to FUZZY_CUSTOM5 at 2^21, so flags
     * combine with | and are tested with &. For example, FUZZY_Z_ZH | FUZZY_S_SH | FUZZY_C_CH = 4
     * + 2 + 1 = 7, and all 22 flags together give 4194303, well inside a positive int.
     */
    public final static int FUZZY_CUSTOM5 = 2097152;
    public final static int FUZZY_CUSTOM4 = 1048576;
    public final static int FUZZY_CUSTOM3 = 524288;
    public final static int FUZZY_CUSTOM2 = 262144;
    public final static int FUZZY_CUSTOM1 = 131072;
    public final static int FUZZY_ENG_ONG = 65536;
    public final static int FUZZY_UN_IONG = 32768;
    public final static int FUZZY_IE_UE = 16384;
    public final static int FUZZY_UN_ONG = 8192;
    public final static int FUZZY_AN_AI = 4096;
    /**
     * FUZZY_IAN_IANG (1024, bit 10) is listed before FUZZY_UAN_UANG (2048, bit 11); the order of
     * lines does not change the bits.
     */
    public final static int FUZZY_IAN_IANG = 1024;
    public final static int FUZZY_UAN_UANG = 2048;
    public final static int FUZZY_IN_ING = 512;
    public final static int FUZZY_EN_ENG = 256;
    public final static int FUZZY_AN_ANG = 128;
    public final static int FUZZY_L_R = 64;
    public final static int FUZZY_N_L = 32;
    public final static int FUZZY_F_H = 16;
    public final static int FUZZY_K_G = 8;
    public final static int FUZZY_Z_ZH = 4;
    public final static int FUZZY_S_SH = 2;
    public final static int FUZZY_C_CH = 1;
}
