/*
 * Serves paged lists through ListPagerRequestListener. loadFirstPage creates the request on first
 * use, either paged or single, and reuses it afterwards; loadNextPage advances only a paged
 * request that has more pages. The choice between paging and singlePage is fixed when the first
 * request is created, so it must be set before the first load. The RequestPagerParse overload
 * wraps a list parser as a RequestParse.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;

import com.health.zyyy.patient.common.utils.ParseUtil;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Builds and sends a request for a list, page by page (or in one page after singlePage()); each
 * page's list goes to the target's onDataLoaded.
 */
@SuppressWarnings("unchecked")
public class RequestPagerBuilder extends RequestBuilder<RequestPagerBuilder> implements ListPagerRequestListener {

    /** Turns one page's return_params into its list. */
    public interface RequestPagerParse {
        ArrayList<Object> parse(JSONObject json) throws AppPaserException;
    }

    private boolean paging = true;
    private int startPage;
    /**
     * Created lazily by loadFirstPage and kept, so the page position carries over between loads.
     */
    private AppHttpRequest<Object> request;

    public RequestPagerBuilder(Activity activity) {
        super(activity);
    }

    public RequestPagerBuilder(Activity activity, Object target) {
        super(activity, target);
    }

    public RequestPagerBuilder setParse(final RequestPagerParse parse) {
        return setParse(new RequestParse() {
            @Override
            public Object parse(JSONObject json) throws AppPaserException {
                return parse.parse(json);
            }
        });
    }

    /** Asks page by page (the default). */
    public RequestPagerBuilder paging() {
        paging = true;
        return this;
    }

    /** Counts the pages from index (0: the first page is page 1). */
    public RequestPagerBuilder startPage(int index) {
        startPage = index;
        return this;
    }

    /** Asks for the whole list in one request. */
    public RequestPagerBuilder singlePage() {
        paging = false;
        return this;
    }

    /** The target's loading state is not told of the requests. */
    public RequestPagerBuilder noLoading() {
        loading = false;
        return this;
    }

    /** Ends a chain whose request is sent later; the request is made when it is sent. */
    public RequestPagerBuilder build() {
        return this;
    }

    @Override
    public void request() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        if (request == null) {
            // Only the first load picks the kind of request. Later calls to paging() or
            // singlePage() leave the existing request unchanged.
            request = paging ? new AppHttpPageRequest<>(activity, new Callback()) : createRequest();
        }
        // Applied again on every first-page load, so a startPage set between loads takes effect.
        // For example, startPage 2 makes the first request ask for FIRST_PAGE plus 2.
        if (request instanceof AppHttpPageRequest) {
            ((AppHttpPageRequest<Object>) request).setFirstPage(AppHttpPageRequest.FIRST_PAGE + startPage);
        }
        if (request instanceof AppHttpPageRequest) {
            apply(request);
            ((AppHttpPageRequest<Object>) request).requestFirstPage();
        } else {
            // A single-page request is sent whole each time, with the current api and params.
            send(request);
        }
    }

    @Override
    public void loadNextPage() {
        // Does nothing for a single-page request or once the last page has arrived.
        if (request instanceof AppHttpPageRequest && !isEnd()) {
            apply(request);
            ((AppHttpPageRequest<Object>) request).requestNextPage();
        }
    }

    @Override
    public boolean isEnd() {
        // Single-page requests always count as ended. A paged builder before its first load also
        // reports ended, because request is still null.
        return !(request instanceof AppHttpPageRequest) || ((AppHttpPageRequest<Object>) request).isLastPage();
    }
}
