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
import com.health.zyyy.patient.service.activity.online.adapter.ListItemHotDoctorListAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctor;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of hot doctors. Tapping a row opens the doctor detail page with that doctor's user id
 * and department.
 */
public class OnlineMainHotDoctorFragment extends PagedItemFragment<ListItemHotDoctor> {

    /**
     * Takes no arguments, so a new fragment carries nothing beyond what onCreate restores from
     * saved state.
     */
    public static OnlineMainHotDoctorFragment initItems() {
        return new OnlineMainHotDoctorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base fragment is set up before saved fields are put
        // back.
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected List<ListItemHotDoctor> createItems() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        // Paging starts at page index 0, and each response is read from its "list" array.
        return new RequestPagerBuilder(getActivity(), this)
                .startPage(0)
                .api("api.zsht.yhwd.online.hot.list2.0")
                .parse("list", ListItemHotDoctor.class);
    }

    @Override
    protected FactoryAdapter<ListItemHotDoctor> createAdapter(List<ListItemHotDoctor> items) {
        return new ListItemHotDoctorListAdapter(getActivity(), items);
    }

    /**
     * 点击进入互联网咨询界面
     *
     * @param parent   the AdapterView where the click happened.
     * @param view     the view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position the position of the view in the adapter.
     * @param id       the row id of the item that was clicked.
     */
    @Override
    public void handleItemClick(ListView parent, View view, int position, long id) {
        super.handleItemClick(parent, view, position, id);
        // getActivity is needed for the Intent, so the click does nothing once the fragment has no
        // activity.
        if (hasActivity()) {
            ListItemHotDoctor doctor = (ListItemHotDoctor) parent.getItemAtPosition(position);
            //在线咨询详情页面
            Intent intent = new Intent(getActivity(), OnlineHotDoctorDteailActivity.class);
            // The detail page gets the doctor's user_id under "id", not a question id.
            intent.putExtra("id", doctor.user_id);
            intent.putExtra("department", doctor.department);
            startActivity(intent);

        }
    }
}
