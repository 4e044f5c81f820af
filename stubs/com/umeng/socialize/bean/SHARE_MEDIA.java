/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize.bean;

/**
 * Only four platforms here; the real enum has many more.
 */
public enum SHARE_MEDIA {
	QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
