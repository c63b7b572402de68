/*
 * Shows a splash image from the url intent extra, taken from a local cache or downloaded and
 * cached, and scaled so its height matches the screen. A five-second slide to the left then opens
 * MainActivity and finishes this screen. If building the image throws, initView jumps straight to
 * MainActivity.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.garlevel.imageloader.tools.FileUtilsForWel2;
import com.garlevel.news.picshow.utils.BitmapUtil;

import java.io.IOException;

public class Welcome2Activity extends Activity {

	private ImageView imageView = null;

	Bitmap bitmap;

	TranslateAnimation anim_out = null;

	private String url = "" ;
	private FileUtilsForWel2 utils;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome2);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// From API level 14 up, the thread policy is relaxed to permit everything, so disk or
		// network work in initView on the main thread is not flagged.
		String sdk = Build.VERSION.SDK;
		if (Integer.parseInt(sdk) >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		utils = new FileUtilsForWel2(Welcome2Activity.this);
		url = getIntent().getStringExtra("url");
		initView();
		// Moves the image 900 pixels to the left over 5000 ms, once.
		Animation am = new TranslateAnimation(0.0f, -900.0f, 0.0f, 0.0f);
		am.setDuration(5000);
		am.setRepeatCount(0);

		WindowManager wm = this.getWindowManager();
		float width = wm.getDefaultDisplay().getWidth();
        float height = wm.getDefaultDisplay().getHeight();
        float height_img=height;
        // If no bitmap loaded, the exception is swallowed and height_img stays at the screen
        // height, which gives a scale of 1.
        try {
            height_img = bitmap.getHeight();
        }catch (Exception e){

        }


        // Maps the image height to the screen height. For example, a 960 px tall image on a 1920
        // px screen gives a scale of 2.
        float scale = height / height_img;
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);


        imageView.setAnimation(am);
		am.startNow();

		am.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Intent intent = new Intent(Welcome2Activity.this,
						MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_right_out);
				finish();
			}
		});
	}

	private void initValidata() {
	};

	private void initView() {
	    imageView = (ImageView)findViewById(R.id.welcome_image_view1);

	    try {
	    	// The cache name joins the last two path segments, so .../pics/a.jpg becomes
	    	// picsa.jpg. A null url, or one with no slash, throws and reaches the catch below.
	    	String[] time = url.split("/");
			String date=time[time.length-2];
			String newName = date+ time[time.length - 1];
			bitmap = utils.getBitmap(newName);
			// Only a cache miss triggers a download, and the downloaded bitmap is saved under the
			// same name for later launches.
			if (bitmap == null) {
				try {
					bitmap = BitmapUtil.returnBitMap(url);
					utils.savaBitmap(newName, bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
            imageView.setImageBitmap(bitmap);
		}catch (Exception e){
	    	Intent intent = new Intent(Welcome2Activity.this,
				MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			finish();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returns false for every key without calling super, so the default back handling does not
	    // run here.
	    return false;
	}
}
