/*
 * Lists popular doctors, one ListItemHotDoctor per row. FactoryAdapter inflates the layout named
 * by getLayoutId and wraps each row view in a ViewHolder through createViewHolder. It then calls
 * bind to copy the item into the row; the holder's constructor fills its widget fields through
 * ButterKnife. All text, department included, comes straight from the item. The photo goes through
 * an image loader built from the static appContext.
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
import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctor;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class ListItemHotDoctorListAdapter extends FactoryAdapter<ListItemHotDoctor> {
    /**
     * Shared by every instance of this class; each call of the two-argument constructor overwrites
     * it.
     */
    static Context appContext;

    public ListItemHotDoctorListAdapter(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets appContext, which bind hands to the image loader.
     */
    public ListItemHotDoctorListAdapter(Context context, List<ListItemHotDoctor> dataList) {
        super(context, dataList);
        appContext = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_item_online_hot_doctor;
    }

    @Override
    protected ViewHolderFactory<ListItemHotDoctor> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemHotDoctor> {
        @InjectView(R.id.doctor_photo) CircleImageView doctor_photo;
        @InjectView(R.id.name) TextView name;
        @InjectView(R.id.position) TextView position;
        @InjectView(R.id.department) TextView department;
        @InjectView(R.id.introduction) TextView introduction;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemHotDoctor data, int posotion, FactoryAdapter<ListItemHotDoctor> adapter) {
            name.setText(data.name);
            position.setText(data.position);
            department.setText(data.department);
            introduction.setText(data.introduction);
            //显示
            AsynImageLoaderNews imageLoader = new AsynImageLoaderNews(appContext);
            PicassoBitmapOptions options = new PicassoBitmapOptions(doctor_photo);
            options.c(80).d(80);
            imageLoader.displayImageWithOptions(doctor_photo, data.photo, R.drawable.ico_online_doctor_photo, options);
        }
    }
}
