/*
 * Shows a paged list of articles for one class id. newInstance stores the id in the arguments,
 * onCreate reads it back or restores it after recreation, and the pager listener sends it with
 * each page request. Items are drawn by ListItemMutilActicleAdapter, and tapping one opens
 * ArticleDetailActivity for that article.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemMultiTypeFragment;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemMutilActicleAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.health.zyyy.patient.subscribe.activity.article.task.GetArticleListTask;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class ArticleMultiListFragment extends
        PagedItemMultiTypeFragment<ListItemArticle> {
    private static final String ARG_CLASS_ID = "class_id";
    @State
    long classId;

    /**
     * Use this instead of the constructor, so that classId reaches onCreate through the arguments
     * bundle.
     */
    public static ArticleMultiListFragment newInstance(long classId) {

        Bundle args = new Bundle();
        args.putLong(ARG_CLASS_ID, classId);
        ArticleMultiListFragment fragment = new ArticleMultiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the fragment must have been created through newInstance; otherwise
        // getArguments() is null on this line.
        if (savedInstanceState == null) {
            classId = getArguments().getLong(ARG_CLASS_ID);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyTextRes(R.string.article_no_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.acticle_load_more;
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        // Every page request passes classId and the fixed string "1" to GetArticleListTask, with
        // this fragment as the second argument.
        return new GetArticleListTask(getActivity(), this).addParams(classId,
                "1");
    }

    @Override
    public void onListItemClick(ListView listview, View view, int position,
                                long id) {
        super.onListItemClick(listview, view, position, id);
        // Navigation is skipped when the fragment has no activity, since the Intent needs one as
        // its context.
        if (hasActivity()) {
            ListItemArticle item = (ListItemArticle) listview
                    .getItemAtPosition(position);
            Intent intent = new Intent(getActivity(),
                    ArticleDetailActivity.class);
            // These keys, "id" and "class_name", are the ones ArticleDetailActivity reads on a
            // fresh start.
            intent.putExtra("id", item.id);
            intent.putExtra("class_name", item.class_name);
            startActivity(intent);
        }
    }

    @Override
    protected MultiTypeFactoryAdapter<ListItemArticle> createAdapter(
            List<ListItemArticle> items) {
        return new ListItemMutilActicleAdapter(getActivity(), items);
    }

    @Override
    protected List<ListItemArticle> createItems() {
        // Each call returns a new, empty ArrayList.
        return new ArrayList<ListItemArticle>();
    }

}
