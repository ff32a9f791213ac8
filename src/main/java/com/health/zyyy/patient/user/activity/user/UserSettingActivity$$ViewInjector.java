/*
 * Binds the settings screen's views and taps. Seven views are stored in fields, and seven taps are
 * routed to account info, the two toggles, phone, password, the version row (onShareClick) and
 * submit (onHomeClick), the last two having no field. Lookups run in a fixed order, and the first
 * missing id throws IllegalStateException, leaving earlier fields set and later ones null.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserSettingActivity$$ViewInjector {
  /**
   * The source layout must contain all nine ids, including user_verion and submit, which have no
   * field, or inject fails.
   */
  public static void inject(ButterKnife.Finder finder, final UserSettingActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_verison_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821720' for field 'tv_version' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_version = (TextView) view;
    view = finder.findById(source, R.id.user_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821721' for field 'user_info' and method 'user_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_info = (LinearLayout) view;
    // user_info is a LinearLayout, so the whole row is the tap target that reaches
    // onAccountInfoClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onAccountInfoClick();
        }
      });
    view = finder.findById(source, R.id.news_toggle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821722' for field 'news_toggle' and method 'news_toggle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.news_toggle = (ToggleButton) view;
    // A ToggleButton flips its checked state before this listener fires, which is why
    // onNewsToggleClick sees the new state and sets it back.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onNewsToggleClick();
        }
      });
    view = finder.findById(source, R.id.voice_toggle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821723' for field 'voice_toggle' and method 'voice_toggle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.voice_toggle = (ToggleButton) view;
    // Same ordering as the news toggle: onVoiceToggleClick runs after the button has already
    // changed state.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onVoiceToggleClick();
        }
      });
    view = finder.findById(source, R.id.user_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821724' for field 'user_phone' and method 'user_phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_phone = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onPhoneClick();
        }
      });
    view = finder.findById(source, R.id.user_password);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821725' for field 'user_password' and method 'user_password' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_password = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onPasswordClick();
        }
      });
    view = finder.findById(source, R.id.phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (TextView) view;
    // Only a listener is attached; the activity keeps no reference to this row.
    view = finder.findById(source, R.id.user_verion);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821719' for method 'share' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onShareClick();
        }
      });
    // The submit id is looked up in this layout too, and a tap on it leads to onHomeClick.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onHomeClick();
        }
      });
  }

  /**
   * Only the seven references are cleared; every listener set in inject stays attached to its
   * view.
   */
  public static void reset(UserSettingActivity target) {
    target.tv_version = null;
    target.user_info = null;
    target.news_toggle = null;
    target.voice_toggle = null;
    target.user_phone = null;
    target.user_password = null;
    target.phone = null;
  }
}
