/*
 * Turns photo files into bitmaps of bounded size: decodeScaled reads only the image bounds first,
 * decodes with a power-of-two sample size, then scales and rotates by the EXIF orientation in one
 * matrix pass, and saveBitmap writes time-named JPEG files into a directory it creates when
 * missing. compressAndSaveFile chains the two for uploads and recycles its bitmap afterwards,
 * while compressImage hands its bitmap to the caller, who then owns it.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;

import com.health.zyyy.patient.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decoding, shrinking and saving of photos before they are shown or uploaded.
 */
public final class BitmapUtils {

    /** Longest side of a photo saved for upload. */
    private static final int UPLOAD_MAX_SIDE = 1280;
    /** Longest side of a photo decoded for display. */
    private static final int PREVIEW_MAX_SIDE = 480;
    /**
     * JPEG quality (0-100) for upload copies; saveBitmapToFile uses 90 instead.
     */
    private static final int UPLOAD_QUALITY = 80;

    private BitmapUtils() {
    }

    /**
     * Shrinks the photo at path (longest side at most 1280 px, turned upright by its EXIF
     * orientation) and saves it as JPEG under AppConfig.IMAGE_PATH. Null when the photo cannot be
     * read or saved.
     */
    public static File compressAndSaveFile(String path) {
        Bitmap bitmap = decodeScaled(path, UPLOAD_MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        File file = saveBitmap(bitmap, AppConfig.IMAGE_PATH, UPLOAD_QUALITY);
        // The pixels are no longer needed once written, so their memory is freed at once; the
        // returned file is unaffected.
        bitmap.recycle();
        return file;
    }

    /**
     * The photo at path decoded small enough to show (longest side at most 480 px), upright.
     * Null when it cannot be read.
     */
    public static Bitmap compressImage(String path) {
        return decodeScaled(path, PREVIEW_MAX_SIDE);
    }

    /**
     * Saves bitmap as a JPEG with a new name in dir (created if missing). Null when bitmap is
     * null or the file cannot be written.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String dir) {
        if (bitmap == null) {
            return null;
        }
        return saveBitmap(bitmap, dir, 90);
    }

    /**
     * A drawable resource decoded with 16-bit ARGB_4444 pixels, for large images such as maps.
     */
    @SuppressWarnings("deprecation")
    public static BitmapDrawable loadDrawableArgb4444(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_4444 is only a preferred format; it takes half the memory of ARGB_8888 at the cost
        // of colour depth.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A drawable resource decoded with 16-bit RGB_565 pixels (no transparency).
     */
    public static Bitmap decodeResourceRgb565(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Two bytes per pixel, half of ARGB_8888, and no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private static Bitmap decodeScaled(String path, int maxSide) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds only width and height are read and no pixel memory is allocated.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The sample doubles while halving again would still leave a side at or above maxSide. For
        // a 4000x3000 photo and 1280, 4000/2 = 2000 still qualifies, so sample becomes 2; 4000/4 =
        // 1000 and 3000/4 = 750 do not, so the decode gives about 2000x1500. An unreadable file
        // leaves the bounds at -1 and sample at 1, and the decode below returns null.
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxSide || bounds.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The scale never exceeds 1, so photos are never enlarged; in the example, 1280 / 2000 =
        // 0.64 gives 1280x960.
        float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int degrees = readRotation(path);
        // Already small enough and upright, so the decoded bitmap is returned without a copy.
        if (scale >= 1f && degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Scaling then rotating in one matrix; createBitmap shifts the rotated result back into
        // positive coordinates, and filtering smooths the downscale.
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object when the matrix changes nothing, so the source
        // is recycled only when a new bitmap was made.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; flipped or transposed orientations count
            // as 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data cannot be read is treated as upright.
            return 0;
        }
    }

    private static File saveBitmap(Bitmap bitmap, String dir, int quality) {
        File folder = new File(dir);
        // A missing directory that cannot be made ends the save with null.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // Named by the current time in milliseconds, as IMG_<millis>.jpg.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // Closed on every path, including after a failed write.
            AdapterUtils.closeQuietly(out);
        }
    }
}
