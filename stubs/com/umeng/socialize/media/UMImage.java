/*
 * Stand-in for the Umeng social SDK's UMImage (not served on Maven Central): an image to share,
 * given as a URL or as a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image's URL, or null for a resource image. */
    public String getUrl() {
        return url;
    }
}
