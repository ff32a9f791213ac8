/*
 * Stand-in for ActionManager of the Tencent video module (com.tencent.qcloud.suixinbo, not served
 * on Maven Central): takes the data of a video consultation or of an IM login and starts it.
 * Logging in goes to the stand-in IM (TIMManager). A video call needs Tencent's video SDK and
 * servers, which are not here: startVideoAction refuses and tells the user so.
 */
package com.tencent.qcloud.suixinbo.manager;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

import org.json.JSONObject;

public class ActionManager {

    private static final String TAG = "ActionManager";

    private static ActionManager instance;

    private final Context context;
    private JSONObject videoData;
    private int recordClassId;
    private JSONObject loginData;

    private ActionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ActionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ActionManager(context);
        }
        return instance;
    }

    /** The video request: v1 user id, v2 user name, v3 doctor id, v4 doctor name, v5 room,
     * v6 signature, v7 app id, v8 app type. */
    public void setData(JSONObject data) {
        videoData = data;
    }

    public void setData(String userId, String userName, String doctorId, String doctorName, int room,
                        String sig, String appId, String appType) {
        JSONObject data = new JSONObject();
        try {
            data.put("v1", userId).put("v2", userName).put("v3", doctorId).put("v4", doctorName)
                    .put("v5", String.valueOf(room)).put("v6", sig).put("v7", appId).put("v8", appType);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        videoData = data;
    }

    public void setRecordClassId(int classId) {
        recordClassId = classId;
    }

    public void startVideoAction() {
        Log.w(TAG, "video call refused, no video SDK: " + videoData + ", class " + recordClassId);
        Toast.makeText(context, "视频服务不可用", Toast.LENGTH_LONG).show();
    }

    /** The IM login: phone (the IM identifier) and sig. */
    public void setLoginData(JSONObject data) {
        loginData = data;
    }

    public void startLoginAction() {
        String identifier = loginData != null ? loginData.optString("phone") : "";
        String sig = loginData != null ? loginData.optString("sig") : "";
        TIMManager.getInstance().login(identifier, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "IM login failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "IM login succeeded");
            }
        });
    }
}
