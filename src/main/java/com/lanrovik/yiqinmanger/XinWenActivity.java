/*
 * Shows a city-scoped news list under an image carousel header, with pull-to-refresh and load-more
 * paging. Requests run on background threads, which post their JSON results to a main-thread
 * Handler; it parses them into the shared bean and image lists and refreshes one adapter. Message
 * 1 replaces the list with page 0, message 2 appends a later page, and message 3 rebuilds the
 * carousel URLs, which every list fetch also requests. The adapter puts the carousel at row 0 and
 * one news row per bean after it. Tapping a row or carousel image opens a detail screen chosen
 * from the item's fields.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.datepicker.DatePopWindow;
import com.lanrovik.yiqinmanger.table.HomeImageBean;
import com.lanrovik.yiqinmanger.table.HotBean;
import com.lanrovik.yiqinmanger.utils.Const;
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

import org.json.JSONObject;

public class XinWenActivity extends Activity implements View.OnClickListener {
	private RelativeLayout xin_wen_rl, rl_xinwen_wangqi_rl, rl_baoliao_rl;
	private TextView title_tv;
	private XListViewTwo xl_xinwen_xl;
	private firstAdaper adapter;
	/**
	 * Page index sent with each list request; reset to 0 on refresh and incremented on load-more.
	 */
	private int page = 0;
	/**
	 * time is sent only when non-null and is changed only through setTime. picArray and
	 * firstPicArray are scratch buffers reused by each row bind.
	 */
	private String time = null, picArray[], firstPicArray[];
	/**
	 * True until the first successful page-0 response, so the title date is set only once.
	 */
	private boolean first = true;
	private List<HomeImageBean> imageBeans;
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	/**
	 * Rows 1..n of the adapter map to beans[0..n-1]. Both the handler and row click listeners read
	 * this list.
	 */
	private List<HotBean> beans = new ArrayList<HotBean>();

	public final int getPage() {
		return page;
	}

	public final void setPage(int page) {
		this.page = page;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	/**
	 * Created as a field, so it is bound to the main thread's looper and may touch views the
	 * background threads must not.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String result;
			switch (msg.what) {
			// Page-0 result: rebuilds beans with the "gg" entries first, then the "list" entries,
			// so the "gg" entries stay at the top.
			case 1:
				// Both spinners are stopped before parsing, so a null or malformed response still
				// ends the pull gesture.
				xl_xinwen_xl.stopLoadMore();
				xl_xinwen_xl.stopRefresh();
				xl_xinwen_xl.setRefreshTime(new Date().toLocaleString());
				result = (String) msg.obj;
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);

						String listJson = jsonObject.getString("list");
						beans.clear();

						// An empty "gg" array is skipped rather than parsed. Any other value is
						// parsed and put ahead of the list items.
						if (!jsonObject.getString("gg").equals("[]")) {
							List<HotBean> ggBeans = JSON.parseArray(
									jsonObject.getString("gg"), HotBean.class);
							beans.addAll(ggBeans);
						}
						if (!listJson.equals("")) {
							List<HotBean> listBeans = JSON.parseArray(listJson,
									HotBean.class);
							beans.addAll(listBeans);
						}

						adapter.notifyDataSetChanged();
						// Reached only after a successful parse, so an empty list triggers the
						// toast but a network failure does not.
						if (beans.size() < 1) {
							Toast.makeText(XinWenActivity.this, "当天没有发布新闻",
									Toast.LENGTH_LONG).show();
						}
						if (first) {
							title_tv.setText("本地十条（"
									+ jsonObject.getString("date") + "）");
							first = false;
						}

					} catch (Exception e) {
						// A JSON error leaves beans in whatever state it reached; clear() may
						// already have emptied it.
						e.printStackTrace();

					}
				} else {
					Toast.makeText(XinWenActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			// Later page: appends to beans without clearing, so earlier pages stay visible above
			// the new items.
			case 2:
				xl_xinwen_xl.stopRefresh();
				xl_xinwen_xl.stopLoadMore();
				xl_xinwen_xl.setRefreshTime(new Date().toLocaleString());
				result = (String) msg.obj;
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String listJson = jsonObject.getString("list");
						List<HotBean> listBeans = JSON.parseArray(listJson,
								HotBean.class);
						Log.i("list", listBeans.size() + "");
						beans.addAll(listBeans);
						adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();

					}
				} else {
					Toast.makeText(XinWenActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			// Carousel result: mImageUrl is rebuilt in the same order as imageBeans, so a carousel
			// index picks both the URL and its bean.
			case 3:
				result = (String) msg.obj;
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						mImageUrl.clear();
						imageBeans = JSON.parseArray(
								jsonObject.getString("list"),
								HomeImageBean.class);
						for (int i = 0; i < imageBeans.size(); i++) {

							mImageUrl.add(imageBeans.get(i).getPic());
						}
						adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();

					}
				} else {
					Toast.makeText(XinWenActivity.this, "网络连接失败",
							Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	};
	/**
	 * Delegates both pull gestures to getData, which changes page before starting the request.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xin_wen);
		// Written to a shared static before the views are set up.
		Const.type = "10";
		findView();
		init();
	}

	private void findView() {
		xl_xinwen_xl = (XListViewTwo) this.findViewById(R.id.xl_xinwen_xl);
		xin_wen_rl = (RelativeLayout) findViewById(R.id.xin_wen_rl);
		rl_xinwen_wangqi_rl = (RelativeLayout) findViewById(R.id.rl_xinwen_wangqi_rl);
		rl_baoliao_rl = (RelativeLayout) findViewById(R.id.rl_baoliao_rl);
		title_tv = (TextView) findViewById(R.id.title_tv);
	}

	/**
	 * Click listeners and the adapter are attached before GetData, because the handler calls
	 * adapter.notifyDataSetChanged on the first response.
	 */
	private void init() {
		xin_wen_rl.setOnClickListener(this);
		rl_xinwen_wangqi_rl.setOnClickListener(this);
		rl_baoliao_rl.setOnClickListener(this);
		adapter = new firstAdaper();
		xl_xinwen_xl.setPullLoadEnable(true);
		xl_xinwen_xl.setXListViewListener(listener1);
		xl_xinwen_xl.setAdapter(adapter);
		GetData();

	}

	/**
	 * Sends page, optional time and the stored city id in one POST. Http.doPost runs off the main
	 * thread here.
	 */
	public void GetData() {

		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("page", page + "");
					if (time != null) {
						params.put("time", time);
					}
					params.put(
							"city",
							YiQinSharePreference.getString(
									getApplicationContext(), "CITYID"));

					String result = Http.doPost(
							"http://app.newsportal.example".concat("/app/dizi/xinwen"),
							params);

					Message msg = new Message();
					msg.obj = result;
					// The message type is chosen from the page string actually sent. For example,
					// page 0 gives what=1 (replace) and page 2 gives what=2 (append).
					if (params.get("page").equals("0")) {
						msg.what = 1;
					} else {
						msg.what = 2;
					}
					handler.sendMessage(msg);
					// Runs only after the list message has been queued and the POST did not throw,
					// so every list load also refreshes the carousel.
					GetImage();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}.start();

	}

	/**
	 * Fetches carousel entries for the same city id. The handler gets what=3 even when the result
	 * is null, and then shows the failure toast.
	 */
	private void GetImage() {
		new Thread() {
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put(
							"city",
							YiQinSharePreference.getString(
									getApplicationContext(), "CITYID"));
					String result = Http.doPost(
							"http://app.newsportal.example".concat("/app/dizi/lunbo"), params);

					Message msg = new Message();
					msg.obj = result;
					msg.what = 3;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}.start();
	}

	/**
	 * type 0 is refresh and type 1 is load-more. Any other value sleeps and then does nothing.
	 */
	private void getData(final int type) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Holds the pull indicator visible for about half a second before the request
					// starts.
					Thread.sleep(500);
					if (type == 0) {

						page = 0;
						GetData();
					} else if (type == 1) {
						// page is advanced before the request, so load-more after page 0 asks for
						// page 1. The new value stays even if that request fails.
						page++;
						GetData();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xin_wen, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.xin_wen_rl:
			this.onBackPressed();
			break;
		case R.id.rl_xinwen_wangqi_rl:
			pop1();
			break;
		case R.id.rl_baoliao_rl:

			intent = new Intent(this, MeiTiActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	/**
	 * Dims the activity to half opacity while the date popup is open. The dismiss listener sets
	 * the opacity back to full.
	 */
	private void pop1() {
		final DatePopWindow popWindow = new DatePopWindow(this, title_tv);

		// 设置窗口透明度
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);

		popWindow.showAtLocation(title_tv, Gravity.BOTTOM, 0, 0);
		// 监听popupwindow取消
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {// 在dismiss中恢复透明度
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});

	}

	/**
	 * Row 0 is the carousel header (TYPE_1) and each later row is a news item (TYPE_2). Two view
	 * types keep convertView reuse from handing a carousel layout to a news row.
	 */
	private final class firstAdaper extends BaseAdapter {
		final int VIEW_TYPE = 2;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;

		@Override
		public int getItemViewType(int position) {
			// Example with 3 beans: position 0 is TYPE_1, positions 1 to 3 are TYPE_2. Positions
			// past beans.size() fall back to TYPE_1, but getCount never produces them.
			return position == 0 ? TYPE_1 : position < beans.size() + 1 ? TYPE_2 : TYPE_1;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public int getCount() {
			// Always at least 1, so the carousel header shows even when beans is empty.
			return beans.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return beans.size() + 1;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder1 holder1 = null;
			ViewHolder2 holder2 = null;
			int type = getItemViewType(position);

			// A new view is inflated only when none is recycled. Its holder is stored as the tag
			// so reuse can skip findViewById.
			if (convertView == null) {
				Log.e("convertView = ", " NULL");
				switch (type) {
				case TYPE_1:
					holder1 = new ViewHolder1();
					if (convertView == null) {
						convertView = View.inflate(XinWenActivity.this,
								R.layout.servicedetial_one_item, null);
						holder1.ad_view = (ImageCycleView) convertView
								.findViewById(R.id.ad_view);
						// The cycle is started once, when the header view is created, not on each
						// bind.
						holder1.ad_view.startImageCycle();
						holder1.one_item_title = (TextView) convertView
								.findViewById(R.id.one_item_title);
					}
					convertView.setTag(holder1);
					break;
				case TYPE_2:

					holder2 = new ViewHolder2();
					if (convertView == null) {
						convertView = View.inflate(XinWenActivity.this,
								R.layout.firstpage_two_item2, null);
						holder2.iv_firstpage_service_iv = (ImageView) convertView
								.findViewById(R.id.iv_firstpage_service_iv);
						holder2.tv_firstpage_title = (TextView) convertView
								.findViewById(R.id.tv_firstpage_title);
						holder2.tv_firstpage_price = (TextView) convertView
								.findViewById(R.id.tv_firstpage_price);
						holder2.tv_firstpage_content = (TextView) convertView
								.findViewById(R.id.tv_firstpage_content);
						holder2.item_xinwen_ll1 = (LinearLayout) convertView
								.findViewById(R.id.item_xinwen_ll1);
						holder2.item_xinwen_ll2 = (LinearLayout) convertView
								.findViewById(R.id.item_xinwen_ll2);
						holder2.item_xinwen_ll2_iv1 = (ImageView) convertView
								.findViewById(R.id.item_xinwen_ll2_iv1);
						holder2.item_xinwen_ll2_iv2 = (ImageView) convertView
								.findViewById(R.id.item_xinwen_ll2_iv2);
						holder2.item_xinwen_ll2_iv3 = (ImageView) convertView
								.findViewById(R.id.item_xinwen_ll2_iv3);
						holder2.item_xinwen_ll2_title = (TextView) convertView
								.findViewById(R.id.item_xinwen_ll2_title);
						holder2.item_xinwen_rl3 = (RelativeLayout) convertView
								.findViewById(R.id.item_xinwen_rl3);
						holder2.item_xinwen_rl3_tv1 = (TextView) convertView
								.findViewById(R.id.item_xinwen_rl3_tv1);
						holder2.item_xinwen_rl3_tv3 = (TextView) convertView
								.findViewById(R.id.item_xinwen_rl3_tv3);
						holder2.item_xinwen_ll1_rl_tv1 = (TextView) convertView
								.findViewById(R.id.item_xinwen_ll1_rl_tv1);
						holder2.item_xinwen_ll1_rl_tv2 = (TextView) convertView
								.findViewById(R.id.item_xinwen_ll1_rl_tv2);
					}
					convertView.setTag(holder2);
					break;

				default:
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

				default:
					break;
				}

			}

			switch (type) {
			case TYPE_1:
				holder1.one_item_title.setText("热门新闻");
				if (isDestroyed()) {
					holder1.ad_view.pushImageCycle();
				}
				// Rebinds the carousel from mImageUrl on every header bind, so a message-3 update
				// appears after notifyDataSetChanged.
				holder1.ad_view.setImageResources(mImageUrl,
						mAdCycleViewListener);
				break;
			case TYPE_2:

				// Row positions are shifted by one because row 0 is the header.
				holder2.tv_firstpage_title.setText(beans.get(position - 1)
						.getTitle());
				holder2.tv_firstpage_price.setVisibility(View.GONE);
				holder2.item_xinwen_rl3.setVisibility(View.GONE);
				firstPicArray = beans.get(position - 1).getPic().split(",");
				// An empty keyword together with more than one comma-separated picture selects the
				// three-picture layout. Example: pic "a.jpg,b.jpg" with keyword "" splits to
				// length 2, so ll2 is shown. Any other case uses the single-picture layout with
				// the keyword as body text.
				if (beans.get(position - 1).getKeyword().equals("")
						&& firstPicArray.length != 1) {
					holder2.item_xinwen_ll1.setVisibility(View.GONE);
					holder2.item_xinwen_ll2.setVisibility(View.VISIBLE);
					// The source row stays hidden when times is empty. Otherwise it shows only if
					// meiti is non-null; nothing here hides it again once shown.
					if (beans.get(position - 1).getTimes().equals("")) {
						holder2.item_xinwen_rl3.setVisibility(View.GONE);
					} else {
						if (beans.get(position - 1).getMeiti() != null) {
							holder2.item_xinwen_rl3.setVisibility(View.VISIBLE);
						}
					}
					picArray = beans.get(position - 1).getPic().split(",");
					// The first picture is loaded as given, while the second and third are
					// appended to the server base address.
					ImageLoader.getInstance().displayImage(picArray[0],
							holder2.item_xinwen_ll2_iv1);
					ImageLoader.getInstance().displayImage(
							"http://app.newsportal.example".concat(picArray[1]),
							holder2.item_xinwen_ll2_iv2);
					// With only two pictures the third view is given a null URL instead of
					// indexing past the array.
					ImageLoader.getInstance().displayImage(picArray.length > 2
							? "http://app.newsportal.example".concat(picArray[2]) : null,
							holder2.item_xinwen_ll2_iv3);
					holder2.item_xinwen_ll2_title.setText(beans
							.get(position - 1).getTitle());
					holder2.item_xinwen_rl3_tv3.setText(beans
							.get(position - 1).getMeiti());
					holder2.item_xinwen_rl3_tv1.setText(beans
							.get(position - 1).getTimey());
				} else {
					holder2.item_xinwen_ll1.setVisibility(View.VISIBLE);
					holder2.item_xinwen_ll2.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(firstPicArray[0],
							holder2.iv_firstpage_service_iv);
					holder2.tv_firstpage_content.setText(beans
							.get(position - 1).getKeyword());
					holder2.item_xinwen_ll1_rl_tv1.setText(beans
							.get(position - 1).getTimey());
					holder2.item_xinwen_ll1_rl_tv2.setText(beans
							.get(position - 1).getMeiti());
				}

				// The listener captures this bind's position, and it is replaced on every rebind
				// of a recycled view.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// An empty times field marks an advertisement-style item. Those open
						// AdvertisementActivity with url and keyword, and other items open
						// XinWenDetailsActivity with contact and time extras.
						if (beans.get(position - 1).getTimes().equals("")) {
							intent.setClass(XinWenActivity.this,
									AdvertisementActivity.class);
							intent.putExtra("url", beans.get(position - 1)
									.getUrl());
							intent.putExtra("title", beans.get(position - 1)
									.getTitle());
							intent.putExtra("id", beans.get(position - 1)
									.getId());
							intent.putExtra("pic", beans.get(position - 1)
									.getPic().split(",")[0]);
							intent.putExtra("content", beans
									.get(position - 1).getKeyword());
						} else {
							intent.setClass(XinWenActivity.this,
									XinWenDetailsActivity.class);
							intent.putExtra("qq", beans.get(position - 1)
									.getQq());
							intent.putExtra("lianxi", beans.get(position - 1)
									.getLianxi());
							intent.putExtra("title", beans.get(position - 1)
									.getTitle());
							intent.putExtra("id", beans.get(position - 1)
									.getId());
							intent.putExtra("times", beans.get(position - 1)
									.getTimes());
							// Repeats the layout test from the bind, so three-picture items send
							// getKeywords as content and single-picture items send getKeyword.
							if (beans.get(position - 1).getKeyword()
									.equals("")
									&& beans.get(position - 1).getPic()
											.split(",").length != 1) {
								intent.putExtra("pic", beans.get(position - 1)
										.getPic().split(",")[0]);
								intent.putExtra("content", beans
										.get(position - 1).getKeywords());
							} else {
								intent.putExtra("pic", beans.get(position - 1)
										.getPic().split(",")[0]);
								intent.putExtra("content", beans
										.get(position - 1).getKeyword());
							}

						}

						startActivity(intent);
					}
				});

				break;

			default:
				break;
			}

			return convertView;
		}

		/**
		 * Carousel callbacks. The click index is used directly on imageBeans, which lines up with
		 * mImageUrl because both are built in one loop.
		 */
		private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

			@Override
			public void onImageClick(int position, View imageView) {
				Intent intent;
				// Type "1" opens AdvertisementActivity and any other type opens
				// XinWenLunBoActivity. Both receive url and title.
				if (imageBeans.get(position).getType().equals("1")) {
					intent = new Intent(XinWenActivity.this,
							AdvertisementActivity.class);
				} else {
					intent = new Intent(XinWenActivity.this,
							XinWenLunBoActivity.class);

				}
				intent.putExtra("url", imageBeans.get(position).getUrl());
				intent.putExtra("title", imageBeans.get(position).getTitle());
				startActivity(intent);

			}

			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				ImageLoader.getInstance().displayImage(imageURL, imageView);// 使用ImageLoader加载图片
			}

		};

		/**
		 * Views of the carousel header row, cached as the row's tag.
		 */
		private final class ViewHolder1 {
			private ImageCycleView ad_view;
			private TextView one_item_title;
		}

		/**
		 * Views of a news row, covering both the single-picture group (ll1) and the three-picture
		 * group (ll2); each bind shows one group and hides the other.
		 */
		private final class ViewHolder2 {
			private ImageView iv_firstpage_service_iv;
			private TextView tv_firstpage_title;
			private TextView tv_firstpage_price;
			private TextView tv_firstpage_content;
			private LinearLayout item_xinwen_ll1;
			private LinearLayout item_xinwen_ll2;
			private ImageView item_xinwen_ll2_iv1;
			private ImageView item_xinwen_ll2_iv2;
			private ImageView item_xinwen_ll2_iv3;
			private TextView item_xinwen_ll2_title;
			private RelativeLayout item_xinwen_rl3;
			private TextView item_xinwen_rl3_tv1;
			private TextView item_xinwen_rl3_tv3;
			private TextView item_xinwen_ll1_rl_tv1;
			private TextView item_xinwen_ll1_rl_tv2;
		}

	}

}
