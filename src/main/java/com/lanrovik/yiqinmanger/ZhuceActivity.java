/*
 * Runs a three-step phone registration screen. Step one takes a phone number and requests a
 * verification code, step two takes the code the user typed, and step three takes a nickname,
 * passwords and an optional invite code and submits the account. Only one of the layouts one, two
 * and there is visible at a time, and pan records which step is shown so the back button can step
 * backward. Both network calls run on plain background threads and pass the raw reply to handler,
 * which parses it on the main thread and either advances the screen or shows a toast.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuceActivity extends Activity {
	private RelativeLayout next, queren, back, one, two, there;
	private TextView xieyi;
	private EditText editText_phone_zhuce, editText_yanzhenma,
			editText_nichen_shuru, editText_password, editText_password_two,
			editText_yaoqingma;
	/**
	 * Filled as the steps advance: phoneNumber when a code is requested, yanzhengma from the
	 * server reply, yanzhengma1 in step two, and the nickname and both passwords in step three.
	 * SubmitRegister reads them all.
	 */
	private String phoneNumber, nichen, mima1, mima2, yanzhengma, yanzhengma1;
	private TimeButton bt_get_code_bt;
	// Current registration step: 0 phone, 1 verification code, 2 profile and password
	private Integer pan = 0;
	/**
	 * Action of the broadcast sent after a successful registration.
	 */
	private String ACTION_NAME = "pullpeople";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuce);
		Selectview();
	}

	private void Selectview() {
		// Stores this activity and an empty phone in the shared Const fields. The watcher below
		// keeps Const.Phone equal to the phone field on every edit.
		Const.Context = this;
		Const.Phone = "";
		PushManager.getInstance().initialize(this.getApplicationContext());
		next = (RelativeLayout) findViewById(R.id.Relaout_zhuce_next);
		queren = (RelativeLayout) findViewById(R.id.Relaout_zhuce_queren);
		back = (RelativeLayout) findViewById(R.id.back_top_zhuce);
		one = (RelativeLayout) findViewById(R.id.Relaout_one);
		two = (RelativeLayout) findViewById(R.id.Relaout_two);
		there = (RelativeLayout) findViewById(R.id.Relaout_there);
		bt_get_code_bt = (TimeButton) findViewById(R.id.bt_get_code_bt);
		bt_get_code_bt.setTextAfter("秒后重新获取").setTextBefore("验证码")
				.setLenght(60 * 1000);
		editText_phone_zhuce = (EditText) findViewById(R.id.editText_phone_zhuce);
		editText_yanzhenma = (EditText) findViewById(R.id.editText_yanzhenma);
		editText_nichen_shuru = (EditText) findViewById(R.id.editText_nichen_shuru);
		editText_password = (EditText) findViewById(R.id.editText_password);
		editText_password_two = (EditText) findViewById(R.id.editText_password_two);
		editText_yaoqingma = (EditText) findViewById(R.id.editText_yaoqingma);
		xieyi = (TextView) findViewById(R.id.xieyi);
		editText_phone_zhuce.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String pho = editText_phone_zhuce.getText().toString();
				Const.Phone = pho;
			}

		});
		bt_get_code_bt.setOnClickListener(hq);
		next.setOnClickListener(nt);
		queren.setOnClickListener(qr);
		back.setOnClickListener(bk);
	}

	/**
	 * A code is requested only when the trimmed phone field is non-empty, but the untrimmed text
	 * is what gets stored and sent.
	 */
	public View.OnClickListener hq = new View.OnClickListener() {
		public void onClick(View arg0) {
			if (!(editText_phone_zhuce.getText().toString().trim().equals(""))
					&& editText_phone_zhuce.getText().toString().trim() != null) {
				phoneNumber = editText_phone_zhuce.getText().toString();
				GetVerification();
			} else {
				Toast.makeText(ZhuceActivity.this, "请您输入手机号",
						Toast.LENGTH_LONG).show();
			}
		}
	};
	/**
	 * Created on the main thread, so messages posted from the worker threads are handled there and
	 * may touch views. what 1 is the reply to the code request, what 2 the reply to registration,
	 * and a null obj means Http.doPost returned no text.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				try {
					if (msg.obj != null) {
						JSONObject jsonObject = new JSONObject(msg.obj
								.toString());
						// The single letters a to d are error codes, and any other value is taken
						// as the verification code itself. For example, {"a":"c"} shows the
						// already-registered toast and stays on step one, while {"a":"4821"}
						// stores 4821 in yanzhengma and switches to step two with pan = 1.
						if (jsonObject.getString("a").equals("a")) {
							Toast.makeText(ZhuceActivity.this, "输出的手机号不能为空",
									Toast.LENGTH_LONG).show();
						} else if (jsonObject.getString("a").equals("b")) {
							Toast.makeText(ZhuceActivity.this, "手机号格式输入有误",
									Toast.LENGTH_LONG).show();
						} else if (jsonObject.getString("a").equals("c")) {
							Toast.makeText(ZhuceActivity.this, "该手机号已经存在",
									Toast.LENGTH_LONG).show();
						} else if (jsonObject.getString("a").equals("d")) {
							Toast.makeText(ZhuceActivity.this, "不好意思，验证码获取失败",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(ZhuceActivity.this, "验证码已发送",
									Toast.LENGTH_SHORT).show();
							yanzhengma = jsonObject.getString("a");
							one.setVisibility(View.GONE);
							two.setVisibility(View.VISIBLE);
							pan = 1;
						}
					} else {
						Toast.makeText(ZhuceActivity.this, "网络连接失败",
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					if (msg.obj == null) {
						Toast.makeText(ZhuceActivity.this, "网络连接失败",
								Toast.LENGTH_LONG).show();
						return;
					}
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					// The letters a to f, i and j are failure codes. Any other value counts as
					// success and is saved in preferences.
					if (jsonObject.getString("a").equals("a")) {
						Toast.makeText(ZhuceActivity.this, "有没有填完的选项",
								Toast.LENGTH_LONG).show();
					} else if (jsonObject.getString("a").equals("b")) {
						Toast.makeText(ZhuceActivity.this, "手机号格式输入有误",
								Toast.LENGTH_LONG).show();
					} else if (jsonObject.getString("a").equals("c")) {
						Toast.makeText(ZhuceActivity.this, "该手机号已经存在",
								Toast.LENGTH_LONG).show();
					} else if (jsonObject.getString("a").equals("d")) {
						Toast.makeText(ZhuceActivity.this, "验证码输入有误",
								Toast.LENGTH_LONG).show();
					} else if (jsonObject.getString("a").equals("e")) {
						Toast.makeText(ZhuceActivity.this, "两次密码输入不一致",
								Toast.LENGTH_LONG).show();
					} else if (jsonObject.getString("a").equals("f")
							|| jsonObject.getString("a").equals("i")
							|| jsonObject.getString("a").equals("j")) {
						Toast.makeText(ZhuceActivity.this, "不好意思，注册失败",
								Toast.LENGTH_LONG).show();
					} else {
						// On success the returned value, a CITYID of 1 and the phone as USERNAME
						// are all saved before MainActivity is opened.
						YiQinSharePreference.save(
								getApplicationContext(),
								"",
								jsonObject.getString("a")
										);
						YiQinSharePreference.save(getApplicationContext(),
								"CITYID", "1");
						YiQinSharePreference.save(getApplicationContext(),
								"USERNAME", phoneNumber);
						Intent intent = new Intent(ZhuceActivity.this,
								MainActivity.class);
						startActivity(intent);
						Toast.makeText(ZhuceActivity.this, "恭喜您注册成功！",
								Toast.LENGTH_LONG).show();
						finish();
						// Sent after finish(), which only schedules teardown, so this instance
						// still sends the broadcast.
						Intent intent1 = new Intent(ACTION_NAME);
						sendBroadcast(intent1);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		};
	};
	public View.OnClickListener nt = new View.OnClickListener() {
		public void onClick(View arg0) {
			// Step two only checks that some code was typed. The code is not compared with
			// yanzhengma here; both are sent later as yan2 and yan1.
			yanzhengma1 = editText_yanzhenma.getText().toString().trim();
			if (!yanzhengma1.equals("")) {
				one.setVisibility(View.GONE);
				two.setVisibility(View.GONE);
				there.setVisibility(View.VISIBLE);
				pan = 2;
			} else {
				Toast.makeText(ZhuceActivity.this, "验证码不能为空,请你填写",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	public View.OnClickListener qr = new View.OnClickListener() {
		public void onClick(View arg0) {
			// Checks run in the order nickname, password, confirmation, equality, and the first
			// failure shows its toast. Emptiness is tested on trimmed text but equality on raw
			// text, so "abc " and "abc" both pass the empty checks yet fail as a mismatch.
			if (!(editText_nichen_shuru.getText().toString().trim().equals(""))
					&& editText_nichen_shuru.getText().toString().trim() != null) {
				if (!(editText_password.getText().toString().trim().equals(""))
						&& editText_password.getText().toString().trim() != null) {
					if (!(editText_password_two.getText().toString().trim()
							.equals(""))
							&& editText_password_two.getText().toString()
									.trim() != null) {
						if (editText_password
								.getText()
								.toString()
								.equals(editText_password_two.getText()
										.toString())) {
							nichen = editText_nichen_shuru.getText().toString();
							mima1 = editText_password.getText().toString();
							mima2 = editText_password_two.getText().toString();
							SubmitRegister();
						} else {
							Toast.makeText(ZhuceActivity.this, "输入的两次密码不一致",
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ZhuceActivity.this, "请再次输入一遍密码",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(ZhuceActivity.this, "输入密码不能为空",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(ZhuceActivity.this, "输入昵称的不能为空",
						Toast.LENGTH_LONG).show();
			}
		}
	};
	public View.OnClickListener bk = new View.OnClickListener() {
		public void onClick(View arg0) {
			onBackPressed();
		}
	};

	public void GetVerification() {
		// Runs the POST off the main thread. If it throws, no message is posted and no toast
		// appears.
		new Thread() {

			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// Sends the phone and the saved CITYID, then hands the reply string, possibly
					// null, to handler as what 1.
					params.put("phone", phoneNumber);
					params.put(
							"city",
							YiQinSharePreference.getString(
									getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://service.example" + "/app/reg/dx",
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

	public void SubmitRegister() {
		// Posts every value gathered over the three steps plus the saved CITYID as city_id, then
		// hands the reply to handler as what 2. An exception leaves the screen unchanged.
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("phone", phoneNumber);
					params.put("password", mima1);
					params.put("passwords", mima2);
					params.put("yan1", yanzhengma);
					params.put("yan2", yanzhengma1);
					params.put("nicen", nichen);
					// The invite code is sent as yao only when the field is non-empty; otherwise
					// the key is left out.
					if (!TextUtils.isEmpty(editText_yaoqingma.getText()))
						params.put("yao",
								editText_yaoqingma.getText() + "");
					params.put(
							"city_id",
							YiQinSharePreference.getString(
									getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://service.example" + "/app/reg/index",
							params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 2;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};

		}.start();
	}

	@Override
	public void onBackPressed() {

		// These are separate ifs and must stay in this order. Each lowers pan, so testing from 0
		// upward moves back exactly one step per press: from 2, pan becomes 1 only after the pan
		// == 1 test has already run. In reverse order, a press at step 2 would fall through to
		// step 0.
		if (pan == 0) {
			finish();
		}
		if (pan == 1) {
			one.setVisibility(View.VISIBLE);
			two.setVisibility(View.GONE);
			pan = 0;
		}
		if (pan == 2) {
			one.setVisibility(View.GONE);
			two.setVisibility(View.VISIBLE);
			there.setVisibility(View.GONE);
			pan = 1;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.zhuce, menu);
		return true;
	}
}
