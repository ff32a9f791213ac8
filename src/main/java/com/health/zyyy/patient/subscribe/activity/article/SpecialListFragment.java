/*
 * Shows the list of topics as a paged list inside PagedItemFragment, whose hooks here supply an
 * empty item list, a ListItemSpecialAdapter and a GetArticleListTask pager created with 1L and
 * "3". Tapping a row opens SpecialDetailActivity with the tapped ListItemArticle in the "model"
 * extra, which that activity reads as its topic. Instance state goes through BundleUtils in
 * onCreate and onSaveInstanceState.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemSpecialAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.health.zyyy.patient.subscribe.activity.article.task.GetArticleListTask;

import java.util.ArrayList;
import java.util.List;

public class SpecialListFragment extends PagedItemFragment<ListItemArticle> {


    /**
     * Takes no arguments and puts nothing into the fragment's arguments.
     */
    public static SpecialListFragment initItems() {
        return new SpecialListFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    protected List<ListItemArticle> createItems() {
        // Returns a new, empty list on every call.
        return new ArrayList<ListItemArticle>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        return new GetArticleListTask(getActivity(), this)
                .addParams(1L,"3");
    }

    @Override
    protected FactoryAdapter<ListItemArticle> createAdapter(List<ListItemArticle> items) {
        return new ListItemSpecialAdapter(getActivity(), items);
    }


    @Override
    public void handleItemClick(ListView listView, View view, int position, long id) {
        super.handleItemClick(listView, view, position, id);
        // The detail screen starts only when hasActivity() is true.
        if (hasActivity()) {
            ListItemArticle item = (ListItemArticle) listView.getItemAtPosition(position);
            Intent intent=new Intent(getActivity(),SpecialDetailActivity.class);
            // The whole item goes under "model" because SpecialDetailActivity reads its id and
            // image_url from that extra.
            intent.putExtra("model",item);
            startActivity(intent);
        }
    }



}
