/*
 * Paged HTTP request that sends each parameter twice: once at the top level through the parent's
 * add, and once copied into a nested JSON object. When the request is built, the current page
 * number and page size are put into that object, and it is attached under the key "params".
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class H3AppHttpPageRequest<V> extends AppHttpPageRequest<V> {

    private JSONObject params;

    public H3AppHttpPageRequest(Activity activity, RequestCallback<V> callback) {
        super(activity, callback);
    }

    @Override
    public void add(String key, Object value) {
        // The parent still receives the pair, so it appears at the top level as well as inside the
        // nested object.
        super.add(key, value);
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject build() {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            // Example: after add("id", 5) with page 2 and size 10, the request carries id=5 plus
            // params {"id":5,"page_no":2,"page_size":10}.
            params.put("page_no", getPageNo());
            params.put("page_size", getPageSize());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.add("params", params);
        return super.build();
    }
}
