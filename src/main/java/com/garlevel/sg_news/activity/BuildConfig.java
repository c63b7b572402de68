package com.garlevel.sg_news.activity;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
