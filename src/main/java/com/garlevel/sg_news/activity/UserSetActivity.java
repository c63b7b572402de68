/*
 * Shows the settings screen and saves two preferences: font size under key textSize in the
 * textSize preferences file, and push on or off under key TuiSong in the TuiSong file. All the
 * wiring happens in initView, which onCreate calls first. It reads each stored value to set the
 * label or the switch image, then installs click listeners that write the new value with commit()
 * and update the view. Turning push on or off also resumes or stops JPush, and the version label
 * shows the name returned by GetVersionUtils.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garlevel.sg_new.upgrade.utils.GetVersionUtils;
import com.garlevel.sg_news.tools.ExitApplication;

@SuppressLint("NewApi")
public class UserSetActivity extends Activity {

	private RelativeLayout setText_layout;
	private TextView setText;

	private RelativeLayout setTuiSong_layout;
	private ImageView setTuiSong;

	/**
	 * The dialog items, whose index order must match the codes stored in the click handler: 0 is
	 * max, 1 is big, 2 is medium and 3 is small.
	 */
	private String[] textSize_strs = { "特大号字体", "大号字体", "中号字体", "小号字体" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initView();
		initValidata();
		bindData();
		initListener();
		ExitApplication.getInstance().addActivity(this);
	}

	private void initView() {
		
		setText_layout=(RelativeLayout)findViewById(R.id.setText_layout);
		setText=(TextView)findViewById(R.id.setText);
		SharedPreferences shareF = getSharedPreferences("textSize", MainActivity.MODE_PRIVATE);
		// An absent key defaults to medium, so a fresh install shows the third label. A stored
		// value that matches none of the four codes leaves text null.
		String textSize = shareF.getString("textSize", "medium");
		
		String  text = null;
		
		if("max".equals(textSize)){
			text = "特大号字体";
		}
		if("big".equals(textSize)){
			text = "大号字体";
		}
		if("medium".equals(textSize)){
			text = "中号字体";
		}
		if("small".equals(textSize)){
			text = "小号字体";
		}
		setText.setText(text);
		setText_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(UserSetActivity.this)
						.setTitle("字体大小选择：")
						.setItems(textSize_strs,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										SharedPreferences settings = getSharedPreferences(
												"textSize",
												MainActivity.MODE_PRIVATE);
										SharedPreferences.Editor edit = settings
												.edit();
										// which is the index of the tapped item, so gongneng is
										// its label. For example, which 1 shows the second label
										// and stores big.
										String gongneng = textSize_strs[which];
										if(which==0){
											setText.setText(gongneng);
											edit.putString("textSize", "max");
											edit.commit();
										}
										if(which==1){
											setText.setText(gongneng);
											edit.putString("textSize", "big");
											edit.commit();
										}
										if(which==2){
											setText.setText(gongneng);
											edit.putString("textSize", "medium");
											edit.commit();
										}
										if(which==3){
											setText.setText(gongneng);
											edit.putString("textSize", "small");
											edit.commit();
										}
											
									}
								}).show();

			}
		});
		
		

		setTuiSong_layout = (RelativeLayout) findViewById(R.id.setTuiSong_layout);
		setTuiSong = (ImageView) findViewById(R.id.setTuiSong);
		// An absent key counts as yes, so push shows as on until the user turns it off. Only the
		// exact values yes and no change the image.
		SharedPreferences settings_TuiSong = getSharedPreferences("TuiSong",
				MainActivity.MODE_PRIVATE);
		if (settings_TuiSong.getString("TuiSong", "yes").equals("yes")) {
			setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_open));
		}
		if (settings_TuiSong.getString("TuiSong", "yes").equals("no")) {
			setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_close));
		}

		setTuiSong_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences settings = getSharedPreferences("TuiSong",
						MainActivity.MODE_PRIVATE);
				SharedPreferences.Editor edit = settings.edit();
				// the edit is not committed yet, so only one of the two branches runs
				if (settings.getString("TuiSong", "yes").equals("yes")) {
					edit.putString("TuiSong", "no");
					JPushInterface.stopPush(UserSetActivity.this);
					setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_close));
				}
				if (settings.getString("TuiSong", "yes").equals("no")) {
					edit.putString("TuiSong", "yes");
					JPushInterface.resumePush(UserSetActivity.this);
					setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_open));
				}
				// One commit writes whichever value the chosen branch put. The next tap reads that
				// committed value back and flips it again.
				edit.commit();
			}
		});
		
		TextView SoftVersion=(TextView)findViewById(R.id.SoftVersion);
		// If the version name cannot be read, the error is logged and the label keeps its layout
		// text.
		try {
			SoftVersion.setText("当前版本号 "+GetVersionUtils.getVersionName(getApplicationContext()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	}

	private void initValidata() {
	}

	private void bindData() {
	}

	private void initListener() {
	}

	
	/**
	 * Runs the default back handling, which finishes this activity.
	 */
	public void goBack(android.view.View view) {
		super.onBackPressed();
	}

}
