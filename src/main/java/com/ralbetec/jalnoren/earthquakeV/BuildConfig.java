package com.ralbetec.jalnoren.earthquakeV;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralbetec.jalnoren.earthquakeV";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 8680000;
  public static final String VERSION_NAME = "8.68.00.00";
}
