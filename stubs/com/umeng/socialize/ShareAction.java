/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	/** the last action whose share panel was opened */
	public static ShareAction lastOpened;

	private String text;
	private String title;
	private String targetUrl;

	public ShareAction(Activity activity) {
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		return this;
	}

	/**
	 * Listeners are dropped here, so none is ever called, unlike the real SDK, which reports each
	 * share's outcome to them.
	 */
	public ShareAction setListenerList(UMShareListener... listeners) {
		return this;
	}

	/** opens the share panel: here it only records this action */
	public void open() {
		lastOpened = this;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}
}
