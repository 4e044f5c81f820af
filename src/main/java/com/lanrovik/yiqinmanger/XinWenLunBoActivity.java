/*
 * Shows a web page in an in-app browser. The title bar text and the page address come from the
 * launching intent's title and url extras, and tapping the back area closes the screen the way the
 * back key does.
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
import android.widget.TextView;

@SuppressLint("SetJavaScriptEnabled")
public class XinWenLunBoActivity extends Activity {
	private TextView title_tv;
	private RelativeLayout xinwen_lunbo_rl;
	private WebView webView1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xin_wen_lun_bo);
		init(); 
	}

	private void init() {
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(getIntent().getStringExtra("title"));
		xinwen_lunbo_rl = (RelativeLayout) findViewById(R.id.xinwen_lunbo_rl);
		xinwen_lunbo_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		webView1 = (WebView) findViewById(R.id.webView1);
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.loadUrl(getIntent().getStringExtra("url"));
		// Tapped links load in this same WebView, because the client loads them itself and returns
		// true.
		webView1.setWebViewClient(new HelloWebViewClient());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.xin_wen_lun_bo, menu);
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

		}
	}
}
