/*
 * Holder filled in one of two ways: one constructor sets only the refresh flag and page index, the
 * other only the hospital item list and total count. Fields that the chosen constructor skips keep
 * Java defaults (false, 0, null).
 */
package com.health.zyyy.patient.common.event;

import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;

import java.util.List;

public class HospitalPeriheryEvent {

    public boolean refresh;
    public int pageIndex;

    public int totalCount;
    public List<ListItemHospitalPeriheryModel> hospitals;

    public HospitalPeriheryEvent(boolean refresh, int pageIndex) {
        this.refresh = refresh;
        this.pageIndex = pageIndex;
    }

    public HospitalPeriheryEvent(List<ListItemHospitalPeriheryModel> hospitals, int totalCount) {
        this.hospitals = hospitals;
        this.totalCount = totalCount;
    }
}
