/*
 * Opens a swipeable pager over one article's pictures. The pager is built in code, and each page
 * gets a PicItemFragment whose arguments carry the whole article and that page's index.
 */
package com.garlevel.sg_news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.sg_news.fragment.PicItemFragment;
import com.garlevel.sg_news.model.Article;

/** Pages through the pictures of one picture article (extra "data"), one PicItemFragment each. */
public class NewsPicNewsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Article article = (Article) getIntent().getSerializableExtra("data");
		// The page count is the number of ';'-separated urls: "a.jpg;b.jpg" gives 2, a trailing
		// ';' adds no page, and a missing article or an empty string gives 0 pages.
		final int count = article == null || article.getImages() == null || article.getImages().isEmpty()
				? 0 : article.getImages().split(";").length;
		ViewPager pager = new ViewPager(this);
		// A FragmentStatePagerAdapter needs its container to have a view id, so one is generated
		// for this code-built pager.
		pager.setId(View.generateViewId());
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
				FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override
			public Fragment getItem(int position) {
				Fragment fragment = new PicItemFragment();
				Bundle args = new Bundle();
				args.putSerializable("obj", article);
				args.putInt("position", position);
				fragment.setArguments(args);
				return fragment;
			}

			@Override
			public int getCount() {
				return count;
			}
		});
		setContentView(pager);
	}
}
