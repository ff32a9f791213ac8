/*
 * Stand-in for the crop screen of the repackaged android-crop library (com.android.camera, not
 * served on Maven Central), started by Crop. It has no user interface: it reads the picture,
 * scales it down to fit the maximum size (keeping its proportions), writes it to the output as
 * JPEG (PNG when the output name ends in .png) and finishes with RESULT_OK and the output Uri,
 * or with RESULT_CANCELED when the picture cannot be read or written.
 * It must be declared in the app's manifest.
 */
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri output = intent.getParcelableExtra(Crop.EXTRA_OUTPUT);
        int maxWidth = intent.getIntExtra(Crop.EXTRA_MAX_X, 0);
        int maxHeight = intent.getIntExtra(Crop.EXTRA_MAX_Y, 0);
        try {
            Bitmap picture = decode(source, maxWidth, maxHeight);
            Bitmap scaled = scaleToFit(picture, maxWidth, maxHeight);
            write(scaled, output);
            setResult(RESULT_OK, new Intent().setData(output).putExtra(Crop.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED, new Intent().putExtra("error", String.valueOf(e.getMessage())));
        }
        finish();
    }

    private Bitmap decode(Uri source, int maxWidth, int maxHeight) throws IOException {
        if (source == null) {
            throw new IOException("no picture given");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(source);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // Halve while the picture stays at least twice the size asked for.
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
        }
        in = open(source);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + source);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        return in;
    }

    private static Bitmap scaleToFit(Bitmap picture, int maxWidth, int maxHeight) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (maxWidth <= 0 || maxHeight <= 0 || (width <= maxWidth && height <= maxHeight)) {
            return picture;
        }
        float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(picture, newWidth, newHeight, true);
    }

    private void write(Bitmap picture, Uri output) throws IOException {
        if (output == null) {
            throw new IOException("no output given");
        }
        boolean png = output.getPath() != null && output.getPath().toLowerCase().endsWith(".png");
        OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new IOException("cannot write " + output);
        }
        try {
            if (!picture.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot encode the picture");
            }
        } finally {
            out.close();
        }
    }
}
