/*
 * Plain holder for one video-list entry; title, pic_url and url have getters and setters, while
 * date can only be written, having no getter here.
 */
package com.garlevel.sg_news.model;

/** One row of the video list. */
public class Video {
	private String title;
	private String pic_url;
	private String url;
	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
