/*
 * Loads the city list from the server and shows it in a ListView. GetCity posts on a worker thread
 * and sends the raw reply to the main-thread handler as message what=1. The handler parses the
 * reply's "list" field into CityBean objects and installs a new AddressSelectAdapter. The back
 * image simply finishes the screen.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanrovik.yiqinmanger.adapter.AddressSelectAdapter;
import com.lanrovik.yiqinmanger.table.CityBean;
import com.lanrovik.yiqinmanger.utils.Http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressSelectActivity extends Activity {
	private ListView lv_address_select_lv;		// 城市列表
	private ImageView back;						// 返回按钮
	private AddressSelectAdapter adapter;
	private List<CityBean> beans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_select);
		lv_address_select_lv = (ListView) findViewById(R.id.lv_address_select_lv);
		back = (ImageView) findViewById(R.id.bt_address_select_back_img);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		GetCity();
	}

	// 获取城市列表
	private void GetCity() {
		// The request runs off the main thread. If doPost throws, no message is sent, so the list
		// stays empty and no toast appears.
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					String result = Http.doPost("http://service.example" + "/app/index/city",
							params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					// The reply is handed to the handler because the ListView may only be touched
					// on the main thread.
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				// A null reply shows the network-failure toast instead of parsing.
				if (result != null) {
					try {
						JSONObject jo = new JSONObject(result);
						// The reply must be a JSON object whose "list" field holds a JSON array of
						// cities. Any parse error is printed and leaves the list as it was.
						beans = JSON.parseArray(jo.getString("list"), CityBean.class);
						adapter = new AddressSelectAdapter(beans, AddressSelectActivity.this);
						lv_address_select_lv.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(AddressSelectActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.address_select, menu);
		return true;
	}
}
