/*
 * Lists favourites saved in the local database as a ListView that the user can page through,
 * refresh, delete from or open. Loading runs through LoadNewsAsyncTask: getLocalNews fills tlists
 * on a background thread and advances pageNum, then onPostExecute copies tlists into tlists_temp,
 * the list the adapter shows. The load-more button and scrolling to the last row start a new task
 * directly. Deleting an item and pull-to-refresh post message 12 to mHandler, which reloads from
 * page one.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevel.news.fresh.RefreshableView;
import com.garlevel.news.fresh.RefreshableView.PullToRefreshListener;
import com.garlevel.sg_new.adapter.LocalNewsListAdapter;
import com.garlevel.sg_news.DB.tools.LocalDBForDraftService;
import com.garlevel.sg_news.model.LocalDBNew;
import com.garlevel.sg_news.model.TextInfo;
import com.garlevel.sg_news.tools.DialogForPro;
import com.garlevel.sg_news.tools.ExitApplication;
import com.garlevel.sg_news.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:已保存的新闻(本地数据库 )
 */
public class LocalNewsListActivity extends Activity {
	private TextView main_title;
	// 新闻类
	private List<TextInfo> tlists;
	/**
	 * Copy of tlists that the adapter is bound to; it is refilled from tlists on the UI thread
	 * after each load or delete, so the background thread writes tlists and not the list the
	 * adapter reads.
	 */
	private List<TextInfo> tlists_temp;
	private LocalNewsListAdapter newsListAdapter;
	private View loadMoreLayout;
	private ProgressBar mLoadnewsProgress;
	private Button mLoadMoreBtn;
	/**
	 * Next database page to read; a first-time load resets it to 1, and every read increments it,
	 * so page 1 is followed by 2, 3 and so on.
	 */
	private int pageNum;
	private ListView search_listnews;
	private RefreshableView refreshableView;
	// 显示加载的进度对话框
	private Dialog proDialog;

	private final int NEWSCOUNT = 10;

	// 加载新闻成功
	private final int SUCCESS = 0;
	// 加载新闻，没有新闻
	private final int NONEWS = 1;
	// 加载新闻，没有更多新闻
	private final int NOMORENEWS = 2;
	// 加载新闻失败
	private final int LOADERROR = 3;
	// 浏览详细新闻
	private final int NEW_DETAIL = 1;
	// 每次加载的数目
	private final int NUM = 10; 
	/**
	 * A fresh instance is created before each execute, since an AsyncTask can be executed only
	 * once.
	 */
	private LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();
 
 
	/**
	 * Choices for a tapped row: index 0 deletes the favourite and index 1 opens it, matching the
	 * which checks in onItemClick.
	 */
	private String[] list_gn={"删除收藏","查看收藏"};
	private static long exitTime = (System.currentTimeMillis() - 1500);

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 强制设置竖屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.localnewslist);
		// API 14 及以上放开 StrictMode 的线程限制
		String sdk = Build.VERSION.SDK; // 获取系统版本
		// Build.VERSION.SDK is the API level as a string, so it is parsed before comparing; the
		// relaxed policy allows disk and network access on the main thread.
		if (Integer.parseInt(sdk) >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		tlists = new ArrayList<TextInfo>();
		tlists_temp = new ArrayList<TextInfo>();

		// Order matters: initView finds the views, initValidata binds the adapter and starts the
		// first load, and initListener attaches handlers to views found earlier.
		initView();
		initValidata();
		bindData();
		initListener();
		
		// 添加新闻列表Activity到销毁列表中
		ExitApplication.getInstance().addActivity(this);

	}

	/**
	 * 渲染控件样式及数据
	 * 
	 */
	private void initView() {
		loadMoreLayout = getLayoutInflater().inflate(R.layout.loadmore, null);
		mLoadMoreBtn = (Button) loadMoreLayout.findViewById(R.id.loadmore_btn);
		mLoadnewsProgress = (ProgressBar) loadMoreLayout.findViewById(R.id.loadmore_progress);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view_serach);
		search_listnews = (ListView) findViewById(R.id.search_listnews);
		main_title= (TextView) findViewById(R.id.main_title);
		main_title.setText("收藏列表");

	}

	/**
	 * 初始化监听器
	 * 
	 */
	private void initListener() {

		// 加载更多按钮的点击操作
		mLoadMoreBtn.setOnClickListener(loadMoreListener);

		search_listnews.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					// Stopping with the last row visible acts like tapping load more, which
					// requests the next page.
					if (search_listnews.getLastVisiblePosition() == (search_listnews.getCount() - 1)) {
						mLoadMoreBtn.performClick(); // 自动触发点击操作
					}
					int i = search_listnews.getFirstVisiblePosition();
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		search_listnews.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				final int index = position;
			
				final LocalDBForDraftService service=new LocalDBForDraftService(LocalNewsListActivity.this);
				
				 new AlertDialog.Builder(LocalNewsListActivity.this)
			        .setTitle("选择你要选择你的操作：")
			        .setItems(list_gn, new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	String s=list_gn[which];
			             if(which==0){
			             	 // Deletes by the id of the row as shown in tlists_temp; only on
			             	 // success are tlists and its copy updated, and message 12 then
			             	 // reloads from page one so the list matches the database.
			             	 boolean b= service.deleteItem(""+  tlists_temp.get(index).getTextID());
			                 if(b){
			                	 tlists.remove(index);
			     			     tlists_temp.clear();
			     			     tlists_temp.addAll(tlists);
			     			     newsListAdapter.notifyDataSetChanged();
			     			     Message message=new Message();
			     		      	 message.what=12;
			     		      	 mHandler.sendMessage(message);  
			                 }else{
			                	 ToastUtils.getToast(getApplicationContext(), "失败").show();
			                 }  
			            	} 
			             if(which==1){
			              // Starts the detail screen for a result with request code NEW_DETAIL,
			              // passing the row's picInfo parsed as an int under the extra newsid.
			              Intent intent = new Intent(LocalNewsListActivity.this, SGNewsDetailsActivity.class);
			     			String newsid = tlists.get(index).getPicInfo();
			     			int newid=Integer.parseInt(newsid);
			        		intent.putExtra("newsid", newid);
			        		startActivityForResult(intent, NEW_DETAIL);
			        		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			             }
			            }
			        }).show();

			}
		});

		refreshableView.setOnRefreshListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
		
				// Short pause before the reload; message 12 restarts from page one, and
				// finishRefreshing then closes the pull-down header.
				try {
					Thread.sleep(300);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

					Message message = new Message();
					message.what = 12;
					mHandler.sendMessage(message);
			
				refreshableView.finishRefreshing();
			}
		}, 0);

	}

	/**
	 * Gives the list its adapter over tlists_temp and starts the first load from page 1.
	 */
	private void initValidata() {
		newsListAdapter = new LocalNewsListAdapter(this, tlists_temp, "");
		search_listnews.setAdapter(newsListAdapter);
		loadNewsAsyncTask = new LoadNewsAsyncTask();
		// pageNum is still 0 here, but passing true makes getLocalNews clear tlists and reset it
		// to 1.
		loadNewsAsyncTask.execute("", pageNum, true);
	}

	/**
	 * 绑定数据
	 * 
	 */
	private void bindData() {

	}

	/**
	 * Runs on the main thread; message 12 is the only one handled and starts a first-time load, so
	 * the list is rebuilt rather than appended to.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 12:
				LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();
				loadNewsAsyncTask.execute("", pageNum, true);
				break;
			}
		}

	};

	/**
	 * 异步处理新闻加载
	 * */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {
		@Override
		protected Integer doInBackground(Object... params) {
			// params hold keyword, page and first-time flag in that order; the keyword slot is not
			// passed on, and an empty string is used instead.
			return getLocalNews((Integer) params[1], "", (Boolean) params[2]);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);

			// 重新填充数据
			tlists_temp.clear();
			// Copies the freshly loaded tlists into the adapter's list here on the UI thread, then
			// notifies the adapter so the rows redraw.
			tlists_temp.addAll(tlists);
			search_listnews.requestLayout();
			newsListAdapter.notifyDataSetChanged();
			// SUCCESS shows no toast; each other result maps to one message.
			switch (result) {
			case NONEWS:
				Toast.makeText(LocalNewsListActivity.this, R.string.no_news, Toast.LENGTH_LONG).show();
				break;
			case NOMORENEWS:
				Toast.makeText(LocalNewsListActivity.this, R.string.no_more_news, Toast.LENGTH_LONG).show();
				break;
			case LOADERROR:
				Toast.makeText(LocalNewsListActivity.this, R.string.load_news_failure, Toast.LENGTH_LONG).show();
				break;
			}

			// Hides the footer spinner and closes the loading dialog that onPreExecute opened for
			// this task.
			mLoadnewsProgress.setVisibility(View.GONE);

			// 关闭加载的进度对话框
			proDialog.dismiss();

		};

		@Override
		protected void onPreExecute() {
			// proDialog holds the most recently created dialog, which onPostExecute dismisses.
			mLoadnewsProgress.setVisibility(View.VISIBLE);
			mLoadMoreBtn.setText(R.string.loadmore_txt);

			// 显示数据加载的对话框
			proDialog = DialogForPro.createLoadingDialog(LocalNewsListActivity.this, "数据加载中。。。");
			proDialog.show();

		}

	}

	private OnClickListener loadMoreListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			loadNewsAsyncTask = new LoadNewsAsyncTask();

			// With rows already shown, the next page is appended; with none, it loads as a first
			// time from page one.
			if (tlists_temp.size() > 0)
				loadNewsAsyncTask.execute("", pageNum, false);
			else
				loadNewsAsyncTask.execute("", pageNum, true);
		}
	};

	/**
	 * 从本地数据库加载数据
	 * @return 加载结果
	 */
	public int getLocalNews(int numpage, String keyword_temp, boolean firstTimes) {
		// Each call reads up to NUM rows of page pageNum and then advances pageNum, even when the
		// page is empty. If the service pages by NUM, then 23 favourites give 10, 10 and 3 rows
		// for pages 1 to 3, and a fourth call returns NOMORENEWS with pageNum at 5.
		int result = NONEWS;
		/**
		 * 如果是初次加载,则新闻列表清空，并且每次起始加载的页面都从第一页开始的
		 */

		if (firstTimes) {
			tlists.clear();
			pageNum = 1;
		}		
		/*加载数据库数据*/
	  LocalDBForDraftService service=new LocalDBForDraftService(LocalNewsListActivity.this);
	  List<LocalDBNew>  listNews=service.getLocalDBNews(pageNum, NUM);
	    pageNum++;
	    if(listNews.size()>=1){
	    	 for (int k = 0; k < listNews.size(); k++) {
	    		 LocalDBNew dbNews=listNews.get(k);
	    		TextInfo info = new TextInfo();
			  	info.setTextContent(dbNews.getDigest());
				info.setTextTitle(dbNews.getTitle());
				info.setContributeDate(dbNews.getPtime());
				// A non-numeric nid throws NumberFormatException and fails the load; the parsed
				// value is the id used later for deletion.
				info.setTextID(Integer.parseInt(dbNews.getNid()));
				info.setAuthor("");
				info.setStatus("");
				// picInfo holds the stored file path, which the view option reads back as the news
				// id.
				info.setPicInfo(dbNews.getFile_path());
				tlists.add(info);
	    	 }
	    } 
	    if (listNews.size() > 0) {
			result = SUCCESS;
		} else {
			// An empty page means there are no favourites at all on a first load, or the end of
			// the list on a later one.
			result = firstTimes ? NONEWS : NOMORENEWS;
		}
		
		return result;
	}

	/**
	 * 返回按钮的点击处理
	 * 
	 */
	public void goBack(View v) {
		// Takes a View so it can serve as a click handler; behaves like the back key.
		super.onBackPressed();
	}

}
