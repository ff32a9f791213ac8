/*
 * Stand-in for the bitmapcache fork's NetworkedCacheableImageView (not served on Maven Central):
 * an ImageView that loads the image at a URL (http(s) or a local file path) into itself.
 * The loading, caching and decoding are handed to Glide 3.7; the view keeps its Glide request
 * itself, as the app uses the view's tag for its own data.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends ImageView {

    /** The load now running for this view (Glide would keep it in the view's tag). */
    private Request request;

    /** Told whether a load ended with the image shown. */
    public interface OnImageLoadedListener {
        void onImageLoaded(boolean success);
    }

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Same as {@link #loadImage}. */
    public void a(String url, PicassoBitmapOptions options, OnImageLoadedListener listener) {
        loadImage(url, options, listener);
    }

    /**
     * Loads url into this view. An empty url shows the error drawable (or the placeholder when
     * there is no error drawable) at once.
     */
    public void loadImage(String url, PicassoBitmapOptions options, final OnImageLoadedListener listener) {
        int placeholder = options != null ? options.getPlaceholderResId() : 0;
        int error = options != null ? options.getErrorResId() : 0;
        if (url == null || url.trim().length() == 0) {
            int res = error != 0 ? error : placeholder;
            if (res != 0) {
                setImageResource(res);
            } else {
                setImageDrawable(null);
            }
            if (listener != null) {
                listener.onImageLoaded(false);
            }
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(getContext().getApplicationContext()).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        } else if (placeholder != 0) {
            request = request.error(placeholder);
        }
        if (options != null && options.getTargetWidth() > 0 && options.getTargetHeight() > 0) {
            request = request.override(options.getTargetWidth(), options.getTargetHeight());
        }
        if (listener != null) {
            request = request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                           boolean isFirstResource) {
                    listener.onImageLoaded(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model,
                                               Target<GlideDrawable> target, boolean isFromMemoryCache,
                                               boolean isFirstResource) {
                    listener.onImageLoaded(true);
                    return false;
                }
            });
        }
        request.into(new GlideDrawableImageViewTarget(this) {
            @Override
            public void setRequest(Request request) {
                NetworkedCacheableImageView.this.request = request;
            }

            @Override
            public Request getRequest() {
                return NetworkedCacheableImageView.this.request;
            }
        });
    }
}
