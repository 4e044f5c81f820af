/*
 * Stores and reads string values in the private preferences file "yiqin". save writes with commit,
 * which blocks until the write finishes. Because getString falls back to an empty string, a key
 * saved as "" and a key never saved look the same.
 */
package com.lanrovik.yiqinmanger.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户信息
 */
public class YiQinSharePreference {

	private static final String NAME = "yiqin";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 保存
	 */
	public static void save(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/**
	 * 读取，没有保存过时返回 ""
	 */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}
}
