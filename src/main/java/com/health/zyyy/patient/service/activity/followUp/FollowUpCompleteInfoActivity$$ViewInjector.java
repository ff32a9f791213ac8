/*
 * Binds the five views of FollowUpCompleteInfoActivity and wires two clicks: the help image calls
 * openImages and submit calls getType. Each lookup throws IllegalStateException at the first
 * missing id, so later fields stay unset. Each cast throws ClassCastException if the layout uses
 * another widget type. reset nulls all five fields but leaves both listeners attached.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class FollowUpCompleteInfoActivity$$ViewInjector {
  /**
   * target must be final because the two anonymous listeners capture it and call back into it on
   * each tap.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.followUp.FollowUpCompleteInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.followup_complete_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821255' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (EditText) view;
    
    view = finder.findById(source, R.id.followup_complete_id_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821256' for field 'idCard' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.idCard = (EditText) view;
    
    view = finder.findById(source, R.id.followup_complete_patient_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821257' for field 'patientId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patientId = (EditText) view;
    
    view = finder.findById(source, R.id.followup_how_to_patient_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821259' for field 'img' and method 'getPatientId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.img = (ImageView) view;
    // The help image and the submit button get separate listeners; a tap on the image only opens
    // the picture screen and sends no request.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.openImages();
        }
      });
    
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // A tap on submit runs getType, which validates the ID card text before any request is built.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.getType();
        }
      });
  }

  public static void reset(com.health.zyyy.patient.service.activity.followUp.FollowUpCompleteInfoActivity target) {
    target.name = null;
    target.idCard = null;
    target.patientId = null;
    target.img = null;
    target.submit = null;
  }
}
