/*
 * Lets a logged-in user replace the phone number stored for the account, in two steps. Tapping
 * button2 posts the new number to the server to ask for a verification code. Tapping
 * Relaout_mima_zhaohui posts the password, the old and new numbers and the typed code. Each
 * request runs on its own thread and passes the raw response to the shared handler as what 1 or 2,
 * and the handler reads JSON field "a" on the main thread to pick a toast. On success the new
 * number is saved under USERNAME, the activity finishes and a "pullpeople" broadcast goes out.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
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

public class RevisePhoneActivity extends Activity implements
		android.view.View.OnClickListener {

	/**
	 * Action string of the broadcast sent after a successful change; any receiver must register
	 * for this same string.
	 */
	private String ACTION_NAME = "pullpeople";
	private RelativeLayout back_top_zhaihui;
	private RelativeLayout Relaout_mima_zhaohui;
	private TextView editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private Button button2;
	/**
	 * Set from editText3 in onClick before either request starts, then read by the worker threads
	 * and, on success, by the handler when saving.
	 */
	private String phoneNumber;
	/**
	 * Written by the handler when the code request returns a non-error value, and set again from
	 * editText4 just before ReviseUserPhone runs, so the submitted value is the typed one.
	 */
	private String yanzhengma;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revise_phone);
		// findview must run before init, because init dereferences the views it assigns.
		findview();
		init();
	}

	private void findview() {
		back_top_zhaihui = (RelativeLayout) findViewById(R.id.back_top_zhaihui);
		Relaout_mima_zhaohui = (RelativeLayout) findViewById(R.id.Relaout_mima_zhaohui);
		editText1 = (TextView) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		editText3 = (EditText) findViewById(R.id.editText3);
		editText4 = (EditText) findViewById(R.id.editText4);
		button2 = (Button) findViewById(R.id.button2);
	}

	private void init() {
		editText1.setText(YiQinSharePreference.getString(RevisePhoneActivity.this, "USERNAME").trim());
		back_top_zhaihui.setOnClickListener(RevisePhoneActivity.this);
		button2.setOnClickListener(RevisePhoneActivity.this);
		Relaout_mima_zhaohui.setOnClickListener(RevisePhoneActivity.this);
	}

	/**
	 * The post runs off the main thread, and its response, which may be null, comes back as
	 * what=1; if doPost throws, only the stack trace is printed, no message is sent and the user
	 * sees no toast.
	 */
	public void GetVerification() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> map = new HashMap<String, String>();
					map.put("phone", phoneNumber);
					map.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					String data = Http.doPost("http://app.company.example".concat("/app/reg/dx"), map);
					Message msg = new Message();
					msg.obj = data;
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * Reads the old number from USERNAME and the other inputs from the fields filled in onClick,
	 * sends the same code under both yan3 and yan4, and returns the response as what=2.
	 */
	private void ReviseUserPhone() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> map = new HashMap<String, String>();
					map.put("uid",
							YiQinSharePreference.getString(
									RevisePhoneActivity.this, ""));
					map.put("old_phone", YiQinSharePreference.getString(RevisePhoneActivity.this, "USERNAME"));
					map.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					map.put("password", password);
					map.put("new_phone", phoneNumber);
					map.put("yan3", yanzhengma);
					map.put("yan4", yanzhengma);
					String data = Http.doPost("http://app.company.example".concat("/app/user/phone"), map);
					Message msg = new Message();
					msg.obj = data;
					msg.what = 2;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * handleMessage may touch views and show toasts.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					String data = (String) msg.obj;
					// A null response string is taken as a network failure.
					if (data != null) {
						JSONObject json = new JSONObject(msg.obj.toString());
						// Codes "a" to "d" each map to an error toast, and any other value of "a"
						// counts as success and is stored as the verification code.
						if (json.getString("a").equals("a")) {
							Toast.makeText(RevisePhoneActivity.this,
									"输出的手机号不能为空", Toast.LENGTH_LONG).show();
						} else if (json.getString("a").equals("b")) {
							Toast.makeText(RevisePhoneActivity.this, "手机号格式输入有误",
									Toast.LENGTH_LONG).show();
						} else if (json.getString("a").equals("c")) {
							Toast.makeText(RevisePhoneActivity.this, "该手机号已经存在", Toast.LENGTH_LONG).show();
						} else if (json.getString("a").equals("d")) {
							Toast.makeText(RevisePhoneActivity.this, "不好意思，验证码获取失败", Toast.LENGTH_LONG).show();
						} else {
							// For example, a response {"a":"4821"} stores "4821" and shows the
							// code-sent toast.
							yanzhengma = json.getString("a");
							Toast.makeText(RevisePhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(RevisePhoneActivity.this, "网络连接失败",
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					String data = (String) msg.obj;
					if (data != null) {
						JSONObject json = new JSONObject(msg.obj.toString());
						// For the change request, only "a" equal to "a" means success; every other
						// value gets the check-your-password toast.
						if (json.getString("a").equals("a")) {
							// Saved before finishing so that screens reading USERNAME afterwards
							// see the new number.
							YiQinSharePreference.save(getApplicationContext(), "USERNAME", phoneNumber);
							Toast.makeText(RevisePhoneActivity.this, "修改成功", Toast.LENGTH_LONG).show();
							
							// finish() only schedules teardown, so the broadcast below is still
							// sent.
							finish();
							/**
							 * 设置发送广播为UI
							 */
							Intent intent = new Intent(ACTION_NAME);
							sendBroadcast(intent);
						} else {
							Toast.makeText(RevisePhoneActivity.this,
									"修改失败,请您确认密码是否正确", Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(RevisePhoneActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}

	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.revise_phone, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button2:
			// Input is trimmed first, so "  " becomes "" and is rejected with a toast instead of
			// starting a request.
			if (!editText3.getText().toString().trim().equals("")
					&& editText3.getText().toString().trim() != null) {
				phoneNumber = editText3.getText().toString().trim();
				GetVerification();
			} else {
				Toast.makeText(RevisePhoneActivity.this, "输入的新手机号不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.back_top_zhaihui:
			this.onBackPressed();
			break;
		// Checks password, new number and code in that order; the first empty one gets its own
		// toast and nothing is sent.
		case R.id.Relaout_mima_zhaohui:
			if (!editText2.getText().toString().trim().equals("")
					&& editText2.getText().toString().trim() != null) {
				if (!editText3.getText().toString().trim().equals("")
						&& editText3.getText().toString().trim() != null) {
					if (!editText4.getText().toString().trim().equals("")
							&& editText4.getText().toString().trim() != null) {
						// Copied into fields here because the worker thread reads them after
						// onClick returns.
						password = editText2.getText().toString().trim();
						phoneNumber = editText3.getText().toString().trim();
						yanzhengma = editText4.getText().toString().trim();
						ReviseUserPhone();
					} else {
						Toast.makeText(RevisePhoneActivity.this, "输入验证码不能为空", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(RevisePhoneActivity.this, "输入的新手机号不能为空", Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(RevisePhoneActivity.this, "输入的密码不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

}
