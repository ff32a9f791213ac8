/*
 * Lists follow-up plans as rows showing a plan time, a doctor, a status and a type label. Each
 * holder loads the status and type string arrays and four colors once, when it is created. Bind
 * maps the item's type code to a label and its status text to a color.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPlans;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemFpPlansAdapter extends FactoryAdapter<ListItemFpPlans> {

    public ListItemFpPlansAdapter(Context context, List<ListItemFpPlans> objectList) {
        super(context, objectList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_followup_plan;
    }

    @Override
    protected ViewHolderFactory<ListItemFpPlans> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returning false for every position makes all rows non-clickable and non-selectable in the
     * list.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Implements ViewHolderFactory directly, so the holder must supply all of bind itself.
     */
    static class ViewHolder implements ViewHolderFactory<ListItemFpPlans> {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.type)
        TextView type;
        @InjectView(com.qq.mid.R.id.time)
        TextView time;
        @InjectView(R.id.target)
        TextView target;

        // 数组
        String[] statusNames;
        String[] typeNames;

        // 颜色
        int redColor;
        int yellowColor;
        int unselectColor;
        int uncheckColor;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Loaded once per holder so bind only needs array lookups and no resource reads.
            statusNames = view.getResources().getStringArray(R.array.followup_plans_status);
            typeNames = view.getResources().getStringArray(R.array.followup_plans_type);
            yellowColor = ContextCompat.getColor(view.getContext(), R.color.text_yellow);
            redColor = ContextCompat.getColor(view.getContext(), R.color.text_red);
            unselectColor = ContextCompat.getColor(view.getContext(), R.color.color_type_left_unselect);
            uncheckColor = ContextCompat.getColor(view.getContext(), R.color.checkbox_uncheck);
        }

        @Override
        public void bind(ListItemFpPlans item, int position, FactoryAdapter<ListItemFpPlans> adapter) {
            // The planned time is put into a formatted string resource rather than shown as raw
            // text.
            time.setText(AppContext.getInstance().getString(R.string.followup_plans_tip_1, item.flup_time_plan));
            target.setText(item.flup_doctor);
            type.setText(item.flup_status);
            // Type codes 4, 5, 6 and 11 select typeNames 0 to 3, and any other code, including
            // null, selects typeNames 4, so the array needs at least five entries. For example,
            // code "6" shows typeNames[2].
            if ("4".equals(item.flup_type)) {
                name.setText(typeNames[0]);
            } else if ("5".equals(item.flup_type)) {
                name.setText(typeNames[1]);
            } else if ("6".equals(item.flup_type)) {
                name.setText(typeNames[2]);
            } else if ("11".equals(item.flup_type)) {
                name.setText(typeNames[3]);
            } else {
                name.setText(typeNames[4]);
            }
            // The status text shown in the type view is matched against the first three
            // statusNames entries to pick red, yellow or the unselected color; any other status,
            // including null, gets the unchecked color.
            if (statusNames[0].equals(item.flup_status)) {
                type.setTextColor(redColor);
            } else if (statusNames[1].equals(item.flup_status)) {
                type.setTextColor(yellowColor);
            } else if (statusNames[2].equals(item.flup_status)) {
                type.setTextColor(unselectColor);
            } else {
                type.setTextColor(uncheckColor);
            }
        }
    }
}
