/*
 * Lets the user pick a department from a menu list and then a faculty in it, and opens the doctor
 * schedule screen for the chosen faculty. One RequestPagerBuilder to "zjyy.department.list.api" is
 * used twice: first with p_id "-1" to fetch the menu, then with a department id to fetch that
 * department's faculties. menuLoaded tells onDataLoaded which kind a response is, so it must stay
 * false until the menu is built. A header search button opens a SearchDialog, and a submitted
 * query starts the faculty search screen.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemSecondFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class RegisterExpertFirstFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>>
    implements OnSettingLoadFinishListener, SearchDialog.OnDialogSearchListener {

    @InjectView(R.id.step_type_3)
    LinearLayout step_type_3;
    @InjectView(R.id.type_3_step_1)
    TextView type_3_step_1;
    @InjectView(R.id.layout_menu)
    View layout_menu;
    @InjectView(R.id.layout_shadow)
    View layout_shaow;
    @InjectView(R.id.list_view_menu)
    ListView list_view_menu;
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    /**
     * Created on the first search tap and reused afterwards.
     */
    SearchDialog searchDialog;
    /**
     * Menu entries. Selection lives on each item's selected flag, and the menu code marks one
     * entry at a time.
     */
    ArrayList<ListItemIdName> departments;
    /**
     * Kept so menu taps can resend it with a new p_id. It is built in loadDepartments before any
     * response can arrive.
     */
    RequestPagerBuilder departmentRequest;
    boolean menuLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_second_faculty);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.register_type_3).setRightSmallImageHidden(R.drawable.btn_search_selector);
        // setupViews creates departments before loadDepartments starts the request whose first
        // response is appended to it.
        setupViews();
        loadDepartments();
    }

    private void setupViews() {
        list_view.setEmptyView(empty);
        ViewUtils.setGone(layout_menu, false);
        ViewUtils.setGone(layout_shaow, false);
        ViewUtils.setGone(step_type_3, false);
        type_3_step_1.setSelected(true);
        departments = new ArrayList<>();
    }

    @OnClick(R.id.header_right_small)
    public void showSearchDialog() {
        // The dialog is built and wired only once. Later calls just show it again and raise the
        // keyboard.
        if (searchDialog == null) {
            searchDialog = new SearchDialog(this);
            searchDialog.setHint(R.string.search_doctor_edit_hint);
            searchDialog.setSearchListener(this);
            searchDialog.show();
            searchDialog.showKeyboard();
        } else {
            searchDialog.show();
            searchDialog.showKeyboard();
        }
    }

    /**
     * Handles both kinds of response from departmentRequest. With menuLoaded false, a non-empty
     * list becomes the menu: entries are appended, the first is marked selected and its faculties
     * are requested. get(0) relies on the early return for empty data. With menuLoaded true, the
     * list goes straight to onSettingLoadFinished.
     */
    @Override
    public void onDataLoaded(ArrayList<ListItemIdName> data) {
        // An empty menu response is dropped, so the menu stays unfilled; an empty faculty response
        // clears the faculty list.
        if (data.size() < 1 && !menuLoaded) {
            return;
        }
        if (menuLoaded) {
            onSettingLoadFinished(data);
        } else {
            departments.addAll(data);
            departments.get(0).selected = true;
            list_view_menu.setAdapter(new FactoryAdapter<ListItemIdName>(this, departments) {
                @Override
                protected ViewHolderFactory<ListItemIdName> createViewHolder(final View itemView) {
                    return new ViewHolderFactory<ListItemIdName>() {
                        @Override
                        public void bind(final ListItemIdName item, int position, final FactoryAdapter<ListItemIdName> adapter) {
                            // bind runs each time a row is shown, so the click listener is
                            // replaced by one capturing that row's current item.
                            ButterKnife.findById(itemView, R.id.layout_menu_item).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the entry that is already selected does nothing, so
                                    // no duplicate request is sent. Otherwise every flag is
                                    // cleared, the tapped one is set, the menu is redrawn and that
                                    // department's faculties are requested.
                                    if (!item.selected) {
                                        for (ListItemIdName department : departments) {
                                            department.selected = false;
                                        }
                                        item.selected = true;
                                        adapter.notifyDataSetChanged();
                                        // update data
                                        departmentRequest.param("p_id", item.id + "").request();
                                    }
                                }
                            });
                            TextView tv_menu_item = (TextView) ButterKnife.findById(itemView, R.id.tv_menu_item);
                            View v_menu_select = ButterKnife.findById(itemView, R.id.v_menu_select);
                            tv_menu_item.setText(item.name);
                            // Text selection and marker visibility both follow item.selected, so
                            // notifyDataSetChanged is enough to move the highlight.
                            tv_menu_item.setSelected(item.selected);
                            ViewUtils.setInvisible(v_menu_select, !item.selected);
                        }
                    };
                }

                @Override
                protected int getLayoutId() {
                    return R.layout.list_item_department_menu;
                }
            });
            // Reuses the same builder with p_id switched from "-1" to the first department's id.
            // Its response is treated as faculty data because menuLoaded is set first.
            menuLoaded = true;
            departmentRequest.param("p_id", departments.get(0).id + "").request();
        }
    }

    @Override
    public void onSettingLoadFinished(Object any) {
        // Unchecked cast: any must be the ArrayList<ListItemIdName> from a faculty response. An
        // empty list still replaces the adapter and so clears the faculties shown.
        ArrayList<ListItemIdName> listData = (ArrayList<ListItemIdName>) any;
        ListItemSecondFacultyAdapter adapter = new ListItemSecondFacultyAdapter(this, listData);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back through the list view by position. item.id travels as the
                // "facultyId" extra, which the schedule screen requires and casts to Long.
                ListItemIdName item = (ListItemIdName) list_view.getItemAtPosition(position);
                // Type 3 2th
                startActivity(new Intent(RegisterExpertFirstFacultyActivity.this, RegisterExpertDoctorSchedulActivity.class)
                    .putExtra("facultyId", item.id));
            }
        });
    }

    /**
     * key is sent empty, and yuanqu_type takes RegisterHospitalSelectActivity.hospitalType at the
     * moment this runs, so that value must already be set when the screen opens.
     */
    private void loadDepartments() {
        departmentRequest = new RequestPagerBuilder(this)
                .api("zjyy.department.list.api")
                .param("key", "")
                .param("p_id", "-1")
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .parse("list", ListItemIdName.class)
                .build();
        departmentRequest.request();
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onSearch(String key) {
        startActivity(new Intent(this, RegisterExpertSearchFacultyActivity.class)
                .putExtra("keyword", key));
    }
}
