/*
 * Books a home service for a chosen time, address and phone, then shows a confirmation popup. On
 * creation a worker thread fetches the user's profile so the address field can be prefilled, while
 * the phone field is filled from preferences. Submitting checks the three fields, then posts the
 * booking on another thread. Both threads hand their raw replies to `handler` on the main thread
 * (`what` 2 for the profile, `what` 1 for the booking). A successful booking triggers a separate
 * notification post and the confirmation popup, whose button broadcasts `ACTION_NAME` and closes
 * the screen.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.DensityUtil;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.DatePickerPopWindow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentServiceMainActivity extends Activity implements
		View.OnClickListener {

	private RelativeLayout rl_back_img_rl, set_up_rl3;

	private TextView title_tv;
	private EditText et_appointment_select_time_et;
	private EditText et_appointment_service_dizhi, et_appointment_service_tel;
	/**
	 * Set from the booking reply's "time" field just before `SendMail` starts, so the mail thread
	 * reads the server's value rather than the edit text.
	 */
	private String time;
	private Button bt_service_order_summit_bt;
	/**
	 * Confirmation popup, built once in `initPopupWindow`; `pop1` declares a local `pop` that
	 * hides this field inside that method.
	 */
	private PopupWindow pop;
	private View view;
	private String name, type;
	private Button bt_content_summit_bt;
	/**
	 * Dim backdrop kept in step with `pop`: made visible when the popup shows and hidden by every
	 * dismiss path.
	 */
	private RelativeLayout set_up_bg;

	/**
	 * Action of the broadcast sent when the user confirms the popup, so any receiver registered
	 * for it learns the booking finished.
	 */
	private String ACTION_NAME = "AppointmentService";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_service_main);
		// `init` must run before `setListener`, because the listeners are attached to views that
		// `init` looks up.
		init();
		setListener();
	}

	// 设置监听事件
	private void setListener() {
		rl_back_img_rl.setOnClickListener(this);
		et_appointment_select_time_et.setOnClickListener(this);
		bt_service_order_summit_bt.setOnClickListener(this);
	}

	// 初始化数据
	private void init() {
		// The profile thread starts before the views are looked up; this works because its reply
		// goes through the main-thread handler, which cannot run until `onCreate` returns.
		getUserCenter();
		set_up_bg = (RelativeLayout) findViewById(R.id.set_up_bg);
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		pop_set_up_tv = (TextView) findViewById(R.id.pop_set_up_tv);
		title_tv = (TextView) findViewById(R.id.title_tv);
		et_appointment_select_time_et = (EditText) findViewById(R.id.et_appointment_select_time_et);
		et_appointment_service_dizhi = (EditText) findViewById(R.id.et_appointment_service_dizhi);
		et_appointment_service_tel = (EditText) findViewById(R.id.et_appointment_service_tel);
		bt_service_order_summit_bt = (Button) findViewById(R.id.bt_service_order_summit_bt);

		title_tv.setText("预约服务");

		// The booking screen's heading comes from the caller's "title" extra, shown in the popup's
		// text view.
		pop_set_up_tv.setText(getIntent().getStringExtra("title"));
		// The phone is prefilled from the "USERNAME" preference, but the placeholder "未设置" is
		// replaced with an empty field so the phone check below still stops the submit.
		et_appointment_service_tel
				.setText(YiQinSharePreference.getString(this, "USERNAME")
						.equals("未设置") ? "" : YiQinSharePreference.getString(
						this, "USERNAME"));

		// Built last because its dismiss listener and button use `set_up_bg`, which must already
		// be assigned.
		initPopupWindow();
	}

	@Override
	// 监听调用事件
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.et_appointment_select_time_et:
			pop1();
			break;
		case R.id.bt_service_order_summit_bt:
			// Fields are checked in the order time, address, phone, and only the first empty one
			// is reported; e.g. time set but address blank shows "输入的地址不能为空" and sends nothing.
			if (!et_appointment_select_time_et.getText().toString().trim()
					.equals("")
					&& et_appointment_select_time_et.getText().toString()
							.trim() != null) {
				if (!et_appointment_service_dizhi.getText().toString().trim()
						.equals("")
						&& et_appointment_service_dizhi.getText().toString()
								.trim() != null) {
					if (!et_appointment_service_tel.getText().toString()
							.trim().equals("")
							&& et_appointment_service_tel.getText().toString()
									.trim() != null) {
						SubYuyue();
					} else {
						Toast.makeText(this, "输入的电话号码不能为空", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(this, "输入的地址不能为空", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, "选择的时间不能为空", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		}
	}

	/**
	 * Created on the main thread with the activity, so `handleMessage` runs there and may touch
	 * views; worker threads only send it their raw reply strings.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 接受消息并且去更新UI线程上的控件内容
			switch (msg.what) {
			// Booking reply: field "a" is the status code, where "a" is success, "b" means
			// incomplete input, "q" means an unfinished order of the same kind, and anything else
			// is a generic failure; a null reply means the request failed.
			case 1:
				try {
					String s = (String) msg.obj;
					if (s != null) {
						Log.i("s", s);
						JSONObject jo1 = new JSONObject(msg.obj.toString());
						if (jo1.getString("a").equals("a")) {
							// Must be stored before `SendMail` starts, because that thread reads
							// `time` when it builds its parameters.
							time = jo1.getString("time");
							SendMail();
							// Toggles the confirmation popup; after a fresh success it is normally
							// hidden, so it is shown centred with the backdrop.
							if (pop.isShowing()) {
								pop.dismiss();
								set_up_bg.setVisibility(View.GONE);
							} else {
								pop.showAtLocation(
										et_appointment_select_time_et,
										Gravity.CENTER, 0, 0);
								set_up_bg.setVisibility(View.VISIBLE);
							}

						} else if (jo1.getString("a").equals("b")) {
							Toast.makeText(AppointmentServiceMainActivity.this,
									"有没有填完的选项", Toast.LENGTH_LONG).show();
						} else if (jo1.getString("a").equals("q")) {
							Toast.makeText(AppointmentServiceMainActivity.this,
									"你还有未完成同类订单，请先完成", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(AppointmentServiceMainActivity.this,
									"预约失败，请您稍后再试", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(AppointmentServiceMainActivity.this,
								"网络连接失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					// Malformed JSON is only logged, so the user sees no message in that case.
					e.printStackTrace();
				}
				break;

			// Profile reply, a JSON array: "[]" means no data; otherwise the first element's
			// "dizi" fills the address, and the placeholder "未设置" is swapped for a value from
			// preferences.
			case 2:
				try {
					String s = (String) msg.obj;
					if (s != null) {
						JSONArray ja1 = new JSONArray(msg.obj.toString());
						if (ja1.toString().equals("[]")) {
							Toast.makeText(AppointmentServiceMainActivity.this,
									"数据获取失败", Toast.LENGTH_LONG).show();
						} else {
							JSONObject jo1 = ja1.getJSONObject(0);
							et_appointment_service_dizhi.setText(jo1
									.getString("dizi").equals("未设置") ? YiQinSharePreference
									.getString(
											AppointmentServiceMainActivity.this,
											"未设置") : jo1.getString("dizi"));
						}
					} else {
						Toast.makeText(AppointmentServiceMainActivity.this,
								"网络连接失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	// 获取用户信息

	private void getUserCenter() {

		// Network calls run off the main thread; if `doPost` throws, no message is sent and the
		// address stays empty without any toast.
		new Thread() {
			// 重写一下run()方法
			public void run() {
				try {

					Map<String, String> params = new HashMap<String, String>();
					params.put(
							"city",
							YiQinSharePreference.getString(
									AppointmentServiceMainActivity.this
											.getApplicationContext(), "CITYID"));
					params.put("uid", YiQinSharePreference.getString(
							AppointmentServiceMainActivity.this, ""));
					String resut = Http.doPost("http://app.homeservice.example"
							.concat("/app/user/center"), params);
					Message mss = new Message();
					mss.obj = resut;
					mss.what = 2;
					handler.sendMessage(mss);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 发送预约邮件通知
	private void SendMail() {
		// Fire-and-forget notification: the reply is ignored and failures are only logged.
		new Thread() {
			// 重写一下run()方法
			public void run() {
				try {

					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(
							AppointmentServiceMainActivity.this, ""));
					params.put(
							"city",
							YiQinSharePreference.getString(
									AppointmentServiceMainActivity.this
											.getApplicationContext(), "CITYID"));
					params.put("time", time);
					Http.doPost("http://app.homeservice.example"
							.concat("/app/index/email"), params);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 预约提交订单
	private void SubYuyue() {
		// Reads the edit texts and the caller's "money" and "id" extras from the worker thread,
		// then posts the reply to the handler as `what` 1.
		new Thread() {
			// 重写一下run()方法
			public void run() {
				try {

					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(
							AppointmentServiceMainActivity.this, ""));
					// 传递从服务列表出传的参数
					params.put("money",
							getIntent().getStringExtra("money"));
					params.put("id", getIntent().getStringExtra("id"));
					// `getText() + ""` sends the time untrimmed, unlike the address and phone
					// below.
					params.put("fuwutime", et_appointment_select_time_et
							.getText() + "");
					params.put(
							"city",
							YiQinSharePreference.getString(
									AppointmentServiceMainActivity.this
											.getApplicationContext(), "CITYID"));
					params.put("dizi", et_appointment_service_dizhi.getText()
							.toString().trim());
					params.put("tel", et_appointment_service_tel.getText()
							.toString().trim());

					String resut = Http.doPost("http://app.homeservice.example"
							.concat("/app/index/yuyue"), params);
					Message mss = new Message();
					mss.obj = resut;
					mss.what = 1;
					handler.sendMessage(mss);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 弹出选择时间的方法
	 */
	private void pop1() {
		Date date = new Date();
		// The current moment, formatted as yyyyMMddHHmmss, is the picker's starting value; the
		// picker also receives the time edit text.
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		DatePickerPopWindow pop = new DatePickerPopWindow(this, df
				.format(date), et_appointment_select_time_et);
		// 得到当前Activity的窗口,返回当前Window的层叠属性
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole window to half opacity while the picker is open; the dismiss listener
		// restores full opacity, so every way of closing it undims.
		lp.alpha = 0.5f;// 透明度
		getWindow().setAttributes(lp);
		pop.showAtLocation(et_appointment_select_time_et, Gravity.BOTTOM, 0, 0);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;// 透明度
				getWindow().setAttributes(lp);
			}
		});
	}

	private TextView pop_set_up_tv;

	private void initPopupWindow() {
		LayoutInflater mLayoutInflater = getLayoutInflater();
		view = mLayoutInflater.inflate(R.layout.pop_order_set_up, null);

		// 300×345 dp are converted to pixels so the popup keeps the same physical size on any
		// screen density.
		int xx = DensityUtil.dip2px(this, 300);
		int yy = DensityUtil.dip2px(this, 345);
		pop = new PopupWindow(view, xx, yy);
		// Focusable and not outside-touchable, so taps outside do not close it and the popup takes
		// input while shown; a background drawable is set alongside.
		pop.setFocusable(true);

		pop.setOutsideTouchable(false);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				set_up_bg.setVisibility(View.GONE);
			}
		});

		bt_content_summit_bt = (Button) view
				.findViewById(R.id.bt_content_summit_bt);
		// Confirming closes the popup and backdrop, announces completion through the broadcast,
		// then finishes this activity.
		bt_content_summit_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pop.dismiss();
				set_up_bg.setVisibility(View.GONE);
				Intent intent = new Intent(ACTION_NAME);
				sendBroadcast(intent);
				finish();
			}
		});
	}
}
