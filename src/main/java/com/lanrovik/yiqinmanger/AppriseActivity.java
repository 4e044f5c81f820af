/*
 * Collects a star rating and a written review for a finished service, submits them, then offers to
 * share the result. On creation a worker thread loads the share content (title, text, link,
 * image), and submission stays blocked until that arrives. Both server replies reach `handler` on
 * the main thread, with `what` 2 for the share content and `what` 1 for the review result. A
 * successful review opens the share panel. When the activity later restarts, it posts a points
 * request and finishes.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppriseActivity extends Activity implements View.OnClickListener {

	private TextView title_tv, tv_apprise_price_tv;
	private RelativeLayout rl_back_rl, login_rl5_two_shezhi;
	private RatingBar ratingBar;
	private EditText et_apprise_et;
	private String shop_id;
	private Button bt_apprise_bt, bt_quxiao;
	/**
	 * `score` defaults to "10" if the bar is never touched and is sent as "fen"; the rating
	 * listener replaces it with twice the star value.
	 */
	private String url, score = "10", apprise;
	private String ACTION_NAME = "fenxiang";
	private PopupWindow pp;
	private LinearLayout ll_share_qq, ll_share_qq_kongjian, ll_share_friend,
			ll_share_weibo;

	/**
	 * Stays null until the share content reply is parsed, and `onClick` uses it as the "data
	 * loaded" gate for submitting.
	 */
	private String title = null;
	boolean isState = false;
	private String content, pic, link;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apprise);
		init();
		setListener();
	}

	private void setListener() {
		rl_back_rl.setOnClickListener(this);
		bt_apprise_bt.setOnClickListener(this);
	}

	private void init() {
		// Starts the share content request first; its reply is handled only after `onCreate`
		// returns, when the views are assigned.
		getData();
		shop_id = getIntent().getStringExtra("shop_id");
		rl_back_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		tv_apprise_price_tv = (TextView) findViewById(R.id.tv_apprise_price_tv);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		et_apprise_et = (EditText) findViewById(R.id.et_apprise_et);
		bt_apprise_bt = (Button) findViewById(R.id.bt_apprise_bt);

		login_rl5_two_shezhi = (RelativeLayout) findViewById(R.id.login_rl5_two_shezhi);

		title_tv.setText("评价");
		url = "http://app.homeservice.example/app/user/pinglun";

		ratingBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar arg0, float arg1,
							boolean arg2) {
						// The label shows the raw stars while `score` doubles them as a float
						// string; e.g. 3.5 stars gives "3.5分" and score "7.0".
						tv_apprise_price_tv.setText(arg1 + "分");
						score = (2 * arg1) + "";
					}
				});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		case R.id.bt_apprise_bt:
			apprise = et_apprise_et.getText().toString().trim();
			if (apprise.equals("")) {
				Toast.makeText(this, "请填写评价", Toast.LENGTH_SHORT).show();
			} else {
				// A null `title` means the share content has not arrived or failed to parse, so
				// the user is asked to retry later.
				if (title != null) {
					SubmitPingjia();
				} else {
					Toast.makeText(this, "请稍后提交", Toast.LENGTH_LONG).show();
				}
			}
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				if (result != null) {

					try {
						Log.e("rest", result);
						JSONObject jo = new JSONObject(result);

						String status = jo.getString("a");

						// A successful review opens the share panel and reveals
						// `login_rl5_two_shezhi`; status "b" means required fields were missing.
						if ("a".equals(status)) {
							Toast.makeText(AppriseActivity.this, "评价成功", Toast.LENGTH_LONG)
									.show();
							showShare();
							login_rl5_two_shezhi.setVisibility(View.VISIBLE);
						} else if ("b".equals(status)) {
							Toast.makeText(AppriseActivity.this, "你还有未填选项",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(AppriseActivity.this, "抱歉，评论失败",
									Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(AppriseActivity.this, "服务器异常，请你检查网络连接", Toast.LENGTH_LONG)
							.show();
				}
				break;
			// Share content reply: only the first array element is used; an empty array throws
			// inside the try, leaving `title` null so submitting stays blocked.
			case 2:
				String result2 = (String) msg.obj;
				if (result2 != null) {

					try {
						Log.e("rest", result2);

						JSONArray jo2 = new JSONArray(result2);
						JSONObject jo3 = jo2.getJSONObject(0);

						title = jo3.getString("title");
						content = jo3.getString("content");
						link = jo3.getString("link");
						// The reply's image path is relative and is prefixed with the server base
						// before being loaded for sharing.
						pic = "http://app.homeservice.example" + jo3.getString("pic");

						isState = true;

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(AppriseActivity.this, "服务器异常，请你检查网络连接", Toast.LENGTH_LONG)
							.show();
				}
			}
		}
	};

	private void getData() {

		new Thread() {
			// 重写一下run()方法
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put(
							"city",
							YiQinSharePreference.getString(
									AppriseActivity.this
											.getApplicationContext(), "CITYID"));

					String resut = Http.doPost("http://app.homeservice.example"
							.concat("/app/index/shows"), params);
					Message mss = new Message();
					mss.obj = resut;
					mss.what = 2;

					handler.sendMessage(mss);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	private void SubmitPingjia() {

		new Thread() {
			// 重写一下run()方法
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(
							AppriseActivity.this, ""));
					params.put(
							"city",
							YiQinSharePreference.getString(
									AppriseActivity.this
											.getApplicationContext(), "CITYID"));

					// "jia_id", "time" and "team_id" come from the caller's extras; a missing
					// extra is put into the map as null.
					params.put("jia_id", getIntent().getStringExtra("jia_id"));
					params.put("time", getIntent().getStringExtra("time"));
					params.put("content", apprise);
					params.put("fen", score);
					params.put("team_id", getIntent().getStringExtra("team_id"));

					String resut = Http.doPost("http://app.homeservice.example"
							.concat("/app/user/pinglun"), params);
					Message mss = new Message();
					mss.obj = resut;
					mss.what = 1;

					handler.sendMessage(mss);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	// 增加积分
	private void addJiFen() {
		// Fire-and-forget points request tied to the caller's "time" extra; its reply is ignored.
		new Thread() {
			// 重写一下run()方法
			public void run() {
				try {

					Map<String, String> params = new HashMap<String, String>();
					params.put(
							"city",
							YiQinSharePreference.getString(
									AppriseActivity.this
											.getApplicationContext(), "CITYID"));
					params.put("uid", YiQinSharePreference.getString(
							AppriseActivity.this, ""));

					params.put("time", getIntent().getStringExtra("time"));
					Http.doPost("http://app.homeservice.example"
							.concat("/app/index/show"), params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 弹出分享面板
	 */
	private void showShare() {
		SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.QQ,
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA };

		UMImage image = new UMImage(AppriseActivity.this, pic);

		// The share text joins the caller's "title" extra with the server's content, while the
		// share title, link and image all come from the share content reply.
		new ShareAction(AppriseActivity.this)
				.setDisplayList(displaylist)
				.withText(
						"今天体验了一次一勤管家的"
								+ getIntent().getStringExtra("title") + "服务，"
								+ content).withTitle(title).withTargetUrl(link)
				.withMedia(image).setListenerList(umShareListener).open();

		ProgressDialog dialog = new ProgressDialog(AppriseActivity.this);
		dialog.setTitle("一勤");
		dialog.setMessage("分享跳转中，请稍候");
		// Hands the dialog to the share library's `Config` so it can show it while jumping to the
		// chosen platform.
		Config.dialog = dialog;
	}

	/**
	 * 分享回调
	 */
	UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {

		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {

		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to `UMShareAPI` so the share library can finish the flow after
		// a platform app returns.
		UMShareAPI.get(AppriseActivity.this).onActivityResult(requestCode,
				resultCode, data);
	}

	@Override
	protected void onRestart() {
		// Runs whenever the stopped activity comes back to the foreground, e.g. after returning
		// from a share app; each such return sends the points request and closes the screen.
		super.onRestart();
		addJiFen();
		finish();
	}
}
