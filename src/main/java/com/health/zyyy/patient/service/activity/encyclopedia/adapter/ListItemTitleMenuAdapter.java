/*
 * Adapts ListItemTitleContext items to title-only rows in the list_item_disease_title layout and
 * ignores each item's context. createViewHolder wraps each row view in a ViewHolder whose
 * constructor injects title, and bind copies the item's title into it. Unlike
 * ListItemTitleContextAdapter, it does not override isEnabled, so rows keep the base class's
 * behavior.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemTitleMenuAdapter extends FactoryAdapter<ListItemTitleContext>{
    public ListItemTitleMenuAdapter(Context context, List<ListItemTitleContext> item) {
        super(context, item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_disease_title;
    }

    @Override
    protected ViewHolderFactory<ListItemTitleContext> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemTitleContext> {
        @InjectView(com.qq.mid.R.id.title)
        TextView title;
        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }

        @Override
        public void bind(ListItemTitleContext listItemClassName, int position, FactoryAdapter<ListItemTitleContext> adapter) {
            title.setText(listItemClassName.title);
        }
    }
}
