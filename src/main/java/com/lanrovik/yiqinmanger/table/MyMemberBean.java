/*
 * A plain data holder for five string fields, each read and written through a final getter and
 * setter. Values are stored as given, without conversion or checks.
 */
package com.lanrovik.yiqinmanger.table;

public class MyMemberBean {
	/**
	 * All five fields stay null until their setter is called.
	 */
	private String nicen, jidou1, time, ren, jidou2;

	public final String getNicen() {
		return nicen;
	}

	public final void setNicen(String nicen) {
		this.nicen = nicen;
	}

	public final String getJidou1() {
		return jidou1;
	}

	public final void setJidou1(String jidou1) {
		this.jidou1 = jidou1;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getRen() {
		return ren;
	}

	public final void setRen(String ren) {
		this.ren = ren;
	}

	public final String getJidou2() {
		return jidou2;
	}

	public final void setJidou2(String jidou2) {
		this.jidou2 = jidou2;
	}

}
