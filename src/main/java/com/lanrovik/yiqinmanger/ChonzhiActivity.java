/*
 * Recharge with WeChat Pay. Confirm with a non-empty amount posts to the wxpay path (what=1). The
 * handler builds a PayReq from the reply via OrderPayActivity.payReq, registers its appId and
 * sends it to WeChat. When the "chongzhi" broadcast arrives, the receiver posts to the chongzhi
 * path (what=2), and a reply whose "a" equals "a" closes the screen. The receiver is registered in
 * onCreate and unregistered in onDestroy, so the confirmation step only happens while this screen
 * exists.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买积分 微信支付充值
 */
public class ChonzhiActivity extends Activity {

	private RelativeLayout back;
	private EditText money;
	private Button queren;
	// 充值成功的广播 (WXPayEntryActivity 发送)
	private String ACTION_NAME = "chongzhi";
	/**
	 * The null check comes before the what switch, so a null reply in either step shows the
	 * network toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (msg.obj == null) {
					Toast.makeText(ChonzhiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				} else if (msg.what == 2) {
					// 充值确认：成功则关闭
					if (new JSONObject(msg.obj.toString()).getString("a").equals("a")) {
						finish();
					} else {
						Toast.makeText(ChonzhiActivity.this, "对不起，充值失败", Toast.LENGTH_LONG).show();
					}
				} else {
					// 调起微信支付
					JSONObject jo = new JSONObject(msg.obj.toString());
					// A malformed reply in either step lands in the JSONException catch, so a bad
					// confirmation reply also shows the payment-info toast.
					PayReq req = OrderPayActivity.payReq(jo);
					IWXAPI api = WXAPIFactory.createWXAPI(ChonzhiActivity.this, req.appId);
					api.registerApp(req.appId);
					// Const.PAYTYPE is set to "2" before sendReq hands the request to WeChat.
					Const.PAYTYPE = "2";
					api.sendReq(req);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(ChonzhiActivity.this, "获取支付信息失败", Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chonzhi);
		back = (RelativeLayout) findViewById(R.id.back_top_chonzhi);
		money = (EditText) findViewById(R.id.editText1);
		queren = (Button) findViewById(R.id.chonzhi_queren);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an empty field is rejected. The text is not checked as a number here.
				if (TextUtils.isEmpty(money.getText())) {
					Toast.makeText(ChonzhiActivity.this, "请输入充值金额", Toast.LENGTH_LONG).show();
				} else {
					post("/app/user/wxpay", 1);
				}
			}
		});
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// The filter holds just the "chongzhi" action, which must match ACTION_NAME in the sender.
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * 向服务器下单取得微信支付的参数 (what=1)，或支付成功后确认充值、加上积分 (what=2)
	 */
	private void post(final String path, final int what) {
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// The same parameters are sent for both steps. The amount is taken from the
					// field at the moment each post runs.
					params.put("uid", YiQinSharePreference.getString(ChonzhiActivity.this, ""));
					params.put("money", money.getText().toString());
					params.put("type", "2");
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://service.example" + path, params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = what;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 充值成功后确认充值并关闭
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_NAME)) {
				// The broadcast is delivered on the main thread and only starts the confirmation
				// post. finish follows when the reply arrives.
				post("/app/user/chongzhi", 2);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This unregistration pairs with the registration in onCreate.
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.chonzhi, menu);
		return true;
	}

}
