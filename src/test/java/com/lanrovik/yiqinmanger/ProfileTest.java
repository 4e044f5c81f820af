/*
 * Exercises the profile screen and the pages reached from it, each test starting from a newly
 * registered, signed-in user created in user(). Edits go through the screen's popups and are
 * checked three ways: by the toast, by the profile text and by the record the backend returns from
 * center(). Images arrive from a loader on its own thread, so loaded() polls the main looper until
 * a drawable appears. WebView pages are judged only by the URL they were asked to load.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.lanrovik.yiqinmanger.wheelview.WheelView;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Profile, phone change, coupons, settings/about/QR code/hot topics, join. */
public class ProfileTest extends BackendTestBase {

	private String uid;

	/**
	 * Runs before each test, so every test has its own user and starting profile; uid is kept for
	 * the direct backend calls.
	 */
	@Before
	public void user() throws Exception {
		uid = registerUser("13600000001", "小周", "123456", null);
		signIn(uid, "13600000001");
	}

	private static String tv(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void click(View v, int id) {
		// Settles after the click so any request the click starts has answered before the test
		// looks.
		v.findViewById(id).performClick();
		settle();
	}

	private JSONObject center() throws Exception {
		// The center call answers with an array whose first object holds the profile fields the
		// tests compare.
		return new org.json.JSONArray(post("/app/user/center", params("uid", uid, "city", "1"))).getJSONObject(0);
	}

	// 用编辑弹窗改一项：点开该行，填入，点确定
	private static void edit(Activity a, int row, String value) {
		// Clicking the row opens the edit popup; its text field and OK button are found through
		// popup().
		a.findViewById(row).performClick();
		((EditText) popup(a, R.id.editText1)).setText(value);
		popup(a, R.id.relativeLayout_queding).performClick();
		settle();
	}

	// 等图片加载器（自己的线程）把图放进去
	private static android.graphics.drawable.Drawable loaded(ImageView v) throws Exception {
		// Up to 200 rounds of 25 ms, about 5 seconds, each idling the main looper so the loader's
		// posted result can run. It returns null if nothing arrived, which the callers'
		// assertNotNull turns into a failure.
		for (int i = 0; i < 200 && v.getDrawable() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return v.getDrawable();
	}

	// 替身的网页（WebView 在这里不联网）
	@Test
	public void profileShowsTheUserAndEditsNicknameEmailAddress() throws Exception {
		Activity a = open(CenterxiangxiActivity.class);
		View v = a.getWindow().getDecorView();
		assertEquals("小周", tv(v, R.id.textView_xianshi_nichen));
		assertEquals("未设置", tv(v, R.id.textView_xianshi_youxiang));
		assertEquals("13600000001", tv(v, R.id.textView_xianshi_shouji));
		// The progress view is hidden once the profile has loaded.
		assertEquals(View.GONE, a.findViewById(R.id.pb).getVisibility());

		// The nickname popup opens filled with the current nickname, and cancelling closes it
		// without a request.
		a.findViewById(R.id.Relaout_nicheng).performClick();
		assertEquals("小周", text(popup(a, R.id.editText1)));
		popup(a, R.id.relativeLayout_quxiao).performClick();
		// A single space counts as empty, so the input is trimmed before the check.
		edit(a, R.id.Relaout_nicheng, " ");
		assertEquals("输入的内容不能为空", lastToast());
		popup(a, R.id.relativeLayout_quxiao).performClick();
		edit(a, R.id.Relaout_nicheng, "老周");
		assertEquals("昵称修改成功", lastToast());
		assertEquals("老周", tv(v, R.id.textView_xianshi_nichen));

		// An address with nothing after the @ fails the email check.
		edit(a, R.id.Relaout_youxiang, "zhou@");
		assertEquals("请您输入正确的邮箱", lastToast());
		edit(a, R.id.Relaout_youxiang, "zhou@example.com");
		assertEquals("邮箱修改成功", lastToast());
		assertEquals("zhou@example.com", tv(v, R.id.textView_xianshi_youxiang));

		// The new address is also stored in YiQinSharePreference and read back from there.
		edit(a, R.id.Relaout_adress, "幸福路1号");
		assertEquals("地址修改成功", lastToast());
		assertEquals("幸福路1号", tv(v, R.id.textView_xianshi_dihzi));
		assertEquals("幸福路1号", YiQinSharePreference.getString(app(), "未设置"));

		// The backend record must carry all three edits, which shows they were sent and not only
		// shown.
		JSONObject u = center();
		assertEquals("老周", u.getString("nicen"));
		assertEquals("zhou@example.com", u.getString("email"));
		assertEquals("幸福路1号", u.getString("dizi"));
	}

	@Test
	public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
		CenterxiangxiActivity a = open(CenterxiangxiActivity.class);
		ImageView avatar = (ImageView) a.findViewById(R.id.imageView_touxiang_center);
		assertNotNull(loaded(avatar));
		// Cancelling the photo popup must hide it.
		avatar.performClick();
		View cancel = popup(a, R.id.item_popupwindows_cancel);
		cancel.performClick();
		assertFalse(cancel.isShown());

		// Choosing the album starts a pick for result, and the chosen image's URI is fed back as
		// that result.
		avatar.performClick();
		popup(a, R.id.item_popupwindows_Photo).performClick();
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri photo = Uri.parse("content://media/external/images/media/7");
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

		// The pick result leads to a crop request on the same URI, and the crop result carries the
		// cropped bitmap in the "data" extra.
		IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(photo, crop.intent.getData());
		Bitmap cropped = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		settle();
		assertEquals("头像修改成功", lastToast());
		// assertSame: the avatar shows the very bitmap that the crop returned, and the upload
		// leaves a .jpg name in the backend record.
		assertSame(cropped, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
		String pic = center().getString("pic");
		assertTrue(pic, pic.endsWith(".jpg"));
	}

	@Test
	public void changePhoneFromTheProfile() throws Exception {
		// A second user owns the next number, so choosing that number gives the already-exists
		// toast.
		registerUser("13600000002", "小吴", "123456", null);
		CenterxiangxiActivity profile = open(CenterxiangxiActivity.class);
		profile.findViewById(R.id.Relaout_phone).performClick();
		Activity r = start(RevisePhoneActivity.class, next(profile));
		View v = r.getWindow().getDecorView();
		assertEquals("13600000001", tv(v, R.id.editText1));

		click(v, R.id.button2);
		assertEquals("输入的新手机号不能为空", lastToast());
		((EditText) r.findViewById(R.id.editText3)).setText("13600000002");
		// The duplicate check runs before any code is sent.
		click(v, R.id.button2);
		assertEquals("该手机号已经存在", lastToast());
		((EditText) r.findViewById(R.id.editText3)).setText("13600000003");
		click(v, R.id.button2);
		// the code comes by text message: the user types it in
		assertEquals("验证码已发送", lastToast());
		// The app does not fill in the code field, so the test types the code that the backend
		// recorded as sent.
		assertEquals("", tv(v, R.id.editText4));
		((EditText) r.findViewById(R.id.editText4)).setText(backend.Backend.sentCode("13600000003"));

		((EditText) r.findViewById(R.id.editText2)).setText("654321");
		// A wrong password refuses the change and keeps the screen open.
		click(v, R.id.Relaout_mima_zhaohui);
		assertEquals("修改失败,请您确认密码是否正确", lastToast());
		assertFalse(r.isFinishing());

		((EditText) r.findViewById(R.id.editText2)).setText("123456");
		// With the right password the new number reaches preferences, the still-open profile
		// screen and the backend.
		click(v, R.id.Relaout_mima_zhaohui);
		assertEquals("修改成功", lastToast());
		assertTrue(r.isFinishing());
		assertEquals("13600000003", YiQinSharePreference.getString(app(), "USERNAME"));
		assertEquals("13600000003", tv(profile.getWindow().getDecorView(), R.id.textView_xianshi_shouji));
		assertEquals("13600000003", center().getString("phone"));
	}

	@Test
	public void couponsListedWithLoadMoreOrNone() throws Exception {
		// A user with no coupons gets the no-data toast and the empty notice.
		Activity none = open(YouhuijuanActivity.class);
		assertEquals("暂无数据", lastToast());
		assertEquals(View.VISIBLE, none.findViewById(R.id.youhui_tv1).getVisibility());

		// 积分够换 12 张 5 元券（每张 50 分）：再买 300 分
		post("/app/user/wxpay", params("uid", uid, "money", "6", "type", "2", "city", "1"));
		// 6 yuan buys 300 points, making 600, which is exactly twelve 50-point coupons.
		post("/app/user/chongzhi", params("uid", uid, "money", "6", "city", "1"));
		assertEquals("a", new JSONObject(post("/app/index/huang",
				params("uid", uid, "id", "2", "jifen", "50", "zhang", "12", "city", "1"))).getString("a"));

		Activity a = open(YouhuijuanActivity.class);
		ListView list = (ListView) a.findViewById(R.id.listView_youhuijuan);
		assertEquals(View.GONE, a.findViewById(R.id.youhui_tv1).getVisibility());
		// The first page holds 10; the adapter is unwrapped so that header and footer views are
		// not counted.
		assertEquals(10, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		// populateItems creates the row views so that a row's text can be found.
		shadowOf(list).populateItems();
		assertEquals("家电维修券", tv(list, R.id.textView_juanname));
		// Load more fetches the remaining two, 12 in all.
		click(list, R.id.xlistview_footer_content);
		assertEquals(12, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
	}

	@Test
	public void settingsAboutQrCodeAndHotTopics() throws Exception {
		CenterxiangxiActivity profile = open(CenterxiangxiActivity.class);
		// The settings icon on the profile opens settings, and its back button finishes that
		// screen.
		profile.findViewById(R.id.imageView_shezhi).performClick();
		Activity s = start(ShezhiActivity.class, next(profile));
		s.findViewById(R.id.back_top_shezhi).performClick();
		assertTrue(s.isFinishing());

		Activity about = open(AboutActivity.class);
		assertEquals("亿勤管家", tv(about.getWindow().getDecorView(), R.id.textView1));
		assertEquals("版本号：1.0", tv(about.getWindow().getDecorView(), R.id.textView2));
		about.findViewById(R.id.back_top).performClick();
		assertTrue(about.isFinishing());

		Activity qr = open(ErWeiMaActivity.class);
		ImageView code = (ImageView) qr.findViewById(R.id.ewm_iv);
		// The QR image also comes through the loader, so it is awaited.
		assertNotNull(loaded(code));
		qr.findViewById(R.id.erweima_rl1).performClick();
		assertTrue(qr.isFinishing());

		Activity hot = open(ReDianActivity.class);
		String url = shadowOf((WebView) hot.findViewById(R.id.webView1)).getLastLoadedUrl();
		// The hot topics page is loaded with the city as its query.
		assertEquals("http://app.service.example/app/index/hots?city=1", url);
	}

	@Test
	public void joinPicksCityExperienceServiceAndOpensTheAgreement() throws Exception {
		JoinYiQinActivity j = open(JoinYiQinActivity.class);
		View v = j.getWindow().getDecorView();
		View wheels = j.findViewById(R.id.rl_join_city);
		// The city field shows the wheel panel, and cancel hides it without changing the field.
		click(v, R.id.join_yiqin_city);
		assertEquals(View.VISIBLE, wheels.getVisibility());
		click(v, R.id.button_quxiao);
		assertEquals(View.GONE, wheels.getVisibility());
		click(v, R.id.join_yiqin_city);
		((WheelView) j.findViewById(R.id.id_province)).setCurrentItem(4);
		((WheelView) j.findViewById(R.id.id_city)).setCurrentItem(1);
		// Province item 4 and city item 1 are joined into one string in the field.
		click(v, R.id.button_queding);
		assertEquals("河北省唐山市", tv(v, R.id.join_yiqin_city));
		assertEquals(View.GONE, wheels.getVisibility());

		click(v, R.id.join_gzjy);
		((WheelView) popup(j, R.id.jingyan)).setCurrentItem(4);
		// Confirming closes the experience popup and writes wheel item 4 into the field.
		View ok = popup(j, R.id.queding);
		ok.performClick();
		assertFalse(ok.isShown());
		assertEquals("1-2年", tv(v, R.id.join_gzjy));

		click(v, R.id.join_fuwu);
		((WheelView) popup(j, R.id.jingyan)).setCurrentItem(5);
		// The service popup reuses a wheel with the id jingyan, and its item 5 is written into the
		// field.
		popup(j, R.id.queding).performClick();
		assertEquals("管道疏通", tv(v, R.id.join_fuwu));

		click(v, R.id.xieyi_tv);
		Activity x = start(XieYiActivity.class, next(j));
		String url = shadowOf((WebView) x.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/app/index/xieyis"));
	}
}
