/*
 * Shows an about page in a WebView, using the page id from the type extra, with a loading overlay
 * that stays until the first page finishes. HelloWebViewClient keeps followed links in the same
 * WebView, and the back area simply leaves the activity.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("SetJavaScriptEnabled")
public class CompanyIntroduceActivity extends Activity implements OnClickListener {
	private RelativeLayout rl_back_img_rl;
	private TextView title_tv;
	private RelativeLayout help_pb;
	private WebView webView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_introduce);
		init();
		setListener();
	}

	private void setListener() {
		rl_back_img_rl.setOnClickListener(this);
	}

	private void init() {
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);

		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("关于我们");

		help_pb = (RelativeLayout) findViewById(R.id.help_pb);
		webView1 = (WebView) findViewById(R.id.webView1);
		// Pages that rely on scripts need this; the class annotation silences the matching lint
		// warning.
		webView1.getSettings().setJavaScriptEnabled(true);
		// The type extra is appended as the id query parameter of the about page address.
		webView1.loadUrl("http://app.mall-service.example".concat("/app/index/listabout").concat(
				"?id=" + getIntent().getStringExtra("type")));
		webView1.setWebViewClient(new HelloWebViewClient());
	}

	// 解决网页中链接跳转
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps clicked links inside this WebView
			// instead of handing them to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// This hides the loading overlay and runs for every finished page, so the overlay
			// stays hidden after the first one.
			help_pb.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;

		default:
			break;
		}
	}

}
