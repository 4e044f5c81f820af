/*
 * Shows coupons as list rows, one youhuijuanbean per row. It inflates item_coupons once per row
 * and reuses the looked-up views through a ViewHolder kept in the view's tag. Each bind sets the
 * type-based title and usage texts, the money and the end time, and shows or hides an image
 * according to the bean's status flag.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.youhuijuanbean;

import java.util.ArrayList;
import java.util.List;

public class CouponsListAdapter extends BaseAdapter {
	private List<youhuijuanbean> list = new ArrayList<youhuijuanbean>();
	private Context context;
	private int coupons;
	private boolean status = false;
	
	public CouponsListAdapter(Context context,
			List<youhuijuanbean> youhuijuanbeans) {
		this.context = context;
		// The caller's list is kept by reference, not copied, so changes the caller makes to it
		// appear here once the list view is refreshed.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_coupons, null);
			holder.relativeLayout1 = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout1);
			holder.item_coupons_iv = (ImageView) convertView
					.findViewById(R.id.item_coupons_iv);
			holder.textView_juanname = (TextView) convertView
					.findViewById(R.id.textView_juanname);
			holder.textView_juanzhi = (TextView) convertView
					.findViewById(R.id.textView_juanzhi);
			holder.textView_juanyong = (TextView) convertView
					.findViewById(R.id.textView_juanyong);
			holder.textView_juanriqi = (TextView) convertView
					.findViewById(R.id.textView_juanriqi);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The same type string feeds two labels, and each label gets its own fixed suffix
		// appended.
		holder.textView_juanname.setText(list.get(position).getType()
				+ "券");
		holder.textView_juanzhi.setText(list.get(position).getMoney());
		holder.textView_juanyong.setText(list.get(position).getType()
				+ "可用");
		holder.textView_juanriqi.setText(list.get(position).getEnds_time());
		
		// Visibility is set in both branches because a recycled row may still carry the previous
		// row's state.
		if (list.get(position).isStatus()) {
			holder.item_coupons_iv.setVisibility(View.VISIBLE);
		}else {
			holder.item_coupons_iv.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	private final class ViewHolder {
		private TextView textView_juanname;
		private TextView textView_juanzhi;
		private TextView textView_juanyong;
		private TextView textView_juanriqi;
		private RelativeLayout relativeLayout1;
		private ImageView item_coupons_iv;
	}

}
