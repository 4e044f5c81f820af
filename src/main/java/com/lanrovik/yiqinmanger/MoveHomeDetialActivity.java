/*
 * Shows a paged list of services for one category and city, with an image carousel as the first
 * row and a contact footer as the last, plus a popup for leaving a message. Opening the screen
 * starts a chain of worker threads: the service-list request, once answered, starts the contact
 * request, which then starts the carousel request, and each posts its raw reply to the main-thread
 * handler under its own message code. The handler parses the JSON into the shared fields beans,
 * mImageUrl, dizhi, tel and qq and asks the adapter to redraw; the adapter is created only when a
 * first-page reply (code 2) arrives. Pull-to-refresh and load-more go through getData, which sets
 * page before refetching, and the page value decides whether the reply replaces the list or
 * extends it. The contact rows dial or open chat with the loaded values, and the popup posts the
 * typed message and reports the server's answer.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.view.View.OnClickListener;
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

/**
 * Also serves as the click listener for the back, calendar and contact rows registered in
 * setListener.
 */
public class MoveHomeDetialActivity extends Activity implements OnClickListener{
	
	private XListViewTwo xl_service_detial_xl;
	private RelativeLayout rl_service_detial_qq_rl,rl_service_detial_tel_rl,rl_service_detial_content_rl,rl_back_img_rl,set_up_bg,set_up_rl3;
	private View view;
	private PopupWindow pop;
	private EditText pop_set_up_et;
	private TextView title_tv;
	private Button bt_content_cancel_bt,bt_content_summit_bt;
	private String name,qq,tel,type;
	/**
	 * Backs the service rows; cleared when page 0 arrives and appended to on later pages.
	 */
	private List<HotBean> beans = new ArrayList<HotBean>();
	private RelativeLayout rl_calendar_rl;
	private RelativeLayout rl_address_select;
	private firstAdaper adapter;
	/**
	 * Carousel image URLs, refilled from each carousel reply and handed to the header's
	 * ImageCycleView on every rebind.
	 */
	private ArrayList<String> mImageUrl = new ArrayList<String>(); 
	private int i = 0;
	private List<HomeImageBean> imageBeans;
	/**
	 * Along with tel and qq, stays null until a code 5 message has been handled.
	 */
	private String dizhi;
	/**
	 * Zero-based page index sent with the list request; 0 means replace the list, any other value
	 * means append.
	 */
	private int page = 0;
	/**
	 * Built on the main thread while the activity is constructed, so handleMessage runs there and
	 * may touch views; the worker threads only send messages carrying the raw reply string.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Code 2, first page: stops both spinners, clears beans, builds a fresh adapter and
			// attaches it with the pull listener, so every refresh rebuilds the whole list.
			case 2:
				xl_service_detial_xl.stopLoadMore();
				xl_service_detial_xl.stopRefresh();
				xl_service_detial_xl.setRefreshTime(new Date().toLocaleString());
				String result = (String)msg.obj;
				if(result != null){
					try {
						JSONObject jo = new JSONObject(result);
						String listJson = jo.getString("list");
						beans.clear();
						// The reply is an object whose "list" key holds a JSON array string;
						// fastjson maps each element onto a HotBean.
						List<HotBean> list = JSON.parseArray(listJson,HotBean.class);
						Log.i("list", list.size() + "");
						beans.addAll(list);
						adapter = new firstAdaper();
						xl_service_detial_xl.setPullLoadEnable(true);//有新项目，设置为true
						xl_service_detial_xl.setXListViewListener(listener1);
						xl_service_detial_xl.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					// A null reply shows a network-connection-failed toast; the same text is used
					// in every case below.
					Toast.makeText(MoveHomeDetialActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			// Code 3, a later page: new rows are appended to beans and the existing adapter
			// redraws, so this relies on a code 2 message having already built adapter.
			case 3:
				xl_service_detial_xl.stopRefresh();
				xl_service_detial_xl.stopLoadMore();
				xl_service_detial_xl.setRefreshTime(new Date().toLocaleString());
				String result1 = (String)msg.obj;
				if(result1 != null){
					try {
						JSONObject jo = new JSONObject(result1);
						String listJson = jo.getString("list");
						List<HotBean> list = JSON.parseArray(listJson,HotBean.class);
						Log.i("list", list.size() + "");
						beans.addAll(list);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(MoveHomeDetialActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
				break;
			// Code 4, carousel reply: its "list" array becomes HomeImageBean objects whose pic
			// values replace mImageUrl, and the redraw makes the header row pass the new list to
			// its ImageCycleView.
			case 4:
				  String resultb = (String)msg.obj;
		                if(resultb!=null){
		                	try {
								JSONObject jo = new JSONObject(resultb);
								mImageUrl.clear();
								imageBeans = JSON.parseArray(jo.getString("list"),HomeImageBean.class);
								for(int i = 0;i<imageBeans.size();i++){
									mImageUrl.add(imageBeans.get(i).getPic());
								}
								adapter.notifyDataSetChanged();
							} catch (Exception e) {
								e.printStackTrace();
							}
		                }else{
		        			Toast.makeText(MoveHomeDetialActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
		        		}
				break;
			// Code 5, contact reply: a JSON array of which only the first element's "dizi", "tel"
			// and "qq" are read. An empty array throws at index 0 and is caught, leaving the
			// earlier values in place.
			case 5:
				String result5 = (String)msg.obj;
                if(result5!=null){
                	try {
							JSONArray	ja = new JSONArray(result5);
							JSONObject jo = ja.getJSONObject(0);
							dizhi = jo.getString("dizi");
							tel = jo.getString("tel");
							qq = jo.getString("qq");
							adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
                }else{
        			Toast.makeText(MoveHomeDetialActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
        		}
				break;
            // Code 6, message-submit reply keyed "a": "a" closes the popup and its dim layer; "b"
            // reports unfilled fields; "c" and "d" both report failure and keep the popup open
            // with its text. Any other value shows nothing.
            case 6:
            	String result6 = (String)msg.obj;
                if(result6!=null){
                	try {
						JSONObject jo = new JSONObject(result6);
						if(jo.getString("a").equals("a")){
							Toast.makeText(MoveHomeDetialActivity.this, "留言提交成功", Toast.LENGTH_LONG).show();
							set_up_bg.setVisibility(View.GONE);
							pop.dismiss();
						}else if(jo.getString("a").equals("b")){
							Toast.makeText(MoveHomeDetialActivity.this, "有没有填完的选项", Toast.LENGTH_LONG).show();
						}else if(jo.getString("a").equals("c")){
							Toast.makeText(MoveHomeDetialActivity.this, "留言提交失败", Toast.LENGTH_LONG).show();
						}else if(jo.getString("a").equals("d")){
							Toast.makeText(MoveHomeDetialActivity.this, "留言提交失败", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
                }else{
        			Toast.makeText(MoveHomeDetialActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
        		}
				break;
			default:
				break;
			}
			
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movehome_detial);
		init();
		setListener();
	}
	/**
	 * Every view registered here is looked up in init, so this must run after init.
	 */
	private void setListener() {
		rl_service_detial_qq_rl.setOnClickListener(this);
		rl_service_detial_tel_rl.setOnClickListener(this);
		rl_service_detial_content_rl.setOnClickListener(this);
		rl_back_img_rl.setOnClickListener(this);
		rl_calendar_rl.setOnClickListener(this);
	}
	/**
	 * name and type come from the launching intent: name becomes the title and is forwarded to the
	 * detail screen, type filters the list and carousel requests.
	 */
	private void init() {
		name = getIntent().getStringExtra("name");
		type = getIntent().getStringExtra("type");
		initPopupWindow();
		set_up_bg = (RelativeLayout)findViewById(R.id.set_up_bg);
		xl_service_detial_xl = (XListViewTwo)findViewById(R.id.xl_service_detial_xl);
		rl_service_detial_qq_rl = (RelativeLayout)findViewById(R.id.rl_service_detial_qq_rl);
		rl_service_detial_tel_rl = (RelativeLayout)findViewById(R.id.rl_service_detial_tel_rl);
		rl_service_detial_content_rl = (RelativeLayout)findViewById(R.id.rl_service_detial_content_rl);
		rl_back_img_rl = (RelativeLayout)findViewById(R.id.rl_back_img_rl);
		rl_calendar_rl = (RelativeLayout)findViewById(R.id.rl_calendar_rl);
		title_tv = (TextView)findViewById(R.id.title_tv);
		title_tv.setText(name);
		GetHotData();
	}
	/**
	 * Posts page, type and city id to the list endpoint on a new thread. After the reply returns
	 * it starts GetAddress before sending the list message, so every list load, refresh and
	 * load-more included, also refetches the contact info and the carousel.
	 */
	private void GetHotData() {
			//获取服务列表
			new Thread(){
				public void run() {
					try {
						Map<String, String> params = new HashMap<String, String>();
						params.put("page", page + "");
						params.put("type", type);
						params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
						String result = Http.doPost("http://app.service.example" +"/app/index/fuwu", params);
						GetAddress();
						Message msg = new Message();
						msg.obj = result;
						// The code is chosen from the page value captured in params, so it matches
						// the page actually sent even if page changes meanwhile. Example: page 2
						// is sent as "2", giving code 3 and appended rows.
						if(params.get("page").equals("0")){
							msg.what = 2;
						}else{
							msg.what = 3;
						}
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
	private void GetAddress() {
			//获取联系方式
			new Thread(){
				public void run() {
					try {
						Map<String, String> params = new HashMap<String, String>();
						params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
						String result = Http.doPost("http://app.service.example" +"/app/index/lianxi", params);
						// Starting the carousel fetch only after the contact reply makes the three
						// requests run one after another, not in parallel.
						GetImage();
						Message msg = new Message();
						msg.obj = result;
						msg.what = 5;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
	/**
	 * Last link of the chain; sends type and city id and posts the reply as code 4.
	 */
	private void GetImage() {
		//获取轮播图
		new Thread(){
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("type", type);
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.service.example" +"/app/index/lunbo", params);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 4;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	/**
	 * Runs on its own thread: waits 500 ms, then sets page and starts GetHotData. The parameter
	 * type is the refresh/load-more flag and shadows the category field that GetHotData still
	 * reads. Example: at page 1, a load-more sets page 2 and the reply arrives as code 3.
	 */
	private void getData(final int type) {
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					Thread.sleep(500);
					if(type==0){
						page = 0;
						GetHotData();
					}else if(type==1){
						page = page + 1;
						GetHotData();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Attached to the list each time a first page arrives; refresh maps to flag 0, load-more to
	 * flag 1.
	 */
	private XListView.IXListViewListener listener1 = new XListView.IXListViewListener(){
		@Override
		public void onRefresh() {
			getData(0);
		}
		@Override
		public void onLoadMore() {
			getData(1);
		}
	};
	/*
	 * 判断qq是否可用
	 */
	public static boolean isQQClientAvailable(Context context) {   
		     // Walks every installed package, fetched with flags 0, and returns true only on an
		     // exact match with the one package name compared; a null list or no match gives
		     // false.
		     final PackageManager packageManager = context.getPackageManager(); 
		     List<PackageInfo> pinfo = packageManager.getInstalledPackages(0); 
		     if(pinfo != null){ 
		         for(int i = 0; i < pinfo.size(); i++){ 
		             String pn = pinfo.get(i).packageName; 
		             if(pn.equals("com.tencent.mobileqq")){
		                 return true; 
		              } 
		          } 
		      }
		     return false; 
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_back_img_rl://返回上一界面
				onBackPressed();
				break;
			case R.id.rl_calendar_rl://日历
				Intent intent_b = new Intent(this, CalendarActivity.class);
				startActivity(intent_b);
				break;
			case R.id.rl_service_detial_qq_rl://qq联系
				if(isQQClientAvailable(this)){
					// The chat URI embeds the qq value loaded by code 5. If no activity handles
					// it, startActivity throws and the catch shows the same install prompt as a
					// failed check.
					String url="mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
					try {  
		                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));  
		                startActivity(intent);  
		            } catch (Exception e) {  
		            	Toast.makeText(MoveHomeDetialActivity.this, "手机QQ未找到，请安装手机QQ", Toast.LENGTH_LONG).show();
		                e.printStackTrace();  
		            }  
				}else{
					Toast.makeText(MoveHomeDetialActivity.this, "手机QQ未找到，请安装手机QQ", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.rl_service_detial_tel_rl://电话联系
				// ACTION_DIAL only opens the dialer with the number filled in and needs no call
				// permission; the user still places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;
			case R.id.rl_service_detial_content_rl://在线留言
				// The same row toggles the popup, and set_up_bg, a dim layer behind it, is kept in
				// step with its visibility.
				if(pop.isShowing()){
					pop.dismiss();
					set_up_bg.setVisibility(View.GONE);
				}else{
					pop.showAtLocation(v, Gravity.CENTER, 0, 0);
					set_up_bg.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	/**
	 * Reads the EditText text on the worker thread, then posts content, uid and city id; the reply
	 * is handled as code 6.
	 */
	private void SubmitMessage() {
		//提交留言
		new Thread(){
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("uid", YiQinSharePreference.getString(MoveHomeDetialActivity.this, ""));
					params.put("content",pop_set_up_et.getText().toString().trim());
					params.put("city", YiQinSharePreference.getString(getApplicationContext(), "CITYID"));
					String result = Http.doPost("http://app.service.example" +"/app/index/liuyan", params);
					Message msg = new Message();
					msg.obj = result;
					Log.e("sss",""+result);
					msg.what = 6;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
		
	}
	@SuppressWarnings("deprecation")
	private void initPopupWindow() {
		view = getLayoutInflater().inflate(R.layout.pop_set_up,null);  
        // The popup is 300 by 280 dp, converted to pixels for this screen's density.
        int xx=DensityUtil.dip2px(this,300);
        int yy=DensityUtil.dip2px(this,280);
        pop=new PopupWindow(view, xx,yy);  
        // Focusable so the EditText can take keyboard input; the empty BitmapDrawable gives the
        // window a background, which older platform versions need before a back press dismisses
        // it.
        pop.setFocusable(true);  
        pop.setOutsideTouchable(false);  
        pop.setBackgroundDrawable(new BitmapDrawable());  
        // Any dismissal, back press included, hides the dim layer, so it cannot stay visible after
        // the popup closes.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				set_up_bg.setVisibility(View.GONE);
			}
		});
        pop_set_up_et = (EditText)view.findViewById(R.id.pop_set_up_et);
        bt_content_cancel_bt = (Button)view.findViewById(R.id.bt_content_cancel_bt);
        bt_content_summit_bt = (Button)view.findViewById(R.id.bt_content_summit_bt);
        bt_content_cancel_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				set_up_bg.setVisibility(View.GONE);
				pop.dismiss();
			}
		});
        bt_content_summit_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank or whitespace-only text is rejected locally; only non-empty trimmed text
				// reaches SubmitMessage.
				if(pop_set_up_et.getText().toString().trim().equals("")||pop_set_up_et.getText().toString().trim() == null){
					Toast.makeText(MoveHomeDetialActivity.this, "留言内容不能为空", Toast.LENGTH_LONG).show();
				}else{
					SubmitMessage();
				}
			}
		});
	}
	/**
	 * Row layout: position 0 is the carousel header, 1 through beans.size() are services,
	 * beans.size()+1 is the contact footer. With 3 beans getCount is 5: 0 header, 1 to 3 beans 0
	 * to 2, 4 footer; with no beans it is 2, header and footer only.
	 */
	private final class firstAdaper extends BaseAdapter{
		final int VIEW_TYPE = 3;
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;
		final int TYPE_3 = 2;
		@Override
		public int getItemViewType(int position) {
			int type = 0;
			switch (position) {
			case 0:
				type = TYPE_1;
				break;
		    default:
		    	if(position < beans.size()+1)
		    		type = TYPE_2;
		    	else if(position < beans.size()+2)
		    		type = TYPE_3;
		    	break;
			}
			return type;
		}
	    @Override
	    public int getViewTypeCount() {
	    	// Three types let the list recycle a convertView only into a row of the same type,
	    	// which the tag casts below depend on.
	    	return VIEW_TYPE;
	    }
		@Override
		public int getCount() {
			return beans.size()+2;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return beans.size()+2;
		}
		@SuppressLint("NewApi") @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            int type = getItemViewType(position);
            // A new view is inflated per type and its children cached in a holder stored as the
            // tag; a reused view just reads that holder back.
            if (convertView == null) {
            	Log.e("convertView = ", " NULL");
                switch (type) {
                case TYPE_1:
             	   holder1 = new ViewHolder1();
             	   if (convertView == null) {  
             		   convertView = View.inflate(MoveHomeDetialActivity.this,R.layout.servicedetial_one_item, null); 
             		   holder1.ad_view = (ImageCycleView)convertView.findViewById(R.id.ad_view);
             		   // The cycle is started once, when the header view is first inflated.
             		   holder1.ad_view.startImageCycle();
                   }  
                   convertView.setTag(holder1);
             	   break;
                case TYPE_2:
             	   holder2 = new ViewHolder2();
             	   if (convertView == null) {  
             		   convertView = View.inflate(MoveHomeDetialActivity.this,R.layout.firstpage_two_item, null); 
             		   holder2.iv_firstpage_service_iv = (ImageView)convertView.findViewById(R.id.iv_firstpage_service_iv);
             		   holder2.tv_firstpage_title = (TextView)convertView.findViewById(R.id.tv_firstpage_title);
             		   holder2.tv_firstpage_price = (TextView)convertView.findViewById(R.id.tv_firstpage_price);
             		   holder2.tv_firstpage_content = (TextView)convertView.findViewById(R.id.tv_firstpage_content);
                   }  
                   convertView.setTag(holder2);
             	   break; 
                case TYPE_3:
                	holder3 = new ViewHolder3();
                	 if (convertView == null) {  
                  	   convertView = View.inflate(MoveHomeDetialActivity.this,R.layout.servicedetial_four_item, null); 
                  	   holder3.tv_servicedetial_tel_tv = (TextView)convertView.findViewById(R.id.tv_servicedetial_tel_tv);
                  	   holder3.tv_servicedetial_address_tv = (TextView)convertView.findViewById(R.id.tv_servicedetial_address_tv);
                  	   holder3.iv_service_detial_lookmap_iv = (ImageView)convertView.findViewById(R.id.iv_service_detial_lookmap_iv);
                  	   holder3.rl_servicedetial_three_item_rl = (RelativeLayout)convertView.findViewById(R.id.rl_servicedetial_three_item_rl);
                  	 holder3.rl_servicedetial_lookprice_item_rl = (RelativeLayout)convertView.findViewById(R.id.rl_servicedetial_lookprice_item_rl);
                       }  
                       convertView.setTag(holder3);
                	break;
                    }
            } else {
                switch (type) {
                case TYPE_1:
                	holder1 = (ViewHolder1)convertView.getTag();
                	Log.e("convertView !!!!!!= ", "NULL TYPE_1");
                  break;
                case TYPE_2:
                	holder2 = (ViewHolder2)convertView.getTag();
                	Log.e("convertView !!!!!!= ", "NULL TYPE_2");
                    break;
                case TYPE_3:
                	holder3 = (ViewHolder3)convertView.getTag();
                	Log.e("convertView !!!!!!= ", "NULL TYPE_3");
                	break;
                }
            }
            switch (type) {
            case TYPE_1:
            	// isDestroyed is an API level 17 method, hence the NewApi suppression on getView;
            	// pushImageCycle runs only when the activity reports itself destroyed.
            	if(MoveHomeDetialActivity.this.isDestroyed()){
            		holder1.ad_view.pushImageCycle();
            	}
            	// Every rebind passes the current mImageUrl, so a code 4 redraw refreshes the
            	// header.
            	holder1.ad_view.setImageResources(mImageUrl, mAdCycleViewListener);
        		break;
            case TYPE_2:
            	// Service rows are offset by one for the header: position 1 shows beans.get(0).
            	// The price text is getMoney followed by a fixed suffix.
            	ImageLoader.getInstance().displayImage(  beans.get(position - 1).getPic(), holder2.iv_firstpage_service_iv );
    			holder2.tv_firstpage_title.setText(beans.get(position - 1).getTitle());
    			holder2.tv_firstpage_price.setText(beans.get(position - 1).getMoney() + "元起");
    			holder2.tv_firstpage_content.setText(beans.get(position - 1).getKeyword());
    			// Rebound on each bind so a recycled row opens the bean at its current position,
    			// passing id, category name, title and money.
    			convertView.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					Intent intent = new Intent(MoveHomeDetialActivity.this,ServiceContentActivity.class);
    					intent.putExtra("id",beans.get(position - 1).getId());
    					intent.putExtra("name",name);
    					intent.putExtra("title",beans.get(position - 1).getTitle());
        				intent.putExtra("money",beans.get(position - 1).getMoney());
    					startActivity(intent);
    				}
    			});
    			break;
            case TYPE_3:
            	// Footer listeners are also rebound on every bind; the intro screen is opened with
            	// type "7".
            	holder3.rl_servicedetial_three_item_rl.setOnClickListener(new OnClickListener() {
            		
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MoveHomeDetialActivity.this,CompanyIntroduceActivity.class);
						intent.putExtra("type", "7");
						startActivity(intent);
					}
				});
            	
            	// Until code 5 has been handled dizhi and tel are null and these fixed default
            	// texts show instead.
            	holder3.tv_servicedetial_address_tv.setText(dizhi != null ? dizhi : "公司地址: 示例市示例路1号示例大厦A座100");
            	holder3.tv_servicedetial_tel_tv.setText(tel != null ? tel : "联系电话: 000_000000");
            	holder3.iv_service_detial_lookmap_iv.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MoveHomeDetialActivity.this,LookAddressActivity.class);
						startActivity(intent);
					}
				});
            	holder3.rl_servicedetial_lookprice_item_rl.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MoveHomeDetialActivity.this,LookPriceActivity.class);
						startActivity(intent);
					}
				});
            	break;
            }
			return convertView;
		}
		private final class ViewHolder1{
	    	   private ImageCycleView ad_view;
	    	   
	       }
	    private final class ViewHolder2{
	    	private ImageView iv_firstpage_service_iv;
	    	private TextView tv_firstpage_title,tv_firstpage_price,tv_firstpage_content;
	    }
	    private final class ViewHolder3{
	    	private TextView tv_servicedetial_tel_tv,tv_servicedetial_address_tv;
	    	private ImageView iv_service_detial_lookmap_iv;
	    	private RelativeLayout rl_servicedetial_three_item_rl,rl_servicedetial_lookprice_item_rl;
	    }
	    /**
	     * Carousel callbacks: image clicks are ignored, and each image URL is loaded through the
	     * shared ImageLoader instance.
	     */
	    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
	    	 
			@Override
			public void onImageClick(int position, View imageView) {
			}
	 
			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				ImageLoader.getInstance().displayImage(imageURL, imageView);// 使用ImageLoader加载图片
			}
		};
	}
}
