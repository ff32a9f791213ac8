/*
 * Read-only list adapter that shows each ListItemSendReport's report number and test name in the
 * list_item_send_report_msg layout. getLayoutId and createViewHolder are the hooks it supplies to
 * FactoryAdapter; the holder's constructor binds views through ButterKnife, then bind copies the
 * two strings in. Unlike ListItemSendReportMainAdapter, which uses the same model, rows carry no
 * delete control and post no bus event.
 */
package com.health.zyyy.patient.service.activity.sendReport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.sendReport.model.ListItemSendReport;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemSendReportMsgAdapter extends FactoryAdapter<ListItemSendReport> {

    public ListItemSendReportMsgAdapter(Context context, List<ListItemSendReport> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_send_report_msg;
    }

    @Override
    protected ViewHolderFactory<ListItemSendReport> createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemSendReport> {
        @InjectView(R.id.report_no)
        TextView report_no;
        @InjectView(R.id.test_name)
        TextView test_name;

        public ViewHolder(View rootView) {
            ButterKnife.inject(this, rootView);
        }

        @Override
        public void bind(ListItemSendReport data, int position, FactoryAdapter<ListItemSendReport> adapter) {
            // position and adapter go unused here, since this row has no action that needs them.
            test_name.setText(data.test_name);
            report_no.setText(data.report_no);
        }



    }
}
