/*
 * Shows the third-level list of a section reached from the second-level screen, which supplies the
 * id, name and type extras. onCreate sets the layout, binds views, restores state, sets the header
 * title and, for listType 2 or 5, starts the matching list task with itemId as the class id. The
 * show methods install a ListItemIdNameAdapter and the click handler, which opens a disease detail
 * for type 2 or a check detail for type 5.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemIdNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.encyclopedia.task.CheckByFacultyListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DiseaseByFacultyListTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class EncyclopediaCommonThirdClassActivity extends BaseLoadingActivity<String> {

    /**
     * Only 2 and 5 have an effect here; these are the values the second-level screen forwards.
     */
    @State
    int listType;

    @Nullable
    @State
    long itemId;


    @Nullable
    @State
    String title;

    @InjectView(R.id.list_view)
    ListView list_view;

    @InjectView(R.id.empty)
    TextView empty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        // Must follow setContentView, or the view injector throws for the missing list_view or
        // empty.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        setupHeader();
        getType();
    }

    // 按模块类型加载三级列表数据
    private void getType() {
        // Other values start no task and leave the list without an adapter or click handler.
        switch (listType) {
            case 2:
                // itemId is the tapped second-level row's id; type 2 loads diseases by faculty for
                // it, type 5 loads checks.
                new DiseaseByFacultyListTask(this, this).setClassId(itemId).loadFirstPage();
                break;
            case 5:
                new CheckByFacultyListTask(this, this).setClassId(itemId).loadFirstPage();
                break;

        }
    }

    private void setupHeader() {
        new HeaderView(this).setTitle(title);

    }


    @Override
    public void onDataLoaded(String data) {

    }

    /**
     * Runs before setupHeader and getType in onCreate, so both see whatever values restoring puts
     * into the fields.
     */
    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Super runs first, then BundleUtils.saveState is given the same outState.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private void setItemClickListener(){
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both cases cast rows to ListItemIdName, so either show method works with either
                // type.
                switch (listType){
                    case 2:
                        ListItemIdName itemDisease = (ListItemIdName) list_view.getItemAtPosition(position);
                        startActivity(new Intent(EncyclopediaCommonThirdClassActivity.this, EncyclopediaDiseaseDetailActivity.class)
                        .putExtra("id", itemDisease.id).putExtra("name", itemDisease.name));
                        break;
                    case 5:
                        ListItemIdName itemCheck = (ListItemIdName) list_view.getItemAtPosition(position);
                        startActivity(new Intent(EncyclopediaCommonThirdClassActivity.this, EncyclopediaCheckDetailActivity.class)
                        .putExtra("id", itemCheck.id).putExtra("name", itemCheck.name));
                        break;
                }
            }
        });
    }

    /**
     * Replaces the adapter and re-attaches the listener; because setOnItemClickListener replaces
     * the previous one, repeated calls leave one handler. showDetailIdNameList does the same.
     */
    public void showIdNameList(ArrayList<ListItemIdName> dataList){
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, dataList);
        list_view.setAdapter(adapter);
        setItemClickListener();
    }

    public void showDetailIdNameList(ArrayList<ListItemIdName> dataList){
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, dataList);
        list_view.setAdapter(adapter);
        setItemClickListener();
    }
}
