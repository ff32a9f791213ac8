/*
 * Renders ListItemDate entries as rows that read the date followed by the weekday in parentheses.
 * FactoryAdapter inflates list_item_dialog_button for each new row and passes it to
 * createViewHolder. The holder's constructor injects the button field, and bind then writes the
 * label for the item at each position.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemDate;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemDialogAdapter extends FactoryAdapter<ListItemDate> {

    public ListItemDialogAdapter(Context context, List<ListItemDate> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_dialog_button;
    }

    @Override
    protected ViewHolderFactory<ListItemDate> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemDate> {

        @InjectView(R.id.button)
        TextView button;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        @Override
        public void bind(ListItemDate t,int position,
                         FactoryAdapter<ListItemDate> adapter) {
            // String concatenation turns a null field into the text "null": a date d with weekDay
            // w shows as d(w), and a missing weekDay shows as d(null).
            button.setText(t.date + "(" + t.weekDay + ")");
        }

    }


}
