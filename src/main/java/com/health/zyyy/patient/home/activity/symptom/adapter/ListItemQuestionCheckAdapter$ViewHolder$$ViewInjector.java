/*
 * Binds the text and check views of a ListItemQuestionCheckAdapter row into its holder, throwing
 * IllegalStateException when either id is absent; reset clears both fields.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ListItemQuestionCheckAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemQuestionCheckAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.text + "' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.text = (TextView) view;

        // The check id is read from zj.health.zyyy.R by its full name, while the text lookup above
        // uses the imported R.
        view = finder.findById(source, zj.health.zyyy.R.id.check);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.check + "' for field 'check' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.check = (ImageView) view;
    }

    public static void reset(ListItemQuestionCheckAdapter.ViewHolder target) {
        target.text = null;
        target.check = null;
    }
}
