/*
 * Lists payment methods, each row showing a name, a parameter line and a check mark. The
 * constructor saves the list size in the static itemCount, which bind passes on with the row
 * position. Because that field is shared across instances, the row background follows the latest
 * adapter built. Which row looks chosen comes from each item's index field, not from any selection
 * state held here.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AdapterItemUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemPayWay;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemPayWayAdapter extends FactoryAdapter<ListItemPayWay> {

    public ListItemPayWayAdapter(Context context, List<ListItemPayWay> list) {
        super(context, list);
        // Null lists count as zero rows.
        itemCount = list == null ? 0 : list.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_pay_way;
    }

    @Override
    protected ViewHolderFactory<ListItemPayWay> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemPayWay> {
        @InjectView(R.id.pay_name)
        TextView pay_name;
        @InjectView(R.id.params)
        TextView params;
        @InjectView(R.id.check_image)
        ImageView check_image;
        @InjectView(R.id.item_layout)
        LinearLayout item_layout;


        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(ListItemPayWay item, int position, FactoryAdapter<ListItemPayWay> adapter) {
            pay_name.setText(item.payName);
            params.setText(item.param);
            // Only index 1 marks the check image as selected; every other value clears it, which
            // also resets a recycled row.
            if(item.index ==1){
                check_image.setSelected(true);
            }else{
                check_image.setSelected(false);
            }
            AdapterItemUtils.setLastItemBackground(item_layout, position, itemCount);
        }
    }
    public static int itemCount =0;
}
