/*
 * Binds the quiz screen's views into a Tools_5_GXY_Activity: inject looks each required view up by
 * id in source, casts it to the field's widget type and stores it on the target, then hooks the
 * two buttons' clicks to the target's answer methods. reset sets those same fields back to null.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class Tools_5_GXY_Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Tools_5_GXY_Activity target, Object source) {
        View view;
        view = finder.findById(source, R.id.info);
        // A missing view stops binding with an IllegalStateException, so the layout must contain
        // every id looked up here.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820957' for field 'info' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.info = (android.widget.TextView) view;
        view = finder.findById(source, zj.health.zyyy.R.id.button_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821226' for field 'button_2' and method 'button_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.button_2 = (android.widget.Button) view;
        // target is final so this listener can call back into the activity; button_2 maps to
        // answerNo and button_1 to answerYes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.answerNo();
            }
        });
        view = finder.findById(source, zj.health.zyyy.R.id.button_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821225' for field 'button_1' and method 'button_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.button_1 = (android.widget.Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.answerYes();
            }
        });
    }

    public static void reset(Tools_5_GXY_Activity target) {
        target.info = null;
        target.button_2 = null;
        target.button_1 = null;
    }
}
