/*
 * List adapter for push news messages that has two row types, built on MultiTypeFactoryAdapter.
 * Each item's typeCode picks its row: type 0 uses the answer layout and holder, and any other type
 * uses the ask layout and holder. Both holders show the message time and content. Ask rows also
 * load the shared photo URL into a circular image, and answer rows show or hide a detail view.
 * Tapping detail posts a SendReportDeleteEvent carrying the row's position on the app's event bus.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.SendReportDeleteEvent;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomePushNews;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemHomePushNewsAdapter extends MultiTypeFactoryAdapter<ListItemHomePushNews> {

    final Context context;
    /**
     * These are static so the static holder classes can read them. Each new adapter overwrites
     * both fields for all existing holders as well.
     */
    static String photoUrl;
    static AsynImageLoaderNews imageLoader;

    public ListItemHomePushNewsAdapter(Context context, List<ListItemHomePushNews> items, String purl) {
        super(context, items);
        photoUrl = purl;
        this.context = context;
        imageLoader = new AsynImageLoaderNews(context);
    }

    @Override
    public int getViewTypeCount() {
        // This matches the two row layouts. Because typeCode is used directly as the view type,
        // the list view requires it to be 0 or 1 here.
        return 2;
    }

    @Override
    protected int getLayoutId(int position) {
        int entity = R.layout.list_item_home_push_news_ask;
        switch (position) {
            case 0:
                entity = R.layout.list_item_home_push_news_answer;
                break;
            default:
                break;
        }
        return entity;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemHomePushNews> createViewHolder(View convertView, int position) {
        MultiTypeViewHolderFactory<ListItemHomePushNews> entity = null;
        switch (position) {
            case 0:
                entity = new AnswerTextViewHolder(convertView);
                break;
            case 1:
                entity = new AskTextViewHolder(convertView);
                break;
            default:
                entity = new AskTextViewHolder(convertView);
                break;
        }
        return entity;
    }

    static class AskTextViewHolder implements MultiTypeViewHolderFactory<ListItemHomePushNews> {

        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.photo)
        CircleImageView photo;

        public AskTextViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bind(ListItemHomePushNews item, int position, MultiTypeFactoryAdapter<?> ad) {
            // Every ask row shows the same photo URL, and the patient logo drawable is passed as
            // the fallback image.
            imageLoader.displayImage(photo, photoUrl, R.drawable.ico_online_patient_logo);
            create_time.setText(item.create_time);
            content.setText(item.content);
        }
    }

    static class AnswerTextViewHolder implements MultiTypeViewHolderFactory<ListItemHomePushNews> {
        /**
         * The position is updated on each bind because a recycled holder moves between rows.
         * onDetailClicked reports this value.
         */
        int position;
        @InjectView(R.id.photo)
        CircleImageView photo;
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.detail)
        TextView detail;

        public AnswerTextViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bind(ListItemHomePushNews item, int position, MultiTypeFactoryAdapter<?> ad) {
            this.position = position;
            create_time.setText(item.create_time);
            content.setText(item.content);
            // A msg_type of "99" passes true to setGone for the detail view. Any other value,
            // including null, passes false.
            if ("99".equals(item.msg_type))
                ViewUtils.setGone(detail, true);
            else
                ViewUtils.setGone(detail, false);
        }

        @OnClick(R.id.detail)
        public void onDetailClicked() {
            BusProvider.getBus().post(new SendReportDeleteEvent(position));
        }
    }
}
