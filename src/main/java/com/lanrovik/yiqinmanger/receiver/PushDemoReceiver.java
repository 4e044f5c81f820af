/*
 * Handles broadcasts from the Getui push SDK, choosing a branch by the integer "action" extra. For
 * a payload message (10001) it sends a feedback receipt, then parses the payload as JSON with
 * "type" and "title". It stores the type in the static Const.type and posts a system notification
 * whose title depends on that type. A new client ID (10002) is saved to preferences under
 * Const.Song_id. Online state (10007) and tag-setting results (10009) are only logged.
 */
package com.lanrovik.yiqinmanger.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.lanrovik.yiqinmanger.MainActivity;
import com.lanrovik.yiqinmanger.R;
import com.lanrovik.yiqinmanger.utils.Const;
import com.lanrovik.yiqinmanger.utils.YiQinSharePreference;

import org.json.JSONObject;

/**
 * 继承 BroadcastReceiver, 编写重定向Receiver
 *
 */
public class PushDemoReceiver extends BroadcastReceiver {
	public static StringBuilder payloadData = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			// The task and message IDs identify this push in the feedback receipt sent just below.
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// smartPush第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);
			System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {
				// The bytes are decoded with the platform default charset.
				String data = new String(payload);

				Log.d("GetuiSdkDemo", "receiver payload : " + data);

				try {
					JSONObject json=new JSONObject(data);
					// Both keys must be present. Otherwise a fixed fallback notification is shown,
					// and Const.type is left as it was.
					if(json.has("type")&&json.has("title")){
						// A "type" that is not numeric throws a JSONException, which the catch
						// below swallows, so no notification appears.
						int type = json.getInt("type");
						String messge=json.getString("title");
						switch (type) {
						case 0:
							// Each known type records its number as a string in the shared static
							// Const.type, so the most recent push overwrites the previous value.
							Const.type="0";
							message(context, "商户已接单",messge);
							break;
						case 1:
							Const.type="1";
							message(context, "派单成功",messge);
							break;
						case 2:
							Const.type="2";
							message(context, "新增二级会员",messge);
							break;
						case 3:
							Const.type="3";
							message(context, "注册奖励",messge);
							break;
						case 4:
							Const.type="4";
							message(context, "最新新闻",messge);
							break;
						case 5:
							Const.type="5";
							message(context, "精品新上线",messge);
							break;
						case 6:
							Const.type="6";
							message(context, "热点商品",messge);
							break;
						case 7:
							Const.type="7";
							message(context, "优惠券过期提醒",messge);
							break;
						case 8:
							Const.type="8";
							message(context, "版本更新",messge);
							break;
						case 9:
							Const.type="9";
							message(context, "一勤精选",messge);
							break;
						// An unlisted type still posts a notification, with the generic title, but
						// leaves Const.type untouched.
						default:
							message(context,"一勤",messge);
							break;
						}
					}else{
						message(context, "一勤","测试");
					}
				} catch (Exception e) {
					// A malformed payload is only printed. No notification is shown and no state
					// changes.
					e.printStackTrace();
				}
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			
			// The client ID is kept in preferences so it can be read later under the Const.Song_id
			// key.
			YiQinSharePreference.save(context, Const.Song_id, cid);

			break;
		case 10007:
			boolean online = bundle.getBoolean("onlineState");
			Log.d("GetuiSdkDemo", "online = " + online);
			break;

		case 10009:
			String sn = bundle.getString("sn");
			String code = bundle.getString("code");
			// The text starts as the unknown-error message, so a code with no case of its own,
			// such as 20007, keeps it.
			String text = "设置标签失败, 未知异常";
			switch (Integer.valueOf(code)) {
			case 0:
				text = "设置标签成功";
				break;
			case 20001:
				text = "设置标签失败, tag数量过大, 最大不能超过200个";
				break;
			case 20002:
				text = "设置标签失败, 频率过快, 两次间隔应大于1s";
				break;
			case 20003:
				text = "设置标签失败, 标签重复";
				break;
			case 20004:
				text = "设置标签失败, 服务未初始化成功";
				break;
			case 20005:
				text = "设置标签失败, 未知异常";
				break;
			case 20006:
				text = "设置标签失败, tag 为空";
				break;
			case 20008:
				text = "还未登陆成功";
				break;
			case 20009:
				text = "该应用已经在黑名单中,请联系售后支持!";
				break;
			case 20010:
				 text = "已存 tag 超过限制";
		            break;
			default:
				break;
			}

			// Tag results are only logged. Nothing is stored or shown to the user.
			Log.d("GetuiSdkDemo", "settag result sn = " + sn + ", code = "
					+ code);
			Log.d("GetuiSdkDemo", "settag result sn = " + text);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a notification with sound and vibration that cancels itself when tapped. Tapping
	 * opens MainActivity with the extra type "1" and FLAG_ACTIVITY_CLEAR_TOP.
	 */
	private void message(Context mcontext,String title,String message){
		String ns = Context.NOTIFICATION_SERVICE;  
        NotificationManager mNotificationManager = (NotificationManager) mcontext.getSystemService(ns);  
        int icon = R.drawable.iconimg;
        CharSequence contentTitle = title;  
        CharSequence contentText = message;  
        long when = System.currentTimeMillis();
        
        Intent notificationIntent = new Intent();  
        notificationIntent.setClass(mcontext, MainActivity.class);
        notificationIntent.putExtra("type", "1");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        // The icon resource ID doubles as the request code. With FLAG_UPDATE_CURRENT, every call
        // reuses the same PendingIntent and replaces its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(mcontext, icon, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification  = new Notification.Builder(mcontext).setContentTitle(contentTitle).setContentText(contentText).setWhen(when).setSmallIcon(icon).setContentIntent(contentIntent).build();  
        //顯示聲音  
        notification.defaults |= Notification.DEFAULT_SOUND;
        //顯示震動  
        notification.defaults |= Notification.DEFAULT_VIBRATE;  
        // 设置这个标志当用户单击面板就可以让通知将自动取消
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        
        
        // Every notification uses ID 1, so each new push replaces the one already showing instead
        // of adding another.
        mNotificationManager.notify(1, notification);  
	}

}
