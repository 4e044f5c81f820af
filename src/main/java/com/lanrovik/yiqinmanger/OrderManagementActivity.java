/*
 * Shows an order confirmation screen whose title, price, picture, time and ids come from the
 * launching Intent. A worker thread asks the server for the user's coupons, and the reply comes
 * back through the Handler, which fills the list. Tapping a coupon selects at most one, subtracts
 * its amount from the listed price and keeps its start and end times; the confirm button copies
 * these into Const and passes them to OrderPayActivity. A popup asks before cancelling the
 * booking, and an accepted cancel closes this screen and broadcasts ACTION_NAME1. The receiver
 * registered in onCreate and removed in onDestroy finishes this activity when that action arrives.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.adapter.CouponsListAdapter;
import com.lanrovik.yiqinmanger.table.youhuijuanbean;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 确认订单页
 */
@SuppressLint("DefaultLocale")
public class OrderManagementActivity extends Activity implements OnClickListener {
	
	private RelativeLayout order_return;//返回
	private ListView order_xlv;
	private LinearLayout order_rl4_ll;//取消
	private RelativeLayout order_rl5,order_rl6;//确定
	/**
	 * Created only when the coupon reply actually lists coupons, and the item click listener calls
	 * notifyDataSetChanged on it.
	 */
	private CouponsListAdapter couponsListAdapter;
	private ImageView order_iv1;
	private TextView order_rl2_tv1,order_rl2_tv2;
	private TextView order_rl3_tv2,order_rl3_tv4;
	private String title;
	private String money;
	private List<Object> list=new ArrayList<Object>();
	private RelativeLayout pb;
	private TextView gone_text;
	private LinearLayout ll_weixin,ll_zhifubao;
	private RadioButton weixin_rb,zhifubao_rb;
	private EditText pop_money;
	private RelativeLayout pop_queding,pop_quxiao;
	private PopupWindow pop1;  
	private View view1,view2;
	private RelativeLayout pop_login_tv2,pop_login_tv3,login_rl5;
	private TextView xianshi;
	
	/**
	 * ACTION_NAME1 is both broadcast after a successful cancel and listened for by this activity's
	 * own receiver.
	 */
	private String ACTION_NAME = "pullpeople";
	private String ACTION_NAME1 = "pullpeople1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_management);
		
		// findview must run before init, because init sets texts and attaches listeners on the
		// views found here.
		findview();
		init();
		registerBoradcastReceiver();
	}
	private void findview(){
		// The popup is built first so that pop1 and xianshi exist before any click. Its dismiss
		// listener uses login_rl5, which is looked up further down but is only read when a dismiss
		// happens.
		initPopupWindow1();
		order_return=(RelativeLayout)findViewById(R.id.order_return);
		order_xlv=(ListView)findViewById(R.id.order_xlv);
		order_rl4_ll=(LinearLayout)findViewById(R.id.order_rl4_ll);
		order_rl5=(RelativeLayout)findViewById(R.id.order_rl5);
		order_rl6=(RelativeLayout)findViewById(R.id.order_rl6);
		gone_text=(TextView)findViewById(R.id.gone_text);
		order_iv1=(ImageView)findViewById(R.id.order_iv1);
		order_rl2_tv1=(TextView)findViewById(R.id.order_rl2_tv1);
		order_rl2_tv2=(TextView)findViewById(R.id.order_rl2_tv2);
		login_rl5=(RelativeLayout)findViewById(R.id.login_rl5_two_shezhi);
		order_rl3_tv4=(TextView)findViewById(R.id.order_rl3_tv4);
		order_rl3_tv2=(TextView)findViewById(R.id.order_rl3_tv2);
	}
	
	private void init(){
		order_return.setOnClickListener(this);
		// money starts as the undiscounted price string from the Intent. Coupon clicks replace it
		// with the discounted total and later reset it to this extra.
		title=getIntent().getStringExtra("title");
		money=getIntent().getStringExtra("money");
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("pic"), order_iv1);
		order_rl2_tv1.setText(getIntent().getStringExtra("title"));
		order_rl2_tv2.setText(getIntent().getStringExtra("money"));
		order_rl3_tv2.setText(getIntent().getStringExtra("money"));
		// Loading starts before the listeners below are attached, but the result only reaches the
		// views later, on the UI thread, through handler case 1.
		getYouHui();
		order_rl4_ll.setOnClickListener(this);
		order_rl5.setOnClickListener(this);
		order_rl6.setOnClickListener(this);
	}
	
	/*
	 *调取网络享优惠券数据 
	 */
	
	private void getYouHui(){
		
		// Http.doPost blocks, so the request runs on a worker thread and the reply string is
		// handed back as message 1. On an exception only a stack trace is printed and no message
		// is sent, so the coupon area keeps its layout defaults.
		new Thread(){
			public void run() {
				try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("uid",YiQinSharePreference.getString(OrderManagementActivity.this,""));
				params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
				params.put("type", getIntent().getStringExtra("type"));
				String result = Http.doPost("http://app.sample-service.example".concat("/app/user/usejuan"),params);
				Message msg=new Message();
				msg.obj=result;
				msg.what=1;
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
		getMenuInflater().inflate(R.menu.order_management, menu);
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_return:
			onBackPressed();
			break;
		case R.id.order_rl4_ll:
			xianshi.setText("您确认取消支付返回？");
			finish();
			// MainActivity is started with state "1" as an extra, and finish has already been
			// called so this screen does not stay behind it.
			Intent intent=new Intent(OrderManagementActivity.this,MainActivity.class);
			intent.putExtra("state", "1");
			startActivity(intent);
			break;

		case R.id.order_rl5:
			// order_rl5 toggles the cancel popup, and login_rl5 is shown together with it.
			// login_rl5 is hidden again on dismiss, either here or by the popup's dismiss
			// listener.
			if (pop1.isShowing()) {
				pop1.dismiss();
				login_rl5.setVisibility(View.GONE);
			}else {
				pop1.showAtLocation(v, Gravity.CENTER, 0, 0);
				login_rl5.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.order_rl6:
			
				// The booking details go into the static Const fields as well as the Intent. When
				// no coupon is selected, the Const coupon fields keep whatever values they held
				// before.
				Const.PAYTYPE="1";
				Const.yuyuetime=getIntent().getStringExtra("time");
				Const.jia_id=getIntent().getStringExtra("jia_id");
				Const.time=getIntent().getStringExtra("time");
				Const.title=getIntent().getStringExtra("title");
				Const.team_id=getIntent().getStringExtra("team_id");
				if (youhuiTime!=null && youhuiEnd_time!=null) {
					Const.youhuiTime=youhuiTime;
					Const.youhuiEnd_time=youhuiEnd_time;
					Const.zhekou=zhekou;
				}
				Intent intent2=new Intent(OrderManagementActivity.this,OrderPayActivity.class);
				intent2.putExtra("title", getIntent().getStringExtra("title"));
				// money is the discounted total while a coupon is selected, otherwise the original
				// price from the Intent.
				intent2.putExtra("money",money);
				intent2.putExtra("yuyuetime", getIntent().getStringExtra("time"));
				if (youhuiTime!=null && youhuiEnd_time!=null) {
					intent2.putExtra("time", youhuiTime);
					intent2.putExtra("end_time", youhuiEnd_time);
				}
				startActivity(intent2);
			break;
		}
	}
	
	private void initPopupWindow1() {  
        view1 = getLayoutInflater().inflate(R.layout.pop_order, null);  
        pop1 = new PopupWindow(view1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
        pop1.setFocusable(true); 
        pop1.setOutsideTouchable(false);
        pop1.setBackgroundDrawable(new BitmapDrawable());
        pop1.setOnDismissListener(new OnDismissListener() {   
            public void onDismiss() {   
                login_rl5.setVisibility(View.GONE);   
            }   
        }); 
        pop_login_tv2=(RelativeLayout)view1.findViewById(R.id.relativeLayout_queding_shezhi);
        pop_login_tv3=(RelativeLayout)view1.findViewById(R.id.relativeLayout_quxiao_shezhi);
        xianshi=(TextView)view1.findViewById(R.id.textView_xianshi);
        pop_login_tv2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The popup closes at once, and the outcome of the request is reported later by
				// handler case 2.
				CancelOrder();
				pop1.dismiss();
				
			}
		});
        pop_login_tv3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop1.dismiss();
			}
		});
    } 
	/**
	 * Posts the booking time, the user and the city to the cancel endpoint on a worker thread and
	 * forwards the reply as message 2. Failures are only printed.
	 */
	private void CancelOrder(){
		
		new Thread(){
			public void run() {
				try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("uid",YiQinSharePreference.getString(OrderManagementActivity.this,""));
				params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
				params.put("time",getIntent().getStringExtra("time"));

				String result = Http.doPost("http://app.sample-service.example".concat("/app/user/delfuwu"),params);
				Message msg=new Message();
				msg.obj=result;
				msg.what=2;
				handler.sendMessage(msg);
				} catch (Exception e) {
				e.printStackTrace();
				}
			};
			}.start();
	}
	
	
	private void SubmitOrder(){
		
		new Thread(){
			public void run() {
				try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("uid",YiQinSharePreference.getString(OrderManagementActivity.this,""));
				params.put("money",pop_money.getText().toString());
				params.put("yuyuetime", getIntent().getStringExtra("time"));				
				if (youhuiTime!=null && youhuiEnd_time!=null) {
					params.put("time", youhuiTime);
					params.put("end_time", youhuiEnd_time);
				}
				params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
				String result = Http.doPost("http://app.sample-service.example".concat("/app/user/zhifu"),params);
				Message msg=new Message();
				msg.obj=result;
				msg.what=3;
				handler.sendMessage(msg);
				} catch (Exception e) {
				e.printStackTrace();
				}
			};
			}.start();
	}
	
	/**
	 * Holds the coupons from the last list reply. The adapter is built on this list, so status
	 * changes made on click appear after notifyDataSetChanged.
	 */
	private List<youhuijuanbean> youhuijuanbeans=new ArrayList<youhuijuanbean>();
	/**
	 * These three fields describe the selected coupon: its amount and its validity times. All
	 * three are null together when nothing is selected, while the pay button checks only the two
	 * times.
	 */
	private String zhekou=null;//折扣
	private String youhuiTime=null;//优惠券开始时间
	private String youhuiEnd_time=null;//优惠券结束时间
	
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The row id is used as the index into youhuijuanbeans. Clicking an unselected coupon
			// first clears every status, so at most one coupon is ever selected.
			if (!youhuijuanbeans.get((int)id).isStatus()) {
				for (int i = 0; i < youhuijuanbeans.size(); i++) {
					youhuijuanbeans.get(i).setStatus(false);
				}
				youhuijuanbeans.get((int)id).setStatus(true);
				zhekou=youhuijuanbeans.get((int)id).getMoney();
				youhuiTime=youhuijuanbeans.get((int)id).getTime();
				youhuiEnd_time=youhuijuanbeans.get((int)id).getEnd_time();
				// The coupon applies only when the price minus its amount stays positive. A price
				// of 50 with a 10 coupon gives 40, shown as 合计：40.00元起. A 60 coupon gives -10, so
				// the selection is undone and a toast explains.
				if (Double.parseDouble(order_rl2_tv2.getText().toString())-Double.parseDouble(zhekou)>0) {
					couponsListAdapter.notifyDataSetChanged();
					money=String.valueOf(Double.parseDouble(order_rl2_tv2.getText().toString())-Double.parseDouble(zhekou));
					// The format ##0.00 always prints two decimals, so 40.5 becomes 40.50.
					DecimalFormat df = new DecimalFormat("##0.00");
					money=df.format(Double.parseDouble(money));
					order_rl3_tv4.setText("合计："+money+"元起");
				}else {
					youhuijuanbeans.get((int)id).setStatus(false);
					zhekou=null;
					youhuiTime=null;
					youhuiEnd_time=null;
					order_rl3_tv4.setText("合计："+order_rl2_tv2.getText()+"元起");
					money=getIntent().getStringExtra("money");
					couponsListAdapter.notifyDataSetChanged();
					Toast.makeText(getApplicationContext(),"此单无法使用优惠券", Toast.LENGTH_LONG).show();
				}
			}else {
				// Clicking the selected coupon again deselects it and restores the original price
				// from the Intent.
				youhuijuanbeans.get((int)id).setStatus(false);
				zhekou=null;
				youhuiTime=null;
				youhuiEnd_time=null;
				order_rl3_tv4.setText("合计："+order_rl2_tv2.getText()+"元起");
				money=getIntent().getStringExtra("money");
				couponsListAdapter.notifyDataSetChanged();
			}
		}
	};
	
	
	/**
	 * The handler is created with the activity on the UI thread, so the worker threads' replies
	 * are handled here, where views may be changed. msg.what tells which request answered: 1 is
	 * the coupon list and 2 is the cancel.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				try {
				String result=(String)msg.obj;
					if (result!=null) {
						JSONObject jso=new JSONObject(msg.obj.toString());
						// A list value of "a" means the user has no coupons. The list is then
						// hidden, the placeholder text is shown and the full price is displayed.
						if (jso.getString("list").equals("a")) {
							
							Toast.makeText(OrderManagementActivity.this, "您还没有相关的优惠券",Toast.LENGTH_LONG).show();
							order_xlv.setVisibility(View.GONE);
							gone_text.setVisibility(View.VISIBLE);
							order_rl3_tv4.setText("合计："+getIntent().getStringExtra("money")+"元起");
						}else {
							Toast.makeText(OrderManagementActivity.this, "请勾选优惠券使用",Toast.LENGTH_LONG).show();
							// Otherwise the list JSON is parsed into beans and shown. zhekou takes
							// the first coupon's amount, but no coupon is marked selected and the
							// times stay null, so the total is just the original price formatted,
							// for example 50 becomes 50.00.
							youhuijuanbeans=JSON.parseArray(jso.getString("list"),youhuijuanbean.class);
							couponsListAdapter=new CouponsListAdapter(OrderManagementActivity.this,youhuijuanbeans);
							order_xlv.setAdapter(couponsListAdapter);
							order_xlv.setOnItemClickListener(onItemClickListener);
							order_xlv.setVisibility(View.VISIBLE);
							gone_text.setVisibility(View.GONE);
							zhekou=youhuijuanbeans.get(0).getMoney();
							DecimalFormat df = new DecimalFormat("##0.00");
							money=df.format(Double.parseDouble(money));
							order_rl3_tv4.setText("合计："+money+"元起");
						}
						
					}else {
						Toast.makeText(OrderManagementActivity.this, "网络连接失败",Toast.LENGTH_LONG).show();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
				String result=(String)msg.obj;
					if (result!=null) {
						JSONObject jso=new JSONObject(msg.obj.toString());
						// The cancel endpoint reports success with "a" under key "a". The popup
						// then closes, the activity finishes and ACTION_NAME1 is broadcast to
						// registered receivers, including this activity's own.
						if (jso.getString("a").equals("a")) {
							Toast.makeText(OrderManagementActivity.this, "订单取消成功",Toast.LENGTH_LONG).show();
							pop1.dismiss();
							finish();
							Intent intent =new Intent(ACTION_NAME1);
					        sendBroadcast(intent);
						}else {
							Toast.makeText(OrderManagementActivity.this, "订单取消失败",Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(OrderManagementActivity.this, "网络连接失败",Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
				String result=msg.obj.toString();
					if (result!=null) {
						
						JSONObject jso=new JSONObject(msg.obj.toString());
						if (jso.getString("a").equals("a")) {
							Intent intent=new Intent(OrderManagementActivity.this,AppriseActivity.class);
							intent.putExtra("jia_id", getIntent().getStringExtra("jia_id"));
							intent.putExtra("time", getIntent().getStringExtra("time"));
							intent.putExtra("title", getIntent().getStringExtra("title"));
							intent.putExtra("team_id",  getIntent().getStringExtra("team_id"));
							startActivity(intent);
							 Intent intent1 =new Intent(ACTION_NAME1);
							 sendBroadcast(intent1);
							finish();
							Toast.makeText(OrderManagementActivity.this, "支付成功，对商家进行评价",Toast.LENGTH_LONG).show();
						}else if (jso.getString("a").equals("c")) {
							Toast.makeText(OrderManagementActivity.this, "优惠券已过期",Toast.LENGTH_LONG).show();
						}else {
							Toast.makeText(OrderManagementActivity.this, "订单支付失败",Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(OrderManagementActivity.this, "网络连接失败",Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
	@Override
	protected void onDestroy() {
		// This unregister pairs with the registration made in onCreate, so the receiver does not
		// outlive the activity.
		super.onDestroy();
		//取消广播注册
		unregisterReceiver(mBroadcastReceiver);
	}
	//定义广播
	public void registerBoradcastReceiver() {
		                IntentFilter myIntentFilter = new IntentFilter();
		                myIntentFilter.addAction(ACTION_NAME1);
		                // 注册广播
		                registerReceiver(mBroadcastReceiver, myIntentFilter);
	}
		    
	 	//广播接收器
		private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		                String action = intent.getAction();
		                // Either action name closes this screen through getData1.
		                if (action.equals(ACTION_NAME1)||action.equals(ACTION_NAME)) {
		                	getData1();
		                	
		                }
		}};
	
		
	
	/**
	 * Called only from the broadcast receiver; it just finishes the activity.
	 */
	protected void getData1() {
		finish();
	}
}
