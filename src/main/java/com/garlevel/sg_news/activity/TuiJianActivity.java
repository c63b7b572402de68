/*
 * Portrait-only screen that shows a fixed recommendation text in its info view.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

@SuppressLint("NewApi")
public class TuiJianActivity extends Activity {

	private TextView info;

	/**
	 * The \n breaks put the heading, the description and the download line each on its own line.
	 */
	private String info_str = "【360手机助手推荐信息】"
			+ "\n软件介绍：数十万款Android软件和游戏供您下载，360安全中心检测全方位安全保障"
			+ "\n 下载链接:http://openbox.mobilem.360.cn/channel/getUrl?src=cp&app=360box";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuijian);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		info = (TextView) findViewById(R.id.info);
		info.setText(info_str);

	}

}
