/*
 * Stand-in for the Baidu map SDK's BitmapDescriptorFactory (not served on Maven Central): makes
 * map images from a drawable resource or by drawing a view.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        BitmapDescriptor descriptor = new BitmapDescriptor(resId, null);
        // Decoded now when the SDK was initialized, else by the map view that draws it.
        descriptor.getBitmap(SDKInitializer.getContext());
        return descriptor;
    }

    /** Draws view, at the size it wants, into a new image. */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(0, bitmap);
    }
}
