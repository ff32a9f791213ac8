/*
 * Shows a plain list of strings, one text row each, using the list_item_doctor_schedul_no layout.
 * FactoryAdapter inflates that layout for new rows, builds a holder through createViewHolder and
 * calls bind with each string. The holder's text id comes from com.qq.mid.R while the layout comes
 * from zj.health.zyyy.R, so the inflated layout must contain a view under that id or injection
 * throws.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemExpertSchdulNoAdapter extends FactoryAdapter<String> {

    public ListItemExpertSchdulNoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor_schedul_no;
    }

    @Override
    protected ViewHolderFactory<String> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    static class ViewHolder implements ViewHolderFactory<String> {

        @InjectView(com.qq.mid.R.id.text)
        TextView text;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        @Override
        public void bind(String t,int position,
                         FactoryAdapter<String> adapter) {
            // A null string shows as empty text.
            text.setText(t);
        }

    }


}
