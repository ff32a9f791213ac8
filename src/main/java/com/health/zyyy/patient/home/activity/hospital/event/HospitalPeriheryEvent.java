package com.health.zyyy.patient.home.activity.hospital.event;

import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;

import java.util.List;

public class HospitalPeriheryEvent {
    public int flag;
    public List<ListItemHospitalPeriheryModel> items;
    public int what;
    public boolean empty;

    /**
     * Status constructor: leaves items null and flag 0.
     */
    public HospitalPeriheryEvent(boolean empty, int what){
        this.empty = empty;
        this.what = what;
    }

    /**
     * List constructor: leaves empty false and what 0.
     */
    public HospitalPeriheryEvent(List<ListItemHospitalPeriheryModel> items, int flag) {
        this.items = items;
        this.flag = flag;
    }
}
