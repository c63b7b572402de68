package com.garlevel.sg_news.model;

import java.io.Serializable;

/**
 * One article of a paper. Filled field by field from JSON by the detail and picture lists, or by
 * Gson from the article list, so the field names are the server's keys.
 */
public class Article implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private int click;
	private String author;
	private String coordinate;
	private String images;
	private String perVerImgUrl;
	private String publishDate;
	private String title;
	private String content;
	private String imagesInfo;
	private String title1;
	private String leadTitle;
	private String verName;
	private String digest;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setClick(int click) {
		this.click = click;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
	}

	/** Picture urls separated by ';'. */
	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setPerVerImgUrl(String perVerImgUrl) {
		this.perVerImgUrl = perVerImgUrl;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/** Picture captions separated by '|', in the order of the images. */
	public String getImagesInfo() {
		return imagesInfo;
	}

	public void setImagesInfo(String imagesInfo) {
		this.imagesInfo = imagesInfo;
	}

	public String getTitle1() {
		return title1;
	}

	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public String getLeadTitle() {
		return leadTitle;
	}

	public void setLeadTitle(String leadTitle) {
		this.leadTitle = leadTitle;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}
}
