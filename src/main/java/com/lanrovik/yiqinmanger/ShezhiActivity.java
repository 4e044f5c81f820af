/*
 * Shows the settings screen and gives each of its five rows its own listener field; the back row
 * closes the activity.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

public class ShezhiActivity extends Activity  {

    private RelativeLayout back;				// 返回按钮
    private RelativeLayout shezhi_queren;		// 确认按钮
    private RelativeLayout fankui;				// 反馈按钮
    private RelativeLayout celar;				// 清除缓存按钮
    private RelativeLayout guanyu;				// 关于按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shezhi);
		selectview();
	}
	
	/**
	 * Must run after setContentView, since findViewById searches the inflated layout; the listener
	 * fields already hold their objects because field initializers run at construction.
	 */
	private void selectview(){
		back = (RelativeLayout) findViewById(R.id.back_top_shezhi);
		shezhi_queren = (RelativeLayout) findViewById(R.id.shezhi_queren);
		fankui = (RelativeLayout) findViewById(R.id.Relaout_fankui);
		celar = (RelativeLayout) findViewById(R.id.Relaout_hunacun_clear);
		guanyu = (RelativeLayout) findViewById(R.id.Relaout_guanyu);
		back.setOnClickListener(bk);
		shezhi_queren.setOnClickListener(qd);
		fankui.setOnClickListener(fk);
		celar.setOnClickListener(cl);
		guanyu.setOnClickListener(gy);
	}
	/**
	 * Calls finish() directly to close the screen.
	 */
	public View.OnClickListener bk = new View.OnClickListener() {		// 返回按钮监听
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	public View.OnClickListener qd = new View.OnClickListener() {	// 确认按钮监听
		@Override
		public void onClick(View v) {
			
		}
	};
	public View.OnClickListener fk = new View.OnClickListener() {	// 反馈按钮监听
		@Override
		public void onClick(View v) {
			
		}
	};
	public View.OnClickListener cl = new View.OnClickListener() {	// 清除缓存按钮监听
		@Override
		public void onClick(View v) {
			
		}
	};
	public View.OnClickListener gy = new View.OnClickListener() {		// 关于按钮监听
		@Override
		public void onClick(View v) {
			
		}
	};

	/**
	 * Inflates the settings menu into the options menu, and returning true makes it show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shezhi, menu);
		return true;
	}

}
