/*
 * Adapts GalleryFinal's ImageLoader to Glide. displayImage loads a local file into a GFImageView
 * at the given width and height, shows the holder drawable while loading and on error, and skips
 * both disk and memory caching. Its target keeps the Glide request in the view's keyed tag, so
 * Glide can find and cancel an earlier request when the view is reused. clearMemoryCache does
 * nothing.
 */
package com.health.zyyy.patient.common.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String url, final GFImageView imageView, Drawable holderDrawable,
                             int width, int height) {
        Glide.with(activity).load("file://" + url).placeholder(holderDrawable).error(holderDrawable).override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(new ImageViewTarget(imageView){
                    @Override
                    protected void setResource(Object o) {
                        showDrawable((GlideDrawable) o);
                    }

                    protected void showDrawable(GlideDrawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void setRequest(Request request) {
                        // A keyed tag leaves the view's plain tag free for other uses.
                        imageView.setTag(zj.health.zyyy.R.id.adapter_item_tag_key, request);
                    }

                    @Override
                    public Request getRequest() {
                        return (Request) imageView.getTag(zj.health.zyyy.R.id.adapter_item_tag_key);
                    }
                });
    }

    @Override
    public void clearMemoryCache() {

    }
}
