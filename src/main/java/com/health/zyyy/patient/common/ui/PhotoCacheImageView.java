/*
 * Network-cached image view with PhotoView zoom and pan handling attached. The constructor fixes
 * the scale type to FIT_CENTER and creates a PhotoViewAttacher; the public methods forward
 * rotation, matrix, edge-intercept and tap settings to it. Each image setter refreshes the
 * attacher after the image changes, and detaching from the window cleans it up.
 */
package com.health.zyyy.patient.common.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoCacheImageView extends NetworkedCacheableImageView {

    /**
     * Owns the touch handling and display matrix for the zoomed image.
     */
    private final PhotoViewAttacher photoViewAttacher;

    public PhotoCacheImageView(Context context) {
        this(context, null);
    }

    public PhotoCacheImageView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoCacheImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr);
        // Set through super before the attacher exists, so the attacher starts from a fit-centred
        // image.
        super.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoViewAttacher = new PhotoViewAttacher(this);
    }

    public void setPhotoViewRotation(float rotationDegree) {
        photoViewAttacher.setPhotoViewRotation(rotationDegree);
    }

    public boolean isZoomable() {
        return photoViewAttacher.canZoom();
    }

    public RectF getDisplayRect() {
        return photoViewAttacher.getDisplayRect();
    }

    public Matrix getDisplayMatrix() {
        return photoViewAttacher.getDisplayMatrix();
    }

    public boolean setDisplayMatrix(Matrix finalRectangle) {
        return photoViewAttacher.setDisplayMatrix(finalRectangle);
    }

    public void setAllowParentInterceptOnEdge(boolean allowParentInterceptOnEdge) {
        photoViewAttacher.setAllowParentInterceptOnEdge(allowParentInterceptOnEdge);
    }

    /**
     * The null check covers calls made while the superclass constructor runs, before the final
     * field is assigned.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // update photoViewAttacher
        if (photoViewAttacher != null) {
            photoViewAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // update photoViewAttacher
        if (photoViewAttacher != null) {
            photoViewAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // update photoViewAttacher
        if (photoViewAttacher != null) {
            photoViewAttacher.update();
        }
    }


    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener) {
        photoViewAttacher.setOnMatrixChangeListener(listener);
    }

    /**
     * super is not called, so the listener is held by the attacher rather than by the View itself.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener listner) {
        photoViewAttacher.setOnLongClickListener(listner);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoViewAttacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listner) {
        photoViewAttacher.setOnViewTapListener(listner);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The attacher is cleaned up before the superclass detaches.
        photoViewAttacher.cleanup();
        super.onDetachedFromWindow();
    }

}
