/*
 * Shows a server-hosted "hots" web page for the city id saved in preferences. JavaScript is
 * enabled, and a WebViewClient keeps every followed link inside the same WebView. The return row
 * behaves like the system Back action.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

@SuppressLint("SetJavaScriptEnabled")
public class ReDianActivity extends Activity implements View.OnClickListener {
	private WebView webView1;
	private RelativeLayout redian_rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_re_dian);
		findView();
		init();
	}

	private void findView() {
		redian_rl = (RelativeLayout) findViewById(R.id.redian_rl);
		webView1 = (WebView) findViewById(R.id.webView1);
	}

	private void init() {
		redian_rl.setOnClickListener(this);
		webView1.getSettings().setJavaScriptEnabled(true);
		// The city id is appended as the city query parameter without encoding, so the request is
		// built from the stored text exactly as saved.
		webView1.loadUrl("http://app.service.example".concat("/app/index/hots") + "?city="
				+ (YiQinSharePreference.getString(this, "CITYID")));
		webView1.setWebViewClient(new HelloWebViewClient());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.re_dian, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.redian_rl:
			// Delegates to onBackPressed, so tapping the row gives the same result as pressing
			// Back.
			onBackPressed();
			break;

		}

	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps link navigation inside webView1
			// instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}
}
