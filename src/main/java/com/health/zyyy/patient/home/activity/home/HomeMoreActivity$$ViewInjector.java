/*
 * Wires click handling for the more-services screen. inject looks up each clickable cell of
 * HomeMoreActivity's layout by id through the supplied finder. It then attaches a listener that
 * forwards the click to the matching package-private handler on the activity. Every lookup is
 * required, so a layout lacking any of these ids makes inject throw IllegalStateException before
 * later cells are wired. No fields are bound, which is why reset has nothing to clear.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

/**
 * Sits in the activity's package so its listeners can reach the handlers, which have
 * package-private access.
 */
public class HomeMoreActivity$$ViewInjector {
  /**
   * Binds the cells with ids 1_1 through 4_3 in that order. The activity calls
   * ButterKnife.inject(this) right after setContentView, so source is the activity and the ids
   * must already be in its layout.
   */
  public static void inject(ButterKnife.Finder finder, final HomeMoreActivity target, Object source) {
    // One local is reused for every lookup. Each listener calls a method on target and never reads
    // this variable, so overwriting it in the next block does not cross-wire clicks.
    View view;
    view = finder.findById(source, R.id.server_home_function_1_1);
    // A missing id aborts binding here. The message names both the numeric id and the handler
    // method, and every cell after this one is left without a listener.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_1
          + "' for method 'hospitalLocation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // target is final so these anonymous listeners can capture it. The clicked view p0 is ignored
    // because every handler takes no arguments.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.hospitalLocation();
      }
    });
    view = finder.findById(source, R.id.server_home_function_1_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_2
          + "' for method 'reportSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.reportSend();
      }
    });
    view = finder.findById(source, R.id.server_home_function_1_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_3
          + "' for method 'physicalRegister' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.physicalRegister();
      }
    });
    view = finder.findById(source, R.id.server_home_function_1_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_4
          + "' for method 'healthy' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.healthy();
      }
    });
    // Cells 1_5 to 1_8 call service_action_1 to service_action_4, so the handler number is the
    // cell number minus four. Keep each pair together when editing.
    view = finder.findById(source, R.id.server_home_function_1_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_5
          + "' for method 'service_action_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.service_action_1();
      }
    });
    view = finder.findById(source, R.id.server_home_function_1_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_6
          + "' for method 'service_action_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.service_action_2();
      }
    });
    view = finder.findById(source, R.id.server_home_function_1_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_7
          + "' for method 'service_action_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.service_action_3();
      }
    });
    view = finder.findById(source, R.id.server_home_function_1_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_1_8
          + "' for method 'service_action_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.service_action_4();
      }
    });
    // Ids 2_1 to 2_4 forward to register, intPatient, outPatient and treatmentGuide, in that
    // order.
    view = finder.findById(source, R.id.server_home_function_2_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_2_1
          + "' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.register();
      }
    });
    view = finder.findById(source, R.id.server_home_function_2_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_2_2
          + "' for method 'intPatient' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.intPatient();
      }
    });
    view = finder.findById(source, R.id.server_home_function_2_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_2_3
          + "' for method 'outPatient' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.outPatient();
      }
    });
    view = finder.findById(source, R.id.server_home_function_2_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_2_4
          + "' for method 'treatmentGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.treatmentGuide();
      }
    });
    // Ids 3_1 and 3_2 go to priceSearch and medicalPolicy, the handlers that open web pages in
    // HomeWebClientActivity.
    view = finder.findById(source, R.id.server_home_function_3_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_3_1
          + "' for method 'priceSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.priceSearch();
      }
    });
    view = finder.findById(source, R.id.server_home_function_3_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_3_2
          + "' for method 'medicalPolicy' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.medicalPolicy();
      }
    });
    view = finder.findById(source, R.id.server_home_function_4_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_4_1
          + "' for method 'questionUs' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.questionUs();
      }
    });
    view = finder.findById(source, R.id.server_home_function_4_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_4_2
          + "' for method 'customerService' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.customerService();
      }
    });
    // Last binding. A cell added to the layout with an @OnClick handler needs its own block with
    // the same null check, or its click never reaches the activity.
    view = finder.findById(source, R.id.server_home_function_4_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.server_home_function_4_3
          + "' for method 'feedBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.feedBack();
      }
    });
  }

  /**
   * Empty because inject only attaches listeners and stores no view references on the target. The
   * listeners stay on the views.
   */
  public static void reset(HomeMoreActivity target) {
  }
}
