/*
 * Groups a list of departments and a list of doctors; both start null, since nothing here assigns
 * them.
 */
package com.health.zyyy.patient.home.activity.register.model;

import java.util.ArrayList;

public class FirstFacultyModel {

	public ArrayList<ListItemIdName> departments;
	public ArrayList<ListItemIdName> doctors;

}
