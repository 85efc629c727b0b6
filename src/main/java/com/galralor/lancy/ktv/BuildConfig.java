package com.galralor.lancy.ktv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galralor.lancy.ktv";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30202;
  public static final String VERSION_NAME = "30.2.2";
}
