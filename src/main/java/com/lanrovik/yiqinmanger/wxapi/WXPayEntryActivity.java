/*
 * Receives the result of a WeChat payment through the IWXAPI instance made in onCreate, or again
 * through onNewIntent when this activity is reused, and acts on it according to the shared
 * Const.PAYTYPE value. After a successful order payment ("1"), it posts the order to the server on
 * a worker thread and handles the JSON reply on the main thread through handler. After a
 * successful recharge ("2"), it confirms at once. A cancel or other error shows a toast and closes
 * the screen. Results reach other screens through broadcasts and, for orders, by opening
 * AppriseActivity with order fields read from Const.
 */
package com.lanrovik.yiqinmanger.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.AppriseActivity;
import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付 回调activity类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent calls it directly, since by then the instance already exists.
     */
    private IWXAPI api;

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Broadcast action sent after a settled order or a successful recharge reply, so listeners can
     * refresh.
     */
    private String ACTION_NAME1="pullpeople1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery before it is handed to the
        // SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // errCode is compared as text: "0" is success, "-2" a cancel, and anything else a failure
        // shown with its code.
        String errCode = String.valueOf(resp.errCode);
        // 5 is the pay-by-WeChat response type
        if (resp.getType() == 5) {
            if ("0".equals(errCode)) {
                // PAYTYPE selects what was paid for; with any value other than "1" or "2", nothing
                // further happens here.
                if(Const.PAYTYPE.equals("1")) {
                    SubmitOrder();
                }else
                    if (Const.PAYTYPE.equals("2")){
                        subJifen();
                    }

            } else if("-2".equals(errCode)){
                Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
                finish();
            }else {
                Toast.makeText(this,"支付失败"+errCode,Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
    //接收handler
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    try {
                        String objet = (String) msg.obj;
                        // A null reply is shown as a connection failure and leaves the activity
                        // open.
                        if (objet != null) {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            // The server field "a" decides the outcome: "a" settles the order, "c"
                            // reports an expired coupon, and anything else a failed order. Only
                            // "a" finishes the activity.
                            if (object.getString("a").equals("a")) {
                                Intent intent = new Intent(WXPayEntryActivity.this, AppriseActivity.class);
                                // Order details for the rating screen come from static fields in
                                // Const.
                                intent.putExtra("jia_id", Const.jia_id);
                                intent.putExtra("time", Const.time);
                                intent.putExtra("title", Const.title);
                                intent.putExtra("team_id", Const.team_id);
                                Toast.makeText(WXPayEntryActivity.this,"支付成功，对商家进行评价",Toast.LENGTH_LONG).show();
                                startActivity(intent);
                                Intent intent1=new Intent(ACTION_NAME1);
                                WXPayEntryActivity.this.sendBroadcast(intent1);
                                finish();
                            }else if(object.getString("a").equals("c")){
                                Toast.makeText(WXPayEntryActivity.this, "优惠券已过期", Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(WXPayEntryActivity.this,"订单支付失败",Toast.LENGTH_LONG).show();
                            }
                        } else {

                            Toast.makeText(WXPayEntryActivity.this,"网络连接失败",Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Same reply shape as case 1, but here both success and failure close the
                // activity.
                case 2:
                    try {
                        String objet = (String) msg.obj;
                        if (objet != null) {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            if (object.getString("a").equals("a")) {
                                Toast.makeText(WXPayEntryActivity.this,"恭喜您，充值成功",Toast.LENGTH_LONG).show();
                                Intent intent1 = new Intent(ACTION_NAME1);
                                WXPayEntryActivity.this.sendBroadcast(intent1);
                                finish();
                            }else{
                                Toast.makeText(WXPayEntryActivity.this,"对不起，充值失败",Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {

                            Toast.makeText(WXPayEntryActivity.this,"网络连接失败",Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }
    };
    /**
     * 支付成功后结清订单，再跳转到评价页面（handler 1）
     */
    private void SubmitOrder(){
        new Thread(){
            public void run() {
                try {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("uid", YiQinSharePreference.getString(WXPayEntryActivity.this, ""));
                    params.put("yuyuetime", Const.yuyuetime);
                    params.put("time", Const.youhuiTime);
                    params.put("end_time", Const.youhuiEnd_time);
                    params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
                    // Runs off the main thread because the request blocks; the result goes to the
                    // handler as msg.obj with what 1, and the handler checks it for null.
                    String result = Http.doPost("http://service.example" + "/app/user/zhifu", params);
                    Message msg = new Message();
                    msg.obj = result;
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        }.start();
    }
    /**
     * 充值成功后发送广播并关闭
     */
    private void subJifen(){
        // A recharge makes no server call here: it confirms at once and broadcasts "chongzhi"
        // instead of ACTION_NAME1.
        Toast.makeText(WXPayEntryActivity.this,"恭喜您，充值成功",Toast.LENGTH_LONG).show();
        Intent intent1 = new Intent("chongzhi");
        WXPayEntryActivity.this.sendBroadcast(intent1);
        finish();
    }
}
