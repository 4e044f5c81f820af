/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
	/** the dialog the SDK shows while it hands over to the platform */
	public static Dialog dialog;
}
