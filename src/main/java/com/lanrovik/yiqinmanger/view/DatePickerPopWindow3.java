/*
 * Service-type picker that reuses the single-wheel popup from DatePickerPopWindow2 with an
 * ArrayWheelAdapter over the fixed names list. The names appear on the wheel in array order, and
 * the chosen name's text is what is written into the TextView.
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.wheelview.adapter.ArrayWheelAdapter;

/**
 * 选择服务类型，确定后写进 TextView
 */
public class DatePickerPopWindow3 extends DatePickerPopWindow2 {

	// 服务类型，与 HotDetailsActivity 的一样
	private static final String[] names = { "房屋装修", "电梯机电", "房屋维修", "电脑网络", "空调制冷", "管道疏通", "搬家搬运", "家政保洁", "专业打孔", "绿植园艺", "开锁换芯", "便民工匠", "家电维修", "商用厨房" };

	public DatePickerPopWindow3(Context context, TextView textView) {
		super(context, textView, new ArrayWheelAdapter<String>(context, names));
	}
}
