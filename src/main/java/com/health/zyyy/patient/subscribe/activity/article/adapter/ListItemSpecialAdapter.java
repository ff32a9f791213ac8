/*
 * Adapter that shows each ListItemArticle as a single banner image. getLayoutId takes no type and
 * returns one layout, and createViewHolder builds the same holder for every row. The holder's bind
 * sizes the image and starts a Glide load of the article's image URL; the title and the other
 * fields are not displayed.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ListItemSpecialAdapter extends FactoryAdapter<ListItemArticle> {

    /**
     * Passed to each holder for Glide.
     */
    private Context context;

    public ListItemSpecialAdapter(Context context, List<ListItemArticle> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_article_image;
    }

    @Override
    protected ViewHolderFactory<ListItemArticle> createViewHolder(View initView) {
        // Every call builds a new ViewHolder bound to the given view.
        return new ViewHolder(this.context, initView);
    }

    static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemArticle>{
        @InjectView(com.qq.mid.R.id.image) NetworkedCacheableImageView image;
        Context context;

        public ViewHolder(Context context, View initView){
            ButterKnife.inject(this,initView);
            this.context = context;
        }

        @Override
        public void bind(ListItemArticle model, int position, FactoryAdapter<ListItemArticle> adapter) {
            // The cast applies to the density before the multiply, so a density of 2.75 counts as
            // 2 and removes 40 pixels. A 1080-pixel screen then gives a width of 1040.
            int screenWidth = ScreenUtils.getScreenWidth(AppContext.getInstance()) - (int)ScreenUtils.getDensity(AppContext.getInstance())*20;
            // Uses the same 540:304 ratio as the header: 1040 * 304 / 540 = 585 after integer
            // division.
            int height = screenWidth * 304 / 540;
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(screenWidth, height);
            image.setLayoutParams(flp);
            PicassoBitmapOptions bitmapOptions = new PicassoBitmapOptions(image);
            bitmapOptions.c(304).d(540).a(R.drawable.bg_article_photo_big);
            // This Glide call loads the image into the view, showing the big placeholder until it
            // arrives.
            Glide.with(context).load(model.image_url).placeholder(R.drawable.bg_article_photo_big).centerCrop().into(image);
        }
    }
}
