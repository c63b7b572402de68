/*
 * Carries the outcome of a login as a serializable bean: a numeric ret code and msg, plus, when
 * the longer constructors fill them, the user's id, name and rights as a two-dimensional and a
 * one-dimensional string array. Each field also has a getter and setter, so callers can fill it
 * either way.
 */
package com.garlevel.sg_news.model;

import java.io.Serializable;

public class LoginReturnModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private int ret;
	private String msg;
	private int userid;
	private String username;
	private String[][] rights;
	private String[] right;
	
	public LoginReturnModel(){}
	
	/**
	 * Leaves userid at 0 and username, rights and right null.
	 */
	public LoginReturnModel(int ret,String msg){
		this.ret=ret;
		this.msg=msg;
	}
	
	/**
	 * Takes userid first and ret third, unlike the two-argument form that starts with ret, so
	 * argument order matters; username and right stay null.
	 */
	public LoginReturnModel(int userid,String msg,int ret,String[][] rights){
		this.userid=userid;
		this.msg=msg;
		this.ret=ret;
		this.rights=rights;
	}
	
	public LoginReturnModel(int userid,String username,String msg,int ret,String[][] rights,String[] right){
		this.userid=userid;
		this.username=username;
		this.msg=msg;
		this.ret=ret;
		this.rights=rights;
		this.right=right;
	}

	public String[] getRight() {
		return right;
	}

	public void setRight(String[] right) {
		this.right = right;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String[][] getRights() {
		return rights;
	}

	public void setRights(String[][] rights) {
		this.rights = rights;
	}
}
