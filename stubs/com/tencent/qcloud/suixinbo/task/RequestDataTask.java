/*
 * Stand-in for RequestDataTask of the Tencent video module (com.tencent.qcloud.suixinbo, not
 * served on Maven Central): posts a JSON object to a URL over HTTP (okhttp) on a background
 * thread. The callback is told on the main thread: onTaskBegin before the request, then
 * onTaskFinish with the JSON answer - or, when there is none, {"return_code":-1,"ret_info":why}.
 */
package com.tencent.qcloud.suixinbo.task;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class RequestDataTask {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Told about the request, on the main thread. */
    public interface TaskCallBack {
        void onTaskBegin();

        void onTaskFinish(JSONObject result);
    }

    private final String url;
    private final JSONObject data;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TaskCallBack callBack;

    public RequestDataTask(String url, JSONObject data) {
        this.url = url;
        this.data = data;
    }

    public void setRequestCallBack(TaskCallBack callBack) {
        this.callBack = callBack;
    }

    public void execute() {
        if (callBack != null) {
            callBack.onTaskBegin();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject result = post();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onTaskFinish(result);
                        }
                    }
                });
            }
        }, "request-data").start();
    }

    private JSONObject post() {
        try {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(JSON, data != null ? data.toString() : "{}")).build();
            Response response = new OkHttpClient().newCall(request).execute();
            String body = response.body().string();
            if (!response.isSuccessful()) {
                return error("HTTP " + response.code());
            }
            return new JSONObject(body);
        } catch (IOException | JSONException | RuntimeException e) {
            return error(String.valueOf(e.getMessage()));
        }
    }

    private static JSONObject error(String why) {
        JSONObject error = new JSONObject();
        try {
            error.put("return_code", -1).put("ret_info", why);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return error;
    }
}
