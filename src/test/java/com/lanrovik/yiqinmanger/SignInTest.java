/*
 * Drives the sign-in page (LogActivity) and the three-step registration page (ZhuceActivity) under
 * Robolectric by typing into fields and clicking views. Each page is started with
 * buildActivity(...).setup(), and any click that makes a request is followed by settle() before
 * the toast or the opened page is checked. Helpers from BackendTestBase create accounts
 * (registerUser returns the new uid), read the last toast and return the class name of the
 * activity a page started, which is null if none. The tests also look at the backend directly:
 * through Backend.sentCode for the SMS code and post() for raw replies.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ActivityController;

/** Launch, sign-in and registration. */
public class SignInTest extends BackendTestBase {

	/**
	 * Writes text into the view with the given id; it throws ClassCastException if that id is not
	 * an EditText.
	 */
	private static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void launchShowsSignInOrMainWhenSignedIn() throws Exception {
		// With nobody signed in, the launch page must stay open, show the phone field and start
		// nothing.
		LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
		assertFalse(log.isFinishing());
		assertEquals(View.VISIBLE, log.findViewById(R.id.editText_user).getVisibility());
		assertNull(opened(log));

		// After an account is saved as signed in, a fresh launch must go straight to MainActivity
		// and finish itself, so Back does not return to the sign-in form.
		signIn(registerUser("13800000001", "小王", "123456", null), "13800000001");
		LogActivity again = Robolectric.buildActivity(LogActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), opened(again));
		assertTrue(again.isFinishing());
	}

	@Test
	public void signInSavesTheUserAndOpensMain() throws Exception {
		String uid = registerUser("13800000002", "小李", "secret", null);
		LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
		type(log, R.id.editText_user, "13800000002");
		type(log, R.id.editText_pswd, "secret");
		log.findViewById(R.id.relativeLayout_denglu).performClick();
		// The click starts a request, so the reply is only handled after settle(); asserting
		// earlier would see no opened page.
		settle();
		assertEquals(MainActivity.class.getName(), opened(log));
		assertEquals(uid, YiQinSharePreference.getString(app(), ""));
		assertEquals("13800000002", YiQinSharePreference.getString(app(), "USERNAME"));
		assertEquals("1", YiQinSharePreference.getString(app(), "CITYID"));
	}

	@Test
	public void signInRefusesWrongPasswordAndEmptyFields() throws Exception {
		registerUser("13800000003", "小张", "secret", null);
		LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
		type(log, R.id.editText_user, "13800000003");
		log.findViewById(R.id.relativeLayout_denglu).performClick();
		settle();
		assertEquals("请您输入密码", lastToast());	// 没有发出请求, 不会有替身的回复
		type(log, R.id.editText_pswd, "wrong");
		log.findViewById(R.id.relativeLayout_denglu).performClick();
		settle();
		// Backend's /app/reg/login answers {"a":"b"} when the password differs, and the page must
		// turn that into this toast, open nothing and store no uid.
		assertEquals("手机号或密码输入有误", lastToast());
		assertNull(opened(log));
		assertEquals("", YiQinSharePreference.getString(app(), ""));

		log.findViewById(R.id.Relaout_zhuce).performClick();
		assertEquals(ZhuceActivity.class.getName(), opened(log));
	}

	@Test
	public void registerInThreeSteps() throws Exception {
		// A controller rather than the activity is kept, so the sign-in page can later be paused,
		// stopped and restarted like a page left in the back stack.
		ActivityController<LogActivity> log = Robolectric.buildActivity(LogActivity.class).setup();
		log.get().findViewById(R.id.Relaout_zhuce).performClick();
		log.pause().stop();
		// Registration is started from the intent the sign-in page fired, not built fresh, so the
		// test covers the real hand-off.
		ZhuceActivity z = start(ZhuceActivity.class, next(log.get()));
		TextView code = (TextView) z.findViewById(R.id.bt_get_code_bt);
		code.performClick();
		// With no phone typed, the refusal toast appears without settle(), so the check runs
		// before any request.
		assertEquals("请您输入手机号", lastToast());
		type(z, R.id.editText_phone_zhuce, "13900000001");
		code.performClick();
		settle();
		assertEquals("验证码已发送", lastToast());
		assertTrue(code.getText().toString().endsWith("秒后重新获取"));
		// A successful send switches the button into its countdown and disables it, and the page
		// moves from step one to step two.
		assertFalse(code.isEnabled());
		assertEquals(View.GONE, z.findViewById(R.id.Relaout_one).getVisibility());
		assertEquals(View.VISIBLE, z.findViewById(R.id.Relaout_two).getVisibility());

		// the code goes to the phone alone, never in the reply
		assertFalse(post("/app/reg/dx", params("phone", "13900000001", "city", "1"))
				.contains(backend.Backend.sentCode("13900000001")));
		// sentCode is read after the extra /app/reg/dx post above, because that post replaced the
		// stored code, and Backend checks the submitted code against the latest one.
		type(z, R.id.editText_yanzhenma, backend.Backend.sentCode("13900000001"));
		z.findViewById(R.id.Relaout_zhuce_next).performClick();
		assertEquals(View.VISIBLE, z.findViewById(R.id.Relaout_there).getVisibility());
		// Back on step three returns to step two instead of closing the page.
		z.onBackPressed();
		assertEquals(View.VISIBLE, z.findViewById(R.id.Relaout_two).getVisibility());
		assertEquals(View.GONE, z.findViewById(R.id.Relaout_there).getVisibility());
		z.findViewById(R.id.Relaout_zhuce_next).performClick();

		type(z, R.id.editText_nichen_shuru, "小赵");
		type(z, R.id.editText_password, "abc123");
		// The two passwords differ by one character, and the mismatch is caught before any
		// request.
		type(z, R.id.editText_password_two, "abc124");
		z.findViewById(R.id.Relaout_zhuce_queren).performClick();
		assertEquals("输入的两次密码不一致", lastToast());
		type(z, R.id.editText_password_two, "abc123");
		z.findViewById(R.id.Relaout_zhuce_queren).performClick();
		settle();
		assertEquals("恭喜您注册成功！", lastToast());
		assertEquals(MainActivity.class.getName(), opened(z));
		String uid = YiQinSharePreference.getString(app(), "");
		assertFalse(uid.equals(""));
		// Signing in with the new credentials must give back the same uid the app saved, which
		// proves the account was created as typed.
		assertEquals(uid, new JSONObject(post("/app/reg/login",
				params("phone", "13900000001", "password", "abc123"))).getString("a"));
		// 注册成功进入主页后，返回时登录页已关闭
		log.restart();
		// Restarting the old sign-in page must find it finishing, so Back from MainActivity cannot
		// land on it.
		assertTrue(log.get().isFinishing());
	}

	@Test
	public void registeredPhoneIsRefused() throws Exception {
		registerUser("13900000002", "老周", "123456", null);
		ActivityController<ZhuceActivity> c = Robolectric.buildActivity(ZhuceActivity.class).setup();
		type(c.get(), R.id.editText_phone_zhuce, "13900000002");
		c.get().findViewById(R.id.bt_get_code_bt).performClick();
		settle();
		// Backend's /app/reg/dx answers "c" for a phone that already has an account. The page
		// shows this toast and stays on step one.
		assertEquals("该手机号已经存在", lastToast());
		assertEquals(View.VISIBLE, c.get().findViewById(R.id.Relaout_one).getVisibility());
		c.get().onBackPressed();
		// On step one, Back leaves the page rather than stepping back.
		assertTrue(c.get().isFinishing());
	}
}
