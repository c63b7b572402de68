/*
 * Shows the items of one VoteSubTopic as rows, each with a checkbox labelled by the item title and
 * an optional image. Checked state per row position lives in the static isSelected map, which the
 * constructor replaces and init fills with false for every item index. getView only reads this map
 * to set each checkbox; callers update it through getIsSelected or setIsSelected.
 */
package com.garlevel.sg_new.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.news.holder.Holder_vote;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.VoteSubTopic;

import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class VoteItemListAdapter extends BaseAdapter {
	private Context mContext;
	private VoteSubTopic vote;
	private LayoutInflater mLayoutInflater;
	private FileUtils utils;
	private FinalBitmap fb;
	/**
	 * Static, so every instance and every caller of the static accessors share one map; its keys
	 * are row positions.
	 */
	public static HashMap<Integer,Boolean> isSelected;
	public String address="";

	public VoteItemListAdapter(Context pContext,VoteSubTopic vote,String address) {
		super();
		this.mContext = pContext;
		this.vote = vote;
		this.address = address;
		// Assigning the static field here replaces the map for all instances, so creating a new
		// adapter resets the state callers see.
		this.isSelected=new HashMap<Integer, Boolean>();
		this.mLayoutInflater = LayoutInflater.from(mContext);
		utils = new FileUtils(pContext);
		fb = new FinalBitmap(mContext).init();		
		init();
	}

	public void init()
	{
		// For example, three vote items give keys 0, 1 and 2, each mapped to false.
		for (int i = 0; i < vote.getVoteItems().size(); i++) {
			isSelected.put(i, false);
		}		
	}
	@Override
	public int getCount() {
		// A null vote counts as zero rows.
		return vote!=null?vote.getVoteItems().size():0;
	}

	 @Override
	public Object getItem(int position) {
		return vote.getVoteItems().get(position);
	}

    @Override
	public long getItemId(int position) {
		return position;
	}
    

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder_vote holder_pic=null;
		final int index=position;
			if (convertView == null) {
				holder_pic = new Holder_vote();
				convertView = mLayoutInflater.inflate(
						R.layout.list_item_voteitem, null);
				holder_pic.pic = (ImageView) convertView
						.findViewById(R.id.pic);
				holder_pic.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
				holder_pic.checkBox.setText(vote.getVoteItems().get(index).getTitle());
				// The image is shown only for a non-null, non-empty URL; otherwise it is hidden
				// with GONE so the row collapses to just the checkbox.
				if (vote.getVoteItems().get(index).getImage()!=null && !vote.getVoteItems().get(index).getImage().equals("") ) {
					fb.display(holder_pic.pic, vote.getVoteItems().get(index).getImage());
					Log.e("pic_url", vote.getVoteItems().get(index).getImage()+"");					

				}else {
					holder_pic.pic.setVisibility(View.GONE);
				}
				
				try{ 
					// A missing key makes get return null, and unboxing that throws, so the catch
					// shows the box unchecked.
					holder_pic.checkBox.setChecked(isSelected.get(index));
					}catch(Exception ex){
						holder_pic.checkBox.setChecked(false);
					}
				
				convertView.setTag(holder_pic);
			} else {
				holder_pic = (Holder_vote) convertView.getTag();
			}
			
		{
			if (holder_pic.pic != null) {
				holder_pic.checkBox.setText(vote.getVoteItems().get(index).getTitle());
				if (vote.getVoteItems().get(index).getImage()!=null && !vote.getVoteItems().get(index).getImage().equals("")) {
					// VISIBLE must be restored because a recycled row may have been set to GONE
					// for an item without an image.
					holder_pic.pic.setVisibility(View.VISIBLE);
					fb.display(holder_pic.pic, vote.getVoteItems().get(index).getImage());					
				}else {
					holder_pic.pic.setVisibility(View.GONE);
				}
				
				try{ 
					holder_pic.checkBox.setChecked(isSelected.get(index));
					}catch(Exception ex){
						holder_pic.checkBox.setChecked(false);
					}
			}
		}
		return convertView;
	}

	/**
	 * Gives callers the shared map, so they can read which items are checked or change that state.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * Replaces the map for all instances; any position missing from the new map shows as
	 * unchecked.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		VoteItemListAdapter.isSelected = isSelected;
	}
}
