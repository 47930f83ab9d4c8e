package com.melvanex.waterbill;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melvanex.waterbill";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22042014;
  public static final String VERSION_NAME = "1.0.3";
}
