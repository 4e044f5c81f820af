/*
 * Drives the points and gold-bean screens end to end against the backend, checking each screen's
 * text and toasts and then reading the balance back over HTTP. Each test signs in a newly
 * registered user through me() or meWithMembers(), so the starting balances are fixed: 300 points
 * from registration and 60 beans from two levels of members. Helpers such as coupon() and good()
 * open a list screen and follow the row click into the screen under test, so that screen is built
 * from the intent the row produces.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.table.JiFenMXBean;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.view.XListView;
import com.lanrovik.yiqinmanger.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Points, coupons for points, buying points, gold beans. */
public class PointsAndBeansTest extends BackendTestBase {

	private static final String PHONE = "13800000001";

	/**
	 * Registers with no referrer and signs in, so every caller starts from the 300 registration
	 * points.
	 */
	private static String me() throws Exception {
		String uid = registerUser(PHONE, "小明", "123456", null);
		signIn(uid, PHONE);
		return uid;
	}

	/** the activity that the click started, itself started */
	private static <T extends Activity> T follow(Activity from, int id, Class<T> cls) {
		// Clicks the view, then starts the activity that the click recorded as started, so the
		// returned screen is built from the app's own intent.
		from.findViewById(id).performClick();
		return start(cls, next(from));
	}

	private static String uid() {
		// The uid for backend calls is read back from YiQinSharePreference rather than kept from
		// me(), so the calls use the id the app holds.
		return YiQinSharePreference.getString(app(), "");
	}

	private static String points() throws Exception {
		// Reads the point balance straight from the backend, to confirm that an exchange or
		// purchase changed the account and not only the screen.
		return new JSONObject(post("/app/index/myfen", params("uid", uid(), "city", "1"))).getString("fen");
	}

	/** opens the coupon at that row of My points in DuihuantwoActivity */
	private static DuihuantwoActivity coupon(int row) {
		UserJiFenActivity jf = open(UserJiFenActivity.class);
		// The row click is replayed through the ListView shadow so the list's item listener builds
		// the intent, with its id, title and point extras.
		shadowOf((ListView) jf.findViewById(R.id.mylistview)).performItemClick(row);
		return start(DuihuantwoActivity.class, shadowOf(jf).getNextStartedActivity());
	}

	@Test
	public void myPointsShowsPointsCouponsAndLinks() throws Exception {
		me();
		UserJiFenActivity a = open(UserJiFenActivity.class);
		// 300 is the registration grant, and the three coupons come from the backend's coupon
		// list.
		assertEquals("300", text(a.findViewById(R.id.jifen_tv2)));
		ListView coupons = (ListView) a.findViewById(R.id.mylistview);
		assertEquals(3, coupons.getAdapter().getCount());
		shadowOf(coupons).performItemClick(0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(DuihuantwoActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("1", i.getStringExtra("id"));
		assertEquals("管道疏通10元券", i.getStringExtra("title"));
		assertEquals("10", i.getStringExtra("mianzhi"));
		assertEquals("100", i.getStringExtra("jifen"));
		assertNotNull(i.getStringExtra("startime"));
		assertNotNull(i.getStringExtra("endtime"));
		// Each of the three links is checked by starting the screen it opens.
		follow(a, R.id.text1_dingdan, JiFenMXActivity.class);
		follow(a, R.id.text2_dingdan, JiFenGuiZeActivity.class);
		follow(a, R.id.text3_dingdan, ChonzhiActivity.class);
	}

	@Test
	public void exchangePointsForCoupons() throws Exception {
		me();
		// Row 1 is the 5-yuan coupon at 50 points each, starting at quantity 1.
		DuihuantwoActivity a = coupon(1);
		assertEquals("家电维修5元券", text(a.findViewById(R.id.textView_juanname_duihuan)));
		assertEquals("5", text(a.findViewById(R.id.textView_juanzhi_duihuan)));
		assertEquals("50积分", text(a.findViewById(R.id.textView_duihuan_jifen)));
		assertEquals("300", text(a.findViewById(R.id.jifen_tv2)));
		// Minus from quantity 1 would reach 0, so it is refused with a toast and the amount stays
		// 1; one plus then gives 2 and a cost of 2 × 50 = 100.
		a.findViewById(R.id.relat_duihuan_jianyi).performClick();
		assertEquals("兑换数量不能等于0或小于0", lastToast());
		a.findViewById(R.id.relat_duihuan_jiayi).performClick();
		assertEquals("2", text(a.findViewById(R.id.editText_duihuan_shuliang)));
		assertEquals("100", text(a.findViewById(R.id.textView_huihuan_xujifen)));
		a.findViewById(R.id.ralat_duihaun_queren).performClick();
		// settle lets the exchange request answer before the toast, the finish and the balance are
		// checked: 300 − 100 = 200, with two coupons owned.
		settle();
		assertEquals("优惠券兑换成功", lastToast());
		assertTrue(a.isFinishing());
		assertEquals("200", points());
		assertEquals(2, new JSONObject(post("/app/user/youhui", params("uid", uid(), "page", "0", "city", "1")))
				.getJSONArray("list").length());

		// 200 points, three 100-point coupons
		a = coupon(0);
		// Two plus clicks make 3 of the 100-point coupon, 300 points against a balance of 200, so
		// the exchange is refused, the buy-points screen opens and the balance stays 200.
		a.findViewById(R.id.relat_duihuan_jiayi).performClick();
		a.findViewById(R.id.relat_duihuan_jiayi).performClick();
		a.findViewById(R.id.ralat_duihaun_queren).performClick();
		settle();
		assertEquals("您账号中的积分不足", lastToast());
		assertEquals(ChonzhiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("200", points());

		// a cleared amount counts from 0; a typed amount is the one exchanged
		EditText amount = (EditText) a.findViewById(R.id.editText_duihuan_shuliang);
		// Plus on an empty field yields 1, so an empty amount counts as 0; the typed 2 is then
		// spent at 2 × 100 = 200, leaving 0.
		amount.setText("");
		a.findViewById(R.id.relat_duihuan_jiayi).performClick();
		assertEquals("1", text(amount));
		amount.setText("2");
		a.findViewById(R.id.ralat_duihaun_queren).performClick();
		settle();
		assertEquals("优惠券兑换成功", lastToast());
		assertEquals("0", points());

		// With the backend unreachable, opening the exchange screen gives the network-failure
		// toast; the port that offline() returned is then written back into http.proxyPort.
		String port = offline();
		open(DuihuantwoActivity.class, "id", "1", "jifen", "100");
		assertEquals("网络连接失败", lastToast());
		System.setProperty("http.proxyPort", port);
	}

	@Test
	public void pointsHistoryPagesAndRules() throws Exception {
		String uid = me();
		// registration, a purchase (+2000) and 11 exchanges: 13 entries, 10 a page
		post("/app/user/wxpay", params("uid", uid, "money", "40", "type", "2"));
		post("/app/user/chongzhi", params("uid", uid, "money", "40"));
		for (int i = 0; i < 11; i++) {
			post("/app/index/huang", params("uid", uid, "id", "3", "jifen", "200", "zhang", "1", "city", "1"));
		}
		JiFenMXActivity a = open(JiFenMXActivity.class);
		// A page holds ten rows, so the first load shows 10 and the footer click fetches the other
		// 3.
		assertEquals(10, rows(a, R.id.listView_jifenmx));
		a.findViewById(R.id.xlistview_footer_content).performClick();// 查看更多
		settle();
		assertEquals(13, rows(a, R.id.listView_jifenmx));
		XListView list = (XListView) a.findViewById(R.id.listView_jifenmx);
		// The last row, index 12 after the headers, is the registration grant, so the history
		// lists its newest entries first.
		JiFenMXBean first = (JiFenMXBean) list.getAdapter().getItem(list.getHeaderViewsCount() + 12);
		assertEquals("注册赠送", first.getContent());

		JiFenGuiZeActivity rules = open(JiFenGuiZeActivity.class);
		assertTrue(text(rules.findViewById(R.id.description)).contains("注册送300个积分"));
	}

	@Test
	public void buyPointsByWeChat() throws Exception {
		me();
		// Buying 2 yuan of points goes through WeChat pay: PAYTYPE is set to "2" and
		// WXPayEntryActivity is the next screen.
		ChonzhiActivity a = open(ChonzhiActivity.class);
		((EditText) a.findViewById(R.id.editText1)).setText("2");
		a.findViewById(R.id.chonzhi_queren).performClick();
		settle();
		assertEquals("2", Const.PAYTYPE);
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
		// Without answerPaid the payment screen reports a cancel and no points are added.
		start(WXPayEntryActivity.class, pay);
		assertEquals("支付取消", lastToast());
		assertEquals("300", points());

		// With answerPaid set the payment succeeds: a "chongzhi" broadcast is sent, the buy screen
		// closes after settle, and 2 yuan adds 100 points, 300 to 400.
		WXAPIFactory.answerPaid = true;
		a.findViewById(R.id.chonzhi_queren).performClick();
		settle();
		start(WXPayEntryActivity.class, shadowOf(a).getNextStartedActivity());
		assertEquals("恭喜您，充值成功", lastToast());
		boolean sent = false;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			sent |= "chongzhi".equals(i.getAction());
		}
		assertTrue(sent);
		settle();
		assertTrue(a.isFinishing());
		assertEquals("400", points());
	}

	/** me with one member who has a member of their own: 50 + 10 beans */
	private static String meWithMembers() throws Exception {
		// Registers one member with me as referrer and a second member referred by the first; me
		// earns 50 beans for the direct member and 10 for the second level, 60 in all.
		String uid = me();
		registerUser("13800000002", "小红", "123456", PHONE);
		registerUser("13800000003", "小刚", "123456", "13800000002");
		return uid;
	}

	private static int rows(Activity a, int id) {
		// Counts data rows only, because the XListView adapter also counts its header and footer
		// views.
		XListView l = (XListView) a.findViewById(id);
		return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	@Test
	public void goldBeanPages() throws Exception {
		meWithMembers();
		WaiKuaiActivity a = open(WaiKuaiActivity.class);
		// 60 beans is 50 + 10 from meWithMembers.
		assertEquals("60", text(a.findViewById(R.id.waikuai_tv1)));

		MyMemberActivity members = follow(a, R.id.text1_waimai, MyMemberActivity.class);
		// Only the direct member is listed, while the bean history below holds both grants.
		assertEquals(1, rows(members, R.id.listView_myMember));
		XListView l = (XListView) members.findViewById(R.id.listView_myMember);
		// The row view is built from the adapter because the list is never laid out in this test.
		View row = l.getAdapter().getView(l.getHeaderViewsCount(), null, l);
		assertEquals("小红", ((TextView) row.findViewById(R.id.item_my_member_tv1)).getText().toString());

		assertEquals(2, rows(follow(a, R.id.text2_waimai, JinDouMXActivity.class), R.id.listView_jindouMx));
		assertEquals(3, rows(follow(a, R.id.text3_waimai, HotShangPinActivity.class), R.id.listView_hot_sp));

		JinDouGuizeActivity rules = follow(a, R.id.jindou_guize, JinDouGuizeActivity.class);
		assertTrue(shadowOf((WebView) rules.findViewById(R.id.webView1)).getLastLoadedUrl().endsWith("/app/index/huoqu"));
		follow(a, R.id.waikuai_duihuan, XianJinDuiHuanActivity.class);
	}

	/** opens the good at that row of the hot goods, as the list's row click does */
	private static CommodityDuiHuanActivity good(int row) {
		// The goods screen is started by the row view's own click handler, not by the list's item
		// listener, hence getView followed by performClick.
		WaiKuaiActivity w = open(WaiKuaiActivity.class);
		HotShangPinActivity hot = follow(w, R.id.text3_waimai, HotShangPinActivity.class);
		XListView l = (XListView) hot.findViewById(R.id.listView_hot_sp);
		l.getAdapter().getView(l.getHeaderViewsCount() + row, null, l).performClick();
		return start(CommodityDuiHuanActivity.class, shadowOf(hot).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void goodsForBeans() throws Exception {
		meWithMembers();
		// Row 1 costs 50 beans; with 60 held the order succeeds and a popup shows a contact
		// number, 600 px wide under the xhdpi qualifier.
		CommodityDuiHuanActivity a = good(1);
		assertEquals("保温杯", text(a.findViewById(R.id.item_shangpin_tv1)));
		assertEquals("60", text(a.findViewById(R.id.jindou_tv1)));
		assertEquals("100金豆=1元", text(a.findViewById(R.id.bili_tv1)));
		assertEquals("50", text(a.findViewById(R.id.jindou_tv2)));
		a.findViewById(R.id.duihuan_queren).performClick();
		settle();
		assertEquals("提交成功", lastToast());
		assertTrue(text(popup(a, R.id.pop_set_up_tv1)).contains("0700-1234567"));
		assertEquals(600, popupWidth(a, R.id.pop_set_up_tv1));

		// A second order of the same good leaves 10 beans against its 50-bean price and is
		// refused.
		a = good(1);
		assertEquals("10", text(a.findViewById(R.id.jindou_tv1)));
		a.findViewById(R.id.duihuan_queren).performClick();
		settle();
		assertEquals("金豆余额不足", lastToast());

		// Row 2's good has no stock left, so its order is refused with the stock message.
		a = good(2);
		a.findViewById(R.id.duihuan_queren).performClick();
		settle();
		assertEquals("商品库存不足，提交失败", lastToast());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void beansForCash() throws Exception {
		meWithMembers();
		XianJinDuiHuanActivity a = open(XianJinDuiHuanActivity.class);
		assertEquals("60", text(a.findViewById(R.id.jindou_tv1)));
		assertEquals("100金豆=1元", text(a.findViewById(R.id.bili_tv1)));
		// An empty amount is refused before any request, so its toast needs no settle.
		a.findViewById(R.id.duihuan_queren).performClick();
		assertEquals("请输入需要兑换的金豆数额", lastToast());
		EditText amount = (EditText) a.findViewById(R.id.et_jindou);
		amount.setText("50");
		a.findViewById(R.id.duihuan_queren).performClick();
		settle();
		assertEquals("提交成功", lastToast());
		assertTrue(text(popup(a, R.id.pop_set_up_tv1)).contains("0700-1234567"));
		assertEquals(600, popupWidth(a, R.id.pop_set_up_tv1));
		// The field still holds 50 while only 10 beans remain, so the repeat is refused.
		a.findViewById(R.id.duihuan_queren).performClick();
		settle();
		assertEquals("金豆余额不足", lastToast());
	}
}
