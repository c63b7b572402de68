/*
 * Reports whether external storage is mounted by comparing its state with MEDIA_MOUNTED.
 */
package com.garlevel.news.utils;

import android.os.Environment;

public class Tools {
	/**
	 * 判断是否有sdcard
	 * 
	 * @return true代表有，false代表没有
	 */
	public static boolean hasSdcard() {
		String status = Environment.getExternalStorageState();
		return status.equals(Environment.MEDIA_MOUNTED);
	}
}
