/*
 * Loads pages of nearby hospitals from the api.hospital.around service and hands each page to a
 * HospitalperiheryFragment. The caller sets flag or location parameters, then drives paging
 * through loadFirstPage, loadNextPage and isEnd. parseResponse turns each response into a list of
 * models, and onSuccess expects exactly that list and forwards it to the fragment through
 * showList.
 */
package com.health.zyyy.patient.home.activity.hospital.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.hospital.HospitalperiheryFragment;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalPeriheryListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Created once in the constructor and shared by all the paging calls and parameter setters.
     */
    private AppHttpPageRequest<ArrayList<ListItemHospitalPeriheryModel>> request;

    public HospitalPeriheryListTask(Activity activity, Object tag) {
        super(activity, tag);

        request = new AppHttpPageRequest<ArrayList<ListItemHospitalPeriheryModel>>(activity, this);
        request.setApiName("api.hospital.around");
    }

    @Override
    public Object parseResponse(JSONObject obj) throws AppPaserException {
        return parseHospitals(obj);
    }

    @Override
    public int loadingMode() {
        return 0;
    }

    @Override
    public int errorMode() {
        return -1;
    }

    /**
     * Adds flag, longitude and latitude to the request and returns this task for chaining, as in
     * new HospitalPeriheryListTask(a, f).setLocationParams(1, lon, lat).loadFirstPage().
     */
    public HospitalPeriheryListTask setLocationParams(int flag, final double longitude, final double latitude) {
        request.add("flag", flag);
        request.add("longitude", longitude);
        request.add("latitude", latitude);
        return this;
    }

    /**
     * Adds only the flag; no coordinates are added by this method.
     */
    public HospitalPeriheryListTask setFlag(int flag) {
        request.add("flag", flag);
        return this;
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: data must be the ArrayList built by parseHospitals, or a
        // ClassCastException follows.
        ArrayList<ListItemHospitalPeriheryModel> models = (ArrayList<ListItemHospitalPeriheryModel>) data;
        showList(models);
    }

    @Override
    public void loadFirstPage() {
        request.requestFirstPage();
    }

    @Override
    public void loadNextPage() {
        request.requestNextPage();
    }

    @Override
    public boolean isEnd() {
        // Paging ends when the shared request reports its last page.
        return request.isLastPage();
    }

    /**
     * The task's target must be a HospitalperiheryFragment, or the cast throws ClassCastException.
     */
    public void showList(final ArrayList<ListItemHospitalPeriheryModel> models) {
        ((HospitalperiheryFragment) getTarget()).onDataLoaded(models);
    }

    /**
     * Reads the hospitalList array and lets ParseUtil fill a new list with
     * ListItemHospitalPeriheryModel items. The list is created here and returned as is, so callers
     * never receive null.
     */
    public ArrayList<ListItemHospitalPeriheryModel> parseHospitals(
            JSONObject json) throws AppPaserException {
        JSONArray jsonArray = json.optJSONArray("hospitalList");
        ArrayList<ListItemHospitalPeriheryModel> models = new ArrayList<ListItemHospitalPeriheryModel>();
        ParseUtil.parseList(models, jsonArray, ListItemHospitalPeriheryModel.class);
        return models;
    }
}
