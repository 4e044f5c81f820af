/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk) here: the members the app calls only.
 * A billing stand-in: a PayReq is answered "not paid" (errCode -2) in the app's
 * wxapi.WXPayEntryActivity unless a test sets WXAPIFactory.answerPaid = true.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** turns an answer sent to the app back into onResp; false when the intent holds none */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
