/*
 * Binds the single-choice quiz screen into a Tools_7_QLX_Activity: inject finds by id in source
 * the info text, the radio group, its six radio buttons and the submit button, casts each to its
 * widget type and stores it on the target. Only button_1 gets a click listener, which calls
 * submitAnswer; the radio buttons are read later by the activity rather than wired here. reset
 * nulls every field that inject set.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class Tools_7_QLX_Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Tools_7_QLX_Activity target, Object source) {
        View view;
        view = finder.findById(source, R.id.info);
        // A missing id throws IllegalStateException, so the layout must supply all nine views;
        // fields bound before the failing lookup stay set.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820957' for field 'info' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.info = (android.widget.TextView) view;
        view = finder.findById(source, zj.health.zyyy.R.id.radioGroup);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821228' for field 'radioGroup' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast fails with ClassCastException if the view under this id is not a RadioGroup,
        // and the same holds for each cast below.
        target.radioGroup = (android.widget.RadioGroup) view;
        // radio_1 to radio_6 are kept as separate fields because the activity checks them one by
        // one to find which answer is chosen.
        view = finder.findById(source, zj.health.zyyy.R.id.radio_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821229' for field 'radio_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radio_1 = (android.widget.RadioButton) view;
        view = finder.findById(source, zj.health.zyyy.R.id.radio_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821230' for field 'radio_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radio_2 = (android.widget.RadioButton) view;
        view = finder.findById(source, zj.health.zyyy.R.id.radio_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821231' for field 'radio_3' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radio_3 = (android.widget.RadioButton) view;
        view = finder.findById(source, zj.health.zyyy.R.id.radio_4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821232' for field 'radio_4' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radio_4 = (android.widget.RadioButton) view;
        view = finder.findById(source, zj.health.zyyy.R.id.radio_5);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821233' for field 'radio_5' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radio_5 = (android.widget.RadioButton) view;
        view = finder.findById(source, zj.health.zyyy.R.id.radio_6);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821234' for field 'radio_6' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.radio_6 = (android.widget.RadioButton) view;
        view = finder.findById(source, zj.health.zyyy.R.id.button_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821225' for field 'button_1' and method 'button_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.button_1 = (android.widget.Button) view;
        // target is final so this listener can reach the activity; choosing a radio button does
        // nothing until this button is pressed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.submitAnswer();
            }
        });
    }

    /**
     * Clears the same nine fields that inject assigned, leaving the activity with no view
     * references.
     */
    public static void reset(Tools_7_QLX_Activity target) {
        target.info = null;
        target.radioGroup = null;
        target.radio_1 = null;
        target.radio_2 = null;
        target.radio_3 = null;
        target.radio_4 = null;
        target.radio_5 = null;
        target.radio_6 = null;
        target.button_1 = null;
    }
}
