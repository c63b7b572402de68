/*
 * Builds a short, screen-centred toast without showing it; callers must call show() on the result.
 */
package com.garlevel.sg_news.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
	public static Toast getToast(Context con,String msg){
		Toast toast=Toast.makeText(con, msg, Toast.LENGTH_SHORT);
		 //设置Toast的位置 
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}
}
