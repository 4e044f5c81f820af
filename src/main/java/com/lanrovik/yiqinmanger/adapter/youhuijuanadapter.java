/*
 * List adapter for coupon rows, one youhuijuanbean per row, inflating youhuijuan_item. Recycled
 * rows reuse their views through a tagged holder. Each bind builds the name and usage texts from
 * the bean's type and shows its money and end time.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.youhuijuanbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表，每行一张券。构造时保留调用者的 list 对象，调用者追加后 notifyDataSetChanged 即可。
 */
public class youhuijuanadapter extends BaseAdapter {
	/**
	 * This initial list is always replaced by the constructor argument.
	 */
	private List<youhuijuanbean> list = new ArrayList<youhuijuanbean>();
	private Context context;

	public youhuijuanadapter(Context context, List<youhuijuanbean> youhuijuanbeans) {
		this.context = context;
		this.list = youhuijuanbeans;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The holder is created only together with a newly inflated view, so getTag always yields
		// a holder for recycled rows.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.youhuijuan_item, null);
			holder.textView_juanname = (TextView) convertView
					.findViewById(R.id.textView_juanname);
			holder.textView_juanzhi = (TextView) convertView
					.findViewById(R.id.textView_juanzhi);
			holder.shiyong = (TextView) convertView.findViewById(R.id.shiyong);
			holder.textView_juanriqi = (TextView) convertView
					.findViewById(R.id.textView_juanriqi);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		youhuijuanbean bean = list.get(position);
		// The type is used twice; for example, type "A" shows "A券" here and "A可用" below.
		holder.textView_juanname.setText(bean.getType() + "券");
		holder.textView_juanzhi.setText(bean.getMoney());
		holder.shiyong.setText(bean.getType() + "可用");
		holder.textView_juanriqi.setText(bean.getEnds_time());
		return convertView;
	}

	private final class ViewHolder {
		private TextView textView_juanname;
		private TextView textView_juanzhi;
		private TextView shiyong;
		private TextView textView_juanriqi;
	}
}
