/*
 * Adapts a list of doctor models to rows of list_item_expert_doctor. FactoryAdapter is given the
 * layout id and a ViewHolder for each row view. Each ViewHolder binds its views once, when it is
 * constructed, and then fills name, position, skill and photo from the model passed to bind.
 */
package com.health.zyyy.patient.home.activity.expert.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertDoctorModel;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ListItemExpertDoctorAdapter extends FactoryAdapter<ListItemExpertDoctorModel> {

    /**
     * Shared by every instance, it holds the size of the list given to the most recently built
     * adapter, or 0 if that list was null.
     */
    public static int itemCount = 0;

    public ListItemExpertDoctorAdapter(Context context, List<ListItemExpertDoctorModel> arrayList) {
        super(context, arrayList);
        itemCount = arrayList == null ? 0 : arrayList.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_expert_doctor;
    }

    @Override
    protected ViewHolderFactory<ListItemExpertDoctorModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemExpertDoctorModel> {

        @InjectView(R.id.doctor_photo)
        NetworkedCacheableImageView doctor_photo;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.position)
        TextView d_position;
        @InjectView(R.id.especial_skill)
        TextView especial_skill;

        /**
         * Injection throws if the row view lacks any of the four ids, so the view passed in needs
         * all of them.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemExpertDoctorModel data, int position, FactoryAdapter<ListItemExpertDoctorModel> adapter) {
            name.setText(data.name);//医生姓名
            d_position.setText(data.position);//职位
            especial_skill.setText(data.especial_skill);//擅长
            // The options are tied to this row's image view. The chained settings take the values
            // 120 and 80 and a drawable resource, and then the photo value and the options are
            // handed to the view.
            PicassoBitmapOptions options = new PicassoBitmapOptions(doctor_photo);
            options.c(120).d(80).a(R.drawable.ico_doctor_logo);
            doctor_photo.a(data.photo, options, null);
        }

    }

}
