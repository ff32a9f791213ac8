/*
 * Shows follow-up picture groups, one row per item, with its time, its class name and a nested
 * horizontal list of its photos. Row creation and reuse come from FactoryAdapter, which asks
 * createViewHolder for a holder and then calls bind. The adapter-wide resMode flag is copied into
 * each holder when it is created. Bind then builds a fresh ListItemFpPicturesItemAdapter for the
 * row, filled either from resource ids or from image paths. Tapping the name of an item that has a
 * real id opens FollowUpPictureAddActivity for that group, and the result comes back to the
 * hosting activity.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingPhotoActivity;
import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.FollowUpPictureAddActivity;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPicture;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class ListItemFpPicturesAdapter extends FactoryAdapter<ListItemFpPicture> {
    /**
     * Kept so each holder can cast it to an Activity; constructors that receive a non-Activity
     * context make createViewHolder throw ClassCastException.
     */
    private Context context;
    /**
     * False by default, so rows show photos from the items' urls unless enableResMode is called.
     */
    private boolean resMode = false;

    public ListItemFpPicturesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public ListItemFpPicturesAdapter(Context context, List<ListItemFpPicture> objectList) {
        super(context, objectList);
        this.context = context;
    }

    /**
     * Affects only holders created after this call, since createViewHolder copies the flag into
     * each new holder; call it before the list is first laid out.
     */
    public void enableResMode() {
        this.resMode = true;
    }

    @Override
    protected ViewHolderFactory<ListItemFpPicture> createViewHolder(View view) {
        return new ViewHolder(view, context, resMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_fp_pictures;
    }

    /**
     * Caches the row's views, the hosting activity and the resMode flag, so each bind only swaps
     * item data.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemFpPicture> {

        @InjectView(R.id.askonline_fp_picture_time)
        TextView time;
        @InjectView(R.id.askonline_fp_picture_name)
        TextView name;
        @InjectView(R.id.askonline_fp_picture_name_example)
        TextView nameExample;
        @InjectView(R.id.list_view)
        LinearListView listView;

        Drawable placeholder;
        int count;
        Activity activity;
        boolean resMode;

        public ViewHolder(View view, Context context, boolean resMode) {
            ButterKnife.inject(this, view);
            // Needed because startActivityForResult exists only on Activity, so the adapter must
            // be built with an Activity context.
            activity = (Activity) context;
            this.resMode = resMode;

        }

        @Override
        public void bind(final ListItemFpPicture item, int position, FactoryAdapter<ListItemFpPicture> adapter) {
            time.setText(item.time);
            name.setText(item.class_name);
            nameExample.setText(item.class_name);
            // Items with id -1 and items with any other id switch the visibility of name and
            // nameExample in opposite directions, so each row shows just one of the two text
            // views.
            if (item.id == -1) {
                ViewUtils.setGone(nameExample, false);
                ViewUtils.setGone(name, true);
            } else {
                ViewUtils.setGone(nameExample, true);
                ViewUtils.setGone(name, false);
            }

            // A new listener is set on every bind so a reused row never acts on the item it showed
            // before.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again here because the listener is attached for id -1 items as well.
                    if (item.id != -1) {
                        Intent intent = new Intent(activity, FollowUpPictureAddActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("id", item.id);
                        intent.putExtra("class_name", item.class_name);
                        intent.putExtra("time", item.time);
                        intent.putExtra("pic_list", item.urls);
                        // Request code 1001 lets the hosting activity's onActivityResult recognize
                        // that the picture group editor has returned.
                        activity.startActivityForResult(intent, 1001);
                    }
                }
            });
            // A new list and a new inner adapter are built on each bind; the adapter from the
            // row's previous bind is simply replaced.
            ArrayList<BaseLoadingPhotoActivity.PhotoBackModel> photos = new ArrayList<>();
            // In resource mode each PhotoBackModel gets only resId; otherwise only imgPath.
            // setUseResIds tells the inner adapter which of the two fields to read, so the flag
            // and the filled field must agree.
            if (resMode) {
                for (int j = 0; j < item.idList.size(); j++) {
                    BaseLoadingPhotoActivity.PhotoBackModel model = new BaseLoadingPhotoActivity.PhotoBackModel();
                    model.resId = item.idList.get(j);
                    photos.add(model);
                }
                ListItemFpPicturesItemAdapter listItemFpPicturesItemAdapter =
                        new ListItemFpPicturesItemAdapter(AppContext.getInstance(), photos);
                listItemFpPicturesItemAdapter.setUseResIds(true);
                listView.setAdapter(listItemFpPicturesItemAdapter);
            } else {
                for (int j = 0; j < item.urls.size(); j++) {
                    BaseLoadingPhotoActivity.PhotoBackModel model = new BaseLoadingPhotoActivity.PhotoBackModel();
                    model.imgPath = item.urls.get(j);
                    photos.add(model);
                }
                ListItemFpPicturesItemAdapter listItemFpPicturesItemAdapter =
                        new ListItemFpPicturesItemAdapter(AppContext.getInstance(), photos);
                listItemFpPicturesItemAdapter.setUseResIds(false);
                listView.setAdapter(listItemFpPicturesItemAdapter);
            }

        }
    }
}
