/*
 * Turns a list of ListItemArticle into rows of the list_item_article layout on top of
 * FactoryAdapter, which asks createViewHolder for one holder per row layout and passes each item
 * to its bind. The holder shows the class name and begin date, the title, a centre-cropped image
 * loaded by Glide with a small placeholder, and a new badge only for items whose is_new is "1".
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ListItemArticleAdapter extends FactoryAdapter<ListItemArticle>{
    /**
     * Kept so that each holder can hand it to Glide.with when loading images.
     */
    private Context context;

    public ListItemArticleAdapter(Context context,List<ListItemArticle> items) {
        super(context, items);
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_article;
    }

    @Override
    protected ViewHolderFactory<ListItemArticle> createViewHolder(View layout) {
        return new ViewHolder(context,layout);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemArticle> {
        @InjectView(R.id.list_item_article_image)
        NetworkedCacheableImageView image;
        @InjectView(R.id.list_item_article_content)
        TextView content;
        @InjectView(R.id.list_item_article_title)
        TextView title;
        @InjectView(R.id.news)
        ImageView news;
        Context context;
        public ViewHolder(Context context,View layout) {
            ButterKnife.inject(this, layout);
            this.context=context;
        }

        @Override
        public void bind(ListItemArticle data, int position, FactoryAdapter<ListItemArticle> adapter) {
            // Joins the two fields with a bullet, e.g. class_name "A" and begin_date "B" give "A
            // •  B"; a null field prints as "null".
            content.setText(data.class_name+"   •  "+data.begin_date);
            title.setText(data.title);
            Glide.with(context).load(data.image_url).placeholder(R.drawable.bg_article_photo_small).centerCrop().into(image);

            // Calling equals on the literal tolerates a null is_new, and any value other than "1"
            // hides the badge.
            if("1".equals(data.is_new)){
                ViewUtils.setGone(news,false);
            }else{
                ViewUtils.setGone(news,true);
            }
        }
    }
}
