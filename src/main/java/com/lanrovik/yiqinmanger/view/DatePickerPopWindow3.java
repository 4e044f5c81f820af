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
import com.lanrovik.yiqinmanger.wheelview.adapter.ArrayWheelAdapter;

/**
 * 选择服务类型，确定后写进 TextView
 */
public class DatePickerPopWindow3 extends PopupWindow {

	// 服务类型，与 HotDetailsActivity 的一样
	private final String[] names = { "房屋装修", "电梯机电", "房屋维修", "电脑网络", "空调制冷", "管道疏通", "搬家搬运", "家政保洁", "专业打孔", "绿植园艺", "开锁换芯", "便民工匠", "家电维修", "商用厨房" };
	private Context context;
	private TextView textView;

	public DatePickerPopWindow3(Context context, TextView textView) {
		super();
		this.context = context;
		this.textView = textView;
		initWindow();
	}

	private void initWindow() {
		View view = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker2, null);
		final WheelView fuwu = (WheelView) view.findViewById(R.id.jingyan);
		fuwu.setViewAdapter(new ArrayWheelAdapter<String>(context, names));
		fuwu.setVisibleItems(5);

		view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.setText(names[fuwu.getCurrentItem()]);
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
