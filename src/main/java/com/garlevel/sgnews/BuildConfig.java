package com.garlevel.sgnews;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlevel.sg_news.activity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "3.0.7";
}
