/*
 * Binds the hospital-selection screen's views to ReportHospitalSelectActivity. inject looks up
 * each view id through the supplied ButterKnife finder inside source and stops with an
 * IllegalStateException as soon as one is absent. It stores five views in the activity's fields
 * and attaches click listeners to five views, which forward taps to the activity's selection and
 * report-opening methods. reset undoes only the field assignments, so it belongs after inject to
 * drop those view references; the listeners already set on the views stay attached.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ReportHospitalSelectActivity$$ViewInjector
{
    /**
     * The parameter has the same name as the class, so inside the listeners a call such as
     * ReportHospitalSelectActivity.selectHospital1() runs on this instance and is not a static
     * call. It is final so the anonymous listeners can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final ReportHospitalSelectActivity ReportHospitalSelectActivity, Object source)
    {

        View hospital_logo = finder.findById(source, R.id.hospital_logo);
        // A null lookup means the layout has no view with this id. Throwing here keeps the
        // activity from running with a null field that its selection methods would dereference
        // later.
        if (hospital_logo == null)
        {
            throw new IllegalStateException("Required view with id '2131821622' for field 'hospital_logo' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view under this id is not an ImageView, so the
        // layout and the field type must agree.
        ReportHospitalSelectActivity.hospital_logo = (android.widget.ImageView) hospital_logo;
        View hospital_1 = finder.findById(source, R.id.hospital_1);
        if (hospital_1 == null)
        {
            throw new IllegalStateException("Required view with id '2131821623' for field 'hospital_1' and method 'hospital_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        ReportHospitalSelectActivity.hospital_1 = (android.widget.ImageButton) hospital_1;
        // hospital_1 is both stored and wired: a tap runs selectHospital1 on the activity, which
        // rewrites the selection state and the logo.
        hospital_1.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        ReportHospitalSelectActivity.selectHospital1();
                    }
                }
                );
        View hospital_2 = finder.findById(source, R.id.hospital_2);
        if (hospital_2 == null)
        {
            throw new IllegalStateException("Required view with id '2131821624' for field 'hospital_2' and method 'hospital_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        ReportHospitalSelectActivity.hospital_2 = (android.widget.ImageButton) hospital_2;
        // Wired the same way as hospital_1, but taps go to selectHospital2.
        hospital_2.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        ReportHospitalSelectActivity.selectHospital2();
                    }
                }
                );
        View layout_type_2 = finder.findById(source, R.id.layout_type_2);
        if (layout_type_2 == null)
        {
            throw new IllegalStateException("Required view with id '2131821626' for field 'layout_type_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        ReportHospitalSelectActivity.layout_type_2 = (android.widget.LinearLayout) layout_type_2;
        View layout_type_3 = finder.findById(source, R.id.layout_type_3);
        if (layout_type_3 == null)
        {
            throw new IllegalStateException("Required view with id '2131821667' for field 'layout_type_3' was not found. If this view is optional add '@Optional' annotation.");
        }
        ReportHospitalSelectActivity.layout_type_3 = (android.widget.LinearLayout) layout_type_3;
        // report_jy, report_jc and report_tj are only wired to click handlers and are never stored
        // in a field, which is why reset does not touch them.
        View report_jy = finder.findById(source, R.id.report_jy);
        if (report_jy == null)
        {
            throw new IllegalStateException("Required view with id '2131821665' for method 'report_jy' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Each report button forwards to its open method. The listener keeps a reference to the
        // activity for as long as the view holds the listener.
        report_jy.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        ReportHospitalSelectActivity.openJyReport();
                    }
                }
                );
        View report_jc = finder.findById(source, R.id.report_jc);
        if (report_jc == null)
        {
            throw new IllegalStateException("Required view with id '2131821666' for method 'report_jc' was not found. If this view is optional add '@Optional' annotation.");
        }
        report_jc.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        ReportHospitalSelectActivity.openJcReport();
                    }
                }
                );
        View report_tj = finder.findById(source, R.id.report_tj);
        if (report_tj == null)
        {
            throw new IllegalStateException("Required view with id '2131821668' for method 'report_tj' was not found. If this view is optional add '@Optional' annotation.");
        }
        report_tj.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        ReportHospitalSelectActivity.openTjReport();
                    }
                }
                );
    }

    /**
     * Clears exactly the five fields that inject assigned. After this, calling selectHospital1 or
     * selectHospital2 would throw NullPointerException, because both dereference hospital_1,
     * hospital_2 and hospital_logo.
     */
    public static void reset(ReportHospitalSelectActivity target)
    {
        target.hospital_logo = null;
        target.hospital_1 = null;
        target.hospital_2 = null;
        target.layout_type_2 = null;
        target.layout_type_3 = null;
    }
}
