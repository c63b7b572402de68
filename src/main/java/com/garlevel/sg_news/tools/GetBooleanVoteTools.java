/*
 * Tracks, in the votesubtopicids SharedPreferences file keyed by subtopic id, which subtopics of a
 * vote have stored answers. FirstVote seeds every key with an empty string, isVote finds the first
 * subtopic still empty, and gettVoteSubTopid joins the stored answers into one string.
 */
package com.garlevel.sg_news.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlevel.sg_news.model.VoteSubTopic;
import com.garlevel.sg_news.model.VoteTopic;

public class GetBooleanVoteTools {
	/**
	 * Set by isVote to the index of the first empty subtopic; left unchanged when isVote returns
	 * true.
	 */
	public int timu_num=0;
	public boolean isVote(Context con,VoteTopic vote){
		boolean isCheckVote=false;
		for(int i=0;i<vote.getSubtopics().size();i++){
			 VoteSubTopic topic=vote.getSubtopics().get(i);
			 SharedPreferences topicids = con.getSharedPreferences("votesubtopicids",Context.MODE_PRIVATE);
			String ids=topicids.getString(topic.getSubtopic_id()+"", "");
			// A never-stored key reads as "", caught by the equals test; "".split(",") has length
			// 1, so the length test only catches strings made solely of commas.
			if(ids.split(",").length==0||ids.equals("")){
				this.timu_num=i;
				return isCheckVote;
			}
		}
		isCheckVote=true;
		return isCheckVote;
	}
	//第一次就把SharedPreferences 存进去，初始化存放的字符串为""
	public void FirstVote(Context con,VoteTopic vote){
		for(int i=0;i<vote.getSubtopics().size();i++){
			VoteSubTopic topic=vote.getSubtopics().get(i);
			SharedPreferences topicids = con.getSharedPreferences("votesubtopicids",Context.MODE_PRIVATE);
			// commit writes synchronously, so a following isVote already sees the empty strings.
			topicids.edit().putString(topic.getSubtopic_id()+"", "").commit();
		}
	}
	/**
	 * With "3,4," stored under id 7 and "5," under id 8, each id repeats once per split piece,
	 * giving "7,7,8,AA3,4,5,".
	 */
	public String gettVoteSubTopid(Context con,VoteTopic vote){
		String subTopid="";
		String votemids="";
		for(int i=0;i<vote.getSubtopics().size();i++){
			 VoteSubTopic topic=vote.getSubtopics().get(i);
			 SharedPreferences topicids = con.getSharedPreferences("votesubtopicids",Context.MODE_PRIVATE);
			 String ids=topicids.getString(topic.getSubtopic_id()+"", "");
			 votemids+=ids;
			for(int j=0;j<ids.split(",").length;j++){
				subTopid+=topic.getSubtopic_id()+",";
			}
		}
		return subTopid+"AA"+votemids;
	}
}
