/*
 * Shows the app's label from the manifest and its version name, centred in a plain TextView built
 * in code with no layout file.
 */
package com.garlevel.sg_news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.garlevel.sg_new.upgrade.utils.GetVersionUtils;

/** The app's name and version. */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		// Stays empty when the version lookup throws, so the screen then shows the name above a
		// blank second line.
		String version = "";
		try {
			version = GetVersionUtils.getVersionName(this);
		} catch (Exception e) {
			// no version shown
		}
		text.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n" + version);
		setContentView(text);
	}
}
