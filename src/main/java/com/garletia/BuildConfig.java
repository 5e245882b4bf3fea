package com.garletia;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garletia";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "normal";
  public static final boolean PLAY_STORE_BUILD = false;
}
