/*
 * Holds the JPush message permission name as a string constant.
 */
package com.garlevel.sg_news.activity;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.garlevel.sg_news.activity.permission.JPUSH_MESSAGE";
  }
}
