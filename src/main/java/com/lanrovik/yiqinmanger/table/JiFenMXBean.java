/*
 * Plain holder for one points-detail row: content, fen, time and yufen, all kept as strings with
 * no parsing. Any arithmetic on the amounts needs conversion by the caller, and every field is
 * null until set.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 积分明细
 */
public class JiFenMXBean {
	private String content, fen, time, yufen;

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getFen() {
		return fen;
	}

	public final void setFen(String fen) {
		this.fen = fen;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getYufen() {
		return yufen;
	}

	public final void setYufen(String yufen) {
		this.yufen = yufen;
	}

}
