/*
 * Binds the thirteen TextViews of FollowUpOutBedRecordActivity to views looked up by resource id,
 * and clears them again. inject asks the ButterKnife finder for each id in turn, throws
 * IllegalStateException at the first id it cannot find, and otherwise casts the view to TextView
 * and stores it in the matching field. Because the lookups run in a fixed order, a failure leaves
 * the fields before it already set and the later ones untouched. reset sets every one of those
 * thirteen fields back to null, so the activity stops holding the views.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class FollowUpOutBedRecordActivity$$ViewInjector {
  /**
   * source is what the finder searches, which is the activity itself when the activity injects
   * itself; its layout must already be set, or the first lookup returns null and throws.
   */
  public static void inject(ButterKnife.Finder finder, FollowUpOutBedRecordActivity target, Object source) {
    View view;

    // Every block below repeats look up, null check, cast, assign; adding a view means adding one
    // block here, one field in the activity and one line in reset.
    view = finder.findById(source, R.id.followup_outbed_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821267' for field 'followupOutbedName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view with this id that is not a TextView fails here with ClassCastException, not with the
    // IllegalStateException above.
    target.followupOutbedName = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821268' for field 'followupOutbedSex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedSex = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821269' for field 'followupOutbedAge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedAge = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_birthtime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821270' for field 'followupOutbedBirthtime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedBirthtime = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_in_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821271' for field 'followupOutbedInTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedInTime = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821272' for field 'followupOutbedTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedTime = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_reason);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821273' for field 'followupOutbedReason' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedReason = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_in_judge);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821274' for field 'followupOutbedInJudge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedInJudge = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_in_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821275' for field 'followupOutbedInStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedInStatus = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_treating);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821276' for field 'followupOutbedTreating' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedTreating = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_judge);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821277' for field 'followupOutbedJudge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedJudge = (TextView)view;

    view = finder.findById(source, R.id.followup_outbed_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821278' for field 'followupOutbedStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedStatus = (TextView)view;

    // Last lookup; only once it succeeds are all thirteen fields set.
    view = finder.findById(source, R.id.followup_outbed_suggest);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821279' for field 'followupOutbedSuggest' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupOutbedSuggest = (TextView)view;

  }

  /**
   * Needs no source, only the target, and does not check whether inject ran; each line clears one
   * field, so their order does not matter.
   */
  public static void reset(FollowUpOutBedRecordActivity target) {
    target.followupOutbedName = null;
    target.followupOutbedSex = null;
    target.followupOutbedAge = null;
    target.followupOutbedBirthtime = null;
    target.followupOutbedInTime = null;
    target.followupOutbedTime = null;
    target.followupOutbedReason = null;
    target.followupOutbedInJudge = null;
    target.followupOutbedInStatus = null;
    target.followupOutbedTreating = null;
    target.followupOutbedJudge = null;
    target.followupOutbedStatus = null;
    target.followupOutbedSuggest = null;
  }
}
