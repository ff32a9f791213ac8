/*
 * Fluent builder for one API call. It collects the api, params and an optional parser; request()
 * then creates an AppHttpRequest with an inner Callback, copies the api and params into it and
 * sends it. The self-type B lets subclasses chain their own setters. Callback reads the builder's
 * fields while the request runs, so the listener, parser and loading flag set before sending
 * decide how the answer is parsed and where it goes. Subclasses change only how the request is
 * created or paged.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;

import com.health.zyyy.patient.common.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds and sends one request from a screen. The parsed answer goes to the listener if one is
 * set, else to a target given by setTarget if it is an OnSettingLoadFinishListener, else to the
 * target's onDataLoaded; the target's loading state follows the request (RequestCallBackAdapter).
 */
@SuppressWarnings("unchecked")
public class RequestBuilder<B extends RequestBuilder<B>> {

    /** Turns the answer's return_params into the result handed on. */
    public interface RequestParse<T> {
        T parse(JSONObject json) throws AppPaserException;
    }

    protected final Activity activity;
    protected Object target;
    protected String api;
    /**
     * LinkedHashMap keeps parameters in the order they were added. A repeated key replaces its
     * value in its original position.
     */
    protected final Map<String, Object> params = new LinkedHashMap<>();
    protected RequestParse parse;
    protected OnSettingLoadFinishListener listener;
    /**
     * Read in Callback.onStart. When false, the target is not told that loading started;
     * RequestPagerBuilder.noLoading clears it.
     */
    protected boolean loading = true;
    /** Whether setTarget named the target that receives the answer as onSettingLoadFinished. */
    protected boolean targetSet;

    public RequestBuilder(Activity activity) {
        // The activity is also the target, so its OnLoadingDialogListener methods receive the
        // loading state and the data.
        this(activity, activity);
    }

    public RequestBuilder(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    public B api(String api) {
        this.api = api;
        return (B) this;
    }

    public B param(String key, Object value) {
        params.put(key, value);
        return (B) this;
    }

    public B setParse(RequestParse parse) {
        this.parse = parse;
        return (B) this;
    }

    /**
     * Parses the answer's member key into cls (a model made from a JSONObject), or into a list
     * of cls when the member is an array.
     */
    public B parse(final String key, final Class<?> cls) {
        return setParse(new RequestParse() {
            @Override
            public Object parse(JSONObject json) throws AppPaserException {
                // The array case is checked first: an array member becomes an ArrayList. Anything
                // else goes to parseObject, which gets null when the member is missing or is not
                // an object.
                JSONArray array = json.optJSONArray(key);
                if (array != null) {
                    ArrayList<Object> list = new ArrayList<>();
                    ParseUtil.parseList(list, array, (Class<Object>) cls);
                    return list;
                }
                return ParseUtil.parseObject(json.optJSONObject(key), cls);
            }
        });
    }

    public B setListener(OnSettingLoadFinishListener listener) {
        this.listener = listener;
        return (B) this;
    }

    public B setTarget(Object target) {
        this.target = target;
        // The flag matters in onSuccess: a target given only to the constructor is never handed
        // onSettingLoadFinished, only onDataLoaded.
        targetSet = true;
        return (B) this;
    }

    /**
     * Kept by callers that pass -1 for a request without a request code; a request here has no
     * code to send, so the value changes nothing.
     */
    public B requestCode(int requestCode) {
        return (B) this;
    }

    public void request() {
        // Each call creates a fresh request and Callback, so request() can be repeated after the
        // params change.
        send(createRequest());
    }

    protected AppHttpRequest<Object> createRequest() {
        return new AppHttpRequest<>(activity, new Callback());
    }

    protected void send(AppHttpRequest<Object> request) {
        // The api and params are copied into the request at send time, so changes made after
        // sending do not reach it.
        apply(request);
        request.request();
    }

    /** Puts the api and the parameters as they are now into the request. */
    protected void apply(AppHttpRequest<Object> request) {
        request.setApiName(api);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            request.add(param.getKey(), param.getValue());
        }
    }

    /** Reports the request to the target and hands its result on. */
    protected class Callback extends RequestCallBackAdapter<Object> {

        public Callback() {
            // Captures the builder's target at construction. onStart copies it again, because
            // paged subclasses keep one Callback across later setTarget calls.
            super(RequestBuilder.this.activity, RequestBuilder.this.target);
        }

        @Override
        public void onStart() {
            target = RequestBuilder.this.target;
            if (loading) {
                super.onStart();
            }
        }

        @Override
        public Object parseResponse(JSONObject response) throws AppPaserException {
            // With no parser, the whole response object is handed on.
            return parse == null ? response : parse.parse(response);
        }

        @Override
        public void onSuccess(Object result) {
            // Delivery order: the explicit listener first, then a setTarget target that implements
            // OnSettingLoadFinishListener, otherwise the superclass's onDataLoaded.
            if (listener != null) {
                listener.onSettingLoadFinished(result);
            } else if (targetSet && target instanceof OnSettingLoadFinishListener) {
                ((OnSettingLoadFinishListener) target).onSettingLoadFinished(result);
            } else {
                super.onSuccess(result);
            }
        }
    }
}
