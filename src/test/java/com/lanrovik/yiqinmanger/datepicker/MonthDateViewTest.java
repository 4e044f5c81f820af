/*
 * Lays out MonthDateView at 700x600 and taps cells by pixel position, then checks the selected
 * day, the click callback count, the year-month caption written to the bound TextView, and the
 * month after onRightClick.
 */
package com.lanrovik.yiqinmanger.datepicker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthDateViewTest {

	/**
	 * A tap is a DOWN followed 50 ms later by an UP at the same point, as a quick touch.
	 */
	private static void tap(View view, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void touchingADaySelectsIt() {
		Context context = RuntimeEnvironment.getApplication();
		MonthDateView view = new MonthDateView(context);
		TextView date = new TextView(context);
		view.setTextView(date, new TextView(context));
		final int[] clicks = { 0 };
		view.setDateClick(() -> clicks[0]++);
		view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 700, 600);
		Calendar now = Calendar.getInstance();

		// 7 列 6 行，每格 100x100；第 2、3、4 行总是本月的日子
		tap(view, 350, 250);
		// The exact day depends on today's calendar, so later taps are checked relative to it.
		int day = view.getmSelDay();
		assertEquals(1, clicks[0]);
		// One column to the right (x 350 → 450) is the next day.
		tap(view, 450, 250);
		assertEquals(day + 1, view.getmSelDay());
		// One row down from that cell adds 7 more, so the total is day + 8.
		tap(view, 450, 350);
		assertEquals(day + 8, view.getmSelDay());
		assertEquals(3, clicks[0]);
		assertEquals(now.get(Calendar.YEAR), view.getmSelYear());
		assertEquals(now.get(Calendar.MONTH) + 1, view.getmSelMonth());
		assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", date.getText().toString());

		view.onRightClick();
		// Next month wraps around: in December, MONTH is 11, and (11 + 1) % 12 + 1 gives 1.
		assertEquals((now.get(Calendar.MONTH) + 1) % 12 + 1, view.getmSelMonth());
	}
}
