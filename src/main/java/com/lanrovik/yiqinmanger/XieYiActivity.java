/*
 * Shows a page from the server in a WebView with JavaScript enabled, and the top row xieyi_rl1
 * goes back.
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

/**
 * Silences the lint warning for the setJavaScriptEnabled call in init.
 */
@SuppressLint("SetJavaScriptEnabled")
public class XieYiActivity extends Activity implements View.OnClickListener{
	private RelativeLayout xieyi_rl1;
	private WebView webView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xie_yi);
		findView();
		init();
	}
	private void findView(){
		xieyi_rl1 = (RelativeLayout) findViewById(R.id.xieyi_rl1);
		webView1 = (WebView) findViewById(R.id.webView1);
	}
	private void init(){
		xieyi_rl1.setOnClickListener(this);
		// 启用支持javascript 
		webView1.getSettings().setJavaScriptEnabled(true);
		 webView1.loadUrl("http://app.company.example".concat("/app/index/xieyis"));
		// 设置Web视图
		webView1.setWebViewClient(new HelloWebViewClient ());
		 
	}
	/**
     * 自定义回调客户端
     * 
     */
    private class HelloWebViewClient extends WebViewClient {
        /**
         * Loading each requested link in this same WebView and returning true keeps navigation
         * inside the activity instead of passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
		getMenuInflater().inflate(R.menu.xie_yi, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Delegates to onBackPressed, so the top row behaves like the system back key.
		case R.id.xieyi_rl1:
			this.onBackPressed();
			break;

		default:
			break;
		}
	}

}
