package com.lanrovik.yiqinmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** What the tests do on the app's screens: open one, follow to the next, read a view. */
public class Screens {

	/** Starts a screen with string extras and lets its first loads finish. */
	public static <T extends Activity> T open(Class<T> c, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return start(c, intent);
	}

	/** Starts the screen that another one asked for. */
	public static <T extends Activity> T start(Class<T> c, Intent started) {
		assertEquals(c.getName(), started.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, started).setup().get();
		BackendTestBase.settle();
		return a;
	}

	public static Intent next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull(i);
		return i;
	}

	public static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** A view of the newest shown popup window having that id. */
	public static View popup(Activity a, int id) {
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE)))
				.getViews();
		for (int i = views.size() - 1; i >= 0; i--) {
			View v = views.get(i).findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		throw new AssertionError("no popup view");
	}
}
