/*
 * Binds the menu TextView of a ListItemEducationMenuListAdapter.ViewHolder by id, looking it up in
 * the given source through the ButterKnife finder. reset clears the field again.
 */
package com.health.zyyy.patient.service.activity.education.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemEducationMenuListAdapter$ViewHolder$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ListItemEducationMenuListAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findById(source, R.id.menu);
        // A missing view fails at once with IllegalStateException instead of leaving the field
        // null.
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821768' for field 'menu' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.menu = (TextView) view;
    }

    public static void reset(final ListItemEducationMenuListAdapter.ViewHolder target)
    {
        target.menu = null;
    }
}
