/*
 * Supplies WheelView rows as text. getItem builds or reuses a row view, finds its TextView through
 * getTextView, and fills it with the subclass's getItemText. itemResourceId decides which view is
 * built: -1 gives a plain TextView styled by configureTextView, and any other value inflates a
 * layout. itemTextResourceId picks the TextView inside that layout. Data set observers are kept in
 * a list created on first use.
 */
package com.lanrovik.yiqinmanger.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮文字适配器的基类：每个条目是一个 TextView
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	/** 条目是适配器自己创建的 TextView */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
	/** 没有资源 */
	protected static final int NO_RESOURCE = 0;

	protected Context context;
	protected LayoutInflater inflater;
	// 条目布局，-1 为适配器创建的 TextView
	protected int itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
	// 条目布局里的 TextView 的 id，0 为条目本身
	protected int itemTextResourceId = NO_RESOURCE;

	private List<DataSetObserver> datasetObservers;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 返回指定下标的条目文字
	 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Indexes outside 0 to getItemsCount() - 1 return null, which WheelView skips when
		// drawing.
		if (index >= 0 && index < getItemsCount()) {
			if (convertView == null) {
				convertView = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(convertView, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				// A null text shows as empty.
				textView.setText(text == null ? "" : text);
				// Styling is reapplied on every bind, and only to TextViews the adapter created
				// itself.
				if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
				}
			}
			return convertView;
		}
		return null;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getView(itemResourceId, parent);
		}
		TextView textView = getTextView(convertView, itemTextResourceId);
		if (textView != null) {
			textView.setText("");
		}
		return convertView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (datasetObservers == null) {
			datasetObservers = new ArrayList<DataSetObserver>();
		}
		datasetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (datasetObservers != null) {
			datasetObservers.remove(observer);
		}
	}

	/**
	 * 设置适配器创建的 TextView 的样式
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF585858);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(18);
		view.setLines(1);
		view.setPadding(0, 10, 0, 10);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
	}

	/**
	 * 找到条目里的 TextView
	 */
	protected TextView getTextView(View view, int textResource) {
		// With no id, the row itself must be a TextView; otherwise null is returned and getItem
		// leaves the row's text unchanged.
		if (textResource == NO_RESOURCE && view instanceof TextView) {
			return (TextView) view;
		} else if (textResource != NO_RESOURCE) {
			return (TextView) view.findViewById(textResource);
		}
		return null;
	}

	/**
	 * 按资源创建条目视图
	 */
	protected View getView(int resource, ViewGroup parent) {
		switch (resource) {
		case NO_RESOURCE:
			return null;
		case TEXT_VIEW_ITEM_RESOURCE:
			TextView view = new TextView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return view;
		default:
			// Passing the parent with attachToRoot false gives the layout's root layout params
			// from that parent without adding it.
			return inflater.inflate(resource, parent, false);
		}
	}
}
