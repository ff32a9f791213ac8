/*
 * Looks up each layout view the activity needs, stores it in the matching field and attaches seven
 * click listeners that call activity methods. Any required view that is missing makes it fail fast
 * with IllegalStateException. The activity calls inject after setContentView, because a lookup
 * made before the layout exists would find nothing and throw. reset nulls the stored fields but
 * leaves the listeners on the views.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterTimeFacultyInfoActivity$$ViewInjector {
  /**
   * Each view is looked up, null-checked, cast to the field's widget type and assigned in turn, so
   * the first missing id aborts with the later fields still unset; a view of another class fails
   * at the cast with ClassCastException.
   */
  public static void inject(final ButterKnife.Finder finder, final RegisterTimeFacultyInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821638' for field 'step_type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    // step_type_1 and type_1_step_2 are touched only in the activity's initViews.
    target.step_type_1 = (LinearLayout) view;
    view = finder.findById(source, R.id.type_1_step_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821640' for field 'type_1_step_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_1_step_2 = (TextView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.more_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821614' for field 'more_info' and method 'more_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    // more_info is both stored and given a listener that opens the faculty description dialog
    // through showFacultyDialog.
    target.more_info = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.showFacultyDialog();
        }
      });
    view = finder.findById(source, R.id.now);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821615' for field 'now' was not found. If this view is optional add '@Optional' annotation.");
    }
    // now, m_time and a_time receive the currentTime, modifiedTime and addedTime of the loaded
    // faculty model in onDataLoaded.
    target.now = (TextView) view;
    view = finder.findById(source, R.id.m_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821617' for field 'm_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.m_time = (TextView) view;
    view = finder.findById(source, R.id.a_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821620' for field 'a_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a_time = (TextView) view;
    view = finder.findById(source, R.id.m_check);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821618' for field 'm_check' and method 'm_check_' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Tapping m_check calls selectPm, which selects m_check and clears a_check without an enabled
    // check of its own; the row listener further down is the one that tests isEnabled.
    target.m_check = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.selectPm();
        }
      });
    view = finder.findById(source, R.id.a_check);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821621' for field 'a_check' and method 'a_check_' was not found. If this view is optional add '@Optional' annotation.");
    }
    // a_check mirrors m_check: its listener calls selectAm, which flips the selection the other
    // way.
    target.a_check = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.selectAm();
        }
      });
    view = finder.findById(source, R.id.select_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821604' for field 'select_card' and method 'select_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    // select_card opens the patient picker via openPatientManage, and the picked patient refills
    // the form in onActivityResult.
    target.select_card = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.openPatientManage();
        }
      });
    view = finder.findById(source, R.id.patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821605' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The four EditTexts bound from here to patient_card each get the activity's text watcher, so
    // any edit re-evaluates whether submit is enabled.
    target.patient_name = (EditText) view;
    view = finder.findById(source, R.id.man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821606' for field 'man' was not found. If this view is optional add '@Optional' annotation.");
    }
    // man and women are read as one choice: the registration sends "1" when man is checked and "2"
    // otherwise.
    target.man = (RadioButton) view;
    view = finder.findById(source, R.id.women);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821607' for field 'women' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.women = (RadioButton) view;
    view = finder.findById(source, R.id.patient_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821608' for field 'patient_phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_phone = (EditText) view;
    view = finder.findById(source, R.id.patient_treate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821609' for field 'patient_treate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_treate = (EditText) view;
    view = finder.findById(source, R.id.patient_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821610' for field 'patient_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_card = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The submit listener sends the registration directly; whether the button can be tapped
    // depends on the enabled state the activity keeps in step with isFormFilled.
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.submitRegister();
        }
      });
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for field 'leftSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    // leftSmall gets no listener here; the activity attaches its own in initViews to show the exit
    // confirmation.
    target.leftSmall = (ImageButton) view;
    // The two row layouts are found only so they can receive click listeners and are not stored,
    // so reset has nothing to clear for them.
    view = finder.findById(source, R.id.m_check_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821616' for method 'm_check' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A tap on the m_check row goes to onPmLayoutClick, which shows a toast instead of selecting
    // when m_check is disabled.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onPmLayoutClick();
        }
      });
    view = finder.findById(source, R.id.a_check_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821619' for method 'a_check' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The a_check row works the same way through onAmLayoutClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onAmLayoutClick();
        }
      });
  }

  /**
   * Nulls every stored view field so the activity no longer holds the views; the listeners set by
   * inject stay attached to the views themselves.
   */
  public static void reset(RegisterTimeFacultyInfoActivity target) {
    target.step_type_1 = null;
    target.type_1_step_2 = null;
    target.name = null;
    target.more_info = null;
    target.now = null;
    target.m_time = null;
    target.a_time = null;
    target.m_check = null;
    target.a_check = null;
    target.select_card = null;
    target.patient_name = null;
    target.man = null;
    target.women = null;
    target.patient_phone = null;
    target.patient_treate = null;
    target.patient_card = null;
    target.submit = null;
    target.leftSmall = null;
  }
}
