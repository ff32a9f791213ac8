/*
 * Adapter for a list of ListItemArticle that gives the first row a large header look and every
 * later row a compact article look. getItemViewType maps position 0 to type 1 and all other
 * positions to type 0. getLayoutId and createViewHolder each map that type: type 1 goes to
 * list_item_article_1 and ViewTitle, type 0 to list_item_article and ViewHolder. Each holder's
 * bind then fills its views from the model.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ListItemMutilActicleAdapter extends MultiTypeFactoryAdapter<ListItemArticle> {

    /**
     * Kept so each holder can hand it to Glide for image loading.
     */
    Context context;

    public ListItemMutilActicleAdapter(Context context, List<ListItemArticle> list) {
        super(context, list);
        this.context= context;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values that getItemViewType returns, 0 and 1.
        return 2;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType){
            case 1:
                return R.layout.list_item_article_1;
            default:
                return R.layout.list_item_article;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header, so a list of five articles yields types 1, 0, 0, 0, 0.
        return position == 0 ? 1 : 0;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemArticle> createViewHolder(View itemView, int type) {
        // Only type 0 gets the compact holder. Any other type, including 1, falls through to
        // ViewTitle, which matches getLayoutId sending type 1 to list_item_article_1.
        switch (type){
            case 0:
                return new ViewHolder(context, itemView);
            default:
                return new ViewTitle(context, itemView);
        }

    }

    /**
     * Compact row holder. Its constructor binds the four views through ButterKnife, so they are
     * set before bind runs.
     */
    static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemArticle> {
        Context context;
        @InjectView(R.id.list_item_article_image) NetworkedCacheableImageView image;
        @InjectView(R.id.list_item_article_content) TextView content;
        @InjectView(R.id.list_item_article_title) TextView title;
        @InjectView(R.id.news) ImageView news;

        public ViewHolder(Context context, View view){
            ButterKnife.inject(this, view);
            this.context = context;
        }

        @Override
        public void bind(ListItemArticle model, int position, MultiTypeFactoryAdapter<?> adapter) {
            // Joins class name and begin date with a spaced bullet. A null field prints as the
            // text "null", because string concatenation converts it.
            content.setText(model.class_name + "   •  " + model.begin_date);
            title.setText(model.title);
            // The small placeholder shows until the URL loads, and centerCrop fills the view's
            // bounds.
            Glide.with(context).load(model.image_url).placeholder(R.drawable.bg_article_photo_small).centerCrop().into(image);
            // The literal comes first, so a null is_new compares false instead of throwing. Only
            // the exact string "1" passes false to setGone; anything else passes true.
            if ("1".equals(model.is_new)){
                ViewUtils.setGone(news, false);
            } else {
                ViewUtils.setGone(news, true);
            }
        }

    }

    /**
     * Header holder, used for position 0.
     */
    static class ViewTitle implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemArticle>{
        @InjectView(com.qq.mid.R.id.image) NetworkedCacheableImageView image;
        @InjectView(com.qq.mid.R.id.title) TextView title;
        Context context;

        public ViewTitle(Context context, View initView){
            ButterKnife.inject(this,initView);
            this.context = context;
        }

        @Override
        public void bind(ListItemArticle model, int position, MultiTypeFactoryAdapter<?> adapter) {
            // The height keeps a 540:304 ratio to the full screen width. A 1080-pixel screen gives
            // 1080 * 304 / 540 = 608, and integer division drops any fraction.
            int screenWidth = ScreenUtils.getScreenWidth(AppContext.getInstance());
            int height = screenWidth * 304 / 540;
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(screenWidth, height);
            // The layout params are replaced on every bind, so the image is sized before Glide
            // loads into it.
            image.setLayoutParams(flp);
            Glide.with(context).load(model.image_url).placeholder(R.drawable.bg_article_photo_big).centerCrop().into(image);
            title.setText(model.title);

        }
    }
}
