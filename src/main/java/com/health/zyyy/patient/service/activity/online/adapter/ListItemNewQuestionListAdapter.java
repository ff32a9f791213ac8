/*
 * Lists recently asked questions together with the answering doctor's name, title, department,
 * photo and reply. FactoryAdapter inflates the layout from getLayoutId and wraps each row view in
 * a ViewHolder through createViewHolder. The holder's constructor fills its fields through
 * ButterKnife, and bind copies one ListItemNewQuestion into them. The reply line depends on the
 * item's content_type. The photo loader is built from the static appContext.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemNewQuestion;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemNewQuestionListAdapter extends FactoryAdapter<ListItemNewQuestion> {
    /**
     * Static, so it holds one value for every instance of this adapter.
     */
    static Context appContext;

    public ListItemNewQuestionListAdapter(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets appContext, which bind needs to load the doctor photo.
     */
    public ListItemNewQuestionListAdapter(Context context, List<ListItemNewQuestion> dataList) {
        super(context, dataList);
        appContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_online_new_question;
    }

    @Override
    protected ViewHolderFactory<ListItemNewQuestion> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemNewQuestion> {
        @InjectView(R.id.question) TextView question;
        @InjectView(R.id.doctor_photo) CircleImageView doctor_photo;
        @InjectView(R.id.doctor_name) TextView doctor_name;
        @InjectView(R.id.position) TextView position;
        @InjectView(R.id.department) TextView department;
        @InjectView(R.id.reply) TextView reply;
        @InjectView(R.id.create_time) TextView create_time;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemNewQuestion data, int posotion, FactoryAdapter<ListItemNewQuestion> adapter) {
            create_time.setText(data.create_time);
            question.setText(data.question);
            doctor_name.setText(data.doctor_name);
            position.setText(data.position);
            department.setText(data.department);
            // content_type picks the reply text. "00" shows data.reply as given, while "01" to
            // "06" each show a fixed string resource instead; for example "03" shows
            // online_type_tip_3. Any other value, null included, matches no branch and leaves the
            // reply view's text as it was. Calling equals on the literal keeps a null content_type
            // from throwing.
            if ("00".equals(data.content_type)) {
            reply.setText(data.reply);
        } else if ("01".equals(data.content_type)) {
            reply.setText(R.string.online_type_tip_1);
        } else if ("02".equals(data.content_type)) {
            reply.setText(R.string.online_type_tip_2);
        } else if ("03".equals(data.content_type)) {
            reply.setText(R.string.online_type_tip_3);
        } else if ("04".equals(data.content_type)) {
            reply.setText(R.string.online_type_tip_4);
        } else if ("05".equals(data.content_type)) {
            reply.setText(R.string.online_type_tip_5);
        } else if ("06".equals(data.content_type)) {
            reply.setText(R.string.online_type_tip_6);
        }
            //显示
            AsynImageLoaderNews imageLoader = new AsynImageLoaderNews(appContext);
            imageLoader.displayImage(doctor_photo, data.doctor_photo, R.drawable.ico_online_doctor_photo);

        }
    }
}
