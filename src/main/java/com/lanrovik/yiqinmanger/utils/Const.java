/*
 * Process-wide mutable values shared through public static fields. Any class can read or overwrite
 * them, and nothing is saved across restarts. Every field except Song_id and PAYTYPE starts as
 * null.
 */
package com.lanrovik.yiqinmanger.utils;

import android.content.Context;

/**
 * 全局共用的数据
 */
public class Const {
	/** 推送 clientid 的保存键 */
	public static String Song_id = "song_id";
	/** 支付类型：1 订单支付，2 积分充值 */
	public static String PAYTYPE = "";
	public static String yuyuetime;
	public static String jia_id;
	public static String time;
	public static String title;
	public static String team_id;
	public static String youhuiTime;
	public static String youhuiEnd_time;
	public static String zhekou;
	/** 推送消息的类型 */
	public static String type;
	public static String shuaxin;
	public static String Phone;
	public static Context Context;
}
