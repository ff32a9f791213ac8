/*
 * Base RequestCallback that ties a request's life cycle to a target. onStart, onSuccess and
 * onMessage call the matching OnLoadingDialogListener methods when the target implements that
 * interface, and do nothing for it otherwise. parseResponse passes the raw JSONObject through
 * unchanged, so T must be JSONObject unless a subclass overrides it. Every int getter answers 0.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.health.zyyy.patient.common.utils.Toaster;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * A request's callback that reports to the screen or fragment it was made for (the target): the
 * target's loading state follows the request (onLoadStarted, then onLoadError with what 200 on
 * success or the server's code on failure), and a failure's message is shown. Tasks override
 * parseResponse and onSuccess to hand the parsed answer to their target.
 */
public class RequestCallBackAdapter<T> implements RequestCallback<T> {

    protected Activity activity;
    protected Object target;

    public RequestCallBackAdapter(Object target) {
        // The activity is derived from the target: a support fragment's host, the target itself if
        // it is an Activity, otherwise null.
        this(target instanceof Fragment ? ((Fragment) target).getActivity()
                : target instanceof Activity ? (Activity) target : null, target);
    }

    public RequestCallBackAdapter(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onStart() {
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) target).onLoadStarted();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseResponse(JSONObject response) throws AppPaserException {
        // Unchecked cast: a subclass typed to something other than JSONObject that does not
        // override this fails with ClassCastException where the result is used.
        return (T) response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(T result) {
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<Object>) target).onDataLoaded(result);
        }
    }

    @Override
    public void onMessage(Message message) {
        // Success messages are never toasted, and a failure without a message object stays silent.
        // Only obj's text is shown.
        if (message.what != HttpConstants.SUCCESS && message.obj != null) {
            Toaster.showShort(activity, message.obj.toString());
        }
        // Also called on success, so the target ends its loading state in one place whatever the
        // outcome.
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) target).onLoadError(message);
        }
    }

    @Override
    public void onRequestEnd() {
    }

    // Settings that tasks give their requests (paging, retries, caching, loading and error
    // display). The stand-in protocol pages with page_no/page_size, neither retries nor caches,
    // and shows loading and errors through the target, so the layer reads none of them.

    public int getStartPage() {
        return 0;
    }

    public int getFirstPage() {
        return 0;
    }

    public int getPageStart() {
        return 0;
    }

    public int getPageIndex() {
        return 0;
    }

    public int getCurrentPage() {
        return 0;
    }

    public int getEndPage() {
        return 0;
    }

    public int getLastPage() {
        return 0;
    }

    public int getPageEnd() {
        return 0;
    }

    public int getTotalPage() {
        return 0;
    }

    public int getPageCount() {
        return 0;
    }

    public int getPageSize() {
        return 0;
    }

    public int getRetryCount() {
        return 0;
    }

    public int getMaxRetry() {
        return 0;
    }

    public int getRetryDelay() {
        return 0;
    }

    public int getTimeoutSeconds() {
        return 0;
    }

    public int getCacheType() {
        return 0;
    }

    public int getInvalidation() {
        return 0;
    }

    public int getRequestMode() {
        return 0;
    }

    public int loadingMode() {
        return 0;
    }

    public int errorMode() {
        return 0;
    }

    public int getProgressResId() {
        return 0;
    }

    public int getErrorResId() {
        return 0;
    }
}
