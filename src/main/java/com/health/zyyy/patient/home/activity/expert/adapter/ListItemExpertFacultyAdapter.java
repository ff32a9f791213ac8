/*
 * Adapts department models to single-text rows of list_item_single_text, showing each model's ksmc
 * value as the row text. The base FactoryAdapter takes the layout id and creates one ViewHolder
 * per row view. That ViewHolder binds its text view on construction, and its bind call sets the
 * text.
 */
package com.health.zyyy.patient.home.activity.expert.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertSchduleDepart;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemExpertFacultyAdapter extends FactoryAdapter<ListItemExpertSchduleDepart> {

    /**
     * Static, so it reflects only the last adapter built: the size of that adapter's list, or 0
     * when the list was null.
     */
    public static int itemCount = 0;
    public ListItemExpertFacultyAdapter(Context context, List<ListItemExpertSchduleDepart> arrayList) {
        super(context, arrayList);
        itemCount = arrayList == null ? 0 : arrayList.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<ListItemExpertSchduleDepart> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemExpertSchduleDepart> {

        @InjectView(R.id.list_text)
        TextView list_text;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemExpertSchduleDepart data, int position, FactoryAdapter<ListItemExpertSchduleDepart> adapter) {
            list_text.setText(data.ksmc);
        }

    }

}
