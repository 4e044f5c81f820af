/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	/**
	 * Drops the URL, unlike the real image class.
	 */
	public UMImage(Context context, String url) {
	}
}
