/*
 * Lays out article titles as equal square grid cells, each with a title and a check image, on top
 * of FactoryAdapter. Each bind sets the title, sizes the cell from the screen width and picks the
 * image. The first position always shows the unselect check icon, while other positions show the
 * drawable the layout first held, selected only when is_select is "1".
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticleTitle;

import java.util.List;

import zj.health.zyyy.R;

/**
 * Description 文章管理界面
 */
public class ListItemArticleTitleManageAdapter extends FactoryAdapter<ListItemArticleTitle>{

    public ListItemArticleTitleManageAdapter(Context context,List<ListItemArticleTitle> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_article_title_buy;
    }

    @Override
    protected ViewHolderFactory<ListItemArticleTitle> createViewHolder(View layout) {
        return new ViewHolder(layout);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemArticleTitle> {
        @InjectView(com.qq.mid.R.id.title)
        TextView title;
        @InjectView(com.qq.mid.R.id.image)
        ImageView image;
        @InjectView(R.id.layout)
        RelativeLayout layout;
        /**
         * Captured once in the constructor, before any bind can swap in the unselect icon, so a
         * recycled holder can put the original drawable back.
         */
        private final Drawable selector;

        public ViewHolder(View layout) {
            ButterKnife.inject(this, layout);
            selector = image.getDrawable();
        }

        @Override
        public void bind(ListItemArticleTitle data, int position, FactoryAdapter<ListItemArticleTitle> adapter) {
            title.setText(data.name);
            // 设置九宫格的宽高
            int width = ScreenUtils.getScreenWidth(AppContext.getInstance());
            // The cast truncates the density before multiplying, e.g. a density of 2.75 gives 2 *
            // 80 = 160.
            int margin = (int) ScreenUtils.getDensity(AppContext.getInstance()) * 80 ;
            // Three cells share the remaining width, e.g. 1080 wide at density 3 gives (1080 -
            // 240) / 3 = 280 per square cell.
            int perWidth = (width - margin) / 3 ;
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(perWidth,perWidth) ;
            layout.setLayoutParams(lp);

            if(position==0){
                image.setImageResource(R.drawable.ico_check_unselect);
            }else{
                // Restoring the original drawable first undoes the icon a holder may have kept
                // from position 0.
                image.setImageDrawable(selector);
                // Calling equals on the literal tolerates a null is_select; any other value shows
                // the cell as unselected.
                if("1".equals(data.is_select)){
                    image.setSelected(true);
                }else{
                    image.setSelected(false);
                }
            }

        }
    }
}
