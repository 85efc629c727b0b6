/*
 * Holds device and licence checks plus launchers for companion services. The authorization code
 * and the MAC are read once from DeviceUtils and cached in static fields. isScoreMachine() and
 * checkDevice() both build a five-character key from fixed positions of that code and compare it
 * with accepted constants. The metronome, DSP adjuster and assistant helpers send Intents built
 * from package names and actions in string resources.
 */
package com.galralor.iktv.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galralor.commons.aihua.AihuaUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.helper.SPManager;

/**
 * The common util for whole application
 */
public class CustomApplicationUtils {

  private static final String TAG = CustomApplicationUtils.class.getSimpleName();

  public static final boolean DEBUG_MUSIC_SCORE = false;

  public static final boolean DEBUG_IMAGE_SCORE = false;

  public static final boolean DEBUG_GRADING_SCORE = false;

  public static final boolean DEBUG_CHINESE_OPERA = false;

  public static final boolean DEBUG_DEVICE = false;

  /**
   * The boxed Boolean is three-way: null means not yet computed. After the first call, the answer
   * stays fixed for the life of the process.
   */
  private static Boolean mIsScoreMachine = null;

  /**
   * This stays null, and is re-read on the next call, while DeviceUtils returns null.
   */
  private static String mAuthorizationCode = null;

  private static String mMac = null;

  private static final String SYNC_METRONOME_EXTRA_TEMPO = "tempo";

  private static final String SYNC_METRONOME_EXTRA_TIME_NUMBER = "timeNumber";

  private static final String SYNC_METRONOME_EXTRA_TIME_NOTE = "timeNote";

  private static final String SN_KEY_GALRALOR_SCORE = "SCORE";
  private static final String SN_KEY_GALRALOR = "GALRALOR";
  private static final String SN_KEY_AIHUA = "AIHUA";
  private static final String SN_KEY_NTECH = "NTECH";
  private static final String SN_KEY_ZVT = "ZSZVT";

  // Positions in the authorization code whose characters form the SN key
  private static final int[] SN_KEY_INDEXS = {3, 6, 9, 12, 15};

  /**
   * Codes shorter than 18 characters are rejected, which also keeps the highest sampled position,
   * 15, in range. Only two of the five key constants count as a score machine here.
   */
  public static boolean isScoreMachine(Context context) {
    if (mIsScoreMachine != null) {
      return mIsScoreMachine;
    }
    String authorizationCode = getAuthorizationCode(context);
    LogUtils.debug(TAG, "Authorization code: " + authorizationCode);
    if (TextUtils.isEmpty(authorizationCode) || authorizationCode.length() < 18) {
      LogUtils.error(TAG, "Authorization code is empty or invalid......");
      mIsScoreMachine = false;
    } else {
      String snKey =
          String.valueOf(authorizationCode.charAt(SN_KEY_INDEXS[0])) + authorizationCode.charAt(
              SN_KEY_INDEXS[1]) +
              authorizationCode.charAt(SN_KEY_INDEXS[2]) + authorizationCode.charAt(
              SN_KEY_INDEXS[3]) +
              authorizationCode.charAt(SN_KEY_INDEXS[4]);
      mIsScoreMachine = SN_KEY_GALRALOR_SCORE.equals(snKey) || SN_KEY_AIHUA.equals(snKey);
    }
    return mIsScoreMachine;
  }

  /**
   * Each check can fail on its own and return false at once, in this order: authorized device, MAC
   * present, MAC prefix, code length, key. When DEBUG_DEVICE is true, every check is skipped and
   * the result is true.
   */
  public static boolean checkDevice(Context context) {
    if (!DEBUG_DEVICE) {
      if (!DeviceUtils.isAuthorizedDevice(context)) {
        LogUtils.error(TAG, "Invalid device ****** ******");
        return false;
      }

      // The MAC is read directly with an empty default rather than through getMac(), so the cache
      // and the persisted copy are not consulted here.
      String mac = DeviceUtils.getWritedMac(context, "");
      LogUtils.info(TAG, "Writed mac : " + mac);
      if (TextUtils.isEmpty(mac)) {
        LogUtils.error(TAG, "Ethernet and wifi mac is empty......");
        return false;
      }
      // The prefix test is case-insensitive because the MAC is upper-cased before comparison.
      if (!(mac.toUpperCase().startsWith("0A0A") || mac.toUpperCase().startsWith("0C0A"))) {
        LogUtils.error(TAG, "Invalid mac......");
        return false;
      }
      String authorizationCode = getAuthorizationCode(context);
      LogUtils.info(TAG, "Authorization code: " + authorizationCode);
      if (TextUtils.isEmpty(authorizationCode) || authorizationCode.length() < 18) {
        LogUtils.error(TAG, "Authorization code is empty or invalid......");
        return false;
      } else {
        String snKey =
            String.valueOf(authorizationCode.charAt(SN_KEY_INDEXS[0])) + authorizationCode
                .charAt(SN_KEY_INDEXS[1]) +
                authorizationCode.charAt(SN_KEY_INDEXS[2]) + authorizationCode
                .charAt(SN_KEY_INDEXS[3]) +
                authorizationCode.charAt(SN_KEY_INDEXS[4]);
        // All five key constants are accepted here, a wider set than isScoreMachine() uses.
        if (!(SN_KEY_GALRALOR.equals(snKey) || SN_KEY_GALRALOR_SCORE.equals(snKey)
            || SN_KEY_AIHUA.equals(snKey) || SN_KEY_NTECH.equals(snKey)
            || SN_KEY_ZVT.equals(snKey))) {
          LogUtils.error(TAG, "Authorization code dose not confirm to galralor standard specification");
          return false;
        }
      }
    }
    return true;
  }

  public static String getAESKey() {
    return "AES_KEY_PLACEHOLDER_0123456789AB";
  }

  public static String getAuthorizationCode(Context context) {
    if (mAuthorizationCode == null) {
      mAuthorizationCode = DeviceUtils.getWritedSN(context);
    }
    return mAuthorizationCode;
  }

  /**
   * defaultMac only matters on the call that first fills the cache. On devices that AihuaUtils
   * identifies, the stored "writedMac" preference acts as a fallback and is kept in step: an empty
   * cache takes the stored value, and a differing non-empty cache overwrites it.
   */
  public static String getMac(Context context, String defaultMac) {
    if (mMac == null) {
      mMac = DeviceUtils.getWritedMac(context, defaultMac);
    }
    if (AihuaUtils.isAihuaDevice()) {
      String saveMac = SPManager.getInstance()
          .getString(context, "writedMac", "");
      if (TextUtils.isEmpty(saveMac)) {
        if (!TextUtils.isEmpty(mMac)) {
          SPManager.getInstance().putString(context, "writedMac", mMac);
        }
      } else {
        if (TextUtils.isEmpty(mMac)) {
          mMac = saveMac;
        } else if (!mMac.equals(saveMac)) {
          SPManager.getInstance().putString(context, "writedMac", mMac);
        }
      }
    }
    return mMac;
  }

  /**
   * Any failure to resolve or start the service is logged and swallowed, so callers never see an
   * exception.
   */
  public static void startGalralorAssistantServices(Context context) {
    if (context == null) {
      LogUtils.error(TAG, "Can't start GalralorAssistant, context is null.");
      return;
    }
    try {
      Intent startIntent = new Intent(context.getString(
          R.string.config_startGalralorAssistantServicesAction));
      startIntent.setPackage(context.getString(
          R.string.config_galralorAssistantPackageName));
      context.startService(startIntent);
    } catch (Exception e) {
      LogUtils.error(TAG, "Start GalralorAssistant services error" + e);
    }
  }

  public static void startDspAdjuster(Context context) {
    try {
      // The system property persist.sys.dsp_dialog.type, defaulting to 0, is passed through as the
      // dialog-type extra.
      int type = SystemPropertiesUtils.getInt("persist.sys.dsp_dialog.type", 0);
      Intent intent = new Intent();
      intent.setPackage(context.getString(R.string.config_dspAdjusterPackageName));
      intent.setAction(context.getString(R.string.config_dspShowAdjustDialogAction));
      intent.putExtra(context.getString(R.string.config_dspShowAdjustDialogExtraName), type);
      context.startService(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Start and stop are both sent through startService() with different actions, so stopping is a
   * command handled by the metronome service itself. Neither method catches exceptions.
   */
  public static void startMetronome(Context context) {
    Intent startIntent = new Intent();
    startIntent.setPackage(context.getString(R.string.config_metronomePackageName));
    startIntent.setAction(context.getString(R.string.config_showMetronomeAction));
    context.startService(startIntent);
  }

  public static void stopMetronome(Context context) {
    Intent stopIntent = new Intent();
    stopIntent.setPackage(context.getString(R.string.config_metronomePackageName));
    stopIntent.setAction(context.getString(R.string.config_stopMetronomeAction));
    context.startService(stopIntent);
  }

  /**
   * The sync is a broadcast with no package set, so any registered receiver for the action gets
   * it. The Integer arguments resolve to the Serializable putExtra overload, so a null value is
   * stored as null.
   */
  public static void syncMetronome(Context context,
      Integer tempo, Integer timeNumber, Integer timeNote) {
    Intent syncIntent = new Intent();
    syncIntent.setAction(context.getString(R.string.config_syncMetronomeAction));
    syncIntent.putExtra(SYNC_METRONOME_EXTRA_TEMPO, tempo);
    syncIntent.putExtra(SYNC_METRONOME_EXTRA_TIME_NUMBER, timeNumber);
    syncIntent.putExtra(SYNC_METRONOME_EXTRA_TIME_NOTE, timeNote);
    context.sendBroadcast(syncIntent);
  }
}
