/*
 * Binds ListItemMdeicalReminderDetailTimeAdapter.ViewHolder. It stores the required time TextView
 * and routes clicks on the required delete view to onDeleteClick. When either id is missing, it
 * throws IllegalStateException naming the member.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ListItemMdeicalReminderDetailTimeAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ListItemMdeicalReminderDetailTimeAdapter.ViewHolder target, Object source)
    {
        View view;

        view = finder.findById(source, R.id.time);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.time = (android.widget.TextView) view;

        view = finder.findById(source, zj.health.zyyy.R.id.delete);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821805' for method 'delete' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0)
            {
                target.onDeleteClick();
            }
        });
    }

    /**
     * Only time is a field, so it is the only one cleared; the delete listener stays on its view.
     */
    public static void reset(ListItemMdeicalReminderDetailTimeAdapter.ViewHolder target)
    {
        target.time = null;
    }
}
