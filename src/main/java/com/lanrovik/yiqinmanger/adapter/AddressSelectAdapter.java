/*
 * Backs a city-picker list whose first row is a header showing the saved current city, followed by
 * one row per CityBean. getView inflates and binds one of two layouts by view type, and keeps each
 * row's looked-up views in a holder stored as the view's tag. Tapping the header only closes the
 * hosting activity. Tapping a city writes its id and name to YiQinSharePreference, sets a result
 * intent carrying the name, and closes the activity. The Context passed in must be an Activity,
 * because both click paths cast it to one.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.table.CityBean;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.List;

public class AddressSelectAdapter extends BaseAdapter {
	
	/**
	 * Reporting two layouts makes the list recycle a header view only into the header slot and a
	 * city view only into city slots, which keeps the getTag casts in getView valid.
	 */
	final int VIEW_TYPE = 2;  
	final int TYPE_1 = 0;  
	final int TYPE_2 = 1; 
	private List<CityBean> beans;
	private Context mContext;
	/**
	 * Action string of the result intent built when a city is tapped.
	 */
	private String ACTION_NAME = "address";
	private String addressMap;
	
	public void setAddressMap(String addressMap) {
		this.addressMap = addressMap;
	}
	public AddressSelectAdapter(List<CityBean> beans, Context mContext){
		this.beans = beans;
		this.mContext = mContext;
	}
	
	// Row 0 is the current-city header, the rest are city entries
	@Override  
    public int getItemViewType(int position) {  
        if (position==0) {  
            return TYPE_1;  
        }  
        return TYPE_2;  
    }  
      
    @Override  
    public int getViewTypeCount() {  
        return VIEW_TYPE;  
    }
	
	@Override
	public int getCount() {
		// One extra row is added for the header, so three cities give four rows. A null list gives
		// zero rows, so not even the header is shown.
		return beans == null ? 0 : beans.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Positions are shifted by one because of the header, so position 2 maps to beans index 1.
		return beans.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position - 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		ViewHolder1 holder1 = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case TYPE_1:
				holder1 = new ViewHolder1();
				convertView = View.inflate(mContext,
						R.layout.address_select_head_item, null);
				holder1.address_select_city_tv = (TextView) convertView
						.findViewById(R.id.address_select_city_tv);
				holder1.ll_address_select_city_ll = (LinearLayout) convertView
						.findViewById(R.id.ll_address_select_city_ll);
				convertView.setTag(holder1);
				break;
			case TYPE_2:
				holder = new ViewHolder();
				convertView = View.inflate(mContext,
						R.layout.address_select_item, null);
				holder.tv_address_name_item_tv = (TextView) convertView
						.findViewById(R.id.tv_address_name_item_tv);
				convertView.setTag(holder);
				break;

			}
		} else {
			switch (type) {
			case TYPE_1:
				holder1 = (ViewHolder1) convertView.getTag();
				break;
			case TYPE_2:
				holder = (ViewHolder) convertView.getTag();
				break;
			}
		}

		switch (type) {
		case TYPE_1:
			// The header text comes from the CITYNAME preference, which the city click handler
			// below writes, so after a pick it shows the newly chosen name.
			holder1.address_select_city_tv.setText(YiQinSharePreference
					.getString(mContext, "CITYNAME"));
			holder1.ll_address_select_city_ll
					.setOnClickListener(new View.OnClickListener() {

						// Leaves without touching the saved preferences, so the current city stays
						// as it was.
						@Override
						public void onClick(View v) {
							((Activity) mContext).finish();
							((Activity) mContext).overridePendingTransition(
									R.anim.activity_open,
									R.anim.activity_close);
						}
					});
			break;
		case TYPE_2:

			holder.tv_address_name_item_tv
					.setText(beans.get(position - 1).getName());
			
			// The listener is set on every bind, not only on inflate, because a recycled row must
			// capture its current position.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Both preferences are saved before the activity finishes, so later reads of
					// CITYID and CITYNAME see the new choice.
					YiQinSharePreference.save(mContext, "CITYID", beans.get(position - 1).getCity());
					YiQinSharePreference.save(mContext, "CITYNAME", beans.get(position - 1).getName());
					// Callers find the choice in the "cityName" extra.
					Intent intent = new Intent(ACTION_NAME);
					intent.putExtra("cityName", beans.get(position - 1).getName());
					((Activity)mContext).setResult(Activity.RESULT_CANCELED, intent);
					((Activity)mContext).finish();
					((Activity) mContext).overridePendingTransition(
							R.anim.activity_open,
							R.anim.activity_close);
				}
			});
			break;
		}
		return convertView;
	}

	private final class ViewHolder {
		private TextView tv_address_name_item_tv;
	}

	private final class ViewHolder1 {
		private TextView address_select_city_tv;
		private LinearLayout ll_address_select_city_ll;
	}

}
