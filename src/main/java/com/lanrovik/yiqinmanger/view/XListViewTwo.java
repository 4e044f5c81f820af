/*
 * Subclass of XListView that adds nothing; each constructor only delegates, so the refresh, load
 * and listener behavior all come from XListView.
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页、服务页、新闻页用的下拉刷新列表，与 XListView 相同，监听用 XListView.IXListViewListener
 */
public class XListViewTwo extends XListView {

	public XListViewTwo(Context context) {
		super(context);
	}

	public XListViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListViewTwo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
