/*
 * Measures a WheelView showing three of four items, drags it up by two and a half item heights,
 * and checks the change listener and current item, including how setCurrentItem reports repeats
 * and out-of-range indexes.
 */
package com.lanrovik.yiqinmanger.wheelview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lanrovik.yiqinmanger.wheelview.adapter.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	@Test
	public void draggingUpTwoItemsReportsTheChange() {
		Context context = RuntimeEnvironment.getApplication();
		WheelView wheel = new WheelView(context);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, new String[] { "北京", "上海", "广东", "浙江" }));
		wheel.setVisibleItems(3);
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));
		wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int h = wheel.getMeasuredHeight();
		wheel.layout(0, 0, 300, h);
		int item = h / 3;

		// The drag starts one pixel above the bottom edge and moves up 2.5 items, so it is
		// expected to settle on index 2.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, h - 1, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, h - 1 - item * 2 - item / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, h - 1 - item * 2 - item / 2, 0));

		// The whole gesture is reported as a single change from 0 to 2, with no step through 1.
		assertEquals("[0>2]", changes.toString());
		assertEquals(2, wheel.getCurrentItem());
		// Setting the index the wheel already has fires no event.
		wheel.setCurrentItem(2);
		// Index 9 is past the four items; the test expects it to land on the last index, 3, and
		// report 2>3.
		wheel.setCurrentItem(9);
		assertEquals("[0>2, 2>3]", changes.toString());
	}
}
