package com.health.zyyy.patient.home.activity.hospital.event;

import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;

import java.util.List;

public class HospitalPeriheryEvent {
    public int total;
    public List<ListItemHospitalPeriheryModel> hospitals;
    public int errorCode;
    public boolean success;

    /**
     * Status constructor: leaves hospitals null and total 0.
     */
    public HospitalPeriheryEvent(boolean success, int errorCode){
        this.success = success;
        this.errorCode = errorCode;
    }

    /**
     * List constructor: leaves success false and errorCode 0.
     */
    public HospitalPeriheryEvent(List<ListItemHospitalPeriheryModel> beans, int total) {
        this.hospitals = beans;
        this.total = total;
    }
}
