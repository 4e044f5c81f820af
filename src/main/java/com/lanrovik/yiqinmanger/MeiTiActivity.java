/*
 * Shows a list of titles fetched from the server for the city saved in preferences, and tapping a
 * title opens BaoLiaoActivity with that item's meiti value. init binds the views and calls
 * getData, which posts on a worker thread and passes the response string to handler on the main
 * thread as a message with what 1. The handler parses the response into list and only then
 * attaches the adapter, which reads list directly on every call. The back image closes the screen.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanrovik.yiqinmanger.table.MeiTiBean;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeiTiActivity extends Activity implements View.OnClickListener {
	/**
	 * The handler replaces this list as a whole, and myAdapter reads the field each time, so the
	 * adapter always sees the latest assignment.
	 */
	private List<MeiTiBean> list=new ArrayList<MeiTiBean>();
	private ImageView back_img;
	private XListView xListView1;

	private myAdapter myAdapter_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mei_ti);
		init();
	}
	
	// 初始化所有的参数
	private void init() {
		xListView1 = (XListView)findViewById(R.id.xListView1);
		back_img = (ImageView)findViewById(R.id.back_img);
		back_img.setOnClickListener(this);
		// The adapter is built now but attached only after the first response is parsed, so the
		// list view stays empty until data arrives.
		myAdapter_2 = new myAdapter();
		getData();
	}

	private void getData() {
		new Thread(){
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// The city id is read from the preference key "CITYID".
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String url = "http://app.backend.example".concat("/app/dizi/meiti");
					// doPost runs off the main thread; its result, possibly null, is passed on
					// unchanged.
					String result=Http.doPost(url, params);
					Message msg = new Message();
					msg.obj = result;
					// The handler acts only on what 1; any exception here is only logged and no
					// message is sent.
					msg.what = 1;
					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String data;
			switch (msg.what) {
			case 1:
				try {
					data = (String) msg.obj;
					// A null response is taken as a network failure and only a toast is shown.
					if(data!=null) {							
						JSONObject jo=new JSONObject(data);
						// The response must be an object whose "list" field holds a JSON array
						// text, which fastjson maps to MeiTiBean objects; a missing "list" throws
						// JSONException, which is logged and leaves list unchanged.
						list=JSON.parseArray(jo.getString("list"), MeiTiBean.class);
						// Attaching the adapter after list is assigned makes the view read the new
						// size and rows.
						xListView1.setAdapter(myAdapter_2);
					}else{
						Toast.makeText(MeiTiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mei_ti, menu);
		return true;
	}
	
	class myAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row view and holder are made only when there is no recycled view; otherwise
			// the holder stored in its tag is reused.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = View.inflate(MeiTiActivity.this, R.layout.item_meiti, null);

				holder.item_meiti_title = (TextView) convertView.findViewById(R.id.item_meiti_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.item_meiti_title.setText(list.get(position).getTitle());

			// The click listener is set again on every bind because recycled rows move to other
			// positions; position is final so the listener uses the row it was bound for.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MeiTiActivity.this,BaoLiaoActivity.class);
					intent.putExtra("meiti", list.get(position).getMeiti());
					startActivity(intent);
					
				}
			});
			
			
			return convertView;
		}
		
		private final class ViewHolder {
			private TextView item_meiti_title;
		}

	}
	

	
	@Override
	public void onClick(View arg0) {
		// Only back_img is registered with this listener.
		switch(arg0.getId()){
		case R.id.back_img:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	
}
