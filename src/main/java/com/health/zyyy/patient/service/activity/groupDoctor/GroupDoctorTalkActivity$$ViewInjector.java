/*
 * Binds five views of the talk layout to the activity's fields and wires two click handlers. Each
 * lookup throws IllegalStateException if its view is absent, and the lookups stop at the first
 * failure, so no later field is assigned. The field names do not always follow the ids: talk_edit
 * becomes input and online_input_layout becomes talk_layout. reset clears all five references
 * again.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class GroupDoctorTalkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupDoctorTalkActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (null == view) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) (view);
    view = finder.findById(source, R.id.add_tool);
    if (null == view) {
      throw new IllegalStateException("Required view with id '2131821537' for field 'add_tool' and method 'add_tool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_tool = (Button) (view);
    // A tap on the add_tool button runs choosePhoto, which asks for the camera permission before
    // sending a photo.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View clicked)
      {
        target.choosePhoto();
      }
    });
    view = finder.findById(source, R.id.talk_edit);
    if (null == view) {
      throw new IllegalStateException("Required view with id '2131821415' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The talk_edit view is bound to input, which the text watcher and sendTalk read.
    target.input = (EditText) (view);
    view = finder.findById(source, R.id.talk_send);
    if (null == view) {
      throw new IllegalStateException("Required view with id '2131821416' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (Button) (view);
    // A tap on the talk_send button runs sendTalk, which checks the trimmed text before anything
    // is sent.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View clicked)
      {
        target.sendTalk();
      }
    });
    view = finder.findById(source, R.id.online_input_layout);
    if (null == view) {
      throw new IllegalStateException("Required view with id '2131821536' for field 'talk_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.talk_layout = (LinearLayout) (view);
  }
  /**
   * Nulls every view this class assigns, so the activity holds no view references afterwards.
   */
  public static void reset(GroupDoctorTalkActivity target) {
    target.list_view = null;
    target.add_tool = null;
    target.input = null;
    target.send = null;
    target.talk_layout = null;
  }
}
