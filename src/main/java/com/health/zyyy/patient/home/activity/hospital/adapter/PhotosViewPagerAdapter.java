/*
 * Pages through an array of drawable resource ids, creating one image view per page and using that
 * view itself as the page key. instantiateItem adds the view to the container and destroyItem
 * removes the same object, so the pager's add and remove calls stay paired.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.health.zyyy.patient.common.ui.PhotoCacheImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class PhotosViewPagerAdapter extends PagerAdapter {
    private Context context;
    private int[] photoResIds;
    private final int screenHeight;// 手机分辨率的高（px）
    private final int screenWidth;// 手机分辨率的宽（px）

    public PhotosViewPagerAdapter(Context context, int[] photoResIds) {
        this.context = context;
        if (photoResIds != null)
            this.photoResIds = photoResIds;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return photoResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoCacheImageView imageView = new PhotoCacheImageView(container.getContext());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
        // The resource is decoded just to read its pixel size, then the height is scaled to keep
        // its aspect ratio at screen width. Multiplying before dividing keeps integer precision:
        // an 800x600 image on a 1080 px wide screen gives 1080*600/800 = 810.
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), photoResIds[position]);
        int width = screenWidth;
        int height = width * b.getHeight() / b.getWidth();
        options.c(height).d(width);
        imageView.setImageResource(photoResIds[position]);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Because the page key is the view itself, the key can be cast straight back to a View and
        // removed.
        container.removeView((View) object);
    }

}
