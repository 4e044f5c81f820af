/*
 * Shows an advertisement page in a WebView and lets the user share it. The title, url, content and
 * pic all come from the starting intent's extras. The title bar text and the shared title both use
 * "title", and the loaded page and the share target both use "url". onActivityResult forwards
 * results to UMShareAPI so that the share SDK gets the outcome from the app the user shared to.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 广告页：在WebView中打开广告链接，可分享
 */
@SuppressLint("SetJavaScriptEnabled")
public class AdvertisementActivity extends Activity implements View.OnClickListener {
	private RelativeLayout guang_gao_rl;// 返回
	private TextView title_tv, fenxiang;
	private WebView webView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertisement);
		guang_gao_rl = (RelativeLayout) findViewById(R.id.guang_gao_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		fenxiang = (TextView) findViewById(R.id.fenxiang);
		title_tv.setText(getIntent().getStringExtra("title"));
		guang_gao_rl.setOnClickListener(this);
		fenxiang.setOnClickListener(this);
		webView1 = (WebView) findViewById(R.id.webView1);
		webView1.getSettings().setJavaScriptEnabled(true);
		// The client is set right after loadUrl in the same main-thread pass, before any
		// navigation callback can run.
		webView1.loadUrl(getIntent().getStringExtra("url"));
		webView1.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL in this same view keeps followed links
				// inside the WebView instead of handing them to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guang_gao_rl:
			onBackPressed();
			break;
		case R.id.fenxiang:
			showShare();
			break;
		default:
			break;
		}
	}

	private void showShare() {
		// The share panel offers exactly these four targets, in this order.
		SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.QQ,
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA };
		UMImage image = new UMImage(AdvertisementActivity.this,
				getIntent().getStringExtra("pic"));
		new ShareAction(AdvertisementActivity.this).setDisplayList(displaylist)
				.withText(getIntent().getStringExtra("content"))
				.withTitle(getIntent().getStringExtra("title"))
				.withTargetUrl(getIntent().getStringExtra("url"))
				.withMedia(image).open();

		// The progress dialog is not shown here. It is only configured and assigned to
		// Config.dialog after the share panel has been opened.
		ProgressDialog sh = new ProgressDialog(AdvertisementActivity.this);
		sh.setTitle("一勤");
		sh.setMessage("分享跳转中，请稍候");
		Config.dialog = sh;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share SDK needs the result forwarded to it, which is why super is called before it.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
