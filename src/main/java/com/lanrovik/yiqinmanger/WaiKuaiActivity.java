/*
 * Shows the user's gold bean balance, fetched on each resume by a background post whose reply
 * field "mydou" the handler writes into the balance text. Three of the six clickable views open
 * list screens through open(), which sends a sticky broadcast with an action for that screen and
 * then starts it. The others finish this screen or open the rules and cash-exchange screens
 * directly.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外快 用户的金豆、会员、金豆明细和热门商品
 */
public class WaiKuaiActivity extends Activity implements View.OnClickListener {

	private RelativeLayout waikuai_rl1;
	private TextView waikuai_tv1, jindou_guize, waikuai_duihuan;
	private TextView text1_waimai, text2_waimai, text3_waimai;
	/**
	 * Every message is handled the same way; getData sends only one kind, so what is never set or
	 * checked.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// A null reply shows a toast. A malformed reply, or one without "mydou", throws,
				// is caught, and leaves the balance text unchanged.
				if (msg.obj != null) {
					waikuai_tv1.setText(new JSONObject(msg.obj.toString()).getString("mydou"));
				} else {
					Toast.makeText(WaiKuaiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wai_kuai);
		waikuai_rl1 = (RelativeLayout) findViewById(R.id.waikuai_rl1);
		waikuai_tv1 = (TextView) findViewById(R.id.waikuai_tv1);
		jindou_guize = (TextView) findViewById(R.id.jindou_guize);
		waikuai_duihuan = (TextView) findViewById(R.id.waikuai_duihuan);
		text1_waimai = (TextView) findViewById(R.id.text1_waimai);
		text2_waimai = (TextView) findViewById(R.id.text2_waimai);
		text3_waimai = (TextView) findViewById(R.id.text3_waimai);
		waikuai_rl1.setOnClickListener(this);
		jindou_guize.setOnClickListener(this);
		waikuai_duihuan.setOnClickListener(this);
		text1_waimai.setOnClickListener(this);
		text2_waimai.setOnClickListener(this);
		text3_waimai.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}

	/**
	 * 获取用户的金豆
	 */
	private void getData() {
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> map = new HashMap<String, String>();
					map.put("uid", YiQinSharePreference.getString(getApplicationContext(), ""));
					// "yy" is always sent as "1".
					map.put("yy", "1");
					map.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String data = Http.doPost("http://service.example" + "/app/dizi/dui", map);
					Message msg = new Message();
					msg.obj = data;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 打开列表页面，并发送它加载数据的广播 (粘性广播，页面注册后也能收到)
	 */
	private void open(Class<?> cls, String action) {
		// Each list screen has its own action string, for example "waikuai2" for JinDouMXActivity,
		// so the sticky intents for the three screens do not replace one another.
		sendStickyBroadcast(new Intent(action));
		startActivity(new Intent(this, cls));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.waikuai_rl1:
			// The top area acts as a back button and only closes this screen.
			finish();
			break;
		case R.id.jindou_guize:// 金豆规则
			startActivity(new Intent(this, JinDouGuizeActivity.class));
			break;
		case R.id.waikuai_duihuan:// 兑换现金
			startActivity(new Intent(this, XianJinDuiHuanActivity.class));
			break;
		case R.id.text1_waimai:// 我的会员
			open(MyMemberActivity.class, "waikuai1");
			break;
		case R.id.text2_waimai:// 金豆明细
			open(JinDouMXActivity.class, "waikuai2");
			break;
		case R.id.text3_waimai:// 热门商品
			open(HotShangPinActivity.class, "waikuai3");
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wai_kuai, menu);
		return true;
	}

}
