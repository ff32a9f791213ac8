/*
 * Binds a reminder row's views into ListItemMdeicalReminderAdapter.ViewHolder. It looks up
 * drug_name, start_day, toggle, next_day and gride_view by id, casts each and stores it, and
 * routes the toggle's clicks to onToggleClick. Each view is required: a missing one throws
 * IllegalStateException naming the member, and the views after it are left unset.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemMdeicalReminderAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ListItemMdeicalReminderAdapter.ViewHolder target, Object source)
    {
        View view;

        view = finder.findById(source, R.id.drug_name);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.drug_name = (android.widget.TextView) view;

        view = finder.findById(source, R.id.start_day);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821556' for field 'start_day' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.start_day = (android.widget.TextView) view;

        view = finder.findById(source, R.id.toggle);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821559' for field 'toggle' and method 'toggle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.toggle = (android.widget.ToggleButton) view;
        // The same toggle view gets both the field and the click listener, so onToggleClick reads
        // the state of the button that was actually clicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0)
            {
                target.onToggleClick();
            }
        });

        view = finder.findById(source, R.id.next_day);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821818' for field 'next_day' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.next_day = (android.widget.TextView) view;

        view = finder.findById(source, R.id.gride_view);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821103' for field 'gride_view' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.gride_view = (com.health.zyyy.patient.common.ui.ScrollGridView) view;
    }

    /**
     * Nulls all five view fields; the toggle's click listener is not removed here.
     */
    public static void reset(ListItemMdeicalReminderAdapter.ViewHolder target)
    {
        target.drug_name = null;
        target.start_day = null;
        target.toggle = null;
        target.next_day = null;
        target.gride_view = null;
    }
}
