/*
 * Shows a grid of service shortcuts and turns each tap into navigation. The layout is inflated,
 * the companion injector binds every cell to one of the annotated handlers, and each handler then
 * acts on its own. A handler starts another screen, opens a web page in HomeWebClientActivity with
 * "url" and "title" extras, or opens the phone dialer. The loading base class is used with a
 * String type, but this screen loads nothing and its callback is empty.
 */
package com.health.zyyy.patient.home.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.home.activity.hospital.HospitalWebDetailActivity;
import com.health.zyyy.patient.service.activity.education.EducationContextActivity;
import com.health.zyyy.patient.service.activity.education.EducationMainActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaMainActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.health.zyyy.patient.service.activity.operation.OperationMainActivity;
import com.health.zyyy.patient.service.activity.reservation.ReservationMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.health.zyyy.patient.user.activity.question.QuestionMainActivity;

import zj.health.zyyy.R;

public class HomeMoreActivity extends BaseLoadingActivity<String> {

    /**
     * Addresses for the three web handlers. Each is passed unchanged as the "url" extra, and the
     * title comes from a string resource.
     */
    public static final String MEDICAL_INSURANCE_URL =
            "https://cms.hospital.example/yb/menu.html";

    public static final String PRICE_MENU_URL =
            "https://cms.hospital.example/price/menu.html";

    /**
     * The query value is already percent-encoded, so it must not be encoded again when passed on.
     */
    public static final String INSPECTION_NOTICE_URL =
            "https://cms.hospital.example/inspNotice.html?from=phone&type=%E6%A3%80%E9%AA%8C";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, since the injector searches this
        // layout and throws if any handler's id is missing.
        setContentView(R.layout.layout_home_server_more);

        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.service_function_title);
    }

    /**
     * Required by BaseLoadingActivity. onCreate starts no request here, so there is nothing to
     * render.
     */
    @Override
    public void onDataLoaded(String s) {
    }

    @OnClick(R.id.server_home_function_1_1)
    void hospitalLocation() {
        startActivity(new Intent(this, HospitalWebDetailActivity.class));
    }

    @OnClick(R.id.server_home_function_1_2)
    void reportSend() {
        ActivityUtils.startActivity(this, SendReportMainActivity.class);
    }

    @OnClick(R.id.server_home_function_1_3)
    void physicalRegister() {
        startActivity(new Intent(this, ReservationMainActivity.class));
    }

    @OnClick(R.id.server_home_function_1_4)
    void healthy() {
        startActivity(new Intent(this, EncyclopediaMainActivity.class));
    }

    @OnClick(R.id.server_home_function_1_5)
    void service_action_1() {
        ActivityUtils.startActivity(this, OnlineMainActivity.class);
    }

    @OnClick(R.id.server_home_function_1_6)
    void service_action_2() {
        startActivity(new Intent(this, FollowUpMainActivity.class));
    }

    @OnClick(R.id.server_home_function_1_7)
    void service_action_3() {
        startActivity(new Intent(this, OperationMainActivity.class));
    }

    @OnClick(R.id.server_home_function_1_8)
    void service_action_4() {
        startActivity(new Intent(this, EducationMainActivity.class));
    }

    @OnClick(R.id.server_home_function_2_1)
    void register() {
        // register, intPatient and outPatient open the same EducationContextActivity and differ
        // only in the notebook_id they pass: 28, 16 and 15. Each is put as a long, so the receiver
        // has to read it as a long extra.
        startActivity(new Intent(this, EducationContextActivity.class)
                .putExtra("notebook_id", 28L));
    }

    @OnClick(R.id.server_home_function_2_2)
    void intPatient() {
        startActivity(new Intent(this, EducationContextActivity.class)
                .putExtra("notebook_id", 16L));
    }

    @OnClick(R.id.server_home_function_2_3)
    void outPatient() {
        startActivity(new Intent(this, EducationContextActivity.class)
                .putExtra("notebook_id", 15L));
    }

    @OnClick(R.id.server_home_function_2_4)
    void treatmentGuide() {
        // The three web handlers share this shape and differ only in the URL constant and the
        // title resource: more_13 here, more_8 in priceSearch and more_9 in medicalPolicy.
        startActivity(new Intent(this, HomeWebClientActivity.class)
                .putExtra("url", INSPECTION_NOTICE_URL)
                .putExtra("title", getString(R.string.service_function_more_13)));
    }

    @OnClick(R.id.server_home_function_3_1)
    void priceSearch() {
        startActivity(new Intent(this, HomeWebClientActivity.class)
                .putExtra("url", PRICE_MENU_URL)
                .putExtra("title", getString(R.string.service_function_more_8)));
    }

    @OnClick(R.id.server_home_function_3_2)
    void medicalPolicy() {
        startActivity(new Intent(this, HomeWebClientActivity.class)
                .putExtra("url", MEDICAL_INSURANCE_URL)
                .putExtra("title", getString(R.string.service_function_more_9)));
    }

    @OnClick(R.id.server_home_function_4_1)
    void questionUs() {
        startActivity(new Intent(this, QuestionMainActivity.class));
    }

    @OnClick(R.id.server_home_function_4_2)
    void customerService() {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent =
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        // setFlags replaces any existing flags with NEW_TASK, so the dialer starts in its own task
        // rather than on top of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.server_home_function_4_3)
    void feedBack() {
        // This cell opens HomeNewsActivity, the message list with its send box.
        ActivityUtils.startActivity(this, HomeNewsActivity.class);
    }
}
