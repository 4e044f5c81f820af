/*
 * Encodes bytes with the android.util.Base64 DEFAULT flags, which wrap the output into lines and
 * end it with a newline.
 */
package com.lanrovik.yiqinmanger.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Coder {

	/**
	 * 编码为按行分隔的 Base64 文本
	 */
	public static char[] encodeLines(byte[] in) {
		return Base64.encodeToString(in, Base64.DEFAULT).toCharArray();
	}
}
