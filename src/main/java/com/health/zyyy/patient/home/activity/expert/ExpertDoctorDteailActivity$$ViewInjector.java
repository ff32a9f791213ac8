/*
 * Binds ExpertDoctorDteailActivity's view fields to views found in a source, and wires two click
 * handlers. inject looks up each id through the ButterKnife finder, throws IllegalStateException
 * naming the field when a view is missing, casts the view to the field's declared type, and sets
 * it on the target. The ask button and the layout_network_hospital_search view get listeners that
 * call ask() and goNetworkHospital(). reset nulls every field that inject set, in the same order.
 * inject must run only after the source holds the inflated layout, or the first lookup throws.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ExpertDoctorDteailActivity$$ViewInjector {
  /**
   * source is the object the finder searches for views. target is final because the anonymous
   * listeners below capture it and call its methods when clicked.
   */
  public static void inject(ButterKnife.Finder finder, final ExpertDoctorDteailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.doctor_photo);
    // Every binding is required: a missing view stops injection at that point with an exception
    // and leaves the later fields unassigned. The message gives the id as a number, together with
    // the field name.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821130" + "' for field 'doctor_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view in the layout matches the field type; a view of another type
    // throws ClassCastException here rather than the IllegalStateException above.
    target.doctor_photo = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131820702" + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821131" + "' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, R.id.ratingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821133" + "' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingBar = (RatingBar) view;
    // ask is both a field and a click target, so its message names both the field and the method.
    view = finder.findById(source, R.id.ask);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821154" + "' for field 'ask' and method 'ask' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ask = (Button) view;
    // The listener goes on the same view that was just assigned to target.ask, and it calls
    // target.ask() on every click with no check of its own.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.ask();
        }
      });
    // Plain text fields follow, each bound with the same lookup, null check and cast.
    view = finder.findById(source, R.id.especial_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821145" + "' for field 'especial_skill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.especial_skill = (TextView) view;
    view = finder.findById(source, R.id.place);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821250" + "' for field 'place' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.place = (TextView) view;
    view = finder.findById(source, R.id.register_fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821251" + "' for field 'register_fee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.register_fee = (TextView) view;
    // star_1 through star_14 are fourteen ImageViews bound one after another with the same
    // required-view check; the activity later reveals them by week number.
    view = finder.findById(source, R.id.star_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821236" + "' for field 'star_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_1 = (ImageView) view;
    view = finder.findById(source, R.id.star_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821243" + "' for field 'star_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_2 = (ImageView) view;
    view = finder.findById(source, R.id.star_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821237" + "' for field 'star_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_3 = (ImageView) view;
    view = finder.findById(source, R.id.star_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821244" + "' for field 'star_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_4 = (ImageView) view;
    view = finder.findById(source, R.id.star_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821238" + "' for field 'star_5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_5 = (ImageView) view;
    view = finder.findById(source, R.id.star_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821245" + "' for field 'star_6' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_6 = (ImageView) view;
    view = finder.findById(source, R.id.star_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821239" + "' for field 'star_7' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_7 = (ImageView) view;
    view = finder.findById(source, R.id.star_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821246" + "' for field 'star_8' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_8 = (ImageView) view;
    view = finder.findById(source, R.id.star_9);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821240" + "' for field 'star_9' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_9 = (ImageView) view;
    view = finder.findById(source, R.id.star_10);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821247" + "' for field 'star_10' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_10 = (ImageView) view;
    view = finder.findById(source, R.id.star_11);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821241" + "' for field 'star_11' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_11 = (ImageView) view;
    view = finder.findById(source, R.id.star_12);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821248" + "' for field 'star_12' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_12 = (ImageView) view;
    view = finder.findById(source, R.id.star_13);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821242" + "' for field 'star_13' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_13 = (ImageView) view;
    view = finder.findById(source, R.id.star_14);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821249" + "' for field 'star_14' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.star_14 = (ImageView) view;
    // This view has no field. It is looked up only to receive a click listener, so reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.layout_network_hospital_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131821685" + "' for method 'goNetworkHospital' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Clicking it calls target.goNetworkHospital(). reset only clears fields, so this listener and
    // the one on ask stay attached to their views.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.goNetworkHospital();
        }
      });
  }

  /**
   * Nulls all twenty-two view fields that inject assigns. It touches no views and removes no click
   * listeners, and assigning null works whether or not inject finished.
   */
  public static void reset(ExpertDoctorDteailActivity target) {
    target.doctor_photo = null;
    target.name = null;
    target.position = null;
    target.ratingBar = null;
    target.ask = null;
    target.especial_skill = null;
    target.place = null;
    target.register_fee = null;
    target.star_1 = null;
    target.star_2 = null;
    target.star_3 = null;
    target.star_4 = null;
    target.star_5 = null;
    target.star_6 = null;
    target.star_7 = null;
    target.star_8 = null;
    target.star_9 = null;
    target.star_10 = null;
    target.star_11 = null;
    target.star_12 = null;
    target.star_13 = null;
    target.star_14 = null;
  }
}
