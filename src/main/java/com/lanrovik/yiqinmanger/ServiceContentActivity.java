/*
 * Shows one service item from its intent extras: the bar name, title, price and picture, and
 * either the given text content or, when that is blank, a JavaScript-enabled WebView loading the
 * item's content page by id. The appointment button passes title, money and id on to
 * AppointmentServiceMainActivity. A receiver for "AppointmentService", registered in onCreate and
 * removed in onDestroy, finishes this screen when that broadcast arrives.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 服务项目详情：标题、价格、内容，预约按钮进入预约服务
 */
@SuppressLint("SetJavaScriptEnabled")
public class ServiceContentActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rl_back_img_rl;
	private TextView title_tv;
	private ImageView iv_firstpage_service_iv;
	private TextView tv_firstpage_title, tv_firstpage_price, tv_firstpage_content;
	private WebView webView1;
	private Button bt_appointment_service_bt;
	private String ACTION_NAME = "AppointmentService";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_content);
		// init must run first because setListener attaches listeners to the views it looks up.
		init();
		setListener();
		registerBoradcastReceiver();
	}

	private void init() {
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		iv_firstpage_service_iv = (ImageView) findViewById(R.id.iv_firstpage_service_iv);
		tv_firstpage_title = (TextView) findViewById(R.id.tv_firstpage_title);
		tv_firstpage_price = (TextView) findViewById(R.id.tv_firstpage_price);
		tv_firstpage_content = (TextView) findViewById(R.id.tv_firstpage_content);
		webView1 = (WebView) findViewById(R.id.webView1);
		bt_appointment_service_bt = (Button) findViewById(R.id.bt_appointment_service_bt);

		title_tv.setText(getIntent().getStringExtra("name"));
		tv_firstpage_title.setText(getIntent().getStringExtra("title"));
		// For example, money "50" is shown as "50元起".
		tv_firstpage_price.setText(getIntent().getStringExtra("money") + "元起");
		// The image is only requested when a pic extra exists; otherwise the view keeps whatever
		// the layout gives it.
		if (getIntent().getStringExtra("pic") != null) {
			ImageLoader.getInstance().displayImage(getIntent().getStringExtra("pic"), iv_firstpage_service_iv);
		}
		String content = getIntent().getStringExtra("content");
		// Whitespace-only content counts as blank, so "  " also falls through to the web page.
		if (content != null && !content.trim().equals("")) {
			tv_firstpage_content.setText(content);
		} else {
			// 没有传内容时显示服务项目的网页介绍
			webView1.getSettings().setJavaScriptEnabled(true);
			webView1.loadUrl("http://service.example".concat("/app/index/content")
					.concat("?id=" + getIntent().getStringExtra("id")));
			// With this client, links the page opens load inside this WebView rather than being
			// handed to another app.
			webView1.setWebViewClient(new HelloWebViewClient());
		}
	}

	private void setListener() {
		rl_back_img_rl.setOnClickListener(this);
		bt_appointment_service_bt.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(mBroadcastReceiver);
	}

	// 预约完成后与服务列表一起关闭
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_NAME)) {
				finish();
			}
		}
	};

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL ourselves tells the WebView the navigation has
			// been handled.
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		case R.id.bt_appointment_service_bt:
			// Forwards the three extras from this activity's own launching intent, not values read
			// from the views.
			Intent intent = new Intent(this, AppointmentServiceMainActivity.class);
			intent.putExtra("title", getIntent().getStringExtra("title"));
			intent.putExtra("money", getIntent().getStringExtra("money"));
			intent.putExtra("id", getIntent().getStringExtra("id"));
			startActivity(intent);
			break;
		}
	}
}
