/*
 * Drives MainActivity under Robolectric against the backend that BackendTestBase serves. It covers
 * the three bottom tabs, the home list (hot items, service grid, address row, load-more footer and
 * pull-down header), the city picker round trip, and the personal centre. Every test runs after
 * user() has registered and signed in one account, so screens that read the signed-in user see
 * that account. The helpers main, row and hotCount build the activity or read the home ListView.
 * Each UI action is followed by settle() before anything is asserted, because the screens'
 * requests have finished only after it.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Main tabs, home page, city choice and personal centre. */
public class HomeTest extends BackendTestBase {

	/**
	 * Id returned by registerUser; signIn then uses it together with the same phone number.
	 */
	private String uid;

	/**
	 * Runs before every test, so each test starts with a registered account that is already signed
	 * in.
	 */
	@Before
	public void user() throws Exception {
		uid = registerUser("13700000001", "阿明", "123456", null);
		signIn(uid, "13700000001");
	}

	/**
	 * setup() takes the activity through create, start and resume. The settle() after it lets the
	 * home page's requests finish, so callers can assert on loaded rows at once.
	 */
	private static MainActivity main(Intent intent) {
		MainActivity m = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		settle();
		return m;
	}

	/**
	 * The fragment placed in R.id.center_layout belongs to the selected tab, so the tests compare
	 * its class to learn which tab is active.
	 */
	private static Fragment shown(MainActivity m) {
		return m.getSupportFragmentManager().findFragmentById(R.id.center_layout);
	}

	// 首页列表的第 i 行（头部之后），新建的行带着点击
	private static View row(MainActivity m, int i) {
		// Adapter position 0 is the pull-down header, so i + 1 skips it: row(m, 0) is the
		// banner-and-services row and row(m, 1) is the first hot item. A null convertView makes
		// the adapter inflate and bind a new view, which carries its own click listeners.
		ListView list = (ListView) m.findViewById(R.id.xl_first_pagesize_banner_xl);
		return list.getAdapter().getView(i + 1, null, list);
	}

	private static int hotCount(MainActivity m) {
		ListView list = (ListView) m.findViewById(R.id.xl_first_pagesize_banner_xl);
		// If the adapter holds 9 entries, there are 5 hot items, in rows 1 to 5, and row(m, 6) is
		// the address row.
		return list.getAdapter().getCount() - 4;	// 头部, 轮播+服务, 地址, 底部
	}

	@Test
	public void tabsFromLabelsAndStateOpensOrders() {
		// The tab strip must hold exactly three children, labelled in the order of
		// R.array.bottom_bar_labels. Index 1 shows OrderFragment and index 2 shows
		// PersonalCenterFragment.
		MainActivity m = main(new Intent());
		ViewGroup tabs = (ViewGroup) m.findViewById(R.id.tab_widget);
		String[] labels = m.getResources().getStringArray(R.array.bottom_bar_labels);
		assertEquals(3, tabs.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		}
		assertTrue(shown(m) instanceof FirstPagesizeFragment);
		tabs.getChildAt(1).performClick();
		settle();
		assertTrue(shown(m) instanceof OrderFragment);
		tabs.getChildAt(2).performClick();
		settle();
		assertTrue(shown(m) instanceof PersonalCenterFragment);

		// A fresh activity started with extra state "1" opens directly on the orders tab instead
		// of home.
		assertTrue(shown(main(new Intent().putExtra("state", "1"))) instanceof OrderFragment);
	}

	@Test
	public void homeShowsTheCityAndOpensItsEntries() throws Exception {
		MainActivity m = main(new Intent());
		// At least one hot item is needed, because row(m, 1) below is read as the first of them.
		int hot = hotCount(m);
		assertTrue(hot > 0);
		View first = row(m, 1);
		String title = ((TextView) first.findViewById(R.id.tv_firstpage_title)).getText().toString();
		assertTrue(title.length() > 0);
		first.performClick();
		Intent detail = shadowOf(m).getNextStartedActivity();
		assertEquals(HotDetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The first row's id and type extras must equal the first entry of page 0 for city 1,
		// fetched straight from the backend, so the list must keep the backend's order.
		JSONObject firstHot = new JSONObject(post("/app/index/hot", params("page", "0", "city", "1")))
				.getJSONArray("list").getJSONObject(0);
		assertEquals(firstHot.getString("id"), detail.getStringExtra("id"));
		assertEquals(firstHot.getString("type"), detail.getStringExtra("type"));

		// The address row comes right after the last hot item. Its phone button must start
		// ACTION_DIAL with a tel: URI, and its map button must open LookAddressActivity.
		View four = row(m, hot + 1);
		assertEquals("示例市示例大道1号示例花园A座101",
				((TextView) four.findViewById(R.id.tv_servicedetial_address_tv2)).getText().toString());
		four.findViewById(R.id.home_phone).performClick();
		Intent dial = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0700-1234567", dial.getData().toString());
		four.findViewById(R.id.iv_service_detial_lookmap_iv).performClick();
		assertEquals(LookAddressActivity.class.getName(), opened(m));

		// 服务入口：未开通的提示，7 搬家，15 新闻，其他服务列表
		GridView grid = (GridView) row(m, 0).findViewById(R.id.gv_first_pagesize_title_gv);
		// Eight entries are expected, and each one's label decides the expected result. An entry
		// that opens nothing must leave opened(m) null and show the not-yet-available toast.
		Adapter services = grid.getAdapter();
		assertEquals(8, services.getCount());
		for (int i = 0; i < services.getCount(); i++) {
			View item = services.getView(i, null, grid);
			String name = ((TextView) item.findViewById(R.id.tv_firstpagesize_names_tv)).getText().toString();
			item.performClick();
			String opened = opened(m);
			if (name.equals("专业打孔")) {
				assertEquals(null, opened);
				assertEquals("本地区该服务暂未开通", lastToast());
			} else if (name.equals("搬家搬运")) {
				assertEquals(MoveHomeDetialActivity.class.getName(), opened);
			} else if (name.equals("本地十条")) {
				assertEquals(XinWenActivity.class.getName(), opened);
			} else {
				// Passing the label as the assertion message names the entry that failed.
				assertEquals(name, ServiceDetialActivity.class.getName(), opened);
			}
		}
	}

	@Test
	public void homeBannerLoadMoreAndRefresh() throws Exception {
		MainActivity m = main(new Intent());
		ListView list = (ListView) m.findViewById(R.id.xl_first_pagesize_banner_xl);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));	// 画一帧, 轮播才建图
		ViewGroup pager = (ViewGroup) m.findViewById(R.id.adv_pager);
		assertTrue(pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		Intent banner = shadowOf(m).getNextStartedActivity();
		assertEquals(ServiceDetialActivity.class.getName(), banner.getComponent().getClassName());
		// The first banner page must open ServiceDetialActivity with type extra "8".
		assertEquals("8", banner.getStringExtra("type"));

		// The footer is the last adapter position. Tapping its content loads page 1 and appends
		// it, so the hot count must grow by exactly page 1's length, fetched here directly.
		int firstPage = hotCount(m);
		int secondPage = new JSONObject(post("/app/index/hot", params("page", "1", "city", "1")))
				.getJSONArray("list").length();
		assertTrue(secondPage > 0);
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.findViewById(R.id.xlistview_footer_content).performClick();
		settle();
		assertEquals(firstPage + secondPage, hotCount(m));

		// 下拉头部：平时 0 高，拉过自身高度提示松开，刷新完收起
		View header = list.getAdapter().getView(0, null, list);
		TextView hint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		// At rest the header is 0 px tall. Touching down at y 10 and moving to y 600 is a 590 px
		// drag. After the looper idles, the header must be taller than its own text block and show
		// the release hint.
		assertEquals(0, header.getHeight());
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(header.getHeight() > header.findViewById(R.id.xlistview_header_text).getHeight());
		assertEquals("松开刷新数据", text(hint));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
		settle();
		// Releasing triggers a refresh that reloads page 0 alone, so the appended page is dropped
		// and the count goes back to firstPage. The header collapses again and shows the pull
		// hint.
		assertEquals(firstPage, hotCount(m));
		assertEquals(0, header.getHeight());
		assertEquals("下拉刷新", text(hint));
	}

	@Test
	public void chooseCityReloadsHome() throws Exception {
		// The controller is kept so that the test can drive the lifecycle around the result
		// delivered from AddressSelectActivity.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		MainActivity m = c.get();
		// 先加载下一页：换城市后从第 0 页重新加载
		ListView hot = (ListView) m.findViewById(R.id.xl_first_pagesize_banner_xl);
		// Loading page 1 first makes the later count check meaningful: after the city change the
		// list must hold only city 2's page 0, with no pages left over from city 1.
		hot.getAdapter().getView(hot.getAdapter().getCount() - 1, null, hot)
				.findViewById(R.id.xlistview_footer_content).performClick();
		settle();
		TextView title = (TextView) m.findViewById(R.id.title_tv);
		assertEquals("选择城市", title.getText().toString());
		m.findViewById(R.id.rl_address_select).performClick();
		// The picker is started for a result, so its choice can only come back through
		// receiveResult below.
		Intent open = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(AddressSelectActivity.class.getName(), open.getComponent().getClassName());

		AddressSelectActivity a = Robolectric.buildActivity(AddressSelectActivity.class, open).setup().get();
		settle();
		ListView cities = (ListView) a.findViewById(R.id.lv_address_select_lv);
		// The picker list holds four adapter entries. Position 0 is a header whose city text is
		// empty here, and position 2 is the city row that is tapped.
		assertEquals(4, cities.getAdapter().getCount());
		View head = cities.getAdapter().getView(0, null, cities);
		assertEquals("", ((TextView) head.findViewById(R.id.address_select_city_tv)).getText().toString());
		View city = cities.getAdapter().getView(2, null, cities);
		assertEquals("东安市", ((TextView) city.findViewById(R.id.tv_address_name_item_tv)).getText().toString());
		city.performClick();
		// Tapping a city finishes the picker and has already stored CITYID "2" and CITYNAME before
		// any result reaches MainActivity.
		assertTrue(a.isFinishing());
		assertEquals("2", YiQinSharePreference.getString(app(), "CITYID"));
		assertEquals("东安市", YiQinSharePreference.getString(app(), "CITYNAME"));

		// The activity is paused and stopped, the result is delivered, and then it restarts and
		// resumes, as when returning from the picker. The reload must then show city 2's title,
		// its page 0 count and its address row.
		c.pause().stop();
		shadowOf(m).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		c.restart().resume();
		settle();
		assertEquals("东安市", title.getText().toString());
		assertEquals(new JSONObject(post("/app/index/hot", params("page", "0", "city", "2"))).getJSONArray("list")
				.length(), hotCount(m));
		View four = row(m, hotCount(m) + 1);
		assertEquals("东安市人民路88号",
				((TextView) four.findViewById(R.id.tv_servicedetial_address_tv2)).getText().toString());

		// A second picker is opened with the same intent. Tapping the header's current-city area
		// finishes it and leaves CITYID at "2".
		AddressSelectActivity b = Robolectric.buildActivity(AddressSelectActivity.class, open).setup().get();
		settle();
		ListView list = (ListView) b.findViewById(R.id.lv_address_select_lv);
		list.getAdapter().getView(0, null, list).findViewById(R.id.ll_address_select_city_ll).performClick();
		assertTrue(b.isFinishing());
		assertEquals("2", YiQinSharePreference.getString(app(), "CITYID"));
	}

	@Test
	public void personalCentreShowsUserClearsCacheAndLogsOut() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		MainActivity m = c.get();
		((ViewGroup) m.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		settle();
		assertEquals("阿明", ((TextView) m.findViewById(R.id.user_tv1)).getText().toString());
		assertEquals("300", ((TextView) m.findViewById(R.id.user_tv2)).getText().toString());
		assertEquals(View.GONE, m.findViewById(R.id.pb).getVisibility());

		// ids and screens are parallel arrays: clicking the i-th view must open the i-th activity,
		// so both must keep the same length and order.
		int[] ids = { R.id.wode_jifen, R.id.youhui_juan, R.id.relativeLayout_center, R.id.rl_user_waikuai,
				R.id.redian_rl1, R.id.rl_user_jiaru, R.id.rl_user_erweima, R.id.youhui_guanyu };
		Class<?>[] screens = { UserJiFenActivity.class, YouhuijuanActivity.class, CenterxiangxiActivity.class,
				WaiKuaiActivity.class, ReDianActivity.class, JoinYiQinActivity.class, ErWeiMaActivity.class,
				AboutActivity.class };
		for (int i = 0; i < ids.length; i++) {
			m.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), opened(m));
		}

		// A 2048-byte file is written to the external cache directory. The pause and resume make
		// the page measure the cache again, and 2048 bytes appear as "(2.0KB)".
		File cache = new File(m.getExternalCacheDir(), "img.bin");
		FileOutputStream out = new FileOutputStream(cache);
		out.write(new byte[2048]);
		out.close();
		c.pause().resume();
		settle();
		TextView size = (TextView) m.findViewById(R.id.clear_tv);
		assertEquals("(2.0KB)", size.getText().toString());
		// Clearing first asks through a popup. Confirming deletes the file and resets the label to
		// "(0.0Byte)".
		m.findViewById(R.id.Relaout_hunacun_clear).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("你确定要清除你的缓存吗?",
				((TextView) pop.getContentView().findViewById(R.id.textView_xianshi)).getText().toString());
		pop.getContentView().findViewById(R.id.relativeLayout_queding_shezhi).performClick();
		assertEquals("(0.0Byte)", size.getText().toString());
		assertTrue(!cache.exists());

		// The logout prompt is read from the same PopupWindow that was fetched for clearing, so
		// logout has to reuse that popup. Confirming must start LogActivity with
		// FLAG_ACTIVITY_CLEAR_TASK set.
		m.findViewById(R.id.shezhi_queren).performClick();
		assertEquals("你确定要注销登录吗?",
				((TextView) pop.getContentView().findViewById(R.id.textView_xianshi)).getText().toString());
		pop.getContentView().findViewById(R.id.relativeLayout_queding_shezhi).performClick();
		assertEquals("", YiQinSharePreference.getString(app(), ""));
		Intent log = shadowOf(m).getNextStartedActivity();
		assertEquals(LogActivity.class.getName(), log.getComponent().getClassName());
		assertTrue((log.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}
}
