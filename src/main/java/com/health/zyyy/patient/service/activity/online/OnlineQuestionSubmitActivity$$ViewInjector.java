/*
 * Connects an OnlineQuestionSubmitActivity to its layout. inject looks up twelve views by id on
 * source through the finder and stores each in its matching field. For eight of them it also
 * attaches a click listener that calls the activity's handler. A view missing from the layout
 * stops injection with an IllegalStateException naming the field, so the fields after it stay
 * unset. reset nulls the same twelve fields, and inject must run before the activity touches any
 * of them.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class OnlineQuestionSubmitActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it, and each listener calls its handler
   * on this same activity instance.
   */
  public static void inject(final ButterKnife.Finder finder, final OnlineQuestionSubmitActivity target, Object source) {
    View view;
    // Every lookup follows the same steps: find, check for null, cast, then store. The cast is
    // unchecked, so a different widget type under that id in the layout throws ClassCastException.
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (EditText) view;
    view = finder.findById(source, R.id.add_pictuer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821532' for field 'add_pictuer' and method 'add_pictuer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_pictuer = (ImageButton) view;
    // Tapping the add button opens the picture dialog, or shows a toast once three pictures are
    // attached.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.showPictureDialog();
        }
      });
    // The frames get no listener, because refreshPictureViews only switches their visibility.
    view = finder.findById(source, R.id.frm1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821523' for field 'frm1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.frm1 = (FrameLayout) view;
    // previewPicture1 does something only when list entry 0 is a camera photo of type 01.
    view = finder.findById(source, R.id.img1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821524' for field 'img1' and method 'img1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.img1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.previewPicture1();
        }
      });
    // The delete buttons map one to one onto list indices 0, 1 and 2 through removePicture1 to
    // removePicture3.
    view = finder.findById(source, R.id.delete1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821525' for field 'delete1' and method 'delete1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delete1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.removePicture1();
        }
      });
    view = finder.findById(source, R.id.frm2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821526' for field 'frm2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.frm2 = (FrameLayout) view;
    view = finder.findById(source, R.id.img2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821527' for field 'img2' and method 'img2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.img2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.previewPicture2();
        }
      });
    view = finder.findById(source, R.id.delete2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821528' for field 'delete2' and method 'delete2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delete2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.removePicture2();
        }
      });
    view = finder.findById(source, R.id.frm3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821529' for field 'frm3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.frm3 = (FrameLayout) view;
    view = finder.findById(source, R.id.img3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821530' for field 'img3' and method 'img3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.img3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.previewPicture3();
        }
      });
    view = finder.findById(source, R.id.delete3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821531' for field 'delete3' and method 'delete3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delete3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.removePicture3();
        }
      });
    // The submit button calls getType, which builds the picture list and sends the question.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.getType();
        }
      });
  }

  /**
   * Clears every field that inject sets, in the same order, but leaves the click listeners on the
   * views.
   */
  public static void reset(OnlineQuestionSubmitActivity target) {
    target.content = null;
    target.add_pictuer = null;
    target.frm1 = null;
    target.img1 = null;
    target.delete1 = null;
    target.frm2 = null;
    target.img2 = null;
    target.delete2 = null;
    target.frm3 = null;
    target.img3 = null;
    target.delete3 = null;
    target.submit = null;
  }
}
