/*
 * Covers the orders tab and the screens reached from an order: changing it, choosing online or
 * cash payment, applying coupons on the confirm page, paying through WXPayEntryActivity,
 * cancelling, and rating. Each test calls signedIn() first, books orders by posting to the
 * backend, and uses intent() to rebuild the extras that the app passes between these screens. An
 * order is identified by its "time" value, which book() reads from the booking answer and order()
 * looks up in the user's order list. WXAPIFactory.answerPaid decides whether the WeChat answer
 * reports the payment as made.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The orders tab, changing an order, paying it (coupons, WeChat, cash) and rating it. */
public class OrdersTest extends BackendTestBase {

	/**
	 * Used for registration, sign-in and the booking's tel field, so screens showing the order's
	 * phone must show this number.
	 */
	private static final String PHONE = "13900000066";
	private String uid;

	/**
	 * Sets uid, which book, order and fen all send. Tests must call it before any of them.
	 */
	private void signedIn() throws Exception {
		uid = registerUser(PHONE, "小六", "123456", null);
		signIn(uid, PHONE);
	}

	/** Books item id at the stand-in; returns the order as the orders tab gets it. */
	private JSONObject book(String id, String money) throws Exception {
		String time = new JSONObject(post("/app/index/yuyue", params("uid", uid, "money", money, "id", id,
				"fuwutime", "2030-01-02 09:00", "city", "1", "dizi", "示例路6号", "tel", PHONE))).getString("time");
		return order(time);
	}

	/**
	 * Returns null when no order has that time. The cancel tests use this null to prove that the
	 * order is gone.
	 */
	private JSONObject order(String time) throws Exception {
		JSONArray list = new JSONObject(post("/app/user/dingdan", params("uid", uid, "city", "1")))
				.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString("time").equals(time)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Reads the user's fen value, so tests can assert exact increases across a payment or rating.
	 */
	private int fen() throws Exception {
		return new JSONObject(post("/app/index/myfen", params("uid", uid, "city", "1"))).getInt("fen");
	}

	/** The extras the order's screens pass on: every field of the order, and yuyuetime. */
	private static Intent intent(Class<?> c, JSONObject o) throws Exception {
		Intent intent = new Intent(app(), c);
		for (String k : "time title money fuwutime dizi tel orderhao pic jia_id type team_id".split(" ")) {
			intent.putExtra(k, o.getString(k));
		}
		intent.putExtra("yuyuetime", o.getString("fuwutime"));
		return intent;
	}

	/**
	 * Taps the confirm button of the latest popup, then settles so the request that tap sends has
	 * finished.
	 */
	private static void confirmPopup() {
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.relativeLayout_queding_shezhi).performClick();
		settle();
	}

	@Test
	public void ordersTabListsTheOrdersAndRefreshesWhenShownAgain() throws Exception {
		signedIn();
		JSONObject paid = book("601", "80");
		// One order is settled through zhifuxia and one is left unpaid. Row 0 is the later, unpaid
		// booking, and row 1 the paid one.
		post("/app/user/zhifuxia", params("uid", uid, "city", "1", "money", "80", "yuyuetime", paid.getString("time")));
		JSONObject booked = book("101", "50");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
				new Intent(app(), MainActivity.class).putExtra("state", "1")).setup();
		settle();
		ListView lv = (ListView) c.get().findViewById(R.id.mylistview);
		assertEquals(2, lv.getAdapter().getCount());

		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("日常保洁", ((TextView) row.findViewById(R.id.list_tv2)).getText().toString());
		assertEquals("50元起", ((TextView) row.findViewById(R.id.list_tv33)).getText().toString());
		assertEquals("时间：2030-01-02 09:00", ((TextView) row.findViewById(R.id.list_tv4)).getText().toString());
		assertEquals("地址：示例路6号", ((TextView) row.findViewById(R.id.list_tv3)).getText().toString());
		assertEquals("已预约，待支付", ((TextView) row.findViewById(R.id.list_tv1)).getText().toString());
		View paidRow = lv.getAdapter().getView(1, null, lv);
		assertEquals("已支付，待评价", ((TextView) paidRow.findViewById(R.id.list_tv1)).getText().toString());
		// The paid row has no list_tv7 at all. On the unpaid row, list_tv6 opens
		// ChangeOrderActivity and list_tv7 opens PaymentMethodActivity, each with the order's
		// extras.
		assertNull(paidRow.findViewById(R.id.list_tv7));

		row.findViewById(R.id.list_tv6).performClick();
		Intent change = next(c.get());
		assertEquals(ChangeOrderActivity.class.getName(), change.getComponent().getClassName());
		assertEquals(booked.getString("time"), change.getStringExtra("time"));
		assertEquals("示例路6号", change.getStringExtra("dizi"));
		assertEquals(PHONE, change.getStringExtra("tel"));
		row.findViewById(R.id.list_tv7).performClick();
		Intent pay = next(c.get());
		assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("50", pay.getStringExtra("money"));
		assertEquals(booked.getString("orderhao"), pay.getStringExtra("orderhao"));
		assertEquals("2030-01-02 09:00", pay.getStringExtra("yuyuetime"));
		assertEquals(booked.getString("team_id"), pay.getStringExtra("team_id"));

		// A third booking made while the tab is open appears after a stop and restart, so the list
		// must reload when shown again.
		book("301", "60");
		c.pause().stop().restart().start().resume();
		settle();
		assertEquals(3, lv.getAdapter().getCount());
	}

	@Test
	public void changeOrderSendsTheNewTimeAndAddress() throws Exception {
		signedIn();
		JSONObject o = book("101", "50");
		ChangeOrderActivity a = start(ChangeOrderActivity.class, intent(ChangeOrderActivity.class, o));
		EditText time = (EditText) a.findViewById(R.id.et_appointment_select_time_et);
		EditText dizi = (EditText) a.findViewById(R.id.et_appointment_service_dizhi);
		assertEquals("2030-01-02 09:00", time.getText().toString());
		assertEquals("示例路6号", dizi.getText().toString());
		assertEquals(PHONE, text(a.findViewById(R.id.et_appointment_service_tel)));

		// An empty address is refused with a toast before anything is sent.
		dizi.setText("");
		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		assertEquals("输入的地址不能为空", lastToast());

		dizi.setText("新地址8号");
		time.setText("2030-02-03 14:00");
		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		settle();
		assertEquals("您的订单已成功修改，客服中心稍后有专人与您联系！", lastToast());
		assertTrue(a.isFinishing());
		// The new address and time are read back from the backend, not from the screen.
		JSONObject changed = order(o.getString("time"));
		assertEquals("新地址8号", changed.getString("dizi"));
		assertEquals("2030-02-03 14:00", changed.getString("fuwutime"));
	}

	@Test
	public void paymentMethodShowsTheOrderAndOpensOnlineOrCash() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		PaymentMethodActivity a = start(PaymentMethodActivity.class, intent(PaymentMethodActivity.class, o));
		assertEquals("马桶疏通", text(a.findViewById(R.id.list_tv2)));
		assertEquals("80元起", text(a.findViewById(R.id.list_tv33)));
		assertEquals("时间：2030-01-02 09:00", text(a.findViewById(R.id.list_tv4)));
		assertEquals("订单编号：" + o.getString("orderhao"), text(a.findViewById(R.id.list_tv5)));

		// payment_method_rl2 opens the confirm page, OrderManagementActivity, with type "6".
		// payment_method_rl3 opens the cash page, OnlinePaymentActivity, with the money.
		a.findViewById(R.id.payment_method_rl2).performClick();
		Intent online = next(a);
		assertEquals(OrderManagementActivity.class.getName(), online.getComponent().getClassName());
		assertEquals(o.getString("time"), online.getStringExtra("time"));
		assertEquals("6", online.getStringExtra("type"));
		a.findViewById(R.id.payment_method_rl3).performClick();
		Intent cash = next(a);
		assertEquals(OnlinePaymentActivity.class.getName(), cash.getComponent().getClassName());
		assertEquals("80", cash.getStringExtra("money"));
		a.findViewById(R.id.payment_method_return).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void confirmOrderWithoutCouponsShowsThePlainTotal() throws Exception {
		signedIn();
		OrderManagementActivity a = start(OrderManagementActivity.class,
				intent(OrderManagementActivity.class, book("601", "80")));
		// With no coupons, the page shows a toast, makes gone_text visible and prints the total as
		// given, "80". The payment then gets no time extra.
		assertEquals("您还没有相关的优惠券", lastToast());
		assertEquals(View.VISIBLE, a.findViewById(R.id.gone_text).getVisibility());
		assertEquals("合计：80元起", text(a.findViewById(R.id.order_rl3_tv4)));

		a.findViewById(R.id.order_rl6).performClick();
		Intent pay = next(a);
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("80", pay.getStringExtra("money"));
		assertNull(pay.getStringExtra("time"));
	}

	@Test
	public void aCouponTappedTakesItsValueOffTheTotal() throws Exception {
		signedIn();
		// Posting to huang gives the user one coupon, as the list then shows one entry. With
		// coupons listed, the total is printed with two decimals, so 80 shows as "80.00".
		post("/app/index/huang", params("uid", uid, "id", "1", "jifen", "100", "zhang", "1", "city", "1"));
		OrderManagementActivity a = start(OrderManagementActivity.class,
				intent(OrderManagementActivity.class, book("601", "80")));
		ListView lv = (ListView) a.findViewById(R.id.order_xlv);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("合计：80.00元起", text(a.findViewById(R.id.order_rl3_tv4)));

		// Tapping the coupon takes 10 off, 80.00 to 70.00, and shows its tick. The payment then
		// gets money "70.00" and a non-empty end_time.
		lv.performItemClick(null, 0, 0);
		assertEquals("合计：70.00元起", text(a.findViewById(R.id.order_rl3_tv4)));
		assertEquals(View.VISIBLE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_coupons_iv)
				.getVisibility());
		a.findViewById(R.id.order_rl6).performClick();
		Intent pay = next(a);
		assertEquals("70.00", pay.getStringExtra("money"));
		assertTrue(pay.getStringExtra("end_time").length() > 0);

		// A second tap deselects the coupon and puts back the plain "80" with no decimals.
		lv.performItemClick(null, 0, 0);
		assertEquals("合计：80元起", text(a.findViewById(R.id.order_rl3_tv4)));
		assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_coupons_iv)
				.getVisibility());
	}

	@Test
	public void aCouponWorthMoreThanThePriceIsRefusedAndUndoesTheEarlierOne() throws Exception {
		signedIn();
		post("/app/index/huang", params("uid", uid, "id", "1", "jifen", "100", "zhang", "1", "city", "1"));
		post("/app/index/huang", params("uid", uid, "id", "3", "jifen", "200", "zhang", "1", "city", "1"));
		// The money extra is set to 15. The first coupon, worth 10, brings it to 5.00. The second,
		// worth more than 15, is refused, and that refusal also clears the first coupon, restoring
		// "15".
		Intent intent = intent(OrderManagementActivity.class, book("601", "80")).putExtra("money", "15");
		OrderManagementActivity a = start(OrderManagementActivity.class, intent);
		ListView lv = (ListView) a.findViewById(R.id.order_xlv);
		lv.performItemClick(null, 0, 0);
		assertEquals("合计：5.00元起", text(a.findViewById(R.id.order_rl3_tv4)));
		lv.performItemClick(null, 1, 1);
		assertEquals("此单无法使用优惠券", lastToast());
		assertEquals("合计：15元起", text(a.findViewById(R.id.order_rl3_tv4)));
		for (int i = 0; i < 2; i++) {
			assertEquals(View.GONE, lv.getAdapter().getView(i, null, lv).findViewById(R.id.item_coupons_iv)
					.getVisibility());
		}
		// neither coupon nor its discount is handed on to the payment
		a.findViewById(R.id.order_rl6).performClick();
		Intent pay = next(a);
		assertEquals("15", pay.getStringExtra("money"));
		assertNull(pay.getStringExtra("time"));
	}

	@Test
	public void anUnreachableBackendShowsNetworkFailure() throws Exception {
		signedIn();
		// Every screen and the WeChat answer intent are prepared while online. Only then does the
		// test go offline, so each later network step fails.
		JSONObject o = book("101", "50");
		ChangeOrderActivity change = start(ChangeOrderActivity.class, intent(ChangeOrderActivity.class, o));
		OrderManagementActivity confirm = start(OrderManagementActivity.class, intent(OrderManagementActivity.class, o));
		confirm.findViewById(R.id.order_rl6).performClick();
		OrderPayActivity pay = start(OrderPayActivity.class, next(confirm));
		pay.findViewById(R.id.pay_zhifu).performClick();
		settle();
		Intent answer = next(pay);
		offline();

		change.findViewById(R.id.bt_service_order_summit_bt).performClick();
		settle();
		assertEquals("网络连接失败", lastToast());
		start(OrderManagementActivity.class, intent(OrderManagementActivity.class, o));
		assertEquals("网络连接失败", lastToast());
		// With the answer reporting a payment, the entry activity tries to settle the order and
		// must show the failure toast.
		WXAPIFactory.answerPaid = true;
		start(WXPayEntryActivity.class, answer.putExtra("_wxapi_baseresp_errcode", 0));
		assertEquals("网络连接失败", lastToast());
	}

	@Test
	public void cancelOrderAsksAndCancelsIt() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		OrderManagementActivity a = start(OrderManagementActivity.class, intent(OrderManagementActivity.class, o));
		// Going offline first makes the confirmed cancel fail: a toast appears and the page stays
		// open. The port is then restored for the real cancel.
		String port = offline();
		a.findViewById(R.id.order_rl5).performClick();
		confirmPopup();
		assertEquals("网络连接失败", lastToast());
		assertFalse(a.isFinishing());
		System.setProperty("http.proxyPort", port);

		a.findViewById(R.id.order_rl5).performClick();
		// The cancel question is shown first, and only the confirm removes the order.
		assertEquals(View.VISIBLE, a.findViewById(R.id.login_rl5_two_shezhi).getVisibility());
		confirmPopup();
		assertTrue(a.isFinishing());
		assertNull(order(o.getString("time")));
	}

	/** From 确定 on the confirm page through OrderPayActivity to the WeChat answer. */
	private WXPayEntryActivity payByWeChat(JSONObject o, boolean coupon) throws Exception {
		// With coupon set, the first coupon is tapped, so the amount shown must be 70: an 80 order
		// minus 10. Otherwise it must be the order's money. A delta of 0 requires exact equality.
		PaymentMethodActivity method = start(PaymentMethodActivity.class, intent(PaymentMethodActivity.class, o));
		method.findViewById(R.id.payment_method_rl2).performClick();
		OrderManagementActivity a = start(OrderManagementActivity.class, next(method));
		if (coupon) {
			((ListView) a.findViewById(R.id.order_xlv)).performItemClick(null, 0, 0);
		}
		a.findViewById(R.id.order_rl6).performClick();
		OrderPayActivity pay = start(OrderPayActivity.class, next(a));
		assertEquals(coupon ? 70 : o.getDouble("money"), Double.parseDouble(text(pay.findViewById(R.id.pay_money))
				.replace("元", "")), 0);
		pay.findViewById(R.id.pay_zhifu).performClick();
		settle();
		Intent answer = next(pay);
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		return start(WXPayEntryActivity.class, answer);
	}

	@Test
	public void weChatNotPaidShowsCancelled() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		WXPayEntryActivity wx = payByWeChat(o, false);
		assertEquals("支付取消", lastToast());
		assertTrue(wx.isFinishing());
		assertEquals("1", order(o.getString("time")).getString("state"));
	}

	@Test
	public void weChatPaidSettlesTheOrderAndOpensTheRating() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		WXAPIFactory.answerPaid = true;
		WXPayEntryActivity wx = payByWeChat(o, false);
		assertEquals("支付成功，对商家进行评价", lastToast());
		Intent rate = next(wx);
		assertEquals(AppriseActivity.class.getName(), rate.getComponent().getClassName());
		assertEquals(o.getString("time"), rate.getStringExtra("time"));
		assertEquals("601", rate.getStringExtra("jia_id"));
		assertEquals(o.getString("team_id"), rate.getStringExtra("team_id"));
		assertEquals("2", order(o.getString("time")).getString("state"));
	}

	@Test
	public void aCouponPaidWithIsUsedUpAndNotSentWithTheNextOrder() throws Exception {
		signedIn();
		post("/app/index/huang", params("uid", uid, "id", "1", "jifen", "100", "zhang", "1", "city", "1"));
		WXAPIFactory.answerPaid = true;
		payByWeChat(book("601", "80"), true);
		assertEquals("支付成功，对商家进行评价", lastToast());
		assertEquals("a", new JSONObject(post("/app/user/usejuan", params("uid", uid, "city", "1", "type", "6")))
				.getString("list"));

		JSONObject next = book("301", "60");
		payByWeChat(next, false);
		assertEquals("支付成功，对商家进行评价", lastToast());
		assertEquals("2", order(next.getString("time")).getString("state"));
	}

	@Test
	public void aPaidRetryAfterACancelledCouponAttemptSettlesAtTheRetrysAmount() throws Exception {
		signedIn();
		post("/app/index/huang", params("uid", uid, "id", "1", "jifen", "100", "zhang", "1", "city", "1"));
		JSONObject o = book("601", "80");
		payByWeChat(o, true);
		assertEquals("支付取消", lastToast());
		WXAPIFactory.answerPaid = true;
		payByWeChat(o, false);
		assertEquals("支付成功，对商家进行评价", lastToast());

		int before = fen();
		AppriseActivity a = start(AppriseActivity.class, intent(AppriseActivity.class, o));
		((EditText) a.findViewById(R.id.et_apprise_et)).setText("准时");
		a.findViewById(R.id.bt_apprise_bt).performClick();
		settle();
		assertEquals(before + 80, fen());
	}

	@Test
	public void cashPaymentAsksAndMarksTheOrderPaid() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		PaymentMethodActivity method = start(PaymentMethodActivity.class, intent(PaymentMethodActivity.class, o));
		method.findViewById(R.id.payment_method_rl3).performClick();
		OnlinePaymentActivity a = start(OnlinePaymentActivity.class, next(method));
		assertEquals("合计：80元起", text(a.findViewById(R.id.online_payment_rl3_tv4)));
		a.findViewById(R.id.online_payment_rl6).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.relativeLayout_queding_shezhi).performClick();
		// Confirming closes the popup before the request is sent, so a second tap cannot send it
		// twice.
		assertFalse(pop.isShowing()); // one tap, one request
		settle();
		assertEquals("提交成功，对商家进行评价", lastToast());
		Intent rate = next(a);
		assertEquals(AppriseActivity.class.getName(), rate.getComponent().getClassName());
		assertEquals(o.getString("time"), rate.getStringExtra("time"));
		assertEquals("2", order(o.getString("time")).getString("state"));
	}

	@Test
	public void cashPageCancelAsksAndCancelsTheOrder() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		OnlinePaymentActivity a = start(OnlinePaymentActivity.class, intent(OnlinePaymentActivity.class, o));
		// The first confirmed cancel runs offline and must fail without closing the page. After
		// the port is restored, the second one cancels and finishes the page.
		String port = offline();
		a.findViewById(R.id.online_payment_rl5).performClick();
		confirmPopup();
		assertEquals("网络连接失败", lastToast());
		assertFalse(a.isFinishing());
		System.setProperty("http.proxyPort", port);

		a.findViewById(R.id.online_payment_rl5).performClick();
		confirmPopup();
		assertTrue(a.isFinishing());
		assertNull(order(o.getString("time")));
	}

	@Test
	public void ratingStoresTheCommentAddsPointsAndSharesOnce() throws Exception {
		signedIn();
		JSONObject o = book("601", "80");
		// The order is first settled through zhifuxia, because rating applies to a paid order.
		post("/app/user/zhifuxia", params("uid", uid, "city", "1", "money", "80", "yuyuetime", o.getString("time")));
		int before = fen();
		ActivityController<AppriseActivity> c = Robolectric.buildActivity(AppriseActivity.class,
				intent(AppriseActivity.class, o)).setup();
		settle();
		AppriseActivity a = c.get();
		((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
		// Setting 4 stars shows "4.0分". Submitting with an empty comment is refused with a toast.
		assertEquals("4.0分", text(a.findViewById(R.id.tv_apprise_price_tv)));
		a.findViewById(R.id.bt_apprise_bt).performClick();
		assertEquals("请填写评价", lastToast());

		((EditText) a.findViewById(R.id.et_apprise_et)).setText("师傅很准时");
		a.findViewById(R.id.bt_apprise_bt).performClick();
		// The share sheet opens only after the rating request finishes. Then the order is in state
		// "3", fen has risen by 80, and the share text names the service.
		assertNull(ShareAction.lastOpened); // shared once the rating is stored, not before
		settle();
		assertEquals("评价成功", lastToast());
		assertEquals("3", order(o.getString("time")).getString("state"));
		assertEquals(before + 80, fen());
		assertEquals("上门服务，一键预约", ShareAction.lastOpened.getTitle());
		assertTrue(ShareAction.lastOpened.getText().contains("马桶疏通"));

		// Coming back through stop and restart after the share finishes the activity and adds
		// another 100 points, 180 over the starting value.
		c.pause().stop().restart();
		settle();
		assertTrue(a.isFinishing());
		assertEquals(before + 180, fen());
	}
}
