/*
 * Binds the picture-list screen's views to FollowUpPictureListActivity and wires its click
 * handlers. inject looks up five views by numeric id from source through the ButterKnife finder.
 * Four of them are cast and stored in the activity's package-visible fields, and three get click
 * listeners that call getType, onAddClick and onExampleCloseClick. reset clears the four fields
 * but leaves the listeners on the views.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FollowUpPictureListActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final FollowUpPictureListActivity activity, Object source)
	{
		// Each lookup fails fast: a missing view throws IllegalStateException naming the field or
		// method. Injection stops there, so the later fields stay unassigned.
		View view = finder.findById(source, 2131821285);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821285' for field 'followupPicturesExample' and method 'example' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.followupPicturesExample = ((LinearLayout)view);
		// The listener captures the final activity parameter, so a tap on the example area calls
		// getType, which opens the example screen.
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				activity.getType();
			}
		});
		view = finder.findById(source, 2131821147);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821147' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.listView = ((ListView)view);
		view = finder.findById(source, 2131821287);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821287' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.emptyView = ((TextView)view);
		view = finder.findById(source, 2131821288);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821288' for field 'followupPicturesAdd' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.followupPicturesAdd = ((Button)view);
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				activity.onAddClick();
			}
		});
		// This view is only needed for its click listener, so nothing is stored and reset has
		// nothing to clear for it.
		view = finder.findById(source, 2131821286);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131821286' for method 'exampleClose' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				activity.onExampleCloseClick();
			}
		});
	}
	
	public static void reset(FollowUpPictureListActivity activity)
	{
		activity.followupPicturesExample = null;
		activity.listView = null;
		activity.emptyView = null;
		activity.followupPicturesAdd = null;
	}
}
