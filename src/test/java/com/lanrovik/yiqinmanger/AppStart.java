/*
 * Starts the app's launcher activity under Robolectric with the backend running and prints the
 * visible text of its screen. It does the same for the activity that screen starts next, if any.
 * The port comes from the backend.port property, and 0 is passed when that property is unset.
 */
package com.lanrovik.yiqinmanger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

/**
 * The start command (README): the backend stand-in on a port (-Dbackend.port, default a free one),
 * the app pointed at it, the manifest's launcher activity started under Robolectric, and what its
 * screen shows printed. Run with: mvn -B -q test -Dtest=AppStart
 */
public class AppStart extends BackendTestBase {

	@Test
	public void start() throws Exception {
		int port = Backend.start(Integer.getInteger("backend.port", 0));
		System.out.println("backend stand-in on 127.0.0.1:" + port);
		// The launcher activity is found from the manifest through the package manager, then built
		// from its class name.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		settle();
		print(activity);
		// Follows one hop only, such as a first screen that immediately opens another.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			print(Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get());
		}
	}

	private static void print(Activity activity) {
		settle();
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Hidden or gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Empty EditTexts show their hint in brackets; empty TextViews and whitespace-only
			// text print nothing.
			String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText()
					.toString() : "[" + text.getHint() + "]";
			if (shown.trim().length() > 0) {
				System.out.println(view.getClass().getSimpleName() + ": " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
