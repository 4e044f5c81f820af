/*
 * Lets a user pick a province and city for joining, pick two further values in popup windows, and
 * open the agreement screen. setUpData calls BaseActivity's initProvinceDatas, then builds the
 * wheels from mProvinceDatas and mCitisDatasMap. Turning the province wheel rebuilds the city
 * wheel and resets it to its first entry. Turning the city wheel updates mCurrentCityName. The
 * choice is shown only when confirm is pressed, which copies it into the text view and into
 * zhao_shen and zhao_shi.
 */
package com.lanrovik.yiqinmanger;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.view.DatePickerPopWindow2;
import com.lanrovik.yiqinmanger.view.DatePickerPopWindow3;
import com.lanrovik.yiqinmanger.wheelview.OnWheelChangedListener;
import com.lanrovik.yiqinmanger.wheelview.WheelView;
import com.lanrovik.yiqinmanger.wheelview.adapter.ArrayWheelAdapter;

/**
 * 加入益勤
 * 
 * 
 */
public class JoinYiQinActivity extends BaseActivity implements View.OnClickListener,OnWheelChangedListener{

	private RelativeLayout rl_return;
	private RelativeLayout rl_join_city;
	private TextView button_queding;
	private TextView button_quxiao;
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private TextView join_yiqin_city;
	private TextView join_gzjy;
	private TextView join_fuwu;
	private TextView xieyi_tv;
	/**
	 * Province and city last confirmed; they are set only in showSelectedResult and stay null
	 * until then.
	 */
	private String zhao_shen;
	private String zhao_shi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_yi_qin);
		findview();
		// findview must run first, since init, setUpListener and setUpData all use the views it
		// looks up.
		init();
		setUpListener();
		setUpData();
	}

	private void findview() {
		rl_return=(RelativeLayout) findViewById(R.id.rl_return);
		button_queding=(TextView) findViewById(R.id.button_queding);
		button_quxiao=(TextView) findViewById(R.id.button_quxiao);
		join_yiqin_city=(TextView) findViewById(R.id.join_yiqin_city);
		join_gzjy=(TextView) findViewById(R.id.join_gzjy);
		join_fuwu=(TextView) findViewById(R.id.join_fuwu);
		rl_join_city=(RelativeLayout) findViewById(R.id.rl_join_city);
		xieyi_tv=(TextView) findViewById(R.id.xieyi_tv);
		mViewProvince = (WheelView) findViewById(R.id.id_province);
		mViewCity = (WheelView) findViewById(R.id.id_city);
	}

	private void init() {
		rl_return.setOnClickListener(this);
		join_yiqin_city.setOnClickListener(this);
		rl_join_city.setOnClickListener(this);
		join_gzjy.setOnClickListener(this);
		join_fuwu.setOnClickListener(this);
		xieyi_tv.setOnClickListener(this);
	}
	private void setUpListener() {
		// 添加change事件
		mViewProvince.addChangingListener(this);
		// 添加change事件
		mViewCity.addChangingListener(this);
		// 添加点击事件
		button_queding.setOnClickListener(this);
		// 添加点击事件
		button_quxiao.setOnClickListener(this);
	}
	private void setUpData() {
		// Has to run before the province adapter is built from mProvinceDatas.
		initProvinceDatas();
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
		// 设置可见条目数量
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		// Fills the city wheel for the first province and sets both current names. Confirming
		// without touching the wheels therefore still has values.
		updateCities();
		
		updateAreas();
	}

	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Both wheels share this listener, so the wheel reference decides which level to update.
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		}
		
	}

	private void updateAreas() {
		int pCurrent = mViewCity.getCurrentItem();
		// Reads the name from the map rather than the wheel adapter, using the city wheel's
		// position in the current province's array.
		mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
	}
	private void updateCities() {
		int pCurrent = mViewProvince.getCurrentItem();
		mCurrentProviceName = mProvinceDatas[pCurrent];
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		if (cities == null) {
			// A province with no map entry gets a one-item blank list, so the city wheel still
			// gets an adapter.
			cities = new String[] { "" };
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		// Resetting to 0 keeps the index in range for the new, possibly shorter, city array read
		// by updateAreas.
		mViewCity.setCurrentItem(0);
		updateAreas();
	}
	private void showSelectedResult() {
		join_yiqin_city.setText(mCurrentProviceName + mCurrentCityName);
		zhao_shen=mCurrentProviceName;
		zhao_shi=mCurrentCityName;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.join_yi_qin, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_return:
				onBackPressed();
				break;
			case R.id.join_yiqin_city:
				// Opens the in-page city picker panel; cancel and confirm hide it again.
				rl_join_city.setVisibility(View.VISIBLE);
				break;
			case R.id.join_fuwu:
				pop1();
				break;
			case R.id.join_gzjy:
				pop2();
				break;
			case R.id.xieyi_tv:
				Intent intent=new Intent(this, XieYiActivity.class);
				startActivity(intent);
				break;
			case R.id.button_quxiao:
				// Hides the panel without copying the wheel choice, so the shown city and
				// zhao_shen/zhao_shi keep their last confirmed values.
				rl_join_city.setVisibility(View.GONE);
				break;
			case R.id.button_queding:
				showSelectedResult();
				rl_join_city.setVisibility(View.GONE);
				break;
	
			default:
				break;
		}
	}
	//弹出选择窗口，背景变暗，关闭后恢复
		private void pop1() {
			@SuppressWarnings("deprecation")
			DatePickerPopWindow3 popWindow = new DatePickerPopWindow3(this,join_fuwu);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Dims the whole window to half opacity while the popup is open; the dismiss listener
			// sets alpha back to 1.
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp);
			popWindow.showAtLocation(join_fuwu, Gravity.BOTTOM, 0, 0);
			popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp);
				}
			});
		}
		/**
		 * Same dimming and restore as pop1, but with DatePickerPopWindow2 anchored on join_gzjy.
		 */
		private void pop2() {
			@SuppressWarnings("deprecation")
			DatePickerPopWindow2 popWindow = new DatePickerPopWindow2(this,join_gzjy);
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp);
			popWindow.showAtLocation(join_gzjy, Gravity.BOTTOM, 0, 0);
			popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp);
				}
			});
		}
	
}
