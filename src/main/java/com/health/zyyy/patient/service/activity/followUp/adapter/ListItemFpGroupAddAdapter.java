/*
 * Lists follow-up groups as selectable rows showing the group name, its member count and a check
 * icon that reflects data.selected. createViewHolder wraps each inflated view, and bind redraws
 * the whole row from the item each time. The holder keeps the row view so it can read string
 * resources.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpGroupAdd;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemFpGroupAddAdapter extends FactoryAdapter<ListItemFpGroupAdd> {
    public ListItemFpGroupAddAdapter(Context context, List<ListItemFpGroupAdd> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_followup_plan;
    }

    @Override
    protected ViewHolderFactory<ListItemFpGroupAdd> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemFpGroupAdd> {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView members;
        @InjectView(R.id.arrow)
        ImageView arrow;
        /**
         * Kept so bind can reach getResources for the member-count format string.
         */
        View itemView;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            this.itemView = view;
        }

        @Override
        public void bind(ListItemFpGroupAdd data, final int position, FactoryAdapter<ListItemFpGroupAdd> factoryAdapter) {
            // The arrow is made visible on every bind, and both branches below set its image, so
            // nothing from a row shown earlier carries over.
            ViewUtils.setGone(arrow, false);

            name.setText(data.name);
            int number = data.member_list.length();
            // The count is member_list.length() passed as the format argument; for example, three
            // members format the resource with 3.
            members.setText(itemView.getResources().getString(R.string.followup_scan_add_tip_3, number));
            if (data.selected) {
                arrow.setImageResource(R.drawable.ico_symptom_check_select);
            } else {
                arrow.setImageResource(R.drawable.ico_symptom_check_unselect);

            }

        }
    }
}
