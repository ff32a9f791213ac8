/*
 * Binds the eight view fields of MedicalHistoryAddActivity and wires their click handlers. The
 * time field opens the date picker, the type field toggles the option list, the three options each
 * pick a type, and the header's right button submits. Every view is required, so a layout that
 * lacks any of them makes inject throw IllegalStateException before the later views are bound.
 * reset clears the fields but leaves the listeners on the views.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

// Generated code from Butter Knife. Do not modify!
public class MedicalHistoryAddActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can call back into the activity after inject
   * returns.
   */
  public static void inject(ButterKnife.Finder finder, final MedicalHistoryAddActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time_text' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.time_text = (TextView) view;
      // Each tap opens a new date dialog that starts from the current time text.
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.showDatePicker();
          }
        });
    }
    view = finder.findById(source, zj.health.zyyy.R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821549' for field 'type_text' and method 'type' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_text = (TextView) view;
      // Each tap calls getType, which shows or hides type_layout.
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.getType();
          }
        });
    }
    // detail_text and name_text get no listener; submitRecord reads their text directly.
    view = finder.findById(source, zj.health.zyyy.R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail_text' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.detail_text = (EditText) view;
    }
    view = finder.findById(source, zj.health.zyyy.R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name_text' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.name_text = (EditText) view;
    }
    // type_layout holds the three type options that getType shows and hides.
    view = finder.findById(source, zj.health.zyyy.R.id.type_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_layout = (LinearLayout) view;
    }
    view = finder.findById(source, zj.health.zyyy.R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821552' for field 'type_1' and method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_1 = (TextView) view;
      // The three option listeners each call their own select method, which sets recordType to
      // "1", "2" or "3" and hides the option list.
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.selectType1();
          }
        });
    }
    view = finder.findById(source, zj.health.zyyy.R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821553' for field 'type_2' and method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_2 = (TextView) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.selectType2();
          }
        });
    }
    view = finder.findById(source, zj.health.zyyy.R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821554' for field 'type_3' and method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_3 = (TextView) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.selectType3();
          }
        });
    }
    // The header button only gets a listener; no field holds it, so reset has nothing to clear for
    // it.
    view = finder.findById(source, zj.health.zyyy.R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // Tapping sends the record only when all four text fields are filled; otherwise submitRecord
      // shows a toast.
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.submitRecord();
          }
        });
    }
  }

  /**
   * Nulls every bound field, so the activity must not use them until inject runs again; the click
   * listeners stay attached and still call into target.
   */
  public static void reset(MedicalHistoryAddActivity target) {
    target.time_text = null;
    target.type_text = null;
    target.detail_text = null;
    target.name_text = null;
    target.type_layout = null;
    target.type_1 = null;
    target.type_2 = null;
    target.type_3 = null;
  }
}
