/*
 * Plain holder for one service category entry: pic, name, click and type as strings, read and
 * written through final accessors. Nothing is validated, and every field is null until set.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 首页服务分类
 */
public class ServiceBean {
	private String pic, name, click, type;

	public final String getPic() {
		return pic;
	}

	public final void setPic(String pic) {
		this.pic = pic;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getClick() {
		return click;
	}

	public final void setClick(String click) {
		this.click = click;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

}
