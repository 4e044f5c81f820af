/*
 * Shows a coupon passed in through the launching Intent, lets the user pick how many to take, and
 * trades the user's points for them on the server. Setup binds the views, fills them from the
 * Intent extras and starts a background request for the points balance. Both network calls run on
 * plain threads and post their JSON replies to the Handler, which runs on the main thread: what 1
 * carries the balance and what 2 carries the exchange result. The plus and minus buttons keep the
 * quantity field, shuliang and the total cost shown in xujifen in step. The confirm button checks
 * the shown balance before it starts the exchange call.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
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
 * 兑换 用积分兑换优惠券
 */
public class DuihuantwoActivity extends Activity {

	private TextView juanname,juanzhi,startime,endtime,jifen,juanming;
	private EditText shu;
	/**
	 * Quantity of coupons, starting at 1; it is written into the field during setup and sent as
	 * "zhang" in the exchange request.
	 */
	private Integer shuliang = 1;
	private RelativeLayout jia,jian,que;
	private RelativeLayout back;
	private RelativeLayout rl_jifen;

	private TextView xujifen,jifen_tv2;
	/**
	 * Values copied from the Intent extras; jjifen is the points cost of one coupon and is parsed
	 * as an int whenever a total is computed.
	 */
	private String jname,jmoney,jstartime,jendtime,jjifen,jifenText;
	/**
	 * Built while the Activity is constructed on the main thread, so handleMessage runs there and
	 * may update views that the worker threads must not touch.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					if(msg.obj !=null){
						JSONObject jo1 = new JSONObject(msg.obj.toString());
						 // The balance reply is a JSON object whose "fen" value is shown in
						 // jifen_tv2, where the confirm check later reads it back.
						 jifenText = jo1.getString("fen");
						 jifen_tv2.setText(jifenText);
					}else{
						Toast.makeText(DuihuantwoActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					if(msg.obj !=null){
						JSONObject jo1 = new JSONObject(msg.obj.toString());
						// Result codes: "a" means success and closes the page, "b" means a field
						// was left empty, "c" means too few points and opens ChonzhiActivity, and
						// any other value shows the generic failure toast.
						if(jo1.getString("a").equals("a")){
							Toast.makeText(DuihuantwoActivity.this, "优惠券兑换成功", Toast.LENGTH_LONG).show();
							finish();
						}else if(jo1.getString("a").equals("b")){
							Toast.makeText(DuihuantwoActivity.this, "有没有填完的选项", Toast.LENGTH_LONG).show();
						}else if(jo1.getString("a").equals("c")){
							Toast.makeText(DuihuantwoActivity.this, "您的积分余额不足", Toast.LENGTH_LONG).show();
							Intent intent = new Intent(DuihuantwoActivity.this,ChonzhiActivity.class);
							startActivity(intent);
						}else{
							Toast.makeText(DuihuantwoActivity.this, "对不起，优惠券退换失败", Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(DuihuantwoActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duihuantwo);
		selectview();
	}

	/**
	 * 初始化控件
	 */
	private void selectview() {

		juanname = (TextView) findViewById(R.id.textView_juanname_duihuan);
		juanzhi= (TextView) findViewById(R.id.textView_juanzhi_duihuan);
		startime = (TextView) findViewById(R.id.textView_duihuan_startime);
		endtime = (TextView) findViewById(R.id.textView_duihuan_endtime);
		jifen = (TextView) findViewById(R.id.textView_duihuan_jifen);
		juanming = (TextView) findViewById(R.id.textView_duihuan_juanming);
		xujifen = (TextView) findViewById(R.id.textView_huihuan_xujifen);
		jia = (RelativeLayout) findViewById(R.id.relat_duihuan_jiayi);
		jian= (RelativeLayout) findViewById(R.id.relat_duihuan_jianyi);
		que = (RelativeLayout) findViewById(R.id.ralat_duihaun_queren);
		shu = (EditText) findViewById(R.id.editText_duihuan_shuliang);
		back = (RelativeLayout) findViewById(R.id.back_top_duihuan);
		jifen_tv2=(TextView) findViewById(R.id.jifen_tv2);
		rl_jifen=(RelativeLayout) findViewById(R.id.rl_jifen);
		jia.setOnClickListener(ja);
		jian.setOnClickListener(jan);
		que.setOnClickListener(qu);
		back.setOnClickListener(bk);
		shu.setText(shuliang.toString());
		rl_jifen.setOnClickListener(jf);
		initview();
	}

	/**
	 * 初始化数据
	 */
	private void initview() {
		Intent intent = getIntent();
		jname = intent.getStringExtra("title");
		jmoney = intent.getStringExtra("mianzhi");
		jstartime = intent.getStringExtra("startime");
		jendtime = intent.getStringExtra("endtime");
		jjifen = intent.getStringExtra("jifen");

		juanname.setText(jname);
		juanzhi.setText(jmoney);
		startime.setText(jstartime);
		endtime.setText(jendtime);
		jifen.setText(jjifen+"积分");
		juanming.setText(jname);
		xujifen.setText(jjifen);

		// Runs after every view is bound, because the reply writes into jifen_tv2.
		getUserJifen();

	}

	/**
	 * Opens ChonzhiActivity when the points row is tapped.
	 */
	public View.OnClickListener jf = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(DuihuantwoActivity.this,ChonzhiActivity.class);
			startActivity(intent);
		}
	};
	/*
	 * 返回按钮
	 */
	public View.OnClickListener bk = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();

		}
	};
	/*
	 * 増
	 */
	public View.OnClickListener ja = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// An empty field counts as 0, so plus gives 1. Example: jjifen "50" and field "2" give
			// shuliang 3 and xujifen "150".
			int s =TextUtils.isEmpty(shu.getText()) ? 0 : Integer.parseInt(shu.getText().toString());//每次点击+1 再次赋值给 integer
			shuliang =s+1;
			xujifen.setText(Integer.parseInt(jjifen)*shuliang+"");
			shu.setText(shuliang.toString());

		}
	};
	/**
	 * 减
	 */
	public View.OnClickListener jan = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer s =TextUtils.isEmpty(shu.getText()) ? 0 : Integer.parseInt(shu.getText().toString());//每次点击-1 再次赋值给 integer
			// Lowers the quantity only while it is above 1, so this button never takes it below 1;
			// at 1 or on an empty field it shows a toast instead.
			if (s>1) {
				shuliang =s-1;
				xujifen.setText(Integer.parseInt(jjifen)*shuliang+"");
				shu.setText(shuliang.toString());
			}else{
				Toast.makeText(DuihuantwoActivity.this, "兑换数量不能等于0或小于0", Toast.LENGTH_LONG).show();
			}
		}
	};
	/**
	 * 确定兑换优惠券
	 */
	public View.OnClickListener qu = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reads the field again so that a typed quantity also counts; an empty field gives 0.
			shuliang =TextUtils.isEmpty(shu.getText()) ? 0 : Integer.parseInt(shu.getText().toString());
			// Compares the balance with cost times quantity. Example: balance 120 and jjifen 50
			// give an exchange at quantity 2 (100) but open the recharge page at quantity 3 (150).
			if (Integer.parseInt(jifen_tv2.getText().toString())>=Integer.parseInt(jjifen)*shuliang) {
				ExchangeJiFen();
			}else{
				Toast.makeText(DuihuantwoActivity.this, "您账号中的积分不足", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(DuihuantwoActivity.this,ChonzhiActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.duihuantwo, menu);
		return true;
	}

	/**
	 * 获取用户积分
	 */
	private void getUserJifen(){
		// The request runs off the main thread; the reply goes to the Handler as what 1, and
		// exceptions are only printed.
		new Thread(){
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String,String>();
					params.put("uid",YiQinSharePreference.getString(DuihuantwoActivity.this,""));
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.service.example".concat("/app/index/myfen"), params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 调用服务器接口->>积分兑换优惠券(uid:用户id,id:优惠券id,
	 * jifen:单张优惠券所需积分,zhang:用户选择的张数,city:用户当前城市) 
	 */
	private void ExchangeJiFen(){
		// Sends the coupon "id" extra, the per-coupon cost and the quantity, then posts the reply
		// as what 2.
		new Thread(){
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String,String>();
					params.put("uid",YiQinSharePreference.getString(DuihuantwoActivity.this,""));
					params.put("id", getIntent().getStringExtra("id"));
					params.put("jifen",jjifen);
					// Reads shuliang on the worker thread, taking the value that the confirm click
					// stored just before it started this thread.
					params.put("zhang", shuliang+"");
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.service.example".concat("/app/index/huang"), params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 2;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

}
