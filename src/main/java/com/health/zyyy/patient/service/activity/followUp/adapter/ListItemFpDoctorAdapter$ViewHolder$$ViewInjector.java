/*
 * Binds the doctor row's two text views to key and value on ListItemFpDoctorAdapter.ViewHolder,
 * throwing IllegalStateException naming the field when an id is missing; reset sets both back to
 * null.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFpDoctorAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, ListItemFpDoctorAdapter.ViewHolder holder, Object source)
	{
		View view = finder.findById(source, 2131821757);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821757' for field 'key' was not found. If this view is optional add '@Optional' annotation.");
		}
		// A view of any other type makes this cast throw ClassCastException.
		holder.key = ((TextView)view);
		view = finder.findById(source, 2131821758);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821758' for field 'value' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.value = ((TextView)view);
	}
	
	public static void reset(ListItemFpDoctorAdapter.ViewHolder holder)
	{
		holder.key = null;
		holder.value = null;
	}
}
