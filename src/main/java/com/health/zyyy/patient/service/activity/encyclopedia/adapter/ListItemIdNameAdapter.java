/*
 * Adapts ListItemIdName items to single-text rows that show each name, with a history icon on the
 * right of any row whose id is -1. createViewHolder wraps each row view in a ViewHolder that
 * injects list_text. bind sets the text and then either adds or removes the right-hand drawable.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemIdNameAdapter extends FactoryAdapter<ListItemIdName> {

    public ListItemIdNameAdapter(Context context, List<ListItemIdName> item) {
        super(context, item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected ViewHolderFactory<ListItemIdName> createViewHolder(View view) {
        return new ViewHolder(view);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemIdName> {
        @InjectView(R.id.list_text)
        TextView list_text;

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }

        @Override
        public void bind(ListItemIdName listItemIdName, int position, FactoryAdapter<ListItemIdName> adapter) {

            list_text.setText(listItemIdName.name);
            if (listItemIdName.id == -1) {
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // first set to the drawable's minimum width and height.
                Drawable drawableRight = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.ico_history);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                list_text.setCompoundDrawables(null, null, drawableRight, null);
            } else {
                // Keeps the left, top and bottom drawables and clears only the right one, so a row
                // view that earlier showed an id -1 item loses the icon.
                Drawable[] drawables = list_text.getCompoundDrawables();
                list_text.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            }
        }
    }
}
