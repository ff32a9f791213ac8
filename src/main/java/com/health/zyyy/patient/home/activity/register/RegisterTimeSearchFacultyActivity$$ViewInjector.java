/*
 * Binds four views of the keyword search screen to the activity's fields by resource id, and
 * clears them again. inject looks the views up one after another and throws IllegalStateException
 * naming the field as soon as one is missing, so fields bound before that point stay set. reset
 * nulls all four fields.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterTimeSearchFacultyActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final RegisterTimeSearchFacultyActivity target, Object source)
  {
    View view = finder.findById(source, R.id.step_type_1);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131821638' for field 'step_type_1' was not found. If this view is optional add '@Optional' annotation.");
    // The cast runs after the null check, so a view with the right id but a different widget class
    // fails with ClassCastException rather than IllegalStateException.
    target.step_type_1 = ((LinearLayout)view);
    view = finder.findById(source, R.id.type_1_step_1);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131821639' for field 'type_1_step_1' was not found. If this view is optional add '@Optional' annotation.");
    target.type_1_step_1 = ((TextView)view);
    view = finder.findById(source, R.id.list_view);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    target.list_view = ((ListView)view);
    view = finder.findById(source, R.id.empty);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    target.empty = ((TextView)view);
  }

  /**
   * After this, any access to the four fields before another inject fails with
   * NullPointerException.
   */
  public static void reset(RegisterTimeSearchFacultyActivity target)
  {
    target.step_type_1 = null;
    target.type_1_step_1 = null;
    target.list_view = null;
    target.empty = null;
  }
}
