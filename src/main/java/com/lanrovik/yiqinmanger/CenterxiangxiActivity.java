/*
 * Shows the signed-in user's profile (avatar, nickname, email, phone, address) and lets each field
 * be edited. Loading and every update post form parameters on a background thread, then pass the
 * raw response to the main-thread handler as a Message whose what code names the operation: 1
 * load, 2 avatar, 3 nickname, 4 email, 5 address. Nickname, email and address share one centered
 * popup whose mode is kept in pd, and the edited value is kept in a field the request thread then
 * reads. The avatar goes through a picker popup, then the system crop activity, then a Base64
 * upload. A broadcast refreshes the phone number.
 */
package com.lanrovik.yiqinmanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.utils.Base64Coder;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.RoundedCornerImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息修改页面
 */
public class CenterxiangxiActivity extends Activity {

	/**
	 * Shared edit popup built once by initPopupWindow and reused for nickname, email and address;
	 * its listeners reach the rest of the screen through the fields below.
	 */
	private PopupWindow pop;
	private View view;
	private RelativeLayout pop_login_tv3;
	private TextView tishi;
	private RelativeLayout pop_login_tv2;
	private EditText editText1;
	/**
	 * Shown while the edit popup is open and hidden by the popup's dismiss listener, so every way
	 * of closing the popup hides it.
	 */
	private RelativeLayout login_rl5;

	/**
	 * nicen, email and dizi hold the current values: they prefill the edit box, are overwritten
	 * with the confirmed input before the request thread starts, and are read by that thread as
	 * request parameters.
	 */
	private String nicen;
	private String email;
	private String dizi;
	private String pic;
	/**
	 * Progress overlay; every handler case hides it once a response has been parsed, but a
	 * JSONException skips that step and leaves it as it was.
	 */
	private RelativeLayout pb;
	private TextView textView_xianshi_nichen;
	private TextView textView_xianshi_youxiang;
	private TextView textView_xianshi_shouji;
	private TextView textView_xianshi_dihzi;
	/**
	 * Address as last loaded from the server, kept apart from dizi so case 5 can compare it with
	 * the displayed text when the server answers "b".
	 */
	private String dizhi;
	/**
	 * Selects what the confirm button saves: 1 nickname, 2 email, 4 address; set only when the
	 * popup opens, so it keeps the last opened mode.
	 */
	private Integer pd;
	private RelativeLayout Renichen;
	private RelativeLayout Reyouxiang;
	private RelativeLayout Rephone;
	private RelativeLayout Readress;
	private RelativeLayout back;
	private RelativeLayout shezhi;
	/**
	 * Cropped avatar, held until the upload succeeds and only then shown in touxiang.
	 */
	private Bitmap bitmap;
	/**
	 * Base64 JPEG of the cropped avatar, sent by ReviseUserPic as the pic parameter.
	 */
	private String picStr;

	/**
	 * Views are bound before the receiver is registered, because a broadcast writes to
	 * textView_xianshi_shouji.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_centerxiangxi);
		selectview();
		registerBoradcastReceiver();
		
	}

	/**
	 * initPopupWindow runs first so editText1, pop and tishi exist before any click listener can
	 * use them; GetUserData runs last because its handler case writes to the text views bound
	 * here.
	 */
	private void selectview() {
		initPopupWindow();
		back = (RelativeLayout) findViewById(R.id.back_top_center);
		touxiang = (RoundedCornerImageView) findViewById(R.id.imageView_touxiang_center);// 头像
		login_rl5 = (RelativeLayout) findViewById(R.id.login_rl5_two);
		Renichen = (RelativeLayout) findViewById(R.id.Relaout_nicheng);
		Reyouxiang = (RelativeLayout) findViewById(R.id.Relaout_youxiang);
		Rephone = (RelativeLayout) findViewById(R.id.Relaout_phone);
		Readress = (RelativeLayout) findViewById(R.id.Relaout_adress);
		shezhi = (RelativeLayout) findViewById(R.id.imageView_shezhi);
		
		textView_xianshi_nichen = (TextView) findViewById(R.id.textView_xianshi_nichen);
		textView_xianshi_youxiang =(TextView) findViewById(R.id.textView_xianshi_youxiang);
		textView_xianshi_shouji = (TextView) findViewById(R.id.textView_xianshi_shouji);
		textView_xianshi_dihzi = (TextView) findViewById(R.id.textView_xianshi_dihzi);
		pb = (RelativeLayout) findViewById(R.id.pb);
		
		
		back.setOnClickListener(BK);
		touxiang.setOnClickListener(tx);
		Renichen.setOnClickListener(nc);
		Reyouxiang.setOnClickListener(yx);
		Rephone.setOnClickListener(sj);
		Readress.setOnClickListener(dz);
		shezhi.setOnClickListener(sz);
		
		GetUserData();
		
	}

	/** 获取个人详细信息 */
	private void GetUserData() {
		// Fetches the profile off the main thread, because the blocking network call is not
		// allowed there; the uid is read from preferences under an empty key and the city under
		// CITYID. If Http.doPost throws, no message is sent and the screen gets no result.
		new Thread(){
			@Override
			public void run() {
				try {
			Map<String,String> params=new HashMap<String,String>();
			params.put("uid", YiQinSharePreference.getString(CenterxiangxiActivity.this, ""));
			params.put("city", YiQinSharePreference.getString(CenterxiangxiActivity.this.getApplicationContext(), "CITYID"));
			String url = "http://app.service.example"+"/app/user/center";
			String doPost = Http.doPost(url, params);
			Message msg=new Message();
			msg.obj=doPost;
			msg.what=1;
			handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
	}
	
	/** 修改昵称 */
	private void ReviseUserNicen() {
		// Sends the nickname already stored in nicen; the handler shows nicen only after the
		// server answers "a", so on failure the label keeps the old name while nicen holds the new
		// one.
		new Thread(){
			@Override
			public void run() {
				try {
			Map<String,String> params=new HashMap<String,String>();
			params.put("uid", YiQinSharePreference.getString(CenterxiangxiActivity.this, ""));
			params.put("city", YiQinSharePreference.getString(CenterxiangxiActivity.this.getApplicationContext(), "CITYID"));		
			params.put("nicen", nicen);//更新的昵称
			String url = "http://app.service.example"+"/app/user/nicen";
			String doPost = Http.doPost(url, params);
			Message msg=new Message();
			msg.obj=doPost;
			msg.what=3;
			handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
	}
	
	/** 修改邮箱 */
	private void ReviseUserEmail() {
		// Only called after isEmail accepted the value in email; the result arrives as what 4.
		new Thread(){
			@Override
			public void run() {
				try {
			Map<String,String> params=new HashMap<String,String>();
			params.put("uid", YiQinSharePreference.getString(CenterxiangxiActivity.this, ""));
			params.put("city", YiQinSharePreference.getString(CenterxiangxiActivity.this.getApplicationContext(), "CITYID"));
			params.put("email", email);//更新的邮箱
			String url = "http://app.service.example"+"/app/user/email";
			String doPost = Http.doPost(url, params);
			Message msg=new Message();
			msg.obj=doPost;
			msg.what=4;
			handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
	}
	
	/** 修改地址 */
	private void ReviseUserDizi() {
		// Posts the address in dizi; the result arrives as what 5, where the "b" answer gets its
		// own check.
		new Thread(){
			@Override
			public void run() {
				try {
			Map<String,String> params=new HashMap<String,String>();
			params.put("uid", YiQinSharePreference.getString(CenterxiangxiActivity.this, ""));
			params.put("city", YiQinSharePreference.getString(CenterxiangxiActivity.this.getApplicationContext(), "CITYID"));
			params.put("dizi", dizi);//更新的地址
			String url = "http://app.service.example"+"/app/user/dizi";
			String doPost = Http.doPost(url, params);
			Message msg=new Message();
			msg.obj=doPost;
			msg.what=5;
			handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
	}
	
	/** 上传头像 */
	private void ReviseUserPic() {
		// Uploads picStr, which onActivityResult sets just before calling this; the result arrives
		// as what 2.
		new Thread(){
			@Override
			public void run() {
				try {
			Map<String,String> params=new HashMap<String,String>();
			params.put("uid", YiQinSharePreference.getString(CenterxiangxiActivity.this, ""));
			params.put("city", YiQinSharePreference.getString(CenterxiangxiActivity.this.getApplicationContext(), "CITYID"));
			params.put("pic", picStr);
			String url = "http://app.service.example"+"/app/user/pic";
			String doPost = Http.doPost(url, params);
			Message msg=new Message();
			msg.obj=doPost;
			msg.what=2;
			handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		
	}
	
	//邮箱格式匹配
	public static boolean  isEmail(String strEmail) {  
		String strPattern = "^[a-zA-Z0-9]([\\w\\.-]*[a-zA-Z0-9])?@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z0-9][a-zA-Z0-9\\.]*[a-zA-Z0-9]$"; 
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}
	
	/*
	 * 处理网络请求的返回结果
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new Handler(){
		// Runs on the main thread and dispatches on the what code set by the request threads; a
		// null response string means the request gave nothing back and shows a connection error.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//个人详细信息
			case 1:
				try {
					String str=(String) msg.obj;
					if (str !=null) {
						// The profile comes back as a JSON array; an empty array is reported as a
						// load failure, otherwise only its first object is used.
						JSONArray jsonarry=new JSONArray(msg.obj.toString());
						if (jsonarry.toString().equals("[]")) {
							Toast.makeText(CenterxiangxiActivity.this, "数据获取失败", Toast.LENGTH_LONG).show();
						}else {
							JSONObject jsonObject=jsonarry.getJSONObject(0);
							// pic is a path relative to the service host, so the host is prefixed
							// before ImageLoader fetches it.
							ImageLoader.getInstance().displayImage("http://app.service.example"+jsonObject.getString("pic"), touxiang);
							// Empty server values get fallbacks: a default nickname, "未设置" for
							// email, the stored USERNAME for phone, and for address the preference
							// saved under the key "未设置", which case 5 writes after a successful
							// update.
							textView_xianshi_nichen.setText(jsonObject.getString("nicen").equals("") ? "一勤管家" : jsonObject.getString("nicen"));
							textView_xianshi_youxiang.setText(jsonObject.getString("email").equals("") ? "未设置" : jsonObject.getString("email"));
							textView_xianshi_shouji.setText(jsonObject.getString("phone").equals("") ? YiQinSharePreference.getString(CenterxiangxiActivity.this, "USERNAME") : jsonObject.getString("phone"));
							textView_xianshi_dihzi.setText(jsonObject.getString("dizi").equals("") ? YiQinSharePreference.getString(CenterxiangxiActivity.this, "未设置") : jsonObject.getString("dizi"));
							dizhi = jsonObject.getString("dizi");
							nicen = jsonObject.getString("nicen");
							email = jsonObject.getString("email");
							dizi = jsonObject.getString("dizi");
						}
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
						}
					pb.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
					}
				break;
		//上传头像
			case 2:
				try {
					String str=(String) msg.obj;
					if (str !=null) {
						// Update responses are a JSON object whose key "a" holds "a" on success;
						// any other value shows a failure toast.
						JSONObject jsonObject=new JSONObject(msg.obj.toString());
						String s=jsonObject.getString("a");
						if (s.equals("a")) {
							Toast.makeText(CenterxiangxiActivity.this, "头像修改成功", Toast.LENGTH_LONG).show();
							touxiang.setImageBitmap(bitmap);
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "数据获取失败", Toast.LENGTH_LONG).show();
						}
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
						}
					pb.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
					}
				break;
			//修改昵称
			case 3:
				try {
					String str=(String) msg.obj;
					if (str !=null) {
						JSONObject jsonObject=new JSONObject(msg.obj.toString());
						String s=jsonObject.getString("a");
						if (s.equals("a")) {
							Toast.makeText(CenterxiangxiActivity.this, "昵称修改成功", Toast.LENGTH_LONG).show();
							textView_xianshi_nichen.setText(nicen);
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "数据获取失败", Toast.LENGTH_LONG).show();
						}
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
						}
					pb.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
					}
				break;
			//修改邮箱
			case 4:
				try {
					String str=(String) msg.obj;
					if (str !=null) {
						JSONObject jsonObject=new JSONObject(msg.obj.toString());
						String s=jsonObject.getString("a");
						if (s.equals("a")) {
							Toast.makeText(CenterxiangxiActivity.this, "邮箱修改成功", Toast.LENGTH_LONG).show();
							textView_xianshi_youxiang.setText(email);
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "数据获取失败", Toast.LENGTH_LONG).show();
						}
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
						}
					pb.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
					}
				break;
			//修改地址
			case 5:
				try {
					String str=(String) msg.obj;
					if (str !=null) {
						JSONObject jsonObject=new JSONObject(msg.obj.toString());
						String s=jsonObject.getString("a");
						if (s.equals("a")) {
							Toast.makeText(CenterxiangxiActivity.this, "地址修改成功", Toast.LENGTH_LONG).show();
							// Stores the new address under the same key case 1 reads as its
							// fallback, so a later load with an empty server address still shows
							// it.
							YiQinSharePreference.save(CenterxiangxiActivity.this, "未设置", dizi);
							textView_xianshi_dihzi.setText(dizi);
						}else if (s.equals("b")){
							String s1= dizhi;
							String s2=textView_xianshi_dihzi.getText().toString().trim();
							if(s1.equals(s2)){
								Toast.makeText(CenterxiangxiActivity.this, "地址修改成功", Toast.LENGTH_LONG).show();
							}
							else{
								Toast.makeText(CenterxiangxiActivity.this, "对不起，修改失败", Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(CenterxiangxiActivity.this, "对不起，修改失败", Toast.LENGTH_LONG).show();
						}
					}else {
							Toast.makeText(CenterxiangxiActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}
					pb.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
					}
				break;
			}
		};
		};
			/**上传头像**/
		public class popupwindows extends PopupWindow {
			/**
			 * Full-screen, focusable picker shown from the bottom with camera, gallery and cancel
			 * buttons; it shows itself in the constructor, so creating one is enough, and each
			 * button dismisses it after starting its action.
			 */
			@SuppressWarnings("deprecation")
			public popupwindows(Context mContext, View parent) {
				final View view = View.inflate(mContext, R.layout.item_popupwindows, null);
				view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
				LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
				ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
				setWidth(LayoutParams.FILL_PARENT);
				setHeight(LayoutParams.FILL_PARENT);
				setBackgroundDrawable(new BitmapDrawable());
				setFocusable(true);
				setOutsideTouchable(true);
				setContentView(view);
				showAtLocation(parent, Gravity.BOTTOM, 0, 0);
				update();
				Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
				Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
				Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
				bt1.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Request code 1; if storage is mounted the photo is written to
						// temp_photo.jpg in external storage, and onActivityResult reads the same
						// path back.
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 照相
						if (hasSdcard()) {
							intent.putExtra(MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg")));
						}
						startActivityForResult(intent, 1);
						dismiss();
					}
				});
				bt2.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// 打开图片库
						Intent intent= new Intent(Intent.ACTION_PICK);
			            //设置类型是图片类型
			            intent.setType("image/*");
						// Request code 2; the chosen image's URI comes back in the result intent's
						// data.
						startActivityForResult(intent, 2); 
						dismiss();
					}
				});
				bt3.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
			}
		}
		/**设置按钮*/
		public OnClickListener sz = new OnClickListener() {
			// Opens the settings screen; nothing on this screen depends on what happens there.
			public void onClick(View v) {
				Intent intent = new Intent(CenterxiangxiActivity.this, ShezhiActivity.class);// 进设置页面
				startActivity(intent);
			}
		};
		/**昵称修改*/
		public OnClickListener nc = new OnClickListener() {
			// The edit box is prefilled before the toggle, so the current nickname is in place
			// when the popup opens; a second tap while it is showing closes it instead.
			public void onClick(View v) {
				editText1.setText(nicen);
				if (pop.isShowing()) {
					pop.dismiss(); // 关闭
					login_rl5.setVisibility(View.GONE);
				} else {
					pop.showAtLocation(v, Gravity.CENTER, 0, 0); // popupWindow居中显示
					login_rl5.setVisibility(View.VISIBLE);
					pd=1;
					tishi.setText("昵称修改");
				}
			}
		};
		/**邮箱修改*/
		public OnClickListener yx = new OnClickListener() {
			public void onClick(View v) {
				// Same toggle as the nickname listener but with mode 2, prefilled with email.
				editText1.setText(email);
				if (pop.isShowing()) {
					pop.dismiss(); // 关闭
					login_rl5.setVisibility(View.GONE);
				} else {
					pop.showAtLocation(v, Gravity.CENTER, 0, 0); // popupWindow居中显示
					login_rl5.setVisibility(View.VISIBLE);
					pd=2;
					tishi.setText("邮箱修改");
				}
			}
		};
		/**手机号修改*/
		public OnClickListener sj = new OnClickListener() {
			public void onClick(View v) {
				// The phone number is not edited here; a "pullpeople" broadcast refreshes it from
				// preferences.
				Intent intent = new Intent(CenterxiangxiActivity.this, RevisePhoneActivity.class);// 进手机号修改页面
				startActivity(intent);
			}
		};
		/**地址修改*/
		public OnClickListener dz = new OnClickListener() {
			public void onClick(View v) {
				// Same toggle with mode 4, prefilled with dizi.
				editText1.setText(dizi);
				if (pop.isShowing()) {
					pop.dismiss(); // 关闭
					login_rl5.setVisibility(View.GONE);
				} else {
					pop.showAtLocation(v, Gravity.CENTER, 0, 0); // popupWindow居中显示
					login_rl5.setVisibility(View.VISIBLE);
					pd=4;
					tishi.setText("地址修改");
				}
			}
		};

		
		/** 头像点击事件 */
		public OnClickListener tx = new OnClickListener() {
			// Constructing popupwindows shows it, so the object does not need to be kept.
			public void onClick(View v) {
				@SuppressWarnings("unused")
				popupwindows popup = new popupwindows(CenterxiangxiActivity.this, touxiang);
			}
		};

		/** 返回按钮 */
		public OnClickListener BK = new OnClickListener() {
			public void onClick(View v) {
				finish();// 结束当前Activity
			}
		};

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.centerxiangxi, menu);
			return true;
		}
		/** 判断是否有sdcard */
		private boolean hasSdcard() {
			// Both the camera output path and its reading back depend on external storage being
			// mounted.
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				return true;
			} else {
				return false;
			}
		}
		/**
		 * The camera output file, rebuilt from the same name the camera intent was given.
		 */
		private File tempFile;
		/**
		 * Request codes chain the avatar flow: 1 (camera) and 2 (gallery) both lead to crop, which
		 * returns as 3 and triggers the upload. Code 2 checks only for data, not resultCode; code
		 * 3 reads the bitmap from the "data" extra, and if the crop was cancelled and data is null
		 * the exception is caught and nothing is uploaded.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 1 && resultCode == RESULT_OK) {
					if (hasSdcard()) {
						tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
						crop(Uri.fromFile(tempFile));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
			/** 获取图库返回的图片 */
			} else if (requestCode == 2) {
				if (data != null) {
					Uri uri = data.getData();
					crop(uri);
				}
			} else if (requestCode == 3) {
				try {
					bitmap = (Bitmap) data.getParcelableExtra("data");
					// 传进服务器
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// JPEG quality 80 sets the upload size; the bytes are Base64 encoded and
					// spaces removed before sending.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
					byte[] bytes = stream.toByteArray();

					picStr = new String(Base64Coder.encodeLines(bytes));
					picStr = picStr.replaceAll(" ", "");
					ReviseUserPic();
					System.out.println("base64码===>>>>"+picStr);
				} catch (Exception e) {
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
		private RoundedCornerImageView touxiang;
		/**
		 * Asks the system crop activity for a square 250 by 250 image returned inline as the
		 * "data" extra, because return-data is true; the result comes back as request code 3.
		 */
		private void crop(Uri uri) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");// 可裁剪
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 250);
			intent.putExtra("outputY", 250);
			intent.putExtra("outputFormat", "JPEG");// 图片格式
			intent.putExtra("noFaceDetection", true); // no face detection
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 3);
		}
		/**
		 * Builds the shared edit popup once. Focusable so the EditText can take input; the empty
		 * BitmapDrawable background gives the popup a background drawable so it can handle touches
		 * and the back key.
		 */
		private void initPopupWindow(){
			view = getLayoutInflater().inflate(R.layout.popu_qqbangding, null);
			pop = new PopupWindow(view,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			pop.setFocusable(true);// 使popupwindow可以获取焦点
			pop.setOutsideTouchable(false);// 这只popupwindow点击外面不消失
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					login_rl5.setVisibility(View.GONE);
				}
			});
		pop_login_tv2 = (RelativeLayout) view.findViewById(R.id.relativeLayout_queding);
		pop_login_tv3 = (RelativeLayout) view.findViewById(R.id.relativeLayout_quxiao);
		
		tishi=(TextView) view.findViewById(R.id.textView_tishixiugai);
			editText1=(EditText) view.findViewById(R.id.editText1);
		pop_login_tv2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty or whitespace-only input is refused and the popup stays open.
				if(editText1.getText().toString().trim().equals("")||editText1.getText().toString().trim()==null){
					Toast.makeText(CenterxiangxiActivity.this, "输入的内容不能为空", Toast.LENGTH_LONG).show();
				}
				else {
					//昵称
					if(pd==1){
						nicen = editText1.getText().toString().trim();
						ReviseUserNicen();
						pop.dismiss();
					}
					//邮箱
					if(pd==2){
						// email is overwritten before validation, so a rejected address prefills
						// the next email edit while the label keeps the old value; the popup
						// closes either way.
						email = editText1.getText().toString().trim();
						boolean s= isEmail(email);
						if(s){
							ReviseUserEmail();
						}
						else {
							
							Toast.makeText(CenterxiangxiActivity.this, "请您输入正确的邮箱", Toast.LENGTH_LONG).show();
						}
						pop.dismiss();
					}
					
					//地址
					if(pd==4){
						dizi = editText1.getText().toString().trim();
						ReviseUserDizi();
						pop.dismiss();
					}
				}
				
			}
		});
		pop_login_tv3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();//关闭
			}
		});
		}
		
	/**
	 * Broadcast action that triggers getData1; senders must use the same string.
	 */
	private String ACTION_NAME = "pullpeople";
		
	/**
	 * Unregistering pairs with the registration in onCreate; unregistering a receiver that was
	 * never registered would throw.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
 
	}
		
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ACTION_NAME);

		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}
	
	/**
	 * Runs on the main thread, so it can update the phone label directly.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ACTION_NAME)) {
				getData1();//刷新页面数据
				
			}
		}
	};
	
	/**
	 * Refreshes only the phone label, from the USERNAME preference, without another server
	 * request.
	 */
	protected void getData1() {
		textView_xianshi_shouji.setText(
				YiQinSharePreference.getString(CenterxiangxiActivity.this, "USERNAME")
				);
	}
}
