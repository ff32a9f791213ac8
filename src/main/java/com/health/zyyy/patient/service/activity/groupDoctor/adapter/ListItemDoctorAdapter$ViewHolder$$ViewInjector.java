/*
 * Binds the three views of a doctor row to a ListItemDoctorAdapter.ViewHolder. inject looks up
 * each id in source and throws when one is missing. It stores each view in the holder's field and
 * attaches the add button's click listener. reset nulls those fields again.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemDoctorAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.faculty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821774' for field 'faculty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty = (TextView) view;
    view = finder.findById(source, com.qq.mid.R.id.add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820568' for field 'add' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add = (Button) view;
    // The listener calls onAddClick on this same holder, so the holder's doctor must be bound
    // before a click arrives.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onAddClick();
        }
      });
  }

  /**
   * Only the view fields are cleared; the holder's doctor is left as it was.
   */
  public static void reset(ListItemDoctorAdapter.ViewHolder target) {
    target.name = null;
    target.faculty = null;
    target.add = null;
  }
}
