/*
 * Plain holder for two ListItemCall lists and two strings; nothing in it fills or checks them.
 */
package com.health.zyyy.patient.home.activity.call.model;

import java.util.ArrayList;

public class CallModel {
	/**
	 * 呼叫号单
	 */
	public ArrayList<ListItemCall> callList;
	
	/**
	 * 候诊分诊
	 */
	public ArrayList<ListItemCall> waitList;
	
	/**
	 * 最新
	 */
	public String title;
	
	/**
	 * 内容
	 */
	public String content;
	
	

}
