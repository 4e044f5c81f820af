/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk) here: the members the app calls only.
 * A billing stand-in: a PayReq is answered "not paid" (errCode -2) in the app's
 * wxapi.WXPayEntryActivity unless a test sets WXAPIFactory.answerPaid = true.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
