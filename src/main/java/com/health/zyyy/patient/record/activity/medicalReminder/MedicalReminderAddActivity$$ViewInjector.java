/*
 * Binds MedicalReminderAddActivity's views and click handlers from a view source. inject looks up
 * each id through the ButterKnife finder and throws IllegalStateException when a required view is
 * missing. It then casts the view into the matching activity field and, for clickable views,
 * attaches a listener that forwards to the activity's handler. reset clears the view fields again.
 * inject needs the layout holding these ids to be in place, which the activity ensures by calling
 * ButterKnife.inject right after setContentView.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class MedicalReminderAddActivity$$ViewInjector {
    /**
     * Views are bound in a fixed sequence, and the first missing one aborts the pass, leaving
     * earlier fields assigned and later ones untouched.
     */
    public static void inject(ButterKnife.Finder finder, final MedicalReminderAddActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.drug_name);
        if (view == null) {
            // The message names both the resource id and the field, so the missing view can be
            // traced in the layout.
            throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast follows the field's declared type; a view of another class at this id raises
        // ClassCastException.
        target.drug_name = (EditText) view;

        view = finder.findById(source, R.id.start_day);
        if (view == null) {
            // start_day is both stored and given a click listener, so its message names the field
            // and the method.
            throw new IllegalStateException("Required view with id '2131821556' for field 'start_day' and method 'start_day' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.start_day = (TextView) view;
        // target is final so the anonymous listener can capture it; each tap opens the date wheel
        // through onStartDayClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onStartDayClick();
                    }
                });

        // This id comes from the com.qq.mid R class rather than the app's own R, matching the
        // activity's annotation.
        view = finder.findById(source, com.qq.mid.R.id.add);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820568' for field 'add' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.add = (ImageView) view;
        // Tapping add opens the time picker through onAddTimeClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onAddTimeClick();
                    }
                });

        view = finder.findById(source, R.id.list_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_view = (ScrollListView) view;

        view = finder.findById(source, R.id.rate);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821558' for field 'rate' and method 'rate' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.rate = (TextView) view;
        // Tapping rate shows or hides type_layout through onRateClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onRateClick();
                    }
                });

        view = finder.findById(source, R.id.type_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // type_layout is only stored here; the activity toggles its visibility.
        target.type_layout = (LinearLayout) view;

        view = finder.findById(source, R.id.toggle);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821559' for field 'toggle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.toggle = (ToggleButton) view;

        view = finder.findById(source, R.id.list_line);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821557' for field 'list_line' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_line = (ImageView) view;

        // type_1 through type_4 are bound only for clicks and have no field, so reset has nothing
        // to clear for them.
        view = finder.findById(source, R.id.type_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821552' for method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Each of the four type listeners calls its own handler, which stores a type code from "0"
        // to "3".
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onType1Click();
                    }
                });


        view = finder.findById(source, R.id.type_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821553' for method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onType2Click();
                    }
                });


        view = finder.findById(source, R.id.type_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821554' for method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onType3Click();
                    }
                });


        view = finder.findById(source, R.id.type_4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821560' for method 'type_4' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onType4Click();
                    }
                });


        // The header's right button saves the reminder through onSaveClick.
        view = finder.findById(source, R.id.header_right_btn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View v) {
                        target.onSaveClick();
                    }
                });

    }

    /**
     * Nulls only the eight view fields that inject assigned; the click listeners stay attached to
     * the views themselves.
     */
    public static void reset(MedicalReminderAddActivity target) {
        target.drug_name = null;
        target.start_day = null;
        target.add = null;
        target.list_view = null;
        target.rate = null;
        target.type_layout = null;
        target.toggle = null;
        target.list_line = null;
    }
}
