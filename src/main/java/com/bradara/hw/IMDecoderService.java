/*
 * Wraps the native input engine behind static calls for handwriting, pinyin, stroke, wubi, cangjie
 * and Latin input. Shared static fields hold the current mode, language and context, and the init
 * methods overwrite them. The EngineVersion constant picks which asset tables, module indices and
 * user dictionary files are used. Each keyboard init runs deinit, adds its tables, loads the saved
 * user dictionary, then calls init. Key, candidate and syllable calls then read engine state, and
 * selecting a candidate writes the user dictionary back to app storage.
 */
package com.bradara.hw;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;

// The engine calls go through this class: it forwards to the native DWIMECore when libDWIMECore
// loads and otherwise answers with a stand-in (stubs/).
import com.bradara.hw.engine.DWIMECore;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.handwriting.dw.ResourceUtils;

import java.io.File;
import java.util.ArrayList;

public final class IMDecoderService {
	private static final String TAG = IMDecoderService.class.getSimpleName();

	/** 引擎版本信息 */
    public static final int EngineVersion = DWIMECore.getEngineVersion();
	
	/// 当前输入法的模式
	public static int mCurrentMode = 0;
	/// 当前输入语言
	public static int mCurrentLang = 8;
	/// 手写提交串
	private static String mHwCommit = null;
	/** 主程序全局上下文 */
	private static Context mContext = null;


	private IMDecoderService() {
	}

	/**
	 * 手写引擎应用程序绑定
	 */
	public static boolean apkBinding(Context context) {
        mContext = context;
        // The engine reports success as 0, so any other return gives false.
        return DWIMECore.appBinding(context) == 0;
    }

	/**
	 * 加载引擎数据
	 */
	public static void loadData(Context appContext) {
        LogUtils.debug(TAG, "Engine Version: " + EngineVersion);
		AssetManager am = appContext.getAssets();
		// Module indices differ per version; version 5 leaves index 4 free, which wbInit and
		// cjInit later fill with their own table.
		if (EngineVersion == 1) {
			DWIMECore.dataAdd(0, ResourceUtils.readAssetData(am, "practical/hw.data"));
			DWIMECore.dataAdd(1, ResourceUtils.readAssetData(am, "practical/py.data"));
			DWIMECore.dataAdd(2, ResourceUtils.readAssetData(am, "practical/sk.data"));
			DWIMECore.dataAdd(3, ResourceUtils.readAssetData(am, "practical/wb.data"));
			DWIMECore.dataAdd(4, ResourceUtils.readAssetData(am, "practical/en.data"));
		}
		if (EngineVersion == 3) {
			DWIMECore.dataAdd(0, ResourceUtils.readAssetData(am, "professional/hw.data"));
			DWIMECore.dataAdd(1, ResourceUtils.readAssetData(am, "professional/md.data"));
			DWIMECore.dataAdd(2, ResourceUtils.readAssetData(am, "professional/py.data"));
			DWIMECore.dataAdd(3, ResourceUtils.readAssetData(am, "professional/sk.data"));
			DWIMECore.dataAdd(4, ResourceUtils.readAssetData(am, "professional/wb.data"));
			DWIMECore.dataAdd(5, ResourceUtils.readAssetData(am, "professional/wl.data"));
			DWIMECore.dataAdd(6, ResourceUtils.readAssetData(am, "professional/as.data"));
			DWIMECore.dataAdd(7, ResourceUtils.readAssetData(am, "professional/en.data"));
		}
		if (EngineVersion == 5) {
			DWIMECore.dataAdd(0, ResourceUtils.readAssetData(am, "enterprise/hw.data"));
			DWIMECore.dataAdd(1, ResourceUtils.readAssetData(am, "enterprise/md.data"));
			DWIMECore.dataAdd(2, ResourceUtils.readAssetData(am, "enterprise/py.data"));
			DWIMECore.dataAdd(3, ResourceUtils.readAssetData(am, "enterprise/sl.data"));
			DWIMECore.dataAdd(5, ResourceUtils.readAssetData(am, "enterprise/sk.data"));
			DWIMECore.dataAdd(6, ResourceUtils.readAssetData(am, "enterprise/en.data"));

			DWIMECore.dataAdd(31, ResourceUtils.readAssetData(am, "enterprise/cell_1.data"));
			DWIMECore.dataAdd(32, ResourceUtils.readAssetData(am, "enterprise/cell_bq.data"));
			DWIMECore.dataAdd(33, ResourceUtils.readAssetData(am, "enterprise/cell_ext.data"));
		}
	}

	/**
	 * 清除引擎数据
	 */
	public static void unloadData() {
		// Drops every table added through dataAdd, including the user dictionary, so loadData must
		// run again before any init.
		DWIMECore.dataClear();
	}

	/**
	 * 初始化手写
	 */
	public static boolean hwInit(Context appContext, int audioHandle) {
        mContext = appContext;
		// Deinitialising first lets this be called again without a prior hwDeinit.
		DWIMECore.hwDeinit();
		if (DWIMECore.hwInit(0) != 0)
			return false;
		DWIMECore.hwSetOption(0, 10);
		DWIMECore.hwSetOption(6, 1);

		DWIMECore.hwSetOption(1, 1);
		DWIMECore.hwSetOption(3, 1);
		DWIMECore.hwSetOption(2, 1);

		// The audio handle only reaches the engine on version 5; other versions ignore the
		// argument.
		if (EngineVersion == 5) {
			DWIMECore.hwSetOption(11,  audioHandle);
			DWIMECore.hwSetOption(8, 1);
			DWIMECore.hwSetOption(7, 1);
		}

		return true;
	}

	/**
	 * 手写识别
	 */
	public static int hwRecognize(short[] points, int modeType, int modeLang) {
		return DWIMECore.hwRecognize(points);
	}

	/**
	 * 结束手写，无需处理
	 */
	public static boolean hwEnd() {
		return true;
	}

	/**
	 * 初始化拼音输入法
	 * @param nKeyboard 键盘类型，26为全键盘，其它按9键处理
	 * @return 是否成功
	 */
	public static boolean pyInit(Context appContext, int nKeyboard) {
        mContext = appContext;
        // keep for init userDB
        mCurrentMode = 1;
        mCurrentLang = 8;
        DWIMECore.deinit();
        // The user dictionary is added after deinit and before init, the same order every keyboard
        // init keeps.
        loadUserDB(mCurrentMode, mCurrentLang);   // 重新加载用户词库
        // Any keyboard value other than 26 is passed as 9, so nKeyboard 12 gives a nine-key
        // layout.
        if (DWIMECore.init(mCurrentLang, nKeyboard != 26 ? 9 : 26, 1) != 0) {
            return false;
        }

        DWIMECore.setOption(7, 1);
        DWIMECore.setOption(8, 1);

        DWIMECore.processKey(154, 0, 0);
        DWIMECore.processKey(150, 0, 0);
        DWIMECore.processKey(158, 0, 1);
        return true;
    }

    /**
     * 初始化笔画输入法
     */
    public static boolean skInit(Context appContext) {
        mContext = appContext;
        mCurrentMode = 2;
        mCurrentLang = 8;
        DWIMECore.deinit();
        loadUserDB(mCurrentMode, mCurrentLang);   // 重新加载用户词库
        if (DWIMECore.init(mCurrentLang, 9, 2) != 0) {
            return false;
        }

        DWIMECore.processKey(154, 0, 0);
        DWIMECore.processKey(150, 0, 0);
        return true;
    }

	/**
	 * 初始化五笔输入法
	 */
    public static boolean wbInit(Context appContext) {
		mContext = appContext;
		mCurrentMode = 3;
		mCurrentLang = 8;
		DWIMECore.deinit();
		AssetManager am = appContext.getAssets();
		if (EngineVersion == 1) {
			// Re-adds the wubi table for this mode; version 3 adds nothing here and relies on the
			// table loadData added.
			DWIMECore.dataAdd(3, ResourceUtils.readAssetData(am, "practical/wb.data"));
		}
		if (EngineVersion == 5) {
			DWIMECore.dataAdd(4, ResourceUtils.readAssetData(am, "enterprise/wb.data"));
		}
		loadUserDB(mCurrentMode, mCurrentLang);
		if (DWIMECore.init(mCurrentLang, 26, mCurrentMode) != 0) {
			return false;
		}

		DWIMECore.processKey(154, 0, 1);
		DWIMECore.processKey(150, 0, 1);
		return true;
	}

	/**
	 * 初始仓颉输入法
	 */
    public static boolean cjInit(Context appContext) {
		mContext = appContext;
		mCurrentMode = 4;
		mCurrentLang = 8;
		DWIMECore.deinit();
		AssetManager am = appContext.getAssets();
		if (EngineVersion == 5) {	// 仓颉数据只在企业版本加载
			// Uses index 4 like wbInit does on version 5, so only the table from the latest of
			// these two calls is the one added last.
			DWIMECore.dataAdd(4, ResourceUtils.readAssetData(am, "enterprise/cj.data"));
		}
		loadUserDB(mCurrentMode, mCurrentLang);	// 重新加载用户词库
		if (DWIMECore.init(mCurrentLang, 26, mCurrentMode) != 0) {
			return false;
		}

		DWIMECore.processKey(154, 0, 1);
		DWIMECore.processKey(150, 0, 1);
		return true;
	}

	/**
	 * 设置拉丁输入
	 */
	public static boolean latinInit(Context appContext, int lang) {
		AssetManager am = appContext.getAssets();
		mContext = appContext;
		mCurrentMode = 11;
		mCurrentLang = lang;
		DWIMECore.deinit();

		// 拉丁
		String filePy = null;
		int moduleType = 0;
		// Versions other than 1 and 5 return false after the engine has already been
		// deinitialised, leaving no keyboard mode active.
		if (EngineVersion == 1) {
			filePy = "practical";
			moduleType = 4;
		} else if (EngineVersion == 5) {
			filePy = "enterprise";
			moduleType = 6;
		} else {
			return false;
		}
		// Only languages 13, 37 and 3 get a table; any other language still goes on to init
		// without a Latin table.
		if (lang == 13) {
			DWIMECore.dataAdd(moduleType, ResourceUtils.readAssetData(am, filePy + "/en.data"));
		} else if (lang == 37) {
			DWIMECore.dataAdd(moduleType, ResourceUtils.readAssetData(am, filePy + "/pt.data"));
		} else if (lang == 3) {
			DWIMECore.dataAdd(moduleType, ResourceUtils.readAssetData(am, filePy + "/arabic.data"));
		}
		loadUserDB(mCurrentMode, mCurrentLang);	// 重新加载用户词库
		if (DWIMECore.init(lang, 26, 11) != 0) {
			return false;
		}

		DWIMECore.processKey(154, 0, 0);
		DWIMECore.processKey(150, 0, 0);
		return true;
	}

	/**
	 * 反初始化输入法
	 */
	public static void deinit() {
		DWIMECore.deinit();
		DWIMECore.hwDeinit();
	}

	/** 根据输入状态取用户词库文件名 */
	private static String getUserDBName(int lang, int mode) {
		String fileName = null;

		if (EngineVersion == 5) {
			if (mCurrentMode == 11 && mCurrentLang == 3) {
				fileName = "userDBV5_ar.bin";
			} else if (mCurrentMode == 11 && mCurrentLang == 37) {
				fileName = "userDBV5_pt.bin";
			} else {
				fileName = "userDBV5.bin";
			}
		} else if (EngineVersion == 3) {
			fileName = "userDBV3.bin";
		} else {
			if (mode == 1) {
				// With EngineVersion 1 and mode 1 this gives userPY_V1.bin.
				fileName = "userPY_V"+EngineVersion+".bin";
			} else if (mode == 2) {
				fileName = "userSK_V"+EngineVersion+".bin";
			} else if (mode == 3) {
				fileName = "userWB_V"+EngineVersion+".bin";
			}
		}

		return fileName;
	}

	/** 读取用户词库，并转到词库模块 */
	private static void loadUserDB(int mode, int lang) {
		String fileName = getUserDBName(lang, mode);
		byte[] userDB = null;

		if (fileName != null) {
			// Files sit directly in the package's data directory, e.g.
			// /data/data/<package>/userDBV5.bin.
			String appPath = "/data/data/" + mContext.getApplicationInfo().packageName + "/";
			userDB = FileUtils.readData(appPath + fileName);
			if (userDB != null) {
				if (EngineVersion == 1) {
					DWIMECore.dataAdd(6, userDB);
				}
				if (EngineVersion == 3) {
					DWIMECore.dataAdd(8, userDB);
				}
				if (EngineVersion == 5) {
					DWIMECore.dataAdd(7, userDB);
				}
				// Returning here skips the null registration below, which is only reached when
				// there is no file name or no readable file.
				return;
			}
		}

		// Registers an empty user dictionary at the version's user slot (6, 8 or 7) so the engine
		// starts with a fresh one.
		if (EngineVersion == 1) {
			DWIMECore.dataAdd(6, null);
		}
		if (EngineVersion == 3) {
			DWIMECore.dataAdd(8, null);
		}
		if (EngineVersion == 5) {
			DWIMECore.dataAdd(7, null);
		}
	}

	/** 保存当前输入状态用户词库 */
	public static boolean saveCurrentUserDB() {
		boolean result = false;
		String fileName = getUserDBName(mCurrentLang, mCurrentMode);
		byte[] userDB = null;

		if (fileName != null) {
			String appPath = "/data/data/" + mContext.getApplicationInfo().packageName + "/";
			// Writes nothing and returns false when the engine has no user dictionary to copy.
			userDB = DWIMECore.userDBCopy();
			if (userDB != null) {
				FileUtils.writeData(appPath + fileName, userDB);
				result = true;
			}
		}

		return result;
	}

	/** 清空用户词库 */
	public static void clearUserDB() {
		String appPath = "/data/data/" + mContext.getApplicationInfo().packageName + "/";

		if (EngineVersion == 5) {
			FileUtils.deleteFile(new File(appPath + "userDBV5.bin"));
			FileUtils.deleteFile(new File(appPath + "userDBV5_ar.bin"));
			FileUtils.deleteFile(new File(appPath + "userDBV5_pt.bin"));
		} else if (EngineVersion == 3) {
			FileUtils.deleteFile(new File(appPath + "userDBV3.bin"));
		} else {
			// The fallback branch deletes only the version 1 names, matching what getUserDBName
			// produces when EngineVersion is 1.
			FileUtils.deleteFile(new File(appPath + "userPY_V1.bin"));
			FileUtils.deleteFile(new File(appPath + "userSK_V1.bin"));
			FileUtils.deleteFile(new File(appPath + "userWB_V1.bin"));
		}
	}

	/**
	 * 关闭软键盘
	 */
	public static boolean keyboardEnd() {
		// Only the keyboard engine is torn down; handwriting stays initialised.
		return DWIMECore.deinit() == 0;
	}

	/**
	 * 按键输入
	 */
	public static boolean keyInput(int key) {
		// Passes the key with both extra arguments 0; true means the engine returned 0.
		return DWIMECore.processKey(key, 0, 0) == 0;
	}

	/**
	 * 输入串查询
	 */
	public static String getInputString() {
		String ret = null;
		char[] input = DWIMECore.getInputString();
		if (input != null) {
			ret = String.valueOf(input, 0, input.length);
		}
		return ret;
	}
	
	/**
	 * 取组合串，拼音模式下按type取格式化拼音，笔画模式下数字替换为笔画
	 */
	public static String getComposingString(int type) {
		String ret = null;
		char[] compstr = DWIMECore.getCompString();
		if (compstr != null) {
			if (mCurrentMode == 1) {
				// In pinyin mode the formatted pinyin for the requested type is preferred, falling
				// back to the raw composing string when the engine returns none.
				char[] fmtPinyin = DWIMECore.getFormatPinyin(type);
				if (fmtPinyin != null) {
					ret = String.valueOf(fmtPinyin, 0, fmtPinyin.length);
				} else {
					ret = String.valueOf(compstr, 0, compstr.length);
				}
			} else if (mCurrentMode == 2) {
				// Stroke digits map to stroke glyphs, so a composing string "12" shows as "一丨".
				ret = String.valueOf(compstr, 0, compstr.length).replace("1", "一").replace("2", "丨").replace("3", "丿")
						.replace("4", "丶").replace("5", "乛");
			} else {
				ret = String.valueOf(compstr, 0, compstr.length);
			}
		}
		return ret;
	}

    /**
     * One correction span in the composing string: begin and end are character offsets and type is
     * one of the TYPE constants.
     */
    public static class CorrentItem {
        public static final int TYPE_UNKNOW = 0;
        public static final int TYPE_MISPLACED = 1;     // 位置不对
        public static final int TYPE_INCORRECT = 2;     // 错字
        public static final int TYPE_EXTRA = 3;         // 多字
        public static final int TYPE_MISSING = 4;       // 少字

        public int type;
        public int begin;
        public int end;
    }

	/**
	 * 取纠错信息
	 * @param type 组合串类型
	 * @return 纠错项列表，非拼音模式为空
	 */
	public static ArrayList<CorrentItem> getCompCorrectInfo(int type) {
		ArrayList<CorrentItem> items = new ArrayList<CorrentItem>();

		if (mCurrentMode == 1) {
			int count = DWIMECore.getCompCorrectCount(type);
			for (int i = 0; i < count; i++) {
				int info = DWIMECore.getCompCorrectInfo(type, i);

				CorrentItem item = new CorrentItem();
				// The packed value holds begin in the low byte, a length from bit 8 and the type
				// in bits 16 to 23. For 0x00020305, begin is 5, info >> 8 is 0x203, (5 + 515) &
				// 0xFF gives end 8, and type is 2, TYPE_INCORRECT.
				item.begin = (info & 0xFF);
				item.end = (item.begin + (info >> 8)) & 0xFF;
				item.type = ((info >> 16) & 0xFF);
				items.add(item);
			}
		}

		return items;
	} 

	/**
	 * 取候选个数
	 */
	public static int getCandCount() {
		int count = DWIMECore.getCandCount();
		return count;
	}

	/**
	 * 取候选字符串
	 */
	public static String getCandString(int index) {
		String ret = null;
		char[] cand = DWIMECore.getCandString(index);
		if (cand != null) {
			ret = String.valueOf(cand, 0, cand.length);
		}
		return ret;
	}

	public static int getCandType(int index) {
		// 候选类型属性
		final int DWCA_TYPE = ('e' << 24) | ('p' << 16) | ('y' << 8) | ('t' << 0);
		return DWIMECore.getCandAttr(index, DWCA_TYPE);
	}

	/**
	 * 选择候选
	 */
	public static void selectCand(int index) {
		// Indices at or beyond the current candidate count are ignored.
		if (index < getCandCount()) {
			DWIMECore.setCandSelect(index);		// 选择候选项
			// Saving after every selection keeps the dictionary file current, at the cost of a
			// file write per pick.
			saveCurrentUserDB();		// 每次选择后保存词库
		}
	}

	/**
	 * 是否允许提交
	 */
	public static boolean allowCommit() {
		return DWIMECore.isCanCommit() != 0;
	}

	/**
	 * 提交串
	 */
	public static String getCommitString() {
		String ret = null;
		// Returns null unless the engine reports it can commit; surrounding whitespace is trimmed
		// from the result.
		if (allowCommit()) {
			final char[] s = DWIMECore.getCommitString();
			ret = String.valueOf(s, 0, s.length).trim();
		}
		return ret;
	}

	public static int getSyllableNum() {
		int count = DWIMECore.getSyllableCount();
		return count;
	}

	/**
	 * 取音节串
	 */
	public static String getSyllableString(int index) {
		String ret = null;
		final char[] s = DWIMECore.getSyllableString(index);
		if (s != null) {
			ret = String.valueOf(s, 0, s.length);
		}
		return ret;
	}

	public static Point getSyllableSelected() {
		Point point = new Point();
		int pos = DWIMECore.getSyllableSelectedInfo();
		// Two 16-bit values share one int: for pos 0x00030001, x is 1 and y is 3.
		point.x = pos & 0xffff;
		point.y = (pos >> 16) & 0xffff;
		return point;
	}

	public static void selectSyllable(int index) {
		// Indices at or beyond the syllable count are ignored.
		if (index < getSyllableNum()) {
			DWIMECore.setSyllableSelect(index); // 设置选中音节
		}
	}

	/**
	 * 返回是否是状态为联想
	 */
	public static boolean IsAssociate() {
		// Associative state means candidates exist while the input string is null or empty, i.e.
		// suggestions following a commit rather than matches for typed keys.
		if (0 < getCandCount()) {
			char[] input = DWIMECore.getInputString();
			if (null == input || input.length == 0) {
				return true;
			}
		}
		return false;
	}

	/** 是否有键盘输入 */
	public static boolean hasKeyInput() {
		char[] input = DWIMECore.getInputString();
		return (input != null && input.length > 0);
	}

	/**
	 * 重置
	 */
	public static void reset() {
		DWIMECore.reset();
		// Also clears the handwriting commit string, which the engine reset does not touch.
		mHwCommit = null;
	}

	/** 导入联系人数据，必须先初始化拼音输入法才能调用本方法 */
	public static boolean importContacts() {
		final String contacts = "赵甲,钱乙,孙丙";
		final String delimter = ",";
		final char[] data = contacts.toCharArray();
		final char[] delim = delimter.toCharArray();
		int result = 0;

		// Returns true only when the import call returns exactly 3; the sample list holds three
		// comma-separated names.
		result = DWIMECore.userDBImportContacts(data, delim);
		return (result == 3);
	}

	/** 导入自定义短语数据，必须先初始化拼音输入法才能调用本方法 */
	public static boolean importCustomPhr() {
		// Packs three character codes into the low three bytes as the entry type used for both the
		// lookup and the add.
		final int type = ('s' << 16) | ('u' << 8) | ('c' << 0);
		final String phrase = "多文输入法";
		final String spell = "dwime";

		// An existing phrase with the same spelling counts as success, so repeated calls do not
		// add duplicates.
		if (DWIMECore.userDBItemExisted(type, phrase.toCharArray(), spell.toCharArray()) != 0) {
			return true;
		}

		int result = DWIMECore.userDBAdd(type, phrase.toCharArray(), spell.toCharArray());	// 返回错误代码
		return (result == 0);
	}
}
