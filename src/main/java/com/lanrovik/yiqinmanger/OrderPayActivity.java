/*
 * Shows the amount due and, when the pay button is tapped, asks the server for payment parameters
 * on a worker thread. On the main thread it turns the JSON reply into a WeChat PayReq and sends it
 * through the IWXAPI created in onCreate. The coupon extras read at creation are copied into
 * static fields on Const, which outlive this activity and are overwritten each time it is created.
 * A receiver for "pullpeople1", registered in onCreate and removed in onDestroy, closes the screen
 * when that broadcast arrives.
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
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
 * 订单微信支付
 */
public class OrderPayActivity extends Activity implements View.OnClickListener {

	private RelativeLayout pay_return;
	private TextView pay_money;
	private Button pay_zhifu;
	private IWXAPI api;
	private String ACTION_NAME1 = "pullpeople1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		// The API object is created here, but registerApp waits until a reply supplies the appId.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

		pay_return = (RelativeLayout) findViewById(R.id.pay_return);
		pay_money = (TextView) findViewById(R.id.pay_money);
		pay_zhifu = (Button) findViewById(R.id.pay_zhifu);
		pay_money.setText(getIntent().getStringExtra("money") + "元");
		// 本单所用的优惠券（未选时为空），支付成功后结清订单时带上
		Const.youhuiTime = getIntent().getStringExtra("time");
		// Both Const fields are null when the launching intent lacks these extras.
		Const.youhuiEnd_time = getIntent().getStringExtra("end_time");

		pay_return.setOnClickListener(this);
		pay_zhifu.setOnClickListener(this);
		registerBoradcastReceiver();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.order_pay, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_return:
			onBackPressed();
			break;
		case R.id.pay_zhifu:
			// Each tap starts its own request thread.
			GetPayData();
			break;
		}
	}

	// 向服务器获取微信支付参数
	private void GetPayData() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(OrderPayActivity.this, ""));
					// The amount and time are read again from the launching intent; "type" is
					// always sent as "1".
					params.put("money", getIntent().getStringExtra("money"));
					params.put("type", "1");
					params.put("yuyuetime", getIntent().getStringExtra("yuyuetime"));
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://service.example" + "/app/user/wxpay", params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					// If the request throws, no message is sent, so the user sees neither a toast
					// nor the payment screen.
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				// A null reply is treated as a network failure, and no payment request is built.
				if (result == null) {
					Toast.makeText(OrderPayActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					return;
				}
				try {
					JSONObject jo = new JSONObject(result);
					// 调起微信支付
					PayReq req = payReq(jo);
					// The app is registered with the appId from the same reply just before the
					// request is sent.
					api.registerApp(req.appId);
					api.sendReq(req);
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(OrderPayActivity.this, "获取支付信息失败", Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	};

	/** 后台下单返回的微信支付参数 */
	static PayReq payReq(JSONObject jo) throws JSONException {
		// Copies seven string fields one to one; the "package" key goes into packageValue.
		// getString throws on any missing key, so callers never get a half-filled request.
		PayReq req = new PayReq();
		req.appId = jo.getString("appid");
		req.partnerId = jo.getString("partnerid");
		req.prepayId = jo.getString("prepayid");
		req.nonceStr = jo.getString("noncestr");
		req.timeStamp = jo.getString("timestamp");
		req.packageValue = jo.getString("package");
		req.sign = jo.getString("sign");
		return req;
	}

	// 支付成功后关闭
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// This is the same action OrderFragment listens for to reload its order list.
		myIntentFilter.addAction(ACTION_NAME1);
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_NAME1)) {
				finish();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(mBroadcastReceiver);
	}
}
