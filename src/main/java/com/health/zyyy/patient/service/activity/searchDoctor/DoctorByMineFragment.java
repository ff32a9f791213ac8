/*
 * Shows a paged list of ListItemDepartModel entries from "api.my.concerm.list" through
 * PagedItemFragment, with rows drawn by ListItemDoctorByMineAdapter. Unlike a keyed parse, its
 * pager parse turns each JSONObject it receives into exactly one model. The static needRefresh
 * flag lets other code ask for a reload, which happens the next time an instance of this fragment
 * resumes.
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
import com.health.zyyy.patient.service.activity.searchDoctor.adapter.ListItemDoctorByMineAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemDepartModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoctorByMineFragment extends
        PagedItemFragment<ListItemDepartModel> {

    /**
     * Static, so every instance shares it and it outlives recreated fragments. Whichever instance
     * resumes first after it is set refreshes and clears it.
     */
    public static boolean needRefresh = false;

    public static DoctorByMineFragment initItems() {
        DoctorByMineFragment fragment = new DoctorByMineFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs before the flag is cleared, so if refresh throws, the flag stays set and
        // the next onResume tries again.
        if (needRefresh) {
            refresh();
            needRefresh = false;
        }
    }

    @Override
    protected List<ListItemDepartModel> createItems() {
        return new ArrayList<ListItemDepartModel>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        return new RequestPagerBuilder(getActivity(), this).api(
                "api.my.concerm.list").setParse(new RequestPagerBuilder.RequestPagerParse() {
            @Override
            public ArrayList<Object> parse(JSONObject json) {
                // Capacity 1 because each call adds exactly one entry, built from the whole json
                // object it is handed.
                ArrayList<Object> items = new ArrayList<Object>(1);
                items.add(new ListItemDepartModel(json));
                return items;
            }
        }).build();

    }

    @Override
    protected FactoryAdapter<ListItemDepartModel> createAdapter(
            List<ListItemDepartModel> items) {
        return new ListItemDoctorByMineAdapter(getActivity(), items);
    }

    @Override
    public void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        if (!isItemsEmpty()) {
        }
    }
}
