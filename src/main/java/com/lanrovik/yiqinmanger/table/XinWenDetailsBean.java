/*
 * Plain holder for one news detail: its own id, pic, title and url, plus pre and next as further
 * strings. All six are stored as given through final setters and are null until set; nothing here
 * checks or parses them.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 新闻详情
 */
public class XinWenDetailsBean {
	private String id, pic, title, url, pre, next;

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

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getPre() {
		return pre;
	}

	public final void setPre(String pre) {
		this.pre = pre;
	}

	public final String getNext() {
		return next;
	}

	public final void setNext(String next) {
		this.next = next;
	}

}
