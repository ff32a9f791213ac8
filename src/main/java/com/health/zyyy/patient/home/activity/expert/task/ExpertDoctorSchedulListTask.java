/*
 * Requests an expert schedule list from the api.dept.doctor.schedul.detail.list API and turns the
 * reply into a flat list of ListItemExpertDoctor entries, one per doctor per date. parseResponse
 * hands the JSON to parseDoctors, and onSuccess passes the result to showDoctors, which forwards
 * it to whichever of three activities is the target. The pager methods report a single page, so
 * one request loads everything.
 */
package com.health.zyyy.patient.home.activity.expert.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.expert.ExpertDoctorDteailActivity;
import com.health.zyyy.patient.home.activity.expert.ExpertSchedulTableActivity;
import com.health.zyyy.patient.home.activity.register.model.DoctorSchedulModel;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专家团(医生和排版集合)
 */
public class ExpertDoctorSchedulListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    ArrayList<ListItemExpertDoctor> doctors;
    private AppHttpFileRequest<ArrayList<ListItemExpertDoctor>> request;

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseDoctors(json);
    }

    @Override
    public void onSuccess(Object object) {
        showDoctors((ArrayList<ListItemExpertDoctor>) object);

    }

    /**
     * Builds one request from the activity and this task; both load methods reuse it, and
     * setApiName fixes its endpoint.
     */
    public ExpertDoctorSchedulListTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpFileRequest<>(activity, this);
        request.setApiName("api.dept.doctor.schedul.detail.list");
    }

    /**
     * Adds the two ids under the keys dept_name and doctor_name, plus yuanqu_type fixed at "1". It
     * returns this so the call can be chained before loadFirstPage.
     */
    public ExpertDoctorSchedulListTask setFilter(String deptId, String doctorId) {
        request.add("dept_name", deptId);
        request.add("doctor_name", doctorId);
        request.add("yuanqu_type", "1");
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    /**
     * Together with isEnd returning true, a page size of -1 treats the whole list as one page, so
     * loadNextPage only repeats the same request.
     */
    @Override
    public int getPageSize() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {
        request.request();
    }

    @Override
    public boolean isEnd() {
        return true;
    }


    /**
     * Dispatches on the type of the target activity. If the target is none of the three types, the
     * list is dropped.
     */
    public void showDoctors(ArrayList<ListItemExpertDoctor> list) {
        Activity activity = (Activity) getTarget();
        if (activity instanceof ExpertDoctorDteailActivity) {
            ((ExpertDoctorDteailActivity) getTarget()).openScheduleList(list);
        } else if (activity instanceof DoctorDetailActivity) {
            ((DoctorDetailActivity) getTarget()).openExpertSchedule(list);
        } else if (activity instanceof ExpertSchedulTableActivity) {
            ((ExpertSchedulTableActivity) getTarget()).showDoctorSchedules(list);
        }
    }

    /**
     * Walks the "list" array, then each entry's "doctor" array, and builds one entry per doctor
     * with that date's show_date and date attached. For example, two dates with 3 and 2 doctors
     * give 5 entries, and a doctor listed on both dates appears twice. A missing or empty "list"
     * array gives an empty result.
     */
    public ArrayList<ListItemExpertDoctor> parseDoctors(JSONObject json) throws AppPaserException {
        ArrayList<ListItemExpertDoctor> list = new ArrayList<ListItemExpertDoctor>();

        //按日期分开解析出所有数据
        JSONArray array = json.optJSONArray("list");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String show_date = array.optJSONObject(i).optString("show_date");
                String date = array.optJSONObject(i).optString("date");
                //每个日期下面有医生列表
                JSONArray doctor_array = array.optJSONObject(i).optJSONArray("doctor");
                //每个医生有专家排班信息
                for (int j = 0; j < doctor_array.length(); j++) {
                    //专家排班信息
                    JSONArray array_schedul = doctor_array.optJSONObject(j).optJSONArray("schedulList");
                    // Each doctor gets a fresh schedule list, so no two entries share one.
                    ArrayList<DoctorSchedulModel> schedules = new ArrayList<>();
                    ParseUtil.parseList(schedules,array_schedul,DoctorSchedulModel.class);
                    ListItemExpertDoctor schedul = new ListItemExpertDoctor(doctor_array.optJSONObject(j));
                    schedul.showDate = show_date;
                    schedul.date = date;
                    schedul.schedules = schedules;
                    list.add(schedul);
                }

            }
        }
        return list;
    }
}
