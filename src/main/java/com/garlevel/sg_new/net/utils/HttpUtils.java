/*
 * Sends one HTTP GET with Apache HttpClient to an address taken from the sgnews.old.httputils.url
 * system property, or from the built-in default, and returns the reply as text. The caller gets
 * the body on status 200, a status message for any other code, and null when the request or
 * reading the body fails.
 */
package com.garlevel.sg_new.net.utils;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	// 请求固定地址，传入的参数未被使用
	public static String getStringByUrl(String httpurl, String username, String depart, String gaoku) {
		// The system property, when set, replaces the default address.
		String urlss = System.getProperty("sgnews.old.httputils.url", "http://203.0.113.10:8080/newsapp/t113Action_listProcessModel?username=张三&gaoku=t113&depart=新闻广播");
		HttpClient httpClient;
		HttpGet httpGet;
		HttpResponse getResponse;
		// Timeouts are in milliseconds: 3 s to connect and 5 s of socket inactivity while waiting
		// for data.
		int timeoutConnection = 3000;
		int timeoutSocket = 5000;
		String result = null;
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		httpClient = new DefaultHttpClient(httpParameters);
		httpGet = new HttpGet(urlss);
		System.out.println(httpGet);
		getResponse = null;
		try {
			getResponse = httpClient.execute(httpGet);
		} catch (ClientProtocolException e) {
			Log.e("log_error", String.valueOf(e.getMessage()));
		} catch (IOException e) {
			Log.e("log_error", String.valueOf(e.getMessage()));
		}
		// A null response means execute threw and the error was logged.
		if (getResponse == null) {
			return result;
		}
		// 若状态码为200 ok
		int statusCode = getResponse.getStatusLine().getStatusCode();
		if (statusCode == 200) {
			// 得到服务器端返回的内容
			try {
				result = EntityUtils.toString(getResponse.getEntity());
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// A 404 reply yields the text 返回码：404, which callers must tell apart from a real body.
			result = "返回码：" + statusCode;
		}
		return result;
	}
}
