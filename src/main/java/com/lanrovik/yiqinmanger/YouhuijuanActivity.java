/*
 * Lists the current user's coupons in a pull-to-refresh XListView with paging. A worker thread
 * posts uid, page and city to the server's youhui endpoint and sends the raw reply to the Handler,
 * tagged 1 for page 0 and 2 for later pages. Case 1 replaces the list and builds a new adapter.
 * Case 2 appends to the list and refreshes the existing adapter, so a load-more reply depends on
 * an earlier first-page reply. The page field is the shared cursor: refresh resets it to 0, and
 * load-more increments it before each request.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanrovik.yiqinmanger.adapter.youhuijuanadapter;
import com.lanrovik.yiqinmanger.table.youhuijuanbean;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouhuijuanActivity extends Activity implements XListView.IXListViewListener {
	private RelativeLayout back;
	private XListView youhui_listview;
	private youhuijuanadapter youhui_adapter;
	/**
	 * Loading indicator, hidden once a first-page reply has been handled.
	 */
	private RelativeLayout pb;
	/**
	 * Placeholder text, hidden once a non-empty list arrives.
	 */
	private TextView youhui_tv1;
	private List<youhuijuanbean> list = new ArrayList<youhuijuanbean>();
	/**
	 * Zero-based page to request next. The worker thread reads it when it builds its parameters.
	 */
	private int page = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youhuijuan);
		selectview();
		addshuju();
	}

	private void selectview() {
		back = (RelativeLayout) findViewById(R.id.back_top);
		youhui_listview = (XListView) findViewById(R.id.listView_youhuijuan);
		pb = (RelativeLayout) findViewById(R.id.pb);
		youhui_tv1 = (TextView) findViewById(R.id.youhui_tv1);
		back.setOnClickListener(bk);
		youhui_listview.setXListViewListener(this);
		// Enables the footer gesture that calls onLoadMore.
		youhui_listview.setPullLoadEnable(true);

	}

	private void addshuju() {
		getUserYouhui();
	}

	public View.OnClickListener bk = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			YouhuijuanActivity.this.finish();
		}
	};

	// 动态获取 在线用户优惠券信息 list
	private void getUserYouhui() {
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					String uid = YiQinSharePreference.getString(YouhuijuanActivity.this, "");
					params.put("uid", uid);
					// page is read when the thread runs, not when it was started.
					params.put("page", page + "");
					String city = YiQinSharePreference.getString(getApplicationContext(), "CITYID");
					params.put("city", city);
					String res = Http.doPost(
							"http://app.news-service.example".concat("/app/user/youhui"),
							params);
					Message msg = new Message();
					msg.obj = res;
					// The tag follows the value actually sent: page 0 gives what 1 (replace), and
					// page 2, for example, gives what 2 (append).
					if (params.get("page").equals("0")) {
						msg.what = 1;
					} else {
						msg.what = 2;
					}
					handler.sendMessage(msg);
				} catch (Exception e) {
					// If the request throws, no message is posted, so the loading indicator and
					// the refresh state stay as they are.
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Created on the main thread during construction, so its cases run there and may update the
	 * list view.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				try {
					String msgc = (String) msg.obj;
					if (msgc != null) {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						// An empty string under list means no coupons, and only that case reaches
						// the toast.
						if (jsonObject.getString("list").equals("")) {
							Toast.makeText(YouhuijuanActivity.this, "暂无数据", Toast.LENGTH_LONG)
									.show();
						} else {
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							youhui_tv1.setVisibility(View.GONE);
							youhui_listview.setVisibility(View.VISIBLE);
							// The old list is cleared and then replaced by a newly parsed list,
							// and a new adapter is built around it.
							list.clear();
							list = JSON.parseArray(jsonArray.toString(),
									youhuijuanbean.class);
							youhui_adapter = new youhuijuanadapter(
									YouhuijuanActivity.this, list);
							youhui_listview.setAdapter(youhui_adapter);
							youhui_adapter.notifyDataSetChanged();
						}
					} else {
						Toast.makeText(YouhuijuanActivity.this, "网络连接失败", Toast.LENGTH_LONG)
								.show();
					}

					pb.setVisibility(View.GONE);
					youhui_listview.stopRefresh();
					// The refresh header shows the local time of this reply.
					youhui_listview.setRefreshTime(new Date().toLocaleString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					String msgc = (String) msg.obj;
					if (msgc != null) {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						// Same empty check as case 1; when no more coupons come back, the list and
						// adapter stay unchanged.
						if (jsonObject.getString("list").equals("")) {
							Toast.makeText(YouhuijuanActivity.this, "暂无数据", Toast.LENGTH_LONG)
									.show();
						} else {
							JSONArray jsonArray = jsonObject.getJSONArray("list");
							youhui_tv1.setVisibility(View.GONE);
							youhui_listview.setVisibility(View.VISIBLE);
							// Appends to the list built in case 1 and notifies the adapter created
							// there.
							list.addAll(JSON.parseArray(jsonArray.toString(),
									youhuijuanbean.class));
							youhui_adapter.notifyDataSetChanged();
						}
					} else {
						Toast.makeText(YouhuijuanActivity.this, "网络连接失败", Toast.LENGTH_LONG)
								.show();
					}

					// Both footer and header states are reset so either gesture can run again.
					youhui_listview.stopLoadMore();
					youhui_listview.stopRefresh();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			}
		};
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.youhuijuan, menu);
		return true;
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes the reply take the replace path.
		page = 0;
		getUserYouhui();
	}

	@Override
	public void onLoadMore() {
		// After the first page, for example, page becomes 1 and the reply is appended.
		page++;
		getUserYouhui();
	}
}
