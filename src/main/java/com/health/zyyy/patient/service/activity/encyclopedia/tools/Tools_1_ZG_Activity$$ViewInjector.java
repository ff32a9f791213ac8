/*
 * Binds ten option buttons and a submit control of Tools_1_ZG_Activity by view id. Each button is
 * stored in the activity's matching field, and each click is routed to the activity's selection or
 * submit method. inject needs the layout already set so every id can be found; a missing id stops
 * binding with an IllegalStateException that names the field. reset later clears the ten button
 * fields, but the click listeners already set stay on their views.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class Tools_1_ZG_Activity$$ViewInjector {
    /**
     * Does one Finder lookup per id against source; activity is final so that each anonymous
     * listener can capture it and call back into it on click.
     */
    public static void inject(ButterKnife.Finder finder, final Tools_1_ZG_Activity activity, Object source) {
        // Reused for every lookup in turn; each block reads it before the next findById replaces
        // it.
        View view;
        view = finder.findById(source, R.id.button_1_left);
        // A required view that is absent fails here, before its field or listener is set, while
        // the buttons handled earlier stay bound.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821210' for field 'button_1_left' and method 'button_1_left' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout element with this id is not a Button.
        activity.button_1_left = (Button) view;
        // The listener delegates straight to the activity, so pairing the buttons and recording
        // the choice happen in the activity's method, not here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption1Left();
            }
        });
        // Same find, check, assign and listen pattern repeats for the right button of row 1 and
        // then both buttons of rows 2 to 5, in that order.
        view = finder.findById(source, R.id.button_1_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821211' for field 'button_1_right' and method 'button_1_right' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_1_right = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption1Right();
            }
        });
        // Each left button calls the selectOption…Left method and each right button the
        // selectOption…Right method carrying the same row number as its id.
        view = finder.findById(source, R.id.button_2_left);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821212' for field 'button_2_left' and method 'button_2_left' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_2_left = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption2Left();
            }
        });
        view = finder.findById(source, R.id.button_2_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821213' for field 'button_2_right' and method 'button_2_right' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_2_right = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption2Right();
            }
        });
        view = finder.findById(source, R.id.button_3_left);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821214' for field 'button_3_left' and method 'button_3_left' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_3_left = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption3Left();
            }
        });
        view = finder.findById(source, R.id.button_3_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821215' for field 'button_3_right' and method 'button_3_right' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_3_right = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption3Right();
            }
        });
        view = finder.findById(source, R.id.button_4_left);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821216' for field 'button_4_left' and method 'button_4_left' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_4_left = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption4Left();
            }
        });
        view = finder.findById(source, R.id.button_4_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821217' for field 'button_4_right' and method 'button_4_right' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_4_right = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption4Right();
            }
        });
        view = finder.findById(source, R.id.button_5_left);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821218' for field 'button_5_left' and method 'button_5_left' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_5_left = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption5Left();
            }
        });
        view = finder.findById(source, R.id.button_5_right);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821219' for field 'button_5_right' and method 'button_5_right' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.button_5_right = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectOption5Right();
            }
        });
        // The submit view is looked up only to attach its click handler; no field holds it, so
        // reset has nothing to clear for it.
        view = finder.findById(source, R.id.submit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Clicking submit calls onSubmit, which reads the choice values that the ten option
        // listeners have written.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onSubmit();
            }
        });
    }

    /**
     * Nulls only the ten button fields and does not detach the listeners, which keep their
     * captured reference to the activity.
     */
    public static void reset(Tools_1_ZG_Activity target) {
        target.button_1_left = null;
        target.button_1_right = null;
        target.button_2_left = null;
        target.button_2_right = null;
        target.button_3_left = null;
        target.button_3_right = null;
        target.button_4_left = null;
        target.button_4_right = null;
        target.button_5_left = null;
        target.button_5_right = null;
    }
}
