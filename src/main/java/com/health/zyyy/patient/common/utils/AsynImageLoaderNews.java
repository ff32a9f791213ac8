/*
 * Wraps Glide behind a small loader: each call hands Glide the URL plus a default resource used as
 * placeholder and error image, and a null or blank URL shows the default directly. The loader
 * holds only the application context, so one instance may outlive the screens that use it.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

/**
 * Loads photos (avatars and the like) from URLs into image views, showing a default image while
 * loading and when the URL is empty or fails.
 */
public class AsynImageLoaderNews {

    private final Context context;

    public AsynImageLoaderNews(Context context) {
        // With the application context the loader never holds an Activity, and its Glide requests
        // follow the application's lifetime, not a screen's.
        this.context = context.getApplicationContext();
    }

    /**
     * Loads url into imageView; defaultRes shows until it arrives and when it cannot be loaded.
     */
    public void displayImage(ImageView imageView, String url, int defaultRes) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.trim().length() == 0) {
            // Clearing cancels an earlier request still bound to this view, as on a recycled list
            // row, so a late result cannot replace the default image.
            Glide.clear(imageView);
            imageView.setImageResource(defaultRes);
            return;
        }
        // dontAnimate shows the result at once, without a fade-in.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).dontAnimate().into(imageView);
    }

    /**
     * As displayImage. The options were the bitmap cache's decode settings; the image is sized
     * by the view, so they change nothing here.
     */
    public void displayImageWithOptions(ImageView imageView, String url, int defaultRes, PicassoBitmapOptions options) {
        displayImage(imageView, url, defaultRes);
    }
}
