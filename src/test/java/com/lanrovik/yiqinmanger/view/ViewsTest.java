/*
 * Exercises two custom views inside a bare Robolectric activity. TimeButton's countdown is driven
 * by idling the main looper for set durations. XListView gets synthetic drag gestures and a footer
 * click, and the test records the order of onRefresh and onLoadMore calls.
 */
package com.lanrovik.yiqinmanger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.lanrovik.yiqinmanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@Test
	public void timeButtonCountsDownAndComesBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The setters chain because each returns the button, and 60 * 1000 is the countdown length
		// in milliseconds.
		TimeButton button = new TimeButton(activity).setTextAfter("秒后重新获取").setTextBefore("验证码").setLenght(60 * 1000);
		final int[] clicks = { 0 };
		button.setOnClickListener(v -> clicks[0]++);
		assertEquals("验证码", button.getText().toString());

		button.performClick();
		assertEquals(1, clicks[0]);
		// Right after the click the text already shows 59, not 60, and the button is disabled.
		assertEquals("59秒后重新获取", button.getText().toString());
		assertFalse(button.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Ten seconds of looper time moves the count from 59 to 49.
		assertEquals("49秒后重新获取", button.getText().toString());
		assertFalse(button.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
		// After the full 60 s the button shows its original text again and takes clicks.
		assertEquals("验证码", button.getText().toString());
		assertTrue(button.isEnabled());
	}

	/**
	 * A drag is DOWN, a MOVE halfway, a MOVE at the end, then UP, all at x = 50, 10 ms apart.
	 */
	private static void drag(XListView list, float fromY, float toY) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	@Test
	public void xListViewCallsRefreshAndLoadMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity);
		// Two rows are enough to give the list content and a footer.
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		// Without this, the footer click below would not be expected to reach onLoadMore.
		list.setPullLoadEnable(true);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				calls.add("refresh");
			}

			public void onLoadMore() {
				calls.add("more");
			}
		});
		activity.setContentView(list);
		// Runs the main looper so the layout queued by setContentView finishes before any touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		// A 30 px pull stays below the refresh threshold.
		drag(list, 10, 40); // 拉得不够，不刷新
		assertTrue(calls.isEmpty());
		drag(list, 10, 400);
		assertEquals("[refresh]", calls.toString());
		// A drag during a refresh must not call onRefresh again; only stopRefresh re-arms it, as
		// the next drag shows.
		drag(list, 10, 400); // 正在刷新，不再刷新
		list.stopRefresh();
		drag(list, 10, 400);
		assertEquals("[refresh, refresh]", calls.toString());

		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("[refresh, refresh, more]", calls.toString());
	}
}
