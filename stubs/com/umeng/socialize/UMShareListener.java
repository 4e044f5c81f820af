/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
	void onResult(SHARE_MEDIA platform);

	void onError(SHARE_MEDIA platform, Throwable t);

	void onCancel(SHARE_MEDIA platform);
}
