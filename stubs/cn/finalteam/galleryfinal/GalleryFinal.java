/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served on Maven Central): the entry
 * point that takes or picks a photo and hands back the path of its image file.
 *
 * There is no camera here. Taking a photo copies an existing image into a new file in the app's
 * picture folder, as a camera writes a new file: the image a test chose with setNextPhoto, or
 * else the newest image in the device's DCIM or Pictures folders. With no image to be had, the
 * callback is told it failed. Results arrive on the main thread, after the call returns.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static CoreConfig coreConfig;
    private static File nextPhoto;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** For tests: the image file the next photo is taken from (once). */
    public static void setNextPhoto(File image) {
        nextPhoto = image;
    }

    /** Takes a photo; the callback gets it under requestCode. */
    public static void a(final int requestCode, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (coreConfig == null) {
                    callback.onHanlderFailure(requestCode, "相册未初始化");
                    return;
                }
                File source = nextPhoto != null && nextPhoto.isFile() ? nextPhoto : newestDeviceImage();
                // Cleared whether or not it was used, so a chosen file serves one photo only; one
                // that no longer exists falls back to the device's newest image.
                nextPhoto = null;
                if (source == null) {
                    callback.onHanlderFailure(requestCode, "没有可用的照片");
                    return;
                }
                try {
                    File photo = copyToNewPhoto(coreConfig.getContext(), source);
                    List<PhotoInfo> result = new ArrayList<>();
                    result.add(new PhotoInfo(photo.getAbsolutePath()));
                    callback.onHanlderSuccess(requestCode, result);
                } catch (IOException e) {
                    callback.onHanlderFailure(requestCode, "保存照片失败：" + e.getMessage());
                }
            }
        });
    }

    private static File newestDeviceImage() {
        File newest = null;
        String[] folders = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES};
        for (String folder : folders) {
            // Each folder is searched up to three levels of subfolders deep, and the newer of the
            // two folders' finds wins; only non-empty .jpg, .jpeg or .png files count.
            File found = newestImageIn(Environment.getExternalStoragePublicDirectory(folder), 3);
            if (found != null && (newest == null || found.lastModified() > newest.lastModified())) {
                newest = found;
            }
        }
        return newest;
    }

    private static File newestImageIn(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        File newest = null;
        for (File file : files) {
            File candidate = null;
            if (file.isDirectory()) {
                if (depth > 0) {
                    candidate = newestImageIn(file, depth - 1);
                }
            } else if (isImage(file)) {
                candidate = file;
            }
            if (candidate != null && (newest == null || candidate.lastModified() > newest.lastModified())) {
                newest = candidate;
            }
        }
        return newest;
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return file.length() > 0
                && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
    }

    private static File copyToNewPhoto(Context context, File source) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = source.getName();
        String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File target = new File(dir, "IMG_" + stamp + extension);
        // Names taken in the same second get a counter, IMG_<stamp>.jpg then IMG_<stamp>_1.jpg, _2
        // and so on, so an earlier photo is not overwritten.
        for (int i = 1; target.exists(); i++) {
            target = new File(dir, "IMG_" + stamp + "_" + i + extension);
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }

    /**
     * The result of taking or picking photos. The app implements it under two sets of names
     * (onHanlderSuccess/onHanlderFailure and a/a); a result goes to the readable ones, whose
     * defaults pass it on to the one-letter ones.
     */
    public abstract static class OnHanlderResultCallback {

        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            a(requestCode, resultList);
        }

        public void onHanlderFailure(int requestCode, String errorMsg) {
            a(requestCode, errorMsg);
        }

        public void a(int requestCode, List<PhotoInfo> resultList) {
        }

        public void a(int requestCode, String errorMsg) {
        }
    }
}
