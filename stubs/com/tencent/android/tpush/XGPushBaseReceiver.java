/*
 * Stand-in for the Tencent XG push SDK's XGPushBaseReceiver (not served on Maven Central): the
 * app's push receiver. The stand-in has no push server; its events are broadcasts to the app's
 * own package - XGPushManager sends the registration result, and a test delivers messages and
 * notification events the same way (see the ACTION_ and EXTRA_ constants). The receiver must be
 * declared in the manifest with ACTION_PUSH_MESSAGE and ACTION_FEEDBACK in its intent filter.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final int SUCCESS = 0;

    /** A pushed message: EXTRA_TITLE, EXTRA_CONTENT, EXTRA_CUSTOM_CONTENT. */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** The result of an operation or a notification event: EXTRA_FEEDBACK_TYPE and its extras. */
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_ACTION_TYPE = "action_type";

    public static final int FEEDBACK_REGISTER = 1;
    public static final int FEEDBACK_UNREGISTER = 2;
    public static final int FEEDBACK_SET_TAG = 3;
    public static final int FEEDBACK_DELETE_TAG = 4;
    public static final int FEEDBACK_NOTIFICATION_CLICKED = 5;
    public static final int FEEDBACK_NOTIFICATION_SHOWN = 6;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        } else if (ACTION_FEEDBACK.equals(action)) {
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, SUCCESS);
            switch (intent.getIntExtra(EXTRA_FEEDBACK_TYPE, 0)) {
                case FEEDBACK_REGISTER:
                    onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                    break;
                case FEEDBACK_UNREGISTER:
                    onUnregisterResult(context, errorCode);
                    break;
                case FEEDBACK_SET_TAG:
                    onSetTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG));
                    break;
                case FEEDBACK_DELETE_TAG:
                    onDeleteTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG));
                    break;
                case FEEDBACK_NOTIFICATION_CLICKED:
                    onNotifactionClickedResult(context, new XGPushClickedResult(
                            intent.getIntExtra(EXTRA_ACTION_TYPE, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE),
                            intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
                    break;
                case FEEDBACK_NOTIFICATION_SHOWN:
                    onNotifactionShowedResult(context, new XGPushShowedResult(intent.getStringExtra(EXTRA_TITLE),
                            intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
