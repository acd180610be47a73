package com.valrara.banban;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valrara.banban";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wandoujia";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.2.1";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
