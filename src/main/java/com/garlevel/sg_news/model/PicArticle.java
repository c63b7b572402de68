package com.garlevel.sg_news.model;

import java.io.Serializable;

/**
 * One article's hot area on a page picture: the article id and its outline as
 * "x1,y1,x2,y2,..." in percent of the picture's width and height.
 */
public class PicArticle implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String coordinate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCoordinate() {
		return coordinate;
	}

	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
	}
}
