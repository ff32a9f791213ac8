/*
 * Lists ListItemIdName rows fetched from the "api.zsht.yhwd.doctor.dept.list" call and opens a
 * doctor list for a tapped row. createItems, createPagerListener and createAdapter supply
 * PagedItemFragment with the backing list, the request and the row adapter.
 */
package com.health.zyyy.patient.service.activity.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemSecondFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;

import java.util.ArrayList;
import java.util.List;

public class OnlineMainFacultyFragment extends PagedItemFragment<ListItemIdName>{
	
	/**
	 * Returns a plain new fragment; no arguments bundle is set.
	 */
	public static OnlineMainFacultyFragment initItems(){
		return new OnlineMainFacultyFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BundleUtils.restoreState(this, savedInstanceState);
	}
	
	@Override
	protected List<ListItemIdName> createItems() {
		return new ArrayList<ListItemIdName>();
	}

	@Override
	protected ListPagerRequestListener createPagerListener() {
        // Starts at page 0 and asks for a single page only, reading the "list" array of the
        // response into ListItemIdName items.
        return new RequestPagerBuilder(
                getActivity(), this).startPage(0).singlePage()
                .api("api.zsht.yhwd.doctor.dept.list")
                .parse("list", ListItemIdName.class);
    	
	}

	@Override
	protected FactoryAdapter<ListItemIdName> createAdapter(List<ListItemIdName> items) {
		return new ListItemSecondFacultyAdapter(getActivity(), items);
	}
	
	@Override
    public void handleItemClick(ListView l, View v, int position, long id) {
        // The base handler runs first, and the click is then dropped if hasActivity is
        // false.
        super.handleItemClick(l, v, position, id);
        if(!hasActivity()) return;
        // The tapped row's id and name go to OnlineFacultyDoctorListActivity under the keys "id"
        // and "name".
        ListItemIdName resultTypeModel = (ListItemIdName)l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), OnlineFacultyDoctorListActivity.class);
        intent.putExtra("id", resultTypeModel.id);
        intent.putExtra("name", resultTypeModel.name);
        startActivity(intent);
    }
	
	
}
