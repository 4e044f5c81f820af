/*
 * Plain holder for a city's id and name as strings, filled through setters and read through final
 * getters; both are null until set.
 */
package com.lanrovik.yiqinmanger.table;

/**
 * 城市：city 为城市 id，name 为名称
 */
public class CityBean {
	private String city, name;

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

}
