/*
 * Popup with a single wheel whose items come from an AbstractWheelTextAdapter. Confirm copies the
 * selected item's text into the given TextView and closes the popup; cancel just closes it. The
 * public constructor uses NumericWheelAdapter2, and subclasses pass their own adapter through the
 * protected constructor.
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.wheelview.WheelView;
import com.lanrovik.yiqinmanger.wheelview.adapter.AbstractWheelTextAdapter;
import com.lanrovik.yiqinmanger.wheelview.adapter.NumericWheelAdapter2;

/**
 * 选择工作经验，确定后写进 TextView
 */
public class DatePickerPopWindow2 extends PopupWindow {

	private Context context;
	private TextView textView;

	public DatePickerPopWindow2(Context context, TextView textView) {
		// Delegates so that every variant shares the same layout and button wiring in initWindow.
		this(context, textView, new NumericWheelAdapter2(context));
	}

	/** 一个滚轮的选择框，条目由 adapter 给出 */
	protected DatePickerPopWindow2(Context context, TextView textView, AbstractWheelTextAdapter adapter) {
		super();
		this.context = context;
		this.textView = textView;
		initWindow(adapter);
	}

	private void initWindow(final AbstractWheelTextAdapter adapter) {
		View view = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker2, null);
		// Final so the confirm listener can read the wheel's current item later.
		final WheelView jingyan = (WheelView) view.findViewById(R.id.jingyan);
		jingyan.setViewAdapter(adapter);
		jingyan.setVisibleItems(5);

		view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 条目文字只在适配器给的视图里
				TextView item = (TextView) adapter.getItem(jingyan.getCurrentItem(), null, null);
				textView.setText(item.getText());
				dismiss();
			}
		});

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		setFocusable(true);
	}
}
