/*
 * Lets the user choose article classes. It copies HomeArticleFragment.cachedTitles into a grid,
 * toggles each item's is_select flag on tap, and sends the selected ids when the header button is
 * pressed. When the reply arrives, onDataLoaded publishes the edited list back to
 * HomeArticleFragment, sets its tabsChanged flag, shows the returned text as a toast and closes
 * the activity.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeArticleFragment;
import com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemArticleTitleManageAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticleTitle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.zyyy.R;

public class ArticleTitleManageActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.gride_view)
    GridView gride_view;
    ListItemArticleTitleManageAdapter adapter;
    /**
     * This list holds the same item objects as HomeArticleFragment.cachedTitles, so is_select
     * changes made here show through that list at once.
     */
    public ArrayList<ListItemArticleTitle> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_title_buy);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.article_tip_2).setRightButtonText(R.string.article_tip_3);

        initGridView();
    }

    private void initGridView() {
        // Only the list is new; each element is added by reference.
        for (int i = 0; i < HomeArticleFragment.cachedTitles.size(); i++) {
            titles.add(HomeArticleFragment.cachedTitles.get(i));
        }
        adapter = new ListItemArticleTitleManageAdapter(this, titles);
        gride_view.setAdapter(adapter);
        gride_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ListItemArticleTitle item = (ListItemArticleTitle) gride_view
                        .getItemAtPosition(position);
                // the first title cannot be toggled
                if (position != 0) {
                    // A flag of "1" becomes "0"; any other value, including null, becomes "1".
                    if ("1".equals(item.is_select)) {
                        item.is_select = "0";
                    } else {
                        item.is_select = "1";
                    }
                    // This redraws the grid so the toggled state becomes visible.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick(R.id.header_right_btn)
    public void getType() {
        // Example: titles with ids 3, 5 and 7 and is_select "1", "0", "1" produce
        // [{"id":3},{"id":7}], which is sent as the "list" parameter. With nothing selected, an
        // empty array is sent.
        JSONArray Array = new JSONArray();
        for (int i = 0; i < this.titles.size(); i++) {
            // This calls equals on is_select itself, so every title needs a non-null flag when
            // this runs.
            if (this.titles.get(i).is_select.equals("1")) {
                JSONObject object = new JSONObject();
                try {
                    object.put("id", titles.get(i).id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Array.put(object);

            }
        }
        new RequestBuilder(this).api("api.add.user.article.class2.0")
                .param("list", Array).setParse(new RequestBuilder.RequestParse() {

            @Override
            public Object parse(JSONObject json) {
                // The server's ret_info text becomes the value passed to onDataLoaded and shown as
                // a toast.
                return json.optString("ret_info");
            }
        }).request();
    }

    @Override
    public void onDataLoaded(String ret) {
        // This replaces the shared list with this activity's list and sets tabsChanged to true
        // before finish closes the screen.
        HomeArticleFragment.cachedTitles = this.titles;
        Toaster.showShort(this, ret);
        HomeArticleFragment.tabsChanged = true;
        finish();
    }

}
