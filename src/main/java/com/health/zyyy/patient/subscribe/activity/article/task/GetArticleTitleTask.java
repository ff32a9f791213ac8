/*
 * Loads the user's article categories and either passes them to the home article fragment or turns
 * them into an unread-article badge count on the home activity. As with the list task,
 * parseResponse builds ListItemArticleTitle objects and onSuccess forwards them to showTitles. For
 * the badge, the count of new items is cached in shared preferences together with today's date. It
 * is recomputed only on the first response of a new day. setSilent lets the request run without
 * the base class's end-of-request and message handling.
 */
package com.health.zyyy.patient.subscribe.activity.article.task;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.DateUtils;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeArticleFragment;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticleTitle;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取文章标签
 */
public class GetArticleTitleTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemArticleTitle>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseTitles(response);
    }

    @Override
    public void onSuccess(Object object) {
        showTitles((ArrayList<ListItemArticleTitle>) object);
    }

    public GetArticleTitleTask(Activity activity, Object it) {
        super(activity, it);
        request = new AppHttpPageRequest<>(activity, this);
        request.setApiName("api.get.user.article.class2.0");
    }

    /**
     * Once set by setSilent it stays true for the life of this task; there is no way to clear it.
     */
    private boolean silent = false;

    public GetArticleTitleTask setSilent() {
        silent = true;
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {
        request.request();
    }

    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    /**
     * In silent mode the base class's end-of-request handling is skipped entirely.
     */
    @Override
    public void onRequestEnd() {

        if (!silent)
            super.onRequestEnd();
    }

    @Override
    public void onMessage(Message message) {
        if (!silent)
            super.onMessage(message);
    }

    public void showTitles(ArrayList<ListItemArticleTitle> list) {

        // Any target that is not a HomeArticleFragment is later cast to HomeActivity, so such a
        // task must be created with one of those two types.
        if (getTarget() instanceof HomeArticleFragment) {
            ((HomeArticleFragment) getTarget()).onDataLoaded(list);
        } else {

            // 如果今天没有检查文章标签，那么就跟服务器进行比较，获得是否有新文章
            String todayDate = DateUtils.formatDefault(new Date());
            String recordDateAndData = "" + todayDate;

            // 记录可以解析的数据
            int size = 0;
            // Counts items whose is_new is exactly "1" and appends each is_new value to the
            // record, so values "1", "0", "1" give a size of 2 and a record of today's date
            // followed by "_1_0_1".
            for (int i = 0; i < list.size(); i++) {
                boolean isNew = "1".equals(list.get(i).is_new);
                if (isNew)
                    size++;
                recordDateAndData += "_" + list.get(i).is_new;
            }

            // Only the date part of the stored record, before the first "_", is compared. The
            // stored per-item values are never checked, so later responses on the same day reuse
            // the cached count even if the server's flags changed.
            String[] array = SharedPresUtils.getUnreadArticleArray(activity).split("_");
            // 如果缓存的日期是今天 那么直接用历史
            if (array.length > 0 && array[0].equals(todayDate)) {
                // 读取缓存
                size = SharedPresUtils.getUnreadArticleCount(activity);
            } else {
                // 写入缓存
                SharedPresUtils.setUnreadArticleCount(activity, size);
                SharedPresUtils.setUnreadArticleArray(activity, recordDateAndData);
            }
            // Logging happens only in debug builds. The size passed to updateUnreadBadge below is
            // either today's cached count or the one just computed and stored.
            if (AppConfig.debug)
                Log.v("HttpClient", size + "--" + recordDateAndData.toString());

            // 更新主页
            ((HomeActivity) getTarget()).updateUnreadBadge(size);
        }
    }

    /**
     * 解析标题
     */
    public ArrayList<ListItemArticleTitle> parseTitles(JSONObject response) throws AppPaserException {

        // A missing "list" key yields null here, which is handed to ParseUtil unchanged.
        JSONArray list = response.optJSONArray("list");
        ArrayList<ListItemArticleTitle> items = new ArrayList<ListItemArticleTitle>();
        ParseUtil.parseList(items, list, ListItemArticleTitle.class);
        return items;
    }
}
