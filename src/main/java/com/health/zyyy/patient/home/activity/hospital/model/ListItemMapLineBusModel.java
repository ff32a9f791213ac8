/*
 * A row in a bus route step list that holds either one TransitStep with type 0, or no step and a
 * type code chosen by the caller.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.health.zyyy.patient.home.activity.home.model.TypeModel;

/**
 * 地图规划路线公共汽车列表model
 * 
 */
public class ListItemMapLineBusModel extends TypeModel {

	/**
	 * 显示对象类型
	 */
	public int type;
	
	/**
	 * 数据对象
	 */
	public TransitRouteLine.TransitStep step;

    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean selected = false;
	
	public ListItemMapLineBusModel(TransitRouteLine.TransitStep item) {
		type = 0;
		step = item;
	}
	
	/**
	 * Rows built here have a null step, so code reading step must check for null.
	 */
	public ListItemMapLineBusModel(int t) {
		type = t;
		step = null;
	}

}
