/*
 * Serializable bean for one submission: title, types, txtplate, news text, other authors, a mytype
 * string and an optional array of attached files. It can be built empty and filled through
 * setters, or filled at once by one of two constructors that differ only in whether files are
 * given.
 */
package com.garlevel.sg_news.model;

import java.io.File;
import java.io.Serializable;

public class SubitmData implements Serializable{
	private static final long serialVersionUID = 1L;
	private String title;
	private String types;
	private String txtplate;
	private String news;
	private String otherAuthors;
	private String mytype;
	/**
	 * java.io.File is itself serializable, so the attachment paths travel with the object, not the
	 * file contents.
	 */
	private File[] file;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTypes() {
		return types;
	}
	public void setTypes(String types) {
		this.types = types;
	}
	public String getTxtplate() {
		return txtplate;
	}
	public void setTxtplate(String txtplate) {
		this.txtplate = txtplate;
	}
	public String getNews() {
		return news;
	}
	public void setNews(String news) {
		this.news = news;
	}
	public String getOtherAuthors() {
		return otherAuthors;
	}
	public void setOtherAuthors(String otherAuthors) {
		this.otherAuthors = otherAuthors;
	}
	public String getMytype() {
		return mytype;
	}
	public void setMytype(String mytype) {
		this.mytype = mytype;
	}
	public File[] getFile() {
		return file;
	}
	public void setFile(File[] file) {
		this.file = file;
	}
	public SubitmData(){};
	public SubitmData(String title,String types,String txtplate,String news,String otherAuthors,String mytype,File[] file){
		this.title=title;
		this.types=types;
		this.txtplate=txtplate;
		this.news=news;
		this.otherAuthors=otherAuthors;
		this.mytype=mytype;
		this.file=file;
	}
	/**
	 * Leaves file null, so readers of getFile must handle a submission without attachments.
	 */
	public SubitmData(String title,String types,String txtplate,String news,String otherAuthors,String mytype){
		this.title=title;
		this.types=types;
		this.txtplate=txtplate;
		this.news=news;
		this.otherAuthors=otherAuthors;
		this.mytype=mytype;
	}
	
}
