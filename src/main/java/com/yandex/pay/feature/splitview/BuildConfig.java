package com.yandex.pay.feature.splitview;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.yandex.pay.feature.splitview";

  public static final String BUILD_TYPE = "release";

  public static final String METRICA_API_KEY = "<METRICA_API_KEY>";

  public static final String ERRORBOOSTER_PROJECT = "<ERRORBOOSTER_PROJECT>";

  public static final String VERSION_NAME = "2.3.3";
}
