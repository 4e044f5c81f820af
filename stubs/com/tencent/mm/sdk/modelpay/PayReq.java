/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk) here: the members the app calls only.
 * A billing stand-in: a PayReq is answered "not paid" (errCode -2) in the app's
 * wxapi.WXPayEntryActivity unless a test sets WXAPIFactory.answerPaid = true.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
}
