/*
 * Builds, sends and reports one server request. build merges the common parameters, the request's
 * own parameters and the fixed keys. request runs HttpClient.post on a shared thread pool, and
 * deliver, posted back to the main looper, sorts the answer into failure, refusal or success.
 * Parameters set with add stay, so calling request again resends them.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.client.HttpConfig;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.httpclient.client.HttpContext;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to the hospital's server: a POST of one JSON object that names the api
 * ("api_name") with its parameters, the session ("session_id") and the client id
 * ("client_mobile"). The answer is {"return_code":0,"ret_info":"..","return_params":{..}}.
 * The request runs off the main thread; the callback hears of it on the main thread.
 */
public class AppHttpRequest<V> {

    /**
     * Shared by all requests; a cached pool starts a thread when none is idle, so concurrent
     * requests do not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final RequestCallback<V> callback;
    private final JSONObject params = new JSONObject();
    private String apiName;
    private RequestToast requestToast;

    public AppHttpRequest(Context context, RequestCallback<V> callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void add(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * Told instead of the default message when the server refuses the request.
     */
    public void setRequestToast(RequestToast requestToast) {
        this.requestToast = requestToast;
    }

    /**
     * The object that is posted.
     */
    public JSONObject build() {
        // The application must implement HttpContext; otherwise this cast throws
        // ClassCastException.
        HttpContext app = (HttpContext) context.getApplicationContext();
        HttpConfig config = app.getHttpClient().getConfig();
        try {
            JSONObject body = new JSONObject();
            // Order sets precedence, with each step overriding earlier keys of the same name:
            // common parameters, then the request's own, then api_name, session_id and
            // client_mobile. For example, an "api_name" passed to add is replaced by the one from
            // setApiName.
            for (Map.Entry<String, String> common : config.getCommonParams().entrySet()) {
                body.put(common.getKey(), common.getValue());
            }
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                body.put(key, params.get(key));
            }
            // A null apiName or session removes the key, as org.json's put does with null.
            body.put("api_name", apiName);
            body.put("session_id", app.getSession());
            body.put("client_mobile", config.getClientMobile());
            return body;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Files sent with the request, as a multipart form; none here.
     */
    protected List<File> getFiles() {
        return null;
    }

    public void request() {
        // onStart runs on the calling thread before the body is built. The body and file list are
        // captured here, so changes made after request() returns do not affect this call.
        callback.onStart();
        final JSONObject body = build();
        final List<File> files = getFiles();
        final HttpContext app = (HttpContext) context.getApplicationContext();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    // Any exception, such as an HTTP error status, a timeout or an answer that is
                    // not JSON, becomes null and is reported as a connection failure.
                    answer = app.getHttpClient().post(body, files);
                } catch (Exception e) {
                    answer = null;
                }
                final JSONObject result = answer;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        });
    }

    private void deliver(JSONObject answer) {
        Message message = Message.obtain();
        // No answer gives ERROR with a connection message. A return_code other than 0, or none at
        // all (read as -1), is a refusal with the server's code and text. A return_code of 0 is
        // success.
        if (answer == null) {
            message.what = HttpConstants.ERROR;
            message.obj = "网络连接失败，请稍后再试";
        } else if (answer.optInt("return_code", HttpConstants.ERROR) != 0) {
            message.what = answer.optInt("return_code", HttpConstants.ERROR);
            message.obj = answer.optString("ret_info", "请求失败");
            // The toast hook needs an Activity, so with an application or service context only
            // onMessage hears of the refusal.
            if (requestToast != null && context instanceof Activity) {
                requestToast.onToast((Activity) context, message.what, (String) message.obj);
            }
        } else {
            JSONObject params = answer.optJSONObject("return_params");
            if (params == null) {
                params = new JSONObject();
            }
            try {
                // ret_info is copied in so parseResponse can read the server's message alongside
                // the data.
                params.put("ret_info", answer.optString("ret_info"));
                V result = callback.parseResponse(params);
                // onParsed comes before onSuccess, so page state is already advanced when the
                // callback sees the result.
                onParsed(params, result);
                callback.onSuccess(result);
                message.what = HttpConstants.SUCCESS;
                message.obj = answer.optString("ret_info");
            } catch (AppPaserException | JSONException e) {
                // A parse failure skips onParsed and onSuccess and is reported as ERROR.
                message.what = HttpConstants.ERROR;
                message.obj = "数据解析失败";
            }
        }
        // Reached on all three outcomes, so onRequestEnd always pairs with the onStart of the same
        // request.
        callback.onMessage(message);
        callback.onRequestEnd();
    }

    /**
     * Called with each answer that was parsed, before the callback gets it.
     */
    protected void onParsed(JSONObject params, V result) {
    }
}
