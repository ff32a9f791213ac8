/*
 * Binds the edit screen's views to the activity's fields and routes their clicks to its methods.
 * The activity calls it through ButterKnife.inject in onCreate, after the layout is set. Each
 * lookup goes through the finder against the given source. A missing view throws
 * IllegalStateException at once, so a layout that lacks any listed id fails as the screen opens
 * rather than later on a null field. The casts assume the layout's view types match the field
 * types; otherwise a ClassCastException is thrown. reset clears only the field references that
 * inject assigned.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class MedicalReminderEditActivity$$ViewInjector {
  /**
   * target is final because each anonymous click listener captures it. The listeners call back
   * into the activity for as long as the views hold them.
   */
  public static void inject(ButterKnife.Finder finder, final MedicalReminderEditActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.drug_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drug_name = (EditText) view;
    view = finder.findById(source, R.id.start_day);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821556' for field 'start_day' and method 'start_day' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.start_day = (TextView) view;
    // Tapping the start date opens the wheel date dialog with the date text currently shown.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showDatePicker();
        }
      });
    // This id comes from a different R class than the others, so the layout must use that exact id
    // for the lookup to succeed.
    view = finder.findById(source, com.qq.mid.R.id.add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820568' for field 'add' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add = (ImageView) view;
    // The add button opens a time picker, and a newly chosen time is added to the activity's list
    // of reminder times.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showTimePicker();
        }
      });
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.rate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821558' for field 'rate' and method 'rate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rate = (TextView) view;
    // Tapping the rate text shows or hides type_layout, which holds the four frequency choices
    // bound below.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.toggleTypeLayout();
        }
      });
    view = finder.findById(source, R.id.type_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.toggle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821559' for field 'toggle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toggle = (ToggleButton) view;
    view = finder.findById(source, R.id.list_line);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821557' for field 'list_line' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_line = (ImageView) view;
    // The four type views get no field, only a click listener. Each listener stores one rate type
    // code, from "0" for type_1 to "3" for type_4, and hides type_layout again.
    view = finder.findById(source, R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821552' for method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectRateType0();
        }
      });
    view = finder.findById(source, R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821553' for method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectRateType1();
        }
      });
    view = finder.findById(source, R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821554' for method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectRateType2();
        }
      });
    view = finder.findById(source, R.id.type_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821560' for method 'type_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectRateType3();
        }
      });
    // The header's right button saves the reminder; the screen closes only when every required
    // input is filled.
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.saveReminder();
        }
      });
  }

  /**
   * Nulls the eight fields that inject assigned. The click listeners already set on the views are
   * not removed here.
   */
  public static void reset(MedicalReminderEditActivity target) {
    target.drug_name = null;
    target.start_day = null;
    target.add = null;
    target.list_view = null;
    target.rate = null;
    target.type_layout = null;
    target.toggle = null;
    target.list_line = null;
  }
}
