/*
 * Shows the app's label and version name, with a top back button that finishes the screen.
 * onCreate inflates the layout, binds the views in findview and then wires them in init. init has
 * to come second because it uses the fields that findview fills.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 关于我们
 */
public class AboutActivity extends Activity {

	private RelativeLayout back;		// 返回按钮
	private TextView textView1;			// 应用名称
	private TextView textView2;			// 版本号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		findview();
		init();
	}

	private void findview() {
		back = (RelativeLayout) findViewById(R.id.back_top);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
	}

	private void init() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The label is read from the installed application info rather than a fixed string.
		textView1.setText(getApplicationInfo().loadLabel(getPackageManager()));
		try {
			// If the own-package lookup fails, the version line keeps the layout's text and the
			// exception is only printed.
			textView2.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}

}
