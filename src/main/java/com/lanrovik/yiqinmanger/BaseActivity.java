/*
 * Parses assets/province_data.xml into a province array and a province-to-cities map. Subclasses
 * call initProvinceDatas before reading mProvinceDatas, which stays null until then. The
 * current-province and current-city fields are not set here.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带省市数据的 Activity 父类，省市列表来自 assets/province_data.xml
 */
public class BaseActivity extends Activity {
	/** 所有省 */
	protected String[] mProvinceDatas;
	/** key - 省 value - 市 */
	protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/** 当前省的名称 */
	protected String mCurrentProviceName;
	/** 当前市的名称 */
	protected String mCurrentCityName;

	/**
	 * 解析省市的 XML 数据
	 */
	protected void initProvinceDatas() {
		List<String> provinces = new ArrayList<String>();
		List<String> cities = new ArrayList<String>();
		String province = null;
		String city = null;
		try {
			InputStream input = getAssets().open("province_data.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(input, "UTF-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String tag = parser.getName();
				if (event == XmlPullParser.START_TAG) {
					String name = parser.getAttributeValue(null, "name");
					if ("province".equals(tag)) {
						province = name;
						// One cities list is reused for every province. Clearing it at each
						// province start and copying it with toArray at the province end keeps
						// each map entry separate.
						cities.clear();
					} else if ("city".equals(tag)) {
						// The city name is taken at the start tag and added at the matching end
						// tag.
						city = name;
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("city".equals(tag)) {
						cities.add(city);
					} else if ("province".equals(tag)) {
						provinces.add(province);
						mCitisDatasMap.put(province, cities.toArray(new String[0]));
					}
				}
				event = parser.next();
			}
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If parsing fails partway, the provinces completed before the error are kept. An error
		// inside the third province, for example, leaves two provinces in the array and the map.
		mProvinceDatas = provinces.toArray(new String[0]);
	}
}
