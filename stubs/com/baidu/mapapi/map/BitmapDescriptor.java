/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (not served on Maven Central): an image used
 * on the map (marker icon, info window), given as a drawable resource or a ready bitmap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

    private final int resId;
    private Bitmap bitmap;
    private boolean recycled;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** Frees the image; a recycled descriptor draws nothing. */
    public void recycle() {
        recycled = true;
        bitmap = null;
    }

    /** The image, decoding the resource with context on first use; null once recycled. */
    Bitmap getBitmap(Context context) {
        if (recycled) {
            return null;
        }
        if (bitmap == null && resId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
