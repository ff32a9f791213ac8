/*
 * Lets a patient write a question to the doctor whose id arrives as the doctor_id extra, attach up
 * to three pictures and send it. Pictures are collected in the pictures list from three sources: a
 * report described by the static pending fields, a report picked in the history screen and
 * returned to onActivityResult, and a camera photo that is compressed and given to
 * PhotoUploadTask. Each add or remove on that list is followed by refreshPictureViews, which maps
 * list positions 0 to 2 onto the three frames. Submit sends the text and the picture list; on
 * success the talk screen opens and this form finishes.
 */
package com.health.zyyy.patient.service.activity.online;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.service.activity.online.model.OnlinePictureSubmitModel;
import com.health.zyyy.patient.service.activity.online.model.PhotoSubmitModel;
import com.health.zyyy.patient.service.activity.online.task.PhotoUploadTask;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * Form for asking a doctor a question with at most three attached pictures. The submit parse
 * returns the new question id as a Long, which onDataLoaded receives.
 */
public class OnlineQuestionSubmitActivity extends BaseLoadingActivity<Long>
        implements View.OnClickListener {

    /**
     * Static and public, so it is shared by every instance. When it is true, onCreate adds the
     * report described by pendingPictureType and pendingPictureId, and only a successful submit
     * sets it back to false.
     */
    public static boolean hasPendingPicture = false;
    public static String pendingPictureType;
    public static long pendingPictureId;
    public static final int REQUEST_CODE_PHOTO = 5;

    /**
     * Kept across recreation by the paired injector under doctor_id. initDoctorId reads it from
     * the intent only on a fresh start, and it is 0 when the extra is missing.
     */
    @State
    long doctorId;

    @InjectView(R.id.content)
    EditText content;

    @InjectView(R.id.add_pictuer)
    ImageButton add_pictuer;

    @InjectView(R.id.frm1)
    FrameLayout frm1;

    @InjectView(R.id.img1)
    ImageView img1;

    @InjectView(R.id.delete1)
    ImageView delete1;

    @InjectView(R.id.frm2)
    FrameLayout frm2;

    @InjectView(R.id.img2)
    ImageView img2;

    @InjectView(R.id.delete2)
    ImageView delete2;

    @InjectView(R.id.frm3)
    FrameLayout frm3;

    @InjectView(R.id.img3)
    ImageView img3;

    @InjectView(R.id.delete3)
    ImageView delete3;

    @InjectView(R.id.submit)
    Button submit;

    private Dialog pictureDialog;

    /**
     * Ordered attachments: index i is shown in frame i+1, so each delete button removes the index
     * of its own frame. Type 01 marks a camera photo, and 02, 03 and 06 mark report types 0, 1 and
     * 2.
     */
    private List<OnlinePictureSubmitModel> pictures = new ArrayList<>();

    /**
     * Thumbnail of the latest camera photo. It is set before the upload starts and read by
     * addUploadedPhotos.
     */
    public Bitmap pictureBitmap;

    private TextWatcher contentWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so submit tracks whether the trimmed text is non-empty; for
            // example, three spaces leave it disabled.
            submit.setEnabled(hasContent());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_ask_question);
        // Fills content, the frames and submit, which initPendingPicture uses a few lines below,
        // so it must run first.
        ButterKnife.inject(this);

        initDoctorId(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.service_action_1);

        //圖片選擇對話框
        initPictureDialog();

        initPendingPicture();

    }


    /**
     * 註冊輸入監聽，並添加待處理的圖片
     */
    private void initPendingPicture() {
        content.addTextChangedListener(contentWatcher);

        if (hasPendingPicture) {
            OnlinePictureSubmitModel picturesBeen = new OnlinePictureSubmitModel();
            // The report id becomes the file_address sent with the question; for example, id 42
            // becomes "42".
            picturesBeen.fileAddress = "" + pendingPictureId;

            // Type "0", "1" and "2" map to picture types 02, 03 and 06, each with its own icon.
            // Any other value leaves bitmap and type at the model's defaults.
            if ("0".equals(pendingPictureType)) {
                picturesBeen.bitmap
                        = BitmapFactory.decodeResource(getResources(), R.drawable.ico_online_news_check_1);
                picturesBeen.type = "02";

            } else if ("1".equals(pendingPictureType)) {
                picturesBeen.bitmap
                        = BitmapFactory.decodeResource(getResources(), R.drawable.ico_online_news_check_2);
                picturesBeen.type = "03";

            } else if ("2".equals(pendingPictureType)) {
                picturesBeen.bitmap
                        = BitmapFactory.decodeResource(getResources(), R.drawable.ico_online_news_check_3);
                picturesBeen.type = "06";
            }

            pictures.add(picturesBeen);
            refreshPictureViews();

        }

    }

    @OnClick(R.id.submit)
    public void getType() {
        // Builds one JSON object per attached picture, in list order. A JSONException is only
        // logged, and the partly filled object is still added.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < pictures.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("file_address", pictures.get(i).fileAddress);
                jsonObject.put("name", pictures.get(i).name);
                jsonObject.put("type", pictures.get(i).type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        //問題描述
        new RequestBuilder(this)
                .api("api.zsht.yhwd.online.submit")
                .param("doctor_id", doctorId)
                .param("question", content.getText().toString())
                .param("list", jsonArray)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        // A response without id gives 0 instead of failing.
                        return jsonObject.optLong("id", 0);
                    }
                })
                .request();

    }

    /**
     * @return 判断内容是否为空
     */
    private boolean hasContent() {
        return !TextUtils.isEmpty(content.getText().toString().trim());
    }

    @OnClick(R.id.delete1)
    public void removePicture1() {
        // Index 0 belongs to frame 1, and removing it shifts the others down. For example, with
        // pictures A, B and C, B and C then show in frames 1 and 2 and frame 3 is hidden.
        pictures.remove(0);
        refreshPictureViews();
    }

    @OnClick(R.id.delete2)
    public void removePicture2() {
        // Same as removePicture1, for the second frame's index.
        pictures.remove(1);
        refreshPictureViews();
    }

    @OnClick(R.id.delete3)
    public void removePicture3() {
        // Same as removePicture1, for the third frame's index.
        pictures.remove(2);
        refreshPictureViews();
    }

    @OnClick(R.id.img1)
    public void  previewPicture1(){
        //如果是拍照的图片 ，则跳转到预览页面预览大图
        if (pictures !=null && pictures.size()>0
                &&"01".equals(pictures.get(0).type)){
            // Only camera photos have path set, by addUploadedPhotos, so report pictures open no
            // preview.
            startActivity(new Intent(this,OnlineImageShowActivity.class)
                    .putExtra("path",pictures.get(0).path)
            );
        }
    }
    @OnClick(R.id.img2)
    public void  previewPicture2(){
        //如果是拍照的图片 ，则跳转到预览页面预览大图
        if (pictures !=null && pictures.size()>1
                &&"01".equals(pictures.get(1).type)){
            startActivity(new Intent(this,OnlineImageShowActivity.class)
                    .putExtra("path",pictures.get(1).path)
            );
        }
    }
    @OnClick(R.id.img3)
    public void  previewPicture3(){
        //如果是拍照的图片 ，则跳转到预览页面预览大图
        if (pictures !=null && pictures.size()>2
                &&"01".equals(pictures.get(2).type)){
            startActivity(new Intent(this,OnlineImageShowActivity.class)
                    .putExtra("path",pictures.get(2).path)
            );
        }
    }

    @OnClick(R.id.add_pictuer)
    public void showPictureDialog() {
        // The limit of three matches the three frames; at the limit a toast is shown instead of
        // the dialog.
        if (pictures.size() < 3) {
            pictureDialog.show();
        } else {
            Toaster.showShort(this, R.string.online_talk_take_picture_tip_4);
        }
    }

    public void refreshPictureViews() {
        // Size 0 hides all frames, and sizes 1 to 3 fill that many frames from the left and hide
        // the rest. No case covers more than three, so in that case the frames are left as they
        // were.
        if (pictures.size() == 0) {
            frm1.setVisibility(View.INVISIBLE);
            frm2.setVisibility(View.INVISIBLE);
            frm3.setVisibility(View.INVISIBLE);
        } else {
            switch (pictures.size()) {
                case 3:
                    img1.setImageBitmap(pictures.get(0).bitmap);
                    frm1.setVisibility(View.VISIBLE);
                    img2.setImageBitmap(pictures.get(1).bitmap);
                    frm2.setVisibility(View.VISIBLE);
                    img3.setImageBitmap(pictures.get(2).bitmap);
                    frm3.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    img1.setImageBitmap(pictures.get(0).bitmap);
                    frm1.setVisibility(View.VISIBLE);
                    img2.setImageBitmap(pictures.get(1).bitmap);
                    frm2.setVisibility(View.VISIBLE);
                    frm3.setVisibility(View.INVISIBLE);
                    break;

                case 1:
                    img1.setImageBitmap(pictures.get(0).bitmap);
                    frm1.setVisibility(View.VISIBLE);
                    frm2.setVisibility(View.INVISIBLE);
                    frm3.setVisibility(View.INVISIBLE);
                    break;
            }
        }

    }

    @SuppressLint("InflateParams")
    public void initPictureDialog() {

        pictureDialog = new Dialog(this, R.style.PhotoDialog);
        // Inflated without a parent, so the layout params come from setContentView below.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_online_take_picture, null);
        ((Button) dialogView.findViewById(R.id.picture_type_1)).setOnClickListener(this);

        Button takePhoto = (Button) dialogView.findViewById(R.id.picture_type_2);
        takePhoto.setOnClickListener(this);
        ViewUtils.setGone(takePhoto, true);
        ((Button) dialogView.findViewById(R.id.picture_type_3)).setOnClickListener(this);
        ((Button) dialogView.findViewById(R.id.picture_type_4)).setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Makes the dialog content as wide as the screen in pixels (for example 1080 on a
        // 1080-pixel-wide display), docked to the bottom by the gravity set below.
        int mScreenWidth = metrics.widthPixels;
        pictureDialog.setContentView(dialogView,
                new LinearLayout.LayoutParams(mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        pictureDialog.setCanceledOnTouchOutside(true);
        final Window dialogWindow = pictureDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDataLoaded(Long newQuestionId) {

        // Set on each successful submit; this class never clears it.
        HomeMainFragment.newsTaskPending = true;
        // The pending report went out with this question; later questions start without it.
        hasPendingPicture = false;
        // finish removes the form from the back stack, so pressing back from the talk screen does
        // not return to a question that was already sent.
        startActivity(new Intent(this, OnLineQuseationTalkActivity.class)
                .putExtra("id", newQuestionId));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Handles the buttons wired in initPictureDialog, and each handled case dismisses the
        // dialog.
        switch (v.getId()) {

            case R.id.picture_type_1:
                //照片
                requestPermission(1,
                        Manifest.permission.CAMERA,
                        new Runnable() {
                            @Override
                            public void run() {
                                GalleryFinal.a(REQUEST_CODE_PHOTO, new GalleryFinal.OnHanlderResultCallback() {
                                    @Override
                                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                        // Only the first returned photo is used.
                                        if (resultList != null && resultList.get(0) != null) {
                                            String photoPath = resultList.get(0).getPhotoPath();
                                            // 压缩后的图片
                                            File compressedImageFile = BitmapUtils.compressAndSaveFile(photoPath);
                                            //压缩图片后Bitmap
                                            pictureBitmap = BitmapUtils.compressImage(photoPath);
                                            //上传图片
                                            PhotoUploadTask ut = new PhotoUploadTask(OnlineQuestionSubmitActivity.this,
                                                    OnlineQuestionSubmitActivity.this).setFile(compressedImageFile);
                                            ut.loadFirstPage();
                                            ViewUtils.hideSoftInput(OnlineQuestionSubmitActivity.this);
                                        }

                                    }

                                    @Override
                                    public void onHanlderFailure(int reqeustCode, String errorMsg) {

                                    }
                                });
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                // The dialog is dismissed right after the permission request, without waiting for
                // the photo flow.
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }
                break;

            case R.id.picture_type_3:
                // Opens the report history with type 2 under request code 1001, and
                // onActivityResult turns its result into a picture.
                startActivityForResult(new Intent(this, UserReportHistoryListActivity.class)
                        .putExtra("type", "2"), 1001);

                if (pictureDialog != null && pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }
                break;

            case R.id.picture_type_4:

                // This button only closes the dialog.
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, and only request code 1001 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 1001:
                    //图片传回
                    OnlinePictureSubmitModel picturesBeen = new OnlinePictureSubmitModel();
                    // id defaults to 0, which gives file_address "0" when the extra is missing.
                    picturesBeen.fileAddress= "" + data.getLongExtra("id", 0);
                    picturesBeen.name = data.getStringExtra("test_name");

                    // Uses the same type-to-icon mapping as initPendingPicture, and additionally
                    // stores the report name from test_name.
                    if ("0".equals(data.getStringExtra("type"))) {
                        picturesBeen.bitmap
                                = BitmapFactory.decodeResource(getResources(), R.drawable.ico_online_news_check_1);
                        picturesBeen.type = "02";

                    } else if ("1".equals(data.getStringExtra("type"))) {
                        picturesBeen.bitmap
                                = BitmapFactory.decodeResource(getResources(), R.drawable.ico_online_news_check_2);
                        picturesBeen.type = "03";

                    } else if ("2".equals(data.getStringExtra("type"))) {
                        picturesBeen.bitmap
                                = BitmapFactory.decodeResource(getResources(), R.drawable.ico_online_news_check_3);
                        picturesBeen.type = "06";

                    }
                    pictures.add(picturesBeen);
                    refreshPictureViews();
                    break;
            }
        }
    }

    public void addUploadedPhotos(ArrayList<PhotoSubmitModel> mUploadedPhotos) {

        // Only the first uploaded entry is added, as type 01 with its path used both as
        // file_address and as the preview path. With null or empty input the list is unchanged,
        // but the frames are still refreshed.
        if (mUploadedPhotos != null && mUploadedPhotos.size() > 0) {
            OnlinePictureSubmitModel picturesBeen = new OnlinePictureSubmitModel();
            picturesBeen.bitmap = pictureBitmap;
            picturesBeen.fileAddress = mUploadedPhotos.get(0).path;
            picturesBeen.type = "01";
            picturesBeen.path = mUploadedPhotos.get(0).path;
            pictures.add(picturesBeen);
        }
        refreshPictureViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private void initDoctorId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a fresh start the value is the caller's doctor_id extra, or 0 if it is absent. On
            // recreation the intent is not read again and the saved value is restored instead.
            doctorId = getIntent().getLongExtra("doctor_id", 0);
        } else {
            //恢復狀態
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

}
