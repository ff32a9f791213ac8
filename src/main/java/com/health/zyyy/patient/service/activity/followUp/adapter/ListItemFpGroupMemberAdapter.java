/*
 * Shows group members as read-only rows of name and position text, with the row layout's check
 * image hidden.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.GroupMember;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

/**
 * 群成员列表
 */
public class ListItemFpGroupMemberAdapter extends FactoryAdapter<GroupMember> {
    public ListItemFpGroupMemberAdapter(Context context, List<GroupMember> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_pay_way;
    }

    @Override
    protected ViewHolderFactory<GroupMember> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returning false for every position tells the ListView that no row is clickable or
     * selectable, so item taps are not delivered.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    static class ViewHolder implements ViewHolderFactory<GroupMember> {
        View itemView;
        @InjectView(R.id.pay_name)
        TextView name;
        @InjectView(R.id.params)
        TextView pos;
        @InjectView(R.id.check_image)
        ImageView img;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
            // The image is hidden once when the holder is created. bind never changes it, so it
            // stays hidden for every item.
            ViewUtils.setGone(img, true);
        }

        @Override
        public void bind(GroupMember data, int position, FactoryAdapter<GroupMember> factoryAdapter) {
            name.setText(data.name);
            // The text comes from data.position; the bind argument named position, the row index,
            // is not what is shown.
            pos.setText(data.position);
        }
    }
}
