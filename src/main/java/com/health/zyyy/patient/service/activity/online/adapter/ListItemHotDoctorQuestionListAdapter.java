/*
 * Lists questions put to a doctor, each row showing the asker, date, rating, question and answer
 * text. FactoryAdapter takes the layout from getLayoutId and a holder for each row view from
 * createViewHolder. The holder's constructor fills its fields through ButterKnife, and bind copies
 * one ListItemHotDoctorQuestion into them. No image loading or shared context is involved.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctorQuestion;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemHotDoctorQuestionListAdapter extends FactoryAdapter<ListItemHotDoctorQuestion> {

    public ListItemHotDoctorQuestionListAdapter(Context context) {
        super(context);
    }

    public ListItemHotDoctorQuestionListAdapter(Context context, List<ListItemHotDoctorQuestion> dataList) {
        super(context, dataList);
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_online_hot_doctor_detail_question;
    }

    @Override
    protected ViewHolderFactory<ListItemHotDoctorQuestion> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemHotDoctorQuestion> {
        @InjectView(R.id.user_name) TextView user_name;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.score) RatingBar score;
        @InjectView(R.id.question) TextView question;
        @InjectView(R.id.content) TextView content;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemHotDoctorQuestion data, int posotion, FactoryAdapter<ListItemHotDoctorQuestion> adapter) {
            user_name.setText(data.user_name);
            date.setText(data.date);
            question.setText(data.question);
            content.setText(data.content);
            score.setRating(data.score);
        }
    }
}
