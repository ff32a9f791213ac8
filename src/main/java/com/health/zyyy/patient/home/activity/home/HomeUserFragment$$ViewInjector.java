/*
 * Connects HomeUserFragment to its inflated layout through ButterKnife. inject asks the supplied
 * Finder for each id inside source, in a fixed order: five views are stored in the fragment's
 * fields, and fourteen more get click listeners that call one fragment method each. A missing id
 * throws IllegalStateException at that point, so the fields assigned before it stay set and the
 * later ones stay null. reset clears only the five fields and leaves the click listeners on their
 * views.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

/**
 * Holds only static helpers. The fragment reaches them through ButterKnife.inject in its
 * onViewCreated, so each renamed field or click method in HomeUserFragment has to be renamed here
 * as well.
 */
public class HomeUserFragment$$ViewInjector {
  /**
   * A single local view is reused for every lookup. Each step runs find, then the null check, then
   * either a cast into a field or a listener attachment. A view whose type does not match the
   * field's declared type fails with ClassCastException at the cast, not at the null check.
   */
  public static void inject(final ButterKnife.Finder finder, final HomeUserFragment target, Object source) {
    View view;
    // Field binding comes first. If, for example, the third lookup (home_user_status) fails,
    // userPhoto and userName are already set and header and content are not.
    view = finder.findById(source, R.id.home_user_logo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821447' for field 'userPhoto' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userPhoto = (ImageView) view;
    view = finder.findById(source, R.id.home_user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821449' for field 'userName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userName = (TextView) view;
    view = finder.findById(source, R.id.home_user_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821450' for field 'userStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userStatus = (ImageView) view;
    view = finder.findById(source, R.id.home_user_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821446' for field 'header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header = (ImageView) view;
    view = finder.findById(source, R.id.home_user_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821434' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (LinearLayout) view;
    // From here on, no view is kept in a field. Each view only receives a listener, and the
    // listener holds the final target, so a click still reaches the same fragment instance after
    // reset.
    view = finder.findById(source, R.id.home_user_setting);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821451' for method 'setting' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The clicked view p0 is ignored. Each listener calls a fixed, parameterless method on target,
    // so these methods must stay public or package-visible with no arguments.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openSetting();
        }
      });
    view = finder.findById(source, R.id.home_user_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821452' for method 'userInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openUserInfo();
        }
      });
    view = finder.findById(source, R.id.home_user_treate_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821453' for method 'userTreateCard' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openTreatCard();
        }
      });
    // The twelve ids from user_home_function_1_1 to user_home_function_3_4 each map to exactly one
    // open method. Each error text names the field or method label declared for its id, and that
    // label can differ from the method the listener calls.
    view = finder.findById(source, R.id.user_home_function_1_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821435' for method 'action_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openRegisterHistory();
        }
      });
    view = finder.findById(source, R.id.user_home_function_1_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821436' for method 'action_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openOnlineHistory();
        }
      });
    view = finder.findById(source, R.id.user_home_function_1_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821437' for method 'action_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openSendReportHistory();
        }
      });
    view = finder.findById(source, R.id.user_home_function_2_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821438' for method 'action_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openSurgeryHistory();
        }
      });
    view = finder.findById(source, R.id.user_home_function_2_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821439' for method 'action_5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openPrescriptionHistory();
        }
      });
    view = finder.findById(source, R.id.user_home_function_2_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821440' for method 'action_6' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openCheckMain();
        }
      });
    view = finder.findById(source, R.id.user_home_function_2_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821441' for method 'action_7' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openTakeMedicine();
        }
      });
    view = finder.findById(source, R.id.user_home_function_3_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821442' for method 'action_8' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openReportHistory();
        }
      });
    view = finder.findById(source, R.id.user_home_function_3_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821443' for method 'action_9' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openMedicalReminder();
        }
      });
    view = finder.findById(source, R.id.user_home_function_3_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821444' for method 'action_10' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openFollowUpPictures();
        }
      });
    view = finder.findById(source, R.id.user_home_function_3_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821445' for method 'action_11' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.openRecords();
        }
      });
  }

  /**
   * Nulls the five view fields so the fragment no longer holds those views. Listeners set during
   * inject are not removed, and any use of the fields after this call and before the next inject
   * sees null.
   */
  public static void reset(HomeUserFragment target) {
    target.userPhoto = null;
    target.userName = null;
    target.userStatus = null;
    target.header = null;
    target.content = null;
  }
}
