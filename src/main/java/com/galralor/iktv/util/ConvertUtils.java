/*
 * Converts spoken numbers to integers in two steps. pinyin2ChineseNumber() maps one uppercase
 * pinyin syllable to its Chinese digit or unit character. chineseNumber2ArabicNumber() then folds
 * a string of those characters into an Integer, using getNumber() for digits and getUnit() for the
 * multipliers. Callers are expected to join the per-syllable results before converting.
 */
package com.galralor.iktv.util;

public class ConvertUtils {

  /**
   * A digit's value equals its index here, which getNumber() relies on.
   */
  private static char[] mNumberArrays = new char[]{'零', '一', '二', '三', '四', '五', '六', '七',
      '八', '九'};
  /**
   * A unit's index i maps to 10 to the power (i + 1) in getUnit().
   */
  private static char[] mUnitArrays = new char[]{'十', '百', '千', '万'};

  /**
   * Only the exact uppercase syllables listed are recognised, and both LIN and LING give zero. Any
   * other input, including lowercase, returns null, and a null argument throws from the string
   * switch.
   */
  public static String pinyin2ChineseNumber(String pinyin) {
    String number = null;
    switch (pinyin) {
      case "LIN":
      case "LING":
        number = "零";
        break;
      case "YI":
        number = "一";
        break;
      case "ER":
        number = "二";
        break;
      case "SAN":
        number = "三";
        break;
      case "SI":
        number = "四";
        break;
      case "WU":
        number = "五";
        break;
      case "LIU":
        number = "六";
        break;
      case "QI":
        number = "七";
        break;
      case "BA":
        number = "八";
        break;
      case "JIU":
        number = "九";
        break;
      case "SHI":
        number = "十";
        break;
      case "BAI":
        number = "百";
        break;
      case "QIAN":
        number = "千";
        break;
      case "WAN":
        number = "万";
        break;
    }
    return number;
  }

  /**
   * Each digit is held in curRet until a unit multiplies it, or multiplies 1 when no digit
   * precedes it, into the running sum. For example, 一百零五 gives 1, then 100, then the zero is
   * overwritten by 5, and the result is 105. Likewise 十五 gives 10 and then 15.
   */
  public static Integer chineseNumber2ArabicNumber(String chineseNumber) {
    if (chineseNumber == null || chineseNumber.length() < 1) {
      return null;
    }
    char[] chineseChars = chineseNumber.toCharArray();
    int result = -1;
    int sum = -1;
    int curRet = -1;
    for (int i = 0; i < chineseChars.length; ++i) {
      char cur = chineseChars[i];
      int number = getNumber(cur);
      if (number != -1) {
        curRet = number;
      } else {
        int unit = getUnit(cur);
        if (sum == -1) {
          sum = (curRet == -1 ? 1 : curRet) * unit;
        } else {
          sum += (curRet == -1 ? 1 : curRet) * unit;
        }
        curRet = -1;
      }
    }
    // A trailing digit with no unit after it is added as the ones place. With no unit at all, the
    // lone digit is the whole result.
    if (curRet != -1) {
      if (sum != -1) {
        result = sum + curRet;
      } else {
        result = curRet;
      }
    } else {
      result = sum;
    }
    return result;
  }

  private static int getUnit(char chineseChar) {
    int index = 0;
    for (int i = 0; i < mUnitArrays.length; ++i) {
      if (chineseChar == mUnitArrays[i]) {
        index = i;
        break;
      }
    }
    // The unit is built as the text "10" followed by index zeros and then parsed, so 十 gives 10, 百
    // gives 100, 千 gives 1000 and 万 gives 10000.
    StringBuilder unit = new StringBuilder("10");
    for (int j = 0; j < index; ++j) {
      unit.append("0");
    }
    return Integer.parseInt(unit.toString());
  }

  private static int getNumber(char chineseChar) {
    // -1 is the not-a-digit marker that chineseNumber2ArabicNumber() tests for.
    int number = -1;
    for (int i = 0; i < mNumberArrays.length; ++i) {
      if (chineseChar == mNumberArrays[i]) {
        number = i;
        break;
      }
    }
    return number;
  }
}
