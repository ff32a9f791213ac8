/*
 * Binds the medicine detail screen's widgets to the activity's fields and later clears them.
 * inject looks up eight ids in a fixed order through the finder against source and casts each to
 * the field's declared type. It stops with IllegalStateException at the first id the layout lacks.
 * reset nulls the same eight fields, so inject must run after the content view exists and before
 * any of these fields is read.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class TakeMedicineDetailActivity$$ViewInjector {
    /**
     * Lookups run top to bottom, so a missing id leaves the fields before it assigned and the ones
     * after it untouched.
     */
    public static void inject(ButterKnife.Finder finder, final TakeMedicineDetailActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.drug_name);
        // A null here means the inflated layout has no view with this id; the binding is required,
        // so there is no fallback.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        // If the layout puts a non-TextView under this id, the cast throws ClassCastException
        // instead of the IllegalStateException above.
        target.drug_name_text = (TextView) view;

        view = finder.findById(source, R.id.start_time);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821561' for field 'start_time_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.start_time_text = (TextView) view;

        view = finder.findById(source, R.id.stop_time);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821562' for field 'stop_time_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.stop_time_text = (TextView) view;

        view = finder.findById(source, R.id.frequency);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821563' for field 'frequency_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.frequency_text = (TextView) view;

        view = finder.findById(source, R.id.drug_dose);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821564' for field 'drug_dose_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.drug_dose_text = (TextView) view;

        view = finder.findById(source, R.id.unit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821565' for field 'unit_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.unit_text = (TextView) view;

        view = finder.findById(source, R.id.drug_way);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821566' for field 'drug_way_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.drug_way_text = (TextView) view;

        // type_layout is the only container in this binding; it is cast to LinearLayout, not
        // TextView.
        view = finder.findById(source, R.id.type_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.type_layout = (LinearLayout) view;

    }

    /**
     * Clears exactly the eight fields inject assigns and touches nothing else, so any later read
     * of these fields on target sees null.
     */
    public static void reset(TakeMedicineDetailActivity target) {
        target.drug_name_text = null;
        target.start_time_text = null;
        target.stop_time_text = null;
        target.frequency_text = null;
        target.drug_dose_text = null;
        target.unit_text = null;
        target.drug_way_text = null;
        target.type_layout = null;
    }
}
