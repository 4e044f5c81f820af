/*
 * Drives the booking flow against Backend. A service list row opens the item page, and its booking
 * button opens AppointmentServiceMainActivity with the item's title, price and id. The booking
 * screen is filled through its fields and through the date and time wheels in its popup. It is
 * then submitted, and the stored order and email note are checked on Backend. The last test checks
 * the empty-field toasts, the confirmation popup's width, and that a second open order for the
 * same item is refused.
 */
package com.lanrovik.yiqinmanger;

import static com.lanrovik.yiqinmanger.ServicePagesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lanrovik.yiqinmanger.wheelview.WheelView;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Backend;

/** A service item and booking it. */
public class BookingTest extends BackendTestBase {

	private static final String PHONE = "13900000055";

	/**
	 * Registers and signs in the fixed PHONE user, then saves an address for city 1 over HTTP; the
	 * booking screen is later expected to show that address.
	 */
	private String signedInWithAddress(String dizi) throws Exception {
		String uid = registerUser(PHONE, "小五", "123456", null);
		signIn(uid, PHONE);
		post("/app/user/dizi", params("uid", uid, "city", "1", "dizi", dizi));
		return uid;
	}

	@Test
	public void serviceItemShowsItsDetailsAndOpensTheBooking() throws Exception {
		signedInWithAddress("示例路2号");
		ServiceDetialActivity list = open(ServiceDetialActivity.class, "name", "家政保洁", "type", "8");
		row(list, "日常保洁").performClick();
		ServiceContentActivity item = start(ServiceContentActivity.class, next(list));
		assertEquals("家政保洁", text(item.findViewById(R.id.title_tv)));
		assertEquals("日常保洁", text(item.findViewById(R.id.tv_firstpage_title)));
		assertEquals("50元起", text(item.findViewById(R.id.tv_firstpage_price)));
		assertEquals("2小时起，工具自带", text(item.findViewById(R.id.tv_firstpage_content)));

		// The booking intent carries the price as a bare number, without the suffix shown on the
		// item page.
		item.findViewById(R.id.bt_appointment_service_bt).performClick();
		Intent booking = next(item);
		assertEquals(AppointmentServiceMainActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals("日常保洁", booking.getStringExtra("title"));
		assertEquals("50", booking.getStringExtra("money"));
		assertEquals("101", booking.getStringExtra("id"));
	}

	@Test
	public void movingItemWithoutTextShowsItsPage() throws Exception {
		signedInWithAddress("示例路2号");
		MoveHomeDetialActivity list = open(MoveHomeDetialActivity.class, "name", "搬家搬运", "type", "7");
		row(list, "居民搬家").performClick();
		ServiceContentActivity item = start(ServiceContentActivity.class, next(list));
		assertEquals("200元起", text(item.findViewById(R.id.tv_firstpage_price)));
		// This item's page is checked through the URL its WebView loaded.
		assertEquals("http://service.example/app/index/content?id=201",
				shadowOf((WebView) item.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void bookingNotifiesAndClosesTheServicePages() throws Exception {
		String uid = signedInWithAddress("示例路2号");
		ServiceDetialActivity list = open(ServiceDetialActivity.class, "name", "家政保洁", "type", "8");
		row(list, "日常保洁").performClick();
		ServiceContentActivity item = start(ServiceContentActivity.class, next(list));
		item.findViewById(R.id.bt_appointment_service_bt).performClick();
		AppointmentServiceMainActivity a = start(AppointmentServiceMainActivity.class, next(item));
		assertEquals("日常保洁", text(a.findViewById(R.id.pop_set_up_tv)));
		assertEquals(PHONE, text(a.findViewById(R.id.et_appointment_service_tel)));
		assertEquals("示例路2号", text(a.findViewById(R.id.et_appointment_service_dizhi)));

		// Submitting before a time is picked only shows a toast.
		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		assertEquals("选择的时间不能为空", lastToast());

		// the wheels: the 28th of next month at 09:30
		a.findViewById(R.id.et_appointment_select_time_et).performClick();
		// Next month from today. The year wheel index is the year offset, 1 when next month falls
		// in the next year and 0 otherwise. The month wheel index is Calendar's zero-based month.
		Calendar when = Calendar.getInstance();
		when.add(Calendar.MONTH, 1);
		((WheelView) popup(a, R.id.year)).setCurrentItem(when.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
		((WheelView) popup(a, R.id.month)).setCurrentItem(when.get(Calendar.MONTH));
		((WheelView) popup(a, R.id.day)).setCurrentItem(27);
		((WheelView) popup(a, R.id.time)).setCurrentItem(9);
		// the minutes by a drag of two items up from 28, drawn before and after
		WheelView min = (WheelView) popup(a, R.id.min);
		// Set directly to 28, the drag below must move it to 30 for the expected 09:30.
		min.setCurrentItem(28);
		// Idles and draws so the wheel is laid out and has a real height before step is taken from
		// it.
		draw(min.getRootView());
		// Taking step as one row, the move goes two and a half rows up from the bottom pixel.
		// WheelView's integer division turns that into count -2, moving 28 to 30, and ACTION_UP
		// drops the half row left over.
		int y = min.getHeight() - 1, step = min.getHeight() / 5;
		min.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		min.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y - step * 2 - step / 2, 0));
		min.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y - step * 2 - step / 2, 0));
		draw(min.getRootView());
		popup(a, R.id.queding).performClick();
		// Month plus one because Calendar months count from 0.
		String fuwutime = String.format("%d-%02d-28 09:30", when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1);
		assertEquals(fuwutime, text(a.findViewById(R.id.et_appointment_select_time_et)));

		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		settle();
		JSONArray orders = new JSONObject(post("/app/user/dingdan", params("uid", uid, "city", "1"))).getJSONArray("list");
		assertEquals(1, orders.length());
		JSONObject order = orders.getJSONObject(0);
		assertEquals("日常保洁", order.getString("title"));
		assertEquals(fuwutime, order.getString("fuwutime"));
		assertEquals("示例路2号", order.getString("dizi"));
		assertEquals(PHONE, order.getString("tel"));
		// Exactly one email note, with the same time field as the order, means the booking sent
		// one notification.
		JSONArray mails = new JSONArray(Backend.notes("email").toJSONString());
		assertEquals(1, mails.length());
		assertEquals(order.getString("time"), mails.getJSONObject(0).getString("time"));
		// The submit leaves set_up_bg visible, and the popup's button below then closes the
		// booking, item and list screens.
		assertEquals(View.VISIBLE, a.findViewById(R.id.set_up_bg).getVisibility());

		popup(a, R.id.bt_content_summit_bt).performClick();
		settle();
		assertTrue(a.isFinishing());
		assertTrue(item.isFinishing());
		assertTrue(list.isFinishing());
	}

	/**
	 * The xhdpi qualifier fixes the density that the 600 px width check below depends on.
	 */
	@Test
	@Config(qualifiers = "xhdpi")
	public void emptyFieldsAndASecondBookingOfTheSameItemAreRefused() throws Exception {
		signedInWithAddress("示例路2号");
		AppointmentServiceMainActivity a = open(AppointmentServiceMainActivity.class, "title", "日常保洁", "money",
				"50", "id", "101");
		EditText time = (EditText) a.findViewById(R.id.et_appointment_select_time_et);
		EditText dizi = (EditText) a.findViewById(R.id.et_appointment_service_dizhi);
		EditText tel = (EditText) a.findViewById(R.id.et_appointment_service_tel);
		// Any text in the time field passes its empty check, so the wheels are not needed here.
		time.setText("2030-01-02 10:00");
		// A single space is refused like an empty address.
		dizi.setText(" ");
		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		assertEquals("输入的地址不能为空", lastToast());
		dizi.setText("示例路2号");
		tel.setText("");
		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		assertEquals("输入的电话号码不能为空", lastToast());
		tel.setText(PHONE);
		a.findViewById(R.id.bt_service_order_summit_bt).performClick();
		settle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.set_up_bg).getVisibility());
		assertEquals(600, popupWidth(a, R.id.bt_content_summit_bt));

		// A second screen for the same item, with another time, is refused while the first order
		// is open; the screen stays open and no second email is noted.
		AppointmentServiceMainActivity again = open(AppointmentServiceMainActivity.class, "title", "日常保洁",
				"money", "50", "id", "101");
		((EditText) again.findViewById(R.id.et_appointment_select_time_et)).setText("2030-01-03 10:00");
		again.findViewById(R.id.bt_service_order_summit_bt).performClick();
		settle();
		assertEquals("你还有未完成同类订单，请先完成", lastToast());
		assertFalse(again.isFinishing());
		assertEquals(1, Backend.notes("email").size());
	}

	private static void draw(View v) {
		// Runs pending main-looper work first, then draws the whole view tree into an offscreen
		// bitmap of its size, so the views' drawing code runs.
		shadowOf(Looper.getMainLooper()).idle();
		v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
