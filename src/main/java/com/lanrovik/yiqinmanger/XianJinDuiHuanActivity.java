/*
 * Lets the user exchange a balance for cash. On start it fetches the balance and rate and a
 * contact number, and on confirm it posts the entered amount. Three worker threads post form data
 * and hand raw strings to one handler, told apart by what 1 (balance and rate), 2 (submit result)
 * and 3 (contact number). A successful submit toggles a popup that shows the number and can dial
 * it, with set_up_bg shown alongside the popup and hidden whenever it closes.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovik.yiqinmanger.utils.DensityUtil;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class XianJinDuiHuanActivity extends Activity implements View.OnClickListener{
	private RelativeLayout duihuan_return;
	private TextView jindou_tv1;
	private TextView bili_tv1;
	private EditText et_jindou;
	private Button duihuan_queren;
	private PopupWindow pop;
	private RelativeLayout set_up_bg;
	private View view;
	private TextView pop_set_up_tv1;
	private TextView pop_set_up_tv2;
	/**
	 * Number the dial button uses until a what=3 response replaces it with the server's tel value.
	 */
	private String phone = "0700-1234567";
	private Button bt_duihuan_summit_bt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xian_jin_dui_huan);
		findview();
		init();
	}
	private void findview(){
		// The popup is built before set_up_bg is looked up, which works because its dismiss
		// listener reads set_up_bg only when it fires.
		initPopupWindow();
		duihuan_return = (RelativeLayout) findViewById(R.id.duihuan_return);
		jindou_tv1 = (TextView) findViewById(R.id.jindou_tv1);
		bili_tv1 = (TextView) findViewById(R.id.bili_tv1);
		et_jindou = (EditText) findViewById(R.id.et_jindou);
		duihuan_queren = (Button) findViewById(R.id.duihuan_queren);
		set_up_bg = (RelativeLayout) findViewById(R.id.set_up_bg);
	}
	private void init(){
		getData();
		duihuan_return.setOnClickListener(this);
		duihuan_queren.setOnClickListener(this);
	}
	
	/**
	 * Created during construction, so it runs on the main thread and its cases may update views.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String result1 = (String) msg.obj;
				if(result1!=null){
					try {
						JSONObject s = new JSONObject(result1);
						// Expects string fields mydou and bili; a missing key throws, is only
						// logged and leaves the old text.
						jindou_tv1.setText(s.getString("mydou"));
						bili_tv1.setText(s.getString("bili"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(XianJinDuiHuanActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			case 2:
				String result2 = (String) msg.obj;
				if(result2!=null){
					try {
							JSONObject s = new JSONObject(result2);
							// Only "d" counts as success: a toast, then the popup is shown if
							// hidden or dismissed if showing; "a"/"e" and "c" get their own
							// toasts, and any other code shows nothing.
							if (s.getString("a").equals("d")){
								Toast.makeText(XianJinDuiHuanActivity.this, "提交成功", Toast.LENGTH_LONG).show();
								if(pop.isShowing()){
									pop.dismiss();
									set_up_bg.setVisibility(View.GONE);
								}else{
									pop.showAtLocation(duihuan_queren, Gravity.CENTER, 0, 0);
									set_up_bg.setVisibility(View.VISIBLE);
								}
							} else if (s.getString("a").equals("a") || s.getString("a").equals("e")){
								Toast.makeText(XianJinDuiHuanActivity.this, "提交失败", Toast.LENGTH_LONG).show();
							} else if (s.getString("a").equals("c")){
								Toast.makeText(XianJinDuiHuanActivity.this, "金豆余额不足", Toast.LENGTH_LONG).show();
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(XianJinDuiHuanActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			case 3:
				String result3 = (String) msg.obj;
				if(result3!=null){
					try {
						JSONObject s = new JSONObject(result3);
						phone = s.getString("tel");
						// The popup message embeds the returned tel value, and the same value
						// becomes the dial target.
						pop_set_up_tv1.setText("您的申请提交成功！稍后示例管家工作人员会与您电话联系具体兑换事宜！您也可以直接拨打公司热线" + phone + "进行咨询！");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(XianJinDuiHuanActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}
		};
	};
	/**
	 * yy=1 asks for balance and rate. getPhone starts only after this post returns, and the two
	 * handler messages can then arrive in either order.
	 */
	private void getData(){
		new Thread(){
			public void run() {
				try {
					Map<String,String> map = new HashMap<String,String>();
					map.put("uid", YiQinSharePreference.getString(getApplicationContext(), ""));
					map.put("yy", "1");
					map.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String data = Http.doPost("http://app.company.example".concat("/app/dizi/dui"), map);
					getPhone();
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
	 * yy=2 selects submission on the same endpoint, and umoney is the text of et_jindou read on
	 * the worker thread, turned into a String by appending "".
	 */
	private void subData(){
		new Thread(){
			public void run() {
				try {
					Map<String,String> map = new HashMap<String,String>();
					map.put("uid", YiQinSharePreference.getString(getApplicationContext(), ""));
					map.put("yy", "2");
					map.put("umoney", et_jindou.getText()+"");
					map.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String data = Http.doPost("http://app.company.example".concat("/app/dizi/dui"), map);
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
	 * Posts only the city and returns its response as what=3.
	 */
	private void getPhone(){
		new Thread(){
			public void run() {
				try {
					Map<String,String> map = new HashMap<String,String>();
					map.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String data = Http.doPost("http://app.company.example".concat("/app/dizi/tel"), map);
					Message msg = new Message();
					msg.obj = data;
					msg.what = 3;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xian_jin_dui_huan, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.duihuan_return:
			this.onBackPressed();
			break;
		case R.id.duihuan_queren:
			// TextUtils.isEmpty rejects only an empty field; nothing is trimmed, so " " passes to
			// subData.
			if(TextUtils.isEmpty(et_jindou.getText())){
				Toast.makeText(XianJinDuiHuanActivity.this, "请输入需要兑换的金豆数额", Toast.LENGTH_LONG).show();
			}else{
				subData();
			}
			break;

		default:
			break;
		}
	}
	private void initPopupWindow() {

		view = getLayoutInflater().inflate(R.layout.pop_xianjin_duihuan, null);

		// 300 by 345 dp converted to pixels for the screen's density.
		int xx = DensityUtil.dip2px(this, 300);
		int yy = DensityUtil.dip2px(this, 345);
		pop = new PopupWindow(view, xx, yy);
		pop.setFocusable(true);
		pop.setOutsideTouchable(false);

		pop.setBackgroundDrawable(new BitmapDrawable());

		// Keeps set_up_bg in step with the popup however it closes, by the button or otherwise.
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				set_up_bg.setVisibility(View.GONE);
			}
		});

		pop_set_up_tv1 = (TextView) view.findViewById(R.id.pop_set_up_tv1);
		pop_set_up_tv2 = (TextView) view.findViewById(R.id.pop_set_up_tv2);
		bt_duihuan_summit_bt = (Button) view.findViewById(R.id.bt_duihuan_summit_bt);
		pop_set_up_tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + phone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		bt_duihuan_summit_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing fires the dismiss listener, which hides set_up_bg.
				pop.dismiss();
			}
		});
	}
}
