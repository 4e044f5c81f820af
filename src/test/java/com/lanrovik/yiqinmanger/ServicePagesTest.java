/*
 * Covers the service and moving detail screens, a hot item page and the company address screen,
 * comparing them with the backend and its contact record from lianxi(). The detail screens hold
 * their banner, contact block and items inside one XListViewTwo. inList() lays that list out tall
 * enough for all its children before it looks up a view, and row() finds an item by its title.
 * Clicks are followed through next(), and WebView pages are judged by the URL they load.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.view.XListViewTwo;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Backend;

/** The service list, the moving page, a hot item, the company address. */
public class ServicePagesTest extends BackendTestBase {

	/** A view of the service list, laid out tall enough to hold all its rows. */
	static View inList(Activity a, int id) {
		// Measured at 480 by 4000 pixels and laid out, the list creates child views for every row
		// it holds; an unlaid list has no children to search.
		ListView list = (XListViewTwo) a.findViewById(R.id.xl_service_detial_xl);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// Passing the list's own id returns the list itself, which row() relies on.
		return list.findViewById(id);
	}

	/** The list row whose title shows the given text. */
	static View row(Activity a, String title) {
		ListView list = (ListView) inList(a, R.id.xl_service_detial_xl);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Children with no title view, such as the banner or contact blocks, are skipped.
			View t = list.getChildAt(i).findViewById(R.id.tv_firstpage_title);
			if (t != null && text(t).equals(title)) {
				return list.getChildAt(i);
			}
		}
		// A missing title fails the test with that title in the message.
		throw new AssertionError("no row " + title);
	}


	static JSONObject lianxi() throws Exception {
		// The first object of the contact answer holds the address and phone number that the
		// screens must show.
		return new JSONArray(post("/app/index/lianxi", params("city", "1"))).getJSONObject(0);
	}

	static String signedIn() throws Exception {
		String uid = registerUser("13900000005", "小五", "123456", null);
		signIn(uid, "13900000005");
		return uid;
	}

	@Test
	public void serviceListShowsItsItemsBannerAndContacts() throws Exception {
		signedIn();
		// The screen takes its title and service type from the name and type extras.
		ServiceDetialActivity a = open(ServiceDetialActivity.class, "name", "家政保洁", "type", "8");
		assertEquals("家政保洁", text(a.findViewById(R.id.title_tv)));
		assertEquals("50元起", text(row(a, "日常保洁").findViewById(R.id.tv_firstpage_price)));
		assertEquals("2小时起，工具自带", text(row(a, "日常保洁").findViewById(R.id.tv_firstpage_content)));
		assertNotNull(row(a, "玻璃清洗"));
		// The banner pager must hold as many pages as the lunbo call lists, and at least one, so
		// the match is never 0 = 0.
		int banner = new JSONObject(post("/app/index/lunbo", params("type", "8", "city", "1"))).getJSONArray("list").length();
		assertEquals(banner, ((ViewPager) inList(a, R.id.adv_pager)).getAdapter().getCount());
		assertTrue(banner > 0);

		JSONObject lianxi = lianxi();
		assertEquals(lianxi.getString("dizi"), text(inList(a, R.id.tv_servicedetial_address_tv)));
		inList(a, R.id.rl_servicedetial_three_item_rl).performClick();
		// The company page URL carries id=8, the type the screen was opened with.
		CompanyIntroduceActivity company = start(CompanyIntroduceActivity.class, next(a));
		assertEquals("http://app.mall-service.example/app/index/listabout?id=8",
				shadowOf((WebView) company.findViewById(R.id.webView1)).getLastLoadedUrl());

		inList(a, R.id.iv_service_detial_lookmap_iv).performClick();
		assertEquals(LookAddressActivity.class.getName(), next(a).getComponent().getClassName());

		// The phone row starts ACTION_DIAL with the contact number rather than placing a call.
		a.findViewById(R.id.rl_service_detial_tel_rl).performClick();
		Intent dial = next(a);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + lianxi.getString("tel"), dial.getDataString());

		// The QQ row needs the QQ app; without it only the toast appears.
		a.findViewById(R.id.rl_service_detial_qq_rl).performClick();
		assertEquals("手机QQ未找到，请安装手机QQ", lastToast());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aMessageMustHaveTextAndIsStored() throws Exception {
		String uid = signedIn();
		ServiceDetialActivity a = open(ServiceDetialActivity.class, "name", "家政保洁", "type", "8");
		a.findViewById(R.id.rl_service_detial_content_rl).performClick();
		// Under xhdpi the message popup is 600 pixels wide, and a dim background shows behind it.
		assertEquals(600, popupWidth(a, R.id.pop_set_up_et));
		assertEquals(View.VISIBLE, a.findViewById(R.id.set_up_bg).getVisibility());
		// Submitting with no text is refused before any request.
		popup(a, R.id.bt_content_summit_bt).performClick();
		assertEquals("留言内容不能为空", lastToast());

		((EditText) popup(a, R.id.pop_set_up_et)).setText("  周末能上门吗？ ");
		// The text is trimmed before it is sent; the stored note carries the user id and the
		// trimmed text, and the background is hidden again.
		popup(a, R.id.bt_content_summit_bt).performClick();
		settle();
		assertEquals("留言提交成功", lastToast());
		assertEquals(View.GONE, a.findViewById(R.id.set_up_bg).getVisibility());
		JSONArray notes = new JSONArray(Backend.notes("liuyan").toJSONString());
		assertEquals(1, notes.length());
		assertEquals(uid, notes.getJSONObject(0).getString("uid"));
		assertEquals("周末能上门吗？", notes.getJSONObject(0).getString("content"));
	}

	@Test
	public void loadMoreAndPullDownRefreshFetchAgain() throws Exception {
		signedIn();
		ServiceDetialActivity a = open(ServiceDetialActivity.class, "name", "家政保洁", "type", "8");
		XListViewTwo list = (XListViewTwo) a.findViewById(R.id.xl_service_detial_xl);
		// The adapter count includes header and footer, but only differences from it are compared.
		int shown = list.getAdapter().getCount();
		TextView footer = (TextView) a.findViewById(R.id.xlistview_footer_hint_textview);
		// The footer reads loading until the request answers.
		a.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("正在加载...", text(footer));
		settle();
		// the next page (the eleventh item, ten a page) is added to the first ten
		assertEquals("查看更多", text(footer));
		// The second page holds one item, the eleventh, so the count grows by one and rows from
		// both pages are present.
		assertEquals(shown + 1, list.getAdapter().getCount());
		assertNotNull(row(a, "日常保洁"));
		assertNotNull(row(a, "除螨杀菌"));

		// pull down past the header's height and let go
		TextView header = (TextView) a.findViewById(R.id.xlistview_header_hint_textview);
		// One down event at y 10, moves in 50-pixel steps up to 610, then an up: a 600-pixel drag.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 60; y <= 610; y += 50) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 610, 0));
		assertEquals("正在加载...", text(header));
		settle();
		// page 0 again, in place of what was shown
		assertEquals("下拉刷新", text(header));
		// Refresh reloads page 0 and replaces the list, so the count returns to its first value.
		assertEquals(shown, list.getAdapter().getCount());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void movingPageOpensItsCalendarAndPriceList() throws Exception {
		signedIn();
		MoveHomeDetialActivity a = open(MoveHomeDetialActivity.class, "name", "搬家搬运", "type", "7");
		assertEquals("搬家搬运", text(a.findViewById(R.id.title_tv)));
		assertEquals("200元起", text(row(a, "居民搬家").findViewById(R.id.tv_firstpage_price)));
		assertEquals(lianxi().getString("dizi"), text(inList(a, R.id.tv_servicedetial_address_tv)));

		a.findViewById(R.id.rl_calendar_rl).performClick();
		CalendarActivity calendar = start(CalendarActivity.class, next(a));
		java.util.Calendar now = java.util.Calendar.getInstance();
		// Calendar months count from 0, hence the +1 in the expected year-and-month text.
		String month = now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月";
		assertEquals(month, text(calendar.findViewById(R.id.date_text)));
		// The right arrow advances one month, the left arrow twice goes back two, and today
		// returns to the current month.
		calendar.findViewById(R.id.iv_right).performClick();
		now.add(java.util.Calendar.MONTH, 1);
		assertEquals(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月",
				text(calendar.findViewById(R.id.date_text)));
		calendar.findViewById(R.id.iv_left).performClick();
		calendar.findViewById(R.id.iv_left).performClick();
		now.add(java.util.Calendar.MONTH, -2);
		assertEquals(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月",
				text(calendar.findViewById(R.id.date_text)));
		calendar.findViewById(R.id.tv_today).performClick();
		assertEquals(month, text(calendar.findViewById(R.id.date_text)));

		inList(a, R.id.rl_servicedetial_lookprice_item_rl).performClick();
		LookPriceActivity price = start(LookPriceActivity.class, next(a));
		assertEquals("http://service.example/app/index/price?city=1",
				shadowOf((WebView) price.findViewById(R.id.webView1)).getLastLoadedUrl());

		inList(a, R.id.rl_servicedetial_three_item_rl).performClick();
		// The company row passes type 7 on to the next screen.
		assertEquals("7", next(a).getStringExtra("type"));
		a.findViewById(R.id.rl_service_detial_content_rl).performClick();
		assertEquals(600, popupWidth(a, R.id.pop_set_up_et));
		((EditText) popup(a, R.id.pop_set_up_et)).setText("能搬钢琴吗");
		popup(a, R.id.bt_content_summit_bt).performClick();
		settle();
		assertEquals("留言提交成功", lastToast());
		a.findViewById(R.id.rl_service_detial_tel_rl).performClick();
		assertEquals("tel:" + lianxi().getString("tel"), next(a).getDataString());
	}

	@Test
	public void hotItemShowsItsPageAndOpensItsService() throws Exception {
		signedIn();
		// Item 201 with type 7 loads its content page, and its right button opens the moving
		// screen with that name and type.
		HotDetailsActivity moving = open(HotDetailsActivity.class, "id", "201", "type", "7");
		assertEquals("http://app.service.example/app/index/hotcontent?id=201",
				shadowOf((WebView) moving.findViewById(R.id.webView1)).getLastLoadedUrl());
		moving.findViewById(R.id.right_tv).performClick();
		Intent i = next(moving);
		assertEquals(MoveHomeDetialActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("搬家搬运", i.getStringExtra("name"));
		assertEquals("7", i.getStringExtra("type"));

		// Type 3 opens the general service screen rather than the moving screen.
		HotDetailsActivity repair = open(HotDetailsActivity.class, "id", "301", "type", "3");
		repair.findViewById(R.id.right_tv).performClick();
		i = next(repair);
		assertEquals(ServiceDetialActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("房屋维修", i.getStringExtra("name"));
		assertEquals("3", i.getStringExtra("type"));
	}

	@Test
	public void companyAddressIsHandedToTheMapApp() throws Exception {
		signedIn();
		LookAddressActivity a = open(LookAddressActivity.class);
		String dizi = lianxi().getString("dizi");
		assertEquals(dizi, text(a.findViewById(R.id.tv_servicedetial_address_tv1)));
		// Opening the address screen at once starts a geo: VIEW intent with the URL-encoded
		// address as its query, handing the address to a map app.
		Intent map = next(a);
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo:0,0?q=" + Uri.encode(dizi), map.getDataString());
	}
}
