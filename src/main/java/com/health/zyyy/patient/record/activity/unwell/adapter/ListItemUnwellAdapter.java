/*
 * Adapts a list of ListItemUnwell entries to rows built from list_item_record_unwell, supplying
 * FactoryAdapter with the layout id and a ViewHolder for each row view. The holder's bind always
 * writes the time and shows the symptom, detail and photo sections only when the matching text is
 * non-empty. It also keeps the item, so that a tap on the photo can open the image screen with
 * that item's url and the record title.
 */
package com.health.zyyy.patient.record.activity.unwell.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.common.ImageShowActivity;
import com.health.zyyy.patient.record.activity.unwell.model.ListItemUnwell;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ListItemUnwellAdapter extends FactoryAdapter<ListItemUnwell> {

    /**
     * Static, so it keeps only the application context; each ViewHolder starts the image screen
     * through its own views' context.
     */
    public static Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_record_unwell;
    }

    @Override
    protected ViewHolderFactory<ListItemUnwell> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public ListItemUnwellAdapter(Context context, List<ListItemUnwell> unwell) {
        super(context, unwell);
        // Each new adapter overwrites the shared static field, so the one built last decides its
        // value.
        ListItemUnwellAdapter.context = context.getApplicationContext();
    }

    static class ViewHolder implements ViewHolderFactory<ListItemUnwell> {
        @InjectView(com.qq.mid.R.id.time)
        TextView time;

        @InjectView(R.id.sympton)
        TextView sympton;

        @InjectView(R.id.detail)
        TextView detail;

        @InjectView(R.id.photo)
        NetworkedCacheableImageView photo;

        @InjectView(R.id.photo_layout)
        LinearLayout photo_layout;

        @InjectView(R.id.sympton_layout)
        LinearLayout sympton_layout;

        @InjectView(R.id.detail_layout)
        LinearLayout detail_layout;

        /**
         * Replaced on every bind, so after a row is reused it names that row's current entry;
         * onPhotoClick reads it.
         */
        ListItemUnwell item;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }

        @Override
        public void bind(ListItemUnwell item, int position,
                         FactoryAdapter<ListItemUnwell> mFactoryAdapter) {
            this.item = item;
            // Set with no check, unlike the three optional sections below.
            time.setText(item.time);
            // Both branches call ViewUtils.setGone, passing true when the text is null or empty, so a
            // reused row does not carry over the previous item's state.
            if (item.sympton != null && item.sympton.length() > 0) {
                sympton.setText(item.sympton);
                ViewUtils.setGone(sympton_layout, false);
            } else {
                ViewUtils.setGone(sympton_layout, true);
            }

            if (item.detail != null && item.detail.length() > 0) {
                detail.setText(item.detail);
                ViewUtils.setGone(detail_layout, false);
            } else {
                ViewUtils.setGone(detail_layout, true);
            }

            // Only a non-empty url shows the photo section and passes the url and options to the
            // photo view; the options carry the ico_record_check_defont drawable.
            if (item.url != null && item.url.length() > 0) {
                ViewUtils.setGone(photo_layout, false);
                PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
                options.c(78).d(78).a(R.drawable.ico_record_check_defont);
                photo.a(item.url, options, null);
            } else {
                ViewUtils.setGone(photo_layout, true);
            }

        }

        @OnClick(R.id.photo)
        public void onPhotoClick() {
            // Only a non-empty url opens ImageShowActivity, which gets the url as "path" and the
            // record_main_item_4 string as "title".
            if (item.url.length() > 0) {
                Context rowContext = photo.getContext();
                rowContext.startActivity(new Intent(rowContext, ImageShowActivity.class).putExtra("path",
                        item.url).putExtra("title", rowContext.getString(R.string.record_main_item_4)));
            }
        }

    }

}
