/*
 * Confirms an order passed in through intent extras (pic, title, money, time, jia_id, team_id),
 * either by cancelling it or by marking it paid in cash. Two rows open one shared confirmation
 * popup, and pd records which action its confirm button runs. CancelOrder and SubmitOrder post on
 * worker threads and report to handler with what 2 and what 1. When the response field "a" equals
 * "a", the handler broadcasts "pullpeople1" and finishes; a payment also opens AppriseActivity for
 * rating. findview must run before init, because it builds the popup and looks up the views that
 * init wires.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePaymentActivity extends Activity implements View.OnClickListener {

	private RelativeLayout online_payment_return,online_payment_rl5,online_payment_rl6;
	private RelativeLayout login_rl5;
	private ImageView online_payment_iv1;
	private TextView online_payment_rl2_tv1,online_payment_rl2_tv2,online_payment_rl3_tv2,online_payment_rl3_tv4;
	private PopupWindow pop1;
	private RelativeLayout pop_login_tv2,pop_login_tv3;
	/**
	 * The inflated popup content, from which the confirm, cancel and message views are found.
	 */
	private View view1;
	/**
	 * The popup message, rewritten for each action before the popup is shown.
	 */
	private TextView textView_xianshi;
	private String ACTION_NAME = "pullpeople";
	// 自定义Action1
	private String ACTION_NAME1 = "pullpeople1";
	// 判断类型	
	private int pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_payment);
		
		findview();
		
		init();
	}
	
	private void findview() {
		// The popup is built first so pop1 and textView_xianshi exist before any click can reach
		// onClick.
		initPopupWindow1();
		online_payment_return = (RelativeLayout) findViewById(R.id.online_payment_return);
		online_payment_rl5 = (RelativeLayout) findViewById(R.id.online_payment_rl5);
		online_payment_rl6 = (RelativeLayout) findViewById(R.id.online_payment_rl6);
		
		online_payment_iv1 = (ImageView) findViewById(R.id.online_payment_iv1);
		
		online_payment_rl2_tv1 = (TextView) findViewById(R.id.online_payment_rl2_tv1);
		online_payment_rl2_tv2 = (TextView) findViewById(R.id.online_payment_rl2_tv2);
		
		online_payment_rl3_tv2 = (TextView) findViewById(R.id.online_payment_rl3_tv2);
		online_payment_rl3_tv4 = (TextView) findViewById(R.id.online_payment_rl3_tv4);
		// A layout on this screen that is shown while the popup is open and hidden when it closes.
		login_rl5 = (RelativeLayout) findViewById(R.id.login_rl5_two_shezhi);
	}
	
	private void init() {
		online_payment_return.setOnClickListener(this);
		online_payment_rl5.setOnClickListener(this);
		online_payment_rl6.setOnClickListener(this);
		
		
		// The image named by the "pic" extra is loaded into the view by Universal Image Loader.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("pic"), online_payment_iv1);
		online_payment_rl2_tv1.setText(getIntent().getStringExtra("title"));
		online_payment_rl2_tv2.setText(getIntent().getStringExtra("money"));
		online_payment_rl3_tv2.setText(getIntent().getStringExtra("money"));
		// The same money extra fills three fields; for example, money "50" gives the total
		// "合计：50元起".
		online_payment_rl3_tv4.setText("合计：" + getIntent().getStringExtra("money") + "元起");
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.online_payment, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.online_payment_return:
			onBackPressed();
			break;
		case R.id.online_payment_rl5:
			//取消订单
			pd=1;
			textView_xianshi.setText("您确认取消支付返回？");
			
			// Clicking the row toggles the popup: it is dismissed if showing, otherwise it is
			// shown centred and the overlay layout is made visible.
			if (pop1.isShowing()) {
				pop1.dismiss();
				login_rl5.setVisibility(View.GONE);
			} else {
				pop1.showAtLocation(arg0, Gravity.CENTER, 0, 0);
				login_rl5.setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.online_payment_rl6:
			//现金支付
			pd=2;
			textView_xianshi.setText("您确认已现金支付");
			
			if (pop1.isShowing()) {
				pop1.dismiss();
				login_rl5.setVisibility(View.GONE);
			} else {
				pop1.showAtLocation(arg0, Gravity.CENTER, 0, 0);
				login_rl5.setVisibility(View.VISIBLE);
			}
			
			
			break;
		default:
			break;
		}
	}
	
	private void SubmitOrder() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// The user id and city come from preferences, the amount and appointment time
					// from this screen's intent extras.
					params.put("uid", YiQinSharePreference.getString(OnlinePaymentActivity.this, ""));
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					params.put("money", getIntent().getStringExtra("money"));
					params.put("yuyuetime", getIntent().getStringExtra("time"));
					String url ="http://app.backend.example".concat("/app/user/zhifuxia");
					String result=Http.doPost(url, params);
					Message msg = new Message();
					msg.obj = result;
					// what 1 routes the reply to the payment branch of handler.
					msg.what = 1;
					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String data;
			switch (msg.what) {
			case 1:
				try {
					data = (String) msg.obj;
					// A null reply means the post failed and only a network toast is shown.
					if (data != null) {
						JSONObject jo=new JSONObject(msg.obj.toString());
						// Success is signalled by field "a" equal to "a"; a reply without "a"
						// throws JSONException, which is only logged with no toast.
						String a=jo.getString("a");
						if(a.equals("a")){
							
							Intent intent=new Intent(OnlinePaymentActivity.this, AppriseActivity.class);
							// The order's extras are forwarded so the rating screen knows which
							// order and team to rate.
							intent.putExtra("jia_id", getIntent().getStringExtra("jia_id"));
							intent.putExtra("time", getIntent().getStringExtra("time"));
							intent.putExtra("title", getIntent().getStringExtra("title"));
							intent.putExtra("team_id", getIntent().getStringExtra("team_id"));
							startActivity(intent);
							
							//更新条目
							Intent intent1 = new Intent(ACTION_NAME1);
							// The broadcast tells listening screens to reload the order list.
							sendBroadcast(intent1);
							
							// finish takes this screen off the back stack, so back from the rating
							// screen does not return to a paid order.
							finish();
							Toast.makeText(OnlinePaymentActivity.this, "提交成功，对商家进行评价", Toast.LENGTH_LONG).show();
							
						}else{
							Toast.makeText(OnlinePaymentActivity.this, "订单支付失败", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(OnlinePaymentActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// The reply to CancelOrder; same success test, then the popup is closed, the screen
			// finished and the list-refresh broadcast sent.
			case 2:
				
				try {
					data = (String) msg.obj;
					if (data != null) {
						JSONObject jo = new JSONObject(msg.obj.toString());
						String a = jo.getString("a");
						if (a.equals("a")) {
							
							Toast.makeText(OnlinePaymentActivity.this, "订单取消成功", Toast.LENGTH_LONG).show();
							pop1.dismiss();
							finish();
							//更新条目
							Intent intent = new Intent(ACTION_NAME1);
							sendBroadcast(intent);
						} else {
							Toast.makeText(OnlinePaymentActivity.this, "订单取消失败", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(OnlinePaymentActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
						}
				
				break;
			}

		}
	};
	
	private void initPopupWindow1() {
		view1 = getLayoutInflater().inflate(R.layout.pop_order, null);
		pop1 = new PopupWindow(view1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes touches and the back key.
		pop1.setFocusable(true); //聚焦
		// Touches outside the popup do not dismiss it.
		pop1.setOutsideTouchable(false);
		// A background is set so that the focusable popup can be dismissed with the back key.
		pop1.setBackgroundDrawable(new BitmapDrawable());
		// Whichever way the popup closes, the overlay layout is hidden again.
		pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				login_rl5.setVisibility(View.GONE);
			}
		});
		
		pop_login_tv2= (RelativeLayout) view1.findViewById(R.id.relativeLayout_queding_shezhi);
		pop_login_tv3= (RelativeLayout) view1.findViewById(R.id.relativeLayout_quxiao_shezhi);
		
		textView_xianshi=(TextView) view1.findViewById(R.id.textView_xianshi);
		
		pop_login_tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The confirm button runs the action chosen by pd and closes the popup; the result
				// arrives later through handler.
				if(pd==1){
					CancelOrder();
					pop1.dismiss();
				}else if(pd==2){
					SubmitOrder();
					pop1.dismiss();
				}
			}
		});
		pop_login_tv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The popup's cancel button only closes it, and no request is sent.
				pop1.dismiss();
			}
		});
	}
	//取消订单
	private void CancelOrder() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(OnlinePaymentActivity.this, ""));
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					// The order to delete is identified by the "time" extra along with user and
					// city.
					params.put("time", getIntent().getStringExtra("time"));
					String url ="http://app.backend.example".concat("/app/user/delfuwu");
					String result=Http.doPost(url, params);
					Message msg = new Message();
					msg.obj = result;
					// what 2 routes the reply to the cancellation branch of handler.
					msg.what = 2;
					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
}
