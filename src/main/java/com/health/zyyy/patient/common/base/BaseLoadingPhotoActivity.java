/*
 * Activity base that combines a single loading dialog with photo capture: onCreate builds the
 * loading dialog and a take-picture dialog, onClick handles that dialog's buttons, and results
 * arrive either through GalleryFinal's callback or through onActivityResult and Crop. Each
 * finished photo becomes a PhotoBackModel added to photoList and is reported to the subclass's
 * PhotoLoadFinishListener; onDestroy deletes the files those models point at. currentPhoto and
 * photoPending are shared between onClick and onActivityResult so that one PhotoBackModel, and
 * hence one destination URI, carries through a whole capture and crop.
 */
package com.health.zyyy.patient.common.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.camera.Crop;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.common.ui.OnLoadingDialogListener;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.pelvofen.utils.PickUtils;
import com.pelvofen.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public abstract class BaseLoadingPhotoActivity<T> extends BaseActivity implements View.OnClickListener, OnLoadingDialogListener<T> {

    protected Dialog loadingDialog;

    public Bitmap bitmap;
    PhotoBackModel currentPhoto;

    /**
     * Crop target size: the screen size by default, replaced in initSizeAndPickDialog by
     * getPhotoSize() when its width lies within MIN_PHOTO_SIZE to MAX_PHOTO_SIZE.
     */
    private int targetWidth, targetHeight;

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PICK_PHOTO = 5;

    public static final int MIN_PHOTO_SIZE = 200;
    public static final int MAX_PHOTO_SIZE = 2000;
    private static final String SDCARD_URI_PREFIX = "file:///sdcard/";

    private static final String PHOTO_DIR = AppConfig.IMAGE_PATH + File.separator;

    private Dialog pickDialog;
    private ArrayList<PhotoBackModel> photoList = new ArrayList<PhotoBackModel>();
    /**
     * True from the moment a PhotoBackModel is created for a capture until the request-code-10
     * branch finishes it; while true, currentPhoto is reused instead of replaced.
     */
    boolean photoPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createLoadingDialog();
        initSizeAndPickDialog();
    }

    private void initSizeAndPickDialog() {
        targetWidth = ScreenUtils.getScreenWidth((Context) this);
        targetHeight = ScreenUtils.getScreenHeight((Context) this);
        // Only the width is range-checked and the height is taken with it; e.g. on a 1080x1920
        // screen PhotoSizeModle(800, 800) gives an 800x800 target, while PhotoSizeModle(150, 150)
        // fails 150 >= 200 and leaves 1080x1920.
        if (getPhotoSize() != null) {
            PhotoSizeModle model = getPhotoSize();
            if (model.width >= MIN_PHOTO_SIZE && model.width <= MAX_PHOTO_SIZE) {
                targetWidth = model.width;
                targetHeight = model.height;
            }
        }
        pickDialog = DialogHelper.createTakePictureDialog(this, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//有结果
            // Reusing the pending model keeps its imgUri stable across the camera, crop and
            // crop-result steps, so every step works with the same destinationUri.
            if (!photoPending) {
                currentPhoto = new PhotoBackModel();
                photoPending = true;
            }
            final Uri destinationUri = currentPhoto.imgUri;
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Camera result: Crop receives destinationUri in its constructor and again as
                    // the next argument, then targetWidth and targetHeight, then this activity.
                    new Crop(destinationUri).a(destinationUri).b(targetWidth, targetHeight).a(this);
                    break;
                case REQUEST_PICK_PHOTO:
                    // Gallery result: PickUtils turns the picked URI into a file path and that
                    // file's URI goes into the Crop constructor, while destinationUri and the
                    // target size are passed as in the camera case.
                    String filePath = PickUtils.getPath(this, data.getData());//从URI中获取文件路径
                    File file = new File(filePath);
                    new Crop(Uri.fromFile(file)).a(destinationUri).b(targetWidth, targetHeight).a(this);
                    break;
                case 10:
                    // 裁剪完成
                    if (destinationUri != null) {
                        String path = destinationUri.getPath();
                        // The decoded bitmap is kept in the public bitmap field and also saved
                        // under PHOTO_DIR; imgPath records the path behind imgUri, imgFile the
                        // saved copy.
                        bitmap = BitmapFactory.decodeFile(path);
                        ViewUtils.hideSoftInput(this);
                        File generateFile = BitmapUtils.saveBitmapToFile(bitmap, PHOTO_DIR);
                        currentPhoto.imgPath = currentPhoto.imgUri.getPath();
                        currentPhoto.imgFile = generateFile;
                        photoList.add(currentPhoto);
                        // getLoadFinishListener() must return a non-null listener here, since it
                        // is called without a check.
                        getLoadFinishListener().onPhotoLoaded(currentPhoto.imgUri.getPath(), generateFile);
                        // Clearing photoPending makes the next capture start with a fresh
                        // PhotoBackModel and a new timestamped URI.
                        photoPending = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void createLoadingDialog() {
        int type = getEmptyTextRes();
        if (type == 0) {
            loadingDialog = DialogHelper.showLoading(BaseLoadingPhotoActivity.this);
        } else {
            loadingDialog = DialogHelper.showLoading(BaseLoadingPhotoActivity.this, type);
        }
    }

    @Override
    public void onLoadStarted() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    @Override
    public void onLoadError(Message msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getEmptyTextRes() {
        return 0;
    }


    @Override
    protected void onDestroy() {
        // Each recorded imgPath that still exists is deleted, covering both paths taken from
        // imgUri in the request-code-10 branch and paths returned by GalleryFinal; this runs
        // before super.onDestroy().
        ArrayList<PhotoBackModel> list = getPhotoList();
        File f = null;
        for (int i = 0; i < list.size(); i++) {
            f = new File(list.get(i).imgPath);
            if (f.exists()) {
                f.delete();
            }
        }

        // From here on getPhotoList() returns null.
        photoList = null;
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_type_1:             //拍照
                // A fresh model is made only when no capture is pending, so an unfinished one
                // keeps its URI.
                if (!photoPending) {
                    currentPhoto = new PhotoBackModel();
                    photoPending = true;
                }

                // The GalleryFinal call runs only once CAMERA permission is held; the denied
                // callback is empty, so a refusal ends the action with nothing reported.
                requestPermission(REQUEST_PERMISSION, Manifest.permission.CAMERA,
                        new Runnable() {
                            @Override
                            public void run() {
                                GalleryFinal.a(5, new GalleryFinal.OnHanlderResultCallback() {

                                    @Override
                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                        // Success path: the first result's photo path goes through
                                        // BitmapUtils, and a new PhotoBackModel with that imgPath
                                        // and the returned file is added to photoList and reported
                                        // to the listener; this path bypasses onActivityResult and
                                        // Crop.
                                        if (resultList != null && resultList.get(0) != null) {
                                            String path = resultList.get(0).getPhotoPath();
                                            File generateFile = BitmapUtils.compressAndSaveFile(path);
                                            BitmapUtils.compressImage(path);
                                            currentPhoto = new PhotoBackModel();
                                            currentPhoto.imgPath = path;
                                            currentPhoto.imgFile = generateFile;
                                            photoList.add(currentPhoto);
                                            getLoadFinishListener().onPhotoLoaded(currentPhoto.imgPath, generateFile);
                                            ViewUtils.hideSoftInput(BaseLoadingPhotoActivity.this);
                                        }
                                    }

                                    @Override
                                    public void onHanlderFailure(int reqeustCode, String errorMsg) {

                                    }
                                });
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                // The pick dialog is dismissed straight away, without waiting for the permission
                // answer or the photo.
                if (pickDialog != null && pickDialog.isShowing()) {
                    pickDialog.dismiss();
                }
                break;
            case R.id.picture_type_4:             // 取消
                if (pickDialog != null && pickDialog.isShowing()) {
                    pickDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the pick dialog when hidden and dismisses it when shown; does nothing before onCreate
     * has built it.
     */
    public void togglePickDialog() {
        if (pickDialog != null) {
            if (!pickDialog.isShowing()) {
                pickDialog.show();
            } else {
                pickDialog.dismiss();
            }
        }
    }

    public ArrayList<PhotoBackModel> getPhotoList() {
        return photoList;
    }

    public PhotoBackModel getCurrentPhoto() {
        return currentPhoto;
    }

    public abstract PhotoSizeModle getPhotoSize();

    public abstract PhotoLoadFinishListener getLoadFinishListener();

    public interface PhotoLoadFinishListener {
        void onPhotoLoaded(String photoPath, File photoFile);
    }

    /**
     * One captured photo: imgUri is fixed at construction, imgPath is the path onDestroy deletes,
     * and imgFile is the file passed to the listener.
     */
    public static class PhotoBackModel {// 头像返回值

        public Uri imgUri;
        public int resId;
        public String imgPath;
        public File imgFile;

        public PhotoBackModel() {
            imgUri = Uri.parse(SDCARD_URI_PREFIX + System.currentTimeMillis() + ".jpg");//图片路径
        }

        @Override
        public String toString() {
            return "PhotoBackModel: imgUri=" + imgUri + ",res_id=" + resId + ",imgPath=" + imgPath + ",imgFile=" + imgFile;
        }
    }

    /**
     * Width and height a subclass returns from getPhotoSize, read in onCreate to set the crop
     * target.
     */
    public static class PhotoSizeModle {// 宽高
        public int width;
        public int height;

        public PhotoSizeModle(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
