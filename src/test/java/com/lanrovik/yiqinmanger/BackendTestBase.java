/*
 * Shared setup for the screen tests: before each test it starts Backend, routes the JVM's HTTP
 * proxy properties to its port, and resets its data. settle waits for background threads and
 * posted work. open and start build activities, and next and opened read the intents a screen
 * fired. popup finds views in windows added through the window manager. registerUser and signIn
 * create an account over HTTP and store it in YiQinSharePreference.
 */
package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.utils.Http;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import backend.Backend;

/**
 * Base of the tests that run the app's screens against the backend stand-in (stubs/backend):
 * starts it on a free loopback port, points the JVM's proxy setting at it (every Http.doPost,
 * WebView and image URL then reaches it), and resets its data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

	@Before
	public void startBackend() {
		int port = Backend.start(Integer.getInteger("backend.port", 0));
		// HttpURLConnection reads these properties, so plain http requests to any host go to the
		// local port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		Backend.reset();
		// Clears static fields that tests set, so a value from an earlier test does not carry
		// over.
		WXAPIFactory.answerPaid = false;
		ShareAction.lastOpened = null;
		// a phone runs its lists in touch mode
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs the main looper until the app's background threads (new Thread, AsyncTask) have ended
	 * and what they posted has run.
	 */
	protected static void settle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Gives up after 15 seconds without throwing.
		long end = System.currentTimeMillis() + 15000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			main.idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			boolean busy = ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				// Threads made with new Thread() and no name are named starting with Thread-,
				// which is how the app's own background threads are recognised.
				busy |= t.isAlive() && t.getName().startsWith("Thread-");
			}
			// Three quiet rounds in a row, about 60 ms, are needed, so work that a finishing
			// thread posts or starts is still caught; any busy round starts the count over.
			quiet = busy || !main.isIdle() ? 0 : quiet + 1;
		}
		main.idle();
	}

	protected static String post(String path, Map<String, String> params) throws Exception {
		return Http.doPost("http://service.example" + path, params);
	}

	protected static Map<String, String> params(String... keysAndValues) {
		Map<String, String> params = new HashMap<String, String>();
		// Expects key, value pairs; an odd-length argument list throws on the missing value.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}

	/** Registers a user at the stand-in with the code it sends to the phone; returns the new uid. */
	protected static String registerUser(String phone, String nick, String password, String invite)
			throws Exception {
		// The first reply's field a is sent back as yan1, and the code Backend recorded for the
		// phone as yan2.
		String sent = new JSONObject(post("/app/reg/dx", params("phone", phone, "city", "1")))
				.getString("a");
		Map<String, String> p = params("phone", phone, "password", password, "passwords", password,
				"yan1", sent, "yan2", Backend.sentCode(phone), "nicen", nick, "city_id", "1");
		// The yao field is sent only when an invite is given.
		if (invite != null) {
			p.put("yao", invite);
		}
		return new JSONObject(post("/app/reg/index", p)).getString("a");
	}

	/** Saves what sign-in saves: the uid, the phone and city 1. */
	protected static void signIn(String uid, String phone) throws Exception {
		YiQinSharePreference.save(app(), "", uid);
		YiQinSharePreference.save(app(), "USERNAME", phone);
		YiQinSharePreference.save(app(), "CITYID", "1");
	}

	/** Starts a screen with string extras and lets its first loads finish. */
	protected static <T extends Activity> T open(Class<T> c, String... extras) {
		Intent intent = new Intent(app(), c);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return start(c, intent);
	}

	/** Starts the screen that another one asked for. */
	protected static <T extends Activity> T start(Class<T> c, Intent started) {
		// Fails the test if the intent names a different activity.
		assertEquals(c.getName(), started.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, started).setup().get();
		settle();
		return a;
	}

	protected static Intent next(Activity a) {
		// Removes the intent from the shadow's queue, so successive calls return successive
		// starts.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull(i);
		return i;
	}

	/** The class of the screen that another one asked for, or null. */
	protected static String opened(Activity a) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** A view of the newest shown popup window having that id. */
	protected static View popup(Activity a, int id) {
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE)))
				.getViews();
		// Searches the newest window first and takes only views actually shown, so hidden or older
		// windows with the same id are passed over.
		for (int i = views.size() - 1; i >= 0; i--) {
			View v = views.get(i).findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		throw new AssertionError("no popup view");
	}

	/** The width in pixels of the popup window holding that view: 300dp ones are 600 px at xhdpi. */
	protected static int popupWidth(Activity a, int id) {
		return popup(a, id).getRootView().getLayoutParams().width;
	}

	/** Points the proxy setting at a closed port; returns the stand-in's port. */
	protected static String offline() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 and closing again yields a port with nothing listening, so requests fail
		// to connect.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		// Returned so a test can point the proxy back at Backend.
		return port;
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
