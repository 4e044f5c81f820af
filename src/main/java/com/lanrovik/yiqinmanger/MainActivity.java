/*
 * Main screen with bottom tabs and a city header. selectview builds one TextView tab per label in
 * bottom_bar_labels and wires the header to AddressSelectActivity for a result. selectTab swaps
 * the fragment in center_layout, shows the city header only on the first tab, and recolors the
 * tabs. index starts at -1 so that the first selectTab call always goes through. A returned
 * "cityName" updates the header title.
 */
package com.lanrovik.yiqinmanger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

public class MainActivity extends FragmentActivity {
	private LinearLayout tab_widget;			// 底部栏
	private RelativeLayout rl_address_select;	// 首页标题,点击选择城市
	private TextView title_tv;
	private String[] labels;
	private int index = -1;						// 当前选中的底部栏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		selectview();
		// state为"1"时打开订单页
		if ("1".equals(getIntent().getStringExtra("state"))) {
			// A "state" extra of "1" opens the second tab, the order page, and any other value
			// opens the home tab.
			selectTab(1);
		} else {
			selectTab(0);
		}
	}

	private void selectview() {
		tab_widget = (LinearLayout) findViewById(R.id.tab_widget);
		rl_address_select = (RelativeLayout) findViewById(R.id.rl_address_select);
		title_tv = (TextView) findViewById(R.id.title_tv);
		String cityName = YiQinSharePreference.getString(getApplicationContext(), "CITYNAME");
		title_tv.setText(cityName.equals("") ? "选择城市" : cityName);
		rl_address_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, AddressSelectActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		// The number of labels decides how many tabs exist. Every position from 2 up maps to the
		// personal-center fragment.
		labels = getResources().getStringArray(R.array.bottom_bar_labels);
		for (int i = 0; i < labels.length; i++) {
			final int position = i;
			TextView tab = new TextView(this);
			tab.setText(labels[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(16);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(position);
				}
			});
			// Zero width with weight 1 gives each tab an equal share. Three labels, for example,
			// each get a third of the bar.
			tab_widget.addView(tab, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}

	// 切换底部栏
	private void selectTab(int position) {
		// Tapping the tab that is already selected returns early and does not rebuild its
		// fragment.
		if (position == index) {
			return;
		}
		index = position;
		Fragment fragment;
		if (position == 0) {
			fragment = FirstPagesizeFragment.newInstance();
		} else if (position == 1) {
			fragment = OrderFragment.newInstance();
		} else {
			fragment = PersonalCenterFragment.newInstance();
		}
		// Each switch replaces the fragment with a new instance, so going away and coming back
		// builds a fresh page.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.center_layout, fragment).commit();
		rl_address_select.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		// Every child of tab_widget is cast to TextView, which relies on the bar holding only the
		// tabs added in selectview. The colors are ARGB, with blue for the selected tab and grey
		// for the others.
		for (int i = 0; i < tab_widget.getChildCount(); i++) {
			((TextView) tab_widget.getChildAt(i))
					.setTextColor(i == position ? 0xFF3F8FE0 : 0xFF666666);
		}
	}

	// 选择城市返回,首页在onResume中按新城市重新加载
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is judged only by a non-null "cityName" extra. The request and result codes
		// are not checked.
		if (data != null && data.getStringExtra("cityName") != null) {
			title_tv.setText(data.getStringExtra("cityName"));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
