/*
 * Wires a ListItemPossibleDoseaseAdapter row. inject finds the grid, faculty name, arrow, header
 * layout, more_layout and four action buttons in source and stores each one in the holder. It also
 * attaches click listeners that call back into the same holder: the header goes to toggleMore, and
 * each action button goes to its own onActionNClick method. Every id is required, so a missing one
 * throws IllegalStateException, and a view of the wrong type fails its cast. reset only nulls the
 * nine fields.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollGridView;

import zj.health.zyyy.R;

public class ListItemPossibleDoseaseAdapter$ViewHolder$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it. Every listener calls into
     * this one holder instance, so a click acts on whichever faculty the holder was last bound to.
     */
    public static void inject(ButterKnife.Finder finder, final ListItemPossibleDoseaseAdapter.ViewHolder target, Object source) {
        View view;
        // Lookups run in this order, and the first missing id stops all the ones after it.
        view = finder.findById(source, R.id.grideView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.grideView + "' for field 'grideView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.grideView = (ScrollGridView) view;

        view = finder.findById(source, R.id.faculty_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.faculty_name + "' for field 'faculty_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.faculty_name = (TextView) view;

        view = finder.findById(source, R.id.arrow);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.arrow + "' for field 'arrow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.arrow = (ImageView) view;

        // faculty_layout is both stored as a field and used as the click target for toggleMore,
        // which is why its error message names a method as well.
        view = finder.findById(source, R.id.faculty_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.faculty_layout + "' for field 'faculty_layout' and method 'arrow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.faculty_layout = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.toggleMore();
                    }
                });

        view = finder.findById(source, R.id.more_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.more_layout + "' for field 'more_layout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.more_layout = (LinearLayout) view;

        // The four buttons follow one pattern: action_1 through action_4 call onAction1Click
        // through onAction4Click in that order.
        view = finder.findById(source, R.id.action_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.action_1 + "' for field 'action_1' and method 'action_1' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.action_1 = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onAction1Click();
                    }
                });

        view = finder.findById(source, R.id.action_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.action_2 + "' for field 'action_2' and method 'action_2' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.action_2 = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onAction2Click();
                    }
                });

        view = finder.findById(source, R.id.action_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.action_3 + "' for field 'action_3' and method 'action_3' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.action_3 = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onAction3Click();
                    }
                });

        view = finder.findById(source, R.id.action_4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.action_4 + "' for field 'action_4' and method 'action_4' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.action_4 = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onAction4Click();
                    }
                });
    }

    /**
     * Only the fields are cleared; the listeners set in inject stay on the views and still point
     * at target.
     */
    public static void reset(ListItemPossibleDoseaseAdapter.ViewHolder target) {
        target.grideView = null;
        target.faculty_name = null;
        target.arrow = null;
        target.faculty_layout = null;
        target.more_layout = null;
        target.action_1 = null;
        target.action_2 = null;
        target.action_3 = null;
        target.action_4 = null;
    }
}
