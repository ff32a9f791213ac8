/*
 * Shows the patient's profile header and a grid of shortcuts that open other activities.
 * onCreateView inflates the layout once, keeps it in rootView and detaches it from any old parent,
 * and onViewCreated then binds the views. On each resume, loadUserInfo reads the login state from
 * AppConfig while the shared static shouldRefresh flag is true, and shows either the logged-in
 * avatar and name or the login prompt. loadPhoto loads the avatar with Glide, shows it as a circle
 * and passes the same bitmap to drawHeaderBackground to tint the header. savePhoto redraws the
 * avatar and stores the new path under the key that loadUserInfo reads.
 */
package com.health.zyyy.patient.home.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.AndroidUtil;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.home.activity.home.model.RecordModel;
import com.health.zyyy.patient.home.activity.register.PatientManageActivity;
import com.health.zyyy.patient.record.activity.check.CheckMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderMainActivity;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineMainActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpPictureListActivity;
import com.health.zyyy.patient.user.activity.onlineHis.UserOnlineHistoryListActivity;
import com.health.zyyy.patient.user.activity.recordHis.UserPrescriptionHistoryListActivity;
import com.health.zyyy.patient.user.activity.recordHis.UserSurgeryHistoryListActivity;
import com.health.zyyy.patient.user.activity.registerHis.UserRegisterHistoryListActivity;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.health.zyyy.patient.user.activity.reportHis.UserSendReportHistoryListActivity;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;
import com.health.zyyy.patient.user.activity.user.UserSettingActivity;
import com.health.zyyy.patient.user.activity.user.UserSettingInfoActivity;
import com.health.zyyy.patient.user.activity.user.task.UserSettingInfoTask;
import com.pelvofen.utils.ViewUtils;

import java.io.File;
import java.util.List;

import zj.health.zyyy.R;

public class HomeUserFragment extends BaseLoadingFragment<RecordModel> {

    /**
     * Request code passed to requestPermission together with the camera permission name when a
     * logged-in user taps the avatar.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * These five fields are set by ButterKnife.inject in onViewCreated and cleared by the
     * injector's reset. They are null before the view exists, so loadUserInfo, updateUserStatus
     * and loadPhoto must run only after onViewCreated.
     */
    @InjectView(R.id.home_user_logo)
    ImageView userPhoto;
    @InjectView(R.id.home_user_name)
    TextView userName;
    @InjectView(R.id.home_user_status)
    ImageView userStatus;
    @InjectView(R.id.home_user_img)
    ImageView header;
    @InjectView(R.id.home_user_content)
    LinearLayout content;

    private static final String TAG = "HomeUserFragment";

    /**
     * Kept across onCreateView calls so the same view tree, with its current avatar and header
     * images, is reused instead of inflated again.
     */
    private View rootView;
    /**
     * Static, so it is shared by every instance of this fragment. onResume reloads the user info
     * only while it is true, and nothing in this class changes it.
     */
    public static Boolean shouldRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_home_fragment_activity_4_2, container,
                    false);
        }
        // A cached rootView can still be attached to the container of an earlier view creation.
        // Android throws IllegalStateException when a view that already has a parent is added
        // again, so it is detached first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including with the cached rootView, so fields and listeners
        // are bound again. setOnClickListener replaces any earlier listener, so clicks do not
        // stack.
        ButterKnife.inject(this, view);
    }

    /**
     * Left empty, so a RecordModel delivered by BaseLoadingFragment changes nothing on this
     * screen.
     */
    @Override
    public void onDataLoaded(RecordModel result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.debug) {
            Log.v("HttpClient", "url = " + AppContext.getInstance().getHttpClient().getUrl());
        }
        // Reloading on resume also refreshes the header after returning from the login screen
        // started in the logged-out branch.
        if (shouldRefresh) {
            loadUserInfo();
        }
    }

    /**
     * Only the exact string "1" counts as logged in. A null, empty or any other login_status value
     * takes the logged-out branch, because "1".equals handles null.
     */
    private void loadUserInfo() {
        AppConfig appConfig = AppConfig.getInstance(getActivity());
        String status = appConfig.getDecryptedValue("login_status");
        String photo = appConfig.getDecryptedValue("photo");
        String name = appConfig.getDecryptedValue("real_name");
        if ("1".equals(status)) {
            loadPhoto(photo);
            userName.setText(name);
            // Each logged-in load installs a new avatar listener, replacing the login listener
            // that a logged-out load may have left there.
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first Runnable opens the photo picker. The second one is empty, so that
                    // path does nothing visible here.
                    requestPermission(REQUEST_CAMERA, "android.permission.CAMERA", new Runnable() {
                        @Override
                        public void run() {
                            GalleryFinal.a(1, new GalleryFinal.OnHanlderResultCallback() {
                                @Override
                                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                                    // Only the first picked photo is used. The file is compressed,
                                    // the soft keyboard is hidden, and the file is given to
                                    // UserSettingInfoTask along with this fragment.
                                    if (resultList != null && resultList.get(0) != null) {
                                        File image = BitmapUtils.compressAndSaveFile(resultList.get(0).getPhotoPath());
                                        ViewUtils.hideSoftInput(getActivity());
                                        new UserSettingInfoTask(getActivity(), HomeUserFragment.this).setPhotoFile(image).loadFirstPage();
                                    }
                                }

                                // A picker failure is ignored, so the avatar and header keep their
                                // current images.
                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        } else {
            // Logged-out state shows the default icon and the login text, and the avatar opens
            // UserLoginActivity with request code 1000. No result handler appears in this class,
            // so the update depends on onResume reloading the info.
            userPhoto.setImageResource(R.drawable.ico_home_user_photo);
            userName.setText(R.string.user_enlogin);
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1000);
                }
            });
        }
    }

    /**
     * Not called within this class. In the logged-in branch, an is_real of "0" or null shows the
     * fail icon and any other value shows the success icon; for example "1" or "" both give the
     * success icon.
     */
    public void updateUserStatus() {
        AppConfig appConfig = AppConfig.getInstance(getActivity());
        String status = appConfig.getDecryptedValue("login_status");
        String is_real = appConfig.getDecryptedValue("is_real");
        if ("1".equals(status)) {
            ViewUtils.setGone(userStatus, false);
            if ("0".equals(is_real) || is_real == null) {
                userStatus.setImageResource(R.drawable.ico_face_check_fail);
            } else {
                userStatus.setImageResource(R.drawable.ico_face_check_success);
            }
        } else {
            ViewUtils.setGone(userStatus, true);
        }
    }

    private void loadPhoto(String photoPath) {
        // With no photo path, the header only gets a solid background colour. The Glide load below
        // still runs, and the avatar falls back to the placeholder or error icon.
        if (photoPath == null || photoPath.isEmpty()) {
            header.setBackgroundColor(Color.parseColor("#25a8bb"));
        }

        // asBitmap makes Glide deliver a Bitmap, so setResource below can reuse the same image for
        // both the round avatar and the header.
        Glide.with(getActivity())
                .load(photoPath)
                .asBitmap()
                .placeholder(R.drawable.ico_home_user_photo)
                .error(R.drawable.ico_home_user_photo)
                .centerCrop()
                .into(new BitmapImageViewTarget(userPhoto) {

                    @Override
                    protected void setResource(final Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.
                                create(getActivity().getResources(), resource);
                        drawable.setCircular(true);
                        userPhoto.setImageDrawable(drawable);
                        drawHeaderBackground(resource);
                    }
                });
    }


    // Draws a faded copy of the avatar over the theme colour as the header image
    public void drawHeaderBackground(Bitmap bitmap) {
        // The output has the same size as the avatar bitmap, and ARGB_8888 keeps full colour and
        // alpha for the blend.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        // x1 equals y1 and x2 equals y2, so both offsets in drawBitmap come out to zero. For
        // example, a 200x150 bitmap gives Math.abs(200-200)/2 = 0 and Math.abs(150-150)/2 = 0, and
        // the bitmap is drawn at the top-left corner.
        int x1 = bitmap.getWidth();
        int x2 = bitmap.getHeight();

        int y1 = bitmap.getWidth();
        int y2 = bitmap.getHeight();

        paint.setColor(Color.GRAY);
        paint.setAlpha(255);

        // The canvas is filled with the theme colour first. The avatar is then drawn over it at
        // alpha 50 of 255, about 20 percent opacity, so the colour shows through.
        canvas.drawColor(Color.parseColor("#25a8bb"));

        paint = new Paint();

        paint.setAlpha(50);
        canvas.drawBitmap(bitmap, Math.abs(x1 - y1) / 2, Math.abs(x2 - y2) / 2, paint);
        canvas.save(
                Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.restore();
        // Sets the header's image. Any background colour set earlier by loadPhoto stays behind it.
        header.setImageBitmap(output);
    }

    @OnClick(R.id.home_user_setting)
    public void openSetting() {
        startActivity(new Intent(getActivity(), UserSettingActivity.class));
    }

    @OnClick(R.id.home_user_info)
    public void openUserInfo() {
        startActivity(new Intent(getActivity(), UserSettingInfoActivity.class));
    }

    @OnClick(R.id.home_user_treate_card)
    public void openTreatCard() {
        // The listener adds the int extra "type" = 0 to the intent that ActivityUtils builds for
        // PatientManageActivity.
        ActivityUtils.startActivityIfLoggedInWithListener(getActivity(), PatientManageActivity.class, new ActivityUtils.OnIntentPutListener() {
            @Override
            public void onIntentPut(Intent intent) {
                intent.putExtra("type", 0);
            }
        });

    }

    @OnClick(R.id.user_home_function_1_1)
    public void openRegisterHistory() {
        startActivity(new Intent(getActivity(), UserRegisterHistoryListActivity.class));
    }

    @OnClick(R.id.user_home_function_1_2)
    public void openOnlineHistory() {
        startActivity(new Intent(getActivity(), UserOnlineHistoryListActivity.class));
    }

    @OnClick(R.id.user_home_function_1_3)
    public void openSendReportHistory() {
        startActivity(new Intent(getActivity(), UserSendReportHistoryListActivity.class));
    }

    @OnClick(R.id.user_home_function_2_1)
    public void openSurgeryHistory() {
        startActivity(new Intent(getActivity(), UserSurgeryHistoryListActivity.class));
    }

    @OnClick(R.id.user_home_function_2_2)
    public void openPrescriptionHistory() {
        startActivity(new Intent(getActivity(), UserPrescriptionHistoryListActivity.class));
    }

    @OnClick(R.id.user_home_function_2_3)
    public void openCheckMain() {
        startActivity(new Intent(getActivity(), CheckMainActivity.class));
    }

    @OnClick(R.id.user_home_function_2_4)
    public void openTakeMedicine() {
        startActivity(new Intent(getActivity(), TakeMedicineMainActivity.class));
    }

    @OnClick(R.id.user_home_function_3_1)
    public void openReportHistory() {
        // Here "type" is the string "0", while openTreatCard passes the int 0, so the receiving
        // activity must read the extra with the matching type.
        startActivity(new Intent(getActivity(), UserReportHistoryListActivity.class).putExtra("type",
                "0").putExtra("show", true));
    }

    @OnClick(R.id.user_home_function_3_2)
    public void openMedicalReminder() {
        // The activity starts only when AndroidUtil.checkAccess returns true. Otherwise the tap
        // does nothing in this method.
        if (AndroidUtil.checkAccess(getActivity())) {
            startActivity(new Intent(getActivity(), MedicalReminderMainActivity.class));
        }
    }

    @OnClick(R.id.user_home_function_3_3)
    public void openFollowUpPictures(){
        startActivity(new Intent(getActivity(), FollowUpPictureListActivity.class));
    }

    @OnClick(R.id.user_home_function_3_4)
    public void openRecords(){
        startActivity(new Intent(getActivity(), HomeRecordActivity.class));
    }

    /**
     * Redraws the avatar and header from the new path, then stores it encrypted under "photo", the
     * same key loadUserInfo reads, so the next resume shows the same image.
     */
    public void savePhoto(String photo) {
        loadPhoto(photo);
        AppConfig.getInstance(getActivity()).putEncryptedValue("photo", photo);
    }
}
