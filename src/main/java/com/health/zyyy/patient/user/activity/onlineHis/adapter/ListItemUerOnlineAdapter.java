/*
 * Adapts consultation history entries to rows of list_item_online_user_question. FactoryAdapter
 * inflates the layout from getLayoutId and asks createViewHolder for a ViewHolder, whose bind
 * fills the row. bind sets the time, content and doctor name from the entity. The entity's status
 * code decides both whether the new-reply marker is shown and which status string appears.
 */
package com.health.zyyy.patient.user.activity.onlineHis.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.onlineHis.model.ListItemHisOnline;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

/**
 * 在线咨询
 */
public class ListItemUerOnlineAdapter extends FactoryAdapter<ListItemHisOnline>{

    /**
     * Holds the row's views, injected once per inflated row, and refills them for each entity
     * shown.
     */
    static class ViewHolder implements  ViewHolderFactory<ListItemHisOnline>{
        @InjectView(R.id.doctor_name) TextView doctor_name; // 医生名字
        @InjectView(R.id.is_read) ImageView is_read; // 是否有新回复
        @InjectView(R.id.status) TextView status; // 问诊状态
        @InjectView(R.id.content) TextView content; // 问诊内容
        @InjectView(R.id.create_time) TextView create_time; // 提交问诊时间
        @Override
        public void bind(ListItemHisOnline entity, int position, FactoryAdapter<ListItemHisOnline> adapter) {
            create_time.setText(entity.create_time);
            content.setText(entity.content);
            doctor_name.setText(entity.doctor_name);
            // The marker is hidden for status "00" and "1" and shown for every other value,
            // including "01", "2", "3", "4" and a null status.
            if ("00".equals(entity.status)) {
                ViewUtils.setVisibility(is_read, false);
            } else if ("1".equals(entity.status)) {
                ViewUtils.setVisibility(is_read, false);
            } else {
                ViewUtils.setVisibility(is_read, true);
            }

            // Each known status maps to one string resource; for example "2" shows
            // his_online_tip_4. A status outside "01", "00", "1" to "4" leaves the status view's
            // text unchanged.
            if ("01".equals(entity.status)) {
                status.setText(R.string.his_online_tip_1);
            } else if ("00".equals(entity.status)) {
                status.setText(R.string.his_online_tip_2);
            } else if ("1".equals(entity.status)) {
                status.setText(R.string.his_online_tip_3);
            } else if ("2".equals(entity.status)) {
                status.setText(R.string.his_online_tip_4);
            } else if ("3".equals(entity.status)) {
                status.setText(R.string.his_online_tip_5);
            } else if ("4".equals(entity.status)) {
                status.setText(R.string.his_online_tip_6);
            }
        }

        /**
         * Injection binds the annotated fields to children of the inflated row view.
         */
        public ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

    public ListItemUerOnlineAdapter(Context context, List<ListItemHisOnline> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_item_online_user_question;
    }

    /**
     * Called with a freshly inflated row; the returned holder is then used to bind entities to
     * that row.
     */
    @Override
    protected ViewHolderFactory<ListItemHisOnline> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}
