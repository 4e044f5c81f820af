/*
 * Shows one news article. The body is rendered in a WebView from the server's xinweninfo page. A
 * background POST to xinwenpic returns a JSON array whose first element carries the header
 * picture, title, link and the keys of the neighbouring articles. The fields id and times identify
 * the current article: getImage uses them for both requests, and the prev/next buttons overwrite
 * them from the parsed bean and call getImage again. The worker thread only posts the raw reply,
 * and the Handler parses it on the main thread. The share button opens a share panel, and activity
 * results are forwarded to the share API.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.table.XinWenDetailsBean;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.Util;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.ImageCycleView;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * JavaScript is switched on in the WebView inside getImage, so the lint warning for that call is
 * suppressed for the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class XinWenDetailsActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rl_last_rl, rl_next_rl, rl_baoliao_rl;
	private ImageView xinwen_details_iv1;
	private ScrollView xinwen_details_sv;
	private LinearLayout xinwen_details_ll;
	private WebView webView1;
	/**
	 * Filled by the handler from the latest xinwenpic reply. It is null until the first reply
	 * arrives, so until then the prev/next buttons only show their toast.
	 */
	private XinWenDetailsBean xinWenDetailsBean;
	/**
	 * Both come from the launching intent and are replaced by prev/next navigation. Together they
	 * form the page query string, the POST parameters and the shared link.
	 */
	private String id,times;
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	private RelativeLayout xin_wen_rl;// 返回
	private TextView title_tv, fenxiang;
	/**
	 * Only forwards image display to the shared ImageLoader; clicks are ignored.
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void onImageClick(int position, View imageView) {

		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			ImageLoader.getInstance().displayImage(imageURL, imageView);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xin_wen_details);
		findView();
		init();
	}

	private void findView() {
		xin_wen_rl = (RelativeLayout) findViewById(R.id.xin_wen_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		xinwen_details_iv1 = (ImageView) findViewById(R.id.xinwen_details_iv1);
		// The cast requires the picture to sit inside a LinearLayout, since its layout params must
		// be of that type.
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) xinwen_details_iv1
				.getLayoutParams();
		linearParams.width = Util.getScreenWidth(this);// 宽度设为屏幕宽度
		// Keeps a fixed aspect ratio: on a 1080 px wide screen the height is (int)(1080 / 2.6) =
		// 415 px.
		linearParams.height = (int) (Util.getScreenWidth(this) / 2.6);// 高度为屏幕宽度的 1/2.6
		xinwen_details_iv1.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件


		rl_last_rl = (RelativeLayout) findViewById(R.id.rl_last_rl);
		rl_next_rl = (RelativeLayout) findViewById(R.id.rl_next_rl);
		rl_baoliao_rl = (RelativeLayout) findViewById(R.id.rl_baoliao_rl);
		xinwen_details_sv = (ScrollView) findViewById(R.id.xinwen_details_sv);
		xinwen_details_ll = (LinearLayout) findViewById(R.id.xinwen_details_ll);
		fenxiang = (TextView) findViewById(R.id.fenxiang);
		fenxiang.setOnClickListener(this);
	}

	private void init() {
		xin_wen_rl.setOnClickListener(this);
		rl_last_rl.setOnClickListener(this);
		rl_next_rl.setOnClickListener(this);
		rl_baoliao_rl.setOnClickListener(this);
		// If the extras are missing these stay null, and string concatenation then puts the text
		// null into the page URL.
		id = getIntent().getStringExtra("id");
		times = getIntent().getStringExtra("times");
		webView1 = (WebView) findViewById(R.id.webView1);
		// getImage is also the reload routine used by prev/next, so setup that must happen only
		// once stays here.
		getImage();
	}

	private void getImage() {
		// Runs on every article change, so each call drops cached content before loading the page
		// for the current id and times.
		webView1.clearCache(true);
		webView1.clearFocus();

		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.loadUrl("http://app.news-service.example"
				.concat("/app/dizi/xinweninfo")
				.concat("?id=" + id+"&times="+times));
		// A new client is installed on every call and replaces the previous one.
		webView1.setWebViewClient(new HelloWebViewClient());
		// Returns the scroll view to the top so a newly chosen article starts at its header.
		xinwen_details_sv.smoothScrollTo(0, 0);
		// The network call stays off the main thread, and the reply comes back through handler
		// tagged with what 1.
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("id", id);
					params.put("times", times);
					// The city id stored in preferences is sent along with the article keys.
					String city = YiQinSharePreference.getString(getApplicationContext(), "CITYID");
					params.put("city", city);
					String res = Http.doPost(
							"http://app.news-service.example".concat("/app/dizi/xinwenpic"),
							params);
					Message msg = new Message();
					msg.obj = res;
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Created on the main thread during construction, so handleMessage runs there and may touch
	 * views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 1:
				String c = (String) msg.obj;
				if (c != null) {
					try {
						// The reply is a JSON array; only its first element is read and parsed
						// into the bean with fastjson.
						JSONArray jsonArray = new JSONArray(c);
						String detailsJson = jsonArray.getString(0);
						xinWenDetailsBean = JSON.parseObject(detailsJson,
								XinWenDetailsBean.class);
						// A null picture path hides the image; otherwise the path is appended to
						// the server base address.
						if (xinWenDetailsBean.getPic() != null) {
							xinwen_details_iv1.setVisibility(View.VISIBLE);
							ImageLoader.getInstance().displayImage("http://app.news-service.example"
									.concat(xinWenDetailsBean.getPic()),
									xinwen_details_iv1);
						} else {
							xinwen_details_iv1.setVisibility(View.GONE);
						}
						if (xinWenDetailsBean.getTitle() != null) {
							title_tv.setText(xinWenDetailsBean.getTitle());
						}
						// Set again on every reply, and it reads the bean at click time, so it
						// opens AdvertisementActivity with the url, title and id of the latest
						// article.
						xinwen_details_iv1
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent intent = new Intent();
										intent.setClass(
												XinWenDetailsActivity.this,
												AdvertisementActivity.class);
										intent.putExtra("url",
												xinWenDetailsBean.getUrl());
										intent.putExtra("title",
												xinWenDetailsBean.getTitle());
										intent.putExtra("id",
												xinWenDetailsBean.getId());
										startActivity(intent);
									}
								});
					} catch (Exception e) {
						// Parse errors are only logged, and the views keep what an earlier reply
						// set.
						e.printStackTrace();
					}

				} else {
					// A null body from Http.doPost is treated as a network failure and reported
					// with a toast.
					Toast.makeText(XinWenDetailsActivity.this, "网络连接失败", Toast.LENGTH_LONG)
							.show();
				}

				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.xin_wen_details, menu);
		return true;
	}

	/**
	 * Returning true after loading the URL itself keeps every tapped link inside this WebView.
	 */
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fenxiang:
			showShare();
			break;
		case R.id.xin_wen_rl:
			onBackPressed();
			break;

		case R.id.rl_last_rl:
			// pre holds the previous article as id and times joined by a comma; null or empty
			// means there is none. For example, 12,34 sets id to 12 and times to 34 before
			// reloading.
			if (xinWenDetailsBean != null && xinWenDetailsBean.getPre() != null
					&& !xinWenDetailsBean.getPre().equals("")) {
				String[] strIds = xinWenDetailsBean.getPre().split(",");
				id = strIds[0];
				times=strIds[1];
				getImage();
			} else {
				Toast.makeText(XinWenDetailsActivity.this, "暂无新闻，已是第一条", Toast.LENGTH_LONG)
						.show();
			}

			break;
		case R.id.rl_next_rl:
			// next uses the same id,times format as pre, and an empty or null value ends
			// navigation with a toast.
			if (xinWenDetailsBean != null && xinWenDetailsBean.getNext() != null
					&& !xinWenDetailsBean.getNext().equals("")) {
				String[] strIds = xinWenDetailsBean.getNext().split(",");
				id = strIds[0];
				times=strIds[1];
				getImage();
			} else {
				Toast.makeText(XinWenDetailsActivity.this, "已是最后一页", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.rl_baoliao_rl:
			// Opens MeiTiActivity with no extras.
			Intent intent = new Intent(this, MeiTiActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private void showShare() {

		// Only these four platforms appear in the share panel.
		SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.QQ,
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA };
		// Picture, text and title come from the launching intent, so they describe the first
		// opened article even after prev/next navigation. The target link uses the current id and
		// times.
		UMImage image = new UMImage(XinWenDetailsActivity.this,
				getIntent().getStringExtra("pic"));
		new ShareAction(XinWenDetailsActivity.this).setDisplayList(displaylist)
				.withText(getIntent().getStringExtra("content"))
				.withTitle(getIntent().getStringExtra("title"))
				.withTargetUrl("http://app.news-service.example".concat("/app/dizi/xinweninfo").concat("?id=" + id+"&times="+times))
				.withMedia(image).setListenerList(umShareListener).open();

		// This method only configures the dialog and hands it to the share library's Config; it
		// never shows it here.
		ProgressDialog sh = new ProgressDialog(XinWenDetailsActivity.this);
		sh.setTitle("一勤");
		sh.setMessage("分享跳转中，请稍候");
		Config.dialog = sh;
	}
	
	/**
	 * All three callbacks are empty, so share outcomes are not reported to the user.
	 */
	UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }
    
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }
    
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share API receive results from the platform apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
