/*
 * Shows the points rules screen: onCreate inflates the layout, then init fills one TextView with a
 * fixed block of rules text.
 */
package com.lanrovik.yiqinmanger;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

public class JiFenGuiZeActivity extends Activity {

	TextView description;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ji_fen_gui_ze);
		init();
		

	}

	private void init() {
		description=(TextView) findViewById(R.id.description);
		// The rules text is hard-coded here rather than read from a resource, with lines split by
		// \r\n. It states 10 points per 1 yuan of coupon value, so a 5-yuan coupon costs 50
		// points.
		description.setText("积分的取得:\r\n"
				+"1、注册赠送；（注册送300个积分）\r\n"
				+"2、消费积累；（按每单实付金额，1元1个积分）\r\n"
				+"3、在线购买（100个积分/2元，可以一次拍多份）\r\n"
				+"4、分享推荐，每完成订单有一次分享机会，每次分享送100个积分\r\n"
				+"注意：消费积分，付款完成后，需对服务进行评分，该步骤提交完成后，消费积分才可生成\r\n"
				+"\r\n"
				+"\r\n"
				+"\r\n"
				+"积分的使用：\r\n"
				+"1、会员可用积分兑换优惠券；\r\n"
				+"2、10个积分，可兑换优惠券面值1元，以各类优惠券的面值不一样，减扣会员相应数额的积分。如兑换电脑维修5元代金券，需消耗会员50个积分，管道疏通10元券，需消耗会员100个积分，以此类推；\r\n"
				+"3、积分不会过期，但需兑换优惠券使用；优惠券有效期限制，请在兑换后及时使用。");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ji_fen_gui_ze, menu);
		return true;
	}

}
