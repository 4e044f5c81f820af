/*
 * Plain holder for one redeemable product: id, pic, title, price, ku and keyword. Price and ku are
 * strings, so comparing or adding them needs parsing by the caller. Nothing here converts or
 * validates, and unset fields return null.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 可兑换的商品
 */
public class ShangPinBean {
	private String id, pic, title, price, ku, keyword;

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

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getKu() {
		return ku;
	}

	public final void setKu(String ku) {
		this.ku = ku;
	}

	public final String getKeyword() {
		return keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
