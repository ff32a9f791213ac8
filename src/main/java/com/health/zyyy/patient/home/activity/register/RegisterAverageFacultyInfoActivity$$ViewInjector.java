/*
 * Binds the activity's widget fields to views looked up by numeric resource id, and casts each
 * view to the field's declared type. For the clickable views it also attaches listeners that
 * forward clicks to the activity's handler methods. The view is held in one reused local, so each
 * listener is attached right after its own lookup and before the next one. reset clears only the
 * field references, and leaves any listeners still attached to the views.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class RegisterAverageFacultyInfoActivity$$ViewInjector {
  /**
   * Every lookup is required. The first missing view throws, so fields looked up earlier stay
   * assigned and later ones stay null. The target is final so that the anonymous listeners can
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821641);
    // The message names the field the id was meant for, which is the only link to the activity
    // shown here. The "@Optional" hint describes how to relax the check.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821641' for field 'step_type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another class than the field's type fails here with a ClassCastException, not with
    // the null check above.
    target.step_type_2 = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131821643);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821643' for field 'type_2_step_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_2_step_2 = (android.widget.TextView) view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, 2131821614);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821614' for field 'more_info' and method 'more_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.more_info = (android.widget.TextView) view;
    // Clicking the more_info text shows the faculty info dialog. That dialog exists only after the
    // activity's onDataLoaded has run, so earlier clicks do nothing.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showFacultyInfoDialog();
        }
      });
    view = finder.findById(source, 2131821615);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821615' for field 'now' and method 'now' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.now = (android.widget.TextView) view;
    // The now text and the date_pick image further down both open the same time-list dialog.
    // Picking an item from that dialog is the only code path that writes text into now.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showNowTimeDialog();
        }
      });
    view = finder.findById(source, 2131821617);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821617' for field 'm_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.m_time = (android.widget.TextView) view;
    view = finder.findById(source, 2131821620);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821620' for field 'a_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a_time = (android.widget.TextView) view;
    view = finder.findById(source, 2131821602);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821602' for field 'date_pick' and method 'date_pick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date_pick = (android.widget.ImageView) view;
    // Opens the time-list dialog; before the faculty detail has loaded the dialog is null and the
    // click is ignored.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showDatePickDialog();
        }
      });
    view = finder.findById(source, 2131821618);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821618' for field 'm_check' and method 'm_check_' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.m_check = (android.widget.ImageButton) view;
    // Clicking the morning button selects it and deselects the afternoon button, keeping exactly
    // one of the two selected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectMorningCheck();
        }
      });
    view = finder.findById(source, 2131821621);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821621' for field 'a_check' and method 'a_check_' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.a_check = (android.widget.ImageButton) view;
    // The mirror of the morning handler: selects a_check and clears m_check. The submission reads
    // only a_check's selected state.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectAfternoonCheck();
        }
      });
    view = finder.findById(source, 2131821604);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821604' for field 'select_card' and method 'select_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.select_card = (android.widget.TextView) view;
    // Starts the patient picker with a request code that the activity's onActivityResult matches
    // before it copies the chosen patient into the form.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.startPatientSelect();
        }
      });
    view = finder.findById(source, 2131821605);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821605' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_name = (android.widget.EditText) view;
    view = finder.findById(source, 2131821606);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821606' for field 'man' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.man = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131821607);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821607' for field 'women' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.women = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131821608);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821608' for field 'patient_phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_phone = (android.widget.EditText) view;
    view = finder.findById(source, 2131821609);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821609' for field 'patient_treate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_treate = (android.widget.EditText) view;
    view = finder.findById(source, 2131821610);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821610' for field 'patient_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_card = (android.widget.EditText) view;
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    // A click on submit only shows the confirmation dialog. The request is sent later, from the
    // activity's DialogInterface onClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showSubmitDialog();
        }
      });
    view = finder.findById(source, 2131821119);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for field 'leftSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field gets no listener here. The activity attaches its own listener in initViews, after
    // injection, to show the exit confirmation.
    target.leftSmall = (android.widget.ImageButton) view;
    // This view is bound only for its click handler and is stored in no field. Clicks on it select
    // the morning option, just like clicks on m_check.
    view = finder.findById(source, 2131821616);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821616' for method 'm_check' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getType();
        }
      });
    // The afternoon counterpart of the layout binding above. It has no field and calls
    // selectAfternoonLayout, which has the same effect as clicking a_check.
    view = finder.findById(source, 2131821619);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821619' for method 'a_check' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.selectAfternoonLayout();
        }
      });
  }

  /**
   * Sets each field that inject assigned back to null, so the activity stops holding those view
   * references. The two views bound only to methods have no field to clear.
   */
  public static void reset(com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity target) {
    target.step_type_2 = null;
    target.type_2_step_2 = null;
    target.name = null;
    target.more_info = null;
    target.now = null;
    target.m_time = null;
    target.a_time = null;
    target.date_pick = null;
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
