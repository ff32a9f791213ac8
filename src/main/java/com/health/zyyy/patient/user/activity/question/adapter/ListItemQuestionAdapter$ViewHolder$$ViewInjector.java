/*
 * Binds the holder's list_text field to the view with id list_text in source, or throws
 * IllegalStateException when no such view is found. reset clears the field to null.
 */
package com.health.zyyy.patient.user.activity.question.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemQuestionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemQuestionAdapter.ViewHolder holder, Object source) {
    View view = finder.findById(source, R.id.list_text);
    if(view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.list_text = (TextView)view;
  }

  public static void reset(ListItemQuestionAdapter.ViewHolder holder) {
    holder.list_text = null;
  }
}
