/*
 * Shows a fading splash image and, while the fade runs, asks the server for a welcome picture and
 * caches it on local storage. onAnimationStart starts LoadNewsAsyncTask_new, whose background work
 * is getImg, which calls getPicNewsByPapaerid. The fade and the task can finish in either order,
 * so isFileLoad and isAnimEnded let whichever finishes second perform the navigation. A non-empty
 * imgurl then leads to Welcome2Activity with the url as an extra, otherwise to MainActivity.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.jpush.android.api.InstrumentedActivity;

import com.garlevel.imageloader.tools.FileUtilsForWel2;
import com.garlevel.news.picshow.utils.BitmapUtil;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.systemData.SystemData;

import java.io.IOException;

import org.json.JSONObject;

public class WelcomeActivity extends InstrumentedActivity implements Animation.AnimationListener {

	/**
	 * Holds the "welcome2data" preferences, opened only in getPicNewsByPapaerid, where the last
	 * seen welcome date is kept under "welcomedate".
	 */
	private SharedPreferences share;

	private ImageView imageView = null;

	private Animation alphaAnimation = null;

	// 默认的域名
	private String address = SystemData.address;

	private FileUtilsForWel2 utils;

	private final int SUCCESS = 0;

	private final int NONEWS = 1;

	private final int NOMORENEWS = 2;

	private final int LOADERROR = 3;

	/**
	 * Set by getPicNewsByPapaerid on the background thread and read by onAnimationEnd once
	 * isFileLoad is true; an empty value sends the user to MainActivity.
	 */
	private String imgurl = "";

	/**
	 * isFileLoad is set when the task finishes and isAnimEnded when the fade ends first, so
	 * navigation runs once, after both are done.
	 */
	private boolean isFileLoad = false;

	private boolean isAnimEnded = false;

	/**
	 * An AsyncTask instance can be executed only once, so a second onAnimationStart on the same
	 * activity would make execute throw.
	 */
	private LoadNewsAsyncTask_new task = new LoadNewsAsyncTask_new();

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		imageView = (ImageView) this.findViewById(R.id.welcome_image_view);

		String sdk = Build.VERSION.SDK;
		// Relaxing the thread policy permits network and file I/O on the main thread.
		if (Integer.parseInt(sdk) >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		SharedPreferences read = this.getSharedPreferences("data", Context.MODE_PRIVATE);

		String address_temp = read.getString("sys_ip_port", "");
		if (!"".equals(address_temp)) {
			address = "http://" + address_temp + "/sgapp";
		}

		utils = new FileUtilsForWel2(WelcomeActivity.this);

		alphaAnimation = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.welcome_alpha_new);
		// Fill after keeps the last frame of the fade on screen until the next activity replaces
		// this one.
		alphaAnimation.setFillEnabled(true);
		alphaAnimation.setFillAfter(true);
		imageView.setAnimation(alphaAnimation);
		// This listener is what starts the download in onAnimationStart and the navigation in
		// onAnimationEnd.
		alphaAnimation.setAnimationListener(this);

	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Runs in the background; onAnimationEnd waits until imgurl is set, or left empty.
		task.execute();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If the task has not finished yet, record that the fade is done and leave; onPostExecute
		// calls this method again.
		if (!isFileLoad) {
			isAnimEnded = true;
			return;
		}
		utils.isFileExists(imgurl);
		if (!"".equals(imgurl)) {
			Intent intent = new Intent(this, Welcome2Activity.class);
			intent.putExtra("url", imgurl);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			finish();
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			finish();
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		finish();
	}

	/**
	 * Runs on the background thread. The cache name joins the last two path segments of imgurl, so
	 * ".../abc/pic.jpg" becomes "abcpic.jpg". A cached bitmap is reused; otherwise the image is
	 * downloaded and saved. An imgurl with fewer than two segments, or any other exception, is
	 * ignored and leaves the cache unchanged.
	 */
	public void getImg() {
		int status = getPicNewsByPapaerid();
		if (status == SUCCESS) {
			try {
			String [] time = imgurl.split("/");
			String date=time[time.length-2];
			String newName=date+time[time.length-1];
			Bitmap bitmap = utils.getBitmap(newName); // 先判断本地是否有文件
			if (bitmap == null) {
				try {
					bitmap = BitmapUtil.returnBitMap(imgurl);
					utils.savaBitmap(newName, bitmap); // 然后下载到本地
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			}catch (Exception e){
				
			}
		}
	}

	/**
	 * Returns SUCCESS, NONEWS when "ret" is 1 but no image is given, or LOADERROR for any other
	 * "ret" or any exception. Because "data" is read before "ret" is checked, a reply without a
	 * data object also yields LOADERROR.
	 */
	public int getPicNewsByPapaerid() {
		String url = address + "/getWelcomeImg.jspx";
		try {
			SyncHttp syncHttp = new SyncHttp();
			String retStr = syncHttp.httpGet(url, "");
			JSONObject jsonObject = new JSONObject(retStr);
			int retCode = jsonObject.getInt("ret");
			JSONObject data = jsonObject.getJSONObject("data");
			if (1 == retCode) {
				try {
					imgurl = data.getString("image");
				} catch (Exception e) {
					imgurl = "";
				}

				String date = "";
				try {
					date = data.getString("date");
				} catch (Exception e) {
				}

				share = this.getSharedPreferences("welcome2data", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = share.edit();

				String date_past = share.getString("welcomedate", "");
				// A non-empty reply date that differs from the stored one, or arrives when none is
				// stored, calls utils.deleteFile and stores the new date; an empty reply date
				// changes nothing. Example: stored "A", reply "B" clears and stores "B"; reply "A"
				// keeps everything.
				if (!"".equals(date)) {
					if (!"".equals(date_past)) {
						if (!date.equals(date_past)) {
							utils.deleteFile();
							editor.putString("welcomedate", date);
							editor.commit();
						}
					} else if ("".equals(date_past)) {
						utils.deleteFile();
						editor.putString("welcomedate", date);
						editor.commit();
					}
				} else {
					if ("".equals(date_past)) {

					}
				}

				if ("".equals(imgurl)) {
					return NONEWS;
				}

			} else {
				return LOADERROR;
			}
		} catch (Exception e) {
			Log.e("error", String.valueOf(e.getMessage()));
			return LOADERROR;
		}

		return SUCCESS;
	}

	private class LoadNewsAsyncTask_new extends AsyncTask<Object, Integer, Integer> {

		protected void onPreExecute() {

		}

		protected Integer doInBackground(Object... params) {
			// 加载数据
			getImg();
			return null;

		}

		/**
		 * Runs on the UI thread, where the flags are read and onAnimationEnd is replayed if the
		 * fade already ended.
		 */
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			isFileLoad = true;
			if (isAnimEnded) {
				onAnimationEnd(alphaAnimation);
			}

		}

	}

}
