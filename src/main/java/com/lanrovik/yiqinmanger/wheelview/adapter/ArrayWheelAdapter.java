/*
 * Backs a wheel with a fixed array: the count is the array length, each row's text is the
 * element's toString(), and indexes outside the array give null.
 */
package com.lanrovik.yiqinmanger.wheelview.adapter;

import android.content.Context;

/**
 * 数组滚轮适配器，条目显示每个元素的 toString()
 * 
 * @param <T> 元素类型
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private T items[];

	public ArrayWheelAdapter(Context context, T items[]) {
		super(context);
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
