/*
 * Shows an image from the service host in ewm_iv, and tapping erweima_rl1 closes the page through
 * onBackPressed. Universal Image Loader's getInstance().displayImage needs ImageLoader to have
 * been initialised with a configuration before this page opens.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ErWeiMaActivity extends Activity {

	private RelativeLayout erweima_rl1;
	private ImageView ewm_iv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_er_wei_ma);
		findview();
		init();
	}

	private void findview() {
		erweima_rl1 = (RelativeLayout) findViewById(R.id.erweima_rl1);
		ewm_iv = (ImageView) findViewById(R.id.ewm_iv);
		// The image is fetched asynchronously by the loader, so the view stays empty until the
		// download finishes.
		ImageLoader.getInstance().displayImage("http://app.service.example".concat("/yiqin.png"), ewm_iv);
	}

	private void init(){
		erweima_rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.er_wei_ma, menu);
		return true;
	}

}
