/*
 * Looks up the four views the expert search screen needs by resource id and stores each in the
 * activity's matching field, cast to its widget type. A missing view throws IllegalStateException
 * naming the field, so a layout that lacks one fails at binding time rather than at first use.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

public class RegisterExpertSearchFacultyActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, RegisterExpertSearchFacultyActivity target, Object source)
	{
		View view = finder.findById(source, R.id.step_type_3);
		if (view == null) throw new IllegalStateException("Required view with id '2131821644' for field 'step_type_3' was not found. If this view is optional add '@Optional' annotation.");
		target.step_type_3 = (LinearLayout) view;
		view = finder.findById(source, R.id.type_3_step_2);
		if (view == null) throw new IllegalStateException("Required view with id '2131821646' for field 'type_3_step_2' was not found. If this view is optional add '@Optional' annotation.");
		target.type_3_step_2 = (TextView) view;
		view = finder.findById(source, R.id.list_view);
		if (view == null) throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
		target.list_view = (StickyListHeadersListView) view;
		view = finder.findById(source, R.id.empty);
		if (view == null) throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
		target.empty = (TextView) view;
	}

	/**
	 * Nulls the same four fields that inject sets, so the activity stops holding those views; any
	 * later use of them would meet null.
	 */
	public static void reset(RegisterExpertSearchFacultyActivity target)
	{
		target.step_type_3 = null;
		target.type_3_step_2 = null;
		target.list_view = null;
		target.empty = null;
	}
}
