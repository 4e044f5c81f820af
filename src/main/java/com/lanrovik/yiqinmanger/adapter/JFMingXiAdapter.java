/*
 * List adapter for points detail rows, each a JiFenMXBean shown in four read-only text views. The
 * list passed to the constructor is kept by reference, so addItemLast and addItemTop also change
 * the caller's list. Neither method refreshes the view.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.JiFenMXBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细，只读的行，与 JinDouMingXiAdapter 相同。构造时保留调用者的 list 对象。
 */
public class JFMingXiAdapter extends BaseAdapter {
	/**
	 * This initial list is always replaced by the constructor argument.
	 */
	private List<JiFenMXBean> list = new ArrayList<JiFenMXBean>();
	private Context context;

	public JFMingXiAdapter(Context context, List<JiFenMXBean> jiFenMXBeans) {
		this.context = context;
		this.list = jiFenMXBeans;
	}

	/**
	 * 追加一页，调用者随后 notifyDataSetChanged
	 */
	public void addItemLast(List<JiFenMXBean> datas) {
		// Appends in place; for example, 20 rows plus a page of 10 gives getCount 30.
		list.addAll(datas);
	}

	/**
	 * 替换全部行
	 */
	public void addItemTop(List<JiFenMXBean> datas) {
		// Clears first, so after the following notifyDataSetChanged the list shows exactly datas.
		list.clear();
		list.addAll(datas);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A view is inflated only when none is recycled; a recycled view brings back its holder
		// through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_jifen_mx, null);
			holder.item_tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
			holder.item_tv2 = (TextView) convertView.findViewById(R.id.item_tv2);
			holder.item_tv3 = (TextView) convertView.findViewById(R.id.item_tv3);
			holder.item_tv4 = (TextView) convertView.findViewById(R.id.item_tv4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Content, fen, time and yufen fill item_tv1 to item_tv4 in that order.
		holder.item_tv1.setText(list.get(position).getContent());
		holder.item_tv2.setText(list.get(position).getFen());
		holder.item_tv3.setText(list.get(position).getTime());
		holder.item_tv4.setText(list.get(position).getYufen());

		return convertView;
	}

	private final class ViewHolder {
		private TextView item_tv1;
		private TextView item_tv2;
		private TextView item_tv3;
		private TextView item_tv4;
	}
}
