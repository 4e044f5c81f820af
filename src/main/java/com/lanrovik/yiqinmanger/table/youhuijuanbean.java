/*
 * Plain holder for one coupon's string fields plus a status flag. The strings are kept exactly as
 * set. The boolean starts false, so a new coupon stays unselected until setStatus(true) is called.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 优惠券
 */
public class youhuijuanbean {
	/**
	 * end_time and ends_time are two independent fields with their own accessors; nothing keeps
	 * them in step.
	 */
	private String type, money, time, end_time, ends_time;
	/** 是否选中 */
	private boolean status;

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getMoney() {
		return money;
	}

	public final void setMoney(String money) {
		this.money = money;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getEnd_time() {
		return end_time;
	}

	public final void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public final String getEnds_time() {
		return ends_time;
	}

	public final void setEnds_time(String ends_time) {
		this.ends_time = ends_time;
	}

	public final boolean isStatus() {
		return status;
	}

	public final void setStatus(boolean status) {
		this.status = status;
	}

}
