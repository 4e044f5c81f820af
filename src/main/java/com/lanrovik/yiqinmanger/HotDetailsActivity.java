/*
 * Shows a hot-topic article in a WebView loaded from the service using the "id" extra, and hides
 * the loading overlay pb when a page finishes. The right-hand text opens a service page chosen by
 * the "type" extra: type "7" goes to MoveHomeDetialActivity and any other value to
 * ServiceDetialActivity, each given the matching category name and the type.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("SetJavaScriptEnabled")
public class HotDetailsActivity extends Activity implements View.OnClickListener {

	private RelativeLayout back_top_hot,pb;
	private WebView webView1;
	private TextView biaoqian,right_tv;
	/**
	 * Indexed by type minus 1, so type must be "1" to "14". For example, "7" maps to index 6.
	 */
	private final String[] names = { "房屋装修", "电梯机电", "房屋维修", "电脑网络", "空调制冷", "管道疏通", "搬家搬运", "家政保洁", "专业打孔", "绿植园艺", "开锁换芯", "便民工匠", "家电维修", "商用厨房" };
	private String type="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_detial);
		findview();
		init();
	}

	private void findview() {
		back_top_hot = (RelativeLayout) findViewById(R.id.back_top_hot);
		webView1 = (WebView) findViewById(R.id.webView1);
		biaoqian = (TextView) findViewById(R.id.biaoqian);
		pb = (RelativeLayout) findViewById(R.id.pb);
		right_tv = (TextView) findViewById(R.id.right_tv);
	}

	private void init(){
		// Replaces the default "0" with the extra, and the click handler reads it later; a missing
		// extra leaves type null.
		type = getIntent().getStringExtra("type");
		right_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(type.equals("7")){
					Intent intent = new Intent(HotDetailsActivity.this,MoveHomeDetialActivity.class);
					intent.putExtra("name", names[Integer.parseInt(type)-1]);
					intent.putExtra("type", type);
					startActivity(intent);
				}else{
					Intent intent = new Intent(HotDetailsActivity.this,ServiceDetialActivity.class);
					intent.putExtra("name", names[Integer.parseInt(type)-1]);
					intent.putExtra("type", type);
					startActivity(intent);
				}

			}
		});
		back_top_hot.setOnClickListener(this);

		// JavaScript is switched on before the page loads, which is why the class carries the
		// SetJavaScriptEnabled suppression.
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.loadUrl("http://app.service.example".concat("/app/index/hotcontent").concat("?id="+ getIntent().getStringExtra("id")));
		webView1.setWebViewClient(new HelloWebViewClient());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hot_detial, menu);
		return true;
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Called for every finished page, including followed links; hiding an overlay that is
			// already gone has no effect.
			pb.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_top_hot:
			onBackPressed();
			break;
		}
	}
}
