package com.health.zyyy.patient.record.activity.medicalReminder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemMdeicalReminderTimeAdapter$ViewHolder$$ViewInjector
{
    /**
     * list_text is required, so a layout without it throws IllegalStateException.
     */
    public static void inject(ButterKnife.Finder finder, final ListItemMdeicalReminderTimeAdapter.ViewHolder target, Object source)
    {
        View view;

        view = finder.findById(source, R.id.list_text);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_text = (android.widget.TextView) view;
    }

    public static void reset(ListItemMdeicalReminderTimeAdapter.ViewHolder target)
    {
        target.list_text = null;
    }
}
