/*
 * Shows one of two body fragments in the list container and swaps them each time the header's
 * right small button is clicked. switchFragment shows the fragment that type selects, flips type,
 * and sets the header button image. type survives recreation through BundleUtils. While resumed,
 * the activity listens on the bus for BodyEvent and opens the possible-symptom list for the chosen
 * item.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;
import com.health.zyyy.patient.common.event.BodyEvent;
import com.squareup.otto.Subscribe;

import icepick.State;

import zj.health.zyyy.R;

public class SymptomCheckActivity extends BaseFragmentActivity {

    private HeaderView header;
    /**
     * A value of 0 makes the next switch show the photo fragment, and any other value shows the
     * body fragment. A fresh launch starts at 0, so the photo fragment appears first.
     */
    @State int type;
    /**
     * Each fragment is built once per activity instance and reused on later switches; after
     * recreation both fields start null again.
     */
    private SymptomBodyFragment bodyFragment;
    private SymptomBodyPhotoFragment bodyPhotoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        ButterKnife.inject(this);
        BundleUtils.restoreState(this, savedInstanceState);
        // type names the next fragment, so a restored type is turned back to the one shown.
        if (savedInstanceState != null) type = type == 0 ? 1 : 0;
        // header must exist before switchFragment runs, because switchFragment sets the header's
        // right button image.
        header = new HeaderView(this).setTitleResource(R.string.symptom_title);
        switchFragment();
    }

    /**
     * Example: with type 0, the photo fragment is shown and type becomes 1, so the next click
     * shows the body fragment (newInstance(1)) and sets type back to 0.
     */
    private void switchFragment() {
        if(type == 0) {
            if(bodyPhotoFragment == null) {
                bodyPhotoFragment = SymptomBodyPhotoFragment.newInstance();
            }
            replaceFragment(bodyPhotoFragment, false);
            type = 1;
            header.setRightSmallImageHidden(R.drawable.btn_hospital_location_more_selector);
        } else {
            if(bodyFragment == null) {
                bodyFragment = SymptomBodyFragment.newInstance(1);
            }
            replaceFragment(bodyFragment, false);
            type = 0;
            header.setRightSmallImageHidden(R.drawable.btn_symptom_body_selector);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }


    /**
     * Both callers pass false, so a switch is never put on the back stack and Back leaves the
     * activity instead of undoing the switch.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.list_container, fragment);
        if (addToBackStack) ft.addToBackStack(null);
        ft.commit();
    }

    @OnClick(R.id.header_right_small)
    public void onRightClick(ImageButton button) {
        switchFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps each register matched by one
        // unregister, and BodyEvent is handled only while the screen is in front.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(BodyEvent event) {
        Intent intent;
        intent = new Intent(this, SymptomPossibleSymptomListActivity.class);
        // The extras class_id and class_name are the keys SymptomPossibleSymptomListActivity reads
        // in readArguments.
        intent.putExtra("class_id", event.recordId);
        intent.putExtra("class_name", event.content);
        startActivity(intent);
    }
}
