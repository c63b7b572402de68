/*
 * Lets the user enter the server host and port, checks the port, and saves them as "host:port"
 * under "sys_ip_port" in the "data" preferences, the value SGNewsDetailsActivity reads to build
 * its base URL. On opening, a saved value is split back into the two fields; saving and going back
 * both start MainActivity and finish this screen.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevel.sg_news.tools.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemSettingActivity extends Activity {

	private TextView Sysip;
	private TextView port;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_setting);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		String sdk = Build.VERSION.SDK;
		if (Integer.parseInt(sdk) >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		Sysip = (TextView) findViewById(R.id.system_setting_ip);
		port = (TextView) findViewById(R.id.system_setting_port);

		SharedPreferences settings = getSharedPreferences("data", 0);
		// Splits on the last ":", which SystemSetted writes between host and port.
		if (!"".equals(settings.getString("sys_ip_port", ""))) {
			String sys = settings.getString("sys_ip_port", "");
			int sep = sys.lastIndexOf(':');
			Sysip.setText(sys.substring(0, sep));
			port.setText(sys.substring(sep + 1));
		}

	}

	public void goBack(View v) {
		Intent intent = new Intent(SystemSettingActivity.this,
				MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		finish();
	}

	@SuppressLint("ShowToast")
	public void SystemSetted(View v) {
		String Sys_ip = Sysip.getText().toString();
		String Sys_port = port.getText().toString();
		// Only the port is validated; the host is saved as typed, as long as it is not empty.
		if (Sys_ip.equals("") || Sys_ip == null || Sys_port == null
				|| Sys_port.equals("")) {
			Toast t = ToastUtils.getToast(getApplicationContext(), "你输入的不符合要求");
			t.show();
		} else {

			if (CheckPort(Sys_port)) {
				Toast.makeText(getApplicationContext(), "恭喜！设置成功",
						Toast.LENGTH_LONG).show();
				SharedPreferences settings = getSharedPreferences("data", 0);
				SharedPreferences.Editor editor = settings.edit();
				// commit writes synchronously, so the value is stored before MainActivity starts.
				editor.putString("sys_ip_port", Sys_ip + ":" + Sys_port);
				editor.commit();

				Intent intent = new Intent(SystemSettingActivity.this,
						MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_right_out);
				finish();

			} else {

				Toast t = ToastUtils.getToast(getApplicationContext(),
						"你输入的不符合要求");
				t.show();
			}

		}

	}

	/**
	 * Removes spaces, splits on dots and requires every part to be at most 255; more than four
	 * parts overflow the array and non-numeric parts fail parsing, and both exceptions are caught
	 * to give false.
	 */
	public boolean CheckIP(String IP) {
		boolean flag = false;
		try {
			if (IP != null) {
				if (IP.contains(" ")) {
					IP = IP.replace(" ", "");
				}
				String[] sIP = IP.split("\\.");
				int[] ip = new int[4];

				for (int i = 0; i < sIP.length; i++) {

					ip[i] = Integer.parseInt(sIP[i]);
				}
				for (int i = 0; i < 4; i++) {
					if (ip[i] <= 255) {

					} else {
						flag = false;
						return flag;
					}
				}
				flag = true;
			}
		} catch (Exception e) {
			// malformed address: not valid
		}

		return flag;
	}

	/**
	 * Removes spaces, then accepts only all-digit strings up to 65535; "80 80" becomes "8080" and
	 * passes, while "70000" fails.
	 */
	public boolean CheckPort(String port) {

		boolean flag = false;
		if (port.contains(" ")) {
			port = port.replace(" ", "");
		}

		String reg = "[0-9]{1,}";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(port);
		boolean result = matcher.matches();
		if (result) {
			try {
				if (Integer.parseInt(port) <= 65535) {
					flag = true;
				}
			} catch (NumberFormatException e) {
				// too many digits for an int, so out of range
			}
		}
		return flag;
	}

}
