package com.garbevel.witch.match.games;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garbevel.witch.match.games";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14956818;
  public static final String VERSION_NAME = "1.49.0";
}
