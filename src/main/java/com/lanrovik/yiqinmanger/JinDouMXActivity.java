/*
 * Lists the user's gold-bean history page by page in a pull-to-refresh XListView, working like the
 * points history screen but against the mydou endpoint with JinDouMXBean rows. Unlike that screen,
 * init starts no request. The list stays empty until a pull gesture or a broadcast with action
 * ACTION_NAME, and that broadcast reloads page 0 as a refresh. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it only acts while the activity exists.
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
import com.lanrovik.yiqinmanger.adapter.JinDouMingXiAdapter;
import com.lanrovik.yiqinmanger.table.JinDouMXBean;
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

/**
 * 金豆明细
 * 
 */
public class JinDouMXActivity extends Activity implements XListView.IXListViewListener{

	private List<JinDouMXBean> list = new ArrayList<JinDouMXBean>();
	/**
	 * Action string the receiver filters on; any broadcast with it triggers a refresh of this
	 * list.
	 */
	private String ACTION_NAME="waikuai2";
	private int pageNow = 0;
	/**
	 * Shared by every request and rewritten before each one; ContentTask reads it on its
	 * background thread when posting.
	 */
	Map<String, String> params = new HashMap<String, String>();
	ContentTask task = new ContentTask(this, 2);
	private XListView listView_jindouMx;
	private JinDouMingXiAdapter jinDouMingXiAdapter;

	// 获取数据方法
	private void AddItemToContainer(int pageindex, int type) {
		params.put("uid", YiQinSharePreference.getString(this, ""));
		params.put("page", String.valueOf(pageindex));
		params.put("city",
				YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
		
		String url = "http://app.homeservice.example".concat("/app/dizi/mydou");

		// A new task per call, since an AsyncTask runs only once. Type 1 puts rows at the top and
		// type 2 appends them.
		ContentTask task = new ContentTask(this, type);
		task.execute(url);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jin_dou_mx);
		// The receiver field is set when the activity object is built, so it is already non-null
		// when registered here.
		registerBoradcastReceiver();
		init();
	}
	private void init() {
		listView_jindouMx=(XListView) findViewById(R.id.listView_jindouMx);
		jinDouMingXiAdapter=new JinDouMingXiAdapter(this, list);
		listView_jindouMx.setAdapter(jinDouMingXiAdapter);
		listView_jindouMx.setXListViewListener(this);
		// 启用上拉加载更多
		listView_jindouMx.setPullLoadEnable(true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate and passes the same receiver object; without it
		// the receiver would outlive the activity.
		unregisterReceiver(mBroadcastReceiver);
	}
	public void registerBoradcastReceiver(){
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		//注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
		}
	//广播接收器
		private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only the filtered action is handled; it requests page 0 as type 1, the same as a
		// pull-down.
		if(action.equals(ACTION_NAME)){
		AddItemToContainer(0, 1);
		}
		}
		};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.jin_dou_mx, menu);
		return true;
	}
	@Override
	public void onRefresh() {
		AddItemToContainer(0, 1);

	}
	@Override
	public void onLoadMore() {
		// pageNow rises before the request, so the first pull-up asks for page 1. An empty or
		// failed page still leaves it advanced.
		AddItemToContainer(++pageNow,2);
	}

	private class ContentTask extends AsyncTask<String, Integer, List<JinDouMXBean>> {
		
		private int mType = 1;   //标示变量 ，用于预判是否上下拉
		private Context mContext;

		public ContentTask(Context context, int type) {
			super();
			mContext = context; 
			mType = type; 
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<JinDouMXBean> doInBackground(String... params) {
			List<JinDouMXBean> items = null;
			try {
				items = parseListJSON(params[0]);
			} catch (IOException e) { 
				e.printStackTrace();
			}
			return items;
		}

		@Override
		protected void onPostExecute(List<JinDouMXBean> result) {
			System.out.println("==========执行0==========");
			if (mType == 1) {
				jinDouMingXiAdapter.addItemTop(result);
				// A refresh resets paging, so the next load-more after it asks for page 1 again.
				pageNow=0;
				jinDouMingXiAdapter.notifyDataSetChanged();
				listView_jindouMx.stopRefresh();
				listView_jindouMx.setRefreshTime(new Date().toLocaleString());
			} else if (mType == 2) {
				listView_jindouMx.stopLoadMore();
				jinDouMingXiAdapter.addItemLast(result);
				jinDouMingXiAdapter.notifyDataSetChanged();
				listView_jindouMx.setRefreshTime(new Date().toLocaleString());
			}
		}

		public List<JinDouMXBean> parseListJSON(String url) throws IOException {

			ArrayList<JinDouMXBean> items = new ArrayList<JinDouMXBean>();
			String json = "";
			// With no connection json stays empty, the JSONObject constructor throws, the catch
			// logs it and the empty list is returned. A failed post returns the empty list at
			// once.
			if (Http.checkConnection(mContext)) {
				try {
					json = Http.doPost(url, params);
				} catch (Exception e) {
					Log.e("IOException is : ", e.toString());
					e.printStackTrace();
					return items;
				} 
			}
			if (json != null) {
				try { 
					JSONObject jsonObject = new JSONObject(json);
					JSONArray listJson = jsonObject.getJSONArray("list");
					if (listJson != null) {
						 items.addAll(JSON.parseArray(listJson.toString(), JinDouMXBean.class));
					} else {
						Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("e", e + "");
				}
			}
			return items;
		}

	}
}
