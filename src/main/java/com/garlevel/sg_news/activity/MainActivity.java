/*
 * Main news screen, built on a sliding-menu activity with a tab strip and a content area that is
 * swapped between fragments. onCreate sets up the image loader, push state, first-run draft table
 * and server address, may start a background version check, then runs LoadNewsAsyncTask_new. That
 * task resolves paperid, titles_cate and paper_version on the main thread, builds the tabs, the
 * first news list and the left menu, fetches picture articles into data_new in the background, and
 * finally posts SUCCESS so the handler installs the click listeners. The update path runs from
 * CheckVersionTask through the handler and dialog to downLoadApk and installApk, sharing the info
 * field.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.imageloader.tools.FileUtilsForAd;
import com.garlevel.sg_new.net.service.loadPaperIdService;
import com.garlevel.sg_new.net.service.loadTitleByPaperIdService;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_new.upgrade.utils.GetFileFromServerUtils;
import com.garlevel.sg_new.upgrade.utils.GetUpdataInfoUtils;
import com.garlevel.sg_new.upgrade.utils.GetVersionUtils;
import com.garlevel.sg_new.upgrade.utils.UpdataInfo;
import com.garlevel.sg_news.R;
import com.garlevel.sg_news.DB.tools.LocalDBForDraftService;
import com.garlevel.sg_news.fragment.ItemFragment;
import com.garlevel.sg_news.fragment.ItemPicFragment;
import com.garlevel.sg_news.fragment.LeftCategoryFragment;
import com.garlevel.sg_news.fragment.NewsListFragment;
import com.garlevel.sg_news.fragment.NewsPicNewsFragment;
import com.garlevel.sg_news.model.PicArticle;
import com.garlevel.sg_news.model.PicArticles;
import com.garlevel.sg_news.systemData.SystemData;
import com.garlevel.sg_news.tools.ArticlesTools;
import com.garlevel.sg_news.tools.ExitApplication;
import com.garlevel.sg_news.tools.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 
 * 主界面
 * 
 */
@SuppressLint("NewApi") public class MainActivity extends SlidingFragmentActivity {
	/**
	 * Tab strip bound to the pager in bindData and refreshed in onPostExecute once the background
	 * load ends.
	 */
	private TabPageIndicator indicator;
	private LoadNewsAsyncTask_new tast_new;
	private LeftCategoryFragment left;
	private FileUtils fileUtils;
	private ACache mCache;
	/**
	 * Backing array for TabPageIndicatorAdapter_pic, which makes one page per element.
	 */
	private PicArticles[] data;
	/**
	 * Picture article groups filled by getPicNewsByPapaerid on the worker thread; stays null until
	 * a response with ret 1 is parsed, which the picture button checks before use.
	 */
	private PicArticles[] data_new;
	Intent intent_back;
	int screenWidth;
	int screenHeight;
	private TextView ad_date;
	private String tuisong;
	private FileUtilsForAd utils_ad;

	private String date_time;
	FragmentManager fragmentManager;
	FragmentTransaction transaction;
	/**
	 * Result codes from getPicNewsByPapaerid; SUCCESS is also a handler message code, so it must
	 * stay distinct from 15, 16 and 17.
	 */
	private final int SUCCESS = 0;
	private final int NONEWS = 1;
	private final int NOMORENEWS = 2;
	private final int LOADERROR = 3;
	/**
	 * 0 marks a failed lookup and -1 a day with no paper, matching the toasts in the task and the
	 * picture button; any other value is passed on as the paper id.
	 */
	private int paperid;
	/**
	 * Section names shown as tabs; kept at one element or more wherever it is reset, because
	 * titles_cate[0] is read in bindData and initSlidingMenu.
	 */
	private String[] titles_cate = new String[] { "" };
	/**
	 * Static time of the first back press; compared against the second press in exit.
	 */
	private static long exitTime_for_back = System.currentTimeMillis() - 2000;
	private boolean isExit = false;
	private Dialog proDialog;
	private ImageView time_img;
	private ImageView main_left_imgbtn;
	private String date;
	/**
	 * Filled from the last element returned by the title service and forwarded to the news list
	 * and left menu fragments.
	 */
	private String paper_version = "";

	/**
	 * Order matters below: the ImageLoader singleton is initialised before any fragment can ask it
	 * for images, and the news task runs last, after address and the screen size are known.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window rejects the feature request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// LIFO order makes the most recently requested images load first, and disk cache files are
		// named by MD5 of the URL.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		
		mCache = ACache.get(this);
		SharedPreferences settings_tuisong = getSharedPreferences("data", 0);
		// 设置是否要推送
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		// The default is "yes", so push stays on unless the stored value is exactly "no".
		if (settings_tuisong.getString("TuiSong", "yes").equals("no")) {
			JPushInterface.stopPush(this);
		} else {
			JPushInterface.resumePush(this);
		}
		

		// The SDK string is parsed to an int. From level 14 up, permitAll lifts the StrictMode
		// thread checks, so the blocking service calls in the task's onPreExecute, which runs on
		// the main thread, are not rejected.
		String SDK = Build.VERSION.SDK;// 判断版本号等级
		int sdk_num = Integer.parseInt(SDK);
		if (sdk_num >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// Static reference to the live activity; cleared in onDestroy.
		activity = this;
		
		SharedPreferences setting = getSharedPreferences("CitiGame.ini", 0);
		// 判断程序是否第一次运行
		Boolean user_first = setting.getBoolean("FIRST", true);
		// FIRST is cleared right after the draft table is created, so CreateTable runs once until
		// the preferences are wiped.
		if (user_first) {// 第一次
			// 创建草稿箱数据库
			LocalDBForDraftService lt = new LocalDBForDraftService(MainActivity.this);
			lt.CreateTable();
			setting.edit().putBoolean("FIRST", false).commit();

		}
		
		// 获取窗口宽度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 窗口宽度
		screenWidth = dm.widthPixels;
		// screenWidth sets the menu offset in initSlidingMenu.
		screenHeight = dm.heightPixels;
		
		SharedPreferences settings = getSharedPreferences("TuiSong", 0);
		tuisong = settings.getString("TuiSong", "");
		
		SharedPreferences prefs = getSharedPreferences("data", 0);		
		String address_temp = prefs.getString("sys_ip_port", "");	
		if (!"".equals(address_temp)) {
			address = "http://"+address_temp+"/sgapp";
		}
		utils_ad = new FileUtilsForAd(MainActivity.this);		
		intent_back = getIntent();
		String isback;
		// Any non-null "isback" extra, even an empty string, counts as a return to this screen and
		// skips the update check.
		if (intent_back.getStringExtra("isback") == null) {
			isback = "no";
		} else {
			isback = "yes";
		}
		// 启动时检查更新
		if (isback.equals("no")) {
			CheckVersionTask cv = new CheckVersionTask();
			cv.start();
		}
		// Registers this activity so ExitApplication.exit can finish it along with the others.
		ExitApplication.getInstance().addActivity(this);
		// 启动异步加载
		tast_new = new LoadNewsAsyncTask_new();
		// Starts the load chain; its onPreExecute runs synchronously here, on the main thread.
		tast_new.execute();
		
	}

	private static Activity activity;

	@Override protected void onDestroy() {
		super.onDestroy();
		// Drops the static reference so the destroyed activity is not kept reachable.
		activity = null;

	}

	/**
	 * Must run after paperid, titles_cate and paper_version are set, because the left fragment
	 * gets their values at this moment and not later.
	 */
	private void initSlidingMenu() {
		getSlidingMenu().setMode(0);
		getSlidingMenu().setTouchModeAbove(0);
		getSlidingMenu().setShadowWidthRes(R.dimen.shadow_width);
		// 设置滑块的偏移量，因为在不同的手机型号上适配，所以动态 设置一下
		if (screenWidth > 600) {
			// The offset is the width of content left visible beside the open menu. A 1080 px
			// screen gives 432 px; a 480 px screen gives 160 px.
			getSlidingMenu().setBehindOffset(screenWidth * 2 / 5);
		} else {
			getSlidingMenu().setBehindOffset(screenWidth * 1 / 3);
		}
		getSlidingMenu().setFadeDegree(0.35f);
		setBehindContentView(R.layout.left_content);
		left = new LeftCategoryFragment();
		// 设置报纸Id
		left.setPaperid(paperid, titles_cate[0], address, paper_version);
		// task_vote is called on the fragment before it is attached by the transaction below.
		left.task_vote();
		getSupportFragmentManager().beginTransaction().replace(R.id.left_content_id, left).commit();

	}

	/**
	 * Must precede bindData and initListener, which use fragmentManager and these views.
	 */
	private void initView() {
		fileUtils = new FileUtils(MainActivity.this);		
		time_img = (ImageView) findViewById(R.id.loadnews_progress);
		main_left_imgbtn = (ImageView) findViewById(R.id.titlebar_user_head_temp);		
		fragmentManager = getSupportFragmentManager();
		ad_date = (TextView) findViewById(R.id.ad_date);
	}

	/**
	 * Called only from the SUCCESS handler case, so both buttons respond only once the background
	 * load has finished.
	 */
	private void initListener() {
		main_left_imgbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});		
		// Checks paperid and data_new on each click, since SUCCESS is posted whatever the load
		// result was.
		time_img.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {		
				int i = paperid;
				ArrayList<PicArticles> dataList = new ArrayList<PicArticles>();
				if (paperid==-1) {
					ToastUtils.getToast(MainActivity.this, "没有当前的电子报").show();
				}
				// When paperid is -1 and data_new is null, both this toast and the previous one
				// are shown.
				if (paperid==0 || data_new == null) {
					ToastUtils.getToast(MainActivity.this, "数据加载异常，请检查你的网络。").show();			
				}
				if (paperid != -1 && paperid != 0 && data_new != null) {					
					for (int i1 = 0; i1 < data_new.length; i1++) {
						// Keeps only groups whose big picture URL is non-null, not empty and not
						// the text "null". Five groups with two of them "null" give a three-page
						// array.
						if (data_new[i1].getPicurl_big() != null && data_new[i1].getPicurl_big().equals("")==false && data_new[i1].getPicurl_big().equals("null")==false) {
							dataList.add(data_new[i1]);
						}
					}
					PicArticles[] data_new_new = new PicArticles[dataList.size()];
					for (int i1 = 0; i1 < dataList.size(); i1++) {
						data_new_new[i1] = dataList.get(i1);
					}
					transaction = fragmentManager.beginTransaction();
					NewsPicNewsFragment newpic = new NewsPicNewsFragment();
					Bundle bundle = new Bundle();
					bundle.putString("papaerid", paperid + "");
					bundle.putSerializable("data", data_new_new);
					newpic.setArguments(bundle);
					transaction.replace(R.id.main_content, newpic);//替换内容
					// 提交Fragment事务
					transaction.commit();
				}

			}
		});
	}

	/**
	 * The pager pages only carry titles; the list the user reads is placed in main_content,
	 * replaced each time a tab is selected.
	 */
	private void bindData() {
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				transaction = fragmentManager.beginTransaction();
				NewsListFragment newsList = new NewsListFragment();
				Bundle bundle = new Bundle();
				bundle.putString("papaerid", paperid + "");				
				bundle.putString("vername", titles_cate[position]);	
				bundle.putString("paper_version", paper_version);
				newsList.setArguments(bundle);
				transaction.replace(R.id.main_content, newsList);// 替换内容
				// 提交Fragment事务
				transaction.commit();

			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		transaction = fragmentManager.beginTransaction();
		NewsListFragment newsList = new NewsListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("papaerid", paperid + "");
		// titles_cate can be empty when the title service returns a single element, since the last
		// element is taken as the version. Reading index 0 then throws, and the array is reset to
		// one blank title.
		try {
			bundle.putString("vername", titles_cate[0]);
		} catch (Exception e) {
			titles_cate = new String[] { "" };
			bundle.putString("vername", titles_cate[0]);
		}
		
		bundle.putString("paper_version", paper_version);
		newsList.setArguments(bundle);
		transaction.replace(R.id.main_content, newsList);// 替换内容
		// 提交Fragment事务
		transaction.commit();

	}
	
	/**
	 * One ItemFragment per section title, with the title passed as "arg".
	 */
	class TabPageIndicatorAdapter extends FragmentPagerAdapter {
		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new ItemFragment();
			Bundle args = new Bundle();
			args.putString("arg", titles_cate[position]);
			fragment.setArguments(args);
			return fragment;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside the array, so position 3 with three titles reads
			// index 0.
			return titles_cate[position % titles_cate.length];
		}
		@Override
		public int getCount() {
			return titles_cate.length;
		}
	}
	
	/**
	 * One ItemPicFragment per element of data, each with a blank title.
	 */
	class TabPageIndicatorAdapter_pic extends FragmentPagerAdapter {
		public TabPageIndicatorAdapter_pic(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new ItemPicFragment();
			Bundle args = new Bundle();
			args.putSerializable("obj", data[position]);
			fragment.setArguments(args);
			return fragment;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return " ";
		}
		@Override
		public int getCount() {
			return data.length;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is always consumed and never reaches super, so the activity closes only through
		// exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Double-press exit: presses at 0 ms and 1500 ms close the app. Presses at 0 ms and 2500 ms
	 * only reset isExit, so a third press shows the toast again.
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime_for_back = System.currentTimeMillis();
		} else {
			isExit = (System.currentTimeMillis() - exitTime_for_back) < 2000;
			if (isExit) {
				ExitApplication.getInstance().exit();
			} else {
				isExit = false;
			}
		}
	}

	private UpdataInfo info;

	/**
	 * Runs on its own thread; results reach the UI only through handler messages. It sets info,
	 * which showUpdataDialog and downLoadApk read later. Any failure, including a read of the
	 * stream, ends in GET_UNDATAINFO_ERROR.
	 */
	public class CheckVersionTask extends Thread {
		@Override
		public void run() {
			try {
				SharedPreferences settings = getSharedPreferences("data", 0);
				String address_temp = settings.getString("sys_ip_port", "");
				// Reads the server override again, the same way onCreate does, and writes address
				// from this worker thread.
				if (!"".equals(address_temp)) {
					address = "http://"+address_temp+"/sgapp";
				}
				String path = address + "/getVersion.jspx";
				// 包装成url的对象
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				InputStream is = conn.getInputStream();
				info = GetUpdataInfoUtils.getUpdataInfo(is);
				String versionname = GetVersionUtils.getVersionName(getApplicationContext());
				// Tests for inequality, not order, so any server version string that differs from
				// the installed name offers an upgrade.
				if (!info.getVersion().equals(versionname)) {
					// 提示更新
					Message msg = new Message();
					msg.what = UPDATA_CLIENT;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				// 获取更新信息失败
				Message msg = new Message();
				msg.what = GET_UNDATAINFO_ERROR;
				handler.sendMessage(msg);
				e.printStackTrace();
			}

		}
	};

	/**
	 * Message codes for the handler, kept distinct from the load result codes 0 to 3.
	 */
	private final int UPDATA_CLIENT = 15;
	private final int GET_UNDATAINFO_ERROR = 16;
	private final int DOWN_ERROR = 17;

	/**
	 * Set when the activity object is built, before onCreate can replace it with the stored
	 * address.
	 */
	private String address = SystemData.address;

	/**
	 * Created on the main thread during construction, so messages sent from worker threads are
	 * handled on the main thread. The toast duration 1 equals LENGTH_LONG.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UPDATA_CLIENT:
				// 对话框通知用户升级 程序
				showUpdataDialog();
				break;
			case SUCCESS:
				initListener();
				break;
			case GET_UNDATAINFO_ERROR:
				// 获取更新信息失败
				Toast.makeText(getApplicationContext(), "获取服务器更新信息失败，请检查网络", 1).show();
				break;
			case DOWN_ERROR:
				// 下载apk失败
				Toast.makeText(getApplicationContext(), "下载新版本失败", 1).show();
				break;
			}
		}
	};

	/**
	 * Not cancelable, so the user must pick one of the two buttons; "取消" only closes the dialog.
	 */
	protected void showUpdataDialog() {
		AlertDialog.Builder builer = new AlertDialog.Builder(this);
		builer.setCancelable(false);
		builer.setTitle("版本升级");
		builer.setMessage(info.getDescription());
		// 当点确定按钮时从服务器上下载 新的apk 然后安装
		builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				downLoadApk();
			}
		});
		// 当点取消按钮时不做处理
		builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog dialog = builer.create();
		dialog.show();
	}

	/**
	 * 从服务器中下载APK
	 */
	protected void downLoadApk() {
		// The dialog is final so the download thread can hand it to the helper and dismiss it on
		// success or failure.
		final ProgressDialog pd;
		// 进度条对话框
		pd = new ProgressDialog(this);
		pd.setCancelable(false);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载更新");
		pd.show();
		new Thread() {
			@Override
			public void run() {
				try {
					File file = GetFileFromServerUtils.getFileFromServer(info.getUrl(), pd);
					// Waits three seconds after the file is returned before the install intent is
					// started.
					sleep(3000);
					installApk(file);
					pd.dismiss(); // 结束掉进度条对话框
				} catch (Exception e) {
					pd.dismiss();
					Message msg = new Message();
					msg.what = DOWN_ERROR;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 安装apk
	protected void installApk(File file) {
		// The authority is the package name plus ".fileprovider" and must match the provider
		// declared for the app. The read grant lets the installer open the content URI.
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
	}

	/**
	 * Both switches dismiss the same dialog for code 11, one on resultCode and one on requestCode;
	 * the isShowing check keeps the second dismissal from acting twice.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 11: // 关闭加载框
			if (proDialog != null && proDialog.isShowing()) {
				proDialog.dismiss();
			}

			break;

		default:
			break;
		}

		switch (requestCode) {
		case 11: // 关闭加载框
			if (proDialog != null && proDialog.isShowing()) {
				proDialog.dismiss();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item opens this password prompt. A match opens SystemSettingActivity and
		// finishes this screen; any other entry closes the dialog with nothing done.
		LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
		View view = inflater.inflate(R.layout.report_searchall_keyword_layout, null);
		final EditText report_keyword_all = (EditText) view.findViewById(R.id.report_keyword);

		android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(MainActivity.this);
		dialog.setTitle("请输入系统设置密码：");
		dialog.setView(view);
		dialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {						
						String keyword = report_keyword_all.getText().toString();
						if ("123".equals(keyword)==true) {
							Intent intent = new Intent(
									MainActivity.this,
									SystemSettingActivity.class);
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
							MainActivity.this.finish();
						}
					}
				});
		dialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.show();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Cache first, keyed by the full URL. For papaerid "42" the key is address +
	 * "/getRMZXPapers.jspx?papaerid=42". A fresh response is cached for 600 seconds only when ret
	 * is 1 and the data is non-empty. Network or JSON errors yield LOADERROR, and data_new is set
	 * from the calling worker thread.
	 */
	public int getPicNewsByPapaerid(String papaerid) {
		int result = 0;
		String url = address + "/getRMZXPapers.jspx";
		String params ="papaerid="+papaerid;
		String url_true = url + "?" + params;
		ACache cache = ACache.get(MainActivity.this);
		try {
			String retStr = cache.getAsString(url_true);
			if (retStr == null) {
				SyncHttp syncHttp = new SyncHttp();
				retStr = syncHttp.httpGet(url, params);
				JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("ret");
				if (1 == retCode) {
					PicArticles[] anns = getPicArticles(jsonObject);
					data_new = new PicArticles[anns.length];
					data_new = anns;
					if (anns.length > 0) {
						cache.put(url_true, retStr, 600);
						result = SUCCESS; // 加载成功
					} else {
						result = NONEWS; // 无新闻
					}
				} else {
					result = LOADERROR; // 加载错误
				}
			} else {
				JSONObject jsonObject = new JSONObject(retStr);
				int retCode = jsonObject.getInt("ret");
				if (1 == retCode) {
					PicArticles[] anns = getPicArticles(jsonObject);
					data_new = new PicArticles[anns.length];
					data_new = anns;
					if (anns.length > 0) {
						result = SUCCESS; // 加载成功
					} else {
						result = NONEWS; // 无新闻
					}
				} else {
					result = LOADERROR; // 加载错误
				}
			}
		} catch (Exception e) {
			Log.e("error", String.valueOf(e.getMessage()));
			result = LOADERROR; // 加载错误
		}
		return result;
	}

	/**
	 * Parses the "data" array in order. A missing "vername" or "verorder" throws and fails the
	 * whole load, and "picurl" is optional. An unreadable "articles" value is only logged, so that
	 * group is kept without articles.
	 */
	private static PicArticles[] getPicArticles(JSONObject jsonObject) throws JSONException {
		JSONObject obj = jsonObject;
		JSONArray recordList = obj.getJSONArray("data");
		PicArticles[] picArticlesInfo = new PicArticles[recordList.length()];
		for (int i = 0; i < recordList.length(); i++) {
			JSONObject obj_list = (JSONObject) recordList.get(i);
			PicArticles textInfo = new PicArticles();
			textInfo.setVername(obj_list.getString("vername"));	
			textInfo.setVerorder(obj_list.getString("verorder"));			
			if (obj_list.has("picurl")) {
				textInfo.setPicurl_big(obj_list.getString("picurl"));
			}
			try {
				PicArticle[] articles = ArticlesTools.getPicArticles(obj_list.getString("articles"));				
				textInfo.setPicArticles(articles);
			} catch (Exception e) {
				Log.e("error", String.valueOf(e.getMessage()));
			}
			picArticlesInfo[i] = textInfo;
		}
		return picArticlesInfo;
	}

	/**
	 * onPreExecute does the id and title lookups on the main thread before doInBackground, so the
	 * tabs and menu exist before the picture data arrives.
	 */
	private class LoadNewsAsyncTask_new extends AsyncTask<Object, Integer, Integer> {
		@Override protected void onPreExecute() {
			initView();
			// A paperid extra of 0 or none loads the current paper; any other value looks up the
			// paper by the "date" extra instead.
			int paperid_intent = intent_back.getIntExtra("paperid", 0);
			date = intent_back.getStringExtra("date");
			if (paperid_intent == 0) {
				try {
					paperid = loadPaperIdService.LoadPaperId(address,MainActivity.this);
				} catch (Exception e) {
					paperid = 0;
				}				
			} else {
				try{
					paperid = loadPaperIdService.LoadPaperIdByDate(address,date,MainActivity.this);
				} catch (Exception e) {
					Log.e("error", String.valueOf(e.getMessage()));
					paperid = 0;
				}			
			}

			if (paperid==0) {
				ToastUtils.getToast(getApplicationContext(), "数据加载异常").show();	
			}
			if (paperid==-1) {
				ToastUtils.getToast(getApplicationContext(), "今天没有新闻，请选择往期").show();
			}			
			
			if (paperid==0 || paperid==-1) {
				titles_cate = new String[] { "" };
			}else {
				
				try {
					// The service returns section names followed by the version. ["A","B","v"]
					// gives titles ["A","B"] and paper_version "v"; a failed call falls back to
					// one blank title.
					String[] title_cate_temp = loadTitleByPaperIdService.LoadTitleByPaperId(address,paperid+ "",MainActivity.this);					
					paper_version = title_cate_temp[title_cate_temp.length - 1];
					titles_cate = new String[title_cate_temp.length - 1];
					for (int i = 0; i < titles_cate.length; i++) {
						titles_cate[i] = title_cate_temp[i];
					}
					if (titles_cate==null) {
						titles_cate = new String[] { "" };
					}
				} catch (Exception e) {					
					titles_cate = new String[] { "" };
				}
			}	
			// bindData runs before initSlidingMenu, and both use the values resolved above.
			bindData();
			initSlidingMenu();
		}
		/**
		 * The only step of the chain that runs off the main thread.
		 */
		@Override
		protected Integer doInBackground(Object... params) {
			return getPicNewsByPapaerid(paperid+"");
		}

		/**
		 * The result code is not checked: the tabs are refreshed and SUCCESS is posted even after
		 * NONEWS or LOADERROR.
		 */
		@Override
		protected void onPostExecute(Integer result) {	
			super.onPostExecute(result);
			indicator.notifyDataSetChanged();	
			Message msg = new Message();
			msg.what = SUCCESS;
			handler.sendMessage(msg);
		}

	}


}
