package com.garlevel.sg_new.net.service;

import android.content.Context;

import com.garlevel.sg_new.net.utils.SyncHttp;

import org.json.JSONObject;

/**
 * Finds the id of a paper issue. Results: the id, -1 when there is no issue for the day, 0 when
 * the request or the reply fails. The server replies {"ret":1,"data":{"id":N}}; ret 1 with a
 * missing or non-positive id means no issue.
 */
public class loadPaperIdService {

	/** Today's issue: GET address/getPaperId.jspx. */
	public static int LoadPaperId(String address, Context context) {
		return request(address + "/getPaperId.jspx", "");
	}

	/** The issue of date (as the date picker gives it, "yyyy-MM-dd"): GET address/getPaperIdByDate.jspx?date=... */
	public static int LoadPaperIdByDate(String address, String date, Context context) {
		return request(address + "/getPaperIdByDate.jspx", "date=" + (date == null ? "" : date));
	}

	private static int request(String url, String params) {
		try {
			JSONObject reply = new JSONObject(new SyncHttp().httpGet(url, params));
			if (reply.getInt("ret") != 1) {
				return 0;
			}
			JSONObject data = reply.optJSONObject("data");
			int id = data == null ? 0 : data.optInt("id", 0);
			return id > 0 ? id : -1;
		} catch (Exception e) {
			return 0;
		}
	}
}
