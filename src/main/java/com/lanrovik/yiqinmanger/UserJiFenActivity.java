/*
 * Shows the user's points and the coupons that can be exchanged for points. On every resume two
 * background requests go to separate endpoints, tagged what = 1 and what = 2. The shared handler
 * writes the points text for 1 and rebuilds the list of maps for 2, which the SimpleAdapter binds
 * by key. Tapping a coupon copies every key of its map into extras for DuihuantwoActivity, and the
 * three text links open the detail, rules and purchase screens.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的积分 用户积分和可用积分兑换的优惠券
 */
public class UserJiFenActivity extends Activity {

	private RelativeLayout back;
	private TextView jifen_tv2, mingxi, guize, chongzhi;
	private ListView mylistview;
	/**
	 * The SimpleAdapter holds this same list object, so it is cleared and refilled in place rather
	 * than replaced.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// This check runs before the what dispatch, so either request failing shows the toast,
			// and two failures show it twice.
			if (msg.obj == null) {
				Toast.makeText(UserJiFenActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				return;
			}
			try {
				switch (msg.what) {
				case 1:
					// A missing "fen" key throws and is caught below, leaving the old points text.
					jifen_tv2.setText(new JSONObject(msg.obj.toString()).getString("fen"));
					break;
				case 2:
					JSONArray ja = new JSONObject(msg.obj.toString()).getJSONArray("list");
					// Cleared before parsing. If a later getString throws partway, the list keeps
					// the rows added so far and notifyDataSetChanged is not reached for them.
					list.clear();
					for (int i = 0; i < ja.length(); i++) {
						JSONObject jo = ja.getJSONObject(i);
						Map<String, String> map = new HashMap<String, String>();
						// "id" is not displayed, but it travels to the exchange screen through the
						// extras loop.
						map.put("id", jo.getString("id"));
						map.put("title", jo.getString("title"));
						map.put("mianzhi", jo.getString("mianzhi"));
						map.put("startime", jo.getString("startime"));
						map.put("endtime", jo.getString("endtime"));
						map.put("jifen", jo.getString("jifen"));
						list.add(map);
					}
					adapter.notifyDataSetChanged();
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_ji_fen);
		back = (RelativeLayout) findViewById(R.id.back_top);
		jifen_tv2 = (TextView) findViewById(R.id.jifen_tv2);
		mingxi = (TextView) findViewById(R.id.text1_dingdan);
		guize = (TextView) findViewById(R.id.text2_dingdan);
		chongzhi = (TextView) findViewById(R.id.text3_dingdan);
		mylistview = (ListView) findViewById(R.id.mylistview);
		// Keys and view ids pair by position: "title" goes to textView_juanname_adapter, and so on
		// through "jifen" to textView_jifen.
		adapter = new SimpleAdapter(this, list, R.layout.duihuanyouhuijuan_item,
				new String[] { "title", "mianzhi", "startime", "endtime", "jifen" },
				new int[] { R.id.textView_juanname_adapter, R.id.textView_juanzhi_adapter,
						R.id.textView_startime, R.id.textVie_endtime, R.id.textView_jifen });
		mylistview.setAdapter(adapter);
		back.setOnClickListener(click);
		mingxi.setOnClickListener(click);
		guize.setOnClickListener(click);
		chongzhi.setOnClickListener(click);
		// 点击优惠券进入兑换页面
		mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the list directly because the ListView has no header rows.
				Map<String, String> map = list.get(position);
				Intent intent = new Intent(UserJiFenActivity.this, DuihuantwoActivity.class);
				// All six keys, "id" included, are passed as string extras under their own names.
				for (String key : map.keySet()) {
					intent.putExtra(key, map.get(key));
				}
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The two requests run concurrently and may answer in either order; each reply touches
		// only its own widget.
		getData("/app/index/myfen", 1);
		getData("/app/index/youhui", 2);
	}

	public View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_top:
				finish();
				break;
			case R.id.text1_dingdan:// 积分明细
				startActivity(new Intent(UserJiFenActivity.this, JiFenMXActivity.class));
				break;
			case R.id.text2_dingdan:// 积分规则
				startActivity(new Intent(UserJiFenActivity.this, JiFenGuiZeActivity.class));
				break;
			case R.id.text3_dingdan:// 购买积分
				startActivity(new Intent(UserJiFenActivity.this, ChonzhiActivity.class));
				break;
			}
		}
	};

	/**
	 * 获取用户积分(what=1) 和可兑换的优惠券(what=2)
	 */
	private void getData(final String path, final int what) {
		// The path is appended to the base address, and what is passed through unchanged so the
		// handler can tell the replies apart.
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(UserJiFenActivity.this, ""));
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://service.example" + path, params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = what;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.user_ji_fen, menu);
		return true;
	}

}
