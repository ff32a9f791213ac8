/*
 * Binds the six views of the talk layout to the activity's fields. It also wires clicks on the
 * group-info button, the add button and the send button to the activity's handlers. Every lookup
 * is required: a missing view throws IllegalStateException at once, so views bound before it stay
 * set and later ones stay unset. reset nulls all six fields, so the activity keeps no references
 * to views it no longer shows.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class FollowUpDoctorTalkActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FollowUpDoctorTalkActivity activity, Object source) {
        View view;
        view = finder.findById(source, R.id.list_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.list_view = (ListView) view;
        // The header_right_small view backs the group_info field, and its clicks go to
        // onGroupInfoClick.
        view = finder.findById(source, R.id.header_right_small);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821121' for field 'group_info' and method 'groupInfo' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.group_info = (ImageButton) view;
        // Each listener captures the final activity parameter, so clicks reach the same instance
        // whose fields were just set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                activity.onGroupInfoClick();
            }
        });
        view = finder.findById(source, R.id.add_tool);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821537' for field 'add_tool' and method 'add_tool' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.add_tool = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                activity.onAddToolClick();
            }
        });
        // talk_edit is stored as input and gets no listener here; the activity adds its own text
        // watcher in setupInputListener.
        view = finder.findById(source, R.id.talk_edit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821415' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.input = (EditText) view;
        view = finder.findById(source, R.id.talk_send);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821416' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.send = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                activity.onSendClick();
            }
        });
        // online_input_layout becomes talk_layout, which the activity makes visible when status is
        // "1".
        view = finder.findById(source, R.id.online_input_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821536' for field 'talk_layout' was not found. If this view is optional add '@Optional' annotation.");
        }
        activity.talk_layout = (LinearLayout) view;
    }

    public static void reset(FollowUpDoctorTalkActivity activity) {
        activity.list_view = null;
        activity.group_info = null;
        activity.add_tool = null;
        activity.input = null;
        activity.send = null;
        activity.talk_layout = null;
    }
}
