/*
 * Popup with five wheels for year, month, day, hour and minute, seeded from a yyyyMMddHHmmss
 * string. initWindow builds the wheels from the seed calendar. updateDays rebuilds the day wheel
 * whenever the year or month wheel changes, so its length matches that month. The confirm button
 * formats the selection into the EditText and closes the popup. The year wheel's index is an
 * offset from startYear.
 */
package com.lanrovik.yiqinmanger.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.wheelview.OnWheelChangedListener;
import com.lanrovik.yiqinmanger.wheelview.WheelView;
import com.lanrovik.yiqinmanger.wheelview.adapter.ArrayWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 选择服务时间：年、月、日、时、分五个滚轮，确定后写成“yyyy-MM-dd HH:mm”放进输入框
 */
public class DatePickerPopWindow extends PopupWindow implements OnWheelChangedListener {

	private Context context;
	private EditText editText;
	private WheelView year, month, day, time, min;
	// 可选的年份：今年和明年
	private int startYear;

	/**
	 * @param date 初始时间，格式 yyyyMMddHHmmss
	 */
	@SuppressLint("SimpleDateFormat")
	public DatePickerPopWindow(Context context, String date, EditText editText) {
		super();
		this.context = context;
		this.editText = editText;
		Calendar calendar = Calendar.getInstance();
		try {
			// If the string doesn't parse, the stack trace is printed and the calendar keeps the
			// current time, so the wheels open at now.
			calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		initWindow(calendar);
	}

	private void initWindow(Calendar calendar) {
		View dateView = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
		year = (WheelView) dateView.findViewById(R.id.year);
		month = (WheelView) dateView.findViewById(R.id.month);
		day = (WheelView) dateView.findViewById(R.id.day);
		time = (WheelView) dateView.findViewById(R.id.time);
		min = (WheelView) dateView.findViewById(R.id.min);

		// startYear comes from the seed date. The year wheel's current item isn't set here, so it
		// always opens at offset 0.
		startYear = calendar.get(Calendar.YEAR);
		year.setViewAdapter(new ArrayWheelAdapter<String>(context, numbers(startYear, 2, "年")));
		month.setViewAdapter(new ArrayWheelAdapter<String>(context, numbers(1, 12, "月")));
		// Hours run 00 to 23 and minutes 00 to 59, so a wheel index equals the hour or minute
		// value directly. Months run 01 to 12, so the 0-based Calendar.MONTH is the index.
		time.setViewAdapter(new ArrayWheelAdapter<String>(context, numbers(0, 24, "时")));
		min.setViewAdapter(new ArrayWheelAdapter<String>(context, numbers(0, 60, "分")));
		month.setCurrentItem(calendar.get(Calendar.MONTH));
		// The day wheel's adapter must exist with the right length before its item is set, so
		// updateDays runs first. The day index is the day of the month minus one.
		updateDays();
		day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		time.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		min.setCurrentItem(calendar.get(Calendar.MINUTE));
		year.setVisibleItems(5);
		month.setVisibleItems(5);
		day.setVisibleItems(5);
		time.setVisibleItems(5);
		min.setVisibleItems(5);
		// 换了年或月，重排日子
		year.addChangingListener(this);
		month.addChangingListener(this);

		dateView.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		dateView.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Indices map back to values: with startYear 2024, year offset 0, month index 1,
				// day index 28, hour 9 and minute 5, the text is "2024-02-29 09:05".
				editText.setText(String.format("%d-%02d-%02d %02d:%02d", startYear + year.getCurrentItem(),
						month.getCurrentItem() + 1, day.getCurrentItem() + 1, time.getCurrentItem(),
						min.getCurrentItem()));
				dismiss();
			}
		});

		setContentView(dateView);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		setFocusable(true);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Called for both the year wheel and the month wheel, since either can change the number
		// of days.
		updateDays();
	}

	// 按选中的年月设置日子的滚轮
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Clearing first leaves only the year, the month and day 1 set, so getActualMaximum sees
		// exactly that month; for example, 2024 with month index 1 gives 29.
		calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Keeps the selected day inside the new month: day index 30 (the 31st) becomes 28 when
		// switching to a 29-day February.
		int current = Math.min(day.getCurrentItem(), days - 1);
		day.setViewAdapter(new ArrayWheelAdapter<String>(context, numbers(1, days, "日")));
		day.setCurrentItem(current);
	}

	// 从 start 起 count 个数，两位数加单位
	private static String[] numbers(int start, int count, String unit) {
		String[] items = new String[count];
		for (int i = 0; i < count; i++) {
			// Each item is zero-padded to at least two digits and then suffixed, so numbers(1, 12,
			// "月") gives "01月" through "12月". A year such as 2024 prints unchanged, as "2024年".
			items[i] = String.format("%02d", start + i) + unit;
		}
		return items;
	}
}
