/*
 * Stand-in for the repackaged android-crop library's Crop (com.android.camera, not served on
 * Maven Central): crops a picture into an output file and reports back to the starting activity
 * with request code REQUEST_CROP, as the library does. The stand-in has no selection screen: its
 * CropImageActivity scales the whole picture down to fit the maximum size and writes it out.
 */
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Crop {

    public static final int REQUEST_CROP = 10;

    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";

    private final Uri source;
    private Uri output;
    private int maxWidth;
    private int maxHeight;

    public Crop(Uri source) {
        this.source = source;
    }

    /** Where the cropped picture is written (may be the source itself). */
    public Crop a(Uri output) {
        this.output = output;
        return this;
    }

    /** Largest size of the cropped picture; 0 keeps the picture's own size. */
    public Crop b(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    /** Starts the crop; the activity gets the result in onActivityResult with REQUEST_CROP. */
    public void a(Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(source);
        intent.putExtra(EXTRA_OUTPUT, output != null ? output : source);
        intent.putExtra(EXTRA_MAX_X, maxWidth);
        intent.putExtra(EXTRA_MAX_Y, maxHeight);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
