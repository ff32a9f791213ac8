/*
 * Binds four views of the faculty list screen to the activity's fields and wires the header's
 * small right button to the activity's getType. inject checks each view in turn and throws
 * IllegalStateException naming the first one that is missing. The button is looked up only to
 * attach the listener and is not stored. reset clears only the four fields.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterTimeSecondFacultyActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final RegisterTimeSecondFacultyActivity target, Object source)
  {
    View view = finder.findById(source, R.id.step_type_1);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131821638' for field 'step_type_1' was not found. If this view is optional add '@Optional' annotation.");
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
    view = finder.findById(source, R.id.header_right_small);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    // The listener captures target, which is why the parameter is final. Each click calls getType,
    // which either creates or reuses the search dialog.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.getType();
      }
    });
  }

  /**
   * Only the bound fields are nulled. The header button keeps its listener, and with it a
   * reference to the activity.
   */
  public static void reset(RegisterTimeSecondFacultyActivity target)
  {
    target.step_type_1 = null;
    target.type_1_step_1 = null;
    target.list_view = null;
    target.empty = null;
  }
}
