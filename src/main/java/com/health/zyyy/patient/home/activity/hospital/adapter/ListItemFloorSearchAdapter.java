/*
 * Adapts ListItemHospitalFloorSearch items for a StickyListHeaders list: each row shows a floor
 * and faculty name, rows are grouped under header ids from getHeaderId, and header views come from
 * getHeaderView. Row views use the list_item_hospital_floor_around layout and a ViewHolder whose
 * margins and background depend on the item's resultCount. Header views are recycled through the
 * convertView tag. When disableSectionHeaders is true, every row falls under the single header id
 * 0.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AdapterItemUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalFloorSearch;

import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.zyyy.R;

public class ListItemFloorSearchAdapter extends FactoryAdapter<ListItemHospitalFloorSearch> implements StickyListHeadersAdapter {


    private HashMap<String, Integer> sectionIndex = new HashMap<String, Integer>();
    private boolean disableSectionHeaders;

    public ListItemFloorSearchAdapter(Context context, List<ListItemHospitalFloorSearch> items) {
        super(context, items);
    }

    /**
     * Looks the section up by its string form, and a section with no entry maps to row 0.
     */
    public int getPositionForSection(CharSequence section) {
        Integer index = sectionIndex.get(section.toString());
        return index == null ? 0 : index;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;
        // A new header view is inflated only when no view is offered for reuse, and its holder
        // rides in the tag so a recycled view skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_hospital_floor_sticky_header, parent, false);
            headerViewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        headerViewHolder.bind(getItem(position));
        return convertView;
    }

    @Override
    protected ViewHolderFactory<ListItemHospitalFloorSearch> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_hospital_floor_around;
    }

    static class ViewHolder implements FactoryAdapter.ViewHolderFactory<ListItemHospitalFloorSearch> {

        @InjectView(R.id.list_text)
        TextView list_text;
        @InjectView(R.id.item_layout)
        LinearLayout item_layout;

        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(ListItemHospitalFloorSearch model, int position, FactoryAdapter<ListItemHospitalFloorSearch> adapter) {
            // The row text is floor, eight spaces, then faculty_name, and a null part prints as
            // "null" under Java string concatenation.
            list_text.setText(model.floor + "        " + model.faculty_name);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // resultCount marks where the row sits in its block. 0 is a lone row with margins
            // above and below, 1 is the first row with only a top margin, 2 is a middle row with
            // none, and 3 is the last row with only a bottom margin, so the rows join into one
            // framed block. Margins are in pixels, and any other value changes neither the layout
            // params nor the background.
            if (model.resultCount == 0) {
                layoutParams.setMargins(50, 30, 50, 30);
                item_layout.setLayoutParams(layoutParams);
                AdapterItemUtils.setCallItemBackground(item_layout, 0, 1);
            } else if (model.resultCount == 1) {
                layoutParams.setMargins(50, 30, 50, 0);
                item_layout.setLayoutParams(layoutParams);
                AdapterItemUtils.setCallItemBackground(item_layout, 0, 3);
            } else if (model.resultCount == 2) {
                layoutParams.setMargins(50, 0, 50, 0);
                item_layout.setLayoutParams(layoutParams);
                AdapterItemUtils.setCallItemBackground(item_layout, 1, 3);
            } else if (model.resultCount == 3) {
                layoutParams.setMargins(50, 0, 50, 30);
                item_layout.setLayoutParams(layoutParams);
                AdapterItemUtils.setCallItemBackground(item_layout, 2, 3);
            }

        }
    }

    static class HeaderViewHolder {

        @InjectView(R.id.list_title)
        TextView text;


        public HeaderViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        public void setTitle(CharSequence text) {
            this.text.setText(text);
        }

        public void bind(ListItemHospitalFloorSearch model) {
            this.text.setText(model.index == -1 ? "#" : model.keyword);
        }
    }

    /**
     * Remember that these have to be static, postion=1 should always return
     * the same Id that is.
     */
    @Override
    public long getHeaderId(int position) {
        // This is checked before getItem, so with headers disabled no item is read to build an id.
        if (disableSectionHeaders)
            return 0;
        ListItemHospitalFloorSearch item = getItem(position);
        // Rows are grouped by their building (index, its place in the answer), so two buildings
        // whose names start alike keep their own headers. A null or empty keyword gives '#' (35).
        if (TextUtils.isEmpty(item.keyword)) {
            return '#';
        } else {
            return item.index;
        }
    }
}
