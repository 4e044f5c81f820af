/*
 * Banner carousel built on a ViewPager with a row of dot indicators. setImageResources stores the
 * URLs and the listener, then builds one dot per image and a fresh adapter. The adapter creates an
 * ImageView for each page and relies on the listener to load it and handle clicks. A main-thread
 * Handler runs mImageTimerTask every CYCLE_DELAY ms while cycling, and mCycling records whether
 * cycling was requested so that attaching to a window can resume it.
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrovik.yiqinmanger.R;

import java.util.ArrayList;

/**
 * 广告轮播：每隔几秒翻到下一张，图片由监听加载，点击时回报位置
 */
public class ImageCycleView extends LinearLayout {

	// 轮播间隔，毫秒
	private static final int CYCLE_DELAY = 3000;

	private ViewPager mAdvPager;
	// 圆点指示
	private LinearLayout mGroup;
	private ArrayList<String> mImageUrlList = new ArrayList<String>();
	private ImageCycleViewListener mImageCycleViewListener;
	/**
	 * Bound to the main looper so the timer always touches the pager on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	// 是否在轮播（离开窗口时停，回来时接着播）
	private boolean mCycling = false;

	// 翻到下一张，再定下一次
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			int count = mImageUrlList.size();
			if (count > 1) {
				// Wraps around: with 3 images, page 2 moves to page 0. With zero or one image the
				// page stays put, but the task still reschedules itself.
				mAdvPager.setCurrentItem((mAdvPager.getCurrentItem() + 1) % count);
			}
			mHandler.postDelayed(this, CYCLE_DELAY);
		}
	};

	public ImageCycleView(Context context) {
		this(context, null);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mGroup = (LinearLayout) findViewById(R.id.viewGroup);
		mAdvPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setIndicator(position);
			}
		});
	}

	/**
	 * 设置轮播的图片地址和监听
	 */
	public void setImageResources(ArrayList<String> imageUrlList,
			ImageCycleViewListener imageCycleViewListener) {
		mImageCycleViewListener = imageCycleViewListener;
		// 图片没变就不重建，免得列表每次刷新都回到第一张
		if (mAdvPager.getAdapter() != null && mImageUrlList.equals(imageUrlList)) {
			return;
		}
		// Holds a private copy, so later changes to the caller's list don't change what the
		// adapter shows.
		mImageUrlList = new ArrayList<String>(imageUrlList);
		mGroup.removeAllViews();
		// Dots are 8dp square with 4dp on each side; at density 2 that is 16px with 8px margins.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < mImageUrlList.size(); i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			mGroup.addView(dot, params);
		}
		mAdvPager.setAdapter(new ImageCycleAdapter());
		// Colours the dots right away for the page now showing.
		setIndicator(mAdvPager.getCurrentItem());
	}

	/**
	 * 开始轮播
	 */
	public void startImageCycle() {
		mCycling = true;
		// Removing any pending post first keeps a single timer chain, even if start is called
		// twice.
		mHandler.removeCallbacks(mImageTimerTask);
		mHandler.postDelayed(mImageTimerTask, CYCLE_DELAY);
	}

	/**
	 * 暂停轮播
	 */
	public void pushImageCycle() {
		// Clearing the flag keeps onAttachedToWindow from restarting the cycle.
		mCycling = false;
		mHandler.removeCallbacks(mImageTimerTask);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes only if cycling was started and not paused, since onDetachedFromWindow stops the
		// task but leaves the flag set.
		if (mCycling) {
			startImageCycle();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer so nothing is posted while the view is detached; mCycling is kept for
		// the next attach.
		mHandler.removeCallbacks(mImageTimerTask);
		super.onDetachedFromWindow();
	}

	// 当前页的圆点是白色，其他灰色
	private void setIndicator(int position) {
		for (int i = 0; i < mGroup.getChildCount(); i++) {
			// The children are the dots added in setImageResources, indexed the same way as the
			// pages.
			mGroup.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0xFF999999);
		}
	}

	private class ImageCycleAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mImageUrlList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the ImageView itself as the page key, so an identity check
			// is enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mImageCycleViewListener != null) {
						// position is captured for each page, so a click reports that page's
						// index.
						mImageCycleViewListener.onImageClick(position, v);
					}
				}
			});
			container.addView(imageView);
			if (mImageCycleViewListener != null) {
				// Without a listener the page stays blank, so the listener must be set before the
				// adapter creates pages.
				mImageCycleViewListener.displayImage(mImageUrlList.get(position), imageView);
			}
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that the pager no longer keeps.
			container.removeView((View) object);
		}
	}

	/**
	 * 轮播的图片加载和点击
	 */
	public static interface ImageCycleViewListener {
		/**
		 * 加载图片
		 */
		public void displayImage(String imageURL, ImageView imageView);

		/**
		 * 点击了第 position 张
		 */
		public void onImageClick(int position, View imageView);
	}
}
