/*
 * Wraps ListView with a collapsible header and a clickable footer. onTouchEvent grows the header
 * as the finger drags down at the top of the list. Releasing past the header's layout height calls
 * onRefresh and holds the header open until stopRefresh. Upward drags while the last row shows are
 * summed, and a release after more than PULL_LOAD_MORE_DELTA pixels, or a tap on the footer, runs
 * startLoadMore. That calls onLoadMore and keeps the footer busy until stopLoadMore. The footer
 * does nothing until setPullLoadEnable(true).
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.R;

/**
 * 下拉刷新、上拉（或点底部）加载更多的 ListView
 */
public class XListView extends ListView {

	// 拖动距离与头部露出高度之比
	private static final float OFFSET_RADIO = 1.8f;
	// 在底部上拉超过这么多就加载更多
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * Raw screen Y of the previous touch event, or -1 between gestures.
	 */
	private float mLastY = -1;
	private IXListViewListener mListViewListener;

	// 头部
	private LinearLayout mHeaderView;
	// 头部里随下拉变高的部分
	private View mHeaderContent;
	private ImageView mArrowImageView;
	private ProgressBar mHeaderProgressBar;
	private TextView mHeaderHintTextView;
	private TextView mHeaderTimeView;
	/**
	 * Header content height from the layout; it is both the release threshold for refreshing and
	 * the height held open while refreshing.
	 */
	private int mHeaderViewHeight;
	/**
	 * Set on a qualifying release; only stopRefresh clears it.
	 */
	private boolean mPullRefreshing = false;

	// 底部
	private View mFooterContent;
	private ProgressBar mFooterProgressBar;
	private TextView mFooterHintView;
	private boolean mEnablePullLoad;
	/**
	 * True from startLoadMore until stopLoadMore or setPullLoadEnable(true); it blocks repeated
	 * onLoadMore calls.
	 */
	private boolean mPullLoading;
	/**
	 * Pixels dragged upward while the last row is visible in the current gesture; cleared on down
	 * and on release.
	 */
	private float mPullUp;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		mArrowImageView = (ImageView) mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHintTextView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		// Read before the collapse to 0 below, because setHeaderHeight overwrites these same
		// layout params.
		mHeaderViewHeight = mHeaderContent.getLayoutParams().height;
		setHeaderHeight(0);
		// Added as not selectable and with no data object; it is always position 0, which the
		// touch code checks through getFirstVisiblePosition.
		addHeaderView(mHeaderView, null, false);

		View footerView = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = footerView.findViewById(R.id.xlistview_footer_content);
		mFooterProgressBar = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHintView = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Added last, so the footer is position getCount() - 1, the row the bottom check in
		// onTouchEvent looks for.
		addFooterView(footerView, null, false);
		// Footer content starts hidden, so taps and pull-ups do nothing until a caller enables
		// loading.
		setPullLoadEnable(false);
	}

	/**
	 * 是否可以加载更多（显示底部）
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Enabling also clears a running load state, so a load left open is dropped without
			// stopLoadMore.
			mPullLoading = false;
			mFooterContent.setVisibility(View.VISIBLE);
			mFooterProgressBar.setVisibility(View.GONE);
			mFooterHintView.setText("查看更多");
		} else {
			mFooterContent.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新完了
	 */
	public void stopRefresh() {
		// Does nothing when no refresh is running, so repeated calls change nothing.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderState(false, "下拉刷新");
			setHeaderHeight(0);
		}
	}

	/**
	 * 加载更多完了
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterProgressBar.setVisibility(View.GONE);
			mFooterHintView.setText("查看更多");
		}
	}

	/**
	 * 上次刷新的时间
	 */
	public void setRefreshTime(String time) {
		mHeaderTimeView.setText(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	private void startLoadMore() {
		// Guards both the footer tap and the pull-up path, so onLoadMore runs once per load and
		// never while loading is disabled.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterProgressBar.setVisibility(View.VISIBLE);
		mFooterHintView.setText("正在加载...");
		// The loading state is entered even with no listener; only stopLoadMore or
		// setPullLoadEnable(true) leaves it.
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void setHeaderState(boolean refreshing, String hint) {
		mArrowImageView.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
		mHeaderProgressBar.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
		mHeaderHintTextView.setText(hint);
	}

	private int getHeaderHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Clamped at 0 so an upward drag on an open header collapses it instead of giving a
		// negative height.
		mHeaderContent.getLayoutParams().height = Math.max(height, 0);
		mHeaderContent.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN this method did not see, so the first move has a
		// base.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Negative when the finger moves up; the top branch uses it scaled, and the bottom
			// branch adds its magnitude to mPullUp.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// An open header also takes upward moves and shrinks before the list scrolls. Example:
			// a 90 px downward move adds 90 / 1.8 = 50 px of header.
			if (getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || deltaY > 0)) {
				// 在顶部下拉：露出头部
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				if (!mPullRefreshing) {
					setHeaderState(false, getHeaderHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
				}
				// Keeps the list pinned to its top while the header is resized.
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				// 在底部上拉
				mPullUp -= deltaY;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// Refresh is decided only if the header row is still at the top on release.
			if (getFirstVisiblePosition() == 0) {
				// Without a listener the header just collapses; with one, a header past the
				// threshold starts a refresh.
				if (!mPullRefreshing && getHeaderHeight() > mHeaderViewHeight
						&& mListViewListener != null) {
					mPullRefreshing = true;
					setHeaderState(true, "正在加载...");
					mListViewListener.onRefresh();
				} else if (!mPullRefreshing) {
					setHeaderState(false, "下拉刷新");
				}
				// A running refresh, new or earlier, snaps the header to its layout height;
				// otherwise the header closes.
				setHeaderHeight(mPullRefreshing ? mHeaderViewHeight : 0);
			}
			// Example: upward moves of 30 and 25 px at the bottom sum to 55, above 50, so loading
			// starts; 45 would not.
			if (mPullUp > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// Always passed on so normal list scrolling and item clicks still work.
		return super.onTouchEvent(ev);
	}

	/**
	 * 刷新和加载更多的监听
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
