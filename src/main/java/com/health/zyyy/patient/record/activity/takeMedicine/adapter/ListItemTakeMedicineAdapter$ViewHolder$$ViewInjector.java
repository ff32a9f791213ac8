/*
 * Binds the six TextView fields of a list row holder (drug_name, date, frequency, drug_dose,
 * drug_way, unit) to views found by id in source, the row's view. Every lookup is required: a null
 * result throws IllegalStateException naming the field and its id, so the row layout must contain
 * all six views. reset sets the fields back to null, after which a call to bind on that holder
 * would throw a NullPointerException.
 */
package com.health.zyyy.patient.record.activity.takeMedicine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemTakeMedicineAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemTakeMedicineAdapter.ViewHolder target, Object source) {
    // Lookups run in field order, so the first missing view stops injection and leaves every later
    // field unset.
    View view = finder.findById(source, 2131821555);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821555' for field 'drug_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drug_name = (TextView) view;

    view = finder.findById(source, 2131821600);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;

    view = finder.findById(source, 2131821563);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821563' for field 'frequency' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.frequency = (TextView) view;

    view = finder.findById(source, 2131821564);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821564' for field 'drug_dose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drug_dose = (TextView) view;

    view = finder.findById(source, 2131821566);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821566' for field 'drug_way' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drug_way = (TextView) view;

    view = finder.findById(source, 2131821565);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821565' for field 'unit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.unit = (TextView) view;
  }

  public static void reset(ListItemTakeMedicineAdapter.ViewHolder target) {
    target.drug_name = null;
    target.date = null;
    target.frequency = null;
    target.drug_dose = null;
    target.drug_way = null;
    target.unit = null;
  }
}
