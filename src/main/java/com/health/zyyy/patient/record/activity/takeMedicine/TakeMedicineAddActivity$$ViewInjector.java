/*
 * Binds TakeMedicineAddActivity's views and click handlers through a ButterKnife.Finder. inject
 * looks up each id in source, throws IllegalStateException if a required view is missing, casts it
 * to the field's type, and attaches listeners that forward clicks to the activity's handler
 * methods. inject must therefore run after the activity's layout is set, since every lookup is
 * required. reset nulls the eight view fields that inject assigned.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class TakeMedicineAddActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views; the activity passes itself through
   * ButterKnife.inject(this).
   */
  public static void inject(ButterKnife.Finder finder, final TakeMedicineAddActivity target, Object source) {
    // One local variable is reused for every lookup, so each step reads the view found just before
    // it.
    View view;
    view = finder.findById(source, R.id.drug_name);
    if (view == null) {
      // A missing view fails at injection time rather than later as a NullPointerException when
      // the field is used.
      throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as an EditText; any other view type throws
    // ClassCastException here.
    target.drug_name = (EditText) view;
    view = finder.findById(source, R.id.start_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821561' for field 'start_time' and method 'start_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.start_time = (TextView) view;
    // The listener captures target, which is why the parameter is final. Each click calls
    // onStartTimeClick, which opens the date picker for the start date.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onStartTimeClick();
        }
      }
    );
    view = finder.findById(source, R.id.stop_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821562' for field 'stop_time' and method 'stop_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.stop_time = (TextView) view;
    // Clicks call onStopTimeClick, which opens the picker only once a start date has been entered.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onStopTimeClick();
        }
      }
    );
    // frequency, drug_dose and unit are bound as fields only and get no listeners; their text is
    // read when saving.
    view = finder.findById(source, R.id.frequency);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821563' for field 'frequency' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.frequency = (EditText) view;
    view = finder.findById(source, R.id.drug_dose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821564' for field 'drug_dose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drug_dose = (EditText) view;
    view = finder.findById(source, R.id.unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821565' for field 'unit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.unit = (EditText) view;
    view = finder.findById(source, R.id.drug_way);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821566' for field 'drug_way' and method 'drug_way' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drug_way = (TextView) view;
    // drug_way is both a field and a click target; clicking it shows or hides type_layout.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onDrugWayClick();
        }
      }
    );
    // type_layout is the panel holding the type_1 to type_8 buttons, and onDrugWayClick toggles
    // it.
    view = finder.findById(source, R.id.type_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_layout = (LinearLayout) view;
    // The type_1 to type_8 views are not kept in fields; each only gets a listener that hides
    // type_layout and writes one fixed label into drug_way.
    view = finder.findById(source, R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821552' for method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType1Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821553' for method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType2Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821554' for method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType3Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821560' for method 'type_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType4Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821567' for method 'type_5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType5Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821568' for method 'type_6' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType6Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821569' for method 'type_7' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType7Click();
        }
      }
    );
    view = finder.findById(source, R.id.type_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821570' for method 'type_8' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onType8Click();
        }
      }
    );
    // This id is the right header button, which HeaderView labels as save in onCreate; its click
    // starts onSaveClick.
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onSaveClick();
        }
      }
    );
  }

  /**
   * Only the eight fields are cleared; the listeners attached in inject remain on the views.
   */
  public static void reset(TakeMedicineAddActivity target) {
    target.drug_name = null;
    target.start_time = null;
    target.stop_time = null;
    target.frequency = null;
    target.drug_dose = null;
    target.unit = null;
    target.drug_way = null;
    target.type_layout = null;
  }
}
