/*
 * Shows the price page in a JavaScript-enabled WebView, with the saved CITYID as the city query
 * parameter. A loading overlay, help_pb, covers the page until the first onPageFinished hides it.
 * Links followed in the page stay inside the WebView.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

/**
 * 搬家价格表（后台网页）
 */
@SuppressLint("SetJavaScriptEnabled")
public class LookPriceActivity extends Activity implements View.OnClickListener {
	private RelativeLayout rl_back_img_rl;
	private TextView title_tv;
	private RelativeLayout help_pb;
	private WebView webView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_price);
		init();
	}

	private void init() {
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		rl_back_img_rl.setOnClickListener(this);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("价格查询");
		help_pb = (RelativeLayout) findViewById(R.id.help_pb);
		webView1 = (WebView) findViewById(R.id.webView1);
		webView1.getSettings().setJavaScriptEnabled(true);
		// The city value is appended as is. A CITYID of "1" gives the query city=1.
		webView1.loadUrl("http://service.example".concat("/app/index/price") + "?city="
				+ YiQinSharePreference.getString(this, "CITYID"));
		webView1.setWebViewClient(new HelloWebViewClient());
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The overlay is hidden on every page finish and is never shown again, so later
			// navigations show no loading state.
			help_pb.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		}
	}
}
