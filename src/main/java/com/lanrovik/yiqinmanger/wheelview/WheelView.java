/*
 * Draws a vertical picker by itself rather than through child views. onDraw asks the
 * WheelViewAdapter for the rows around currentItem, lays each out at one item height, and paints
 * them around two center lines, shifted by scrollingOffset. onTouchEvent adds drag distance to
 * scrollingOffset. Each full item height passed moves currentItem through setCurrentItem, which
 * clamps the index and notifies listeners. The item height comes from measuring the adapter's
 * first item once, and it is reset whenever the adapter or its data change.
 */
package com.lanrovik.yiqinmanger.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrovik.yiqinmanger.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：当前条目在中间，上下拖动换条目，换了就通知 OnWheelChangedListener
 */
public class WheelView extends View {

	// 默认可见条目数
	private static final int DEF_VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private int itemHeight = 0;
	// 手指拖出的、还不够一个条目的距离
	private int scrollingOffset = 0;
	private float lastY;

	// 画条目用的父视图和缓存
	private LinearLayout itemsLayout;
	/**
	 * One reusable view per drawn slot, passed back to the adapter as convertView. Its size
	 * depends on visibleItems, so it is dropped whenever that count or the adapter changes.
	 */
	private View[] cachedItems;
	private Paint linePaint;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Forces getItemHeight to remeasure on the next measure or draw, since new data may
			// size rows differently.
			itemHeight = 0;
			invalidate();
		}
	};

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		linePaint = new Paint();
		linePaint.setColor(0xFFCCCCCC);
		linePaint.setStrokeWidth(2);
	}

	/**
	 * 设置适配器
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter != null) {
			this.viewAdapter.registerDataSetObserver(dataObserver);
		}
		cachedItems = null;
		itemHeight = 0;
		scrollingOffset = 0;
		// The measured height depends on the adapter's item height, so layout is redone.
		requestLayout();
		invalidate();
	}

	/**
	 * 设置可见条目数
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		cachedItems = null;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 设置当前条目，变了就通知监听
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		// Example: with 5 items, 9 becomes 4 and -2 becomes 0.
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		// Listeners hear only real changes, with the old and the new index.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	// 条目高度：量第一个条目
	private int getItemHeight() {
		if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
			View view = viewAdapter.getItem(0, null, itemsLayout);
			view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = view.getMeasuredHeight();
		}
		// Never 0, because onTouchEvent divides by it; 1 is returned until an adapter item can be
		// measured.
		return itemHeight > 0 ? itemHeight : 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			// Example: 40 px items with 5 visible want 200, capped by an AT_MOST limit.
			int wanted = getItemHeight() * visibleItems;
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math
					.min(wanted, height) : wanted;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null) {
			return;
		}
		int h = getItemHeight();
		// One extra row past each edge, so rows dragged in by scrollingOffset get drawn. Example:
		// 5 visible gives half 3, slots -3 to 3, seven views.
		int half = visibleItems / 2 + 1;
		if (cachedItems == null) {
			cachedItems = new View[half * 2 + 1];
		}
		// Example: height 200 and h 40 give 80; row i is drawn at 80 + 40 i plus the drag offset.
		int centerTop = (getHeight() - h) / 2;
		for (int i = -half; i <= half; i++) {
			View view = viewAdapter.getItem(currentItem + i, cachedItems[i + half], itemsLayout);
			// Out-of-range indexes get null from the adapter, leaving blank space past either end.
			if (view == null) {
				continue;
			}
			cachedItems[i + half] = view;
			view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			view.layout(0, 0, getWidth(), h);
			canvas.save();
			canvas.translate(0, centerTop + i * h + scrollingOffset);
			view.draw(canvas);
			canvas.restore();
		}
		// 中间选中框的两条线
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			scrollingOffset += (int) (event.getY() - lastY);
			lastY = event.getY();
			int h = getItemHeight();
			// 拖过一个条目就换条目，向上拖是后面的条目
			int count = scrollingOffset / h;
			if (count != 0) {
				setCurrentItem(currentItem - count);
				scrollingOffset -= count * h;
			}
			invalidate();
			break;
		// Any partial drag is discarded here, so the wheel snaps back to whole items.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手后停在当前条目
			scrollingOffset = 0;
			invalidate();
			break;
		}
		// Consumes every event, even when disabled or without an adapter.
		return true;
	}
}
