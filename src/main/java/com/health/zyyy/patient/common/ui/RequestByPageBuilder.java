/*
 * Keeps one AppHttpPageRequest across calls. request() starts over at the first page and
 * requestNextPage() continues from there, each copying the current api and params first.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

/**
 * Builds and sends a request for one object whose answer comes in pages (a doctor with the
 * pages of his comments): each page's parsed answer goes to the target like RequestBuilder's.
 */
public class RequestByPageBuilder extends RequestBuilder<RequestByPageBuilder> {

    private AppHttpPageRequest<Object> request;

    public RequestByPageBuilder(Activity activity) {
        super(activity);
    }

    @Override
    public void request() {
        if (request == null) {
            // Created once and reused, so the page position survives between request() and
            // requestNextPage().
            request = new AppHttpPageRequest<>(activity, new Callback());
        }
        apply(request);
        request.requestFirstPage();
    }

    public void requestNextPage() {
        // Does nothing before the first request() and after the last page.
        if (request != null && !request.isLastPage()) {
            apply(request);
            request.requestNextPage();
        }
    }

    public boolean isLastPage() {
        // Also true before any request, so a caller asking whether more pages remain gets no.
        return request == null || request.isLastPage();
    }
}
