/*
 * Company address screen. GetAddress posts the saved CITYID on a worker thread and sends the reply
 * to the handler as what=1. The handler expects a JSON array and takes the first element's "dizi"
 * field. It stores that in dizhi, shows it and opens a map app at once. Tapping the address row
 * opens the map again once dizhi is known.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公司地址：取本城市的地址，交给地图应用显示
 */
public class LookAddressActivity extends Activity implements View.OnClickListener {
	private RelativeLayout rl_back_img_rl, rl_dizhi_rl;
	private TextView title_tv, tv_servicedetial_address_tv1;
	private String dizhi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_address);
		init();
		GetAddress();
	}

	private void init() {
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		rl_dizhi_rl = (RelativeLayout) findViewById(R.id.rl_dizhi_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		tv_servicedetial_address_tv1 = (TextView) findViewById(R.id.tv_servicedetial_address_tv1);
		title_tv.setText("公司地址");
		rl_back_img_rl.setOnClickListener(this);
		rl_dizhi_rl.setOnClickListener(this);
	}

	private void GetAddress() {
		//获取联系方式
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://service.example" + "/app/index/lianxi", params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				if (result != null) {
					try {
						// An empty array makes getJSONObject(0) throw. The catch then leaves the
						// address blank and opens no map.
						JSONArray ja = new JSONArray(result);
						JSONObject jo = ja.getJSONObject(0);
						// dizhi must be set before openMap, because openMap reads the field.
						dizhi = jo.getString("dizi");
						tv_servicedetial_address_tv1.setText(dizhi);
						openMap();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(LookAddressActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			}
		};
	};

	// 用地图应用查看地址
	private void openMap() {
		try {
			// With 0,0 as coordinates and a q parameter, the map app searches for the text.
			// Uri.encode escapes it, so "A B" becomes "A%20B".
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(dizhi)));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// If no app can handle the geo URI, startActivity throws and the user gets this toast
			// instead of a crash.
			Toast.makeText(this, "未找到地图应用", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		case R.id.rl_dizhi_rl:
			// Before the reply arrives dizhi is null, so a tap does nothing.
			if (dizhi != null) {
				openMap();
			}
			break;
		}
	}
}
