/*
 * Single-layout list adapter for user items that also supplies sticky section headers. Each row
 * shows the item name, plus a tip when one is present. getHeaderId groups items by the first
 * character of their sort letter. getHeaderView draws each header through a separate holder cached
 * in the header view's tag, in the same way FactoryAdapter caches row holders. When
 * sectionsDisabled is true, every item gets header id 0.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomeUserItem;
import com.pelvofen.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.zyyy.R;

public class ListItemHomeUserItemAdapter extends FactoryAdapter<ListItemHomeUserItem> implements StickyListHeadersAdapter {

    private boolean sectionsDisabled;

    private HashMap<String, Integer> sectionIndexes = new HashMap<String, Integer>();

    public ListItemHomeUserItemAdapter(Context context, List<ListItemHomeUserItem> items) {
        super(context, items);
    }

    public int getPositionForSection(CharSequence section) {
        final Integer index;

        index = sectionIndexes.get(section.toString());

        // A section with no recorded index maps to position 0 instead of returning null.
        return index == null ? 0 : index;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;

        if (convertView == null) {
            // init holder
            convertView = inflater.inflate(R.layout.list_item_home_user_sticky_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header text comes from the item at this position, so it has to agree with the id
        // that getHeaderId gives the same item.
        holder.bind(getItem(position));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        long headerId;

        if (sectionsDisabled) {
            headerId = 0;
        } else {
            ListItemHomeUserItem item = getItem(position);
            // The header id is the character code of the first sort letter, so "B" gives 66. A
            // null or empty sortLetter falls back to '#' (35), which puts all such items under one
            // header.
            headerId = TextUtils.isEmpty(item.sortLetter) ? '#' : item.sortLetter.charAt(0);
        }

        return headerId;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemHomeUserItem> {
        @InjectView(R.id.list_text)
        TextView list_text;
        @InjectView(R.id.list_text_tip)
        TextView list_text_tip;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bind(ListItemHomeUserItem item, int position, FactoryAdapter<ListItemHomeUserItem> ad) {
            list_text.setText(item.name);

            // A tip made only of whitespace counts as absent, so the tip view is passed to setGone
            // with true.
            if (item.tip != null && item.tip.trim().length() > 0) {
                list_text_tip.setText(item.tip);
                ViewUtils.setGone(list_text_tip, false);
            } else {
                ViewUtils.setGone(list_text_tip, true);
            }
        }

    }

    @Override
    protected ViewHolderFactory<ListItemHomeUserItem> createViewHolder(
            View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_home_user_item;
    }

    static class HeaderViewHolder {
        @InjectView(R.id.list_title)
        TextView text;

        public HeaderViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        public void setTitle(CharSequence title) {
            text.setText(title);
        }

        public void bind(ListItemHomeUserItem item) {
            // sortType 0 always shows "#" whatever the sortLetter is. Otherwise the whole
            // sortLetter string is shown, while getHeaderId uses only its first character.
            text.setText(item.sortType == 0 ? "#" : item.sortLetter);
        }
    }
}
