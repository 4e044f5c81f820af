/*
 * Shows a paged member list in an XListView with pull-to-refresh and load-more. onRefresh,
 * onLoadMore and a broadcast with action "waikuai1" all call AddItemToContainer, which fills the
 * shared params map and starts a new ContentTask. The task posts in the background, parses the
 * "user" array nested in "list", and on the main thread either adds the items at the top and
 * resets pageNow (type 1) or appends them (type 2). The receiver is registered in onCreate and
 * unregistered in onDestroy, so the two must stay paired.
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
import com.lanrovik.yiqinmanger.adapter.MyMemberAdapter;
import com.lanrovik.yiqinmanger.table.MyMemberBean;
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

public class MyMemberActivity extends Activity implements XListView.IXListViewListener {

	private MyMemberAdapter myMemberAdapter;
	/**
	 * The same list object is handed to MyMemberAdapter in init.
	 */
	private List<MyMemberBean> list=new ArrayList<MyMemberBean>();
	private XListView listView_myMember;
	// 自定义Action
	private String ACTION_NAME = "waikuai1";
	/**
	 * The last page asked for by load-more. For example, after a refresh it is 0, and two
	 * load-mores then request pages 1 and 2.
	 */
	private int pageNow=0;
	/**
	 * This shared map is filled on the main thread in AddItemToContainer and read by parseListJSON
	 * on the task's background thread.
	 */
	Map<String, String> params = new HashMap<String, String>();
	ContentTask task=new ContentTask(this, 2);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_member);
		registerBoradcastReceiver();
		init();
	}

	private void init() {
		listView_myMember = (XListView) findViewById(R.id.listView_myMember);
		myMemberAdapter = new MyMemberAdapter(this, list);
		listView_myMember.setAdapter(myMemberAdapter);
		listView_myMember.setXListViewListener(this);
		// Turns on the load-more footer, which drives onLoadMore.
		listView_myMember.setPullLoadEnable(true);
	}

	private void AddItemToContainer(int pageindex, int type) {
		params.put("uid", YiQinSharePreference.getString(this, ""));
		// The page index is sent as a decimal string.
		params.put("page", pageindex+"");
		params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
		String url ="http://app.backend.example".concat("/app/dizi/myuser");
		// A new task is made for each request because an AsyncTask instance can be executed only
		// once.
		ContentTask task = new ContentTask(this, type);
		task.execute(url);
	}

	private class ContentTask extends AsyncTask<String, Integer, List<MyMemberBean>> {

		private Context mContext;
		/**
		 * 1 means a refresh result, 2 means a load-more result; it picks the branch in
		 * onPostExecute.
		 */
		private int mType = 1;

		public ContentTask(Context context, int type) {
			super();
			this.mContext = context;
			this.mType = type;
		}

		@Override
		protected List<MyMemberBean> doInBackground(String... params) {
			try {
				// params[0] is the URL passed to execute.
				return parseListJSON(params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<MyMemberBean> result) {
			System.out.println("==========执行0==========");
			if (mType == 1) {
				myMemberAdapter.addItemTop(result);
				// Resets the counter so the next load-more asks for page 1.
				pageNow = 0;
				myMemberAdapter.notifyDataSetChanged();
				listView_myMember.stopRefresh();
				listView_myMember.setRefreshTime(new Date().toLocaleString());
			} else if (mType == 2) {
				// The load-more footer is stopped before the new items are appended.
				listView_myMember.stopLoadMore();
				myMemberAdapter.addItemLast(result);
				myMemberAdapter.notifyDataSetChanged();
				listView_myMember.setRefreshTime(new Date().toLocaleString());
			}
		}

		@Override
		protected void onPreExecute() {
		}

		public List<MyMemberBean> parseListJSON(String url) throws IOException {
			ArrayList<MyMemberBean> items = new ArrayList<MyMemberBean>();
			String json = "";
			// With no connection json stays empty, the JSONObject constructor below throws, and
			// the catch returns an empty list.
			if(Http.checkConnection(mContext)){
				try {
					json = Http.doPost(url, params);
				} catch (Exception e) {
					Log.e("IOException is : ", e.toString());
					e.printStackTrace();
					// A failed post returns the empty list at once instead of parsing.
					return items;
				}
			}
			if (json != null) {
				try {
					// The expected shape is a top-level "list" field whose value is itself JSON
					// object text holding a "user" array.
					JSONObject userJsonObject = new JSONObject(json);
					String listJson = userJsonObject.getString("list");
					JSONObject sData = new JSONObject(listJson);
					JSONArray users = sData.getJSONArray("user");
					if (users != null) {
						items.addAll(JSON.parseArray(users.toString(), MyMemberBean.class));
					}else{
						Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					// Any parse failure leaves items empty or partly filled, and that list is
					// still returned.
					e.printStackTrace();
					Log.e("e", "" + e);
				}
			}
			return items;
		}
	}


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerBoradcastReceiver in onCreate; the receiver must be registered before
		// this runs.
		unregisterReceiver(mBroadcastReceiver);
	}

	// 创建一个广播接收,当收到我们想要的广播的时候，
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ACTION_NAME)) {
				// The broadcast reloads the first page the same way a pull-down refresh does.
				AddItemToContainer(0, 1);
			}
		}
	};

	/**
	 * 注册广播
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.my_member, menu);
		return true;
	}

	@Override
	public void onRefresh() {
		AddItemToContainer(0, 1);
	}

	@Override
	public void onLoadMore() {
		// Pre-increment advances pageNow before the request, so the page asked for is one past the
		// last.
		AddItemToContainer(++pageNow, 2);
	}
}
