/*
 * Pages through a set of photos, each page a full-size image view. The photos come either from url
 * strings or from drawable resource ids, depending on the constructor. instantiateItem builds a
 * new view, adds it to the container and returns the view itself as the page key. isViewFromObject
 * compares against that key and destroyItem removes it. Url pages go through loadImage with
 * default and error drawables, while resource pages are set directly.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.health.zyyy.patient.common.ui.PhotoCacheImageView;
import com.health.zyyy.patient.common.utils.ScreenUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class PhotosViewPagerAdapter extends PagerAdapter {

    private String[] imageUrls;
    /**
     * Set only by the int[] constructor, which leaves imageUrls null. Whether imageUrls is null is
     * how getCount and instantiateItem tell the two modes apart.
     */
    int[] imageResIds;
    private final int imageWidth;
    private final int imageHeight;

    public PhotosViewPagerAdapter(Context context, String[] imageUrls) {
        // A null array becomes an empty one, so getCount returns 0 instead of falling through to
        // the unset resource ids.
        if (imageUrls == null) {
            this.imageUrls = new String[0];
        } else {
            this.imageUrls = imageUrls;
        }
        // Both dimensions take the screen width. On a 1080-pixel-wide screen, url pages pass 1080
        // to both c and d.
        imageWidth = ScreenUtils.getScreenWidth(context);
        imageHeight = ScreenUtils.getScreenWidth(context);
    }

    public PhotosViewPagerAdapter(Context context, int[] imageResIds) {
        if (imageResIds == null) {
            this.imageResIds = new int[0];
        } else {
            this.imageResIds = imageResIds;
        }
        imageWidth = ScreenUtils.getScreenWidth(context);
        imageHeight = ScreenUtils.getScreenWidth(context);
    }
    @Override
    public int getCount() {
        return this.imageUrls != null ? this.imageUrls.length : this.imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoCacheImageView imageView = new PhotoCacheImageView(container.getContext());

        container.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        if (imageUrls != null) {
            String imageUrlBig = this.imageUrls[position];
            PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
            options.b(R.drawable.ico_image_default).a(R.drawable.ico_image_error);
            options.c(imageWidth).d(imageHeight);
            options.b("PhotosViewPagerAdapter");
            imageView.loadImage(imageUrlBig, options, null);
        } else {
            imageView.setImageBitmap(null);
            imageView.setImageResource(imageResIds[position]);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
