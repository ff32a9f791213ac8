/*
 * Shows the paged list of nearby places for one category around given coordinates and reports
 * results to the activity over the bus. flag, longitude and latitude come from the arguments on
 * first creation and from saved state afterwards, and createPagerListener hands them to
 * HospitalPeriheryListTask. Each success posts a HospitalPeriheryEvent with the items and flag,
 * and each error posts one with the empty state and message code. A row tap posts a LocationEvent
 * with that row's position and name.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.adapter.ListItemHospitalPeriheryAdapter;
import com.health.zyyy.patient.home.activity.hospital.event.HospitalPeriheryEvent;
import com.health.zyyy.patient.home.activity.hospital.event.LocationEvent;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.health.zyyy.patient.home.activity.hospital.task.HospitalPeriheryListTask;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;

public class HospitalperiheryFragment extends PagedItemFragment<ListItemHospitalPeriheryModel> {

    /**
     * Category number from 1 to 4, used by the list task and echoed back in each success event,
     * where the activity picks its marker icon from it.
     */
    @State int flag;
    @State double longitude;
    @State double latitude;

    public static HospitalperiheryFragment newInstance(int flag, double longitude, double latitude) {
        HospitalperiheryFragment fragment = new HospitalperiheryFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putDouble("longitude", longitude);
        args.putDouble("latitude", latitude);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Changes only this field; the list task keeps its own copy, which the caller must update
     * separately.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over arguments, so a flag changed by setFlag survives
        // recreation. For example, a fragment created with 1 and later set to 3 comes back with 3,
        // not the argument's 1.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                flag = args.getInt("flag");
                longitude = args.getDouble("longitude");
                latitude = args.getDouble("latitude");
            }
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override protected List<ListItemHospitalPeriheryModel> createItems() {
        return new ArrayList<ListItemHospitalPeriheryModel>();
    }

    /**
     * Reads flag and the coordinates at call time, so it depends on onCreate having filled them
     * first.
     */
    @Override protected ListPagerRequestListener createPagerListener() {
        return new HospitalPeriheryListTask(getActivity(), this).
                setLocationParams(flag, longitude, latitude);
    }

    @Override public void onLoadError(Message msg) {
        super.onLoadError(msg);
        BusProvider.getBus().
                post(new HospitalPeriheryEvent(isItemsEmpty(), msg.what));
    }

    @Override public void onDataLoaded(List<ListItemHospitalPeriheryModel> items) {
        super.onDataLoaded(items);
        BusProvider.getBus().
                post(new HospitalPeriheryEvent(items, flag));
    }

    @Override protected FactoryAdapter<ListItemHospitalPeriheryModel> createAdapter(List<ListItemHospitalPeriheryModel> items) {
        return new ListItemHospitalPeriheryAdapter(getActivity(), items);
    }

    @Override public void handleItemClick(ListView parent, View view, int position, long id) {
        super.handleItemClick(parent, view, position, id);
        ListItemHospitalPeriheryModel item = (ListItemHospitalPeriheryModel)parent.getItemAtPosition(position);
        LocationEvent event = new LocationEvent(item.latitude, item.longitude, item.name);
        BusProvider.getBus().post(event);
    }
}
