/*
 * Displays one remote picture full screen. A loading image shows first, then a background thread
 * fetches the bitmap named by the "pic_url" extra. The UI thread then swaps the bitmap in or shows
 * a failure toast.
 */
package com.garlevel.sg_news.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garlevel.news.picshow.utils.BitmapUtil;

/** Shows one picture (extra "pic_url") on black; a tap closes it. */
public class PicShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ImageView image = new ImageView(this);
		image.setBackgroundColor(Color.BLACK);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(R.drawable.loading);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(image);
		final String url = getIntent().getStringExtra("pic_url");
		// The fetch runs on its own thread, and its result comes back through runOnUiThread
		// because views may only be changed on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = BitmapUtil.returnBitMap(url);
				} catch (Exception e) {
					// shown below as a failure
				}
				final Bitmap shown = bitmap;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A thrown exception and a null result both end here as the failure toast.
						if (shown != null) {
							image.setImageBitmap(shown);
						} else {
							Toast.makeText(PicShowActivity.this, R.string.load_news_failure, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
