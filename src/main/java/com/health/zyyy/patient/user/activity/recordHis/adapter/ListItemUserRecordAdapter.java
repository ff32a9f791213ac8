/*
 * Turns a list of ListItemUserSurgeryRecord items into rows of the treat-record layout on top of
 * FactoryAdapter. The adapter supplies the layout id and a ViewHolder for each row view. The
 * holder binds its views once, in its constructor, and then bind copies one item's fields into
 * them.
 */
package com.health.zyyy.patient.user.activity.recordHis.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.recordHis.model.ListItemUserSurgeryRecord;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemUserRecordAdapter extends FactoryAdapter<ListItemUserSurgeryRecord> {

    public ListItemUserRecordAdapter(Context context, List<ListItemUserSurgeryRecord> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_user_treat_record;
    }

    @Override
    protected ViewHolderFactory<ListItemUserSurgeryRecord> createViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemUserSurgeryRecord> {
        @InjectView(R.id.record_title)
        TextView title;
        @InjectView(R.id.record_date)
        TextView date;
        @InjectView(R.id.record_division)
        TextView division;

        public ViewHolder(View contentView) {
            // Fills title, date and division through the matching ViewInjector; this must happen
            // before bind, which dereferences all three.
            ButterKnife.inject(this, contentView);
        }

        @Override
        public void bind(ListItemUserSurgeryRecord item, int pos, FactoryAdapter<ListItemUserSurgeryRecord> adapter) {
            title.setText(item.title);
            date.setText(item.date);
            // Department and doctor share one line: department "A" and doctor "B" show as "A | B".
            division.setText(item.department + " | " + item.doctor);
        }
    }
}
