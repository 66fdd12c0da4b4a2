package com.velmevex.sebit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velmevex.sebit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "velmevex";
  public static final int VERSION_CODE = 434;
  public static final String VERSION_NAME = "2.3.4";
}
