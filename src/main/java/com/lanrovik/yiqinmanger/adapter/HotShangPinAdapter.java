/*
 * Lists products with picture, title, price, stock and keyword, and opens CommodityDuiHuanActivity
 * for the tapped one. addItemLast extends the held list and addItemTop swaps it out. getView reads
 * from that same list, so the caller must call notifyDataSetChanged after either. Rows reuse their
 * views through a ViewHolder in the tag. Pictures load through ImageLoader from a fixed base
 * address plus the bean's pic path.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.CommodityDuiHuanActivity;
import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.ShangPinBean;

import java.util.ArrayList;
import java.util.List;

public class HotShangPinAdapter extends BaseAdapter {
	private List<ShangPinBean> list = new ArrayList<ShangPinBean>();
	private Context context;

	public HotShangPinAdapter(Context context, List<ShangPinBean> list) {
		this.context = context;
		// The list is held by reference, so addItemTop's clear also empties any list the caller
		// kept. The list passed to addItemTop must not be this same list, or it would be cleared
		// before it is copied back.
		this.list = list;
	}

	public void addItemLast(List<ShangPinBean> datas) {
		list.addAll(datas);
	}

	public void addItemTop(List<ShangPinBean> datas) {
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_hot_shangpin,
					null);
			holder.item_shangpin_iv1 = (ImageView) convertView
					.findViewById(R.id.item_shangpin_iv1);
			holder.item_shangpin_tv1 = (TextView) convertView
					.findViewById(R.id.item_shangpin_tv1);
			holder.item_shangpin_tv2 = (TextView) convertView
					.findViewById(R.id.item_shangpin_tv2);
			holder.item_shangpin_tv3 = (TextView) convertView
					.findViewById(R.id.item_shangpin_tv3);
			holder.item_shangpin_tv4 = (TextView) convertView
					.findViewById(R.id.item_shangpin_tv4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(
				"http://app.service.example".concat(list.get(position).getPic()),
				holder.item_shangpin_iv1);
		holder.item_shangpin_tv1.setText(list.get(position).getTitle());
		holder.item_shangpin_tv2.setText(list.get(position).getPrice());
		holder.item_shangpin_tv3.setText("剩下" + list.get(position).getKu()
				+ "件");
		holder.item_shangpin_tv4.setText(list.get(position).getKeyword());

		// The listener is set on each bind so that a recycled row opens the item at its current
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						CommodityDuiHuanActivity.class);
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("pic", list.get(position).getPic());
				intent.putExtra("title", list.get(position).getTitle());
				intent.putExtra("price", list.get(position).getPrice());
				// The ku extra carries the already formatted stock text, built the same way as the
				// row label, rather than the bare count. The pic extra is the relative path
				// without the base address.
				intent.putExtra("ku", "剩下" + list.get(position).getKu() + "件");
				intent.putExtra("keyword", list.get(position).getKeyword());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	private final class ViewHolder {

		private ImageView item_shangpin_iv1;
		private TextView item_shangpin_tv1;
		private TextView item_shangpin_tv2;
		private TextView item_shangpin_tv3;
		private TextView item_shangpin_tv4;

	}

}
