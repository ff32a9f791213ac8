/*
 * Shows a grid of ListItemChildModel cells, each with the model's name and a photo that Glide
 * loads from its photo field. The adapter holds a circular flag that createViewHolder copies into
 * every new ViewHolder, so setCircular must be called before the grid asks for views. In circular
 * mode photos are center-cropped and drawn as round bitmaps with a doctor placeholder. Otherwise
 * they load unchanged with a department placeholder.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemChildModel;

import java.util.List;

import zj.health.zyyy.R;

public class GridItemChildAdapter extends FactoryAdapter<ListItemChildModel> {

    Context context;
    boolean circular = false;

    public GridItemChildAdapter(Context context, List<ListItemChildModel> source) {
        super(context, source);
        this.context = context;
    }

    /**
     * Returns this so the flag can be set in the same expression that creates the adapter; holders
     * already built keep the value they were given.
     */
    public GridItemChildAdapter setCircular(boolean circular) {
        this.circular = circular;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_dept_item;
    }

    @Override
    protected ViewHolderFactory<ListItemChildModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView, context, circular);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemChildModel> {

        @InjectView(R.id.news)
        ImageView news;

        @InjectView(com.qq.mid.R.id.image)
        ImageView image;

        @InjectView(com.qq.mid.R.id.text)
        TextView text;

        /**
         * Fixed per holder at construction; bind reads it to choose which Glide request to make.
         */
        boolean circular ;

        Context context;

        public ViewHolder(View convertView, Context context, boolean circular) {
            ButterKnife.inject(this, convertView);
            this.context = context;
            this.circular = circular;
        }

        @Override
        public void bind(ListItemChildModel model, int position, FactoryAdapter<ListItemChildModel> adapter) {

            text.setText(model.name);

           // The branches differ in placeholder and error drawable as well as in shape:
           // bg_doctor_small_default for round images, bg_dept_default for plain ones.
           if(circular){
               Glide.with(context)
                       .load(model.photo)
                       .asBitmap()
                       .placeholder(R.drawable.bg_doctor_small_default)
                       .error(R.drawable.bg_doctor_small_default)
                       .centerCrop()
                       .into(new BitmapImageViewTarget(image) {
                           // Changes how the loaded bitmap is shown: it is wrapped in a
                           // RoundedBitmapDrawable marked circular instead of being set raw on the
                           // ImageView.
                           @Override
                           protected void setResource(Bitmap resource) {
                               RoundedBitmapDrawable circularBitmapDrawable =
                                       RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                               circularBitmapDrawable.setCircular(true);
                               image.setImageDrawable(circularBitmapDrawable);
                           }
                       });
           }else{

               // dontAnimate sets the loaded image without Glide's default crossfade.
               Glide.with(context)
                       .load(model.photo)
                       .placeholder(R.drawable.bg_dept_default)
                       .error(R.drawable.bg_dept_default)
                       .dontAnimate()
                       .into(image);
           }
        }
    }
}
