/*
 * Binds the three views of a GridItemPossibleDiseaseAdapter row to its ViewHolder fields, and
 * clears them again. inject looks up each id in source through the ButterKnife finder and casts
 * the result to the field's type. A missing id throws IllegalStateException naming the id and the
 * field. reset nulls the same three fields.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class GridItemPossibleDiseaseAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final GridItemPossibleDiseaseAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.list_text_1);
        // A missing id stops the injection here, so any field after it stays unset.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_text_1 + "' for field 'list_text_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_text_1 = (TextView) view;

        view = finder.findById(source, R.id.list_text_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_text_2 + "' for field 'list_text_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_text_2 = (TextView) view;

        view = finder.findById(source, R.id.layout_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.layout_2 + "' for field 'layout_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.layout_2 = (LinearLayout) view;
    }

    /**
     * Drops the holder's view references; inject has to run again before the holder is bound.
     */
    public static void reset(GridItemPossibleDiseaseAdapter.ViewHolder target) {
        target.list_text_1 = null;
        target.list_text_2 = null;
        target.layout_2 = null;
    }
}
