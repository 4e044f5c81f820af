/*
 * Clears the app's internal and external cache directories, and measures and formats folder sizes.
 * clearAllCache passes each cache root to deleteContents, which empties the directory but keeps
 * the root itself. getFolderSize adds up file lengths recursively. getFormatSize turns a byte
 * count into a one-decimal string with a unit, using scale for the rounding.
 */
package com.lanrovik.yiqinmanger.exception;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存的大小与清除
 */
public class DataCleanManager {

	/**
	 * 清除内部与外部缓存目录下的内容
	 */
	public static void clearAllCache(Context context) {
		deleteContents(context.getCacheDir());
		// 外部存储不可用时 getExternalCacheDir() 为 null
		deleteContents(context.getExternalCacheDir());
	}

	/**
	 * 删除目录下的所有文件和子目录，目录本身保留
	 */
	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			// A subdirectory is emptied first because File.delete only removes an empty directory.
			// Delete results are ignored, so anything that can't be removed stays in place and no
			// error is raised.
			if (child.isDirectory()) {
				deleteContents(child);
			}
			child.delete();
		}
	}

	/**
	 * 目录下所有文件的大小(字节)
	 */
	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		if (file == null) {
			return size;
		}
		File[] fileList = file.listFiles();
		if (fileList == null) {
			// When a plain file is passed in, its own length is the result; a path that doesn't
			// exist gives 0.
			return file.isFile() ? file.length() : 0;
		}
		for (File f : fileList) {
			if (f.isDirectory()) {
				size = size + getFolderSize(f);
			} else {
				size = size + f.length();
			}
		}
		return size;
	}

	/**
	 * 格式化大小：Byte、KB、MB、GB、TB
	 */
	public static String getFormatSize(double size) {
		double kiloByte = size / 1024;
		// Each step divides by 1024. For example, 1536 gives kiloByte 1.5, so the result is
		// "1.5KB", while 500 stays below 1 at this step and prints as "500.0Byte".
		if (kiloByte < 1) {
			return size + "Byte";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			return scale(kiloByte) + "KB";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			return scale(megaByte) + "MB";
		}
		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			return scale(gigaByte) + "GB";
		}
		return scale(teraBytes) + "TB";
	}

	private static String scale(double value) {
		// Going through Double.toString keeps the short decimal form rather than the exact binary
		// value, so 1.25 rounds half up to "1.3".
		return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
