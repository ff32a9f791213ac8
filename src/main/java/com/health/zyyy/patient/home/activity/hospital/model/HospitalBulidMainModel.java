/*
 * Plain holder for one building, with its floor entries and an expanded flag that starts false.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import java.util.ArrayList;

/**
 * 楼栋主model
 * 
 */
public class HospitalBulidMainModel {
    public String buildingName;
    public long buildingId;

    public ArrayList<ListItemHospitalFloor> floors;

    public boolean expanded = false;
}
