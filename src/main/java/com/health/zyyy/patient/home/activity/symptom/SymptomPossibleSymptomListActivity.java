/*
 * Hosts a SymptomPossibleSymptomFragment for the chosen class id and titles the header with the
 * class name. On a fresh start both values come from the intent, and after recreation they come
 * from the saved state. readArguments runs before the header and the fragment are built because
 * both use the fields.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;

import icepick.State;

import zj.health.zyyy.R;

/**
 * 列表容器
 */
public class SymptomPossibleSymptomListActivity extends BaseFragmentActivity {

    private HeaderView header;
    @State long classId;
    @State String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        readArguments(savedInstanceState);
        header = new HeaderView(this);
        header.setTitle(className);
        // A new fragment is committed on every onCreate, including recreation, and replace removes
        // whatever fragment already sits in the container.
        replaceFragment(SymptomPossibleSymptomFragment.newInstance(classId), false);
    }

    private void readArguments(Bundle savedInstanceState) {
        if(savedInstanceState == null){
            Intent intent = getIntent();
            // A missing class_id gives 0, which is then passed on to the fragment.
            classId = intent.getLongExtra("class_id",0);
            className = intent.getStringExtra("class_name");
        }else{
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }


    /**
     * Both calls pass false, so Back leaves the activity rather than popping the fragment.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.list_container, fragment);
        if (addToBackStack) ft.addToBackStack(null);
        ft.commit();
    }
}
