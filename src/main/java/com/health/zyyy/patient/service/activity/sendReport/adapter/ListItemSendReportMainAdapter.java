/*
 * Shows ListItemSendReport records as rows with test name, barcode text and a delete icon.
 * getLayoutId and createViewHolder are the hooks this subclass supplies to FactoryAdapter, and the
 * holder's constructor has ButterKnife fill its views before bind copies in each item. A delete
 * tap does not change the list here; it posts a SendReportDeleteEvent with the row's position on
 * the shared bus, and removal is left to the event's subscriber.
 */
package com.health.zyyy.patient.service.activity.sendReport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.SendReportDeleteEvent;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.sendReport.model.ListItemSendReport;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemSendReportMainAdapter extends FactoryAdapter<ListItemSendReport> {

    public ListItemSendReportMainAdapter(Context context, List<ListItemSendReport> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_send_report;
    }

    @Override
    protected ViewHolderFactory<ListItemSendReport> createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemSendReport> {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.barcode)
        TextView barcode;
        @InjectView(R.id.delete)
        ImageView delete;
        /**
         * Overwritten on every bind, so a delete reports the position of the item the holder
         * currently shows, not the one it was built for.
         */
        int position;

        public ViewHolder(View rootView) {
            ButterKnife.inject(this, rootView);
        }

        @Override
        public void bind(ListItemSendReport data, int position, FactoryAdapter<ListItemSendReport> adapter) {
            this.position = position;
            name.setText(data.test_name);
            barcode.setText(data.report_no);
        }

        @OnClick(R.id.delete)
        public void onDeleteClick() {
            // A new event is posted per tap; two quick taps on the same row post the same position
            // twice.
            BusProvider.getBus().post(new SendReportDeleteEvent(position));
        }

    }
}
