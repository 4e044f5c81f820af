/*
 * Login screen. onCreate first initializes PushManager. If a login value is already stored under
 * the empty key, it goes straight to MainActivity without inflating the form. The login button
 * checks the input, and Login posts phone and password on a worker thread. The handler treats "b"
 * in the reply's "a" field as wrong credentials. Any other value is stored as the login value, and
 * then MainActivity opens. Register opens ZhuceActivity, and onRestart closes this screen if a
 * login was stored in the meantime.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogActivity extends Activity {
	private EditText editText_user, editText_pswd;
	private RelativeLayout denglu, zhuce;
	private String phoneNumber, mima;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Push initialization runs before the stored-login check, so it happens on both paths.
		PushManager.getInstance().initialize(this.getApplicationContext());
		// 已经登录过的直接进入主页
		if (!YiQinSharePreference.getString(getApplicationContext(), "").equals("")) {
			// The stored login value decides the path: a non-empty value skips the form.
			Intent intent = new Intent(LogActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
			// Returning here keeps setContentView and Selectview from running on an activity that
			// is already finishing.
			return;
		}
		setContentView(R.layout.activity_log);
		Selectview();
	}

	private void Selectview() {
		editText_user = (EditText) findViewById(R.id.editText_user);
		editText_pswd = (EditText) findViewById(R.id.editText_pswd);
		denglu = (RelativeLayout) findViewById(R.id.relativeLayout_denglu);
		zhuce = (RelativeLayout) findViewById(R.id.Relaout_zhuce);
		denglu.setOnClickListener(dl);
		zhuce.setOnClickListener(zc);
	}

	// 登录按钮监听
	public View.OnClickListener dl = new View.OnClickListener() {
		public void onClick(View arg0) {
			// The phone is trimmed, but the password is sent as typed and only trimmed for the
			// blank check. So "  " is rejected, while " ab " is sent with its spaces.
			phoneNumber = editText_user.getText().toString().trim();
			mima = editText_pswd.getText().toString();
			if (phoneNumber.equals("")) {
				Toast.makeText(LogActivity.this, "请您输入手机号",
						Toast.LENGTH_LONG).show();
			} else if (mima.trim().equals("")) {
				Toast.makeText(LogActivity.this, "请您输入密码",
						Toast.LENGTH_LONG).show();
			} else {
				Login();
			}
		}
	};

	// 注册按钮监听
	public View.OnClickListener zc = new View.OnClickListener() {
		public void onClick(View arg0) {
			Intent intent = new Intent(LogActivity.this, ZhuceActivity.class);
			startActivity(intent);
		}
	};

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				try {
					if (msg.obj == null) {
						Toast.makeText(LogActivity.this, "网络连接失败",
								Toast.LENGTH_LONG).show();
						return;
					}
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					// Only "b" counts as failure. A reply such as {"a":"42"} stores "42" as the
					// login value that other screens send as uid.
					if (jsonObject.getString("a").equals("b")) {
						Toast.makeText(LogActivity.this, "手机号或密码输入有误",
								Toast.LENGTH_LONG).show();
					} else {
						YiQinSharePreference.save(getApplicationContext(), "",
								jsonObject.getString("a"));
						// A default CITYID of "1" is saved only when none exists, so a city chosen
						// earlier is kept.
						if (YiQinSharePreference.getString(getApplicationContext(), "CITYID").equals("")) {
							YiQinSharePreference.save(getApplicationContext(),
									"CITYID", "1");
						}
						YiQinSharePreference.save(getApplicationContext(),
								"USERNAME", phoneNumber);
						Intent intent = new Intent(LogActivity.this,
								MainActivity.class);
						startActivity(intent);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		};
	};

	public void Login() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// The worker reads the phoneNumber and mima fields, which the click handler
					// set on the main thread before calling Login.
					params.put("phone", phoneNumber);
					params.put("password", mima);
					String result = Http.doPost("http://service.example" + "/app/reg/login",
							params);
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

	// 注册成功进入主页后再返回这里时已登录，直接关闭
	@Override
	protected void onRestart() {
		super.onRestart();
		// After registering leads into the main screen and back here, a login value now exists, so
		// this screen closes instead of showing the form again.
		if (!YiQinSharePreference.getString(getApplicationContext(), "").equals("")) {
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.log, menu);
		return true;
	}
}
