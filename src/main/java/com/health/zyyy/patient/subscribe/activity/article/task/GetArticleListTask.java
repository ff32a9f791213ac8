/*
 * Fetches a list of articles from the server and delivers it to whichever screen created the task.
 * The constructor names the API, addParams adds the query values, and the pager interface methods
 * start first or later page requests. Each response is parsed into ListItemArticle objects by
 * parseResponse. onSuccess then hands them to showList, which picks the delivery method from the
 * target's runtime type. The isLoading flag, set by the load methods, tells a
 * SpecialDetailActivity target whether to replace its list or append to it.
 */
package com.health.zyyy.patient.subscribe.activity.article.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.subscribe.activity.article.ArticleMultiListFragment;
import com.health.zyyy.patient.subscribe.activity.article.SpecialDetailActivity;
import com.health.zyyy.patient.subscribe.activity.article.SpecialListFragment;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取文章列表
 */
public class GetArticleListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Paged request that calls back into this object for parsing and results; it is built once in
     * the constructor and reused for every page.
     */
    private AppHttpPageRequest<ArrayList<ListItemArticle>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object object) {
        showList((ArrayList<ListItemArticle>) object);
    }

    /**
     * The request is created before addParams can be called, so call addParams after construction
     * and before either load method.
     */
    public GetArticleListTask(Activity activity, Object it) {
        super(activity, it);
        request = new AppHttpPageRequest<>(activity, this);
        request.setApiName("api.get.article.list2.0");
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public GetArticleListTask addParams(long id, String type) {
        request.add("id", Long.valueOf(id));
        request.add("type", type);
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return -1;
    }

    /**
     * Clears isLoading so that a SpecialDetailActivity target replaces its current list with the
     * first page.
     */
    @Override
    public void loadFirstPage() {
        request.requestFirstPage();
        isLoading = false;
    }

    /**
     * Sets isLoading so that results for later pages are appended rather than replacing what is
     * already shown.
     */
    @Override
    public void loadNextPage() {
        request.request();
        isLoading = true;
    }

    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    /**
     * 显示到订阅fragment
     */
    public void showList(ArrayList<ListItemArticle> list) {

        // Checks are tried in order; a target of any other type gets nothing and the parsed list
        // is dropped.
        if (getTarget() instanceof SpecialListFragment)
            ((SpecialListFragment) getTarget()).onDataLoaded(list);
        else if (getTarget() instanceof ArticleMultiListFragment)
            ((ArticleMultiListFragment) getTarget()).onDataLoaded(list);
        else if (getTarget() instanceof SpecialDetailActivity) {
            SpecialDetailActivity activity = (SpecialDetailActivity) getTarget();
            // Only the detail activity makes the replace-or-append choice; both fragment targets
            // always receive the list through onDataLoaded.
            if (!isLoading)
                activity.onDataLoaded(list);
            else
                activity.appendArticles(list);
        }
    }

    /**
     * 解析订阅的列表
     */
    public ArrayList<ListItemArticle> parseList(JSONObject response) throws AppPaserException {

        // optJSONArray returns null when "list" is missing or not an array, and the result is
        // passed to ParseUtil as it is.
        JSONArray list = response.optJSONArray("list");
        ArrayList<ListItemArticle> items = new ArrayList<ListItemArticle>();
        ParseUtil.parseList(items, list, ListItemArticle.class);
        return items;
    }

    /**
     * Shared between the load methods, which write it, and showList, which reads it.
     */
    boolean isLoading = false;
}
