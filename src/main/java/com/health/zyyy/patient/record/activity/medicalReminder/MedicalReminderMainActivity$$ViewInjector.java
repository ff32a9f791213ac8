/*
 * Wires MedicalReminderMainActivity's views once its layout is set. It looks up tip, list_view and
 * empty by id, casts each to its field type and stores it. It also makes the header's right small
 * button call getType, which opens the add screen. Every lookup is required: a missing id throws
 * IllegalStateException naming the member, and views after it stay unbound.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class MedicalReminderMainActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final MedicalReminderMainActivity target, Object source)
    {
        View view;

        view = finder.findById(source, R.id.tip);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tip = (android.widget.TextView) view;

        view = finder.findById(source, R.id.list_view);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_view = (com.health.zyyy.patient.common.ui.ScrollListView) view;

        view = finder.findById(source, R.id.empty);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.empty = (android.widget.TextView) view;

        view = finder.findById(source, R.id.header_right_small);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0)
            {
                target.getType();
            }
        });
    }

    /**
     * Clears only the three view fields; the click listener set on header_right_small stays on
     * that view.
     */
    public static void reset(MedicalReminderMainActivity target)
    {
        target.tip = null;
        target.list_view = null;
        target.empty = null;
    }
}
