/*
 * Displays FpOutBedDetail records as rows showing the ward, a prefixed diagnosis title and a span
 * from the admission value to the discharge value. bind reads these fields straight from the item
 * and the row view's resources. Both date-time strings must be non-null, because they are split
 * directly.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.FpOutBedDetail;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemFpOutBedAdapter extends FactoryAdapter<FpOutBedDetail> {
    public ListItemFpOutBedAdapter(Context context, List<FpOutBedDetail> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_outbed_record;
    }

    @Override
    protected ViewHolderFactory<FpOutBedDetail> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<FpOutBedDetail> {

        @InjectView(R.id.outbed_room)
        TextView room;
        @InjectView(R.id.outbed_day)
        TextView day;
        @InjectView((R.id.outbed_result_title))
        TextView title;
        @InjectView(R.id.outbed_result_content)
        TextView content;
        @InjectView(R.id.outbed_time)
        TextView time;
        View itemView;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            this.itemView = view;
        }

        @Override
        public void bind(FpOutBedDetail data, final int position, FactoryAdapter<FpOutBedDetail> factoryAdapter) {
            room.setText(data.ADMISSION_WARD);
            // The diagnosis is appended directly after the resource string, with no separator
            // added.
            title.setText(itemView.getResources().getString(R.string.followup_outbed_record_tip_2) + data.DISCHARGE_DIAGNOSIS);
            // Splitting on a space keeps only the text before the first space of each value. For
            // example, "A B" and "C D" show as "A~C", while a value with no space is used whole.
            String[] start = data.ADMISSION_DATETIME.split(" ");
            String[] end = data.DISCHARGE_DATETIME.split(" ");
            time.setText(start[0] + "~" + end[0]);
        }
    }
}
