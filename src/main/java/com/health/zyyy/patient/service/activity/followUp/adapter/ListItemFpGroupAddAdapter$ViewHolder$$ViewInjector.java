/*
 * Binds a group row's name, member-count text and selection icon to
 * ListItemFpGroupAddAdapter.ViewHolder, in that order. The first missing id throws
 * IllegalStateException naming its field and leaves the later fields unset. reset nulls all three.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFpGroupAddAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, ListItemFpGroupAddAdapter.ViewHolder holder, Object source)
	{
		View view = finder.findById(source, 2131820702);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.name = ((TextView)view);
		view = finder.findById(source, 2131821295);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821295' for field 'members' was not found. If this view is optional add '@Optional' annotation.");
		}
		holder.members = ((TextView)view);
		view = finder.findById(source, 2131821770);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821770' for field 'arrow' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The found view must be an ImageView, or this cast throws ClassCastException.
		holder.arrow = ((ImageView)view);
	}
	
	public static void reset(ListItemFpGroupAddAdapter.ViewHolder holder)
	{
		holder.name = null;
		holder.members = null;
		holder.arrow = null;
	}
}
