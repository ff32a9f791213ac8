/*
 * Lists reminder times as strings, each row with a delete button. A row keeps the index it was
 * last bound to. When delete is clicked, it posts a RecordCommonEvent carrying that index on the
 * shared bus, so a subscriber can tell which entry was pressed.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.RecordCommonEvent;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemMdeicalReminderDetailTimeAdapter extends FactoryAdapter<String> {

    public ListItemMdeicalReminderDetailTimeAdapter(Context context, List<String> contents) {
        super(context, contents);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_record_medical_reminder_time;
    }

    @Override
    protected ViewHolderFactory<String> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<String> {

        @InjectView(com.qq.mid.R.id.time)
        TextView time;

        /**
         * Updated on every bind, because holders are reused across rows and the index must name
         * the entry currently shown.
         */
        int position;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(String obj, int position, FactoryAdapter<String> adapter) {
            this.position = position;
            time.setText(obj);
        }

        @OnClick(R.id.delete)
        public void onDeleteClick() {
            BusProvider.getBus().post(new RecordCommonEvent(position, -1L, 1));
        }
    }

}
