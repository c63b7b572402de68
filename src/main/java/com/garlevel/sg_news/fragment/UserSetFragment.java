/*
 * Builds the settings screen: cache size and clearing, font size choice, push toggle, app version
 * and a link to the about page. Each choice is kept in its own private SharedPreferences file
 * ("textSize", "TuiSong") and read back when the view is built, so the screen shows the saved
 * state. onCreateView runs initView before initValidata, because initView finds the host
 * activity's category bar and initValidata hides it. Clearing the cache deletes files on the main
 * thread, then posts message 10 so the handler shows a toast and reads the size again.
 */
package com.garlevel.sg_news.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.sg_new.upgrade.utils.GetVersionUtils;
import com.garlevel.sg_news.activity.AboutUsActivity;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.tools.ToastUtils;

@SuppressLint("NewApi")
public class UserSetFragment extends Fragment {
	private View mView;
	private RelativeLayout about_us,app_cache,setText_layout,setTuiSong_layout;
	private RelativeLayout categorybar_layout;
	private Context mContext;
	private FileUtils utils;
	private TextView cache_num,setText;
	private ImageView setTuiSong;
	/**
	 * The dialog index follows this order: 0 is stored as "max", 1 as "big", 2 as "medium", 3 as
	 * "small".
	 */
	private String[] textSize_strs = {"特大号字体","大号字体","中号字体","小号字体"};
	/**
	 * Handles only message 10, which the clear-cache confirmation sends after deleting files.
	 */
	private Handler handler  = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			switch(msg.what)
			{
			case 10:
				ToastUtils.getToast(UserSetFragment.this.getActivity(), "清理完毕").show();  
				// Integer division by 1024*1024: 3,670,016 gives 3, and anything below 1,048,576
				// shows as "0M".
				int num = utils.getAllFilesSize() / (1024*1024);
				cache_num.setText(num+"M");  
				
				break;
			}
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.user_set_new, container, false);
		this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
          // Records "userset" as the current fragment in the shared "postion" preferences.
          SharedPreferences postion= this.getActivity().getSharedPreferences("postion", Context.MODE_PRIVATE); 
           Editor edit = postion.edit();//获取编辑器 
           edit.putString("fragment", "userset"); 
           edit.commit();//提交修改  

		 initView();
		 
		 initValidata();
		 bindData();
			initListener();
		return mView;
	}

	private void initView() {
		app_cache = (RelativeLayout) mView.findViewById(R.id.app_cache);
		cache_num = (TextView) mView.findViewById(R.id.cache_num);
		utils = new FileUtils(this.getActivity());
		//设置字体大小
		setText_layout = (RelativeLayout) mView.findViewById(R.id.setText_layout_new);
		setText = (TextView) mView.findViewById(R.id.setText_new);
		
		SharedPreferences settings_textSize = this.getActivity().getSharedPreferences("textSize", Context.MODE_PRIVATE);
		// With nothing saved, "medium" is used; a stored value outside the four known ones leaves
		// text null, and the label shows nothing.
		String textSize = settings_textSize.getString("textSize", "medium");
		 this.categorybar_layout = (RelativeLayout) this.getActivity().findViewById(R.id.categorybar_layout);
		 String text=null;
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
		
		setTuiSong_layout =  (RelativeLayout) mView.findViewById(R.id.setTuiSong_layout_new);
		
       setText_layout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				new AlertDialog.Builder(UserSetFragment.this.getActivity())
				.setTitle("字体大小选择：" )
				.setItems(textSize_strs, new DialogInterface.OnClickListener() {
					
					// which is the tapped index into textSize_strs; each branch updates the label
					// and commits its own stored value.
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences prefs = UserSetFragment.this.getActivity().getSharedPreferences("textSize", Context.MODE_PRIVATE);
		                 Editor edit = prefs.edit();
						String gongneng = textSize_strs[which];
						if(which == 0){
							setText.setText(gongneng);
							edit.putString("textSize","max");
							edit.commit();//提交修改

						}
						if(which == 1){
							setText.setText(gongneng);
							edit.putString("textSize","big");
							edit.commit();//提交修改

						}
						if(which == 2){
							setText.setText(gongneng);
								edit.putString("textSize","medium");
								edit.commit();//提交修改
						}
						if(which == 3){
							setText.setText(gongneng);
							edit.putString("textSize","small");
							edit.commit();//提交修改
						}
								
					}
				})
				.show();
			}
		});	
		//设置推送
       setTuiSong_layout =  (RelativeLayout) mView.findViewById(R.id.setTuiSong_layout_new);
		
		setTuiSong = (ImageView) mView.findViewById(R.id.setTuiSong_new);
       SharedPreferences settings_TuiSong = this.getActivity().getSharedPreferences("TuiSong", Context.MODE_PRIVATE);
		// A stored value other than "yes" or "no" sets neither icon, so the layout's default image
		// stays.
		if(settings_TuiSong.getString("TuiSong", "yes").equals("yes")){
			
			
			setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_open));
		}
		
		if(settings_TuiSong.getString("TuiSong", "yes").equals("no")){
			
			
			setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_close));
		}        
		setTuiSong_layout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				 SharedPreferences settings = UserSetFragment.this.getActivity().getSharedPreferences("TuiSong", Context.MODE_PRIVATE);
	               
		                 Editor edit = settings.edit();//获取编辑器 
				// Both checks read the stored value, which stays unchanged until the commit below,
				// so exactly one branch runs and a click flips the setting once.
				if(settings.getString("TuiSong", "yes").equals("yes")){
					
					
					edit.putString("TuiSong","no");
					 // Stops JPush delivery for this app; the other branch resumes it.
					 JPushInterface.stopPush(UserSetFragment.this.getActivity());
					setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_close));
				}
				
				if(settings.getString("TuiSong", "yes").equals("no")){
					
					
					edit.putString("TuiSong","yes");
					JPushInterface.resumePush(UserSetFragment.this.getActivity());
					setTuiSong.setImageDrawable(getResources().getDrawable(R.drawable.base_checkobx_open));
				} 
				
				       // Must stay after both checks; committing earlier would let the second
				       // check see the new value and flip it back.
				       edit.commit();//提交修改 
				
			}
		});
		
		
		
		   TextView SoftVersion = (TextView) mView.findViewById(R.id.SoftVersion_new);
		   try {
			// If the version lookup throws, the stack trace is printed and the label keeps its
			// layout text.
			SoftVersion.setText("当前版本号 "+GetVersionUtils.getVersionName(this.getActivity().getApplicationContext()));
			 
		} catch (Exception e) {
			e.printStackTrace();
		}

		about_us =  (RelativeLayout) mView.findViewById(R.id.about_us); 
		about_us.setOnClickListener(new OnClickListener() { 
  			public void onClick(View arg0) {
  				 Intent intent = new Intent(UserSetFragment.this.getActivity(),AboutUsActivity.class);          
	               UserSetFragment.this.startActivityForResult(intent, 0);  
  				
  			} 
  		});		
			   
	}

	private void initValidata() {
		// Depends on initView having assigned categorybar_layout; run before it, this throws
		// NullPointerException.
		categorybar_layout.setVisibility(View.GONE);
	}

	private void bindData() {
		// Same megabyte formula as the handler, so the first display and the post-clear display
		// agree.
		int num = utils.getAllFilesSize() / (1024*1024);
		cache_num.setText(num+"M"); 
	}

	private void initListener() {
		app_cache.setOnClickListener(new OnClickListener() {
			
			
			
			public void onClick(View arg0) {
				
				AlertDialog.Builder builer = new AlertDialog.Builder(
						UserSetFragment.this.getActivity()) ;
				// Back and outside touches don't dismiss the dialog, so the user must pick one of
				// its buttons.
				builer.setCancelable(false);
				builer.setTitle("确认清除缓存？");
				builer.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

                              // Deletes synchronously on the main thread, so the size read later
                              // already reflects the deletion.
                              utils.deleteFile();
                              
                              Message msg = new Message();
                              msg.what = 10;
                              
                              // Sent from the main thread, so the message is queued and handled
                              // after this click callback returns.
                              handler.sendMessage(msg);     //此处调用sendMessage（）时，自动调用handleMessage（）函数,  
								
							}
						});
				// Cancel only closes the dialog; nothing is deleted.
				builer.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								
							}
						});
				AlertDialog dialog = builer.create();
				dialog.show();
			}
		});

	}
	class MyOnItemClickListener implements
	AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
		}
	}
	
	

}
