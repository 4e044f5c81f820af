/*
 * Plain holder for one hot item, carrying fourteen string fields that are set and read one by one
 * through final accessors. No value is checked or converted, so fields such as money or the times
 * come back exactly as stored, and callers must parse them themselves. Every field is null until
 * its setter runs.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 一条热点/资讯
 */
public class HotBean {
	/**
	 * keyword and keywords are separate fields with their own accessors, so setting one leaves the
	 * other unchanged. Only the implicit no-argument constructor exists, so an object always
	 * starts empty.
	 */
	private String id, pic, title, keyword, keywords, biaoqian, type, money, times, timey, meiti, url, qq, lianxi;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getPic() {
		return pic;
	}

	public final void setPic(String pic) {
		this.pic = pic;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getKeyword() {
		return keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final String getKeywords() {
		return keywords;
	}

	public final void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public final String getBiaoqian() {
		return biaoqian;
	}

	public final void setBiaoqian(String biaoqian) {
		this.biaoqian = biaoqian;
	}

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

	public final String getTimes() {
		return times;
	}

	public final void setTimes(String times) {
		this.times = times;
	}

	public final String getTimey() {
		return timey;
	}

	public final void setTimey(String timey) {
		this.timey = timey;
	}

	public final String getMeiti() {
		return meiti;
	}

	public final void setMeiti(String meiti) {
		this.meiti = meiti;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getQq() {
		return qq;
	}

	public final void setQq(String qq) {
		this.qq = qq;
	}

	public final String getLianxi() {
		return lianxi;
	}

	public final void setLianxi(String lianxi) {
		this.lianxi = lianxi;
	}

}
