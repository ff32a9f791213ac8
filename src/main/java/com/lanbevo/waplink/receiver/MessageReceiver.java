/*
 * Receives the push service's callbacks for registration, tags, notification display and clicks,
 * and pass-through text messages. Most callbacks only build a status string, log it and pass it to
 * showResult, which does nothing, so they have no visible effect. Only onNotifactionClickedResult
 * shows a toast. Only onTextMessage does real work, by forwarding the message to
 * MessageHelper.showNotification.
 */
package com.lanbevo.waplink.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * xg message receiver
 */
public class MessageReceiver extends XGPushBaseReceiver {
	public static final String TAG = "TPushReceiver";
	private Intent updateListIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
	

    // Intentionally does nothing.
    private void showResult(Context context,String result){
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // Both values are checked because the text is built from notifiShowedRlt.toString().
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        String text = "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString();
        showResult(context,text);
        Log.d("LC", "+++++++++++++++++++++++++++++" + "展示通知的回调");
    }
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Error code 0 means success; any other value is added to the failure text.
        if (errorCode == 0) {
        	text = "反注册成功";
        } else {
        	text = "反注册失败" + errorCode;
        }
        Log.d(TAG, text);
        showResult(context,text);
    }
    /**
     * 设置标签结果的回调
     * @param context
     * @param errorCode
     * @param tagName
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Same rule as the other callbacks: 0 means success, and anything else is logged together
        // with the code.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(TAG, text);
        showResult(context, text);
    }
    /**
     * 删除标签结果的回调
     * @param context
     * @param errorCode
     * @param tagName
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(TAG, text);
        showResult(context, text);
    }

    /**通知被打开 or 被删除 回调
     * @param context
     * @param message
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }

        Log.e("LC", "++++++++++++++++++");
        String text = "";
        // Action type 0 is a click and 2 is a dismissal. Any other value leaves text empty, so an
        // empty line is logged.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // This toast sits outside the branches above, so it appears for every action type,
        // dismissals included.
        Toast.makeText(context,"广播接收到通知被点击:"+message.toString(),Toast.LENGTH_SHORT).show();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Only a non-null "key" entry is read, and its value is only logged. Malformed JSON is
        // caught and printed without stopping the callback.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(TAG, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, text);
        showResult(context,text);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Error code 0 marks success, and the result object is put at the front of either message.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(TAG,text);
        showResult(context,text);
    }

    /**
     * 消息透传的回调
     * @param context
     * @param message
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        Log.d(TAG, text);
        showResult(context,text);
        
        // MessageHelper decides from the message's custom content type whether a notification
        // appears and what it opens.
        MessageHelper.showNotification( context, message );
    }

}
