/*
 * Binds HomeActivity's layout views to its fields and attaches two click handlers;
 * HomeActivity.onCreate reaches inject through ButterKnife.inject(this). inject must run after
 * setContentView, because every lookup goes through finder against source. Every binding is
 * required, so a missing view stops injection with an IllegalStateException that names the field.
 * reset nulls the same fields so the activity stops holding the views.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class HomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.home.HomeActivity target, Object source) {
    // One local View is reused for every lookup, so each field must be assigned before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, R.id.home_help_page);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821327' for field 'home_help_page' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.home_help_page = view;
    
    
    view = finder.findById(source, R.id.activity_1);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821330' for field 'activity_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.activity_1 = (RadioButton) view;
    
    
    view = finder.findById(source, R.id.activity_2);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821331' for field 'activity_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.activity_2 = (RadioButton) view;
    
    
    view = finder.findById(source, R.id.activity_3);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821334' for field 'activity_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.activity_3 = (RadioButton) view;
    
    
    view = finder.findById(source, R.id.activity_4);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821335' for field 'activity_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.activity_4 = (RadioButton) view;
    
    
    view = finder.findById(source, R.id.container);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820718' for field 'mContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.mContainer = (FrameLayout) view;
    
    
    // The floating action view is stored in lucky_action and also gets a listener that calls
    // openHongbao, matching that method's @OnClick.
    view = finder.findById(source, R.id.fab_action);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821328' for field 'lucky_action' and method 'hongbao' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.lucky_action = (ImageView) view;
    
    
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override 
        public void onClick(View v) {
          
          target.openHongbao();
        }
      });
    
    view = finder.findById(source, R.id.activity_3_unread);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821333' for field 'unReadNewArticle' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    target.unReadNewArticle = view;
    
    
    // activity_5 has no field; it is looked up only to attach the goNetworkHospital listener, yet
    // it is still required.
    view = finder.findById(source, R.id.activity_5);
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821332' for method 'goNetworkHospital' was not found. If this view is optional add '@Optional' annotation.");
    }
    
    
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override 
        public void onClick(View v) {
          
          target.goNetworkHospital();
        }
      });
    
  }

  /**
   * Nulls exactly the fields that inject sets; the two click listeners stay on their views and
   * still capture target.
   */
  public static void reset(com.health.zyyy.patient.home.activity.home.HomeActivity target) {
    target.home_help_page = null;
    target.activity_1 = null;
    target.activity_2 = null;
    target.activity_3 = null;
    target.activity_4 = null;
    target.mContainer = null;
    target.lucky_action = null;
    target.unReadNewArticle = null;
  }
}
