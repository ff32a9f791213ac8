/*
 * Binds the single list_container FrameLayout of ReportMainActivity and throws
 * IllegalStateException when the layout lacks it; reset clears that field again.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ReportMainActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, ReportMainActivity ReportMainActivity, Object source)
    {

        View list_container = finder.findById(source, R.id.list_container);
        if (list_container == null)
        {
            throw new IllegalStateException("Required view with id '2131821492' for field 'list_container' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast requires the view under list_container to be a FrameLayout.
        ReportMainActivity.list_container = (android.widget.FrameLayout) list_container;
    }

    public static void reset(ReportMainActivity target)
    {
        target.list_container = null;
    }
}
