/*
 * Feeds a list view with one square picture per url. getView reuses or builds an ImageView sized
 * by a dimension resource, then has Glide load the url at that position into it.
 */
package com.tencent.qcloud.timchat.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.timchat.R;

import java.util.List;

/**
 * Thumbnails of the pictures sent with the first question, one square per url, in list order.
 */
public class ChatQuesionImgAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> urls;
    private final int size;

    public ChatQuesionImgAdapter(Activity activity, List<String> urls) {
        this.activity = activity;
        this.urls = urls;
        // The size is read once, in pixels. It sets both sides of each square and, through size /
        // 8, the gap to its right; 80 px squares get a 10 px gap.
        this.size = activity.getResources().getDimensionPixelSize(R.dimen.chat_question_img_size);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a position in it.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        // Only new views get their size and scale type; a recycled view keeps those from when it
        // was built.
        if (image == null) {
            image = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 8;
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide clears any load still pending on a reused view, so the view shows the placeholder
        // and then this url's picture or the error drawable.
        Glide.with(activity).load(getItem(position))
                .placeholder(R.drawable.ico_image_default)
                .error(R.drawable.ico_image_error)
                .centerCrop()
                .into(image);
        return image;
    }
}
