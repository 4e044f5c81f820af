/*
 * Calendar screen built around a MonthDateView. init binds the views and hands the date and week
 * TextViews to the month view. setListener attaches the click handlers, so it has to run after
 * init has filled the fields. Clicks on the left, right and today controls are passed straight to
 * the month view's onLeftClick, onRightClick and setTodayToView.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.datepicker.MonthDateView;

/**
 * 日历：一个月的日期，上一月、下一月、今天
 */
public class CalendarActivity extends Activity implements View.OnClickListener {
	private RelativeLayout rl_back_img_rl;
	private TextView title_tv, tv_date, tv_week, tv_today;
	private View iv_left, iv_right;
	private MonthDateView monthDateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar);
		init();
		setListener();
	}

	private void init() {
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("日历");
		iv_left = findViewById(R.id.iv_left);
		iv_right = findViewById(R.id.iv_right);
		monthDateView = (MonthDateView) findViewById(R.id.monthDateView);
		tv_date = (TextView) findViewById(R.id.date_text);
		tv_week = (TextView) findViewById(R.id.week_text);
		tv_today = (TextView) findViewById(R.id.tv_today);
		// The two TextViews are passed to the month view before any click handler is attached.
		monthDateView.setTextView(tv_date, tv_week);
	}

	private void setListener() {
		rl_back_img_rl.setOnClickListener(this);
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		tv_today.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		case R.id.iv_left:
			monthDateView.onLeftClick();
			break;
		case R.id.iv_right:
			monthDateView.onRightClick();
			break;
		case R.id.tv_today:
			monthDateView.setTodayToView();
			break;
		}
	}
}
