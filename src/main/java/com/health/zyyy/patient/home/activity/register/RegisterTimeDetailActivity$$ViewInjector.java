/*
 * Binds the eleven views of the registration-detail screen to RegisterTimeDetailActivity's fields
 * by resource id: ten are cast to TextView and detail_2 to LinearLayout. Lookups run in order, and
 * the first missing view stops binding with an IllegalStateException naming its field. Fields
 * assigned before that stay set and the rest stay unset. call_num is the only view here that also
 * gets a click listener, which forwards taps to callNumber.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterTimeDetailActivity$$ViewInjector
{
    /**
     * Every lookup goes through finder against source, so the activity's content view must already
     * be set and must contain all eleven ids.
     */
    public static void inject(final ButterKnife.Finder finder, final RegisterTimeDetailActivity target, Object source)
    {
        View view = finder.findById(source, R.id.detail_title);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821572' for field 'detail_title' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.detail_title = (TextView) view;
        view = finder.findById(source, R.id.name);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.name = (TextView) view;

        view = finder.findById(source, R.id.show_time);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821575' for field 'show_time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.show_time = (TextView) view;
        view = finder.findById(source, R.id.treatement_card);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821573' for field 'treatement_card' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.treatement_card = (TextView) view;
        view = finder.findById(source, R.id.registered_num);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821579' for field 'registered_num' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.registered_num = (TextView) view;
        view = finder.findById(source, R.id.faculty_location);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821580' for field 'faculty_location' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.faculty_location = (TextView) view;
        view = finder.findById(source, R.id.faculty_name);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821574' for field 'faculty_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.faculty_name = (TextView) view;
        view = finder.findById(source, R.id.his_flow_id);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821581' for field 'his_flow_id' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.his_flow_id = (TextView) view;
        view = finder.findById(source, R.id.pay_type);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821576' for field 'pay_type' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.pay_type = (TextView) view;
        view = finder.findById(source, R.id.detail_2);
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821578' for field 'detail_2' was not found. If this view is optional add '@Optional' annotation.");
        }

        // detail_2 is the only container bound here; the activity changes its visibility rather
        // than its text.
        target.detail_2 = (LinearLayout) view;
        view = finder.findById(source, R.id.call_num);
        // This view backs both a field and a click method, so its missing-view message mentions
        // both.
        if (view == null)
        {
            throw new IllegalStateException(
                    "Required view with id '2131821582' for field 'call_num' and method 'call' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.call_num = (TextView) view;
        // target is final so the anonymous listener can capture it; each tap calls callNumber on
        // the activity bound in this call.
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(
                    View v) {
                target.callNumber();
            }
        });
    }

    /**
     * Drops the references that inject set on all eleven fields. The listener on call_num is not
     * removed and still refers to target.
     */
    public static void reset(RegisterTimeDetailActivity target)
    {
        target.detail_title = null;
        target.name = null;
        target.show_time = null;
        target.treatement_card = null;
        target.registered_num = null;
        target.faculty_location = null;
        target.faculty_name = null;
        target.his_flow_id = null;
        target.pay_type = null;
        target.detail_2 = null;
        target.call_num = null;
    }
}
