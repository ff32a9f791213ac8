/*
 * Lists education notebooks in two grids, one of common books and one of the patient's own books,
 * and opens EducationContextActivity with the tapped book's notebook_id. onCreate binds views and
 * starts MyEducationListTask. onDataLoaded then builds one EducationGridViewAdapter per grid from
 * the result. When the user is not logged in, the main grid's empty view shows a login hint.
 * onResume refreshes whichever adapters already exist.
 */
package com.health.zyyy.patient.service.activity.education;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.service.activity.education.adapter.EducationGridViewAdapter;
import com.health.zyyy.patient.service.activity.education.model.MyEducationBook;
import com.health.zyyy.patient.service.activity.education.task.MyEducationListTask;

import zj.health.zyyy.R;

public class EducationMainActivity extends BaseLoadingActivity<MyEducationBook> {

    @InjectView(R.id.base_gridView)
    GridView base_gridView;
    @InjectView(R.id.main_gridView)
    GridView main_gridView;
    @InjectView(R.id.msg_tip)
    TextView msg_tip;
    private EducationGridViewAdapter baseAdapter;
    private EducationGridViewAdapter mainAdapter;

    /**
     * This is passed by value into each adapter when it is built. Setting it to true in onResume
     * therefore never reaches adapters that already exist, and only adapters created by a later
     * onDataLoaded see it.
     */
    private boolean resumed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_education_main);
        restoreState(savedInstanceState);
        // Views must be bound before loadList, which uses msg_tip and main_gridView.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.service_action_6);
        loadList();
    }

    private void loadList() {
        new MyEducationListTask(this, this).loadFirstPage();
        // Only the decrypted value "1" counts as logged in. Any other value, including null,
        // replaces the hint text with the login message.
        if (!"1".equals(AppConfig.getInstance(this).getDecryptedValue("login_status"))) {
            msg_tip.setText(R.string.education_main_login);
        }
        // msg_tip becomes the main grid's empty view whether or not its text changed, so it shows
        // whenever that grid has no items.
        main_gridView.setEmptyView(msg_tip);
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        BundleUtils.saveState(this, outBundle);
    }

    @Override
    public void onDataLoaded(final MyEducationBook result) {
        baseAdapter = new EducationGridViewAdapter(this, result.commonBooks, base_gridView, resumed);
        base_gridView.setAdapter(baseAdapter);
        // ColorDrawable(0) is fully transparent, so no press highlight is drawn.
        base_gridView.setSelector(new ColorDrawable(0));
        base_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes result.commonBooks directly, which relies on the adapter
                // showing that list in the same order.
                startActivity(new Intent(EducationMainActivity.this, EducationContextActivity.class)
                        .putExtra("notebook_id", result.commonBooks.get(position).notebookId));

            }
        });

        mainAdapter = new EducationGridViewAdapter(this, result.patientBooks, main_gridView, resumed);
        main_gridView.setSelector(new ColorDrawable(0));
        main_gridView.setAdapter(mainAdapter);
        main_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(EducationMainActivity.this, EducationContextActivity.class)
                        .putExtra("notebook_id", result.patientBooks.get(position).notebookId));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both null checks matter because the first onResume runs before any data arrives, when
        // neither adapter exists yet.
        if (mainAdapter != null) {
            resumed = true;
            mainAdapter.notifyDataSetChanged();
        }
        if (baseAdapter != null) {
            resumed = true;
            baseAdapter.notifyDataSetChanged();
        }
    }
}
