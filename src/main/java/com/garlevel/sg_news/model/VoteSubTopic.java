/*
 * Read-only holder for one vote question: it has getters but no setters or constructor, so its
 * fields are filled by direct field writes, as a JSON reader does.
 */
package com.garlevel.sg_news.model;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a vote. subtopic_type 2 allows several choices, at most choose_num of them.
 */
public class VoteSubTopic implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer subtopic_id;
	private Integer subtopic_type;
	private String title;
	private String image;
	/**
	 * Kept as text, so it must be parsed before it is compared with a count of choices.
	 */
	private String choose_num;
	private List<VoteItem> voteItems;

	public Integer getSubtopic_id() {
		return subtopic_id;
	}

	public Integer getSubtopic_type() {
		return subtopic_type;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public String getChoose_num() {
		return choose_num;
	}

	public List<VoteItem> getVoteItems() {
		return voteItems;
	}
}
