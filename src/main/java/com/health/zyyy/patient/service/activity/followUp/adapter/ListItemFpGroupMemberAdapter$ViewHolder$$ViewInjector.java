/*
 * Binds the member row's name, position text and image to ListItemFpGroupMemberAdapter.ViewHolder.
 * Each id is looked up in turn, and a missing one throws IllegalStateException naming the field.
 * reset nulls all three fields so the holder no longer refers to the views.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFpGroupMemberAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, ListItemFpGroupMemberAdapter.ViewHolder holder, Object source)
	{
		View view = finder.findById(source, 2131821806);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821806' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.name = ((TextView)view);
		view = finder.findById(source, 2131821807);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821807' for field 'pos' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.pos = ((TextView)view);
		view = finder.findById(source, 2131821808);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821808' for field 'img' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The found view must be an ImageView, or this cast throws ClassCastException.
		holder.img = ((ImageView)view);
	}
	
	public static void reset(ListItemFpGroupMemberAdapter.ViewHolder holder)
	{
		holder.name = null;
		holder.pos = null;
		holder.img = null;
	}
}
