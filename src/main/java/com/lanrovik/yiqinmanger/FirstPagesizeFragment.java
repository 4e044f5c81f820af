/*
 * Shows a home screen list: the first row holds an image carousel and a service grid, the middle
 * rows hold hot recommendations fetched page by page, and the last row shows a contact address and
 * phone. Each onResume resets page to 0 and calls GetHotData, which posts the hot-list result and
 * then starts the address, user/city, service-list and image requests, each on its own worker
 * thread. Results come back through the handler, keyed by msg.what, which updates shared fields
 * (beans, mImageUrl, imageBeans, dizhi, tel) and refreshes firstAdaper. Pull-to-refresh and
 * load-more go through getData, which adjusts page first, and every request sends the city id
 * stored under "CITYID".
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.adapter.FisrtPageSizeTitleAdapter;
import com.lanrovik.yiqinmanger.table.HomeImageBean;
import com.lanrovik.yiqinmanger.table.HotBean;
import com.lanrovik.yiqinmanger.table.ServiceBean;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.ImageCycleView;
import com.lanrovik.yiqinmanger.view.NoScrollGridView;
import com.lanrovik.yiqinmanger.view.XListView;
import com.lanrovik.yiqinmanger.view.XListViewTwo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class FirstPagesizeFragment extends BaseFragment implements OnClickListener {
	private static final String TAG = "FriendFragment";
	private Context mContext;
	private XListViewTwo xl_first_pagesize_banner_xl;
	/**
	 * Created only when a page-0 hot list arrives (handler case 2); handler cases 3 to 5 call
	 * notifyDataSetChanged on it inside their try blocks.
	 */
	private firstAdaper adapter;
	/**
	 * Carousel image addresses, rebuilt in the same order as imageBeans so a carousel position
	 * indexes both lists.
	 */
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	private int i = 0;
	private FisrtPageSizeTitleAdapter fisrtPageSizeTitleAdapter;
	/**
	 * beans backs list rows 1 to beans.size(); a page-0 response replaces its contents and later
	 * pages append to it.
	 */
	private List<HotBean> beans, beans1, beans2;
	private TextView title_tv;
	private RelativeLayout rl_address_select;
	/**
	 * Zero-based page number sent to the hot request; reset to 0 on resume and refresh,
	 * incremented on load more.
	 */
	private int page = 0;
	/**
	 * Stays null until the first image response; the carousel click listener checks this before
	 * indexing it.
	 */
	private List<HomeImageBean> imageBeans;
	/**
	 * Filled from the address response; tel is also read at click time by the dial listeners in
	 * the footer row.
	 */
	private String dizhi, tel;
	private List<ServiceBean> serviceBeans = new ArrayList<ServiceBean>();

	public static FirstPagesizeFragment newInstance() {
		FirstPagesizeFragment fragment = new FirstPagesizeFragment();
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.firstpagesize, container, false);
		// Kept so the worker threads can read preferences and the handler can show toasts without
		// calling getActivity again.
		mContext = getActivity();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		findViews(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public String getFragmentName() {
		return TAG;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starting from page 0 makes GetHotData tag its result as what 2, so the list is replaced
		// rather than appended after returning to this screen.
		page = 0;
		GetHotData();
	}

	@SuppressLint("NewApi")
	private void findViews(View view) {
		// The title adapter exists before any response, so handler case 6 can fill it and row 0
		// can bind it at any time.
		fisrtPageSizeTitleAdapter = new FisrtPageSizeTitleAdapter(mContext);
		xl_first_pagesize_banner_xl = (XListViewTwo) view
				.findViewById(R.id.xl_first_pagesize_banner_xl);
		// Created here, before onResume starts the first request, so the handler always has a list
		// to clear or append to.
		beans = new ArrayList<HotBean>();
	}

	// 提交用户与城市信息
	private void song() {
		// Sends the stored song id with device "1" and the city id; any exception from the post is
		// only printed.
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(mContext,
							""));
					params.put("song_id", YiQinSharePreference.getString(
							mContext, Const.Song_id));
					params.put("device", "1");
					params.put("city_id", YiQinSharePreference.getString(
							mContext, "CITYID"));
					String result = Http.doPost("http://app.servicehub.example" + "/app/reg/song",
							params);
					Message msg = new Message();
					msg.obj = result;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 获取服务列表
	private void GetServiceList() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("city", YiQinSharePreference.getString(mContext,
							"CITYID"));
					// The response goes to handler case 6, which feeds the service list into the
					// title grid shown in row 0.
					String result = Http.doPost("http://app.servicehub.example"
							+ "/app/dizi/fuwu", params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 6;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 获取全部热门推荐
	private void GetHotData() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// The page number is sent as its decimal string, so the check below compares
					// against "0".
					params.put("page", page + "");
					params.put("city", YiQinSharePreference.getString(mContext,
							"CITYID"));
					String result = Http.doPost("http://app.servicehub.example" + "/app/index/hot",
							params);
					Message msg = new Message();
					msg.obj = result;
					// Page "0" is tagged what 2 (replace beans), any other page what 3 (append);
					// for example after two load-mores page is 2 and the result is appended.
					if (params.get("page").equals("0")) {
						msg.what = 2;
					} else {
						msg.what = 3;
					}
					handler.sendMessage(msg);
					// The four follow-up requests start only after the hot request returns, and
					// again on every refresh and load-more; each runs on its own thread, so their
					// replies reach the handler in any order, and an exception in the hot request
					// skips them all.
					GetAddress();
					song();
					GetServiceList();
					GetImage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 获取图片
	private void GetImage() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("city", YiQinSharePreference.getString(mContext,
							"CITYID"));
					// The response goes to handler case 4, which rebuilds the carousel image
					// lists.
					String result = Http.doPost("http://app.servicehub.example"
							+ "/app/index/index", params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 4;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 获取地址
	private void GetAddress() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("city", YiQinSharePreference.getString(mContext,
							"CITYID"));
					// The response goes to handler case 5, which reads the address and phone from
					// the first element of a JSON array.
					String result = Http.doPost("http://app.servicehub.example"
							+ "/app/index/lianxi", params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 5;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 获取屏幕尺寸
	@SuppressLint("NewApi")
	public DisplayMetrics getScreen(FragmentActivity activity) {
		// Fills the metrics from the activity's default display and returns them to the caller.
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics;
	}

	// 下拉刷新与加载更多
	private void getData(final int type) {
		// Waits 500 ms on a worker thread, then type 0 resets page to 0 and type 1 advances it by
		// one before GetHotData runs; any other type does nothing.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(500);
					if (type == 0) {
						page = 0;
						GetHotData();
					} else if (type == 1) {
						page += 1;
						GetHotData();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Attached to the list in handler case 2, so pull gestures only start working after the first
	 * page has loaded.
	 */
	private XListView.IXListViewListener listener1 = new XListView.IXListViewListener() {
		@Override
		public void onRefresh() {
			getData(0);
		}

		@Override
		public void onLoadMore() {
			getData(1);
		}
	};

	@Override
	public void onClick(View arg0) {

	}

	// 下拉之后数据处理
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			/**
			 * 获取首百页面热门的方法的数据
			 */
			case 2:// 下拉刷新
				// Both indicators are stopped whichever gesture started the request, since either
				// can end in this case.
				xl_first_pagesize_banner_xl.stopLoadMore();
				xl_first_pagesize_banner_xl.stopRefresh();
				xl_first_pagesize_banner_xl.setRefreshTime(new Date()
						.toLocaleString());
				String result2 = (String) msg.obj;
				if (result2 != null) {
					try {
						JSONObject jo1 = new JSONObject(result2);
						String listJson = jo1.getString("list");
						List<HotBean> list2;
						// An empty "list" string becomes an empty list, so a refresh that returns
						// nothing clears the hot rows.
						if (listJson.equals("") || listJson == null) {
							list2 = new ArrayList<HotBean>();
						} else {
							list2 = JSON.parseArray(listJson, HotBean.class);
						}
						Log.i("list", list2.size() + "");
						beans.clear();
						beans.addAll(list2);
						// A fresh adapter is set on every page-0 result, and load-more is
						// re-enabled along with the pull listener.
						adapter = new firstAdaper();
						xl_first_pagesize_banner_xl.setPullLoadEnable(true);
						xl_first_pagesize_banner_xl.setXListViewListener(listener1); // 下拉监听
						xl_first_pagesize_banner_xl.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// A null result from the post is treated as a failed connection and only shown
					// as a toast; the list keeps its old rows.
					Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			/**
			 * 加载更多时候的数据
			 */
			case 3:
				xl_first_pagesize_banner_xl.stopRefresh();
				xl_first_pagesize_banner_xl.stopLoadMore();
				xl_first_pagesize_banner_xl.setRefreshTime(new Date()
						.toLocaleString());
				String result3 = (String) msg.obj;
				if (result3 != null) {
					try {
						JSONObject jo1 = new JSONObject(result3);
						String listJson = jo1.getString("list");
						List<HotBean> list3 = JSON.parseArray(listJson,
								HotBean.class);
						Log.i("list", list3.size() + "");
						// New rows are appended with no duplicate check, so any overlap between
						// pages appears twice.
						beans.addAll(list3);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			/**
			 * 图片数据
			 */
			case 4:
				String result4 = (String) msg.obj;
				if (result4 != null) {
					try {
						JSONObject jo4 = new JSONObject(result4);
						imageBeans = JSON.parseArray(jo4.getString("list"),
								HomeImageBean.class);
						// Clearing before refilling keeps mImageUrl the same length and order as
						// imageBeans.
						mImageUrl.clear();
						for (int i = 0; i < imageBeans.size(); i++) {
							mImageUrl.add(imageBeans.get(i).getPic());
						}
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			/**
			 * 地址
			 */
			case 5:
				String result5 = (String) msg.obj;
				if (result5 != null) {
					try {
						// Only the first array element is used; a missing "dizi" or "tel" key
						// throws JSONException, caught below, leaving the previous values in
						// place.
						JSONArray ja5 = new JSONArray(result5);
						JSONObject jo5 = ja5.getJSONObject(0);
						dizhi = jo5.getString("dizi");
						tel = jo5.getString("tel");
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			/**
			 * 服务列表
			 */
			case 6:
				String result6 = (String) msg.obj;
				if (result6 != null) {
					try {
						JSONObject jo6 = new JSONObject(result6);
						// Replaces serviceBeans with the parsed list before handing it to the
						// title adapter.
						serviceBeans = JSON.parseArray(jo6.getString("list"),
								ServiceBean.class);
						fisrtPageSizeTitleAdapter.addItemTop(serviceBeans);
						fisrtPageSizeTitleAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	};

	// 首百页面3种不同布局的适配器
	private final class firstAdaper extends BaseAdapter {

		/**
		 * Three row layouts: row 0 is the header, rows 1 to n are hot items, and row n+1 is the
		 * footer. For example, with 3 beans the count is 5, rows 1 to 3 are TYPE_2 and row 4 is
		 * TYPE_3.
		 */
		final int VIEW_TYPE = 3;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		final int TYPE_3 = 2;

		@Override
		public int getItemViewType(int position) {
			int p = position;
			int type = 0;
			if (p == 0) {
				type = TYPE_1;
			} else if (p >= 1 && p < beans.size() + 1) {
				type = TYPE_2;
			} else if (p >= beans.size() + 1 && p < beans.size() + 2) {
				type = TYPE_3;
			}
			return type;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public int getCount() {

			// The two extra rows mean header and footer still show when beans is empty (count 2).
			return beans.size() + 2;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {

			return beans.size() + 2;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder1 holder1 = null;
			ViewHolder2 holder2 = null;
			ViewHolder3 holder3 = null;
			// Because getViewTypeCount returns 3, the list only hands back a recycled view of the
			// same type, so the tag casts in the else branch match the holder stored for that
			// type.
			int type = getItemViewType(position);
			if (convertView == null) {
				Log.e("convertView = ", " NULL");
				switch (type) {
				case TYPE_1:
					holder1 = new ViewHolder1();
					if (convertView == null) {
						convertView = View.inflate(mContext,
								R.layout.firstpage_one_item, null);
						holder1.ad_view = (ImageCycleView) convertView
								.findViewById(R.id.ad_view);
						// The carousel is started only while the fragment is visible to the user.
						if (getUserVisibleHint()) {
							holder1.ad_view.startImageCycle();
						}
						holder1.gv_first_pagesize_title_gv = (NoScrollGridView) convertView
								.findViewById(R.id.gv_first_pagesize_title_gv);
					}
					convertView.setTag(holder1);
					break;
				case TYPE_2:
					holder2 = new ViewHolder2();
					if (convertView == null) {
						convertView = View.inflate(mContext,
								R.layout.firstpage_hot_item, null);
						holder2.iv_firstpage_service_iv = (ImageView) convertView
								.findViewById(R.id.iv_firstpage_service_iv);
						holder2.tv_firstpage_title = (TextView) convertView
								.findViewById(R.id.tv_firstpage_title);
						holder2.tv_firstpage_price = (TextView) convertView
								.findViewById(R.id.tv_firstpage_price);
						holder2.tv_firstpage_content = (TextView) convertView
								.findViewById(R.id.tv_firstpage_content);
					}
					convertView.setTag(holder2);
					break;
				case TYPE_3:
					holder3 = new ViewHolder3();
					if (convertView == null) {
						convertView = View.inflate(mContext,
								R.layout.home_four_item, null);
						holder3.tv_servicedetial_address_tv2 = (TextView) convertView
								.findViewById(R.id.tv_servicedetial_address_tv2);
						holder3.tv_home_phone_tv1 = (TextView) convertView
								.findViewById(R.id.tv_home_phone_tv1);
						holder3.iv_service_detial_lookmap_iv = (ImageView) convertView
								.findViewById(R.id.iv_service_detial_lookmap_iv);
						holder3.home_phone = (RelativeLayout) convertView
								.findViewById(R.id.home_phone);
					}
					convertView.setTag(holder3);
					break;
				}
			} else {
				switch (type) {
				case TYPE_1:
					holder1 = (ViewHolder1) convertView.getTag();
					Log.e("convertView !!!!!!= ", "NULL TYPE_1");
					break;
				case TYPE_2:
					holder2 = (ViewHolder2) convertView.getTag();
					Log.e("convertView !!!!!!= ", "NULL TYPE_2");
					break;
				case TYPE_3:
					holder3 = (ViewHolder3) convertView.getTag();
					Log.e("convertView !!!!!!= ", "NULL TYPE_3");
					break;
				}
			}

			// Data is bound on every call, whether the view is new or recycled.
			switch (type) {
			case TYPE_1:
				if (!getUserVisibleHint()) {
					holder1.ad_view.pushImageCycle();
				}
				// Row 0 is rebound on each notify, so the carousel is handed the current mImageUrl
				// whenever images, address or hot data change.
				holder1.ad_view.setImageResources(mImageUrl,
						mAdCycleViewListener);
				holder1.gv_first_pagesize_title_gv
						.setAdapter(fisrtPageSizeTitleAdapter);
				break;

			case TYPE_2:
				// position - 1 maps a list row to its beans index because row 0 is the header; for
				// example row 1 shows beans.get(0).
				ImageLoader.getInstance().displayImage(
						beans.get(position - 1).getPic(),
						holder2.iv_firstpage_service_iv);
				holder2.tv_firstpage_title.setText(beans.get(position - 1)
						.getTitle());
				holder2.tv_firstpage_price.setText(beans.get(position - 1)
						.getKeyword());
				holder2.tv_firstpage_content.setText(beans.get(position - 1)
						.getBiaoqian());
				// The click listener is replaced on every bind so a recycled view opens the item
				// for its current position.
				convertView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						Intent intent = new Intent(
								FirstPagesizeFragment.this.getActivity(),
								HotDetailsActivity.class);
						// The item's id and type are passed to HotDetailsActivity as extras.
						intent.putExtra("id", beans.get(position - 1).getId());
						intent.putExtra("type", beans.get(position - 1)
								.getType());
						startActivity(intent);
					}
				});
				break;
			case TYPE_3:
				// Until the address response arrives, a fixed fallback address text is shown.
				holder3.tv_servicedetial_address_tv2
						.setText(dizhi != null ? dizhi
								: "地址: 示例市示例大道1号示例花园A座101");
				// When no phone has arrived, a fallback number is stored in tel so the dial
				// listeners below have a number; the text view keeps whatever text its layout
				// gives it.
				if (tel != null) {
					holder3.tv_home_phone_tv1.setText(tel);
				} else {
					tel = "400-000-0000";
				}
				holder3.iv_service_detial_lookmap_iv
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(mContext,
										LookAddressActivity.class);
								startActivity(intent);
							}
						});
				holder3.tv_home_phone_tv1
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// ACTION_DIAL opens the dialer with the number filled in; the user
								// still has to place the call.
								Intent intent = new Intent(
										Intent.ACTION_DIAL, Uri.parse("tel:"
												+ tel));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							}
						});
				holder3.home_phone.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:" + tel));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				});
				break;
			}
			return convertView;
		}

		/**
		 * The holders cache child views so a recycled row skips the findViewById lookups.
		 */
		private final class ViewHolder1 {
			private ImageCycleView ad_view;
			private NoScrollGridView gv_first_pagesize_title_gv;
		}

		private final class ViewHolder2 {
			private ImageView iv_firstpage_service_iv;
			private TextView tv_firstpage_title, tv_firstpage_price,
					tv_firstpage_content;
		}

		private final class ViewHolder3 {
			private TextView tv_servicedetial_address_tv2, tv_home_phone_tv1;
			private ImageView iv_service_detial_lookmap_iv;
			private RelativeLayout home_phone;
		}

		/**
		 * Shared by every bind of row 0 and passed to the carousel with the image list.
		 */
		private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
			@Override
			public void onImageClick(int position, View imageView) {
				// Clicks before the first image response only show a toast, since there is nothing
				// to index yet.
				if (imageBeans == null) {
					Toast.makeText(mContext, "图片暂未加载完毕，无法点击", Toast.LENGTH_LONG).show();
				} else {
					Intent intent;
					// An item whose url value is "7" opens MoveHomeDetialActivity with type "7";
					// every other item opens ServiceDetialActivity with its url value as the type
					// extra.
					if (imageBeans.get(position).getUrl().equals("7")) {
						intent = new Intent(getActivity(),
								MoveHomeDetialActivity.class);
						intent.putExtra("name", imageBeans.get(position)
								.getName());
						intent.putExtra("type", "7");
					} else {
						intent = new Intent(getActivity(),
								ServiceDetialActivity.class);
						int i = Integer.parseInt(imageBeans.get(position)
								.getUrl()) - 1;
						intent.putExtra("name", imageBeans.get(position)
								.getName());
						intent.putExtra("type", imageBeans.get(position)
								.getUrl());
					}
					// Started through mContext, the activity stored in onCreateView.
					mContext.startActivity(intent);
				}
			}

			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				// Each carousel image is loaded through the shared ImageLoader instance.
				ImageLoader.getInstance().displayImage(imageURL, imageView);// 使用ImageLoader加载图片
			}

		};
	}
}
