package com.health.zyyy.patient.home.activity.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

/** @generated */
public class ListItemReportJydMainListAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, ListItemReportJydMainListAdapter.ViewHolder target, Object source)
	{
		View view = null;

		view = finder.findById(source, R.id.item_name);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '" + R.id.item_name + "' for field 'item_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.item_name = (TextView) view;

		view = finder.findById(source, R.id.result_data);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '" + R.id.result_data + "' for field 'result_data' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.result_data = (TextView) view;

		view = finder.findById(source, R.id.result_unit);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '" + R.id.result_unit + "' for field 'result_unit' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.result_unit = (TextView) view;

		view = finder.findById(source, R.id.ref_range);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '" + R.id.ref_range + "' for field 'ref_range' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.ref_range = (TextView) view;

		view = finder.findById(source, R.id.result_state);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '" + R.id.result_state + "' for field 'result_state' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.result_state = (ImageView) view;
	}

	public static void reset(ListItemReportJydMainListAdapter.ViewHolder target)
	{
		target.item_name = null;
		target.result_data = null;
		target.result_unit = null;
		target.ref_range = null;
		target.result_state = null;
	}
}
