/*
 * Binds HomeNewsActivity's views. inject finds four required views and stores them in the
 * activity's fields, attaches send to the talk_send button, and wires the two floating buttons to
 * fbActon1 and fbActon2. Any missing id throws IllegalStateException and stops binding at that
 * point. reset nulls the four stored fields so the activity no longer holds its views.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mdp.collect.widget.floatingactionbutton.FloatingActionsMenu;

import zj.health.zyyy.R;

public class HomeNewsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeNewsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.list_view
          + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout uses this widget class at list_view. Any other class there fails
    // with ClassCastException rather than the IllegalStateException above.
    target.list_view = (PullToRefreshListView) (view);
    view = finder.findById(source, R.id.right_labels);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.right_labels
          + "' for field 'fb_menu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fb_menu = (FloatingActionsMenu) (view);
    view = finder.findById(source, R.id.talk_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.talk_edit
          + "' for field 'talk_edit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.talk_edit = (EditText) (view);
    view = finder.findById(source, R.id.talk_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.talk_send
          + "' for field 'talk_send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    // talk_send is both stored and given the send listener, so one lookup serves the field and the
    // handler.
    target.talk_send = (Button) (view);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.send();
      }
    });
    // fb_btn_1 and fb_btn_2 only receive listeners and are never stored, which is why reset leaves
    // them alone.
    view = finder.findById(source, R.id.fb_btn_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.fb_btn_1
          + "' for method 'fbActon1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.fbActon1();
      }
    });
    view = finder.findById(source, R.id.fb_btn_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.fb_btn_2
          + "' for method 'fbActon2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.fbActon2();
      }
    });
  }

  /**
   * Clears only the fields. Listeners set in inject stay attached to the views.
   */
  public static void reset(HomeNewsActivity target) {
    target.list_view = null;
    target.fb_menu = null;
    target.talk_edit = null;
    target.talk_send = null;
  }
}
