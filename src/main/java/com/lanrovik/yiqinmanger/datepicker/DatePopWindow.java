/*
 * A popup window that shows a month calendar. The user can page between months, jump back to
 * today, or tap a date. A tap writes the chosen date into a TextView supplied by the caller,
 * passes the date to the hosting activity and closes the popup. The constructor inflates the
 * layout, connects MonthDateView to the date and week labels and to a list of marked days, then
 * attaches the navigation click handlers. The Context passed in must be an XinWenActivity, because
 * the date handler casts it and calls setPage(0), setTime and GetData in that order.
 */
package com.lanrovik.yiqinmanger.datepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.XinWenActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatePopWindow extends PopupWindow {
	private View dateView;
	
	private ImageView iv_left;
	private ImageView iv_right;
	private MonthDateView monthDateView;
	private TextView tv_date, tv_week, tv_today;
	private Context context;
	private TextView textView;
	private LayoutInflater mInflater;

	public DatePopWindow(Context context,TextView textview) {
		super();
		this.context = context;
		this.textView = textview;
		initWindow();
	}

	private void initWindow() {
		
		
		mInflater = LayoutInflater.from(context);
		dateView = mInflater
				.inflate(com.lanrovik.yiqinmanger.R.layout.activity_date, null);

		
		// 设置多个小红点的例子
		List<Integer> list = new ArrayList<Integer>();
		// These are fixed day numbers of the month that MonthDateView is given as days with
		// something on them.
		list.add(10);
		list.add(12);
		list.add(15);
		list.add(16);

		iv_left = (ImageView) dateView.findViewById(com.lanrovik.yiqinmanger.R.id.iv_left);
		iv_right = (ImageView) dateView.findViewById(com.lanrovik.yiqinmanger.R.id.iv_right);
		monthDateView = (MonthDateView) dateView
				.findViewById(com.lanrovik.yiqinmanger.R.id.monthDateView);
		tv_date = (TextView) dateView.findViewById(com.lanrovik.yiqinmanger.R.id.date_text);
		tv_week = (TextView) dateView.findViewById(com.lanrovik.yiqinmanger.R.id.week_text);
		tv_today = (TextView) dateView.findViewById(com.lanrovik.yiqinmanger.R.id.tv_today);
		
		setContentView(dateView);
		// The popup spans the full width and is only as tall as the calendar layout needs.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		ColorDrawable dw = new ColorDrawable(0xffffffff);
		this.setBackgroundDrawable(dw);
		setFocusable(true);

		// MonthDateView is handed the date and week labels so it can update them itself as the
		// user navigates.
		monthDateView.setTextView(tv_date, tv_week);
		monthDateView.setDaysHasThingList(list);
		monthDateView.setDateClick(new MonthDateView.DateClick() {

			@Override
			public void onClickOnDate() {
				// The selected month and day are joined without padding, so month 3 and day 5 give
				// "-3-5". formatDate turns that into "-03-05" before the text is shown and stored.
				String time = DatePopWindow.formatDate(monthDateView.getmSelYear()+"-"+monthDateView.getmSelMonth()+"-"+monthDateView.getmSelDay());
				textView.setText("本地十条（"+time+"）");
				((XinWenActivity)context).setPage(0);
				((XinWenActivity)context).setTime(time);
				((XinWenActivity)context).GetData();
				// The popup closes only after the activity has been told to reload from page 0.
				dismiss();
				
			}
		});

		setOnlistener();
	}

	/**
	 * Parses the string with the pattern yyyy-MM-dd and formats it again, which zero-pads
	 * one-digit months and days. If parsing fails, the stack trace is printed and the input is
	 * returned unchanged.
	 */
	@SuppressLint("SimpleDateFormat") 
	public static String formatDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date_start = formatter.parse(strDate);
			strDate = formatter.format(date_start);
		} catch (ParseException e) {
			e.printStackTrace();
		}		
		return strDate;
	}

	/**
	 * The arrow buttons and the today label only forward to MonthDateView, which keeps the
	 * displayed month and the selection.
	 */
	private void setOnlistener() {
		iv_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				monthDateView.onLeftClick();
				
			}
		});

		iv_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				monthDateView.onRightClick();
			}
		});

		tv_today.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				monthDateView.setTodayToView();
			}
		});
	}

	
}
