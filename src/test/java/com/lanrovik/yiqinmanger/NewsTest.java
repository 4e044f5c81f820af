/*
 * Exercises the local-news list, news details with stepping and sharing, the routing of banners
 * and ads, the news-tip form, and push-message broadcasts. All of it runs signed in as the account
 * that user() creates. Dates come from day(offset) relative to today, so the expected titles and
 * URLs follow the test machine's clock. pickDay reaches a date by touching computed coordinates in
 * the calendar popup. Tests that go offline put the returned port back into http.proxyPort before
 * they end.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.umeng.socialize.ShareAction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Local news, news details, banners and ads, news tips, push messages. */
public class NewsTest extends BackendTestBase {

	/**
	 * Id of the signed-in account. The stored tip's uid must equal it.
	 */
	private String uid;

	@Before
	public void user() throws Exception {
		uid = registerUser("13600000009", "小九", "123456", null);
		signIn(uid, "13600000009");
	}

	/**
	 * Calendar.add rolls over month and year boundaries. For example, offset -1 on the first of a
	 * month gives the last day of the month before. The format matches the times parameter and the
	 * title date.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** Row i of the news list (0 = the banner), bound afresh. */
	private static View row(XinWenActivity a, int i) {
		ListView list = (ListView) a.findViewById(R.id.xl_xinwen_xl);
		// Adapter position 0 is the list's header, so i + 1 skips it.
		return list.getAdapter().getView(i + 1, null, list);
	}

	/** The news rows: all but the list header and footer and the banner row. */
	private static int rows(XinWenActivity a) {
		// For example, 14 adapter entries give 11 rows.
		return ((ListView) a.findViewById(R.id.xl_xinwen_xl)).getAdapter().getCount() - 3;
	}

	/** 往期: the month calendar, and a touch on the day that many days from today. */
	private static void pickDay(XinWenActivity a, int offset) {
		a.findViewById(R.id.rl_xinwen_wangqi_rl).performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		// If the target day falls in another month, the left or right arrow is tapped once. Only
		// one step is taken, so an offset must land in the current or an adjacent month.
		if (c.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
			pop.findViewById(offset < 0 ? R.id.iv_left : R.id.iv_right).performClick();
		}
		int day = c.get(Calendar.DAY_OF_MONTH);
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Calendar numbers Sunday as 1, so subtracting 1 puts Sunday in column 0. For example, if
		// the month starts on a Wednesday (DAY_OF_WEEK 4), day 10 is cell 3 + 9 = 12, which is row
		// 1, column 5.
		int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
		View month = pop.findViewById(R.id.monthDateView);
		// The coordinates below assume cells of 100 by 100 px, which holds when the view splits
		// 700 px into seven columns and 600 px into six rows.
		month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		month.layout(0, 0, 700, 600);
		// Each touch lands at the centre of its cell. For cell 12 that is x = 5*100+50 = 550 and y
		// = 1*100+50 = 150.
		int x = cell % 7 * 100 + 50, y = cell / 7 * 100 + 50;
		// A down and an up at the same point, 50 ms apart, form a tap on that day.
		month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		month.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	@Test
	public void localNewsOfTodayAndOfAPickedDay() throws Exception {
		XinWenActivity a = open(XinWenActivity.class);
		assertEquals("本地十条（" + day(0) + "）", text(a.findViewById(R.id.title_tv)));
		// the ad first, then the first ten of today's eleven news
		assertEquals(11, rows(a));
		assertEquals("家政保洁八折", text(row(a, 1).findViewById(R.id.tv_firstpage_title)));
		assertEquals(View.VISIBLE, row(a, 2).findViewById(R.id.item_xinwen_ll1).getVisibility());
		assertEquals(View.VISIBLE, row(a, 3).findViewById(R.id.item_xinwen_ll2).getVisibility());
		assertEquals("市民公园樱花盛开", text(row(a, 3).findViewById(R.id.item_xinwen_ll2_title)));

		// Tapping the footer loads the remaining news item, giving 12 rows, with the new item
		// last.
		a.findViewById(R.id.xlistview_footer_content).performClick();
		settle();
		assertEquals(12, rows(a));
		assertEquals("河滨步道夜间亮灯", text(row(a, 12).findViewById(R.id.tv_firstpage_title)));

		pickDay(a, -1);
		assertEquals("本地十条（" + day(-1) + "）", text(a.findViewById(R.id.title_tv)));
		// Yesterday has three rows. A picked day with no news clears the list to zero rows and
		// shows a toast.
		assertEquals(3, rows(a));
		assertEquals("昨日气温创本月新高", text(row(a, 2).findViewById(R.id.tv_firstpage_title)));
		// two pictures and no keyword: the row of pictures
		assertEquals(View.VISIBLE, row(a, 2).findViewById(R.id.item_xinwen_ll2).getVisibility());

		pickDay(a, -3);
		assertEquals(0, rows(a));
		assertEquals("当天没有发布新闻", lastToast());

		// The tip button opens the outlet list, MeiTiActivity.
		a.findViewById(R.id.rl_baoliao_rl).performClick();
		assertEquals(MeiTiActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void newsDetailsStepThroughTheDayAndShare() throws Exception {
		XinWenActivity list = open(XinWenActivity.class);
		// Row 2 is the first news item, because row 1 is the ad.
		row(list, 2).performClick();
		XinWenDetailsActivity a = start(XinWenDetailsActivity.class, next(list));
		WebView web = (WebView) a.findViewById(R.id.webView1);
		// The web view loads the item's page by id, with times set to today's date. Sharing uses
		// the item's title.
		assertEquals("http://app.news-service.example/app/dizi/xinweninfo?id=1&times=" + day(0),
				shadowOf(web).getLastLoadedUrl());
		assertEquals("示例大道今日起封闭施工", text(a.findViewById(R.id.title_tv)));
		a.findViewById(R.id.fenxiang).performClick();
		assertEquals("示例大道今日起封闭施工", ShareAction.lastOpened.getTitle());
		// its own picture opens its own page
		a.findViewById(R.id.xinwen_details_iv1).performClick();
		assertEquals("http://service.example/app/dizi/xinweninfo?id=1&times=" + day(0), next(a).getStringExtra("url"));

		// Stepping back from the first item only shows a toast. Two steps forward reach id 3, and
		// the loaded URL must change with them.
		a.findViewById(R.id.rl_last_rl).performClick();
		assertEquals("暂无新闻，已是第一条", lastToast());
		a.findViewById(R.id.rl_next_rl).performClick();
		settle();
		a.findViewById(R.id.rl_next_rl).performClick();
		settle();
		assertEquals("社区开展免费家电检测", text(a.findViewById(R.id.title_tv)));
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?id=3&times=" + day(0)));
		// Item 5 of yesterday is the last one, so stepping forward from it shows the last-page
		// toast.
		XinWenDetailsActivity last = open(XinWenDetailsActivity.class, "id", "5", "times", day(-1));
		last.findViewById(R.id.rl_next_rl).performClick();
		assertEquals("已是最后一页", lastToast());

		// the news did not come: nothing to step from
		String port = offline();
		XinWenDetailsActivity none = open(XinWenDetailsActivity.class, "id", "1", "times", day(0));
		assertEquals("网络连接失败", lastToast());
		none.findViewById(R.id.rl_last_rl).performClick();
		assertEquals("暂无新闻，已是第一条", lastToast());
		System.setProperty("http.proxyPort", port);
	}

	@Test
	public void bannersAndAdsOpenTheirPages() throws Exception {
		XinWenActivity a = open(XinWenActivity.class);
		ViewPager pager = (ViewPager) row(a, 0).findViewById(R.id.adv_pager);
		// The banner list is fetched directly, and the pager must have one page per banner. Type
		// "1" opens AdvertisementActivity and any other type opens XinWenLunBoActivity, and either
		// way the banner's url travels as the url extra.
		JSONArray banners = new org.json.JSONObject(post("/app/dizi/lunbo", params("city", "1"))).getJSONArray("list");
		assertEquals(banners.length(), pager.getAdapter().getCount());
		for (int i = 0; i < banners.length(); i++) {
			((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
			Intent opened = next(a);
			assertEquals((banners.getJSONObject(i).getString("type").equals("1") ? AdvertisementActivity.class
					: XinWenLunBoActivity.class).getName(), opened.getComponent().getClassName());
			assertEquals(banners.getJSONObject(i).getString("url"), opened.getStringExtra("url"));
			// A type "2" banner is also started, and its title bar and loaded URL must match that
			// banner's fields.
			if (banners.getJSONObject(i).getString("type").equals("2")) {
				XinWenLunBoActivity lunbo = start(XinWenLunBoActivity.class, opened);
				assertEquals(banners.getJSONObject(i).getString("title"), text(lunbo.findViewById(R.id.title_tv)));
				assertEquals(banners.getJSONObject(i).getString("url"),
						shadowOf((WebView) lunbo.findViewById(R.id.webView1)).getLastLoadedUrl());
			}
		}

		// Row 1 is the ad. It loads its own page, and sharing from it uses that same URL as the
		// target.
		row(a, 1).performClick();
		AdvertisementActivity ad = start(AdvertisementActivity.class, next(a));
		assertEquals("http://service.example/app/dizi/gg?id=1",
				shadowOf((WebView) ad.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertEquals("家政保洁八折", text(ad.findViewById(R.id.title_tv)));
		ad.findViewById(R.id.fenxiang).performClick();
		assertEquals("http://service.example/app/dizi/gg?id=1", ShareAction.lastOpened.getTargetUrl());
	}

	@Test
	public void aTipGoesToTheChosenOutlet() throws Exception {
		MeiTiActivity outlets = open(MeiTiActivity.class);
		ListView list = (ListView) outlets.findViewById(R.id.xListView1);
		// Subtracting 2 for the header and footer leaves two outlets, and position 2 is the second
		// of them.
		assertEquals(2, list.getAdapter().getCount() - 2);
		list.getAdapter().getView(2, null, list).performClick();
		BaoLiaoActivity a = start(BaoLiaoActivity.class, next(outlets));

		// The fields are checked in order: title, content, phone. Each empty field stops the
		// submit with its own toast.
		a.findViewById(R.id.baoliao_queren).performClick();
		assertEquals("爆料标题不能为空", lastToast());
		((EditText) a.findViewById(R.id.baoliao_title)).setText("路灯坏了");
		a.findViewById(R.id.baoliao_queren).performClick();
		assertEquals("爆料内容不能为空", lastToast());
		((EditText) a.findViewById(R.id.baoliao_content)).setText("建设路口的路灯三天不亮");
		a.findViewById(R.id.baoliao_queren).performClick();
		assertEquals("联系电话不能为空", lastToast());
		((EditText) a.findViewById(R.id.baoliao_phone)).setText("13600000009");
		a.findViewById(R.id.baoliao_queren).performClick();
		settle();
		assertEquals("爆料成功", lastToast());
		assertTrue(a.isFinishing());
		// Backend.notes records the tips that arrive. Exactly one is expected, so the three
		// refused taps must have sent nothing. Its meiti field must be "2", from the chosen
		// outlet.
		JSONArray tips = new JSONArray(Backend.notes("baoliao").toJSONString());
		assertEquals(1, tips.length());
		assertEquals("2", tips.getJSONObject(0).getString("meiti"));
		assertEquals(uid, tips.getJSONObject(0).getString("uid"));
		assertEquals("路灯坏了", tips.getJSONObject(0).getString("title"));
	}

	/** A broadcast of the push SDK, to the receiver that the manifest registers for it. */
	private static void send(Intent intent) {
		app().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The type of value picks the extra's type: a String is put as a string and anything else is
	 * cast to byte[]. Any other type throws ClassCastException.
	 */
	private static Intent push(int action, String key, Object value) {
		Intent intent = new Intent("com.igexin.sdk.action.YOUR_APP_ID");
		intent.putExtra("action", action);
		if (value instanceof String) {
			intent.putExtra(key, (String) value);
		} else {
			intent.putExtra(key, (byte[]) value);
		}
		return intent;
	}

	@Test
	public void pushMessagesNotifyAndTheClientIdIsSent() throws Exception {
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Action 10001 carries a JSON payload as bytes. Type 0 gives a titled notification whose
		// text is the payload's title and whose tap opens MainActivity. Type 12, or no type at
		// all, gives the other title. Each check reads the first notification in the manager's
		// list.
		send(push(10001, "payload",
				"{\"type\":0,\"title\":\"师傅已接单\"}".getBytes()));
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("商户已接单", shadowOf(n).getContentTitle());
		assertEquals("师傅已接单", shadowOf(n).getContentText());
		assertEquals(MainActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		send(push(10001, "payload", "{\"type\":12,\"title\":\"x\"}".getBytes()));
		assertEquals("一勤", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle());
		send(push(10001, "payload", "{\"msg\":\"x\"}".getBytes()));
		n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("一勤", shadowOf(n).getContentTitle());
		assertEquals("测试", shadowOf(n).getContentText());

		// Action 10002 stores the client id under Const.Song_id. The next start of MainActivity
		// must send it together with uid, and the last "song" note recorded by the backend is
		// checked for both.
		send(push(10002, "clientid", "cid-123"));
		assertEquals("cid-123", YiQinSharePreference.getString(app(), Const.Song_id));
		Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		List<Object> sent = Backend.notes("song");
		assertEquals("cid-123", ((com.alibaba.fastjson.JSONObject) sent.get(sent.size() - 1)).getString("song_id"));
		assertEquals(uid, ((com.alibaba.fastjson.JSONObject) sent.get(sent.size() - 1)).getString("uid"));
	}
}
