/*
 * Binds ten views of OnLineQuseationTalkActivity from their numeric resource ids and routes clicks
 * on three buttons to the activity's onToolsClick, onSendClick and onAskClick; reset drops all ten
 * references again.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

public class OnLineQuseationTalkActivity$$ViewInjector
{
  /**
   * Each lookup goes through finder.findById on source. A null result throws IllegalStateException
   * naming the field, so a layout that lacks any of these views fails here, and fields assigned
   * before the missing one stay set. Each found view is cast to its field's type, so a view of
   * another class fails with ClassCastException. Click listeners are attached right after their
   * button's field is assigned.
   */
  public static void inject(ButterKnife.Finder finder, final OnLineQuseationTalkActivity target, Object source)
  {
    View view;
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, 2131821537);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821537' for field 'add_tool' and method 'add_tool' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_tool = (Button) view;
    // The listener captures the final target, so the click always reaches the activity being
    // injected, here to show its picture dialog.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onToolsClick();
        }
      });
    view = finder.findById(source, 2131821415);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821415' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (EditText) view;
    view = finder.findById(source, 2131821416);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821416' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (Button) view;
    // Forwards to onSendClick, which checks the trimmed input before sending.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onSendClick();
        }
      });
    view = finder.findById(source, 2131821536);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821536' for field 'talk_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.talk_layout = (LinearLayout) view;
    view = finder.findById(source, 2131821154);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821154' for field 'ask' and method 'ask' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ask = (Button) view;
    // Forwards to onAskClick, whose action depends on the activity's questionType.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onAskClick();
        }
      });
    view = finder.findById(source, 2131821130);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821130' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (CircleImageView) view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131821131);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821131' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, 2131821133);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821133' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingBar = (RatingBar) view;
  }

  /**
   * Only the ten fields are nulled; the click listeners stay attached to the views themselves.
   */
  public static void reset(OnLineQuseationTalkActivity target) {
    target.list_view = null;
    target.add_tool = null;
    target.input = null;
    target.send = null;
    target.talk_layout = null;
    target.ask = null;
    target.photo = null;
    target.name = null;
    target.position = null;
    target.ratingBar = null;
  }
}
