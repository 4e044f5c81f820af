/*
 * Stand-in for the umeng share SDK (com.umeng.socialize) here: the members the app calls only.
 * It shares nothing; ShareAction.open() keeps the opened action in ShareAction.lastOpened.
 */
package com.umeng.socialize.media;

import android.app.Activity;

/** the activity Sina Weibo answers a share to */
public class WBShareCallBackActivity extends Activity {
}
