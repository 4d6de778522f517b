package com.raltatra.arydigital;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.raltatra.arydigital";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String VERSION_NAME = "3.0";
  public static final int VERSION_CODE = 3;
}
