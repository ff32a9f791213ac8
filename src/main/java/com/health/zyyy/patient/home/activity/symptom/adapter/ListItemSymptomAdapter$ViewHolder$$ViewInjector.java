/*
 * Binds the list_item_delete_text TextView and the list_item_delete Button of a
 * ListItemSymptomAdapter row into the holder's text and delete fields. A missing id throws
 * IllegalStateException, and reset clears both fields.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemSymptomAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemSymptomAdapter.ViewHolder target, Object source) {
        View view;
        // The text lookup runs first, so if it fails the delete button is never looked up.
        view = finder.findById(source, R.id.list_item_delete_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_item_delete_text + "' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.text = (TextView) view;

        view = finder.findById(source, R.id.list_item_delete);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_item_delete + "' for field 'delete' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.delete = (Button) view;
    }

    public static void reset(ListItemSymptomAdapter.ViewHolder target) {
        target.text = null;
        target.delete = null;
    }
}
