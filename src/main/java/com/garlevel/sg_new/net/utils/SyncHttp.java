package com.garlevel.sg_new.net.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP requests. params is a query string "a=1&b=2"; each value is URL-encoded as UTF-8
 * before it is sent. The reply body is returned as UTF-8 text; a status other than 2xx throws.
 */
public class SyncHttp {

	private static final int TIMEOUT_MS = 10000;

	/** GET url?params (just url when params is empty). */
	public String httpGet(String url, String params) throws Exception {
		String query = encode(params);
		HttpURLConnection conn = open(query.isEmpty() ? url : url + "?" + query);
		conn.setRequestMethod("GET");
		return readBody(conn);
	}

	/** POST url with params as an application/x-www-form-urlencoded body. */
	public String httpPost(String url, String params) throws Exception {
		byte[] body = encode(params).getBytes(StandardCharsets.UTF_8);
		HttpURLConnection conn = open(url);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body);
		}
		return readBody(conn);
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		return conn;
	}

	private static String readBody(HttpURLConnection conn) throws Exception {
		try {
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new java.io.IOException("HTTP " + code + " from " + conn.getURL());
			}
			try (InputStream in = conn.getInputStream()) {
				return new String(StreamTool.read(in), StandardCharsets.UTF_8);
			}
		} finally {
			conn.disconnect();
		}
	}

	/** "name=张三&id=1" becomes "name=%E5%BC%A0%E4%B8%89&id=1"; null gives "". */
	static String encode(String params) throws Exception {
		if (params == null || params.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String pair : params.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			int eq = pair.indexOf('=');
			if (eq < 0) {
				sb.append(URLEncoder.encode(pair, "UTF-8"));
			} else {
				sb.append(URLEncoder.encode(pair.substring(0, eq), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return sb.toString();
	}
}
