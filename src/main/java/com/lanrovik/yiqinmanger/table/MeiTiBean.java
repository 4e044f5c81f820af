/*
 * A plain holder for two strings, meiti and title, with final getters and setters and no
 * validation.
 */
package com.lanrovik.yiqinmanger.table;

public class MeiTiBean {
	private String meiti;
	private String title;

	public final String getMeiti() {
		return meiti;
	}

	public final void setMeiti(String meiti) {
		this.meiti = meiti;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

}
