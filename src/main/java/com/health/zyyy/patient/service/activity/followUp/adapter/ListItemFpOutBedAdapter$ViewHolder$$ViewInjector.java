/*
 * Binds the five text views of a record row (room, day, title, content and time) to
 * ListItemFpOutBedAdapter.ViewHolder. Lookups run in that order, and the first missing id throws
 * IllegalStateException naming the field and leaves the rest unassigned. reset nulls all five
 * fields.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFpOutBedAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, ListItemFpOutBedAdapter.ViewHolder holder, Object source)
	{
		// Every view here is cast to TextView. If the layout has another type under one of these
		// ids, the cast throws ClassCastException rather than the IllegalStateException above.
		View view = finder.findById(source, 2131821799);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821799' for field 'room' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.room = ((TextView)view);
		view = finder.findById(source, 2131821800);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821800' for field 'day' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.day = ((TextView)view);
		view = finder.findById(source, 2131821801);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821801' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.title = ((TextView)view);
		view = finder.findById(source, 2131821802);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821802' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.content = ((TextView)view);
		view = finder.findById(source, 2131821803);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821803' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.time = ((TextView)view);
	}
	
	public static void reset(ListItemFpOutBedAdapter.ViewHolder holder)
	{
		holder.room = null;
		holder.day = null;
		holder.title = null;
		holder.content = null;
		// reset only drops the field references; it does not clear any text the views already
		// show.
		holder.time = null;
	}
}
