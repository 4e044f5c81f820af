/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.lanrovik.yiqinmanger.utils;

import android.content.Context;

/**
 * 屏幕工具
 */
public class Util {

	/**
	 * 屏幕宽度(像素)
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
