package com.evrerel.ercs.yqx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrerel.ercs.yqx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "forProduct";
  public static final int VERSION_CODE = 51703;
  public static final String VERSION_NAME = "1.7.3";
  public static final String API_HOST = "https://api.example:9109";
  public static final int buildType = 3;
}
