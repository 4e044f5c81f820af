/*
 * Plain holder for one banner entry's five string fields. An object starts empty, and every getter
 * returns null until its setter runs. The final accessors can't be overridden, and nothing is
 * validated or parsed here.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 首页轮播图
 */
public class HomeImageBean {
	private String pic, url, name, type, title;

	public final String getPic() {
		return pic;
	}

	public final void setPic(String pic) {
		this.pic = pic;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

}
