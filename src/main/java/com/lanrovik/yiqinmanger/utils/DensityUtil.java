package com.lanrovik.yiqinmanger.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

	/**
	 * 像素(px)转为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
