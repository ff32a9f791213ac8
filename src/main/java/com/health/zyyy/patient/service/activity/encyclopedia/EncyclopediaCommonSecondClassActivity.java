/*
 * Shows the second level of an encyclopedia section as a list and opens the next screen for a
 * tapped row. onCreate sets the layout, binds views, restores saved fields, titles the header and
 * starts one list task chosen by listType. Each public show method installs an adapter over the
 * given list and then attaches the click handler, which dispatches on the same listType. Types 2
 * and 5 pass listType on to the third-level screen, which handles only those two values.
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
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemClassNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemIdNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.encyclopedia.task.CheckSecondClassListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DiseaseByBodyListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DiseaseSecondClassListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.FirstAidSecondClassListTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class EncyclopediaCommonSecondClassActivity extends BaseLoadingActivity<String> {

    /**
     * Selects both the loading task in getType and the target screen in the click handler; the
     * values handled are 1, 2, 4 and 5.
     */
    @State
    int listType;

    /**
     * Stays 0 if no "id" extra arrives, and is passed unchanged to the chosen task as its body or
     * class id.
     */
    @Nullable
    @State
    long itemId;

    /**
     * Stays null without a "name" extra; setupHeader hands it to the header as the title.
     */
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
        // Must follow setContentView, since the view injector throws IllegalStateException when
        // list_view or empty is not yet in the layout.
        ButterKnife.inject(this);
        // Runs before setupHeader and getType so both read whatever values restoring has put into
        // title, listType and itemId.
        restoreState(savedInstanceState);
        setupHeader();
        getType();

    }


    // 按模块类型加载二级列表数据
    private void getType() {

        // A listType other than 1, 2, 4 or 5 matches no case, so no task starts and the list gets
        // neither an adapter nor a click handler.
        switch (listType) {
            case 1:

                // Type 1 uses itemId as a body id; types 2, 4 and 5 pass it as a class id to their
                // own tasks.
                new DiseaseByBodyListTask(this, this).setBodyId(itemId).loadFirstPage();
                break;
            case 2:
                new DiseaseSecondClassListTask(this, this).setClassId(itemId).loadFirstPage();
                break;
            case 5:
                new CheckSecondClassListTask(this, this).setClassId(itemId).loadFirstPage();
                break;
            case 4:
                new FirstAidSecondClassListTask(this, this).setClassId(itemId).loadFirstPage();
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
     * Receives the Bundle given to onCreate; onSaveInstanceState below is its counterpart.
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

    /**
     * setOnItemClickListener replaces any earlier listener, so calling this after every show
     * method still leaves exactly one handler.
     */
    private void setItemClickListener(){
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // listType is read at click time, not when the listener is built. Casts depend on
                // the adapter: type 2 expects ListItemClassName rows, types 1, 4 and 5 expect
                // ListItemIdName, and a mismatch throws ClassCastException.
                switch (listType){
                    //按部位查疾病的二级列表 item 点击事件
                    case 1:
                        ListItemIdName item = (ListItemIdName) list_view.getItemAtPosition(position);
                        // Type 1 goes straight to the disease detail with the row's id and name,
                        // skipping the third level.
                        startActivity(new Intent(EncyclopediaCommonSecondClassActivity.this, EncyclopediaDiseaseDetailActivity.class)
                        .putExtra("id", item.id).putExtra("name", item.name));
                        break;
                    //疾病模块二级列表 item 点击事件
                    case 2:
                        ListItemClassName item1 = (ListItemClassName) list_view.getItemAtPosition(position);
                        // Forwards listType as "type", the one extra the third-level screen
                        // requires; without it that screen's extra injector throws.
                        startActivity(new Intent(EncyclopediaCommonSecondClassActivity.this, EncyclopediaCommonThirdClassActivity.class)
                        .putExtra("id", item1.id).putExtra("name", item1.class_name)
                        .putExtra("type", listType));
                        break;
                    //急救模块二级列表 item 点击事件
                    case 4:
                       ListItemIdName item2 = (ListItemIdName) list_view.getItemAtPosition(position);
                        // Type 4 opens the first-aid screen directly with the row's id and name.
                        startActivity(new Intent(EncyclopediaCommonSecondClassActivity.this, EncyclopediaFirstAidActivity.class)
                        .putExtra("id", item2.id).putExtra("name", item2.name));
                        break;
                    //检查模块二级列表 item 点击事件
                    case 5:
                        ListItemIdName item3 = (ListItemIdName) list_view.getItemAtPosition(position);
                        // Type 5 also forwards "type", so the third-level screen loads checks for
                        // this row's id.
                        startActivity(new Intent(EncyclopediaCommonSecondClassActivity.this, EncyclopediaCommonThirdClassActivity.class)
                        .putExtra("id", item3.id).putExtra("name", item3.name)
                        .putExtra("type", listType));
                        break;
                }

            }
        });
    }
    /**
     * Replaces any current adapter with one over dataList and attaches the click handler;
     * showFacultyIdNameList and showSecondIdNameList do the same.
     */
    public void showIdNameList(ArrayList<ListItemIdName> dataList){
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, dataList);
        list_view.setAdapter(adapter);
        setItemClickListener();
    }
    /**
     * The only show method whose rows are ListItemClassName, matching the cast in click case 2.
     */
    public void showClassNameList(ArrayList<ListItemClassName> dataList){
        ListItemClassNameAdapter adapter = new ListItemClassNameAdapter(this, dataList);
        list_view.setAdapter(adapter);
        setItemClickListener();
    }

    public void showFacultyIdNameList(ArrayList<ListItemIdName> dataList){
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, dataList);
        list_view.setAdapter(adapter);
        setItemClickListener();
    }

    public void showSecondIdNameList(ArrayList<ListItemIdName> dataList) {
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, dataList);
        list_view.setAdapter(adapter);
        setItemClickListener();
    }

}
