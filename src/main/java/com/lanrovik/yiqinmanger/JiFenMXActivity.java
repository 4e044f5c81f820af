/*
 * Lists the user's points history page by page in a pull-to-refresh XListView. The first load and
 * each pull-down call AddItemToContainer with page 0 and type 1; each pull-up calls it with the
 * next page and type 2. Each call fills the shared params map and starts a new ContentTask. The
 * task posts the map in the background and parses the "list" array into JiFenMXBean objects. Back
 * on the UI thread it puts them at the top or the end of the adapter's data.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanrovik.yiqinmanger.adapter.JFMingXiAdapter;
import com.lanrovik.yiqinmanger.table.JiFenMXBean;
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
 * 积分明细
 */
public class JiFenMXActivity extends Activity implements XListView.IXListViewListener {

	private List<JiFenMXBean> list = new ArrayList<JiFenMXBean>();
	/**
	 * Last page asked for: onLoadMore raises it before requesting, and a finished refresh sets it
	 * back to 0.
	 */
	private int pageNow = 0;
	/**
	 * One map is reused by every request and rewritten on the UI thread before each one.
	 * ContentTask.parseListJSON reads it on its background thread when posting.
	 */
	Map<String, String> params = new HashMap<String, String>();
	ContentTask task = new ContentTask(this, 2);
	private XListView listView_jifenmx;
	private JFMingXiAdapter mingXiAdapter;

	// 获取数据方法
	private void AddItemToContainer(int pageindex, int type) {
		params.put("uid", YiQinSharePreference.getString(this, ""));
		params.put("page", String.valueOf(pageindex));
		params.put("city",
				YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
				
		// Refresh and load-more hit the same endpoint; only the page value and the task type
		// differ.
		String url = "http://app.homeservice.example".concat("/app/dizi/jifen");

		// A new task is made per call because an AsyncTask can be executed only once. The type
		// decides in onPostExecute whether rows go to the top (1) or the end (2).
		ContentTask task = new ContentTask(this, type);
		task.execute(url);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ji_fen_mx);
		init();

	}

	private void init() {
		listView_jifenmx=(XListView) findViewById(R.id.listView_jifenmx);
		mingXiAdapter=new JFMingXiAdapter(this, list);
		listView_jifenmx.setAdapter(mingXiAdapter);
		listView_jifenmx.setXListViewListener(this);
		// 启用上拉加载更多
		listView_jifenmx.setPullLoadEnable(true);
		// The first load is treated as a refresh of page 0, so its rows go in at the top.
		AddItemToContainer(pageNow,1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ji_fen_mx, menu);
		return true;
	}
	@Override
	public void onRefresh() {
		AddItemToContainer(0, 1);

	}
	@Override
	public void onLoadMore() {
		// Pre-increment: with pageNow at 0, the first pull-up asks for page 1. pageNow stays
		// advanced even if that page comes back empty.
		AddItemToContainer(++pageNow,2);
	}


	
	private class ContentTask extends AsyncTask<String, Integer, List<JiFenMXBean>> {
		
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
		protected List<JiFenMXBean> doInBackground(String... params) {
			List<JiFenMXBean> items = null;
			try {
				// parseListJSON returns an empty list when posting or parsing fails. items stays
				// null only if an IOException escapes it.
				items = parseListJSON(params[0]);
			} catch (IOException e) { 
				e.printStackTrace();
			}
			return items;
		}

		@Override
		protected void onPostExecute(List<JiFenMXBean> result) {
			System.out.println("==========执行0==========");
			// Type 1 also resets pageNow, so the next load-more asks for page 1 again; any other
			// type value changes nothing here.
			if (mType == 1) {
				mingXiAdapter.addItemTop(result);
				pageNow=0;
				mingXiAdapter.notifyDataSetChanged();
				listView_jifenmx.stopRefresh();
				listView_jifenmx.setRefreshTime(new Date().toLocaleString());
			} else if (mType == 2) {
				listView_jifenmx.stopLoadMore();
				mingXiAdapter.addItemLast(result);
				mingXiAdapter.notifyDataSetChanged();
				listView_jifenmx.setRefreshTime(new Date().toLocaleString());
			}
		}

		public List<JiFenMXBean> parseListJSON(String url) throws IOException {

			ArrayList<JiFenMXBean> items = new ArrayList<JiFenMXBean>();
			String json = "";
			// With no connection nothing is posted and json stays empty, so the JSONObject
			// constructor below throws and the catch logs it. The empty list is then returned. A
			// failed post returns the empty list at once.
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
						 items.addAll(JSON.parseArray(listJson.toString(), JiFenMXBean.class));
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
