/*
 * Shows a list of JinDouMXBean records, one four-text row per record: content, dou, time and
 * yudou, in the order item_jdmx_tv1 to tv4. addItemLast grows the held list and addItemTop
 * replaces it. Neither notifies the list view, so callers follow either one with
 * notifyDataSetChanged. Rows reuse their text views through a ViewHolder saved as the view tag.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.JinDouMXBean;

import java.util.ArrayList;
import java.util.List;

public class JinDouMingXiAdapter extends BaseAdapter {
	private List<JinDouMXBean> list = new ArrayList<JinDouMXBean>();
	private Context context;

	public JinDouMingXiAdapter(Context context,
			List<JinDouMXBean> jinDouMXBeans) {
		this.context = context;
		// The list is kept by reference, not copied. A null list here makes getCount and both add
		// methods throw NullPointerException.
		this.list = jinDouMXBeans;
	}

	public void addItemLast(List<JinDouMXBean> datas) {
		list.addAll(datas);
	}

	public void addItemTop(List<JinDouMXBean> datas) {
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
		// The row id is just the position, so ids shift when addItemTop replaces the data.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_jindou_mx, null);
			holder.item_jdmx_tv1 = (TextView) convertView
					.findViewById(R.id.item_jdmx_tv1);
			holder.item_jdmx_tv2 = (TextView) convertView
					.findViewById(R.id.item_jdmx_tv2);
			holder.item_jdmx_tv3 = (TextView) convertView
					.findViewById(R.id.item_jdmx_tv3);
			holder.item_jdmx_tv4 = (TextView) convertView
					.findViewById(R.id.item_jdmx_tv4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_jdmx_tv1.setText(list.get(position).getContent());
		holder.item_jdmx_tv2.setText(list.get(position).getDou());
		holder.item_jdmx_tv3.setText(list.get(position).getTime());
		holder.item_jdmx_tv4.setText(list.get(position).getYudou());

		return convertView;
	}

	private final class ViewHolder {
		private TextView item_jdmx_tv1;
		private TextView item_jdmx_tv2;
		private TextView item_jdmx_tv3;
		private TextView item_jdmx_tv4;
	}
}
