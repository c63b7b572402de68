package com.garlevel.news.holder;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * @explain 本类为投票详细页面的holder
 */
public class Holder_vote {

	/** 选择框 */
	public CheckBox checkBox;
	/** 图片 */
	public ImageView pic;

}
