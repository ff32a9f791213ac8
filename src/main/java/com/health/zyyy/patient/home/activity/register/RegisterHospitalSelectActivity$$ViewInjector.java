/*
 * Binds the hospital-selection screen. The logo image, the two hospital buttons and one layout
 * section are stored in the activity's fields, and click listeners are attached that call the
 * activity's handlers. Lookups run in order, and the first missing id stops binding with an
 * IllegalStateException. The two hospital buttons get both a field and a listener, while the three
 * registration entries get only a listener.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterHospitalSelectActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final RegisterHospitalSelectActivity target, Object source)
    {
        View view = finder.findById(source, R.id.hospital_logo);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821622' for field 'hospital_logo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.hospital_logo = (ImageView) view;

        // This view backs both a field and a click handler, so its missing-view message names
        // both.
        view = finder.findById(source, R.id.hospital_1);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821623' for field 'hospital_1' and method 'hospital_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.hospital_1 = (ImageButton) view;
        // The listener captures target, which is why the parameter is final; a tap calls
        // selectHospital1 on that same activity.
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(
                    View v) {
                target.selectHospital1();
            }
        });

        view = finder.findById(source, R.id.hospital_2);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821624' for field 'hospital_2' and method 'hospital_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.hospital_2 = (ImageButton) view;
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(
                    View v) {
                target.selectHospital2();
            }
        });

        view = finder.findById(source, R.id.layout_type_2);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821626' for field 'layout_type_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.layout_type_2 = (LinearLayout) view;
        // No field holds this view; its listener is what keeps it wired to openRegistration.
        view = finder.findById(source, R.id.register_ptgh);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821625' for method 'register_ptgh' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(
                    View v) {
                target.openRegistration();
            }
        });

        // Like register_ptgh, this view is bound only for clicks; a tap goes to
        // openAverageFaculty.
        view = finder.findById(source, R.id.register_pthyy);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131821627' for method 'register_pthyy' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(
                    View v) {
                target.openAverageFaculty();
            }
        });

        // The last of the three registration entries; a tap goes to openExpertFaculty.
        view = finder.findById(source, R.id.register_zjhyy);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131821628' for method 'register_zjhyy' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(
                    View v) {
                target.openExpertFaculty();
            }
        });
    }

    /**
     * Nulls only the four fields that inject stores. The click listeners stay attached to their
     * views and still refer to target.
     */
    public static void reset(RegisterHospitalSelectActivity target)
    {
        target.hospital_logo = null;
        target.hospital_1 = null;
        target.hospital_2 = null;
        target.layout_type_2 = null;
    }
}
