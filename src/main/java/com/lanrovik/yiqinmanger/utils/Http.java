/*
 * Sends form-encoded POST requests and checks connectivity. doPost builds a UTF-8 form body from
 * the map, writes it with a fixed length, and returns the response text only on HTTP 200. Any I/O
 * failure or other status yields null, so callers test for null rather than catch.
 */
package com.lanrovik.yiqinmanger.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求
 */
public class Http {

	/**
	 * Used for both the connect timeout and the read timeout, 10 seconds each.
	 */
	private static final int TIMEOUT = 10 * 1000;

	/**
	 * 以表单(UTF-8)方式 POST 参数，返回服务器的内容；连不上或返回码不是 200 时返回 null。
	 */
	public static String doPost(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Pairs follow the map's iteration order. For example, {a="1 2", b=null} becomes
				// "a=1+2&b=", because URLEncoder writes spaces as + and a null value leaves just
				// the key and =. A null map sends an empty body.
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
				if (entry.getValue() != null) {
					body.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
		}
		byte[] data = body.toString().getBytes("UTF-8");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Must match data.length exactly and be set before getOutputStream; the body is then
			// streamed without buffering.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the response declares.
			return bos.toString("UTF-8");
		} catch (IOException e) {
			// 网络连接失败
			return null;
		} finally {
			// Runs on every path, including the early null return, so the connection is always
			// released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean checkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A missing ConnectivityManager and a missing active network both count as offline.
		return info != null && info.isConnected();
	}
}
