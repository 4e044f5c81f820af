/*
 * Runs the personal-centre tab. Each time it resumes, it loads the user's profile on a background
 * thread and shows the size of the external cache. The background thread posts the server's reply
 * to the handler, which fills in the avatar, nickname and points on the main thread. One shared
 * confirmation popup serves two actions, clearing the cache and logging out. The pd field records
 * which action the popup's confirm button will run, and each row's listener sets pd when it opens
 * the popup. While the popup is open the activity window is dimmed through backgroundAlpha, and
 * any dismissal restores it.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrovik.yiqinmanger.exception.DataCleanManager;
import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterFragment extends BaseFragment {

	private static final String TAG = "FriendFragment";

	/**
	 * Set in onCreateView to the host activity; backgroundAlpha casts it back to Activity, so it
	 * must stay an Activity.
	 */
	private Context mContext;

	private RelativeLayout myjifen, youhui, center, celar, youhui_fankui, youhui_guanyu, shezhi_queren, redian_rl1,
			rl_user_waikuai, rl_user_jiaru;
	private RelativeLayout rl_user_erweima, pb;

	private TextView huancun;
	private RelativeLayout login_rl5;
	/**
	 * Built once in initPopupWindow; the cache and logout rows share it and differ only in the
	 * xianshi text and pd.
	 */
	private PopupWindow pop;
	private RelativeLayout pop_login_tv2, pop_login_tv3;
	private TextView xianshi;
	// What the confirm popup does: 0 = clear cache, 1 = log out
	private int pd;

	private ImageView user_iv1;
	private TextView user_tv1, user_tv2;

	public static PersonalCenterFragment newInstance() {
		PersonalCenterFragment fragment = new PersonalCenterFragment();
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.personalcenter, container, false);
		mContext = getActivity();
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	/**
	 * initPopupWindow runs first so that pop and xianshi exist before any row can be clicked.
	 */
	private void initViews(View view) {
		initPopupWindow();
		youhui = (RelativeLayout) view.findViewById(R.id.youhui_juan);
		myjifen = (RelativeLayout) view.findViewById(R.id.wode_jifen);
		center = (RelativeLayout) view.findViewById(R.id.relativeLayout_center);
		celar = (RelativeLayout) view.findViewById(R.id.Relaout_hunacun_clear);

		youhui_fankui = (RelativeLayout) view.findViewById(R.id.youhui_fankui);
		youhui_guanyu = (RelativeLayout) view.findViewById(R.id.youhui_guanyu);
		shezhi_queren = (RelativeLayout) view.findViewById(R.id.shezhi_queren);
		redian_rl1 = (RelativeLayout) view.findViewById(R.id.redian_rl1);
		rl_user_waikuai = (RelativeLayout) view.findViewById(R.id.rl_user_waikuai);
		rl_user_jiaru = (RelativeLayout) view.findViewById(R.id.rl_user_jiaru);

		huancun = (TextView) view.findViewById(R.id.clear_tv);

		login_rl5 = (RelativeLayout) view.findViewById(R.id.login_rl5_two_shezhi);

		rl_user_erweima = (RelativeLayout) view.findViewById(R.id.rl_user_erweima);
		pb = (RelativeLayout) view.findViewById(R.id.pb);
		user_iv1 = (ImageView) view.findViewById(R.id.user_iv1);
		user_tv1 = (TextView) view.findViewById(R.id.user_tv1);
		user_tv2 = (TextView) view.findViewById(R.id.user_tv2);

		youhui.setOnClickListener(YH);
		myjifen.setOnClickListener(JF);
		center.setOnClickListener(CT);
		celar.setOnClickListener(cl);
		youhui_fankui.setOnClickListener(fk);
		youhui_guanyu.setOnClickListener(gy);
		shezhi_queren.setOnClickListener(sq);
		rl_user_waikuai.setOnClickListener(wm);
		rl_user_jiaru.setOnClickListener(JR);
		rl_user_erweima.setOnClickListener(ewm);
		redian_rl1.setOnClickListener(ReDian);
	}

	/**
	 * The Handler is built with no explicit looper, so it uses the looper of the thread that
	 * constructs the fragment; handleMessage therefore runs there, which lets it touch views that
	 * the worker thread must not.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String s = (String) msg.obj;
				try {
					// A null reply is reported as a connection failure. An empty JSON array is
					// reported as a data failure. Otherwise only the first object is used.
					if (s != null) {

						JSONArray ja = new JSONArray(s);
						if (ja.toString().equals("[]")) {
							Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_LONG).show();
						} else {
							JSONObject jo = ja.getJSONObject(0);
							// The server returns pic as a path, so the base host is prefixed to
							// form the full image URL.
							ImageLoader.getInstance().displayImage("http://app.service.example".concat(jo.getString("pic")),
									user_iv1);
							// A blank nickname falls back to a fixed default label, and a blank
							// points value ("fen") falls back to "0".
							user_tv1.setText(jo.getString("nicen").equals("") ? "家政助手" : jo.getString("nicen"));
							user_tv2.setText(jo.getString("fen").equals("") ? "0" : jo.getString("fen"));
						}

					} else {
						Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_LONG).show();
					}
					// The progress overlay is hidden on every reply that parses. A JSONException
					// jumps past this line, so pb stays visible in that case.
					pb.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;

			default:
				break;
			}
		}

	};

	/**
	 * The POST runs on a new thread because network calls are not allowed on the main thread. The
	 * result always goes back through handler as what = 1. If an exception occurs, only the stack
	 * trace is printed and no message is posted.
	 */
	private void GetUserData() {
		new Thread() {
			@Override
			public void run() {
				try {

					Map<String, String> params = new HashMap<String, String>();
					// The user id and city id both come from YiQinSharePreference and are sent as
					// the uid and city form fields.
					params.put("uid", YiQinSharePreference.getString(mContext, ""));
					params.put("city", YiQinSharePreference.getString(mContext, "CITYID"));

					String result = Http.doPost("http://app.service.example".concat("/app/user/index"), params);

					Message msg = new Message();
					msg.obj = result;
					msg.what = 1;
					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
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
		// Refreshing on every resume keeps the profile and cache size current after returning from
		// other screens.
		GetUserData();
		xianshihuancun();
	}

	private void xianshihuancun() {
		try {
			// The size is measured over getExternalCacheDir. If the directory is unavailable or
			// the size lookup throws, the catch leaves the old text in place.
			long daxiao = DataCleanManager.getFolderSize(mContext.getExternalCacheDir());
			System.out.println("打印数据=========>>>>>>>>" + mContext.getExternalCacheDir());
			System.out.println(
					"查看========>>>>>>>>" + DataCleanManager.getFolderSize(mContext.getExternalCacheDir()));
			String aa = DataCleanManager.getFormatSize(daxiao);
			// The formatted size is wrapped in parentheses, for example "(1.2MB)".
			huancun.setText("(" + aa + ")");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the whole window's alpha: 0.5 dims the screen behind the popup and 1 restores it.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha;

		((Activity) mContext).getWindow().setAttributes(lp);
	}

	private View view;

	@SuppressWarnings("deprecation")
	private void initPopupWindow() {
		// The popup view is inflated with no parent; the PopupWindow sizes it by WRAP_CONTENT.
		view = getActivity().getLayoutInflater().inflate(R.layout.popu_shezhi, null);

		pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Focusable and not outside-touchable, so taps outside do not pass through while the popup
		// is open.
		pop.setFocusable(true);
		pop.setOutsideTouchable(false);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Every dismissal, whether by a button or by the system, hides the overlay and
				// undims the window, so the two states cannot stay out of step.
				login_rl5.setVisibility(View.GONE);
				backgroundAlpha(1f);
			}
		});

		pop_login_tv2 = (RelativeLayout) view.findViewById(R.id.relativeLayout_queding_shezhi);
		pop_login_tv3 = (RelativeLayout) view.findViewById(R.id.relativeLayout_quxiao_shezhi);

		xianshi = (TextView) view.findViewById(R.id.textView_xianshi);

		pop_login_tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pd selects the action. With 0, the cache is cleared and its displayed size is
				// recomputed straight away.
				if (pd == 0) {
					DataCleanManager.clearAllCache(mContext.getApplicationContext());
					xianshihuancun();
					pop.dismiss();
					backgroundAlpha(1f);
				}
				if (pd == 1) {

					// Logout overwrites the stored value, then starts LogActivity with NEW_TASK
					// and CLEAR_TASK. Those flags wipe the existing task, so Back cannot return to
					// the logged-in screens.
					YiQinSharePreference.save(mContext.getApplicationContext(), "", "");
					Intent intent = new Intent(mContext, LogActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					mContext.startActivity(intent);
				}
			}
		});
		pop_login_tv3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
				backgroundAlpha(1f);
			}
		});

	}

	/**
	 * Toggles the popup in logout mode. The window is dimmed first; if the popup was already
	 * showing, the dismiss listener restores the alpha.
	 */
	public View.OnClickListener sq = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			backgroundAlpha(0.5f);

			if (pop.isShowing()) {
				pop.dismiss();
				login_rl5.setVisibility(View.GONE);
			} else {
				pop.showAtLocation(v, Gravity.CENTER, 0, 0);

				login_rl5.setVisibility(View.VISIBLE);
				xianshi.setText("你确定要注销登录吗?");
				// pd is set after the popup is shown; it is read only when the confirm button is
				// pressed.
				pd = 1;
			}
		}
	};

	public View.OnClickListener gy = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, AboutActivity.class);
			mContext.startActivity(intent);
		}
	};

	public View.OnClickListener fk = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};
	public View.OnClickListener ReDian = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, ReDianActivity.class);
			mContext.startActivity(intent);
		}
	};

	/**
	 * Toggles the same popup in cache-clearing mode by setting the prompt text and pd = 0.
	 */
	public View.OnClickListener cl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (pop.isShowing()) {
				pop.dismiss();
				login_rl5.setVisibility(View.GONE);
			} else {
				pop.showAtLocation(v, Gravity.CENTER, 0, 0);
				login_rl5.setVisibility(View.VISIBLE);
				xianshi.setText("你确定要清除你的缓存吗?");
				pd = 0;
			}
		}
	};

	/**
	 * CT, YH, wm, JF, JR and ewm each only open their own screen and carry no extras.
	 */
	public View.OnClickListener CT = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, CenterxiangxiActivity.class);
			startActivity(intent);
		}
	};

	public View.OnClickListener YH = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, YouhuijuanActivity.class);
			startActivity(intent);
		}
	};
	public View.OnClickListener wm = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, WaiKuaiActivity.class);
			startActivity(intent);
		}
	};
	public View.OnClickListener JF = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, UserJiFenActivity.class);
			startActivity(intent);
		}
	};

	public View.OnClickListener JR = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, JoinYiQinActivity.class);
			startActivity(intent);
		}
	};

	public View.OnClickListener ewm = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, ErWeiMaActivity.class);
			startActivity(intent);
		}
	};
}
