package com.lanrovik.yiqinmanger.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel items adapter interface
 *
 */
public interface WheelViewAdapter {
    /**
     * 返回滚轮条目的长度
     *
     * @return 条目的个数
     */
    public int getItemsCount();

    /**
     * 获取一个item视图
     *
     * @param index 指定视图的下标
     * @param cachedView 缓存的视图
     * @param parent View的父类视图
     * @return  指定index的item视图
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取一个空条目的item视图
     *
     * @param cachedView 缓存的视图
     * @param parent View的父类视图
     * @return 空条目的item视图
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Registers an observer that is called when changes happen to the data used by this adapter
     *
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via registerDataSetObserver
     *
     * @param observer the object to unregister
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
