/*
 * Shows one topic's articles: an image header for the topic followed by a paged list loaded
 * through GetArticleListTask. onCreate binds views, takes the topic from the intent's "model"
 * extra or from restored state, and builds the header. It then starts the first page with the
 * topic id and "2". onDataLoaded replaces the list contents and wires the adapter and listeners,
 * appendArticles adds later pages, and onScroll asks for the next page once the last article row
 * is on screen. The loading and loadingMore flags tie these callbacks together.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.HeaderFooterListAdapter;
import com.health.zyyy.patient.common.ui.ResourceLoadingIndicator;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemArticleAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.health.zyyy.patient.subscribe.activity.article.task.GetArticleListTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

/**
 * Description 专题文章详情页
 */
public class SpecialDetailActivity extends BaseLoadingActivity<ArrayList<ListItemArticle>>
        implements AbsListView.OnScrollListener{
    @InjectView(R.id.scroll_view)
    View detail_layout;

    @InjectView(R.id.special_layout)
    LinearLayout special_layout;

    @InjectView(R.id.special_list)
    ListView list_view;

    /**
     * Holds the inflated image header that onDataLoaded adds to the list; the local HeaderView in
     * onCreate is a different object.
     */
    View headerView;
    /**
     * Set by onLoadStarted and cleared by onLoadError and appendArticles; onScroll requests
     * nothing while it is true.
     */
    private boolean loading;
    private ArrayList<ListItemArticle> articles;
    private HeaderFooterListAdapter<ListItemArticleAdapter> adapter;
    /**
     * The topic shown here, taken from the "model" extra or restored state; its id and image_url
     * are read in onCreate and setupView.
     */
    @State ListItemArticle article;
    private ResourceLoadingIndicator loadingIndicator;

    GetArticleListTask listTask;
    /**
     * Once onScroll sets this, it is never reset, so every later load skips the base class's start
     * handling.
     */
    boolean loadingMore=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        ButterKnife.inject(this);

        setupView(savedInstanceState);

        HeaderView headerView=new HeaderView(this);
        headerView.setTitleResource(R.string.article_week_detail_title);

        // article must already be set, because setupView runs first and this reads article.id.
        listTask = new GetArticleListTask(this, this)
                .addParams(article.id,"2");
        listTask.loadFirstPage();
    }

    private void setupView(Bundle savedInstanceState) {
        // A fresh start reads the topic from the intent, while a re-creation restores the @State
        // field through BundleUtils instead.
        if(savedInstanceState == null) {
            article = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }

        // The two calls pass opposite flags, so the scroll view and the list container never share
        // the same gone state.
        ViewUtils.setGone(detail_layout, true);
        ViewUtils.setGone(special_layout, false);

        headerView= LayoutInflater.from(this).inflate(R.layout.layout_network_img, null);
        NetworkedCacheableImageView  networkedCacheableImageView= (NetworkedCacheableImageView) headerView.findViewById(R.id.network_image);
        int width = ScreenUtils.getScreenWidth(AppContext.getInstance());
        // Keeps a 540:304 aspect ratio, e.g. 1080 wide gives 1080 * 304 / 540 = 608 tall;
        // multiplying before dividing keeps integer precision.
        int height = width * 304 / 540;
        networkedCacheableImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        PicassoBitmapOptions options = new PicassoBitmapOptions(networkedCacheableImageView);
        options.c(304).d( 540).a(R.drawable.bg_article_photo_big);
        networkedCacheableImageView.a(article.image_url, options, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onLoadStarted() {
        // Only a load that starts while loadingMore is false reaches the base class's handler;
        // loading is set either way.
        if(!loadingMore) {
            super.onLoadStarted();
        }
        loading = true;
    }

    @Override
    public void onLoadError(Message msg) {
        super.onLoadError(msg);
        loading = false;
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemArticle> article) {
        // The same list instance is reused because ListItemArticleAdapter is built on it, and
        // appendArticles adds to this exact object.
        if(articles == null) {
            articles = new ArrayList<ListItemArticle>();
        } else {
            articles.clear();
        }

        articles.addAll(article);

        adapter = new HeaderFooterListAdapter<ListItemArticleAdapter>(list_view,new ListItemArticleAdapter(this, articles));
        // The header is added as not selectable, so the item-click handler's cast only ever deals
        // with article rows.
        list_view.addHeaderView(headerView, null, false);
        list_view.setAdapter(adapter);
        setupLoadingFooter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition counts the header, so position 1 maps to the first article.
                ListItemArticle item=(ListItemArticle)list_view.getItemAtPosition(position);
                Intent intent=new Intent(SpecialDetailActivity.this,ArticleDetailActivity.class);
                intent.putExtra("id",item.id);
                intent.putExtra("class_name",item.class_name);
                startActivity(intent);

            }
        });


        list_view.setOnScrollListener(this);
    }

    private void setupLoadingFooter(HeaderFooterListAdapter<ListItemArticleAdapter> listAdapter) {
        loadingIndicator = new ResourceLoadingIndicator(this, R.string.list_end_load_text);
        loadingIndicator.setList(listAdapter, false);
    }

    /**
     * Requires onDataLoaded to have run first, because articles and adapter are created there.
     */
    public void appendArticles(ArrayList<ListItemArticle> article) {
        // Clearing loading here lets onScroll request the following page.
        loading = false;

        articles.addAll(article);
        // articles is the list the inner adapter holds, so notifying it is enough to show the
        // added rows.
        adapter.getInnerAdapter().notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing has been loaded yet, or a request is already running.
        if(loading || articles==null) {
            return ;
        }
        // Fewer than 20 articles never triggers paging, e.g. a first result of 12 leaves the
        // footer hidden and makes no more requests.
        if(articles.size() < 20) {
            return ;
        }

        if(listTask.isEnd()){
            loadingIndicator.setVisible(false);
        }else {
            // The first qualifying scroll only shows the footer and returns; a later scroll event
            // is needed to load.
            if (!loadingIndicator.isVisible()) {
                loadingIndicator.setVisible(!listTask.isEnd());
                return;
            }
            if (firstVisibleItem == 0) {
                return;
            }

            if (list_view != null) {
                // 最后一个数据可见了就开始载入
                if (list_view.getLastVisiblePosition() >= articles.size()) {
                    loading = true;
                    loadingMore=true;
                    listTask.loadNextPage();
                }
            }
        }
    }
}
