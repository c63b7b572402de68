package com.garlevel.sg_news.systemData;

public class SystemData {

	public static String http_head=System.getProperty("sgnews.old.server", "http://203.0.113.10:4503");//服务器地址 (the system property sgnews.old.server overrides it)
	/**
	 * Built from http_head once at class load; later changes to http_head don't reach it.
	 */
	public static String address=http_head+"/sgapp1.1";//接口地址
}
