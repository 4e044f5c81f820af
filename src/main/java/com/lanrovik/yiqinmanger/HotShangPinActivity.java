/*
 * Shows a paged list of hot products in an XListView. Pull-to-refresh, the "waikuai3" broadcast
 * and load-more all go through AddItemToContainer, which writes the page and city into the shared
 * params map and starts a new ContentTask. The task fetches and parses the list off the main
 * thread, then in onPostExecute either puts the results at the top (type 1) or adds them at the
 * end (type 2) and stops the matching list animation. pageNow holds the last page loaded. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanrovik.yiqinmanger.adapter.HotShangPinAdapter;
import com.lanrovik.yiqinmanger.table.ShangPinBean;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotShangPinActivity extends Activity implements XListView.IXListViewListener {

	private XListView listView_hot_sp;
	private List<ShangPinBean> list = new ArrayList<ShangPinBean>();
	private HotShangPinAdapter hotShangPinAdapter;
	private String ACTION_NAME = "waikuai3";
	/**
	 * A refresh loads page 0 and resets this to 0; load-more adds one first, so the first
	 * load-more asks for page 1.
	 */
	private int pageNow = 0;
	/**
	 * Shared request parameters: AddItemToContainer writes them on the main thread and
	 * parseListJSON reads them on the worker thread, so each call overwrites the page and city
	 * entries.
	 */
	Map<String,String> params = new HashMap<String,String>();
	ContentTask task = new ContentTask(this, 2);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_hot_shang_pin);
		 registerBoradcastReceiver();
		 init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so the receiver is active only while the
		// activity exists.
		unregisterReceiver(mBroadcastReceiver);
	}

	private void init() {

		listView_hot_sp = (XListView) findViewById(R.id.listView_hot_sp);

		hotShangPinAdapter = new HotShangPinAdapter(this, list);
		listView_hot_sp.setAdapter(hotShangPinAdapter);
		listView_hot_sp.setXListViewListener(this);
		// The list starts empty and fills only on a refresh, a load-more or the broadcast.
		listView_hot_sp.setPullLoadEnable(true);
	}

	// 广播接收者
	public void registerBoradcastReceiver() {
		// 动态注册广播
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 收到广播后刷新列表
			String action = intent.getAction();
			if (action.equals(ACTION_NAME)) {
				// The broadcast works like a pull-to-refresh: it loads page 0 and puts the results
				// at the top.
				AddItemToContainer(0, 1);
			}

		}
	};

	private void AddItemToContainer(int pageindex, int type) {
		params.put("page", pageindex + "");
		params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
		String url ="http://app.service.example".concat("/app/dizi/hot");
		// A new task is needed for each request because an AsyncTask instance can be executed only
		// once.
		ContentTask task = new ContentTask(this, type);
		task.execute(url);
	}

	private class ContentTask extends AsyncTask<String, Integer, List<ShangPinBean>> {
		private Context mContext;
		private int mType = 1;

		public ContentTask(Context context, int type) {
			super();
			this.mContext = context;
			mType = type;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected List<ShangPinBean> doInBackground(String... params) {
			List<ShangPinBean> list = null;
			try {
				// An IOException leaves the result null, and that null is then passed to the
				// adapter.
				list = parseListJSON(params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<ShangPinBean> result) {
			System.out.println("==========执行0==========");
			// mType 1 is a refresh, which puts the items at the top and resets pageNow; mType 2 is
			// a load-more, which adds them at the end. Both update the shown refresh time.
			if (mType == 1) {
				hotShangPinAdapter.addItemTop(result);
				pageNow = 0;
				hotShangPinAdapter.notifyDataSetChanged();
				listView_hot_sp.stopRefresh();
				listView_hot_sp.setRefreshTime(new Date().toLocaleString());
			} else if (mType == 2) {
				listView_hot_sp.stopLoadMore();
				hotShangPinAdapter.addItemLast(result);
				hotShangPinAdapter.notifyDataSetChanged();
				listView_hot_sp.setRefreshTime(new Date().toLocaleString());
			}
		}

		public List<ShangPinBean> parseListJSON(String url) throws IOException {
			ArrayList<ShangPinBean> items = new ArrayList<ShangPinBean>();
			String json = "";
			// Without a connection json stays empty; the JSONObject constructor then throws, the
			// catch below handles it, and an empty list is returned.
			if (Http.checkConnection(mContext)) {
				try {
					json = Http.doPost(url, params);
				} catch (Exception e) {
					Log.e("IOException is : ", e.toString());
					e.printStackTrace();
					// A failed request ends early with an empty list, so the adapter receives no
					// items.
					return items;
				}
			}
			if (json != null) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray listJson = jsonObject.getJSONArray("list");
					if (listJson != null) {
						// Expects a body shaped like {"list":[...]}; fastjson maps each element of
						// the array to a ShangPinBean.
						items.addAll(JSON.parseArray(listJson.toString(), ShangPinBean.class));
					} else {
						Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("e", "" + e);
				}
			}
			return items;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hot_shang_pin, menu);
		return true;
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh reloads from page 0.
		AddItemToContainer(0, 1);
	}

	@Override
	public void onLoadMore() {
		// The pre-increment moves pageNow forward before the request, so each load-more asks for
		// the next page.
		AddItemToContainer(++pageNow, 2);
	}
}
