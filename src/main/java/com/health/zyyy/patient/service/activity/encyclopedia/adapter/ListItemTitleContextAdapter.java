/*
 * Adapts ListItemTitleContext items to read-only rows that pair a title with an HTML body.
 * isEnabled returns false for every position, so no row is selectable or clickable. bind shows the
 * title as plain text and renders context through Html.fromHtml, or shows a placeholder string
 * when there is no context.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemTitleContextAdapter extends FactoryAdapter<ListItemTitleContext>{
    public ListItemTitleContextAdapter(Context context, List<ListItemTitleContext> item) {
        super(context, item);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_disease_deatil;
    }

    @Override
    protected ViewHolderFactory<ListItemTitleContext> createViewHolder(View view) {
        return new ViewHolder(view);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemTitleContext> {
        @InjectView(com.qq.mid.R.id.title)
        TextView title;
        @InjectView(R.id.context)
        TextView context;

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }

        @Override
        public void bind(ListItemTitleContext listItemClassName, int position, FactoryAdapter<ListItemTitleContext> adapter) {
            title.setText(listItemClassName.title);
            // A null, empty or whitespace-only context such as "  " trims to length 0 and shows
            // R.string.list_empty instead.
            if(listItemClassName.context!=null && listItemClassName.context.trim().length()>0){
                // API 24 and above use the fromHtml overload that takes a flag, here legacy mode.
                // Older releases have only the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    context.setText(Html.fromHtml(listItemClassName.context,
                            Html.FROM_HTML_MODE_LEGACY));
                else
                    context.setText(Html.fromHtml(listItemClassName.context));
            }else{
                context.setText(R.string.list_empty);
            }
        }
    }
}
