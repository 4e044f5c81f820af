/*
 * Shows the gold-bean rules page from the server in a WebView with JavaScript on; the return
 * button leaves the screen. findView must run before init, because init uses both views it looks
 * up. The custom WebViewClient keeps every followed link inside this WebView.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * 金豆规则
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class JinDouGuizeActivity extends Activity implements View.OnClickListener{

	private RelativeLayout jindou_guize_return;
	private WebView webView1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jin_dou_guize);
		findView();
		init();
		
	}

	private void findView() {
		jindou_guize_return=(RelativeLayout) findViewById(R.id.jindou_guize_return);
		webView1=(WebView) findViewById(R.id.webView1);
	}

	private void init() {
		jindou_guize_return.setOnClickListener(this);
		
		WebSettings ws = webView1.getSettings();
		ws.setJavaScriptEnabled(true);
		String url = "http://app.homeservice.example".concat("/app/index/huoqu");
		webView1.loadUrl(url);

		webView1.setWebViewClient(new HelloWebViewClient());
	}
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation in this view instead of
			// letting the system open another app for it.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.jin_dou_guize, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jindou_guize_return:
			// The return button acts like the back key, which finishes the activity by default.
			onBackPressed();
			break;

		default:
			break;
		}
		
	}

}
