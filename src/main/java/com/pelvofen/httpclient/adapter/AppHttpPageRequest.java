/*
 * build adds page_no and page_size to every request, and onParsed runs after each accepted and
 * parsed answer to move pageNo on and set lastPage. A failed or unparsed answer leaves pageNo
 * alone, so requestNextPage retries the same page.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;

import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;

/**
 * A request for a list, page by page: it sends page_no and page_size, and a page that comes
 * back shorter than page_size is the last one.
 */
public class AppHttpPageRequest<V> extends AppHttpRequest<V> {

    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;

    private int firstPage = FIRST_PAGE;
    private int pageNo = FIRST_PAGE;
    private boolean lastPage;

    public AppHttpPageRequest(Context context, RequestCallback<V> callback) {
        super(context, callback);
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * The page_no of the first page.
     */
    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void requestFirstPage() {
        pageNo = firstPage;
        lastPage = false;
        request();
    }

    /**
     * Does not check isLastPage; callers decide whether to ask again.
     */
    public void requestNextPage() {
        request();
    }

    @Override
    public JSONObject build() {
        JSONObject body = super.build();
        try {
            // Put after super.build, so these two override any added parameters of the same name.
            body.put("page_no", getPageNo());
            body.put("page_size", getPageSize());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    @Override
    protected void onParsed(JSONObject params, V result) {
        // With PAGE_SIZE 20, a page of 20 items keeps lastPage false and 7 items makes it true;
        // pageNo goes from 1 to 2 either way.
        lastPage = countItems(params, result) < getPageSize();
        pageNo++;
    }

    private static int countItems(JSONObject params, Object result) {
        if (result instanceof Collection) {
            return ((Collection<?>) result).size();
        }
        // Without a Collection result, the first JSON array among return_params is counted. No
        // array at all gives 0, which marks the last page.
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            JSONArray array = params.optJSONArray(keys.next());
            if (array != null) {
                return array.length();
            }
        }
        return 0;
    }
}
