/*
 * Binds the single list_text TextView of a ListItemBodyAdapter row into its holder's list_text
 * field, throwing IllegalStateException if the row lacks that id; reset clears the field again.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemBodyAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemBodyAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.list_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_text + "' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.list_text = (TextView) view;
    }

    public static void reset(ListItemBodyAdapter.ViewHolder target) {
        target.list_text = null;
    }
}
