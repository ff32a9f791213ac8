/*
 * Stand-in for the bitmapcache fork's PicassoBitmapOptions (not served on Maven Central):
 * the load options of one image view - placeholder and error drawables, the size to decode to
 * and a request tag. NetworkedCacheableImageView reads them when it loads a URL.
 */
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {

    private final ImageView imageView;
    private int placeholderResId;
    private int errorResId;
    private int targetWidth;
    private int targetHeight;
    /** Request tag (nothing in the app cancels or pauses requests by tag). */
    private String tag;

    public PicassoBitmapOptions(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Drawable shown when the image cannot be loaded. */
    public PicassoBitmapOptions a(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    /** Drawable shown while the image loads. */
    public PicassoBitmapOptions b(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /** Tag of the request. */
    public PicassoBitmapOptions b(String tag) {
        this.tag = tag;
        return this;
    }

    /** Height, in pixels, to decode the image to. */
    public PicassoBitmapOptions c(int targetHeight) {
        this.targetHeight = targetHeight;
        return this;
    }

    /** Width, in pixels, to decode the image to. */
    public PicassoBitmapOptions d(int targetWidth) {
        this.targetWidth = targetWidth;
        return this;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }
}
