/*
 * Mutable holder for one saved-news list row. Each field has a plain getter and setter with no
 * checks, so any value, null included, is stored as given. Fields never set stay at their
 * defaults: 0 for textID and null for the strings.
 */
package com.garlevel.sg_news.model;

/** One row of the saved-news list, built from a LocalDBNew. */
public class TextInfo {
	private int textID;
	private String textContent;
	private String textTitle;
	private String contributeDate;
	private String author;
	private String status;
	private String picInfo;

	public int getTextID() {
		return textID;
	}

	public void setTextID(int textID) {
		this.textID = textID;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public String getTextTitle() {
		return textTitle;
	}

	public void setTextTitle(String textTitle) {
		this.textTitle = textTitle;
	}

	public String getContributeDate() {
		return contributeDate;
	}

	public void setContributeDate(String contributeDate) {
		this.contributeDate = contributeDate;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/** For saved news this holds the article id, stored in the file_path column. */
	public String getPicInfo() {
		return picInfo;
	}

	public void setPicInfo(String picInfo) {
		this.picInfo = picInfo;
	}
}
