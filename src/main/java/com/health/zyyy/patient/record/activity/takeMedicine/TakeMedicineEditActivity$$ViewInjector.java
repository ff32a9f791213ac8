/*
 * Binds the medicine edit screen's widgets and click handlers for TakeMedicineEditActivity. inject
 * looks up each id through the finder against source and throws IllegalStateException at the first
 * one missing. Eight views are stored in fields. Start time, stop time and route also get click
 * listeners. The eight route options and the header's right button get listeners only. Each
 * listener holds target and calls one of its methods, which connects taps to the picker, panel,
 * option and save logic in the activity. reset nulls the eight fields but leaves the listeners on
 * the views.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class TakeMedicineEditActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it; every click is forwarded to
     * a method on that instance.
     */
    public static void inject(ButterKnife.Finder finder, final TakeMedicineEditActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.drug_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The edit layout must supply an EditText here, because the user types the drug name into
        // it and save reads it back.
        target.drug_name = (EditText) view;

        view = finder.findById(source, R.id.start_time);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821561' for field 'start_time' and method 'start_time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.start_time = (TextView) view;
        // The listener is attached after the field is assigned; a tap opens the start date picker
        // through onStartTimeClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.onStartTimeClick();
                    }
                });

        view = finder.findById(source, R.id.stop_time);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821562' for field 'stop_time' and method 'stop_time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.stop_time = (TextView) view;
        // Routes taps to onStopTimeClick, which only opens the picker once the start field has
        // text.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.onStopTimeClick();
                    }
                });

        view = finder.findById(source, R.id.frequency);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821563' for field 'frequency' was not found. If this view is optional add '@Optional' annotation.");
        }
        // frequency, drug_dose and unit are EditTexts the user types into. They get no listeners
        // and are read as plain text by save.
        target.frequency = (EditText) view;

        view = finder.findById(source, R.id.drug_dose);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821564' for field 'drug_dose' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.drug_dose = (EditText) view;

        view = finder.findById(source, R.id.unit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821565' for field 'unit' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.unit = (EditText) view;

        view = finder.findById(source, R.id.drug_way);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821566' for field 'drug_way' and method 'drug_way' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.drug_way = (TextView) view;
        // drug_way is a TextView, not an EditText, so its text changes only through the route
        // options; a tap calls getType to toggle the option panel.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.getType();
                    }
                });

        view = finder.findById(source, R.id.type_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.type_layout = (LinearLayout) view;

        // The option views are located only to attach a listener; no field keeps them, so reset
        // has nothing to clear for them.
        view = finder.findById(source, R.id.type_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821552' for method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        // Each option view calls its own selectTypeN, which hides the panel and
                        // writes a fixed string into drug_way.
                        target.selectType1();
                    }
                });

        view = finder.findById(source, R.id.type_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821553' for method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType2();
                    }
                });

        view = finder.findById(source, R.id.type_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821554' for method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType3();
                    }
                });

        view = finder.findById(source, R.id.type_4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821560' for method 'type_4' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType4();
                    }
                });

        view = finder.findById(source, R.id.type_5);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821567' for method 'type_5' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType5();
                    }
                });

        view = finder.findById(source, R.id.type_6);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821568' for method 'type_6' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType6();
                    }
                });

        view = finder.findById(source, R.id.type_7);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821569' for method 'type_7' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType7();
                    }
                });

        view = finder.findById(source, R.id.type_8);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821570' for method 'type_8' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.selectType8();
                    }
                });

        // The header's right button is looked up in the same source as the form, so the header
        // must be part of the activity's view tree.
        view = finder.findById(source, R.id.header_right_btn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        // Tapping the header's right button calls save, which checks the name and
                        // start time before sending anything.
                        target.save();
                    }
                });

    }

    /**
     * Nulls the eight bound fields only. The click listeners set by inject stay on their views and
     * still hold target.
     */
    public static void reset(TakeMedicineEditActivity target) {
        target.drug_name = null;
        target.start_time = null;
        target.stop_time = null;
        target.frequency = null;
        target.drug_dose = null;
        target.unit = null;
        target.drug_way = null;
        target.type_layout = null;
    }
}
