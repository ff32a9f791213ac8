/*
 * Shows the doctors of one faculty in a list, using the same row layout as the hot doctor list.
 * FactoryAdapter takes the layout from getLayoutId and a holder for each row view from
 * createViewHolder. The holder's constructor fills its widget fields through ButterKnife, then
 * bind copies one ListItemFacultyDoctor into them. The department line is the same for every row
 * because it comes from the adapter, not the item. The photo loader is built from the static
 * appContext shared by every instance of this class.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemFacultyDoctor;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class ListItemFacultyDoctorListAdapter extends FactoryAdapter<ListItemFacultyDoctor> {
    String departmentName;
    /**
     * Static, so each three-argument construction replaces the context seen by all instances,
     * including ones built earlier.
     */
    static Context appContext;

    public ListItemFacultyDoctorListAdapter(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets departmentName and appContext, and bind reads both of them.
     */
    public ListItemFacultyDoctorListAdapter(Context context, List<ListItemFacultyDoctor> dataList, String department) {
        super(context, dataList);
        departmentName = department;
        appContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_online_hot_doctor;
    }

    @Override
    protected ViewHolderFactory<ListItemFacultyDoctor> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemFacultyDoctor> {
        @InjectView(R.id.doctor_photo) CircleImageView doctor_photo;
        @InjectView(R.id.name) TextView name;
        @InjectView(R.id.position) TextView position;
        @InjectView(R.id.department) TextView department;
        @InjectView(R.id.introduction) TextView introduction;
        @InjectView(R.id.score) RatingBar score;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemFacultyDoctor data, int posotion, FactoryAdapter<ListItemFacultyDoctor> adapter) {
            name.setText(data.name);
            position.setText(data.position);
            // The department comes from the adapter's field set in the constructor, not from data.
            department.setText(((ListItemFacultyDoctorListAdapter) adapter).departmentName);
            introduction.setText(data.introduction);
            //显示
            AsynImageLoaderNews imageLoader = new AsynImageLoaderNews(appContext);
            PicassoBitmapOptions options = new PicassoBitmapOptions(doctor_photo);
            options.c(80).d(80);
            imageLoader.displayImageWithOptions(doctor_photo, data.photo, R.drawable.ico_online_doctor_photo, options);
            // The hot doctor adapter inflates this same layout but never sets a rating, so only
            // this adapter fills the score bar and passes it to ViewUtils.setGone.
            score.setRating(data.score);
            ViewUtils.setGone(score,false);
        }
    }
}
