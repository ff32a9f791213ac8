/*
 * Turns a pass-through push message into a system notification that opens the app.
 * showNotification builds a launch intent for the app's own package and then lets
 * handleCustomContent read the message's JSON custom content. That method may store request
 * settings in CurLiveInfo, redirect the intent to WapLinkMainActivity, or stop the notification.
 * The intent is wrapped in a PendingIntent and posted only when it returns false.
 */
package com.lanbevo.waplink.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.qcloud.sdk.ManagerConstant;
import com.tencent.qcloud.suixinbo.model.CurLiveInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * message helper
 */
public class MessageHelper {

	public static void showNotification(Context context, XGPushTextMessage message){
		String title = message.getTitle();
		String content = message.getContent();
		
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder( context );
		
		
		// CLEAR_TOP together with SINGLE_TOP reuses a running instance of the launch activity
		// instead of stacking a new one.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		//跳转
		if( handleCustomContent(context, intent, message) ) {
			return;
		}
		
		// Request code 0 with FLAG_UPDATE_CURRENT makes each new message update the one pending
		// intent instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		builder.setContentIntent(pendingIntent);
		// The app name is the title and the message title is the body text; the message content is
		// never shown. setDefaults(-1) turns on all default sound, vibration and light settings.
		builder.setContentTitle( context.getString( R.string.app_name ) ).setContentText( title )
		.setTicker(title).setWhen(System.currentTimeMillis()).setDefaults(-1)
		.setSmallIcon(R.drawable.ic_launcher);

		Notification notification = builder.build();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Because the id is fixed at 0, each notification replaces the one before it.
		manager.notify(0, notification);
	}
	
	public static final int MESSAGE_TYPE_1 = 1;
	public static final int MESSAGE_TYPE_2 = 2;
	public static final int MESSAGE_TYPE_3 = 3;
	public static final int MESSAGE_TYPE_4 = 4;
	public static final int MESSAGE_TYPE_5 = 5;
	public static final int MESSAGE_TYPE_6 = 6;


	/**
	 * Fills the intent from the message's custom content.
	 * Returns true if no notification should be shown for the message.
	 */
	public static boolean handleCustomContent(Context context, Intent intent, XGPushTextMessage message) {
		// Type stays MESSAGE_TYPE_1 when the content is empty, is not JSON, or holds a non-numeric
		// type such as "abc". Type 1 then reaches the default branch and the notification is
		// shown.
		String customContent = message.getCustomContent();
		int type = MESSAGE_TYPE_1;
		JSONObject contentJsonObject = null;
		
		if (customContent != null && customContent.length() != 0) {
			try {
				contentJsonObject = new JSONObject(customContent);
				if( contentJsonObject.has( "type" ) ) {
					type = Integer.valueOf( contentJsonObject.optString( "type" ) );
				}
				
			} catch (JSONException | NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		Log.v( "TPushReceiver", "" + type );
		
		switch (type) {
		// Types 2, 3 and 4 break out of the switch and return true, so no notification is posted.
		// Type 2 first stores api_url, phone and token from the nested url object when api_url is
		// present.
		case MESSAGE_TYPE_2:
			try {
				if( contentJsonObject != null && contentJsonObject.has( "url" ) ) {
					JSONObject urlJsonObject = contentJsonObject.optJSONObject( "url" );
					if ( urlJsonObject.has( "api_url" ) ) {
						CurLiveInfo.setXgRequestUrl( urlJsonObject.optString( "api_url" ) );
						CurLiveInfo.setXgRequestPhone( urlJsonObject.optString( "phone" ) );
						CurLiveInfo.setXgToken( urlJsonObject.optString( "token" ) );
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case MESSAGE_TYPE_3:
			
			break;
		case MESSAGE_TYPE_4:
			
			break;
		case MESSAGE_TYPE_5:
			// Type 5 changes the intent only when IS_PATIENT is set and target_url exists. It then
			// points the intent at WapLinkMainActivity with a type 2 extra and a new_url extra. A
			// notification is posted either way.
			if( ManagerConstant.IS_PATIENT && contentJsonObject != null ) {
				//加载url
				try {
					if( contentJsonObject.has( "target_url" ) ) {
						intent.setClass( context, WapLinkMainActivity.class );
						intent.setAction("com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL");
						intent.putExtra( "type", 2 );
						intent.putExtra("new_url", contentJsonObject.optString( "target_url" ) );
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return false;
		case MESSAGE_TYPE_6:
			return false;

		default:
			return false;
		}
		
		return true;
	}
}
