/*
 * Turns a parsed push message into a status bar notification. show first asks prepareIntent to set
 * the target activity and extras from msgType. prepareIntent returns true when nothing should be
 * posted: for an unlisted type, or when the activity hook's onFinish is called instead. Blank
 * bodies are then dropped, and the message's sound field sets the static sound and vibrate flags.
 * notifyWithDefaults then applies lights, auto-cancel and those flags, and posts under an id
 * hashed from msgType and target_id.
 */
package com.health.zyyy.patient.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.tencent.qcloud.sdk.ManagerConstant;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import java.util.zip.Adler32;

import zj.health.zyyy.R;

public final class NotificationHelper {

    /**
     * Static and rewritten by every show call before notifyWithDefaults reads them, so those two
     * steps must stay in this order.
     */
    public static boolean soundEnabled = false;
    public static boolean vibrateEnabled = false;

    public static void show(Context context, PushReceiverMessage myMessage) {
        Intent intent = new Intent();
        if(prepareIntent(context, myMessage, intent)){
        	return;
        }
        if (myMessage.content == null || myMessage.content.trim().length() == 0) {
            return;
        }
        // Only the exact value "default" turns on both sound and vibration; any other value,
        // including empty, turns both off.
        if ("default".equals(myMessage.sound)) {
            soundEnabled = true;
            vibrateEnabled = true;
        } else {
            soundEnabled = false;
            vibrateEnabled = false;
        }
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The request code follows the notification id, so FLAG_UPDATE_CURRENT only rewrites the
        // extras of the notification with the same type and target.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                hashId(myMessage.msgType + myMessage.target_id),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context).setContentTitle(myMessage.title)
                .setContentText(myMessage.content)
                .setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();
        notification.contentIntent = pendingIntent;
        // The same type and target give the same id, so a newer message for that pair replaces the
        // earlier notification instead of stacking; for example, msgType "31" with target_id 12
        // hashes the string "3112".
        int smallNSId = hashId(myMessage.msgType + myMessage.target_id);
        notifyWithDefaults(context, notificationManager, notification,
                smallNSId);
    }

    /**
     * Lights are green, 300 ms on and 1000 ms off. Sound and vibration defaults are assigned only
     * when at least one flag is on; with both off, defaults keeps what the builder produced.
     */
    private static void notifyWithDefaults(Context context,
            NotificationManager notificationManager, Notification notification, int smallNSId) {
        // 灯光设置
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 这句是点击后消失
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // 设置声音和震动
        if (soundEnabled && vibrateEnabled) {
            notification.defaults = Notification.DEFAULT_SOUND
                    | Notification.DEFAULT_VIBRATE;
        } else if (soundEnabled) {
            notification.defaults = Notification.DEFAULT_SOUND;
        } else if (vibrateEnabled) {
            notification.defaults = Notification.DEFAULT_VIBRATE;
        }
        notificationManager.notify(smallNSId, notification);
    }
    
     /**
      * Adler-32 checksum of the name's bytes in the platform default charset, cast to int; a null
      * or empty name gives 0. The cast can produce a negative int, which Math.abs turns into its
      * absolute value.
      */
     public static int hashId(String name) {
        int result = 0;
        if (!TextUtils.isEmpty(name)) {
            Adler32 a32 = new Adler32();
            a32.update(name.getBytes());
            result = (int) a32.getValue();
            if (result < 0) {
                result = Math.abs(result);
            }
            if (result < 0) {
                result = Math.abs(result);
            }
        }
        return result;
    }
    
    
    /**
     * Sets the flags, target class and extras on intent according to msgType. It returns false
     * when the intent is ready and true when show should stop. Most branches call onFinish on the
     * AppContext activity hook when its type is 20, then route to HomeActivity with a numeric type
     * extra.
     */
    private static boolean prepareIntent(Context context, PushReceiverMessage myMessage, Intent intent) {
    	 boolean flag = true;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // May be null; each branch that uses it checks for null first.
        AppContext.ActivityMessageLife mLife = AppContext.getInstance().getActivityMessageLife();
        // Example: msgType "03" with target_id 5, while the hook reports duration 5 and type 7,
        // calls onFinish and returns true, so nothing is posted; otherwise HomeActivity opens with
        // type 7 and target_id 5.
        if(("03").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getDuration() == myMessage.target_id && mLife.getType() == 7){
        		mLife.onFinish();
        	}else{
        		if(mLife != null && mLife.getType() == 20){
            		mLife.onFinish();
            	}
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("target_id", myMessage.target_id);
                flag = false;
        	}
        }else if(("07").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getType() == 20){
        		mLife.onFinish();
        	}
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("temp1", myMessage.temp1);
            intent.putExtra("temp2", myMessage.temp2);
            intent.putExtra("temp3", myMessage.temp3);
            flag = false;
        }else if(("98").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getType() == 20){
        		mLife.onFinish();
        	}
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("target_id", myMessage.target_id);
            intent.putExtra("temp1", myMessage.temp1);
            flag = false;
        }else if(("99").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getType() == 20){
        		mLife.onFinish();
        	}else{
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 20);
                flag = false;
        	}
        }else if(("25").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getType() == 20){
        		mLife.onFinish();
        	}
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("target_id", myMessage.target_id);
            flag = false;
        }else if(("31").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getDuration() == myMessage.target_id && mLife.getType() == 4){
        		mLife.onFinish();
        	}else{
        		if(mLife != null && mLife.getType() == 20){
            		mLife.onFinish();
            	}
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("target_id", myMessage.target_id);
                intent.putExtra("temp1", myMessage.temp1);
                intent.putExtra("temp3", myMessage.temp3);
                flag = false;
        	}
        }else if(("33").equals(myMessage.msgType) || ("40").equals(myMessage.msgType) || ("29").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getType() == 20){
        		mLife.onFinish();
        	}
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("type", 5);
            flag = false;
        }else if(("37").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getDuration() == myMessage.target_id && mLife.getType() == 6){
        		mLife.onFinish();
        	}else{
        		if(mLife != null && mLife.getType() == 20){
            		mLife.onFinish();
            	}
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("target_id", myMessage.target_id);
                flag = false;
        	}
        }
        else if(("97").equals(myMessage.msgType)){
        	if(mLife != null && mLife.getDuration() == myMessage.target_id && mLife.getType() == 8){
        		mLife.onFinish();
        	}else{
        		if(mLife != null && mLife.getType() == 20){
            		mLife.onFinish();
            	}
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 8);
                flag = false;
        	}
        }
        else if(("95").equals(myMessage.msgType)){
        	flag = false;
        }else if(("90").equals(myMessage.msgType)){
            // temp1 "3" posts with no target class and no ringing. Any other temp1 rings and
            // vibrates unless the ACTIVITY_AV_NAME screen is on top, then routes to HomeActivity
            // with type 9.
            if ("3".equals(myMessage.temp1)) {
                flag = false;
            } else {
                String topActivtyName = ActivityUtils.getTopActivityName(context);
                if (!ManagerConstant.ACTIVITY_AV_NAME.equals(topActivtyName)) {
                    NotificationRemindManager.getInstance(context).startRemind();   // 不在视频页面时响铃并震动提醒
                }
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("target_id", myMessage.target_id);
                intent.putExtra("temp1", myMessage.temp1);
                flag = false;
            }
        }else if(("100").equals(myMessage.msgType)){
            // Targets ChatActivity, with SINGLE_TOP replacing the earlier flags, only when the IM
            // screen is on top; otherwise no class is set. The message is shown either way.
            String topActivtyName = ActivityUtils.getTopActivityName(context);
            if (ManagerConstant.ACTIVITY_IM_NAME.equals(topActivtyName)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(context, ChatActivity.class);
            }
            flag = false;
        }
        // Stays true for any msgType not listed above, so such messages are never posted.
        return flag;
	}
 
}
