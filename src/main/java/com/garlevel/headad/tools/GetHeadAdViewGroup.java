/*
 * Builds a header carousel: a ViewPager of slide images with a title line and one indicator dot
 * per item, filled from a list of Hot entries fetched for an address. getHeadView inflates the
 * layout and fetches the list. It then asks SlideImageLayout for each page view and dot, and wires
 * up the adapter and the page listener, both of which read the fields it sets. Tapping a page
 * opens a details activity with that item's url. The constructor casts its context to Activity to
 * reach the layout inflater, so it must be given an Activity.
 */
package com.garlevel.headad.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.activity.SGNewsPushDetailsActivity;
import com.garlevel.sg_news.model.Hot;

import java.util.ArrayList;

public class GetHeadAdViewGroup {
	//主视图
	private View mMainView = null;
	//slide图片适配器
	private SlideImageLayout mSlideLayout; 
	//页卡视图
	private ViewPager mViewPager;
	private Context context;
	//轮播的每一个视图
	private  ArrayList<View> mImagePageViewList;
	//焦点按钮
	private ImageView[] mImageCircleViews;// 图片滚动时的小圆点视图列表
	//存放按钮的viewgroup
	private ViewGroup mImageCircleView = null;
	private String date="";
	//轮播标题
	private TextView mSlideTitle;
	private String address;
	private Activity activity;
	ArrayList<Hot> arrayHots;

	public GetHeadAdViewGroup(Context con,String address){
		this.context=con;
		this.activity=(Activity) context;
		this.address=address;
	}
	public View getHeadView(){
		try {
			mMainView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.head_ad, null);
			//页卡视图
			mViewPager = (ViewPager) mMainView.findViewById(R.id.image_slide_page);
			
			//获取数据
			//获取后台更新内容
			arrayHots=new ArrayList<Hot>();
			// The fresh list above is replaced by the fetched one. A null result throws below and
			// ends in the catch.
			arrayHots=GetHotForPro.getHot(address,context);
			//构造SlideImageLayout类,初始化滚动图片
			mSlideLayout = new SlideImageLayout(context,arrayHots);
			//初始化小圆点
			int length=arrayHots.size();
			mImageCircleViews = new ImageView[length];
			//获取默认放小点的布局
			mImageCircleView = (ViewGroup) mMainView.findViewById(R.id.layout_circle_images);
			mSlideLayout.setCircleImageLayout(length);//获取小点详细视图
			mImagePageViewList = new ArrayList<View>();
			//初始化视图
			for (int i = 0; i < length; i++) {
				//幻灯片视图
				mImagePageViewList.add(mSlideLayout.getSlideImageLayout(arrayHots.get(i).getPic_url(),activity));
				//小点视图
				mImageCircleViews[i] = mSlideLayout.getCircleImageLayout(i);
				//滚动条视图
				mImageCircleView.addView(mSlideLayout.getLinearLayout(mImageCircleViews[i],10,10));
			}
			mSlideTitle=(TextView) mMainView.findViewById(R.id.tvSlideTitle);
			// An empty list throws here, so getHeadView returns null rather than a view with no
			// pages.
			mSlideTitle.setText(arrayHots.get(0).getTitle());
			mViewPager.setAdapter(new SlideImageAdapter());// 设置适配器
			mViewPager.setOnPageChangeListener(new ImagePageChangeListener()); // 页面变化时的监听器
			return mMainView;
		} catch (Exception e) {
		}
		// Any failure while building gives null, and NewsListAdapter swaps in an empty View in
		// that case.
		return null;
	} 
	// 当滑动图片改变时的监听器
    private class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    	@Override
		public void onPageScrollStateChanged(int arg0) { 
		}
    	@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) { 
		}
    	@Override
		public void onPageSelected(int index) { 
			mSlideLayout.setPageIndex(index);
			mSlideTitle.setText(arrayHots.get(index).getTitle());
			// Every dot except the selected one gets dot_none1. With three pages and index 1, dot
			// 1 is selected and dots 0 and 2 are cleared.
			for (int i = 0; i < mImageCircleViews.length; i++) {
				mImageCircleViews[index].setBackgroundResource(R.drawable.dot_selected1);
				if (index != i) { 
					mImageCircleViews[i].setBackgroundResource(R.drawable.dot_none1); 
				}
			}
		}
	}
    
    // 填充ViewPager页面的适配器
    private class SlideImageAdapter extends PagerAdapter {
    	@Override
    	public int getCount() {  
    		return mImagePageViewList.size();
    	}

    	@Override
    	public boolean isViewFromObject(View arg0, Object arg1) { 
    		// instantiateItem returns the page view itself, so identity is the match test.
    		return arg0 == arg1;
    	}
    	
    	@Override
    	public int getItemPosition(Object object) {
    		return super.getItemPosition(object);
    	}

    	/**
    	 * The page views are built once and kept in mImagePageViewList. Destroying therefore only
    	 * detaches a view, so instantiateItem can add the same object again later.
    	 */
    	@Override
    	public void destroyItem(View container, int position, Object arg2) { 
    		((ViewPager) container).removeView(mImagePageViewList.get(position));
    	}
	
    	@Override
    	public Object instantiateItem(View container, final int position) {
    		((ViewPager) container).addView(mImagePageViewList.get(position));
    		// position is captured so that a click opens the Hot for this page.
     		mImagePageViewList.get(position).setOnClickListener(new View.OnClickListener() {
     			@Override
     			public void onClick(View v) {
     				
     				// Only a url that is not the empty string starts SGNewsPushDetailsActivity. A
     				// null url also passes the check, because "".equals(null) is false.
     				Hot hot=arrayHots.get(position);
     				//有跳转并且不为空
     				if(!"".equals(hot.getUrl())){
     					Intent i=new Intent(context, SGNewsPushDetailsActivity.class);
     					i.putExtra("url", hot.getUrl());
     					context.startActivity(i);
     				}
     			}  
     		});  
     		return mImagePageViewList.get(position);
    	} 
    	@Override
    	public void restoreState(Parcelable arg0, ClassLoader arg1) {
    	}
  
    	@Override
    	public Parcelable saveState() {
    		return null;
    	}
  
    	@Override
    	public void startUpdate(View arg0) {
    	}
  
    	@Override
    	public void finishUpdate(View arg0) {
    	}  
    }
}
