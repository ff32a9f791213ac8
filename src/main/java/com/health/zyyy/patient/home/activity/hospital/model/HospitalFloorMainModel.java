/*
 * Plain holder for one floor, with its department entries and an expanded flag that starts false.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import java.util.ArrayList;

/**
 * 楼层主列表
 * 
 */
public class HospitalFloorMainModel {
    public String floorName;
    public long floorId;

    public ArrayList<ListItemHospitalFloor> items;

    public boolean expanded = false;
}
