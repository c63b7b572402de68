package com.garlevel.sg_news.model;

/** One slide of the head-ad carousel: a picture, its title and the page it opens. */
public class Hot {
	private String pic_url;
	private String title;
	private String url;

	public Hot(String pic_url, String title, String url) {
		this.pic_url = pic_url;
		this.title = title;
		this.url = url;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
