/*
 * Looks up each view the doctor detail screen needs, stores it in the matching activity field, and
 * attaches click listeners that call the activity's handler methods. The lookups run in a fixed
 * order, and the first view that is missing throws IllegalStateException naming its field or
 * method. Sixteen views become fields and seven get listeners; five views exist only for their
 * click handler. reset clears those same sixteen fields.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.widget.MyScrollView;

import zj.health.zyyy.R;

public class DoctorDetailActivity$$ViewInjector {
  /**
   * source goes to the finder unchanged, and the finder resolves ids against it. The first missing
   * id throws, which leaves the fields before it assigned and the fields after it untouched, so a
   * partly bound activity can remain.
   */
  public static void inject(ButterKnife.Finder finder, final DoctorDetailActivity target, Object source) {
    // A single local is reused for every lookup, and each block reassigns it before checking it.
    View view;
    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821130' for field 'doctor_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast assumes that the layout's view with this id has that widget type. A different type
    // fails here with ClassCastException instead of the friendlier message above.
    target.doctor_photo = (ImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821131' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, R.id.dept);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821132' for field 'dept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept = (TextView) view;
    view = finder.findById(source, R.id.ratingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821133' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingBar = (RatingBar) view;
    view = finder.findById(source, R.id.attent);
    if (view == null) {
      // attent is both a bound field and a click target, which is why its message names both the
      // field and the method.
      throw new IllegalStateException("Required view with id '2131821134' for field 'attent' and method 'attent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.attent = view;
    // The listener captures the final target, so a click always reaches the activity passed in.
    // This holds even after reset has nulled its fields, because reset never removes listeners.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.attent();
        }
      });
    view = finder.findById(source, R.id.attent_btn);
    if (view == null) {
      // attent_btn shares the attent handler, so tapping either the icon area or the button sends
      // the same follow request.
      throw new IllegalStateException("Required view with id '2131821141' for field 'attent_btn' and method 'attent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.attent_btn = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.attent();
        }
      });
    // This is the icon that attent() swaps and animates, and onDataLoaded sets it from the follow
    // status.
    view = finder.findById(source, R.id.attent_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821135' for field 'attent_img' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.attent_img = (ImageView) view;
    // layout_action and layout_outtime are bound here only as containers, which the activity
    // reveals when it shows the followed state.
    view = finder.findById(source, R.id.layout_action);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821136' for field 'layout_action' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_action = view;
    view = finder.findById(source, R.id.layout_outtime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821142' for field 'layout_outtime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_outtime = view;
    view = finder.findById(source, R.id.outtime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821143' for field 'outtime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.outtime = (TextView) view;
    view = finder.findById(source, R.id.layout_especial);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821144' for field 'layout_especial' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_especial = view;
    view = finder.findById(source, R.id.especial_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821145' for field 'especial_skill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.especial_skill = (TextView) view;
    // The custom list that showComments fills. Its rows open a question when clicked, because the
    // activity registers itself as the item listener.
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    // The comment heading, shown and hidden together with list_view.
    view = finder.findById(source, R.id.comment);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821146' for field 'comment' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.comment = view;
    // The activity registers itself as this view's scroll listener in loadDetail. That is how
    // reaching the bottom triggers the next comment page.
    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821095' for field 'scroll_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scroll_view = (MyScrollView) view;
    // The share button is bound only for its click, and no field keeps it. reset therefore has
    // nothing to clear for it.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'share' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.share();
        }
      });
    // Each of the four action buttons works the same way: a required view with a click handler and
    // no field, calling the action method of the same number.
    view = finder.findById(source, R.id.action_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821137' for method 'action_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.action_1();
        }
      });
    view = finder.findById(source, R.id.action_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821138' for method 'action_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.action_2();
        }
      });
    view = finder.findById(source, R.id.action_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821139' for method 'action_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.action_3();
        }
      });
    view = finder.findById(source, R.id.action_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821140' for method 'action_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.action_4();
        }
      });
  }

  /**
   * Nulls the sixteen view fields that inject set, in the same order. Listeners stay attached to
   * their views, and views bound only for a click are not touched.
   */
  public static void reset(DoctorDetailActivity target) {
    target.doctor_photo = null;
    target.name = null;
    target.position = null;
    target.dept = null;
    target.ratingBar = null;
    target.attent = null;
    target.attent_btn = null;
    target.attent_img = null;
    target.layout_action = null;
    target.layout_outtime = null;
    target.outtime = null;
    target.layout_especial = null;
    target.especial_skill = null;
    target.list_view = null;
    target.comment = null;
    target.scroll_view = null;
  }
}
