/*
 * Shows one category of services as a pull-to-refresh list whose rows are a picture carousel, a
 * page of service entries and a company contact row, and lets the user call, open a chat client or
 * post a message. The activity builds the list, a message popup and a broadcast receiver during
 * onCreate. Background threads post to three endpoints in a chain (service list, then contact
 * info, then carousel images). Each thread sends its raw response to the main-thread handler,
 * tagged by msg.what. The handler fills the shared fields beans, mImageUrl, dizhi, tel and qq and
 * tells firstAdaper to rebind. Pull-down and load-more set page and rerun the chain, and a
 * broadcast with the action in ACTION_NAME closes the screen.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.table.HomeImageBean;
import com.lanrovik.yiqinmanger.table.HotBean;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.DensityUtil;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.ImageCycleView;
import com.lanrovik.yiqinmanger.view.XListView;
import com.lanrovik.yiqinmanger.view.XListViewTwo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceDetialActivity extends Activity implements
		View.OnClickListener {

	private RelativeLayout rl_service_detial_qq_rl;
	private RelativeLayout rl_service_detial_tel_rl;
	private RelativeLayout rl_service_detial_content_rl;
	private RelativeLayout rl_back_img_rl;
	private RelativeLayout rl_address_select;
	private RelativeLayout set_up_bg;
	private XListViewTwo xl_service_detial_xl;
	/**
	 * Carousel picture URLs, rebuilt from the image endpoint in handler case 4 and bound to row 0
	 * of the list.
	 */
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	private firstAdaper adapter;
	private String ACTION_NAME = "AppointmentService";
	private PopupWindow pop;
	private View view;
	private RelativeLayout set_up_rl3;

	private String name;
	private String type;
	private TextView title_tv;

	/**
	 * Service entries shown in list rows 1 to beans.size(); case 2 replaces them and case 3
	 * appends to them.
	 */
	private List<HotBean> beans = new ArrayList<HotBean>();
	private int i = 0;
	/**
	 * Page index sent to the service-list endpoint: 0 on first load and pull-down, incremented by
	 * each load-more.
	 */
	private int page = 0;
	private List<HomeImageBean> imageBeans;

	private EditText pop_set_up_et;
	private Button bt_content_cancel_bt;
	private Button bt_content_summit_bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_servicedetial);

		// Sets static values on Const before the views are built.
		Const.type = "10";
		Const.shuaxin = "1";
		// init starts GetHotData before setListener creates the adapter; this works because the
		// handler only runs its messages after onCreate has returned on the main thread.
		init();
		setListener();
		registerBoradcastReceiver();
	}

	private void setListener() {
		rl_service_detial_qq_rl.setOnClickListener(this);
		rl_service_detial_tel_rl.setOnClickListener(this);
		rl_service_detial_content_rl.setOnClickListener(this);
		rl_back_img_rl.setOnClickListener(this);

		// The adapter must exist before any handler message arrives, since every handled case
		// calls adapter.notifyDataSetChanged().
		adapter = new firstAdaper();
		xl_service_detial_xl.setPullLoadEnable(true);
		xl_service_detial_xl.setXListViewListener(listener1);// 下拉刷新
		xl_service_detial_xl.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(mBroadcastReceiver);
	}

	// 注册广播接收器
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * Closes this screen when another component broadcasts the ACTION_NAME action.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ACTION_NAME)) {
				getData1();
			}
		}
	};

	/**
	 * Called only from the receiver and simply finishes the activity.
	 */
	protected void getData1() {
		finish();
	}

	private void init() {
		name = getIntent().getStringExtra("name");
		type = getIntent().getStringExtra("type");
		// The popup is built first so that pop exists before any click can reach onClick.
		initPopupWindow();
		set_up_bg = (RelativeLayout) findViewById(R.id.set_up_bg);
		xl_service_detial_xl = (XListViewTwo) findViewById(R.id.xl_service_detial_xl);
		rl_service_detial_qq_rl = (RelativeLayout) findViewById(R.id.rl_service_detial_qq_rl);
		rl_service_detial_tel_rl = (RelativeLayout) findViewById(R.id.rl_service_detial_tel_rl);
		rl_service_detial_content_rl = (RelativeLayout) findViewById(R.id.rl_service_detial_content_rl);
		rl_back_img_rl = (RelativeLayout) findViewById(R.id.rl_back_img_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(name);
		// Starts the request chain that fills the list, the contact row and the carousel.
		GetHotData();

	}

	/**
	 * Posts page, type and the stored city id to the service-list endpoint on a new thread, then
	 * starts GetAddress and sends the result to the handler.
	 */
	private void GetHotData() {
		new Thread() {

			private String result;

			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					// page is read when the thread runs, so the value set by getData just before
					// the call is the one sent.
					params.put("page", page + "");
					params.put("type", type);
					params.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					result = Http
							.doPost(
									"http://app.service.example" + "/app/index/fuwu",
									params);
					Log.e("resultservice", "" + result);

					// Every list load, including each load-more, also refetches the contact info
					// and, through GetAddress, the carousel images.
					GetAddress();

					Message msg = new Message();
					msg.obj = result;
					// Page 0 becomes msg.what 2, which replaces the list; any other page becomes
					// 3, which appends. For example, after two load-mores page is 2 and the rows
					// are appended.
					if (params.get("page").equals("0")) {
						msg.what = 2;
					} else {
						msg.what = 3;
					}
					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}.start();
	}

	/**
	 * Fetches contact info for the stored city id; the response goes to handler case 5.
	 */
	private void GetAddress() {
		new Thread() {

			private String result;

			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					result = Http.doPost(
							"http://app.service.example" + "/app/index/lianxi",
							params);

					// Chains the carousel request before posting this thread's own result, so all
					// three requests run concurrently and their messages may arrive in any order.
					GetImage();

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

	/**
	 * Fetches carousel pictures for this type and city; the response goes to handler case 4.
	 */
	private void GetImage() {
		new Thread() {

			private String result;

			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("type", type);
					params.put("city", YiQinSharePreference.getString(
							getApplicationContext(), "CITYID"));
					result = Http.doPost(
							"http://app.service.example" + "/app/index/lunbo",
							params);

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

	// 处理网络请求结果
	private Handler handler = new Handler() {
		private List<HotBean> list;

		// Runs on the main thread. A null response, when Http.doPost returns null, gives a
		// network-failure toast, and parse errors are only printed.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// First-page result: stops both the refresh and load-more indicators, then replaces
			// beans with the parsed "list" array.
			case 2:
				xl_service_detial_xl.stopLoadMore();
				xl_service_detial_xl.stopRefresh();
				xl_service_detial_xl.setRefreshTime(new Date().toLocaleString());
				String result2 = (String) msg.obj;
				if (result2 != null) {
					try {
						JSONObject jo1 = new JSONObject(result2);
						String listJson = jo1.getString("list");

						// Clearing after the "list" key has been read means a response without
						// that key leaves the old rows in place.
						beans.clear();

						list = JSON.parseArray(listJson, HotBean.class);
						Log.e("list", list.size() + "");

						beans.addAll(list);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(ServiceDetialActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			// Load-more result: appends the parsed entries to beans without clearing.
			case 3:

				xl_service_detial_xl.stopRefresh();
				xl_service_detial_xl.stopLoadMore();
				xl_service_detial_xl.setRefreshTime(new Date().toLocaleString());

				String result3 = (String) msg.obj;
				if (result3 != null) {
					try {
						JSONObject jo1 = new JSONObject(result3);
						String listJson = jo1.getString("list");

						List<HotBean> list = JSON.parseArray(listJson,
								HotBean.class);
						Log.i("list", list.size() + "");

						beans.addAll(list);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(ServiceDetialActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;

			// Carousel result: mImageUrl is cleared and refilled with each HomeImageBean's pic, in
			// order. Notifying the adapter makes row 0 rebind the carousel with the new URLs.
			case 4:

				String result4 = (String) msg.obj;
				if (result4 != null) {
					try {
						JSONObject jo4 = new JSONObject(result4);
						mImageUrl.clear();

						imageBeans = JSON.parseArray(jo4.getString("list"),
								HomeImageBean.class);

						for (int i = 0; i < imageBeans.size(); i++) {
							mImageUrl.add(imageBeans.get(i).getPic());
						}

						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {

					Toast.makeText(ServiceDetialActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}

				break;
			// Contact result is a JSON array; only its first object is read, for the keys "dizi",
			// "tel" and "qq".
			case 5:
				String result5 = (String) msg.obj;
				if (result5 != null) {
					try {
						JSONArray ja5 = new JSONArray(result5);
						JSONObject jo5 = ja5.getJSONObject(0);

						dizhi = jo5.getString("dizi");
						tel = jo5.getString("tel");
						qq = jo5.getString("qq");
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {

					Toast.makeText(ServiceDetialActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;

			// Message-submit result, branched on the "a" field. "a" shows a success toast and
			// closes the popup and overlay, "b" reports unfilled fields and "c" or "d" report
			// failure. Any other value shows nothing and leaves the popup open.
			case 6:
				String result6 = (String) msg.obj;
				if (result6 != null) {
					try {
						JSONObject jo6 = new JSONObject(result6);

						if (jo6.getString("a").equals("a")) {
							Toast.makeText(ServiceDetialActivity.this, "留言提交成功",
									Toast.LENGTH_LONG).show();

							set_up_bg.setVisibility(View.GONE);
							pop.dismiss();
						} else if (jo6.getString("a").equals("b")) {
							Toast.makeText(ServiceDetialActivity.this,
									"有没有填完的选项", Toast.LENGTH_LONG).show();
						} else if (jo6.getString("a").equals("c")
								|| jo6.getString("a").equals("d")) {
							Toast.makeText(ServiceDetialActivity.this,
									"留言提交失败", Toast.LENGTH_LONG).show();

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {

					Toast.makeText(ServiceDetialActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;

			}

		};

	};

	/**
	 * Contact values from case 5. They stay null until that response arrives, and the footer row
	 * shows fallback text while they are null.
	 */
	private String dizhi;
	private String tel;
	private String qq;

	/**
	 * Runs a refresh (type 0) or a load-more (type 1) on a thread after a 500 ms pause; any other
	 * value does nothing.
	 */
	private void getData(final int type) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);

					// 下拉刷新
					if (type == 0) {
						// Resetting to 0 makes GetHotData's message take case 2, which replaces
						// the list.
						page = 0;
						GetHotData();

					} else if (type == 1) {
						// 加载更多

						page += 1;

						// page was already incremented, so the next page is requested and its
						// result is appended through case 3.
						GetHotData();
					}

				} catch (Exception e) {

					e.printStackTrace();
				}

			}

		}).start();
	}

	/**
	 * 下拉刷新和加载更多
	 * 
	 */
	private XListView.IXListViewListener listener1 = new XListView.IXListViewListener() {
		// 下拉刷新
		@Override
		public void onRefresh() {
			getData(0);
		}

		// 加载更多
		@Override
		public void onLoadMore() {
			getData(1);
		}

	};



	/**
	 * 验证手机是否安装了qq
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isQQClientAvailable(Context context) {
		// Scans every installed package for the package name below and returns false when none
		// matches or the list is null.
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_img_rl:
			onBackPressed();
			break;
		case R.id.rl_service_detial_qq_rl:
			// Opens a chat link built from the qq value received in case 5. The same toast appears
			// when the client is missing and when starting the activity throws.
			boolean qqClientAvailable = isQQClientAvailable(this);
			if (qqClientAvailable) {
				try {
					String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(url)));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "手机QQ未找到，请安装手机QQ",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, "手机QQ未找到，请安装手机QQ",
						Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.rl_service_detial_tel_rl:

			// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
			Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ tel));
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
			break;
		case R.id.rl_service_detial_content_rl:
			// Toggles the message popup, keeping the set_up_bg overlay visible only while the
			// popup is showing.
			if (pop.isShowing()) {
				pop.dismiss();
				set_up_bg.setVisibility(View.GONE);
			} else {
				pop.showAtLocation(v, Gravity.CENTER, 0, 0);
				set_up_bg.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Multi-type list adapter. Row 0 is the carousel, rows 1 to beans.size() are services and the
	 * last row is the contact row, so getCount is always beans.size() + 2.
	 */
	private final class firstAdaper extends BaseAdapter {

		final int VIEW_TYPE = 3;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		final int TYPE_3 = 2;

		@Override
		public int getItemViewType(int position) {
			// 第0项为轮播图，其后为服务列表，最后一项为公司信息
			int p = position;

			// Example with 3 beans: position 0 is TYPE_1, positions 1 to 3 are TYPE_2 and position
			// 4 is TYPE_3.
			if (p == 0) {
				return TYPE_1;
			} else if (p < beans.size() + 1) {
				return TYPE_2;
			} else if (p < beans.size() + 2) {
				return TYPE_3;
			}
			// Only reached for positions past getCount, which the list does not request.
			return TYPE_1;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public int getCount() {
			return (beans.size() + 2);
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return (beans.size() + 2);
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder1 holder1 = null;
			ViewHolder2 holder2 = null;
			ViewHolder3 holder3 = null;

			// getViewTypeCount returns 3, so the list recycles convertView only within the same
			// type and the tag cast below matches the holder class.
			int type = getItemViewType(position);

			// A new row inflates the layout for its type and stores the matching holder as the
			// view's tag.
			if (convertView == null) {
				Log.e("convertView = ", " NULL");
				switch (type) {
				case TYPE_1:
					holder1 = new ViewHolder1();
					if (convertView == null) {
						convertView = View.inflate(ServiceDetialActivity.this,
								R.layout.servicedetial_one_item, null);
						holder1.ad_view = (ImageCycleView) convertView
								.findViewById(R.id.ad_view);
						holder1.ad_view.startImageCycle();
					}
					convertView.setTag(holder1);
					break;
				case TYPE_2:
					holder2 = new ViewHolder2();
					if (convertView == null) {
						convertView = View.inflate(ServiceDetialActivity.this,
								R.layout.firstpage_two_item, null);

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
						convertView = View.inflate(ServiceDetialActivity.this,
								R.layout.servicedetial_three_item, null);

						holder3.tv_servicedetial_tel_tv = (TextView) convertView
								.findViewById(R.id.tv_servicedetial_tel_tv);
						holder3.tv_servicedetial_address_tv = (TextView) convertView
								.findViewById(R.id.tv_servicedetial_address_tv);
						holder3.iv_service_detial_lookmap_iv = (ImageView) convertView
								.findViewById(R.id.iv_service_detial_lookmap_iv);
						holder3.rl_servicedetial_three_item_rl = (RelativeLayout) convertView
								.findViewById(R.id.rl_servicedetial_three_item_rl);

					}
					convertView.setTag(holder3);
					break;
				}
			} else {
				// A recycled row reuses the holder saved in its tag, skipping the findViewById
				// lookups.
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

			// 将数据传入控件
			switch (type) {
			case TYPE_1:

				// isDestroyed needs API 17, hence the NewApi suppression on this method.
				if (ServiceDetialActivity.this.isDestroyed()) {
					holder1.ad_view.pushImageCycle();
				}
				// Rebinding on every carousel row draw passes the current mImageUrl, so changes
				// from case 4 show after notifyDataSetChanged.
				holder1.ad_view.setImageResources(mImageUrl,
						mAdCycleViewListener);
				break;
			case TYPE_2:
				// Service rows are offset by one because row 0 is the carousel; position 1 shows
				// beans.get(0).
				ImageLoader.getInstance().displayImage(beans.get(position - 1).getPic(), holder2.iv_firstpage_service_iv);
				holder2.tv_firstpage_title.setText(beans.get(position - 1)
						.getTitle());
				holder2.tv_firstpage_price.setText(beans.get(position - 1)
						.getMoney() + "元起");
				holder2.tv_firstpage_content.setText(beans.get(position - 1)
						.getKeyword());

				// The click listener is set on every bind because a recycled row may now show a
				// different position.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ServiceDetialActivity.this,
								ServiceContentActivity.class);
						intent.putExtra("id", beans.get(position - 1).getId());
						intent.putExtra("name", name);
						intent.putExtra("title", beans.get(position - 1)
								.getTitle());
						intent.putExtra("money", beans.get(position - 1)
								.getMoney());
						intent.putExtra("pic", beans.get(position - 1).getPic());

						intent.putExtra("content", beans.get(position - 1)
								.getKeyword());
						ServiceDetialActivity.this.startActivity(intent);

					}
				});

				break;
			case TYPE_3:
				// The contact row opens CompanyIntroduceActivity, passing on the "type" extra this
				// activity was started with.
				holder3.rl_servicedetial_three_item_rl
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										ServiceDetialActivity.this,
										CompanyIntroduceActivity.class);
								intent.putExtra("type", getIntent()
										.getStringExtra("type"));
								startActivity(intent);
							}
						});
				// Fallback address and phone text shown until case 5 fills dizhi and tel.
				if (dizhi != null) {
					holder3.tv_servicedetial_address_tv.setText(dizhi);
				} else {
					holder3.tv_servicedetial_address_tv
							.setText("公司地址: 示例市示例路1号");
				}
				if (tel != null) {
					holder3.tv_servicedetial_tel_tv.setText(tel);
				} else {

					holder3.tv_servicedetial_tel_tv.setText("联系电话: 000_000000");
				}
				holder3.iv_service_detial_lookmap_iv
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										ServiceDetialActivity.this,
										LookAddressActivity.class);
								startActivity(intent);
							}
						});

				break;

			}
			return convertView;
		}

		private final class ViewHolder1 {
			private ImageCycleView ad_view;
		}

		private final class ViewHolder2 {
			private ImageView iv_firstpage_service_iv;
			private TextView tv_firstpage_title;
			private TextView tv_firstpage_price;
			private TextView tv_firstpage_content;

		}

		private final class ViewHolder3 {
			private TextView tv_servicedetial_tel_tv;
			private TextView tv_servicedetial_address_tv;
			private ImageView iv_service_detial_lookmap_iv;
			private RelativeLayout rl_servicedetial_three_item_rl;

		}

		/**
		 * Carousel callbacks: clicks do nothing, and each picture is loaded into its ImageView by
		 * ImageLoader.
		 */
		private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

			@Override
			public void onImageClick(int position, View imageView) {

			}

			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				ImageLoader.getInstance().displayImage(imageURL, imageView);
			}
		};
	}

	/**
	 * Builds the focusable message popup and wires its cancel and submit buttons; it is shown
	 * later from onClick.
	 */
	private void initPopupWindow() {
		view = getLayoutInflater().inflate(R.layout.pop_set_up, null);
		// Width and height are given in dp and converted with DensityUtil.dip2px.
		int xx = DensityUtil.dip2px(this, 300);
		int yy = DensityUtil.dip2px(this, 280);
		pop = new PopupWindow(view, xx, yy);
		pop.setFocusable(true);
		pop.setOutsideTouchable(false);
		pop.setBackgroundDrawable(new BitmapDrawable());
		// Hides the overlay however the popup closes, so set_up_bg does not stay visible after a
		// dismiss.
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				set_up_bg.setVisibility(View.GONE);

			}
		});

		pop_set_up_et = (EditText) view.findViewById(R.id.pop_set_up_et);

		bt_content_cancel_bt = (Button) view
				.findViewById(R.id.bt_content_cancel_bt);
		bt_content_summit_bt = (Button) view
				.findViewById(R.id.bt_content_summit_bt);

		bt_content_cancel_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				set_up_bg.setVisibility(View.GONE);
				pop.dismiss();
			}
		});
		bt_content_summit_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blank or whitespace-only text is rejected with a toast and no request is sent.
				if (pop_set_up_et.getText().toString().trim().equals("")
						|| pop_set_up_et.getText().toString().trim() == null) {

					Toast.makeText(ServiceDetialActivity.this, "留言内容不能为空",
							Toast.LENGTH_LONG).show();
				} else {
					SubmitMessage();
				}
			}

			// Posts the uid, the trimmed message text and the city id on a thread; the response
			// goes to handler case 6, which closes the popup on success.
			private void SubmitMessage() {
				new Thread() {
					private String result;

					@Override
					public void run() {
						try {
							Map<String, String> params = new HashMap<String, String>();
							params.put("uid", YiQinSharePreference.getString(
									ServiceDetialActivity.this, ""));
							params.put("content", pop_set_up_et.getText()
									.toString().trim());
							params.put("city", YiQinSharePreference.getString(
									getApplicationContext(), "CITYID"));
							result = Http.doPost(
									"http://app.service.example"
											+ "/app/index/liuyan",
									params);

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

		});
	}
}
