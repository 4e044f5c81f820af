/*
 * Shows a form for changing an existing service order, using the appointment layout and filling
 * the time, address and phone fields from intent extras. Tapping the time field opens a date
 * picker popup and dims the window until it closes. Submitting checks that all three fields are
 * filled, then posts the changes on a worker thread. The result comes back to the handler as a
 * message with what set to 1, which parses the JSON reply, shows a toast and closes the screen on
 * success. The original service time is kept in time by init and read again when the request is
 * built.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.DatePickerPopWindow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改服务订单
 */
@SuppressLint("SimpleDateFormat")
public class ChangeOrderActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rl_back_img_rl, set_up_rl3, set_up_bg;
	private View view;
	private TextView pop_set_up_tv, title_tv;
	private EditText et_appointment_select_time_et;
	private EditText et_appointment_service_dizhi;
	private EditText et_appointment_service_tel;
	private Button bt_content_summit_bt, bt_service_order_summit_bt;
	private PopupWindow pop;
	private String type;

	private String name;


	private int state = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is shared with the appointment screen, so init relabels the title and submit
		// button for editing.
		setContentView(R.layout.activity_appointment_service_main);

		// init must run first, because setListener attaches listeners to the views that init looks
		// up.
		init();
		setListener();
	}

	private void setListener() {
		rl_back_img_rl.setOnClickListener(this);
		et_appointment_select_time_et.setOnClickListener(this);
		bt_service_order_summit_bt.setOnClickListener(this);
	}

	private void init() {
		set_up_bg = (RelativeLayout) findViewById(R.id.set_up_bg);
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		pop_set_up_tv = (TextView) findViewById(R.id.pop_set_up_tv);
		title_tv = (TextView) findViewById(R.id.title_tv);
		et_appointment_select_time_et = (EditText) findViewById(R.id.et_appointment_select_time_et);
		et_appointment_service_dizhi = (EditText) findViewById(R.id.et_appointment_service_dizhi);
		et_appointment_service_tel = (EditText) findViewById(R.id.et_appointment_service_tel);
		bt_service_order_summit_bt = (Button) findViewById(R.id.bt_service_order_summit_bt);

		title_tv.setText("订单修改");
		bt_service_order_summit_bt.setText("修改订单");
		pop_set_up_tv.setText(getIntent().getStringExtra("title"));
		// The original service time is saved here so ChangYuyue can compare against it later.
		time = getIntent().getStringExtra("fuwutime");
		et_appointment_select_time_et
				.setText(time);
		et_appointment_service_dizhi.setText(getIntent()
				.getStringExtra("dizi"));
		et_appointment_service_tel
				.setText(getIntent().getStringExtra("tel"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_appointment_select_time_et:
			// 调用选择日期的popwindow
			pop1();
			break;
		case R.id.bt_service_order_summit_bt:
			
			// Each field is trimmed before the check, so a value of "  " counts as empty. The
			// first empty field shows a toast and returns, so no request is sent.
			if (et_appointment_select_time_et.getText().toString().trim()
					.equals("")
					|| et_appointment_select_time_et.getText().toString()
							.trim() == null) {
				Toast.makeText(this, "选择的时间不能为空", Toast.LENGTH_LONG).show();
				return;
				
			}
			
			if (et_appointment_service_dizhi.getText().toString().trim()
					.equals("")
					|| et_appointment_service_dizhi.getText().toString()
							.trim() == null) {
				Toast.makeText(this, "输入的地址不能为空", Toast.LENGTH_LONG).show();
				return;
				
			}
			
			if (et_appointment_service_tel.getText().toString().trim()
					.equals("")
					|| et_appointment_service_tel.getText().toString()
							.trim() == null) {
				Toast.makeText(this, "输入的电话号码不能为空", Toast.LENGTH_LONG).show();
				return;
				
			}
			// Reached only when time, address and phone are all non-empty.
			ChangYuyue();
			break;
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	private String time;

	/**
	 * Created on the main thread, so the toasts and finish run on the UI thread rather than the
	 * worker thread.
	 */
	Handler handler = new Handler() {

		

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				try {
					// A null result is reported to the user as a connection failure.
					if (msg.obj == null) {
						Toast.makeText(ChangeOrderActivity.this, "网络连接失败", Toast.LENGTH_LONG)
								.show();
						return;
					}
					
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					// The reply's "a" field picks the outcome: "a" means success and closes the
					// screen, "b" means some fields were left unfilled, and any other value means
					// failure. If the field is missing, getString throws and the catch below
					// handles it.
					if (jsonObject.getString("a").equals("a")) {
						Toast.makeText(ChangeOrderActivity.this, "您的订单已成功修改，客服中心稍后有专人与您联系！", Toast.LENGTH_LONG)
						.show();
						finish();
					} else if(jsonObject.getString("a").equals("b")) {
						Toast.makeText(ChangeOrderActivity.this, "有没有填完的选项", Toast.LENGTH_LONG)
						.show();
					}
					else {
						Toast.makeText(ChangeOrderActivity.this, "修改失败，请您稍后再试", Toast.LENGTH_LONG)
						.show();
					}
				} catch (JSONException e) {
					
					// Parse errors are only logged and no toast is shown.
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		};
	};

	/**
	 * 修改预约
	 */
	private void ChangYuyue() {
		// The HTTP post runs off the main thread, because Android does not allow network calls on
		// the UI thread.
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference
							.getString(ChangeOrderActivity.this, ""));
					// The "time" extra is a different value from "fuwutime" and is passed through
					// unchanged.
					params.put("time", getIntent().getStringExtra("time"));
					if (et_appointment_select_time_et.getText().equals(time)) {
						params.put("fuwutime", time);
					}else {
						// Concatenating with an empty string turns the Editable into a String.
						params.put("fuwutime", et_appointment_select_time_et.getText()
								+ "");
					}

					// Address and phone are trimmed here, matching the validation.
					params.put("dizi", et_appointment_service_dizhi.getText()
							.toString().trim());
					params.put("tel", et_appointment_service_tel.getText()
							.toString().trim());
					// The city id is read from preferences under the key "CITYID".
					params.put(
							"city",
							YiQinSharePreference.getString(
									getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.service.example" + "/app/index/edityuyue",
							params);
					// Uses what = 1, the only case the handler acts on.
					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					// On any exception the error is logged and no message is posted.
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * 选择预约时间
	 */
	private void pop1() {

		Date date = new Date();
		// The picker is given the current time as a 14-digit string with no separators, along with
		// the field it fills.
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

		DatePickerPopWindow popWindow = new DatePickerPopWindow(this,
				df.format(date), et_appointment_select_time_et);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window is dimmed to half opacity while the popup is open. The dismiss listener below
		// sets it back to 1, or the screen would stay dimmed.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		popWindow.showAtLocation(et_appointment_select_time_et, Gravity.BOTTOM,
				0, 0);
		/**
		 * 添加透明度改变
		 */
		popWindow
				.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
	}
}
