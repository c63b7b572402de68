package com.garlevel.sg_news.model;

import java.io.Serializable;
import java.util.List;

/** A vote, read by Gson from the vote list; it holds one or more questions (subtopics). */
public class VoteTopic implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer votetopic_id;
	private String title;
	private List<VoteSubTopic> subtopics;

	public Integer getVotetopic_id() {
		return votetopic_id;
	}

	public String getTitle() {
		return title;
	}

	public List<VoteSubTopic> getSubtopics() {
		return subtopics;
	}
}
