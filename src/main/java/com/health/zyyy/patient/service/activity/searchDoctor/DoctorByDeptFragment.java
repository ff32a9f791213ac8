/*
 * Shows a paged list of departments on top of PagedItemFragment. The base class is given an empty
 * starting list and a ListItemDoctorByDeptAdapter for the rows. It is also given a pager listener
 * that requests "api.concerm.department.list" and parses the "department" entries into
 * ListItemDepartModel objects. Saved state is restored through BundleUtils in onCreate, and item
 * clicks add nothing beyond the base handling.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.adapter.ListItemDoctorByDeptAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemDepartModel;

import java.util.ArrayList;
import java.util.List;

public class DoctorByDeptFragment extends
        PagedItemFragment<ListItemDepartModel> {


    /**
     * Only constructs the fragment; it sets no arguments and loads nothing itself.
     */
    public static DoctorByDeptFragment initItems() {
        DoctorByDeptFragment fragment = new DoctorByDeptFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring after super.onCreate lets the base setup finish before this fragment's saved
        // fields are put back.
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected List<ListItemDepartModel> createItems() {
        // A fresh mutable list, so the base class can add pages of results into it.
        return new ArrayList<ListItemDepartModel>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        return new RequestPagerBuilder(getActivity(), this).api(
                "api.concerm.department.list").parse(
                "department", ListItemDepartModel.class).build();
    }

    @Override
    protected FactoryAdapter<ListItemDepartModel> createAdapter(
            List<ListItemDepartModel> items) {
        return new ListItemDoctorByDeptAdapter(getActivity(), items);
    }

    @Override
    public void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        if (!isItemsEmpty()) {
        }
    }
}
