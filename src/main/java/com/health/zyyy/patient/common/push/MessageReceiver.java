/*
 * Receives callbacks from the Tencent XG push SDK. Most callbacks only build a status text and log
 * it when AppConfig.debug is on. Deleting a tag, and clicking or clearing a notification, also
 * show that text as a toast. onTextMessage is the main path: it parses the message's custom
 * content as JSON into a PushReceiverMessage, copies in the SDK title and body, and hands it to
 * NotificationHelper.show, which decides whether to post a notification and where a tap leads.
 */
package com.health.zyyy.patient.common.push;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.health.zyyy.patient.AppConfig;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用广播接收推送消息.
 */
public class MessageReceiver extends XGPushBaseReceiver {
  
    public static final String TAG = "TPushReceiver";

    /**
     * Short toast helper used by the delete-tag and notification-click callbacks.
     */
    private void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 消息展示回调
     */
    @Override
    public void onNotifactionShowedResult(Context context,
            XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        if (AppConfig.debug) {
            Log.v(TAG, "您有"+"1"+"条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString());
        }
    }

    /**
     * 反注册回调：unregisterPush
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        if (AppConfig.debug) {
            Log.d(TAG, text);
        }

    }

    /**
     * 设置标签回调：setTag
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        if (AppConfig.debug) {
            Log.d(TAG, text);
        }
    }

    /**
     * 删除标签回调：deleteTag
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        if (AppConfig.debug) {
            Log.d(TAG, text);
        }
        show(context, text);
    }

    @Override
    public void onNotifactionClickedResult(Context context,
            XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Any other action type leaves text empty, and that empty text is still logged and toasted
        // at the end.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // Shown for every non-null click or clear, before the custom content is inspected.
        android.widget.Toast.makeText(
                context,
                "广播接收到通知被点击:" + message.toString(),
                Toast.LENGTH_SHORT).show();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Only a non-null "key" entry is read, and only for logging; malformed JSON is printed and
        // otherwise ignored.
        if (customContent != null && customContent.length() != 0) {
             try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    if (AppConfig.debug) {
                        Log.d(TAG, "get custom value:" + value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (AppConfig.debug) {
            Log.d(TAG, text);
        }
        show(context, text);
    }


    @Override
    public void onRegisterResult(Context context, int errorCode,
            XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = message + "注册成功";
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        if (AppConfig.debug) {
            Log.d(TAG, text);
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // A message without custom content, or with content that fails to parse, produces no
        // notification; only the debug log line remains.
        PushReceiverMessage myMessage = new PushReceiverMessage();
        String text = "收到消息:" + message.toString();
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // setCustomContent fills content from the JSON alert value, which the SDK body
                // then overwrites; it never touches title, so the SDK title replaces the default.
                myMessage.setCustomContent(obj);
                myMessage.title = message.getTitle();
                myMessage.content = message.getContent();
                // NotificationHelper may still drop the message, depending on msgType, the current
                // activity hook and whether the body is blank.
                NotificationHelper.show(context,myMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
       
        if (AppConfig.debug) {
            Log.d(TAG, text);
        }
    }
}
