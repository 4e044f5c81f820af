/*
 * News-tip form: the user enters a title, content and a phone number and submits them. The confirm
 * click checks the fields in order and reports only the first empty one. submit gathers the
 * parameters on the main thread and posts them on a worker thread. The handler reads the reply's
 * "a" field: the value "a" shows success and closes the screen, and any other value shows failure.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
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
 * 爆料：向所选媒体提交新闻线索
 */
public class BaoLiaoActivity extends Activity implements View.OnClickListener {
	private RelativeLayout baoliao_rl1;// 返回
	private EditText baoliao_title, baoliao_content, baoliao_phone;
	private TextView baoliao_queren;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bao_liao);
		baoliao_rl1 = (RelativeLayout) findViewById(R.id.baoliao_rl1);
		baoliao_title = (EditText) findViewById(R.id.baoliao_title);
		baoliao_content = (EditText) findViewById(R.id.baoliao_content);
		baoliao_phone = (EditText) findViewById(R.id.baoliao_phone);
		baoliao_queren = (TextView) findViewById(R.id.baoliao_queren);
		baoliao_rl1.setOnClickListener(this);
		baoliao_queren.setOnClickListener(this);
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// A null reply means the request returned nothing, so the network toast is shown and
			// nothing is parsed.
			if (msg.obj == null) {
				Toast.makeText(BaoLiaoActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(msg.obj.toString());
				// getString throws if "a" is absent. That case is only printed and shows no toast.
				if (jsonObject.getString("a").equals("a")) {
					Toast.makeText(BaoLiaoActivity.this, "爆料成功", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(BaoLiaoActivity.this, "爆料失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baoliao_rl1:
			onBackPressed();
			break;
		case R.id.baoliao_queren:
			// Each field is trimmed before the check, so whitespace-only input is rejected. For
			// example, a title of "   " stops here even if the other fields are filled.
			if (baoliao_title.getText().toString().trim().equals("")) {
				Toast.makeText(this, "爆料标题不能为空", Toast.LENGTH_LONG).show();
			} else if (baoliao_content.getText().toString().trim().equals("")) {
				Toast.makeText(this, "爆料内容不能为空", Toast.LENGTH_LONG).show();
			} else if (baoliao_phone.getText().toString().trim().equals("")) {
				Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_LONG).show();
			} else {
				submit();
			}
			break;
		default:
			break;
		}
	}

	private void submit() {
		// The field values are read here on the main thread and captured in a final map for the
		// worker. They are sent untrimmed, so " 138 " goes out with its spaces.
		final Map<String, String> params = new HashMap<String, String>();
		// uid is the value LogActivity stores under the empty key at login, and city is the saved
		// CITYID. "meiti" must come from the starting intent.
		params.put("uid", YiQinSharePreference.getString(getApplicationContext(), ""));
		params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
		params.put("meiti", getIntent().getStringExtra("meiti"));
		params.put("title", baoliao_title.getText().toString());
		params.put("content", baoliao_content.getText().toString());
		params.put("phone", baoliao_phone.getText().toString());
		new Thread() {
			public void run() {
				try {
					Message msg = new Message();
					msg.obj = Http.doPost("http://app.backend.example".concat("/app/dizi/baoliao"), params);
					// The message's what is left at its default because the handler does not check
					// it. If doPost throws, nothing is sent and the user sees no feedback.
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
