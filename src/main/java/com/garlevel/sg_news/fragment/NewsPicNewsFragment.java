/*
 * Shows a swipeable pager of picture pages built from a PicArticles array passed in the fragment
 * arguments, with a row of dots marking the current page. onCreateView reads an optional server
 * address from preferences, records "newspic" as the current fragment, hides the activity's
 * category and date bars, then builds one dot per entry and a TabPageIndicatorAdapter whose pages
 * are ItemPicFragment instances, each given one array entry. The data, pager and dot fields are
 * shared by the adapter and the page listener, so data must be set before the adapter is queried.
 * getPicNewsByPapaerid fetches and parses the same kind of array from the server by paper id, and
 * LoadNewsAsyncTask wraps that fetch with a loading dialog and rebinds the indicator on success.
 */
package com.garlevel.sg_news.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hsx.test.jazzy.JazzyViewPager;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.PicArticle;
import com.garlevel.sg_news.model.PicArticles;
import com.garlevel.sg_news.systemData.SystemData;
import com.garlevel.sg_news.tools.ArticlesTools;
import com.garlevel.sg_news.tools.DialogForPro;
import com.garlevel.sg_news.tools.SlideImageFooterLayout;
import com.viewpagerindicator.TabPageIndicator;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsPicNewsFragment extends Fragment{

	private RelativeLayout date_re;
	private JazzyViewPager pager;
	private PicArticles[] data;
	private SlideImageFooterLayout mSlideLayout;// 滚动图控件，用于获取动态添加的圆形图片
	private ImageView[] mImageCircleViews;//每张滚动图片底部的按钮
	private ViewGroup mImageCircleView = null;//添加按钮的layout
	private View contextView;
	private RelativeLayout categorybar_layout;
	/** 加载进度条 */
	private Dialog proDialog;
	private TabPageIndicator indicator;
	private LoadNewsAsyncTask loadTask;
	private String papaerid;
	private String time_choose;
	private final int SUCCESS=0;
	private final int NONEWS=1;
	private final int NOMORENEWS=2;
	private final int LOADERROR=3;
	private String address=SystemData.address;
	FinalBitmap fb;
	int screenHeight;
	int screenWidth;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contextView = inflater.inflate(R.layout.dzb_pic_new,
				container, false);
		// Build.VERSION.SDK holds the API level as a string, so it is parsed before comparing it
		// with 14.
		String sdk=Build.VERSION.SDK;
		int sdk_num=Integer.parseInt(sdk);
		if(sdk_num>=14){//当前代码的版本超过ICE_CREAM_SANDWICH版本（Android的版本数字是14）
		    // permitAll turns off every StrictMode thread check for the calling thread, so work
		    // such as network access on the main thread is not flagged.
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		SharedPreferences sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
		String address_temp = sp.getString("sys_ip_port", "");
		if(!"".equals(address_temp))
		{
			address="http://"+address_temp+"/sgapp";
		}
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
		SharedPreferences postion = getActivity().getSharedPreferences("postion", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = postion.edit();
		edit.putString("fragment", "newspic");
		edit.commit();
		//让上下切换隐藏
		categorybar_layout=(RelativeLayout) getActivity().findViewById(R.id.categorybar_layout);
		fb=new FinalBitmap(getActivity()).init();
		final Bundle mBundle = getArguments();
		// The fragment must be created with arguments, or getArguments returns null and this call
		// fails.
		papaerid = mBundle.getString("papaerid");
		PicArticles[] data_new=(PicArticles[])mBundle.getSerializable("data");
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		categorybar_layout.setVisibility(View.GONE);
		//让切换日期隐藏
		date_re=(RelativeLayout) getActivity().findViewById(R.id.date_re);
		date_re.setVisibility(View.GONE);
		//初始化数据
		if (data_new != null) {
			data = data_new;
			int len = data.length;
			mSlideLayout = new SlideImageFooterLayout(getActivity());
			mSlideLayout.setCircleImageLayout(len);
			//加入多少个按钮
			mImageCircleViews = new ImageView[len];
			mImageCircleView =(ViewGroup) contextView.findViewById(R.id.layout_circle_images_dzb);
			for(int i=0;i<len;i++)
			{
				mImageCircleViews[i]=mSlideLayout.getCircleImageLayout(i);
                mImageCircleView.addView(mSlideLayout.getLinearLayout(mImageCircleViews[i], 10, 10));
			}
			FragmentStatePagerAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());			
			pager = (JazzyViewPager) contextView.findViewById(R.id.pager_dzb_new);
			pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);
			pager.setPageMargin(30);
			// A limit equal to the page count keeps every page fragment alive while swiping; a
			// single page keeps the pager's default limit.
			if (data_new.length >= 2) {
				pager.setOffscreenPageLimit(data_new.length);
			}
			pager.setAdapter(adapter);
			pager.setCurrentItem(0);
			adapter.notifyDataSetChanged();
			indicator = (TabPageIndicator) contextView.findViewById(R.id.indicator_dzb_new);
			indicator.setViewPager(pager);
			// The listener is registered on the indicator, which forwards the pager's page changes
			// to it.
			indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
						// Marks the selected dot and resets all others; with 3 pages and position
						// 1, dot 1 gets dot_selected1 and dots 0 and 2 get dot_none1.
						for(int i=0;i<mImageCircleViews.length;i++)
			            {
			                mImageCircleViews[position]
			                        .setBackgroundResource(R.drawable.dot_selected1);

			                if (position != i)
			                {
			                    mImageCircleViews[i]
			                            .setBackgroundResource(R.drawable.dot_none1);
			                }
			            }
				}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			indicator.notifyDataSetChanged();
		}
		return contextView;
	}
	/**
	 * Performs a blocking HTTP GET, so it is meant to be called off the UI thread, as
	 * doInBackground does. Returns SUCCESS for ret 1 with at least one entry, NONEWS for ret 1
	 * with an empty array, and LOADERROR for any other ret or any exception from the request or
	 * JSON parsing.
	 */
	public int getPicNewsByPapaerid(String papaerid) {
		int result = NONEWS;
		String url = address+"/getRMZXPapers.jspx";
		String params="papaerid="+ papaerid;
		try {
			SyncHttp syncHttp = new SyncHttp();
			String retStr = syncHttp.httpGet(url, params);
			JSONObject jsonObject = new JSONObject(retStr);
			int retCode = jsonObject.getInt("ret");
			
			if(1 == retCode){
				PicArticles[] anns = getPicArticles(jsonObject);
				data = new PicArticles[anns.length];
	            // On success the shared data field is replaced, which changes what getCount and
	            // getItem report.
	            data = anns;
				if (anns.length > 0) {
					result = SUCCESS;
				}
			}
			else{
				result=LOADERROR;
			}
		} catch (Exception e) {
			Log.e("error", String.valueOf(e.getMessage()));
			result=LOADERROR;
		}
		return result;
	}

	/**
	 * Each element of "data" must have vername, verorder and picurl strings; a missing one throws
	 * JSONException, which the caller turns into LOADERROR.
	 */
	private static PicArticles[] getPicArticles(JSONObject jsonObject) throws JSONException {
		JSONArray recordList = jsonObject.getJSONArray("data");
		PicArticles[] picArticlesInfo = new PicArticles[recordList.length()];
		for (int i = 0; i < recordList.length(); i++) {
			JSONObject obj_list = (JSONObject) recordList.get(i);
			PicArticles textInfo = new PicArticles();
			textInfo.setVername(obj_list.getString("vername"));
			textInfo.setVerorder(obj_list.getString("verorder"));
			textInfo.setPicurl_big(obj_list.getString("picurl"));
			//判断有没有子文章,如果有则添加
			try {
				// Both getInt calls act as a gate: if width or height is missing or not a number,
				// the exception skips the sub-articles and the entry is kept without them.
				obj_list.getInt("width");
				obj_list.getInt("height");
				PicArticle[] articles = ArticlesTools.getPicArticles(obj_list.getString("articles"));
				textInfo.setPicArticles(articles);
			} catch (Exception e) {
				Log.e("error", String.valueOf(e.getMessage()));
			}
			picArticlesInfo[i] = textInfo;
		}
		return picArticlesInfo;
	}
	
	
	/** 加载报纸新闻的异步任务类 */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {
		@Override
		protected void onPreExecute() {
			// The dialog is created on the UI thread before the fetch starts and is dismissed in
			// onPostExecute whatever the result.
			proDialog = DialogForPro.createLoadingDialog(getActivity(),
					"数据加载中。。。");
			proDialog.show();
		}

		@Override
		protected Integer doInBackground(Object... params) {
			return getPicNewsByPapaerid(papaerid);
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Only a successful fetch rebinds the indicator to the pager; other codes just close
			// the dialog.
			if(result==SUCCESS)
			{
			
				categorybar_layout.setVisibility(View.GONE);
				indicator = (TabPageIndicator) contextView.findViewById(R.id.indicator_dzb_new);
				indicator.setViewPager(pager);
			}
			proDialog.dismiss();
		}
	}
	class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {
		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			Object obj = super.instantiateItem(container, position);
			// Registers each created page with JazzyViewPager so its transition effect can find
			// the page object for a position.
			pager.setObjectForPosition(obj, position);

			return obj;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new ItemPicFragment();
			Bundle args = new Bundle();
			// Each page receives only its own PicArticles entry, under the key "obj".
			args.putSerializable("obj", data[position]);
			fragment.setArguments(args);

			return fragment;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			// Every tab gets the same title, so the indicator labels do not tell pages apart.
			return "ok";
		}
		@Override
		public int getCount() {
			// The count is read from the shared data field, so it follows whatever array was last
			// assigned.
			return data.length;
		}
	}

}
