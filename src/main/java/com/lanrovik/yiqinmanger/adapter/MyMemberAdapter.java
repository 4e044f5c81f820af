/*
 * Lists MyMemberBean entries, binding nicen, time, ren, jidou1 and jidou2 to five text views in
 * item_my_member. The adapter holds the caller's list by reference. addItemLast appends entries
 * and addItemTop clears and refills the list; after either, the caller must call
 * notifyDataSetChanged for the rows to redraw. Each row's views are looked up once at inflate time
 * and reused through a ViewHolder tag.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.MyMemberBean;

import java.util.ArrayList;
import java.util.List;

public class MyMemberAdapter extends BaseAdapter {
	private List<MyMemberBean> list = new ArrayList<MyMemberBean>();
	private Context context;

	public MyMemberAdapter(Context context, List<MyMemberBean> list) {
		this.context = context;
		this.list = list;
	}

	public void addItemLast(List<MyMemberBean> datas) {
		list.addAll(datas);
	}

	public void addItemTop(List<MyMemberBean> datas) {
		// Clearing first makes this a full replace: if the list held 20 members and datas has 5,
		// the list ends with just those 5.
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
		// The row id equals the position, so it identifies a member only while the list is
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_my_member, null);
			holder.item_my_member_tv1 = (TextView) convertView
					.findViewById(R.id.item_my_member_tv1);
			holder.item_my_member_tv2 = (TextView) convertView
					.findViewById(R.id.item_my_member_tv2);
			holder.item_my_member_tv4 = (TextView) convertView
					.findViewById(R.id.item_my_member_tv4);
			holder.item_my_member_tv6 = (TextView) convertView
					.findViewById(R.id.item_my_member_tv6);
			holder.item_my_member_tv8 = (TextView) convertView
					.findViewById(R.id.item_my_member_tv8);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_my_member_tv1.setText(list.get(position).getNicen());
		holder.item_my_member_tv2.setText(list.get(position).getTime());
		holder.item_my_member_tv4.setText(list.get(position).getRen());
		holder.item_my_member_tv6.setText(list.get(position).getJidou1());
		holder.item_my_member_tv8.setText(list.get(position).getJidou2());

		return convertView;
	}

	private final class ViewHolder {

		private TextView item_my_member_tv1;
		private TextView item_my_member_tv2;
		private TextView item_my_member_tv4;
		private TextView item_my_member_tv6;
		private TextView item_my_member_tv8;
	}
}
