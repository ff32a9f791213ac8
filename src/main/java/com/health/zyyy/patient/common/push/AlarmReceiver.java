/*
 * Handles medicine reminder alarm broadcasts. For the alarm action it builds a notification from
 * the drug time and drug name extras, and tapping it opens the reminder screen with the alarm id.
 * If the alarm belongs to the logged-in user, it reads the alarm row's comma-separated userFlag
 * list at the time slot index. A slot already marked 1 re-posts the notification and plays the
 * alarm sound; any other value is set to 1 and written back.
 */
package com.health.zyyy.patient.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;

import java.util.List;

import zj.health.zyyy.R;

public class AlarmReceiver extends BroadcastReceiver {

	public static final String TAG = "AlarmReceiver";
	public static final String ALARM_ACTION = "com.lanrelor.push.action.AlarmReciver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ALARM_ACTION.equals(intent.getAction())) {
			Log.v(TAG, "com.lanrelor.push.action.AlarmReciver");
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Missing extras fall back to -1. The notification id is also the PendingIntent
			// request code, so with FLAG_UPDATE_CURRENT a later alarm with the same id replaces
			// the earlier tap extras.
			int notificationId =  intent.getIntExtra("notif_id", -1);
			long alarmId = intent.getLongExtra("alarm_id", -1);
			String userName = intent.getStringExtra("user_name");
			int timePos = intent.getIntExtra("time_pos", -1);

			String content_title = intent.getStringExtra("drug_time")+"了";
    		String content_text = "请及时使用药物："+intent.getStringExtra("drug_name");
    		Intent mIntent = new Intent(context.getApplicationContext(), MedicalReminderMainActivity.class);
    		mIntent.putExtra("id", alarmId);
    		PendingIntent contentIntent = PendingIntent.getActivity(context.getApplicationContext(), notificationId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Log.v(TAG, "notif_id = "+notificationId+" , alarm_id = "+alarmId+" , user_name = "+userName+" , timePos = " +timePos);
            Notification.Builder mBuilder = new Notification.Builder(context);
            mBuilder.setContentTitle(content_title);
            mBuilder.setContentText(content_text);
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
            mBuilder.setTicker(context.getString(R.string.app_name));
            mBuilder.setAutoCancel(true);//点击后消失
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
            mBuilder.setLights(Color.BLUE, 1000, 1000);

            Notification notif = mBuilder.build();
            nm.notify(notificationId, notif);
			// The notification above is posted for any user; only the flag bookkeeping is limited
			// to the current user.
			if(isCurrentUser(context, userName)){
	            List<AlarmDB> list = AlarmDB.queryByIdAndUserName(context, alarmId, userName);
	            if(list.size()>0){
	            	AlarmDB db = list.get(0);
	            	// Example: with userFlag "0,1,0" and timePos 1 the repeat branch runs; with
	            	// timePos 2 the list becomes "0,1,1" and is saved.
	            	String[] userFlags = db.userFlag.split(",");
	            	if("1".equals(userFlags[timePos])){//已标记为1：再次通知并播放铃声
	            		nm.notify(notificationId, notif);
	            		MediaPlayer mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.alarm);
	            		mediaPlayer.start();
	            	}else{//未标记：标记为1并写回数据库
	            		userFlags[timePos] = "1";
	            		String newUserFlag = "";
	            		// Rejoins the array with commas, with no comma before the first element.
	            		for(int i=0;i<userFlags.length;i++){
	            			if(i==0){
	            				newUserFlag += userFlags[i];
	            			}else{
	            				newUserFlag += ","+userFlags[i];
	            			}
	            		}
	            		AlarmDB.updateUserFlag(context, newUserFlag, alarmId);
	            	}
	            }
			}
		}
	}

	/**
	 * False when the intent carried no user name.
	 */
	private boolean isCurrentUser(Context context, String userName){
		return userName != null && userName.equals(AppConfig.getInstance(context).getUserName());
	}
	
}
