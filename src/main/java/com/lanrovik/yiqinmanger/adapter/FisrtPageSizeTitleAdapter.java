/*
 * Fills an adapter view with service entries, each showing an icon and a name, and routes a tap to
 * one of three detail screens. addItemTop replaces the whole data set. getView binds each row
 * through a tagged ViewHolder and loads the picture with the shared ImageLoader, appending the
 * bean's pic path to a fixed base address. A tap navigates only when the bean's click field is
 * "1"; otherwise a long toast reports that the service is not yet available in this area.
 */
package com.lanrovik.yiqinmanger.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.MoveHomeDetialActivity;
import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.ServiceDetialActivity;
import com.lanrovik.yiqinmanger.XinWenActivity;
import com.lanrovik.yiqinmanger.table.ServiceBean;

import java.util.ArrayList;
import java.util.List;

public class FisrtPageSizeTitleAdapter extends BaseAdapter{
	private List<ServiceBean> serviceBeans = new ArrayList<ServiceBean>();
	private Context mContext;
	
	
	public FisrtPageSizeTitleAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return serviceBeans.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}
	/**
	 * This replaces rather than appends. The view shows the new data only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void addItemTop(List<ServiceBean> data){
		serviceBeans.clear();
		serviceBeans.addAll(data);
	}
	
			

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.firstpagesize_title_item, null);
			holder.iv_firstpagesize_iv = (ImageView) convertView.findViewById(R.id.iv_firstpagesize_iv);
			holder.tv_firstpagesize_names_tv = (TextView) convertView.findViewById(R.id.tv_firstpagesize_names_tv);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
			// ImageLoader fills the image asynchronously, while the name text is set right away.
			ImageLoader.getInstance().displayImage("http://app.service.example".concat(serviceBeans.get(position).getPic()),
					holder.iv_firstpagesize_iv);
			holder.tv_firstpagesize_names_tv.setText(serviceBeans.get(position).getName());
		
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (serviceBeans.get(position).getClick().equals("1")) {
						
						Intent intent = new Intent();
						// Types "7" and "15" each have their own screen and pass that literal as
						// the type extra. Any other type opens ServiceDetialActivity with the
						// bean's own type, so type "3" opens ServiceDetialActivity with type "3".
						if (serviceBeans.get(position).getType().equals("7")) {
							intent = new Intent(mContext,MoveHomeDetialActivity.class);
							intent.putExtra("name", serviceBeans.get(position).getName());
							intent.putExtra("type", "7");
							mContext.startActivity(intent);
						}else if (serviceBeans.get(position).getType().equals("15")){
							
							intent = new Intent(mContext,XinWenActivity.class);
							intent.putExtra("name", serviceBeans.get(position).getName());
							intent.putExtra("type", "15");
							mContext.startActivity(intent);
						}else {
							intent = new Intent(mContext,ServiceDetialActivity.class);
							intent.putExtra("name", serviceBeans.get(position).getName());
							intent.putExtra("type", serviceBeans.get(position).getType());
							mContext.startActivity(intent);
						}
					}else {
						Toast.makeText(mContext, "本地区该服务暂未开通", Toast.LENGTH_LONG).show();
					}
				}
			});
		return convertView;
	}

	private final class ViewHolder {

		private TextView tv_firstpagesize_names_tv;
		private ImageView iv_firstpagesize_iv;
	}

}
