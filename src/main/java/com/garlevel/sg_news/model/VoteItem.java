/*
 * Serializable bean for one option in a vote: its id, vote count, the ids of its subtopic and
 * topic, a title, link URL, image and priority, plus references to the owning VoteTopic and
 * VoteSubTopic. Identity rests on voteitem_id alone, so hash-based collections match items by id
 * even when counts or titles differ.
 */
package com.garlevel.sg_news.model;

import java.io.Serializable;

public class VoteItem implements  Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer ids and counts may be null, as on an item built with the default constructor;
	 * unboxing them without a check throws NullPointerException.
	 */
	private Integer voteitem_id;
	private Integer vote_count;
	private Integer subtopic_id;
	private Integer votetopic_id;
	private String title;
	private String url;
	private String image;//图片
	private Integer priority;
    private VoteTopic topic;
    private VoteSubTopic subTopic;
    
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public Integer getVoteitem_id()
	{
		return voteitem_id;
	}
	public void setVoteitem_id(Integer voteitemId) {
		voteitem_id = voteitemId;
	}

	public Integer getVote_count() {
		return vote_count;
	}
	public void setVote_count(Integer voteCount) {
		vote_count = voteCount;
	}
	public Integer getSubtopic_id() {
		return subtopic_id;
	}
	public void setSubtopic_id(Integer subtopicId) {
		subtopic_id = subtopicId;
	}
	public Integer getVotetopic_id() {
		return votetopic_id;
	}
	public void setVotetopic_id(Integer votetopicId) {
		votetopic_id = votetopicId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Integer getPriority() {
		return priority;
	}
	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	public VoteTopic getTopic() {
		return topic;
	}
	public void setTopic(VoteTopic topic) {
		this.topic = topic;
	}
	public VoteSubTopic getSubTopic() {
		return subTopic;
	}
	public void setSubTopic(VoteSubTopic subTopic) {
		this.subTopic = subTopic;
	}
    /**
     * Equal when it is the same object, or when both voteitem_id values are non-null and equal;
     * title, counts and other fields are ignored.
     */
    public boolean equals(Object obj){//相等的条件：id相等
        if (this == obj){
            return true;
        }
        boolean result = false;
        // instanceof also accepts subclasses, so a subclass instance with the same id compares
        // equal.
        if (obj != null && obj instanceof VoteItem){
            final VoteItem cmsVoteItem = (VoteItem)obj;
            // If either id is null the result stays false, so an item without an id equals only
            // itself.
            if (getVoteitem_id() != null &&cmsVoteItem.getVoteitem_id() != null){
                result = getVoteitem_id().equals(cmsVoteItem.getVoteitem_id());
            }
        }
        return result;
    }

    /**
     * Returns 0 for a null id, which keeps the equals/hashCode contract: null-id items equal only
     * themselves, and any equal pair shares a non-null id and so the same hash.
     */
    public int hashCode(){
        return getVoteitem_id() != null ? getVoteitem_id().hashCode() : 0;
    }
}
