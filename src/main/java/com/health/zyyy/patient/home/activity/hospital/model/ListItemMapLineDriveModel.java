/*
 * A row in a driving route step list that holds either one DrivingStep with type 0, or no step and
 * a type code chosen by the caller.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.health.zyyy.patient.home.activity.home.model.TypeModel;

/**
 * 地图规划路线drive列表model
 * 
 */
public class ListItemMapLineDriveModel extends TypeModel {

	
	/**
	 * 显示对象类型
	 */
	public int type;
	
	/**
	 * 数据对象
	 */
	public DrivingRouteLine.DrivingStep step;

    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean selected = false;
	
	public ListItemMapLineDriveModel(DrivingRouteLine.DrivingStep item) {
		type = 0;
		step = item;
	}
	
	/**
	 * Rows built here have a null step, so code reading step must check for null.
	 */
	public ListItemMapLineDriveModel(int t) {
		type = t;
		step = null;
	}

}
