/*
 * Finds list_text in a ListItemPossibleSymptomAdapter row and stores it in the holder's key field,
 * throwing IllegalStateException if the id is absent; reset sets key back to null.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemPossibleSymptomAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemPossibleSymptomAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.list_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_text + "' for field 'key' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.key = (TextView) view;
    }

    public static void reset(ListItemPossibleSymptomAdapter.ViewHolder target) {
        target.key = null;
    }
}
