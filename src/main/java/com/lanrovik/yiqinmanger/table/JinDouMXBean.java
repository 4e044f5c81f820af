/*
 * Plain holder for one detail row: content, dou, time and yudou, all kept as strings with no
 * parsing. Any arithmetic on the amounts needs conversion by the caller, and every field is null
 * until set.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 金豆明细
 */
public class JinDouMXBean {
	private String content, dou, time, yudou;

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getDou() {
		return dou;
	}

	public final void setDou(String dou) {
		this.dou = dou;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getYudou() {
		return yudou;
	}

	public final void setYudou(String yudou) {
		this.yudou = yudou;
	}

}
