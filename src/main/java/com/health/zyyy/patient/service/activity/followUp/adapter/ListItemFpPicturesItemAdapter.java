/*
 * Shows a list of photos as square image cells, each able to open a full-screen viewer or to
 * remove the photo. Every holder gets the adapter's photos list and its hideDelete and useResIds
 * flags when it is created, so the setters must be called before the cells are created. On each
 * bind a holder copies every photo's path or resource id into arrays. That way a tap can open
 * ImagesActivity on the whole set at the tapped position. Delete removes the photo's file and its
 * list entry, then refreshes the adapter so the remaining cells are bound again.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingPhotoActivity.PhotoBackModel;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.online.ImagesActivity;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.SquareNetworkedCacheableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class ListItemFpPicturesItemAdapter extends FactoryAdapter<PhotoBackModel> {
    /**
     * One of these two tags goes to the image load options, chosen by hideDelete, so that loads
     * from the two uses are tagged differently.
     */
    public static final String LIST_TAG = "ListItemFpPicturesItemAdapter_list";
    public static final String ADD_TAG = "ListItemFpPicturesItemAdapter_add";

    boolean hideDelete = false;
    boolean useResIds = false;

    @Override
    protected ViewHolderFactory<PhotoBackModel> createViewHolder(View view) {
        // The flags are read once here, so later calls to setHideDelete or setUseResIds do not
        // change cells that already exist.
        return new ViewHolder(view, photos, hideDelete, useResIds);
    }

    /**
     * The same list object that the constructor receives, and the one the delete handler removes
     * entries from.
     */
    public ArrayList<PhotoBackModel> photos;

    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }

    public void setUseResIds(boolean useResIds) {
        this.useResIds = useResIds;
    }

    public ListItemFpPicturesItemAdapter(Context context, ArrayList<PhotoBackModel> objectList) {
        super(context, objectList);
        this.photos = objectList;
    }

    public ListItemFpPicturesItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_square_networked_imageview;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<PhotoBackModel> {

        @InjectView(R.id.square_networked_imageview)
        SquareNetworkedCacheableImageView img;
        @InjectView(R.id.delete)
        ImageView delete;
        List<PhotoBackModel> photos;

        boolean hideDelete;
        boolean useResIds;

        public ViewHolder(View view, List<PhotoBackModel> photos, boolean hideDelete, boolean useResIds) {
            ButterKnife.inject(this, view);
            this.photos = photos;
            this.hideDelete = hideDelete;
            this.useResIds = useResIds;

            // The delete button's visibility is set once per holder from hideDelete, in opposite
            // directions for true and false, and is not changed by bind.
            if (hideDelete) {
                ViewUtils.setGone(delete, false);
            } else {
                ViewUtils.setGone(delete, true);
            }
        }

        int resIds[];
        String urls[];

        @Override
        public void bind(final PhotoBackModel item, final int position, final FactoryAdapter<PhotoBackModel> adapter) {
            // Both arrays have the full list's length, but only the one selected by useResIds gets
            // filled. For example, with three path-based photos, tapping the second cell sends all
            // three paths with position 1.
            urls = new String[photos.size()];
            resIds = new int[photos.size()];

            if (useResIds) {
                for (int i = 0; i < photos.size(); i++) {
                    resIds[i] = photos.get(i).resId;
                }
            } else {
                for (int i = 0; i < photos.size(); i++) {
                    urls[i] = photos.get(i).imgPath;
                }
            }

            if (useResIds) {
                // The old bitmap is cleared first so a reused cell does not show the previous
                // photo while the new one loads.
                img.setImageBitmap(null);
                img.setImageResource(item.resId);
            } else {
                img.setImageBitmap(null);
                img.a(item.imgPath, new PicassoBitmapOptions(img)
                        .b(R.drawable.bg_patient_photo_defult)
                        .b(hideDelete ? ADD_TAG : LIST_TAG), null);
            }

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AppContext.getInstance(), ImagesActivity.class);
                    // Only the array matching useResIds is sent, and the viewer also gets flag 1
                    // in resource mode; with an empty array neither extra is added and only the
                    // position is sent.
                    if (urls != null && urls.length > 0 && !useResIds) {
                        intent.putExtra("urls", urls);
                    } else if (resIds != null && resIds.length > 0 && useResIds) {
                        intent.putExtra("res_ids", resIds);
                        intent.putExtra("flag", 1);
                    }
                    intent.putExtra("position", position);
                    // Required because the activity is started from the application context, which
                    // has no task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().startActivity(intent);
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The photo's file on disk is removed before its entry is dropped from the
                    // list.
                    File file = new File(item.imgPath);
                    if (file.exists()) {
                        file.delete();
                    }

                    // Removes by the position captured at bind time; notifyDataSetChanged then
                    // binds the cells again, so every listener gets the updated positions.
                    photos.remove(position);
                    // Only in debug builds does this log each photo left in the list, under the
                    // tag HttpClient.
                    if (AppConfig.debug) {
                        for (int i = 0; i < photos.size(); i++) {
                            Log.d("HttpClient", photos.get(i).toString());
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
