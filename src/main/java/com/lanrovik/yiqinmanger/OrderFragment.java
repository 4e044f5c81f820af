/*
 * Shows the user's order list. Each time the fragment resumes, a worker thread posts the stored
 * user and city values to the order endpoint, and the main-thread handler swaps in the returned
 * JSONArray and refreshes the adapter. The adapter reads that same array to pick one of three row
 * layouts from each order's state. Only state "1" rows get the modify and pay buttons, which start
 * other activities with the order's fields as extras. A receiver registered in onCreateView and
 * removed in onDestroyView refetches the list whenever the "pullpeople1" action arrives.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单
 */
public class OrderFragment extends BaseFragment {

	private static final String TAG = "OrderFragment";

	private Context mContext;
	private ListView mylistview;
	private TextView order_tv;
	/**
	 * Shared by the handler, which writes it, and the adapter, which reads it. It starts empty so
	 * getCount is 0 before the first reply. It is only ever replaced whole on the main thread,
	 * never changed in place.
	 */
	private JSONArray list = new JSONArray();
	private myAdapter adapter;
	// 自定义Action1（支付、取消后更新条目）
	private String ACTION_NAME1 = "pullpeople1";

	public static OrderFragment newInstance() {
		OrderFragment orderFragment = new OrderFragment();
		return orderFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order, container, false);
		mContext = getActivity();
		mylistview = (ListView) view.findViewById(R.id.mylistview);
		order_tv = (TextView) view.findViewById(R.id.order_tv);
		// The adapter is bound before any data exists and simply reports the empty initial array.
		adapter = new myAdapter();
		mylistview.setAdapter(adapter);
		// Registered on the activity context here; onDestroyView unregisters it, so each view
		// creation is paired with exactly one removal.
		registerBoradcastReceiver();
		return view;
	}

	@Override
	public String getFragmentName() {
		return TAG;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches on every resume, so coming back from the modify or pay screens shows the
		// current order states.
		GetOrderData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView; the same receiver object is used for both.
		mContext.unregisterReceiver(mBroadcastReceiver);
	}

	// 获取我的订单
	private void GetOrderData() {
		// The network call runs off the main thread and hands its result to the handler. If it
		// throws, the trace is printed and no message is sent, so the list keeps its previous
		// contents.
		new Thread() {
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// The uid value comes from a preference lookup with the key exactly as
					// written; the city comes from "CITYID".
					params.put("uid", YiQinSharePreference.getString(mContext, ""));
					params.put("city", YiQinSharePreference.getString(mContext, "CITYID"));
					String result = Http.doPost("http://service.example" + "/app/user/dingdan", params);
					Message msg = new Message();
					msg.obj = result;
					// what = 1 is the only case handleMessage acts on.
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on that thread
	 * and may touch the views.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String s = (String) msg.obj;
				// The reply can arrive after the fragment is detached; in that case nothing is
				// updated.
				if (getActivity() == null) {
					return;
				}
				try {
					// A null reply is treated as a network failure and only shows a toast.
					if (s != null) {
						JSONObject jo = new JSONObject(s);
						// optJSONArray returns null when the "list" key is absent. Replacing it
						// with an empty array keeps getCount valid, so a reply of {} shows the
						// empty-state text just like {"list":[]}.
						list = jo.optJSONArray("list");
						if (list == null) {
							list = new JSONArray();
						}
						adapter.notifyDataSetChanged();
						// For example, a list of length 0 makes order_tv VISIBLE; any order in the
						// list hides it.
						order_tv.setVisibility(list.length() == 0 ? View.VISIBLE : View.GONE);
					} else {
						Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}

	};

	class myAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.length();
		}

		@Override
		public Object getItem(int position) {
			return list.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 订单状态：1 已预约（可修改、支付），2 已支付（待评价），其他 已完成
		@Override
		public int getItemViewType(int position) {
			// For example, state "2" gives type 1. A missing state reads as "", which matches
			// neither case and gives type 2.
			String state = list.optJSONObject(position).optString("state");
			if (state.equals("1")) {
				return 0;
			} else if (state.equals("2")) {
				return 1;
			}
			return 2;
		}

		@Override
		public int getViewTypeCount() {
			// Must equal the number of values getItemViewType can return (0 to 2), because
			// ListView only hands back a convertView from the same type pool.
			return 3;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			int type = getItemViewType(position);
			// Because recycling stays within one type, a recycled type 0 view always carries a
			// holder with list_tv6 and list_tv7 filled in.
			if (convertView == null) {
				holder = new ViewHolder();
				if (type == 0) {
					convertView = View.inflate(mContext, R.layout.item_orde, null);
					holder.list_tv6 = (TextView) convertView.findViewById(R.id.list_tv6);
					holder.list_tv7 = (TextView) convertView.findViewById(R.id.list_tv7);
				} else if (type == 1) {
					convertView = View.inflate(mContext, R.layout.item_orde_two, null);
				} else {
					convertView = View.inflate(mContext, R.layout.item_orde_three, null);
				}
				// These six views are looked up in every layout, so all three item layouts must
				// contain these ids.
				holder.list_iv2 = (ImageView) convertView.findViewById(R.id.list_iv2);
				holder.list_tv2 = (TextView) convertView.findViewById(R.id.list_tv2);
				holder.list_tv33 = (TextView) convertView.findViewById(R.id.list_tv33);
				holder.list_tv4 = (TextView) convertView.findViewById(R.id.list_tv4);
				holder.list_tv3 = (TextView) convertView.findViewById(R.id.list_tv3);
				holder.list_tv5 = (TextView) convertView.findViewById(R.id.list_tv5);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Final, so the click listeners capture this row's object. The listeners are set again
			// on every bind, so a recycled row never keeps an earlier order.
			final JSONObject jo = list.optJSONObject(position);
			ImageLoader.getInstance().displayImage(jo.optString("pic"), holder.list_iv2);
			holder.list_tv2.setText(jo.optString("title"));
			// For example, money "80" is shown as "80元起".
			holder.list_tv33.setText(jo.optString("money") + "元起");
			holder.list_tv4.setText("时间：" + jo.optString("fuwutime"));
			holder.list_tv3.setText("地址：" + jo.optString("dizi"));
			holder.list_tv5.setText("订单编号：" + jo.optString("orderhao"));

			if (type == 0) {
				// 修改订单
				holder.list_tv6.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The modify screen gets the order's display fields plus "time".
						Intent intent = new Intent(mContext, ChangeOrderActivity.class);
						intent.putExtra("title", jo.optString("title"));
						intent.putExtra("fuwutime", jo.optString("fuwutime"));
						intent.putExtra("dizi", jo.optString("dizi"));
						intent.putExtra("tel", jo.optString("tel"));
						intent.putExtra("time", jo.optString("time"));
						startActivity(intent);
					}
				});
				// 支付
				holder.list_tv7.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, PaymentMethodActivity.class);
						intent.putExtra("title", jo.optString("title"));
						intent.putExtra("money", jo.optString("money"));
						// The service time is passed under the key "yuyuetime", not "fuwutime".
						intent.putExtra("yuyuetime", jo.optString("fuwutime"));
						intent.putExtra("orderhao", jo.optString("orderhao"));
						intent.putExtra("pic", jo.optString("pic"));
						intent.putExtra("jia_id", jo.optString("jia_id"));
						intent.putExtra("type", jo.optString("type"));
						intent.putExtra("time", jo.optString("time"));
						intent.putExtra("team_id", jo.optString("team_id"));
						startActivity(intent);
					}
				});
			}
			return convertView;
		}

		private final class ViewHolder {
			private ImageView list_iv2;
			private TextView list_tv2, list_tv33, list_tv4, list_tv3, list_tv5, list_tv6, list_tv7;
		}
	}

	// 支付、取消订单后更新条目
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// OrderPayActivity listens for the same action string, so one broadcast both reloads this
		// list and closes that screen.
		myIntentFilter.addAction(ACTION_NAME1);
		mContext.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_NAME1)) {
				// The new result comes back through the same handler as the fetch started in
				// onResume.
				GetOrderData();
			}
		}
	};
}
