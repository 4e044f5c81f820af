/*
 * Shows the details of a chosen order and lets the user pick one of two follow-up screens.
 * onCreate binds the views, fills them from the launching Intent's extras, then registers a
 * broadcast receiver. The two option rows pass the same set of extras on to
 * OrderManagementActivity or OnlinePaymentActivity. The return row sends a broadcast and closes
 * the screen. The screen also closes itself when it receives the ACTION_NAME1 broadcast. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it is live only while this
 * activity exists.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PaymentMethodActivity extends Activity implements View.OnClickListener {
	private RelativeLayout payment_method_return, payment_method_rl2, payment_method_rl3;
	/**
	 * The list_ views show the order carried by the launching Intent and are filled once, in init.
	 */
	private TextView list_tv2;
	private TextView list_tv33;
	private TextView list_tv4;
	private TextView list_tv5;
	private ImageView list_iv2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_method);
		findview();
		// findview must run before init, because init dereferences every field it assigns.
		init();
		registerBoradcastReceiver();
	}

	private void findview() {
		payment_method_return = (RelativeLayout) findViewById(R.id.payment_method_return);
		payment_method_rl2 = (RelativeLayout) findViewById(R.id.payment_method_rl2);
		payment_method_rl3 = (RelativeLayout) findViewById(R.id.payment_method_rl3);
		list_tv2 = (TextView) findViewById(R.id.list_tv2);
		list_tv33 = (TextView) findViewById(R.id.list_tv33);
		list_tv4 = (TextView) findViewById(R.id.list_tv4);
		list_tv5 = (TextView) findViewById(R.id.list_tv5);
		list_iv2 = (ImageView) findViewById(R.id.list_iv2);

	}

	private void init() {
		// String concatenation turns any missing extra into the literal text null, so an Intent
		// without "money" shows "null" followed by the suffix.
		list_tv2.setText(getIntent().getStringExtra("title"));
		list_tv33.setText(getIntent().getStringExtra("money") + "元起");
		list_tv4.setText("时间：" + getIntent().getStringExtra("yuyuetime"));
		list_tv5.setText("订单编号：" + getIntent().getStringExtra("orderhao"));
		// ImageLoader fetches the "pic" URL asynchronously and sets the image on list_iv2 when it
		// arrives.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("pic"), list_iv2);

		payment_method_return.setOnClickListener(this);
		payment_method_rl2.setOnClickListener(this);
		payment_method_rl3.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.payment_method, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.payment_method_return:
			// Back from this screen: the ACTION_NAME broadcast is sent before finish, so it goes
			// out while this activity still exists.
			Intent intent = new Intent(ACTION_NAME);
			sendBroadcast(intent);
			finish();
			break;
		case R.id.payment_method_rl2:
			// Forwards jia_id, pic, title, money, type, time and team_id unchanged; the displayed
			// yuyuetime and orderhao extras are not passed on.
			Intent intent3 = new Intent(this, OrderManagementActivity.class);
			intent3.putExtra("jia_id", getIntent().getStringExtra("jia_id"));
			intent3.putExtra("pic", getIntent().getStringExtra("pic"));
			intent3.putExtra("title", getIntent().getStringExtra("title"));
			intent3.putExtra("money", getIntent().getStringExtra("money"));
			intent3.putExtra("type", getIntent().getStringExtra("type"));
			intent3.putExtra("time", getIntent().getStringExtra("time"));
			intent3.putExtra("team_id", getIntent().getStringExtra("team_id"));
			startActivity(intent3);
			break;
		case R.id.payment_method_rl3:
			// Sends the same seven extras as the other option, but to the online-payment screen.
			Intent intent2 = new Intent(this, OnlinePaymentActivity.class);
			intent2.putExtra("jia_id", getIntent().getStringExtra("jia_id"));
			intent2.putExtra("pic", getIntent().getStringExtra("pic"));
			intent2.putExtra("title", getIntent().getStringExtra("title"));
			intent2.putExtra("money", getIntent().getStringExtra("money"));
			intent2.putExtra("type", getIntent().getStringExtra("type"));
			intent2.putExtra("time", getIntent().getStringExtra("time"));
			intent2.putExtra("team_id", getIntent().getStringExtra("team_id"));
			startActivity(intent2);
			break;
		}

	}

	/**
	 * Action strings used for both sending and receiving; they must match the senders' action
	 * strings exactly for the filter to match.
	 */
	private String ACTION_NAME1 = "pullpeople1";
	private String ACTION_NAME = "pullpeople";
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			// Either action leads to getData1, which closes this screen.
			if (action.equals(ACTION_NAME1) || action.equals(ACTION_NAME)) {
				getData1();
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here balances the registration in onCreate; leaving it out would leak the
		// receiver after the activity is gone.
		unregisterReceiver(mBroadcastReceiver);
	}

	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// Only ACTION_NAME1 is added to the filter, so that is the one action this registration
		// delivers to onReceive.
		myIntentFilter.addAction(ACTION_NAME1);
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * Closes the screen when the broadcast arrives.
	 */
	protected void getData1() {
		finish();
		
	}
}
