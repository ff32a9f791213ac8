/*
 * Shows the home service tab: a header and a grid of actions, each opening a screen. Some actions
 * pass through a login gate, and two open web pages through the wap-link helper. The root view is
 * inflated once and reused, and `onViewCreated` sets up the header and binds the views. The two
 * web actions choose a test or production base URL from `HttpConstants.isTestServer` and append
 * the session and push client id. They also set the shared `ConfigBuilder`'s enabled flag, which
 * `onResume` turns off again. Opening the medical record page turns on a preference that
 * `onResume` reads to decide what to pass to `ViewUtils.setGone` for the unread marker.
 */
package com.health.zyyy.patient.home.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.PushInit;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.hospital.HospitalWebDetailActivity;
import com.health.zyyy.patient.service.activity.education.EducationMainActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaMainActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.health.zyyy.patient.service.activity.operation.OperationMainActivity;
import com.health.zyyy.patient.service.activity.reservation.ReservationMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.a.ConfigBuilder;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public class HomeServiceFragment extends BaseLoadingFragment<String> {
    private View rootView;

    @InjectView(R.id.service_action_15_unread)
    ImageView action_15_unread;

    /**
     * Fetched once when the fragment is constructed. It may be null, so every use checks it first.
     */
    ConfigBuilder wapLinkConfig = AppWapLinkConfig.getInstance().getConfigBuilder();

    /**
     * Both base URLs end in `?` so the session string can be appended directly as the start of the
     * query.
     */
    private static final String testPathologyUrl ="https://test-pathology.example/modules/m-phonePatient/phone_pathologyCentre.html?";//测试地址
    private static final String pathologyUrl = "https://pathology.example/modules/m-phonePatient/phone_pathologyCentre.html?";//正式地址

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time. Later calls reuse the cached hierarchy and only detach it
        // from any previous parent before returning it.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.layout_home_fragment_activity_2, container, false);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is built on `view`, which is the cached `rootView`, so it is set up again
        // each time the view is created.
        HeaderView headerView = new HeaderView(getActivity(), view);
        headerView
                .setLeftSmallVisible(true)
                .setTitleResource(R.string.title_tip_2);

        ButterKnife.inject(this, view);
    }

    /**
     * Left empty: this tab loads nothing, and its `String` data type is never used.
     */
    @Override
    public void onDataLoaded(String s) {

    }

    @OnClick(R.id.service_action_1)
    public void openOnline() {
        // Online consult, send report and group doctor go through `startActivityIfLoggedIn`; the
        // other native actions start their activity directly.
        ActivityUtils.startActivityIfLoggedIn(getActivity(), OnlineMainActivity.class);
    }

    @OnClick(R.id.service_action_2)
    public void openSendReport() {
        ActivityUtils.startActivityIfLoggedIn(getActivity(), SendReportMainActivity.class);
    }

    @OnClick(R.id.service_action_4)
    public void openReservation() {
        this.startActivity(new Intent(getActivity(), ReservationMainActivity.class));
    }

    @OnClick(R.id.service_action_5)
    public void openGroupDoctor() {
        ActivityUtils.startActivityIfLoggedIn(getActivity(), GroupDoctorMainActivity.class);
    }

    @OnClick(R.id.service_action_6)
    public void openEducation() {
        this.startActivity(new Intent(getActivity(), EducationMainActivity.class));
    }

    @OnClick(R.id.service_action_8)
    public void openEncyclopedia() {
        this.startActivity(new Intent(getActivity(), EncyclopediaMainActivity.class));
    }

    @OnClick(R.id.service_action_9)
    public void openOperation() {
        this.startActivity(new Intent(getActivity(), OperationMainActivity.class));
    }

    @OnClick(R.id.service_action_11)
    public void openFollowUp() {
        this.startActivity(new Intent(getActivity(), FollowUpMainActivity.class));
    }

    @OnClick(R.id.service_action_13)
    public void openHospitalWeb() {
        this.startActivity(new Intent(getActivity(), HospitalWebDetailActivity.class));
    }

    @OnClick(R.id.service_action_14)
    public void openPathologyCentre() {
        // The wap-link config is disabled before opening the pathology page, unlike the medical
        // record page, which enables it.
        if (wapLinkConfig != null){
            wapLinkConfig.setEnabled(false);
        }
        String urlStr;
        if (HttpConstants.isTestServer) {
            urlStr = testPathologyUrl;
        } else {
            urlStr = pathologyUrl;
        }
        // The URL is the base, then the session, then `&device=`, then the client id. For example,
        // session "s1" and id "c9" give `base?s1&device=c9`.
        ActivityUtils.openWapLink(getActivity(),urlStr+AppContext.getInstance().getSession()+"&device="+ PushInit.getOrCreateClientId(getActivity()));
    }

    @OnClick(R.id.service_action_15)
    public void openMedicalRecordApply() {
        // If the login check fails, nothing happens: no page opens and the unread setting is left
        // unchanged.
        if(ActivityUtils.checkLogin((Context) getActivity())){
            if (wapLinkConfig != null){
                wapLinkConfig.setEnabled(true);
            }
            StringBuilder sb = new StringBuilder();
            if (HttpConstants.isTestServer) {
                sb.append("https://test-records.example/hospital/phone/bafy.html?action=copyInfo&session=");
            } else {
                sb.append("https://records.example/hospital/phone/bafy.html?action=copyInfo&session=");
            }
            // Appends the session, then `&client_mobile=`, then the same push client id the
            // pathology link sends as `device`.
            sb.append(AppContext.getInstance().getSession())
                    .append("&client_mobile=")
                    .append(PushInit.getOrCreateClientId(getActivity()));
            ActivityUtils.openWapLinkWithExtra(getActivity(), sb.toString(), "action=finishWeb");

            // The setting is turned on only after the page is opened, so the marker change shows
            // up on the next `onResume`.
            SharedPresUtils.setSettingOn(getActivity(), "function_unread_service_medicalrecord_apply");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any enable left by `openMedicalRecordApply` lasts only until this fragment resumes, for
        // example when returning from that web page.
        if (wapLinkConfig != null && wapLinkConfig.isEnabled()) {
            wapLinkConfig.setEnabled(false);
        }

        // The preference is read on every resume, so the marker follows the latest value of the
        // setting, including one changed by other screens.
        if (SharedPresUtils.isSettingOn(getActivity(), "function_unread_service_medicalrecord_apply")) {
            ViewUtils.setGone(action_15_unread, true);
        } else {
            ViewUtils.setGone(action_15_unread, false);
        }
    }
}
