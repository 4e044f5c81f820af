/*
 * Shows one product that can be exchanged for gold beans, and submits the exchange request.
 * onCreate calls findview to bind the views and build the confirmation popup, then calls init to
 * fill the product fields from Intent extras and start getData. getData and subData post to the
 * same endpoint, which tells them apart by yy, "1" to load the balance and "2" to submit; getData
 * also starts getPhone to fetch the hotline number. Each worker thread passes its raw response
 * string to handler with what 1, 2 or 3. All widget updates, and all writes to the shared fields
 * money and phone, happen there on the main thread.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.utils.DensityUtil;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommodityDuiHuanActivity extends Activity implements
		OnClickListener {
	private RelativeLayout duihuan_return;
	private ImageView item_shangpin_iv1;
	private TextView item_shangpin_tv1;
	private TextView item_shangpin_tv2;
	private TextView item_shangpin_tv3;
	private TextView item_shangpin_tv4;
	private Button duihuan_queren;
	/**
	 * Background layer shown while the popup is open; the popup's dismiss listener and the success
	 * branch of case 2 hide it again.
	 */
	private RelativeLayout set_up_bg;
	private PopupWindow pop;
	private View view;
	private TextView pop_set_up_tv1;
	private TextView pop_set_up_tv2;
	private Button bt_duihuan_summit_bt;
	private TextView jindou_tv1;
	private TextView jindou_tv2;
	private TextView bili_tv1;
	/**
	 * Number dialled from the popup and shown in its text; it keeps this default until the case-3
	 * response overwrites it.
	 */
	private String phone = "0000-0000000";
	/**
	 * Only the case-1 response sets this, and subData sends it as umoney, so its value depends on
	 * getData having finished first.
	 */
	private String money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_dui_huan);
		// findview must run before init, because init and the handler use the views and the popup
		// that findview creates.
		findview();
		init();
	}

	private void findview() {
		duihuan_return = (RelativeLayout) findViewById(R.id.duihuan_return);
		item_shangpin_iv1 = (ImageView) findViewById(R.id.item_shangpin_iv1);
		item_shangpin_tv1 = (TextView) findViewById(R.id.item_shangpin_tv1);
		item_shangpin_tv2 = (TextView) findViewById(R.id.item_shangpin_tv2);
		item_shangpin_tv3 = (TextView) findViewById(R.id.item_shangpin_tv3);
		item_shangpin_tv4 = (TextView) findViewById(R.id.item_shangpin_tv4);
		duihuan_queren = (Button) findViewById(R.id.duihuan_queren);
		set_up_bg = (RelativeLayout) findViewById(R.id.set_up_bg);
		jindou_tv1 = (TextView) findViewById(R.id.jindou_tv1);
		jindou_tv2 = (TextView) findViewById(R.id.jindou_tv2);
		bili_tv1 = (TextView) findViewById(R.id.bili_tv1);

		initPopupWindow();
	}

	private void init() {
		duihuan_return.setOnClickListener(this);
		// The pic extra is appended as a path to the service host to form the image address.
		ImageLoader.getInstance().displayImage(
				"http://app.mall-service.example".concat(getIntent().getStringExtra("pic")),
				item_shangpin_iv1);
		item_shangpin_tv1.setText(getIntent().getStringExtra("title"));
		item_shangpin_tv2.setText(getIntent().getStringExtra("price"));
		item_shangpin_tv3.setText(getIntent().getStringExtra("ku"));
		item_shangpin_tv4.setText(getIntent().getStringExtra("keyword"));

		duihuan_queren.setOnClickListener(this);

		getData();
	}

	// 获取金豆基本资料
	private void getData() {
		// Network calls run on a new thread, and results come back through handler because widgets
		// may only be touched on the main thread.
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("id", getIntent().getStringExtra("id"));
					params.put("uid", YiQinSharePreference
							.getString(getApplicationContext(), ""));
					// yy "1" asks the shared endpoint for the bean balance data; subData sends "2"
					// on the same path to submit.
					params.put("yy", "1");
					params.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.mall-service.example".concat("/app/dizi/mai"), params);
					// This is called only after the balance post has returned, so the hotline
					// lookup starts afterwards; it runs on its own thread and reports with what 3.
					getPhone();
					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					// If doPost throws, the catch only logs and no message is sent, so the screen
					// shows neither values nor a failure toast.
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	// 提交兑换需求资料
	private void subData() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("id", getIntent().getStringExtra("id"));
					params.put("uid", YiQinSharePreference
							.getString(getApplicationContext(), ""));
					params.put("yy", "2");
					// The value comes from the latest case-1 response and is sent unchanged, with
					// no local check against the balance.
					params.put("umoney", money);
					params.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.mall-service.example".concat("/app/dizi/mai"), params);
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

	// 获取电话号码
	private void getPhone() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.mall-service.example".concat("/app/dizi/tel"), params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 3;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				String result1 = (String) msg.obj;
				// A null body is treated as a network failure and shows a toast. A body that is
				// not JSON, or that lacks a key, is only logged; any fields set before the failing
				// key keep their new text.
				if (result1 != null) {
					try {
						JSONObject s = new JSONObject(result1);
						jindou_tv1.setText(s.getString("mydou"));
						bili_tv1.setText(s.getString("bili"));
						jindou_tv2.setText(s.getString("money"));
						money = s.getString("money");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(CommodityDuiHuanActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			case 2:
				String result2 = (String) msg.obj;
				if (result2 != null) {
					try {
						JSONObject s = new JSONObject(result2);
						// The result code is in key a: "d" succeeded, "a", "e" and "b" failed, "c"
						// means too few beans and "u" means out of stock. Any other code shows
						// nothing.
						if (s.getString("a").equals("d")) {
							Toast.makeText(CommodityDuiHuanActivity.this,
									"提交成功", Toast.LENGTH_LONG).show();
							// On success the popup is toggled: if it is showing it is closed,
							// otherwise it opens centred in the confirm button's window and the
							// background layer is shown.
							if (pop.isShowing()) {
								pop.dismiss();
								set_up_bg.setVisibility(View.GONE);
							} else {
								pop.showAtLocation(duihuan_queren,
										Gravity.CENTER, 0, 0);
								set_up_bg.setVisibility(View.VISIBLE);
							}
						} else if (s.getString("a").equals("a")
								|| s.getString("a").equals("e")
								|| s.getString("a").equals("b")) {
							Toast.makeText(CommodityDuiHuanActivity.this,
									"提交失败,请重新提交", Toast.LENGTH_LONG).show();
						} else if (s.getString("a").equals("c")) {
							Toast.makeText(CommodityDuiHuanActivity.this,
									"金豆余额不足", Toast.LENGTH_LONG).show();
						}else if(s.getString("a").equals("u")){
							Toast.makeText(CommodityDuiHuanActivity.this,
									"商品库存不足，提交失败", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(CommodityDuiHuanActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			case 3:
				String result3 = (String) msg.obj;
				if (result3 != null) {
					try {
						JSONObject s = new JSONObject(result3);
						// Replaces the default phone, so the dial action and the popup text both
						// use the number from the server.
						phone = s.getString("tel");
						pop_set_up_tv1
								.setText("您的申请提交成功！稍后惠民服务工作人员会与您电话联系具体兑换事宜！您也可以直接拨打公司热线"
										+ phone + "进行咨询！");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(CommodityDuiHuanActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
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
		getMenuInflater().inflate(R.menu.commodity_dui_huan, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.duihuan_return://返回
			onBackPressed();
			break;
		case R.id.duihuan_queren://提交
			
			// Each tap starts a fresh subData thread that sends whatever money holds at that
			// moment.
			subData();
			
			break;
		default:
			break;
		}
	}

	// 初始化设置弹出窗
	private void initPopupWindow() {
		view = getLayoutInflater().inflate(R.layout.pop_xianjin_duihuan, null);
		// 300 and 345 are passed through DensityUtil.dip2px, and the results become the popup's
		// width and height in pixels.
		int xx = DensityUtil.dip2px(this, 300);
		int yy = DensityUtil.dip2px(this, 345);
		pop = new PopupWindow(view, xx, yy);

		// Focusable so the popup receives key events, such as back, while it is shown.
		pop.setFocusable(true);
		pop.setOutsideTouchable(false);
		pop.setBackgroundDrawable(new BitmapDrawable());
		// Every way of closing the popup ends here, including the button below and the back key,
		// and hides the background layer.
		pop.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				set_up_bg.setVisibility(View.GONE);
			}
		});

		pop_set_up_tv1 = (TextView) view.findViewById(R.id.pop_set_up_tv1);
		pop_set_up_tv2 = (TextView) view.findViewById(R.id.pop_set_up_tv2);
		bt_duihuan_summit_bt = (Button) view
				.findViewById(R.id.bt_duihuan_summit_bt);

		pop_set_up_tv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in. Reading phone at
				// click time picks up the value set by case 3.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:".concat(phone)));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				CommodityDuiHuanActivity.this.startActivity(intent);

			}
		});

		bt_duihuan_summit_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Closing goes through the dismiss listener above, which also hides set_up_bg.
				pop.dismiss();
			}
		});
	}
}
