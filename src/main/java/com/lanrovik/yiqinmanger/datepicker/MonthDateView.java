/*
 * Custom view that draws one month as a 6 by 7 grid of day numbers starting on Sunday and selects
 * a day when tapped. setSelectYearMonth is the only place that sets the selected year, month and
 * day, rebuilds the days grid and updates the optional date and week labels. Taps, the month
 * arrows and the today reset all go through it and then invalidate. onDraw only reads the grid,
 * colouring the selected day, today when today's month is shown, and the days in daysHasThingList.
 */
package com.lanrovik.yiqinmanger.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

/**
 * 月历：画一个月的日子（6 行 7 列，周日在前），点一天就选中它
 */
public class MonthDateView extends View {

	private static final int NUM_COLUMNS = 7;
	/**
	 * Six rows always suffice: a 31-day month starting on Saturday ends at index 6 + 30 = 36,
	 * which is row 5.
	 */
	private static final int NUM_ROWS = 6;

	private Paint mPaint;
	/**
	 * Colours are ARGB ints, and all of them are fully opaque.
	 */
	private int mDayColor = 0xFF000000;
	private int mSelectDayColor = 0xFFFFFFFF;
	private int mSelectBGColor = 0xFF3F8FE0;
	private int mCurrentColor = 0xFFFF0000;
	private int mCircleColor = 0xFFFF6600;
	/**
	 * Cell size in pixels, computed from the real size in onDraw; it stays 0 until the first draw.
	 */
	private int mColumnSize, mRowSize;
	/**
	 * Multiplies dp values into pixels for text size, dot radius and the default row height.
	 */
	private float mDensity;

	// 今天
	private int mCurrYear, mCurrMonth, mCurrDay;
	// 选中的日子，月份从 0 起
	private int mSelYear, mSelMonth, mSelDay;
	// 格子里的日子，0 为空格
	private int[][] days;

	private TextView tv_date, tv_week;
	private List<Integer> daysHasThingList;
	private DateClick dateClick;

	/**
	 * The down position is kept so that ACTION_UP can tell a tap from a drag.
	 */
	private int downX, downY;
	private int touchSlop;

	public MonthDateView(Context context) {
		this(context, null);
	}

	public MonthDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Paint.Align.CENTER);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		Calendar calendar = Calendar.getInstance();
		mCurrYear = calendar.get(Calendar.YEAR);
		mCurrMonth = calendar.get(Calendar.MONTH);
		mCurrDay = calendar.get(Calendar.DATE);
		// Selecting today here guarantees days is non-null before any draw or tap.
		setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Width always comes from the spec. Without an exact height each row is 40dp; for example,
		// density 2 gives 40 × 2 × 6 = 480 px.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// 高度没定时每行 40dp
			height = (int) (40 * mDensity * NUM_ROWS);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division leaves any remainder unused; for example, width 703 gives columns of
		// 100 px and 3 spare pixels on the right.
		mColumnSize = getWidth() / NUM_COLUMNS;
		mRowSize = getHeight() / NUM_ROWS;
		mPaint.setTextSize(14 * mDensity);
		for (int row = 0; row < NUM_ROWS; row++) {
			for (int column = 0; column < NUM_COLUMNS; column++) {
				int day = days[row][column];
				// Zero cells lie before the 1st or after the last day and stay blank.
				if (day == 0) {
					continue;
				}
				float cx = mColumnSize * column + mColumnSize / 2f;
				float cy = mRowSize * row + mRowSize / 2f;
				// Only the day number is compared, which is enough because the grid only holds the
				// selected month.
				if (day == mSelDay) {
					// 选中的日子画底色
					mPaint.setColor(mSelectBGColor);
					canvas.drawCircle(cx, cy, Math.min(mColumnSize, mRowSize) / 2f - 2, mPaint);
					mPaint.setColor(mSelectDayColor);
				} else if (mSelYear == mCurrYear && mSelMonth == mCurrMonth && day == mCurrDay) {
					mPaint.setColor(mCurrentColor);
				} else {
					mPaint.setColor(mDayColor);
				}
				// Shifting the baseline by half of ascent plus descent centres the digits
				// vertically on cy.
				canvas.drawText(String.valueOf(day), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
				// 有事的日子画小红点
				if (daysHasThingList != null && daysHasThingList.contains(day)) {
					mPaint.setColor(mCircleColor);
					// The dot sits in the upper right quarter of the cell with a 3dp radius.
					canvas.drawCircle(cx + mColumnSize / 4f, cy - mRowSize / 4f, 3 * mDensity, mPaint);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			int upX = (int) event.getX();
			int upY = (int) event.getY();
			// Movement on both axes must stay under the slop; the midpoint of down and up is used
			// as the tap point.
			if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
				doClickAction((upX + downX) / 2, (upY + downY) / 2);
			}
			break;
		}
		// Returning true for every event keeps this view receiving the gesture through ACTION_UP.
		return true;
	}

	// 点中某格：是这个月的日子就选中
	private void doClickAction(int x, int y) {
		// A tap can come before the first onDraw, so the cell sizes are computed here too. If the
		// view still has no size, the tap is ignored.
		if (mColumnSize == 0 || mRowSize == 0) {
			mColumnSize = getWidth() / NUM_COLUMNS;
			mRowSize = getHeight() / NUM_ROWS;
		}
		if (mColumnSize == 0 || mRowSize == 0) {
			return;
		}
		// Clamping catches taps on the leftover pixels; for example, column size 100 and x 702
		// gives 7, which is clamped to 6.
		int row = Math.min(y / mRowSize, NUM_ROWS - 1);
		int column = Math.min(x / mColumnSize, NUM_COLUMNS - 1);
		// Taps on blank cells change nothing and do not notify the listener.
		if (row < 0 || column < 0 || days[row][column] == 0) {
			return;
		}
		// A tap changes only the day; the year and month stay as they are.
		setSelectYearMonth(mSelYear, mSelMonth, days[row][column]);
		invalidate();
		if (dateClick != null) {
			dateClick.onClickOnDate();
		}
	}

	// 选中某年某月某日，排好格子，刷新文字
	private void setSelectYearMonth(int year, int month, int day) {
		mSelYear = year;
		mSelMonth = month;
		Calendar calendar = Calendar.getInstance();
		// Clearing resets the time fields, so DAY_OF_WEEK is read for the 1st itself. firstWeek
		// runs from 0 for Sunday to 6 for Saturday.
		calendar.clear();
		calendar.set(year, month, 1);
		int firstWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Clamps to the month's length; for example, day 31 carried into a 28-day February becomes
		// 28.
		mSelDay = Math.min(day, monthDays);
		// A fresh array is made so that no cells from the previous month remain.
		days = new int[NUM_ROWS][NUM_COLUMNS];
		for (int day1 = 1; day1 <= monthDays; day1++) {
			// For example, with firstWeek 3, day 1 has index 3 (row 0, column 3) and day 5 has
			// index 7 (row 1, column 0).
			int index = firstWeek + day1 - 1;
			days[index / NUM_COLUMNS][index % NUM_COLUMNS] = day1;
		}
		setInfo();
	}

	// 显示年月和第几周
	private void setInfo() {
		if (tv_date != null) {
			// The month is stored from 0 and shown plus 1, so 0 displays as "1月".
			tv_date.setText(mSelYear + "年" + (mSelMonth + 1) + "月");
		}
		if (tv_week != null) {
			for (int row = 0; row < NUM_ROWS; row++) {
				for (int column = 0; column < NUM_COLUMNS; column++) {
					// The week shown is the grid row plus 1. Day numbers are unique in the grid,
					// so at most one cell matches.
					if (days[row][column] == mSelDay) {
						tv_week.setText("第" + (row + 1) + "周");
					}
				}
			}
		}
	}

	/**
	 * 上一个月
	 */
	public void onLeftClick() {
		// Going back from January wraps to December of the previous year; the day is clamped by
		// setSelectYearMonth.
		if (mSelMonth == Calendar.JANUARY) {
			setSelectYearMonth(mSelYear - 1, Calendar.DECEMBER, mSelDay);
		} else {
			setSelectYearMonth(mSelYear, mSelMonth - 1, mSelDay);
		}
		invalidate();
	}

	/**
	 * 下一个月
	 */
	public void onRightClick() {
		// Going forward from December wraps to January of the next year.
		if (mSelMonth == Calendar.DECEMBER) {
			setSelectYearMonth(mSelYear + 1, Calendar.JANUARY, mSelDay);
		} else {
			setSelectYearMonth(mSelYear, mSelMonth + 1, mSelDay);
		}
		invalidate();
	}

	/**
	 * 回到今天
	 */
	public void setTodayToView() {
		setSelectYearMonth(mCurrYear, mCurrMonth, mCurrDay);
		invalidate();
	}

	public void setTextView(TextView tv_date, TextView tv_week) {
		this.tv_date = tv_date;
		this.tv_week = tv_week;
		// Fills the labels at once with the current selection.
		setInfo();
	}

	public void setDaysHasThingList(List<Integer> daysHasThingList) {
		// Stored by reference and matched against day numbers in onDraw, so later changes to the
		// list show on the next redraw.
		this.daysHasThingList = daysHasThingList;
		invalidate();
	}

	public void setDateClick(DateClick dateClick) {
		this.dateClick = dateClick;
	}

	public int getmSelYear() {
		return mSelYear;
	}

	/**
	 * 选中的月份，1 到 12
	 */
	public int getmSelMonth() {
		return mSelMonth + 1;
	}

	public int getmSelDay() {
		return mSelDay;
	}

	/**
	 * 点了某一天
	 */
	public interface DateClick {
		/**
		 * Called after the selection has changed and a redraw has been requested, so the getters
		 * already return the new date.
		 */
		void onClickOnDate();
	}
}
