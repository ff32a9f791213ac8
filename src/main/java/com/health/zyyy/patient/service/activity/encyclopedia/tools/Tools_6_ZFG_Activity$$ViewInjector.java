/*
 * Binds the three-answer quiz screen into a Tools_6_ZFG_Activity: inject finds the info text and
 * three buttons by id in source, casts each one and stores it on the target, then points each
 * button's click at one of the target's answer methods. reset sets all four fields back to null.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class Tools_6_ZFG_Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Tools_6_ZFG_Activity target, Object source) {
        View view;
        view = finder.findById(source, R.id.info);
        // Each lookup throws IllegalStateException when its id is absent, so binding stops at the
        // first missing view and leaves the later fields unset.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820957' for field 'info' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.info = (android.widget.TextView) view;
        view = finder.findById(source, zj.health.zyyy.R.id.button_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821225' for field 'button_1' and method 'button_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.button_1 = (android.widget.Button) view;
        // button_1 calls answerStrong (+3), button_2 calls answerWeak (+0) and button_3 calls
        // answerMedium (+1), so the middle-scoring choice sits on the third button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.answerStrong();
            }
        });
        view = finder.findById(source, zj.health.zyyy.R.id.button_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821226' for field 'button_2' and method 'button_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.button_2 = (android.widget.Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.answerWeak();
            }
        });
        view = finder.findById(source, zj.health.zyyy.R.id.button_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821227' for field 'button_3' and method 'button_3' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.button_3 = (android.widget.Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.answerMedium();
            }
        });
    }

    /**
     * Clears every field that inject set, so the activity keeps no view references afterward.
     */
    public static void reset(Tools_6_ZFG_Activity target) {
        target.info = null;
        target.button_1 = null;
        target.button_2 = null;
        target.button_3 = null;
    }
}
