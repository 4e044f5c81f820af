/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
	private static final UMShareAPI INSTANCE = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return INSTANCE;
	}

	/** hands a platform's answer back to the SDK: nothing to do here */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
