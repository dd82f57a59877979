package com.garderio.anxinzhuang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.garderio.anxinzhuang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "1.3.6";
  // Field from product flavor: product
  public static final String BASEURL = "https://www.app-service.example/app/";
}
