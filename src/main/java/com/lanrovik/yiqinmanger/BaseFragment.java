package com.lanrovik.yiqinmanger;

import android.support.v4.app.Fragment;

/**
 * 各页面 Fragment 的父类
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * 页面名称
	 */
	public abstract String getFragmentName();
}
