/*
 * Shows one vote subtopic (its title, an optional image and a list of options) and records which
 * options the user has picked. Selection state lives in the map returned by the static
 * VoteItemListAdapter.getIsSelected, which cleanData resets and the item-click handler edits. In
 * single-choice mode a click keeps only that item. In multi-choice mode (subtopic type 2) picks
 * are tracked in num_choose and capped at choose_num. After every click, setDataTijiao writes the
 * chosen item ids to the "votesubtopicids" preferences under this subtopic's id.
 */
package com.garlevel.sg_news.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlevel.news.holder.Holder_vote;
import com.garlevel.sg_new.adapter.VoteItemListAdapter;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.VoteSubTopic;
import com.garlevel.sg_news.systemData.SystemData;
import com.garlevel.sg_news.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class VoteItemFragment extends Fragment {
	private View contextView;
	private ImageView pic;
	private TextView title;
	private ListView list;

	private VoteItemListAdapter adpter;

	private VoteSubTopic vote;
	private FinalBitmap fb;
	private boolean isManyChoose = false;
	/**
	 * Replaced in initData by the subtopic's limit, or by the number of options when no usable
	 * limit is given.
	 */
	private int choose_num = 1;
	private String address = SystemData.address;
    /**
     * Positions picked in multi-choice mode, in pick order; its size is checked against
     * choose_num.
     */
    private ArrayList<Integer> num_choose=new ArrayList<Integer>();
    /**
     * Makes the first click clear every selection once more before applying that click.
     */
    private boolean isFirsttime=true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contextView = inflater.inflate(R.layout.list_item_vote, container,
				false);
		vote = (VoteSubTopic) getArguments().getSerializable("vote");
		fb = new FinalBitmap(this.getActivity()).init();
		SharedPreferences sp = getActivity().getSharedPreferences(
				"votesubtopicids", Context.MODE_PRIVATE);
		// Preference key for this subtopic's picks, e.g. subtopic id 42 becomes "42".
		ids =vote.getSubtopic_id()+"";
		SharedPreferences prefs = this.getActivity().getSharedPreferences("data", 0);
		String address_temp = prefs.getString("sys_ip_port", "");
		if (!"".equals(address_temp)) {
			address = "http://"+address_temp+"/sgapp";
		}
		initView();
		initData();
		initListener();
		// Runs last so that every entry present in the shared map after initData, including any
		// the new adapter added, starts out false.
		cleanData();
		return contextView;
	}
	private void cleanData(){
		// Sets keys 0 through size minus 1 to false.
		int len=VoteItemListAdapter.getIsSelected().size();
		for(int i=0;i<len;i++){
			VoteItemListAdapter.getIsSelected().put(i, false);
		}
	}
	private void initListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long arg3) {
	            if (isFirsttime==true) {
	            	cleanData();
	            	isFirsttime=false;
				}
				Holder_vote holder = (Holder_vote) view.getTag();
				holder.checkBox.toggle(); // 在每次获取点击的item时将对于的checkbox状态改变，同时修改map的值。
				// Every index is rewritten, e.g. with 3 options a click on 1 leaves {0:false,
				// 1:true, 2:false}.
				if (isManyChoose == false) {
					// 单选：只保留当前点击的一项
					for (int i = 0; i < vote.getVoteItems().size(); i++) {
						if (i == position) {
							VoteItemListAdapter.getIsSelected().put(i, true);
						} else {
							VoteItemListAdapter.getIsSelected().put(i, false);
						}
					}

					dataChanged();
				} else {
					// Read after the toggle above, so this is the box's new state.
					boolean isCheck = holder.checkBox.isChecked();
                    if (!isCheck) {
                    	VoteItemListAdapter.getIsSelected().put(position, false);
						if(num_choose.contains(position)){
							// The cast makes remove match the value rather than treat position as
							// a list index.
							num_choose.remove((Integer)position);
						}
					
					}else{
						// Example: with choose_num 2 and num_choose [0, 3], a click on 5 finds len
						// 2, which is not below 2, so 5 is unchecked in the map and the limit
						// toast is shown.
						int len=num_choose.size();
						if(len<choose_num){
							VoteItemListAdapter.getIsSelected().put(position, true);
							num_choose.add(position);
						}else{
							VoteItemListAdapter.getIsSelected().put(position, false);
							if(num_choose.contains(position)){
								num_choose.remove((Integer)position);
							}
							ToastUtils.getToast(VoteItemFragment.this.getActivity(), "超过限制选项").show();
						}
					}
					dataChanged();
				}

				// Saved after every click so the stored ids always match the current selection.
				setDataTijiao(VoteItemListAdapter.getIsSelected());
			}

		});

	}
    private String ids;
	private void initData() {
		if (vote.getSubtopic_type().intValue() == 2) {
			isManyChoose = true;
		} else {
			isManyChoose = false;
		}
		title.setText(vote.getTitle());
		// A null or empty image hides the picture.
		if (vote.getImage() == null || vote.getImage().equals("")) {
			pic.setVisibility(View.GONE);
		} else {
			try {
				fb.display(pic, vote.getImage());
			} catch (Exception e) {
				pic.setBackgroundResource(R.drawable.loading);
			}
		}
		adpter = new VoteItemListAdapter(getActivity(),
				vote,address);
		list.setAdapter(adpter);
		// A null or non-numeric limit falls back to the map's size, allowing every option to be
		// picked.
		if (vote.getChoose_num() != null) {
			String num = vote.getChoose_num();
			try {
				choose_num = Integer.parseInt(num);
			} catch (Exception e) {
				choose_num = VoteItemListAdapter.getIsSelected().size();
			}
		} else {
			choose_num = VoteItemListAdapter.getIsSelected().size();
		}

	}

	private void dataChanged() {
		adpter.notifyDataSetChanged(); // 通知listView刷新
	}

	private void setDataTijiao(HashMap<Integer, Boolean> hashMap) {
		SharedPreferences sp =getActivity().getSharedPreferences(
				"votesubtopicids", Context.MODE_PRIVATE);
		Editor sp_editor = sp.edit();
		String ids_str = "";
		for (Integer tpke : hashMap.keySet()) {
			// Selected items are joined with a trailing comma, e.g. ids 7 and 9 give "7,9,"; keys
			// with no matching vote item are skipped by the empty catch.
			if (hashMap.get(tpke)) {
				try {
					ids_str += vote.getVoteItems().get(tpke).getVoteitem_id() + ",";
				} catch (Exception e) {

				}
			}
		}
		// An empty string is stored when nothing is selected.
		sp_editor.putString(ids, ids_str).commit();
	}

	private void initView() {
		pic = (ImageView) contextView.findViewById(R.id.Pic);
		title = (TextView) contextView.findViewById(R.id.Title);
		list = (ListView) contextView.findViewById(R.id.listview_item);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
	class Holder_pic {
		CheckBox checkBox;

		ImageView pic;
	}
}
