/*
 * Lets the user pick one of two hospitals and then choose a registration path. The choice lives in
 * the static hospitalType, "1" or "2", which is also read by the search and detail screens.
 * updateViews redraws the buttons, the logo and a section from it on create, and the two select
 * handlers set it and redraw the same way.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public class RegisterHospitalSelectActivity extends BaseActivity {

    /**
     * Being static, it is shared across activities and lasts as long as the class stays loaded; it
     * is not saved in instance state. Any value other than "1" is treated as the second hospital
     * by updateViews and openRegistration.
     */
    public static String hospitalType = "1";

    @InjectView(R.id.hospital_logo)
    ImageView hospital_logo;

    @InjectView(R.id.hospital_1)
    ImageButton hospital_1;

    @InjectView(R.id.hospital_2)
    ImageButton hospital_2;

    @InjectView(R.id.layout_type_2)
    LinearLayout layout_type_2;

    String hospitalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_main);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.home_main_action_1);
        updateViews();
    }

    /**
     * Rebuilds the on-screen selection from hospitalType, so this screen shows the hospital picked
     * last. It mirrors selectHospital1 and selectHospital2, and a change to either must be matched
     * here.
     */
    private void updateViews() {
        if ("1".equals(hospitalType)) {
            hospital_1.setSelected(true);
            hospital_2.setSelected(false);
            ViewUtils.setGone(layout_type_2, false);
            hospital_logo.setImageResource(R.drawable.btn_register_type_1_logo);
        } else {
            hospital_1.setSelected(false);
            hospital_2.setSelected(true);
            ViewUtils.setGone(layout_type_2, true);
            hospital_logo.setImageResource(R.drawable.btn_register_type_2_logo);
        }
    }

    @OnClick(R.id.hospital_1)
    public void selectHospital1() {
        hospitalType = "1";
        hospital_1.setSelected(true);
        hospital_2.setSelected(false);
        ViewUtils.setGone(layout_type_2, false);
        hospital_logo.setImageResource(R.drawable.btn_register_type_1_logo);
    }

    @OnClick(R.id.hospital_2)
    public void selectHospital2() {
        hospitalType = "2";
        hospital_1.setSelected(false);
        hospital_2.setSelected(true);
        ViewUtils.setGone(layout_type_2, true);
        hospital_logo.setImageResource(R.drawable.btn_register_type_2_logo);
    }

    /**
     * Only a logged-in user moves on. With hospital "1" time registration starts at the first
     * faculty list; otherwise it opens the second faculty list directly with an "id" extra of 7.
     */
    @OnClick(R.id.register_ptgh)
    public void openRegistration() {
        if (ActivityUtils.checkLogin((Context) this)) {
            if ("1".equals(hospitalType)) {
                startActivity(new Intent(this, RegisterTimeFirstFacultyActivity.class));
            } else {
                startActivity(new Intent(this, RegisterTimeSecondFacultyActivity.class).putExtra("id", 7L));
            }
        }
    }

    /**
     * The login check and the navigation are both left to ActivityUtils; hospitalType is not
     * consulted here.
     */
    @OnClick(R.id.register_pthyy)
    public void openAverageFaculty() {
        ActivityUtils.startActivityIfLoggedIn(this, RegisterAverageFirstFacultyActivity.class);
    }

    @OnClick(R.id.register_zjhyy)
    public void openExpertFaculty() {
        ActivityUtils.startActivityIfLoggedIn(this, RegisterExpertFirstFacultyActivity.class);
    }
}
